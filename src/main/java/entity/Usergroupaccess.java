/*
 * Maps one grant linking a user group to an access code, with a one-character status. A group's
 * usergroupaccessList is built from these rows, and getAccessCode and getStatus expose the grant's
 * parts.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Grants an access to a user group while its status is 'A'.
 */
@Entity
@Table(name = "usergroupaccess")
public class Usergroupaccess implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "UserGroupAccessID", nullable = false)
    private Integer userGroupAccessID;
    /**
     * Both joins are required, so each grant must name an existing group and an existing access.
     */
    @JoinColumn(name = "GroupCode", referencedColumnName = "GroupCode", nullable = false)
    @ManyToOne(optional = false)
    private Usergroup groupCode;
    @JoinColumn(name = "AccessCode", referencedColumnName = "AccessCode", nullable = false)
    @ManyToOne(optional = false)
    private Access accessCode;
    /**
     * Stored as a NOT NULL single char. The group's list maps these rows with no status filter, so
     * grants of every status appear in it, and readers must test the status themselves.
     */
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;

    public char getStatus() {
        return status;
    }

    public Access getAccessCode() {
        return accessCode;
    }
}
