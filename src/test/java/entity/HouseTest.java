/*
 * Checks the price breakdown House derives from two stored lots, one on an installment term and
 * one on spot cash, and the rules House applies before a save, along with its built code, status
 * and main lot. The tests share one entity manager, so a house found twice is the same instance,
 * and a test puts back the fields it changes.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class HouseTest {

    /**
     * Persistence unit "PU" is opened once for the class, and find keeps returning the same
     * managed House for a code, so a change made in one test is seen by the next.
     */
    static EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();

    @Test
    void priceBreakdownOnAnInstallmentTerm() {
        House house = entityManager.find(House.class, "PH1-A-1");
        assertEquals(250000, house.getAmount(), 0.01);
        assertEquals(30000, house.getVat(), 0.01);
        assertEquals(28500, house.getMCF(), 0.01);
        // The expected figures fit 250000 + 30000 + 28500 = 308500.
        assertEquals(308500, house.getTCP(), 0.01);
        assertEquals(10000, house.getReservation(), 0.01);
        assertEquals(262500, house.getInterestedAmount(), 0.01);
        // 52500 is 20% of 262500, and the down payment below is that less the 10000 reservation.
        assertEquals(52500, house.getPartialDownpayment(), 0.01);
        assertEquals(42500, house.getDownpayment(), 0.01);
        assertEquals(25000, house.getPerpetualCare(), 0.01);
        // This is an amortization factor at 1.5% a period over three periods, and the expected
        // interest of 0.18 is that rate times 12.
        assertEquals(0.015 * Math.pow(1.015, 3) / (Math.pow(1.015, 3) - 1), house.getFactorRate(), 1e-6);
        assertEquals(0.18, house.getInterest(), 1e-9);
        assertEquals(308500, house.getTotalAmount(), 0.01);
        // a fully paid detail leaves the TCP and is raised by the at-need increase instead
        house.getHousedetailsList().get(1).setFullyPaid(true);
        // That is 165000 for the fully paid detail plus 128000 for the rest, 293000 in all.
        assertEquals(150000 * 1.1 + 128000, house.getTotalAmount(), 0.01);
        house.getHousedetailsList().get(1).setFullyPaid(false);
        // a null down-payment rate counts as 0: no down payment, the default rate, zero-down interest
        house.getHouseaccountsummaryList().get(0).setDpRate(null);
        assertEquals(0, house.getDownpayment(), 0.01);
        double r = 1.0 / 60;
        assertEquals(r * Math.pow(1 + r, 3) / (Math.pow(1 + r, 3) - 1), house.getFactorRate(), 1e-6);
        assertEquals(0.3, house.getInterest(), 1e-9);
        // Puts back 0.2, the rate the figures above fit, so the shared instance stays as the other
        // tests expect it.
        house.getHouseaccountsummaryList().get(0).setDpRate(0.2f);
    }

    @Test
    void priceBreakdownOnSpotCash() {
        House house = entityManager.find(House.class, "PH1-A-2");
        assertEquals(72000, house.getAmount(), 0.01);
        assertEquals(96640, house.getTCP(), 0.01);
        // With no down payment the partial amount equals the whole interested amount, which is
        // 96640 less 16000.
        assertEquals(80640, house.getInterestedAmount(), 0.01);
        assertEquals(80640, house.getPartialDownpayment(), 0.01);
        assertEquals(0, house.getDownpayment(), 0.01);
        assertEquals(0, house.getFactorRate(), 0.01);
        assertEquals(0, house.getInterest(), 0.01);
    }

    @Test
    void codeSaveCheckStatusAndMainHouse() {
        // The save check reports one rule at a time: the subdivision comes first, and the block is
        // reported only once the subdivision is set, even though the section is already given; an
        // empty string means the house can be saved.
        House house = new House();
        assertEquals("Subdivision is required.", house.getSaveError());
        house.setSection("7");
        house.setSubdivisionCode(entityManager.find(Subdivision.class, "PH1"));
        assertEquals("Block is required.", house.getSaveError());
        house.setBlock("B");
        // The code joins the subdivision code, the block and the section with hyphens.
        assertEquals("PH1-B-7", house.getHouseCode());
        assertEquals("", house.getSaveError());

        assertEquals('U', entityManager.find(House.class, "PH1-A-1").getStatus());
        House secondLot = entityManager.find(House.class, "PH1-A-3");
        assertEquals('V', secondLot.getStatus());
        // A-3 points to A-2 as its main lot, while A-1 has none.
        assertEquals("PH1-A-2", secondLot.getMainHouse().getHouseCode());
        assertNull(entityManager.find(House.class, "PH1-A-1").getMainHouse());
    }
}
