/*
 * Maps a payment term by its code, with a required description and optional numeric settings:
 * discount, increase, at-need increase, two interest rates and a period. Each is read through a
 * getter, and nothing here computes with them.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A payment term. Rates are fractions (0.1 is ten percent); a null discount, increase or interest
 * means none is set.
 */
@Entity
@Table(name = "terms")
public class Terms implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "TermCode", nullable = false, length = 15)
    private String termCode;
    @Basic(optional = false)
    @Column(name = "TermDesc", nullable = false, length = 45)
    private String termDesc;
    /**
     * This is Double, not double, so an empty column reads back as null instead of 0.0. Callers
     * must check for null before unboxing, or they get a NullPointerException.
     */
    @Column(name = "Discount")
    private Double discount;
    @Column(name = "Increase")
    private Double increase;
    @Column(name = "AtNeedIncrease")
    private Double atNeedIncrease;
    /**
     * interestTwentyDp and interestZeroDp are separate nullable columns, each with its own getter;
     * which one applies is decided outside this class.
     */
    @Column(name = "InterestTwentyDp")
    private Double interestTwentyDp;
    @Column(name = "InterestZeroDp")
    private Double interestZeroDp;
    /**
     * An Integer, so a missing period reads as null, which is distinct from zero.
     */
    @Column(name = "Period")
    private Integer period;

    public String getTermDesc() {
        return termDesc;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getIncrease() {
        return increase;
    }

    public Double getAtNeedIncrease() {
        return atNeedIncrease;
    }

    public Double getInterestTwentyDp() {
        return interestTwentyDp;
    }

    public Double getInterestZeroDp() {
        return interestZeroDp;
    }

    public Integer getPeriod() {
        return period;
    }
}
