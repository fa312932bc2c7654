/*
 * Maps a person: an assigned integer ID, a required first name, and an optional middle name, last
 * name, nationality and residence address, all read through getters. Agent, Customer and
 * Salesmanager join to this table on PersonID.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "person")
public class Person implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "PersonID", nullable = false)
    private Integer personID;
    /**
     * Only the first name is NOT NULL, so each other getter can return null. ContractFileTest
     * expects them printed as first, middle and last name, then nationality and address.
     */
    @Basic(optional = false)
    @Column(name = "FirstName", nullable = false, length = 45)
    private String firstName;
    @Column(name = "MiddleName", length = 45)
    private String middleName;
    @Column(name = "LastName", length = 45)
    private String lastName;
    @Column(name = "Nationality", length = 45)
    private String nationality;
    @Column(name = "ResidenceAddress", length = 255)
    private String residenceAddress;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getResidenceAddress() {
        return residenceAddress;
    }
}
