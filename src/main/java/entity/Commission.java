/*
 * Maps a commission entry: a generated ID, the required account it belongs to, and one-character
 * type and status codes read through getters.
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

@Entity
@Table(name = "commission")
public class Commission implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "CommissionID", nullable = false)
    private Integer commissionID;
    /**
     * Many commissions can point at one account, and the join is not optional.
     */
    @JoinColumn(name = "AccountNo", referencedColumnName = "AccountNo", nullable = false)
    @ManyToOne(optional = false)
    private Houseaccountsummary accountNo;
    /**
     * A primitive char can't hold null, which matches the NOT NULL column; a row therefore always
     * loads with some type character.
     */
    @Basic(optional = false)
    @Column(name = "Type", nullable = false)
    private char type;
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;

    public char getType() {
        return type;
    }

    public char getStatus() {
        return status;
    }
}
