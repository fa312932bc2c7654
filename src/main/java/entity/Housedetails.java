/*
 * Persists one house detail row, keyed by a generated HouseDetailsID and tied to a required House,
 * holding a one-character type, lot, model, amount and CPU number. Each setter except setTypeName
 * fires a property change through the inherited changeSupport with the old and new value.
 * getTypeName and setTypeName translate between the stored type character and a display name, so
 * the transient typeName field is written but never read back. Equality compares id and amount,
 * and hashCode returns a constant so it stays consistent with that.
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
import javax.persistence.Transient;

@Entity
@Table(name = "housedetails")

public class Housedetails extends BaseEntity implements Serializable {

    @Transient
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this on insert, so it is null on a new object until it is saved;
     * equals treats two null ids as matching.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "HouseDetailsID", nullable = false)
    private Long houseDetailsID;

    @Basic(optional = false)
    @Column(name = "Type", nullable = false)
    private char type;

    @Basic(optional = false)
    @Column(name = "FullyPaid", nullable = false)
    private boolean fullyPaid;
    
    @JoinColumn(name = "HouseCode", referencedColumnName = "HouseCode")
    @ManyToOne(optional = false)
    private House houseCode;

    @Basic(optional = false)
    @Column(name = "Lot", nullable = false, length = 15)
    private String lot;

    @Column(name = "Model", length = 45)
    private String model;

    /**
     * equals compares this exactly, so two rows with the same id but different amounts are not
     * equal.
     */
    @Basic(optional = false)
    @Column(name = "Amount", nullable = false)
    private float amount;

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
     * Written by setTypeName but never read; getTypeName derives the name from type instead.
     */
    @Transient
    private String typeName;

    @Basic(optional = false)
    @Column(name = "CPUNo", nullable = false, length = 15)
    private String cpuNo;

    /**
     * After the inherited create(), starts lot as an empty string and fullyPaid as false. Type,
     * amount, cpuNo and houseCode keep their Java defaults until set.
     */
    public Housedetails() {
        this.create();
        lot = "";
        fullyPaid = false;

    }

    public House getHouseCode() {
        return houseCode;

    }

    public void setHouseCode(House houseCode) {
        House oldHouseCode = this.houseCode;
        this.houseCode = houseCode;
        changeSupport.firePropertyChange("houseCode", oldHouseCode, houseCode);

    }

    public float getAmount() {
        return amount;

    }

    public void setAmount(float amount) {
        float oldAmount = this.amount;
        this.amount = amount;
        changeSupport.firePropertyChange("amount", oldAmount, this.amount);
    }

    public char getType() {
        return type;

    }

    public void setType(char type) {
        char oldType = this.type;
        this.type = type;
        changeSupport.firePropertyChange("type", oldType, type);

    }

    public boolean isFullyPaid() {
        return fullyPaid;

    }

    public void setFullyPaid(boolean fullyPaid) {
        boolean oldFullyPaid = this.fullyPaid;
        this.fullyPaid = fullyPaid;
        changeSupport.firePropertyChange("fullyPaid", oldFullyPaid, fullyPaid);
    }

    public String getCpuNo() {
        return cpuNo;

    }

    public void setCpuNo(String cpuNo) {
        String oldCpuNo = this.cpuNo;
        this.cpuNo = cpuNo;
        changeSupport.firePropertyChange("cpuNo", oldCpuNo, cpuNo);

    }

    public String getModel() {
        return model;

    }

    public void setModel(String model) {
        String oldModel = this.model;
        this.model = model;
        changeSupport.firePropertyChange("model", oldModel, model);

    }

    public String getLot() {
        return lot;

    }

    public void setLot(String lot) {
        String oldLot = this.lot;
        this.lot = lot;
        changeSupport.firePropertyChange("lot", oldLot, lot);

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
    public Date getCreatedDate() {
        return createdDate;

    }

    @Override
    public void setCreatedDate(Date createdDate) {
        Date oldCreatedDate = this.createdDate;
        this.createdDate = createdDate;
        changeSupport.firePropertyChange("createdDate", oldCreatedDate, createdDate);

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

    @Override
    public Date getUpdatedDate() {
        return updatedDate;

    }

    @Override
    public void setUpdatedDate(Date updatedDate) {
        Date oldUpdatedDate = this.updatedDate;
        this.updatedDate = updatedDate;
        changeSupport.firePropertyChange("updatedDate", oldUpdatedDate, updatedDate);

    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals even though
     * equals compares the mutable amount.
     */
    @Override
    public int hashCode() {
        return 0;

    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Housedetails)) {
            return false;

        }
        Housedetails other = (Housedetails) object;
        if ((this.houseDetailsID == null && other.houseDetailsID != null) || (this.houseDetailsID != null && !this.houseDetailsID.equals(other.houseDetailsID))) {
            return false;

        }
        
        if(this.amount != other.amount){
            return false;
            
        }
        
        
        return true;

    }

    @Override
    public String toString() {
        return "entity.Housedetails[ housedetailsID=" + houseDetailsID + " ]";

    }

    @Override
    public Object getPrimarykey() {
        return houseDetailsID;

    }

    /**
     * Always reports no error, so this entity never blocks a save on its own fields.
     */
    @Override
    public String getSaveError() {
        return msgNoError();

    }

    /**
     * Any character outside the five cases, including the unset default, gives the empty string.
     */
    public String getTypeName() {
        switch (type) {
            case 'U':
                return "FAITH";
            case 'S':
                return "HOPE";
            case 'E':
                return "LOVE";
            case 'R':
                return "PEACE";
            case 'P':
                return "DEVOTION";
            default:
                return "";
        }

    }

    /**
     * Inverse of getTypeName, matched case-sensitively: a recognised name sets type, and that
     * fires the type change. An unrecognised name leaves type unchanged but is still stored in
     * typeName, and a null name throws NullPointerException from the string switch. Example:
     * setTypeName("LOVE") sets 'E', and getTypeName then returns "LOVE".
     */
    public void setTypeName(String typeName) {
        switch (typeName) {
            case "HOPE":
                this.setType('S');
                break;
            case "LOVE":
                this.setType('E');
                break;
            case "FAITH":
                this.setType('U');
                break;
            case "PEACE":
                this.setType('R');
                break;
            case "DEVOTION":
                this.setType('P');
                break;
        }

        this.typeName = typeName;

    }

}
