/*
 * Maps a sales manager number to the Person who holds it. Agent points here through its
 * non-required SalesManagerNo join.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "salesmanager")
public class Salesmanager implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "SalesManagerNo", nullable = false, length = 15)
    private String salesManagerNo;
    /**
     * The person join is required, so a stored sales manager must carry a PersonID.
     */
    @JoinColumn(name = "SalesManagerID", referencedColumnName = "PersonID", nullable = false)
    @ManyToOne(optional = false)
    private Person salesmanagerID;

    public Person getSalesmanagerID() {
        return salesmanagerID;
    }
}
