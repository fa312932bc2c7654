/*
 * Maps a subdivision by its 15-character code with an optional name of up to 45 characters. Both
 * are read through getters and have no setters.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "subdivision")
public class Subdivision implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "SubdivisionCode", nullable = false, length = 15)
    private String subdivisionCode;
    /**
     * Nullable, so getSubdivisionName can return null even when the code is set.
     */
    @Column(name = "SubdivisionName", length = 45)
    private String subdivisionName;

    public String getSubdivisionCode() {
        return subdivisionCode;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }
}
