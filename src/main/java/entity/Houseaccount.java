/*
 * Maps one house account entry and takes part in BaseEntity's stamping. The constructor calls
 * create(), so each new instance starts with the current date and the signed-in user as creator.
 * When JPA loads a row it also uses that constructor, and then the stored values replace these.
 * setCreatedID and setUpdatedID fire through changeSupport, but the two date setters fire nothing.
 * getSaveError validates the type and the amount, and getPrimarykey exposes the generated ID.
 */
package entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * One entry of an account: a payable due on its account date, paid once it has a receipt number.
 */
@Entity
@Table(name = "houseaccount")
public class Houseaccount extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The ID is null on a new entry until insert, so getPrimarykey returns null before then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "AccountID", nullable = false)
    private Integer accountID;
    @JoinColumn(name = "AccountNo", referencedColumnName = "AccountNo", nullable = false)
    @ManyToOne(optional = false)
    private Houseaccountsummary accountNo;
    @JoinColumn(name = "AccountTypeID", referencedColumnName = "AccountTypeID", nullable = false)
    @ManyToOne(optional = false)
    private Accounttype accountTypeID;
    @Column(name = "ReceiptNo", length = 15)
    private String receiptNo;
    /**
     * A NOT NULL single character; as a primitive, an unset status is the char default, not null.
     */
    @Basic(optional = false)
    @Column(name = "Status", nullable = false)
    private char status;
    /**
     * The column is NOT NULL, but a Double field can still be null in memory; getSaveError reports
     * that case before a save.
     */
    @Basic(optional = false)
    @Column(name = "Amount", nullable = false)
    private Double amount;
    /**
     * Principal, interest and balance are nullable wrappers, so entries without a split read back
     * as null rather than 0.0.
     */
    @Column(name = "PrincipalAmount")
    private Double principalAmount;
    @Column(name = "InterestAmount")
    private Double interestAmount;
    @Column(name = "BalanceAmount")
    private Double balanceAmount;
    @Column(name = "Seq")
    private Integer seq;
    /**
     * DATE keeps only the day of the account date, while the entry date below is a TIMESTAMP and
     * keeps the time as well.
     */
    @Column(name = "AccountDate")
    @Temporal(TemporalType.DATE)
    private Date accountDate;
    @Column(name = "EntryDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date entryDate;
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;

    /**
     * Calls create() so that created stamps are set before any setter or listener is used;
     * addUpdateListener is not called here.
     */
    public Houseaccount() {
        create();
    }

    public Integer getAccountID() {
        return accountID;
    }

    public Accounttype getAccountTypeID() {
        return accountTypeID;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public char getStatus() {
        return status;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getPrincipalAmount() {
        return principalAmount;
    }

    public Double getInterestAmount() {
        return interestAmount;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public Integer getSeq() {
        return seq;
    }

    public Date getAccountDate() {
        return accountDate;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        // The old value is captured for the event. PropertyChangeSupport fires nothing when old
        // and new are equal and non-null, so setting "admin" over "admin" triggers no listener.
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
        // Once addUpdateListener has run, this createdID event also passes its name filter and
        // stamps the updated date and ID.
        changeSupport.firePropertyChange("createdID", oldCreatedID, createdID);
    }

    @Override
    public String getUpdatedID() {
        return updatedID;
    }

    @Override
    public void setUpdatedID(String updatedID) {
        String oldUpdatedID = this.updatedID;
        this.updatedID = updatedID;
        // addUpdateListener's filter skips this property name, so stamping the update doesn't set
        // off another stamp.
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        // Fires no event, so changing the created date alone never reaches the update listener.
        this.createdDate = createdDate;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        // Fires no event, matching the listener's exclusion of updatedDate.
        this.updatedDate = updatedDate;
    }

    @Override
    public Object getPrimarykey() {
        return accountID;
    }

    /**
     * Reports the first missing value: the account type, then the amount.
     */
    @Override
    public String getSaveError() {
        // Checks run in order and the first miss wins: with both the type and the amount null, the
        // result is "Account Type is required." and the amount is never reported.
        if (accountTypeID == null) {
            return msgValueRequired("Account Type");
        }
        if (amount == null) {
            return msgValueRequired("Amount");
        }
        return msgNoError();
    }
}
