/*
 * Maps a user group by its code and exposes the list of its access grants.
 */
package entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "usergroup")
public class Usergroup implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "GroupCode", nullable = false, length = 15)
    private String groupCode;
    /**
     * mappedBy names Usergroupaccess.groupCode, so the grant rows own the join. This list is
     * filled from them, and changes made only to the list aren't written back.
     */
    @OneToMany(mappedBy = "groupCode")
    private List<Usergroupaccess> usergroupaccessList;

    public List<Usergroupaccess> getUsergroupaccessList() {
        return usergroupaccessList;
    }
}
