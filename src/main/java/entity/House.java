/*
 * Maps one row of the house table as a JPA entity and computes a house's price figures from its
 * linked detail rows and account summaries. The key houseCode is not typed in: setSubdivisionCode,
 * setBlock and setSection each rebuild it, but only once a subdivision is set. Most setters fire
 * property-change events through the inherited changeSupport. The money methods build on one
 * another: getAmount feeds getInterestedAmount, getTCP, getVat and getPerpetualCare, and
 * getPartialDownpayment feeds getDownpayment. The term-based figures read only the first element
 * of houseaccountsummaryList.
 */
package entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The House.findAll query selects every house with no ordering.
 */
@Entity
@Table(name = "house")
@NamedQueries(
        @NamedQuery(name = "House.findAll",
                 query = "SELECT h FROM House h")
)
public class House extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key, written by generateHouseCode as subdivision code, block and section joined by
     * hyphens.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "HouseCode", nullable = false, length = 15)
    private String houseCode;
    @Basic(optional = false)
    @Column(name = "Block", nullable = false, length = 15)
    private String block;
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
     * Summaries whose houseCode points at this house; every price method that reads a term or
     * down-payment rate uses only element 0.
     */
    @OneToMany(mappedBy = "houseCode")
    private List<Houseaccountsummary> houseaccountsummaryList;
    @JoinColumn(name = "SubdivisionCode", referencedColumnName = "SubdivisionCode", nullable = false)
    @ManyToOne(optional = false)
    private Subdivision subdivisionCode;
    /**
     * Summaries that name this house as a second or third lot; only getMainHouse reads these two
     * lists.
     */
    @OneToMany(mappedBy = "secondLot")
    private List<Houseaccountsummary> houseaccountsummaryList2;

    @OneToMany(mappedBy = "thirdLot")
    private List<Houseaccountsummary> houseaccountsummaryList3;

    @Basic(optional = false)
    @Column(name = "Section", nullable = false, length = 15)
    private String section;
    /**
     * Persist, merge and refresh cascade from a house to its details, but remove does not.
     */
    @OneToMany(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH},mappedBy = "houseCode")
    private List<Housedetails> housedetailsList;
    @Column(name = "Edited")
    private boolean edited;

    /**
     * Block and section start empty, so getSaveError flags them until they are set; houseCode
     * stays null until a subdivision is assigned.
     */
    public House() {
        create();
        block = "";
        section = "";
        edited = false;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        String oldHouseCode = this.houseCode;
        this.houseCode = houseCode;
        changeSupport.firePropertyChange("houseCode", oldHouseCode, houseCode);
    }

    public String getBlock() {
        return block;
    }

    /**
     * Fires the block event first and then rebuilds the key, so a second houseCode event follows
     * when a subdivision is set.
     */
    public void setBlock(String block) {
        String oldBlock = this.block;
        this.block = block;
        changeSupport.firePropertyChange("block", oldBlock, block);
        generateHouseCode();
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        String oldSection = this.section;
        this.section = section;
        changeSupport.firePropertyChange("section", oldSection, section);
        generateHouseCode();
    }

    /**
     * Starts at 'V' and takes the status of the last summary in list order that is 'U', 'P' or
     * 'S', so [P, C, U] gives 'U' and [U, S] gives 'S'; other statuses never change the result.
     */
    public char getStatus() {
        char status = 'V';
        for (int i = 0; i < getHouseaccountsummaryList().size(); i++) {
            if (getHouseaccountsummaryList().get(i).getStatus() == 'U') {
                status = getHouseaccountsummaryList().get(i).getStatus();
            } else if (getHouseaccountsummaryList().get(i).getStatus() == 'P') {
                status = getHouseaccountsummaryList().get(i).getStatus();
            } else if (getHouseaccountsummaryList().get(i).getStatus() == 'S') {
                status = getHouseaccountsummaryList().get(i).getStatus();
            }
        }
        return status;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        boolean oldEdited = this.edited;
        this.edited = edited;
        changeSupport.firePropertyChange("edited", oldEdited, edited);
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

    public List<Houseaccountsummary> getHouseaccountsummaryList() {
        return houseaccountsummaryList;
    }

    public void setHouseaccountsummaryList(List<Houseaccountsummary> houseaccountsummaryList) {
        this.houseaccountsummaryList = houseaccountsummaryList;
    }

    public Subdivision getSubdivisionCode() {
        return subdivisionCode;
    }

    public void setSubdivisionCode(Subdivision subdivisionCode) {
        Subdivision oldSubdivisionCode = this.subdivisionCode;
        this.subdivisionCode = subdivisionCode;
        changeSupport.firePropertyChange("subdivisionCode", oldSubdivisionCode, subdivisionCode);
        generateHouseCode();
    }

    /**
     * Sums the amounts of details not fully paid, then scales by one minus the first summary's
     * term discount. Two unpaid details of 100000 and 50000 with discount 0.1 give 135000. Needs
     * at least one summary.
     */
    public float getAmount() {
        float amount = 0;
        for (int i = 0; i < housedetailsList.size(); i++) {
            if (!housedetailsList.get(i).isFullyPaid()) {
                amount = amount + housedetailsList.get(i).getAmount();
            }
        }
        if (houseaccountsummaryList.get(0).getTermCode() != null) {
            if (houseaccountsummaryList.get(0).getTermCode().getDiscount() != null) {
                // The discount is turned into a float through its string form.
                float discount = Float.valueOf(houseaccountsummaryList.get(0).getTermCode().getDiscount().toString());
                amount = amount * (1 - discount);
            }
        }
        return amount;
    }

    /**
     * Adds up only the fully paid details, raises that sum by the term's at-need increase, then
     * adds getTCP. Paid 100000 with increase 0.05 gives 105000 plus the TCP.
     */
    public float getTotalAmount() {
        float amount = 0;
        double atNeedIncrease = houseaccountsummaryList.get(0).getTermCode().getAtNeedIncrease();
        float tcp = getTCP();
        for (int i = 0; i < housedetailsList.size(); i++) {
            if (housedetailsList.get(i).isFullyPaid()) {
                amount = amount + housedetailsList.get(i).getAmount();
            }
        }
        return ((amount * (1 + Float.valueOf(String.valueOf(atNeedIncrease))))+tcp);
    }
    //AMOUNT REQUIRED FOR UNFINISHED PAYMENT

    public float getInterestedAmount() {
        // Rebuilds the discounted unpaid sum itself, then adds interest equal to getAmount times
        // the term's increase. Every loop pass assigns the same value, so the interest is zero
        // when there are no details. Amount 100000, no discount and increase 0.1 give 110000.
        float interestAmount = 0;
        float amount = 0;
        for (int i = 0; i < housedetailsList.size(); i++) {
            if (!housedetailsList.get(i).isFullyPaid()) {
                amount = amount + housedetailsList.get(i).getAmount();
            }
        }
        if (!houseaccountsummaryList.isEmpty() && houseaccountsummaryList.get(0).getTermCode()!=null) {
            if (houseaccountsummaryList.get(0).getTermCode().getDiscount() != null) {
                float discount = Float.valueOf(houseaccountsummaryList.get(0).getTermCode().getDiscount().toString());
                amount = amount * (1 - discount);
            }
            for (int i = 0; i < housedetailsList.size(); i++) {
                double increase = 0;
                if (houseaccountsummaryList.get(0).getTermCode().getIncrease() != null) {
                    increase = houseaccountsummaryList.get(0).getTermCode().getIncrease();
                }
                // getAmount re-sums and re-discounts, so the interest is charged on the discounted
                // amount.
                interestAmount = getAmount() * Float.valueOf(String.valueOf(increase));
            }
            amount = amount + interestAmount;    
            if (houseaccountsummaryList.get(0).getDpRate() != null) {
                // The boxed rate is unboxed and must be exactly 0 for the 12% uplift; 110000
                // becomes 123200.
                if (houseaccountsummaryList.get(0).getDpRate() == 0f) {
                    amount = amount * 1.12f;
                }
            }
        }
        return amount;
    }

    /**
     * Takes the down-payment rate's share of getInterestedAmount, for example 110000 × 0.2 =
     * 22000. A null or zero rate returns the whole interested amount.
     */
    public float getPartialDownpayment() {
        float amount = 0;
        if (!houseaccountsummaryList.isEmpty()) {
                if (houseaccountsummaryList.get(0).getDpRate() != null && houseaccountsummaryList.get(0).getDpRate()!=0)
                    amount = getInterestedAmount() * houseaccountsummaryList.get(0).getDpRate();
                else
                    amount=getInterestedAmount();
            }
        return amount;
    }

    /**
     * TCP is base amount plus VAT plus MCF. getpartialTCP returns getAmount under this same guard,
     * so both branches give the same sum: 100000 + 12000 + 12500 = 124500 for one unpaid non-lawn
     * detail.
     */
    public float getTCP() {
        float tcp = 0;
        if (!houseaccountsummaryList.isEmpty() && houseaccountsummaryList.get(0).getTermCode() != null) {
            // The term description must be non-null for contains to run.
            if (houseaccountsummaryList.get(0).getTermCode().getTermDesc().contains("Spot Cash")) {
                tcp = getpartialTCP() + getVat() + getMCF();
            } else {
                tcp = getAmount() + getVat() + getMCF();
            }
        }
        return tcp;
    }

    public float getpartialTCP() {
        float partialTcp = 0;
        if (!houseaccountsummaryList.isEmpty() && houseaccountsummaryList.get(0).getTermCode() != null) {
            partialTcp = getAmount();
        }
        return partialTcp;
    }

    /**
     * VAT is 12% of the base amount; as in getTCP, both branches resolve to getAmount here.
     */
    public float getVat() {
        float vat = 0;
        if (!houseaccountsummaryList.isEmpty() && houseaccountsummaryList.get(0).getTermCode() != null) {
            if (houseaccountsummaryList.get(0).getTermCode().getTermDesc().contains("Spot Cash")) {
                vat = getpartialTCP() * 0.12f;
            } else {
                vat = getAmount() * 0.12f;
            }
        }
        return vat;
    }

    /**
     * Charges 16000 for each unpaid detail whose model is exactly "LAWN PLOT" (case-sensitive) and
     * 12500 for any other unpaid detail. Each detail's model must be non-null.
     */
    public float getMCF() {
        float amount = 0;
        for (int i = 0; i < housedetailsList.size(); i++) {
            if (!housedetailsList.get(i).isFullyPaid()) {
                if (housedetailsList.get(i).getModel().equals("LAWN PLOT")) {
                    amount = amount + 16000f;
                } else {
                    amount = amount + 12500f;
                }
            }
        }
        return amount;
    }

    /**
     * Charges 5000 per detail whether or not it is paid, so three details give 15000.
     */
    public float getReservation() {
        float amount = 0;
        for (int i = 0; i < housedetailsList.size(); i++) {
            amount = amount + 5000f;
        }
        return amount;
    }

    /**
     * Ten percent of the discounted unpaid amount.
     */
    public float getPerpetualCare() {
        return getAmount() * 0.1f;
    }

    /**
     * Only a term whose description does not mention Spot Cash, with a non-zero down-payment rate,
     * yields a value: partial down payment less reservations, such as 22000 − 5000 = 17000. Every
     * other case returns 0.
     */
    public float getDownpayment() {
        if (!houseaccountsummaryList.isEmpty()) {
            if (houseaccountsummaryList.get(0).getTermCode() != null) {
                // A null down-payment rate counts as 0, as in getPartialDownpayment.
                if (!houseaccountsummaryList.get(0).getTermCode().getTermDesc().contains("Spot Cash") && houseaccountsummaryList.get(0).getDpRate() != null && !houseaccountsummaryList.get(0).getDpRate().equals(Float.valueOf("0.0"))) {
                    return getPartialDownpayment() - getReservation();
                }
            }
        }
        return 0;
    }

    /**
     * Computes r(1+r)^n / ((1+r)^n − 1), the payment per unit of principal over the term's period
     * n. At r = 0.015 and n = 12 this is about 0.09168. Spot Cash terms and a missing summary or
     * term give 0.
     */
    public float getFactorRate() {
        float factorRate = 0;
        if (!houseaccountsummaryList.isEmpty()) {
            if (houseaccountsummaryList.get(0).getTermCode() != null) {
                if (!houseaccountsummaryList.get(0).getTermCode().getTermDesc().contains("Spot Cash")) {
                    // The Float is unboxed and compared exactly, so only a stored 0.2f matches,
                    // and a null rate takes the default rate.
                    if (houseaccountsummaryList.get(0).getDpRate() != null && houseaccountsummaryList.get(0).getDpRate() == 0.2f) {
                        double interestRate = 0.015;
                        double terms = houseaccountsummaryList.get(0).getTermCode().getPeriod();
                        double onePlusRate = 1 + interestRate;
                        double dividend = Math.pow(onePlusRate, terms);
                        double divisor = (Math.pow(onePlusRate, terms) - 1) / interestRate;
                        double amount = dividend / divisor;
                        // The double is narrowed to float through its string form.
                        factorRate = Float.valueOf(String.valueOf(amount));
                    } else {
                        // The cast keeps 1/60 from being integer division, so r is about 0.016667.
                        // A period of 0 makes the divisor 0 and the factor infinite.
                        double interestRate = (double) 1 / 60;
                        double terms = houseaccountsummaryList.get(0).getTermCode().getPeriod();
                        double onePlusRate = 1 + interestRate;
                        double dividend = Math.pow(onePlusRate, terms);
                        double divisor = (Math.pow(onePlusRate, terms) - 1) / interestRate;
                        double amount = dividend / divisor;
                        factorRate = Float.valueOf(String.valueOf(amount));
                    }
                }
            }
        }
        return factorRate;
    }

    /**
     * Picks the term's twenty-percent or zero-percent down-payment interest using the same exact
     * 0.2f test as getFactorRate, and returns 0 for Spot Cash terms or a missing summary or term.
     */
    public double getInterest() {
        double interest = 0;
        if (!houseaccountsummaryList.isEmpty()) {
            if (houseaccountsummaryList.get(0).getTermCode() != null) {
                if (!houseaccountsummaryList.get(0).getTermCode().getTermDesc().contains("Spot Cash")) {
                    if (houseaccountsummaryList.get(0).getDpRate() != null && houseaccountsummaryList.get(0).getDpRate() == 0.2f) {
                        interest = houseaccountsummaryList.get(0).getTermCode().getInterestTwentyDp();
                    } else {
                        interest = houseaccountsummaryList.get(0).getTermCode().getInterestZeroDp();
                    }
                }
            }
        }
        return interest;
    }

    /**
     * The hash depends only on houseCode, so changing subdivision, block or section changes the
     * hash. A house must not be changed that way while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (houseCode != null ? houseCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof House)) {
            return false;
        }
        House other = (House) object;
        // Two houses with null codes count as equal, and a house with a null code differs from any
        // house that has a code.
        if ((this.houseCode == null && other.houseCode != null) || (this.houseCode != null && !this.houseCode.equals(other.houseCode))) {
            return false;
        }
        return true;
    }

    /**
     * Returns only the section, so houses in different blocks that share a section print the same.
     */
    @Override
    public String toString() {
        return section;
    }

    @Override
    public Object getPrimarykey() {
        return houseCode;
    }

    /**
     * Checks subdivision, block and section in that order and reports only the first missing
     * value; an empty string counts as missing.
     */
    @Override
    public String getSaveError() {
        if (subdivisionCode == null) {
            return msgValueRequired("Subdivision");
        }
        if (block == null || block.isEmpty()) {
            return msgValueRequired("Block");
        }
        if (section == null || section.isEmpty()) {
            return msgValueRequired("Section");
        }

        return msgNoError();
    }

    /**
     * Goes through setHouseCode so listeners see the new key. Subdivision S1, block B2 and section
     * L3 give S1-B2-L3. With no subdivision the old key is kept.
     */
    private void generateHouseCode() {
        if (subdivisionCode != null) {
            setHouseCode(subdivisionCode.getSubdivisionCode() + "-" + block + "-" + section);
        }
    }

    /**
     * Only delegates to BaseEntity.
     */
    @Override
    public void addUpdateListener() {
        super.addUpdateListener();
    }

    /**
     * Unlike the ID setters, the date setters fire no property-change event.
     */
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
     * Returns the house of the first second-lot summary whose status is not 'C'. The third-lot
     * list is read only when the second-lot list is null or empty, so if every second-lot summary
     * is 'C' the result is null. It is also null when the house is linked in neither role.
     */
    public House getMainHouse(){
        if(houseaccountsummaryList2 != null && !houseaccountsummaryList2.isEmpty()){
            for (Houseaccountsummary has : houseaccountsummaryList2) {                    
                if(has.getStatus() != 'C')
                    return has.getHouseCode();
            }
        }else if (houseaccountsummaryList3 != null && !houseaccountsummaryList3.isEmpty()){
            for (Houseaccountsummary has : houseaccountsummaryList3) {                    
                if(has.getStatus() != 'C')
                    return has.getHouseCode();
            }
        }
        return null;
    }

    public List<Housedetails> getHousedetailsList() {
        return housedetailsList;
    }

    /**
     * Replaces the list reference; the price methods read whatever list is set here.
     */
    public void setHousedetailsList(List<Housedetails> housedetailsList) {
        this.housedetailsList = housedetailsList;
    }
}
