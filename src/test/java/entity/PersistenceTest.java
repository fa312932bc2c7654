/*
 * Writes a new house with two details and a change to a stored account in one transaction. It then
 * reads both back through a fresh manager with the cache cleared, to check that the details, the
 * user stamps and the installments survive the round trip.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.LoginInfo;

import java.util.Arrays;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class PersistenceTest {

    static EntityManagerFactory factory = Persistence.createEntityManagerFactory("PU");

    @Test
    void housesWithDetailsAndAccountsWithInstallmentsSaveAndLoad() {
        EntityManager entityManager = factory.createEntityManager();
        LoginInfo.setUser(entityManager.find(User.class, "admin"));
        House house = new House();
        house.setSubdivisionCode(entityManager.find(Subdivision.class, "PH1"));
        // A random block gives a new house code on each run, so persist does not meet an existing
        // row.
        house.setBlock(UUID.randomUUID().toString().substring(0, 8));
        house.setSection("9");
        Housedetails lawn = new Housedetails();
        Housedetails estate = new Housedetails();
        for (Housedetails housedetails : Arrays.asList(lawn, estate)) {
            housedetails.setHouseCode(house);
            housedetails.setCpuNo("CPU-T");
            housedetails.setModel("LAWN PLOT");
            housedetails.setAmount(1000f);
        }
        // Only the estate gets a type name, and the lawn keeps whatever a new detail starts with.
        estate.setTypeName("HOPE");
        house.setHousedetailsList(Arrays.asList(lawn, estate));
        Houseaccountsummary account = entityManager.find(Houseaccountsummary.class, "A-0001");
        // Added before setScheme so the change stamps the signed-in user as the updater.
        account.addUpdateListener();
        account.setScheme("Regular");
        entityManager.getTransaction().begin();
        entityManager.persist(house);
        entityManager.merge(account);
        entityManager.getTransaction().commit();
        entityManager.close();

        // Clears the shared cache so the reader loads from the database rather than from the
        // entities the writer left behind.
        factory.getCache().evictAll();
        EntityManager reader = factory.createEntityManager();
        House read = reader.find(House.class, house.getHouseCode());
        assertEquals("admin", read.getCreatedID());
        assertEquals(2, read.getHousedetailsList().size());
        // Two details of 1000 each.
        assertEquals(2000, read.getHousedetailsList().stream().mapToDouble(Housedetails::getAmount).sum(), 0.01);
        Houseaccountsummary readAccount = reader.find(Houseaccountsummary.class, "A-0001");
        assertEquals("Regular", readAccount.getScheme());
        assertEquals("admin", readAccount.getUpdatedID());
        assertEquals(4, readAccount.getHouseaccountList().size());
        // The merge leaves the installments as stored, with the last one still holding its 120.5
        // balance.
        assertEquals(120.5, readAccount.getHouseaccountList().get(3).getBalanceAmount(), 0.001);
    }
}
