/*
 * Maps the access table. Each row is just its access code, the 15-character primary key, read
 * through getAccessCode; Usergroupaccess rows point here by that code.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A right that LoginInfo.hasRights checks by its code.
 */
@Entity
@Table(name = "access")
public class Access implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "AccessCode", nullable = false, length = 15)
    private String accessCode;

    public String getAccessCode() {
        return accessCode;
    }
}
