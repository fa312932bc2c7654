/*
 * Persists one house account as a JPA entity keyed by AccountNo. It links the account to required
 * customer, agent, sales manager, broker, term, burial and house records, to up to two extra lots,
 * and to cascaded lists of house account entries, contracts, commissions, surcharges, refunds and
 * history rows. Most setters keep the old value and fire a property change through the inherited
 * changeSupport, so bound listeners see each edit. The payment methods scan houseaccountList by
 * receipt number, status and account type to total what is unpaid and what is paid. updateStatus
 * turns those totals, plus the commission list, into the status character, and getTermCode
 * refreshes the transient need label each time it is read.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "houseaccountsummary")

public class Houseaccountsummary extends BaseEntity implements Serializable {
    
    /**
     * Defaults to the construction time, and its setter fires no change event.
     */
    @Column(name = "ConfirmDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date confirmDate;
    
    /**
     * Each setUnitPrice call copies this value into basePrice, and getSaveError reports it as
     * "Contract Price" when it is null.
     */
    @Basic(optional = false)
    @Column(name = "UnitPrice", nullable = false)
    private Float unitPrice;
    
    @Basic(optional = false)
    @Column(name = "BasePrice", nullable = false)
    private Float basePrice;
    
    @Basic(optional = false)
    @Column(name = "CreatedDate", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date createdDate;
    
    @Column(name = "UpdatedDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updatedDate;
   
    /**
     * Each child list is mapped by the child's accountNo field, so the child side holds the
     * foreign key and CascadeType.ALL carries persist, merge and remove from this account to its
     * rows.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<Commission> commissionList;
    
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<Surcharges> surchargesList;
    
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<Refund> refundList;
    
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<History> historyList;

    private static final long serialVersionUID = 1L;
    
    /**
     * Primary key; hashCode, equals, toString and getPrimarykey all use only this value.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "AccountNo", nullable = false, length = 15)
    private String accountNo;
    
    @Column(name = "Scheme")
    private String scheme;
    
    /**
     * The constructor sets 'R' and updateStatus moves it to 'P', 'U' or 'S'; any other value can
     * only arrive through setStatus.
     */
    @Basic(optional = false)
    @Column(name = "Status")
    private char status;
    
    @Basic(optional = false)
    @Column(name = "CreatedID", nullable = false, length = 15)
    private String createdID;
   
    @Column(name = "UpdatedID", length = 15)
    private String updatedID;
    
    @JoinColumn(name = "HouseCode", referencedColumnName = "HouseCode", nullable = false)
    @ManyToOne(optional = false)
    private House houseCode;
    
    /**
     * The optional extra lots join to the same House key column as houseCode, so one account can
     * reference up to three lots.
     */
    @JoinColumn(name = "SecondLot", referencedColumnName = "HouseCode", nullable = true)
    @ManyToOne(optional = true)
    private House secondLot;
    
    @JoinColumn(name = "ThirdLot", referencedColumnName = "HouseCode", nullable = true)
    @ManyToOne(optional = true)
    private House thirdLot;
    
    @JoinColumn(name = "AgentNo", referencedColumnName = "AgentNo", nullable = false)
    @ManyToOne(optional = false)
    private Agent agentNo;
    
    @JoinColumn(name = "SalesManagerNo", referencedColumnName = "SalesManagerNo", nullable = false)
    @ManyToOne(optional = false)
    private Salesmanager salesmanagerNo;
    
    @JoinColumn(name = "BrokerCode", referencedColumnName = "BrokerCode", nullable = false)
    @ManyToOne(optional = false)
    private Broker brokerCode;
    
    @JoinColumn(name = "TermCode", referencedColumnName = "TermCode", nullable = false)
    @ManyToOne(optional = false)
    private Terms termCode;
    
    @JoinColumn(name = "BurialCode", referencedColumnName = "BurialCode", nullable = false)
    @ManyToOne(optional = false)
    private Burial burialCode;
    
    @JoinColumn(name = "CustomerNo", referencedColumnName = "CustomerNo", nullable = false)
    @ManyToOne(optional = false)
    private Customer customerNo;
    
    /**
     * Holds the schedule and receipt entries that every payment total, the down payment date, save
     * validation and listener registration scan. getSaveError, addUpdateListener and
     * getDownpaymentDate use it without a null check, so it must be set before they are called.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<Houseaccount> houseaccountList;
    
    @Column(name = "FullyPaid")
    private boolean fullyPaid;
    
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "accountNo")
    private List<Accountcontract> accountcontractList;
    
    /**
     * Not persisted and recomputed only as a side effect of getTermCode, so it stays stale after a
     * term change until the term is read again.
     */
    @Transient
    private String need;
    
    /**
     * getInterestAmount only cares whether this is zero or not; the constructor starts it at 0,
     * which selects the zero down payment interest rate.
     */
    @Basic(optional = false)
    @Column(name = "DpRate")
    private Float dpRate;

    /**
     * Calls the inherited create() first and then sets defaults: status 'R', confirmDate now, not
     * fully paid and dpRate 0. The key and all required references stay null until they are set.
     */
    public Houseaccountsummary() {
        this.create();
        
        status = 'R';
        confirmDate = new Date();
        fullyPaid = false;
        dpRate = 0.0f;
       
    }

    public String getAccountNo() {
        return accountNo;
        
    }
    
    /**
     * Changing the key changes hashCode and equals, so do not change it while the instance is held
     * in a hash-based collection.
     */
    public void setAccountNo(String accountNo) {
        String oldAccountNo = this.accountNo;
        this.accountNo = accountNo;
        changeSupport.firePropertyChange("accountNo", oldAccountNo, accountNo);
        
    }

    public String getScheme() {
        return scheme;
        
    }
    
    public void setScheme(String scheme) {
        String oldScheme = this.scheme;
        this.scheme = scheme;
        changeSupport.firePropertyChange("scheme", oldScheme, scheme);
        
    }

    public char getStatus() {
        return status;
        
    }
    
    public void setStatus(char status) {
        char oldStatus = this.status;
        this.status = status;
        changeSupport.firePropertyChange("status", oldStatus, status);
        
    }

    public List<Accountcontract> getAccountcontractList() {
        return accountcontractList;
        
    }

    /**
     * Replaces the list without firing a change event, unlike the scalar setters.
     */
    public void setAccountcontractList(List<Accountcontract> accountcontractList) {
        this.accountcontractList = accountcontractList;
        
    }
    
    @Override
    public String getCreatedID() {
        return createdID;
    }

    @Override
    public void setCreatedID(String createdID) {
        String oldCreatedID = this.createdID;
        this.createdID = createdID;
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
        changeSupport.firePropertyChange("updatedID", oldUpdatedID, updatedID);
    }

    public House getHouseCode() {
        return houseCode;
        
    }
    
    public void setHouseCode(House houseCode) {
        House oldHouseCode = this.houseCode;
        this.houseCode = houseCode;
        changeSupport.firePropertyChange("houseCode", oldHouseCode, houseCode);
        
    }

    public House getSecondLot() {
        return secondLot;
    }

    public void setSecondLot(House secondLot) {
        House oldSecondLot = this.secondLot;
        this.secondLot = secondLot;
        changeSupport.firePropertyChange("secondLot", oldSecondLot, secondLot);
    }

    public House getThirdLot() {
        return thirdLot;
    }

    public void setThirdLot(House thirdLot) {
        House oldThirdLot = this.thirdLot;
        this.thirdLot = thirdLot;
        changeSupport.firePropertyChange("thirdLot", oldThirdLot, thirdLot);
    }

    public Agent getAgentNo() {
        return agentNo;
        
    }
    
    public void setAgentNo(Agent agentNo) {
        Agent oldAgentNo = this.agentNo;
        this.agentNo = agentNo;
        changeSupport.firePropertyChange("agentNo", oldAgentNo, agentNo);
        
    }

    public Salesmanager getSalesmanagerNo() {
        return salesmanagerNo;
        
    }
    
    public void setSalesmanagerNo(Salesmanager salesmanagerNo) {
        Salesmanager oldSalesmanagerNo = this.salesmanagerNo;
        this.salesmanagerNo = salesmanagerNo;
        changeSupport.firePropertyChange("salesmanagerNo", oldSalesmanagerNo, salesmanagerNo);
        
    }

    public Broker getBrokerCode() {
        return brokerCode;
        
    }
    
    public void setBrokerCode(Broker brokerCode) {
        Broker oldBrokerCode = this.brokerCode;
        this.brokerCode = brokerCode;
        changeSupport.firePropertyChange("brokerCode", oldBrokerCode, brokerCode);
        
    }

    public Customer getCustomerNo() {
        return customerNo;
        
    }
    
    public void setCustomerNo(Customer customerNo) {
        Customer oldCustomerNo = this.customerNo;
        this.customerNo = customerNo;
        changeSupport.firePropertyChange("customerNo", oldCustomerNo, customerNo);
        
    }

    /**
     * Reading the term also updates need: a description containing "Spot Cash" yields "At-Need"
     * and any other description yields "Pre-Need", which setNeed announces to listeners. A null
     * term leaves need untouched.
     */
    public Terms getTermCode() {
        
        if (termCode != null) {
            if (termCode.getTermDesc().contains("Spot Cash")) {
                this.setNeed("At-Need");
                
            } else {
                this.setNeed("Pre-Need");
                
            }
            
        }
        
        return termCode;
        
    }
    
    /**
     * Does not touch need; call getTermCode afterwards to refresh the label.
     */
    public void setTermCode(Terms termCode) {
        
        Terms oldTermCode = this.termCode;
        this.termCode = termCode;
        changeSupport.firePropertyChange("termCode", oldTermCode, termCode);
        
    }

    public String getNeed() {
        return need;
        
    }
    
    public void setNeed(String need) {
        String oldNeed = this.need;
        this.need = need;
        changeSupport.firePropertyChange("need", oldNeed, need);
        
    }

    public Burial getBurialCode() {
        return burialCode;
        
    }
    
    public void setBurialCode(Burial burialCode) {
        Burial oldBurialCode = this.burialCode;
        this.burialCode = burialCode;
        changeSupport.firePropertyChange("burialCode", oldBurialCode, burialCode);
        
    }

    public boolean isFullyPaid() {
        return fullyPaid;
        
    }

    public void setFullyPaid(boolean fullyPaid) {
        boolean oldFullyPaid = this.fullyPaid;
        this.fullyPaid = fullyPaid;
        changeSupport.firePropertyChange("fullyPaid", oldFullyPaid, fullyPaid);
    }

    public Float getDpRate() {
        return dpRate;
        
    }

    public void setDpRate(Float dpRate) {
        Float oldDpRate = this.dpRate;
        this.dpRate = dpRate;
        changeSupport.firePropertyChange("dpRate", oldDpRate, dpRate);
        
    }
    
    public List<Houseaccount> getHouseaccountList() {
        return houseaccountList;
        
    }
    
    public void setHouseaccountList(List<Houseaccount> houseaccountList) {
        this.houseaccountList = houseaccountList;
        
    }
    
    public List<History> getHistoryList() {
        return historyList;
        
    }
    
    /**
     * Walks the entries in list order and returns the entry date of the first one whose account
     * type ID is 9 and that has a receipt number. It returns null when no entry qualifies or the
     * list is empty.
     */
    public Date getDownpaymentDate() {
        
        if (!houseaccountList.isEmpty()) {
            
            for (int k = 0; k < houseaccountList.size(); k++) {
                
                if (houseaccountList.get(k).getAccountTypeID().getAccountTypeID() == 9
                        && houseaccountList.get(k).getReceiptNo() != null) {
                    return houseaccountList.get(k).getEntryDate();
                    
                }
            }
        }
        return null;
    }
    
    public void setHistoryList(List<History> historyList) {
        this.historyList = historyList;
        
    }
    
    /**
     * Based on accountNo alone so it matches equals; a null key hashes to 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (accountNo != null ? accountNo.hashCode() : 0);
        return hash;
        
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Houseaccountsummary)) {
            return false;
            
        }
        Houseaccountsummary other = (Houseaccountsummary) object;
        if ((this.accountNo == null && other.accountNo != null) || (this.accountNo != null && !this.accountNo.equals(other.accountNo))) {
            return false;
            
        }
        return true;
        
    }
    
    @Override
    public String toString() {
        return accountNo;
        
    }
    
    @Override
    public Object getPrimarykey() {
        return accountNo;
        
    }
    
    /**
     * Checks required values in a fixed order and returns the message for the first one missing:
     * customer, agent, broker, confirm date, then unit price. With no entries it reports no error;
     * otherwise validation passes to the inherited getSaveError overload for the entry list. Sales
     * manager, term, burial and house are not checked here.
     */
    @Override
    public String getSaveError() {
        if (customerNo == null) {
            return msgValueRequired("Customer");
        } else if (agentNo == null) {
            return msgValueRequired("Sales Agent");
        } else if (brokerCode == null) {
            return msgValueRequired("Broker");
        } else if (confirmDate == null) {
            
            return msgValueRequired("Confirm Date");
        } else if (unitPrice == null) {
            return msgValueRequired("Contract Price");
        } else if (houseaccountList.isEmpty()) {
            return msgNoError();
        } else {
            return this.getSaveError(houseaccountList);
        }
        
    }
    
    /**
     * Registers this account's own listener through the superclass and then each entry's listener,
     * so edits to the schedule are tracked as well.
     */
    @Override
    public void addUpdateListener() {
        super.addUpdateListener();
        
        for (int i = 0; i < houseaccountList.size(); i++) {
            houseaccountList.get(i).addUpdateListener();
        }
    }
    
    public List<Commission> getCommissionList() {
        return commissionList;
        
    }
    
    public void setCommissionList(List<Commission> commissionList) {
        this.commissionList = commissionList;
        
    }
    
    public List<Surcharges> getSurchargesList() {
        return surchargesList;
        
    }
    
    public void setSurchargesList(List<Surcharges> surchargesList) {
        this.surchargesList = surchargesList;
        
    }
    
    public List<Refund> getRefundList() {
        return refundList;
        
    }
    
    public void setRefundList(List<Refund> refundList) {
        this.refundList = refundList;
        
    }
    
    /**
     * Returns 0 when either the entry list or the term is null. Otherwise it sums the amount of
     * every active ('A') entry with no receipt number whose account type ID is neither 23 nor 24.
     * Example: unpaid active entries of 1000 (type 1) and 300 (type 13) plus a type 23 entry of 50
     * give 1300 before the extra below.
     */
    public Double getTotalPayables() {
        double total = 0;
        double additionalAmount = 0;
        
        if (houseaccountList != null && termCode != null) {
            
            for (int i = 0; i < houseaccountList.size(); i++) {
                
                if (houseaccountList.get(i).getReceiptNo() == null
                        && houseaccountList.get(i).getStatus() == 'A'
                        && !houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(23)
                        && !houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(24)) {
                    
                    total = total + houseaccountList.get(i).getAmount();
                    
                }
                
                // Adds the balance of the unpaid active type 13 entry whose seq equals the term
                // period, with a null balance counted as 0. If several entries match, the last one
                // in the list wins. That entry's amount is already in total, so in the example
                // above a balance of 120 makes the result 1300 + 120 = 1420.
                if (Objects.equals(termCode.getPeriod(), houseaccountList.get(i).getSeq())
                        && houseaccountList.get(i).getReceiptNo() == null
                        && houseaccountList.get(i).getStatus() == 'A'
                        && houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(13)) {
                    
                    additionalAmount = houseaccountList.get(i).getBalanceAmount() == null ? 0
                            : houseaccountList.get(i).getBalanceAmount();
                    
                }
                
            }
            
        }
        
        return total + additionalAmount;
        
    }
    
    /**
     * Matches entries by the account type description "Amortization" rather than by ID and sums
     * the amount of each active one with no receipt number. Unlike the two totals it does not need
     * a term; a null or empty list gives 0.
     */
    public Double getAmortizationPayable() {
        double total = 0;
        
        if (houseaccountList != null) {
            
            for (int i = 0; i < houseaccountList.size(); i++) {
                
                if (houseaccountList.get(i).getReceiptNo() == null
                        && houseaccountList.get(i).getStatus() == 'A'
                        && houseaccountList.get(i).getAccountTypeID().getAccountTypeDesc().equals("Amortization")) {
                    
                    total = total + houseaccountList.get(i).getAmount();
                    
                }
            }
            
        }
        
        return total;
        
    }
    
    /**
     * Mirrors getTotalPayables but sums the entries that do have a receipt number. It adds the
     * same unpaid type 13 balance at seq equal to the term period, so that value appears on both
     * sides of the difference taken in updateStatus.
     */
    public Double getTotalPayments() {
        double total = 0;
        double additionalAmount = 0;
        
        if (houseaccountList != null && termCode != null) {
            
            for (int i = 0; i < houseaccountList.size(); i++) {
                
                if (houseaccountList.get(i).getReceiptNo() != null
                        && houseaccountList.get(i).getStatus() == 'A'
                        && !houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(23)
                        && !houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(24)) {
                    
                    total = total + houseaccountList.get(i).getAmount();
                    
                }
                
                if (Objects.equals(termCode.getPeriod(), houseaccountList.get(i).getSeq())
                        && houseaccountList.get(i).getReceiptNo() == null
                        && houseaccountList.get(i).getStatus() == 'A'
                        && houseaccountList.get(i).getAccountTypeID().getAccountTypeID().equals(13)) {
                    
                    additionalAmount = houseaccountList.get(i).getBalanceAmount() == null ? 0
                            : houseaccountList.get(i).getBalanceAmount();
                    
                }
                
            }
        }
        
        return total + additionalAmount;
        
    }
    
    public Date getConfirmDate() {
        return confirmDate;
        
    }
    
    public Double getAmortization() {
        
        houseCode.getTCP();
        
        return null;
        
    }
    
    /**
     * Fires no change event, so bound listeners are not told of a new confirm date.
     */
    public void setConfirmDate(Date confirmDate) {
        this.confirmDate = confirmDate;
        
    }
    
    public Float getUnitPrice() {
        return unitPrice;
        
    }
    
    /**
     * Copies the price into basePrice, whose setter fires the only change event here; unitPrice
     * itself is not announced.
     */
    public void setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
        this.setBasePrice(unitPrice);
    }

    public Float getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Float basePrice) {
        Float oldBasePrice = this.basePrice;
        this.basePrice = basePrice;
        changeSupport.firePropertyChange("basePrice", oldBasePrice, basePrice);
    }

    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Payables and payments each pass through round2 before the subtraction, and every getter call
     * rescans the entry list. If the difference is at most 0, payables are positive and unpaid
     * amortization is positive, the status becomes 'P'. Otherwise, positive amortization gives
     * 'U', and with none the status is left as it was. Example: payables 1420, payments 1500 and
     * amortization 500 give 'P'. The commission loop runs afterwards, so its 'S' overrides either
     * result, and commissionList must be set.
     */
    public void updateStatus() {
        System.out.println("Total Payables Amount " + this.round2(this.getTotalPayables()));
        System.out.println("Total Payment Amount " + this.round2(this.getTotalPayments()));
        System.out.println("Total Amorization amount " + this.getAmortizationPayable());
        
        if (this.round2(this.getTotalPayables()) - this.round2(this.getTotalPayments()) <= 0.0
                && this.getTotalPayables() > 0.0
                && this.getAmortizationPayable() > 0) {
            this.setStatus('P');
            
        } else if (this.getAmortizationPayable() > 0) {
            this.setStatus('U');
            
        }
        
        // an active commission of type 'F' sets the account status to 'S'
        for (int i = 0; i < commissionList.size(); i++) {
            
            if (commissionList.get(i).getType() == 'F'
                    && commissionList.get(i).getStatus() == 'A') {
                this.setStatus('S');
                
            }
        }
    }

    /**
     * Multiplies the house amount by the term's discount, using 0 for a null discount, and returns
     * 0.0 when there is no term. Example: an amount of 200000 with a discount of 0.05 gives 10000.
     * houseCode must be set whenever a term is present.
     */
    public Double getDiscountedAmount() {
        if (termCode != null) {
            return (houseCode.getAmount() * (termCode.getDiscount() != null ? termCode.getDiscount() : 0));

        } else {
            return 0.0;
        }
    }

    /**
     * Any non-zero dpRate selects getInterestTwentyDp and zero selects getInterestZeroDp; a null
     * rate on the term counts as 0. Returns 0.0 when the term or dpRate is null. Example: amount
     * 200000, dpRate 0.2 and an InterestTwentyDp of 0.1 give 20000.
     */
    public Double getInterestAmount() {
        if (termCode != null && dpRate != null) {
            if (dpRate != 0.0) {
                return (houseCode.getAmount() * (termCode.getInterestTwentyDp() != null ? termCode.getInterestTwentyDp() : 0));
            } else {
                return (houseCode.getAmount() * (termCode.getInterestZeroDp() != null ? termCode.getInterestZeroDp() : 0));
            }
        } else {
            return 0.0;
        }

    }

}
