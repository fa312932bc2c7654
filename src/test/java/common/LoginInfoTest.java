/*
 * Checks LoginInfo's rights for the stored user admin, signing in through both setUser overloads
 * on one entity manager from the PU unit.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.User;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class LoginInfoTest {

    /**
     * Opened once for the class, so the PU unit and its admin rows must exist before any test
     * runs.
     */
    static EntityManager entityManager = Persistence.createEntityManagerFactory("PU").createEntityManager();

    @Test
    void bothSignInsGrantOnlyTheGroupsActiveAccess() {
        User user = entityManager.find(User.class, "admin");
        LoginInfo.setUser(user, entityManager);
        assertTrue(LoginInfo.hasRights("SALES"));
        assertFalse(LoginInfo.hasRights("REPORTS"));
        assertFalse(LoginInfo.hasRights("UNKNOWN"));

        // The sign-in without an entity manager must give the same answers as the first.
        LoginInfo.setUser(user);
        assertTrue(LoginInfo.hasRights("SALES"));
        assertFalse(LoginInfo.hasRights("REPORTS"));
    }
}
