/*
 * Maps a broker by its 15-character code. Only the name is exposed; it can be up to 90 characters
 * and may be null.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "broker")
public class Broker implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "BrokerCode", nullable = false, length = 15)
    private String brokerCode;
    @Column(name = "BrokerName", length = 90)
    private String brokerName;

    public String getBrokerName() {
        return brokerName;
    }
}
