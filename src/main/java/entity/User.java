/*
 * Maps a login user by a 15-character ID to the single user group behind its rights. Main and
 * LoginInfoTest look users up by this ID and pass them to LoginInfo.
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
@Table(name = "user")
public class User implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "UserID", nullable = false, length = 15)
    private String userID;
    /**
     * The group join is required, so a stored user always names a group.
     */
    @JoinColumn(name = "GroupCode", referencedColumnName = "GroupCode", nullable = false)
    @ManyToOne(optional = false)
    private Usergroup groupCode;

    public String getUserID() {
        return userID;
    }

    public Usergroup getGroupCode() {
        return groupCode;
    }
}
