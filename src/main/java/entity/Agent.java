/*
 * Maps an agent, keyed by a 15-character agent number, to three records: the Person who is the
 * agent, the broker, and the sales manager. The person and broker joins are required; the sales
 * manager join is not.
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
@Table(name = "agent")
public class Agent implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "AgentNo", nullable = false, length = 15)
    private String agentNo;
    /**
     * AgentID joins to Person's PersonID, so the agent's name and details come from that person
     * row.
     */
    @JoinColumn(name = "AgentID", referencedColumnName = "PersonID", nullable = false)
    @ManyToOne(optional = false)
    private Person agentID;
    /**
     * This join has neither optional = false nor nullable = false, so getSalesmanagerno can return
     * null and callers must check it.
     */
    @JoinColumn(name = "SalesManagerNo", referencedColumnName = "SalesManagerNo")
    @ManyToOne
    private Salesmanager salesmanagerno;
    @JoinColumn(name = "BrokerCode", referencedColumnName = "BrokerCode", nullable = false)
    @ManyToOne(optional = false)
    private Broker brokerCode;

    public Person getAgentID() {
        return agentID;
    }

    public Salesmanager getSalesmanagerno() {
        return salesmanagerno;
    }

    public Broker getBrokerCode() {
        return brokerCode;
    }
}
