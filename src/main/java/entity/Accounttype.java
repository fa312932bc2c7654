/*
 * Maps the accounttype table: an assigned integer ID and an optional description of up to 45
 * characters, both read through getters only.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The type of a house account entry, such as 9 (down payment) or 13 (amortization).
 */
@Entity
@Table(name = "accounttype")
public class Accounttype implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "AccountTypeID", nullable = false)
    private Integer accountTypeID;
    @Column(name = "AccountTypeDesc", length = 45)
    private String accountTypeDesc;

    public Integer getAccountTypeID() {
        return accountTypeID;
    }

    public String getAccountTypeDesc() {
        return accountTypeDesc;
    }
}
