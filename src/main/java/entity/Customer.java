/*
 * Maps a customer number to the Person who is the customer and, optionally, to a spouse who is
 * also a Person.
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
@Table(name = "customer")
public class Customer implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "CustomerNo", nullable = false, length = 15)
    private String customerNo;
    /**
     * Both joins target PersonID, so the customer and the spouse are two rows of the same person
     * table.
     */
    @JoinColumn(name = "CustomerID", referencedColumnName = "PersonID", nullable = false)
    @ManyToOne(optional = false)
    private Person customerID;
    /**
     * This join is not required, so getSpouseID returns null for a customer without a spouse.
     */
    @JoinColumn(name = "SpouseID", referencedColumnName = "PersonID")
    @ManyToOne
    private Person spouseID;

    public Person getCustomerID() {
        return customerID;
    }

    public Person getSpouseID() {
        return spouseID;
    }
}
