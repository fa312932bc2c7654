/*
 * Checks how Houseaccountsummary totals its installment entries and sets its status, which dates
 * and amounts it derives, the order of its save checks, and how it stamps the signed-in user on
 * creation and on later changes. Tests that alter a stored account refresh it afterwards, because
 * the static entity manager hands the same instance to every test.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import common.LoginInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class HouseaccountsummaryTest {

    /**
     * One manager is shared by all tests, and find returns the same cached account for an ID until
     * refresh reloads it.
     */
    static EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();

    @Test
    void payablesPaymentsAndStatus() {
        Houseaccountsummary account = entityManager.find(Houseaccountsummary.class, "A-0001");
        // three unpaid installments of 5000 against a paid down payment of 10000, and the last
        // installment's balance of 120.5 on both sides
        assertEquals(15120.5, account.getTotalPayables(), 0.001);
        assertEquals(10120.5, account.getTotalPayments(), 0.001);
        // Only the three unpaid installments count toward the amortization, 3 × 5000.
        assertEquals(15000, account.getAmortizationPayable(), 0.001);
        // The status is 'U' while those installments are on the list.
        account.updateStatus();
        assertEquals('U', account.getStatus());

        // With only the entries whose ID is at most 2 left, updateStatus gives 'P'.
        account.setHouseaccountList(account.getHouseaccountList().stream()
                .filter(entry -> entry.getAccountID() <= 2).collect(Collectors.toList()));
        account.updateStatus();
        assertEquals('P', account.getStatus());
        // Reloads the stored state, dropping the shortened list from the shared instance.
        entityManager.refresh(account);

        Houseaccountsummary commissioned = entityManager.find(Houseaccountsummary.class, "A-0002");
        // Starting from 'R', updateStatus moves this account to 'S'.
        commissioned.setStatus('R');
        commissioned.updateStatus();
        assertEquals('S', commissioned.getStatus());
        entityManager.refresh(commissioned);
    }

    @Test
    void downpaymentDateDiscountInterestAndNeed() {
        Houseaccountsummary installment = entityManager.find(Houseaccountsummary.class, "A-0001");
        Houseaccountsummary spotCash = entityManager.find(Houseaccountsummary.class, "A-0002");
        // The down payment date keeps its time of day as well as the date.
        assertEquals("2026-01-16 10:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(installment.getDownpaymentDate()));
        // A discount shows only on the spot-cash account and the installment account gets 0, while
        // the interest amount is the other way round.
        assertEquals(7200, spotCash.getDiscountedAmount(), 0.01);
        assertEquals(0, installment.getDiscountedAmount(), 0.01);
        assertEquals(45000, installment.getInterestAmount(), 0.01);
        assertEquals(0, spotCash.getInterestAmount(), 0.01);
        // Need is reported as a label: "Pre-Need" for the installment account and "At-Need" for
        // the spot-cash one.
        assertEquals("Pre-Need", installment.getNeed());
        assertEquals("At-Need", spotCash.getNeed());
    }

    @Test
    void saveCheckInOrderThenTheInstallments() {
        Houseaccountsummary stored = entityManager.find(Houseaccountsummary.class, "A-0001");
        Houseaccountsummary account = new Houseaccountsummary();
        // Each call reports only the first unmet rule, in the order customer, sales agent, broker,
        // confirm date, then contract price.
        assertEquals("Customer is required.", account.getSaveError());
        account.setCustomerNo(stored.getCustomerNo());
        assertEquals("Sales Agent is required.", account.getSaveError());
        account.setAgentNo(stored.getAgentNo());
        assertEquals("Broker is required.", account.getSaveError());
        account.setBrokerCode(stored.getBrokerCode());
        // Cleared so the confirm-date rule is reached whatever a new account starts with.
        account.setConfirmDate(null);
        assertEquals("Confirm Date is required.", account.getSaveError());
        account.setConfirmDate(stored.getConfirmDate());
        assertEquals("Contract Price is required.", account.getSaveError());
        account.setUnitPrice(1000f);
        // A copy, so the blank entry added below does not land in the stored account's list on the
        // shared instance.
        account.setHouseaccountList(new ArrayList<>(stored.getHouseaccountList()));
        assertEquals("", account.getSaveError());
        account.getHouseaccountList().add(new Houseaccount());
        // Once the account's own fields pass, each installment entry is checked too, and a blank
        // one fails on its account type.
        assertEquals("Account Type is required.", account.getSaveError());
    }

    @Test
    void stampsCreationAndUpdatesWithTheSignedInUser() {
        // A new account takes the signed-in user and a date when it is constructed.
        LoginInfo.setUser(entityManager.find(User.class, "admin"));
        Houseaccountsummary created = new Houseaccountsummary();
        assertEquals("admin", created.getCreatedID());
        assertNotNull(created.getCreatedDate());

        // A separate manager, closed at the end, keeps this unsaved change out of the instance the
        // other tests share.
        EntityManager own = Persistence.createEntityManagerFactory("PU").createEntityManager();
        Houseaccountsummary account = own.find(Houseaccountsummary.class, "A-0002");
        // The listener is added before the change, and setScheme then stamps the updating user and
        // date.
        account.addUpdateListener();
        account.setScheme("Regular");
        assertEquals("admin", account.getUpdatedID());
        assertNotNull(account.getUpdatedDate());
        Houseaccount entry = account.getHouseaccountList().get(0);
        // A change on an installment entry stamps that entry's updatedID with the signed-in user
        // as well.
        entry.setCreatedID("clerk");
        assertEquals("admin", entry.getUpdatedID());
        own.close();
    }
}
