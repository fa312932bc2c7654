/*
 * Maps the burial table by its 15-character code alone. It declares no other column and no
 * accessor.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "burial")
public class Burial implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "BurialCode", nullable = false, length = 15)
    private String burialCode;
}
