/*
 * Maps a printable contract by its assigned integer ID. Main and ContractFileTest find it by that
 * ID, such as 38 or 39, and pass it to ContractFile.File.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A contract that can be printed; 38 is the Contract to Sell.
 */
@Entity
@Table(name = "contractfile")
public class Contractfile implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "ContractFileID", nullable = false)
    private Integer contractFileID;

    public Integer getContractFileID() {
        return contractFileID;
    }
}
