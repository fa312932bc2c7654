/*
 * Holds the logged-in user and the set of access codes that user's group has with status 'A', in
 * static fields shared by the whole program. Either setUser overload replaces both fields, and
 * hasRights then tests a code against that set, so a setUser call must come first.
 */
package common;

import entity.User;
import entity.Usergroupaccess;

import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class LoginInfo {
    private static User user;
    private static HashSet menus;
       
    public static User getUser()
    {
        return user;
    }
        
    public static void setUser(User u, EntityManager entityManager )
    {
        user = u;
        menus = new HashSet();
        Query query;
        query = entityManager.createQuery("SELECT u.accessCode.accessCode FROM Usergroupaccess u WHERE u.groupCode = :group AND u.status = 'A'"); 
        query.setParameter("group",u.getGroupCode());
        List<String> accessList =  query.getResultList();    
        for(int i = 0; i < accessList.size(); i++)
        {              
            menus.add(accessList.get(i));
        }
        
    }  
    
    public static void setUser(User u)
    {
        user = u;
        menus = new HashSet();
        
        // Reads the group's access list already loaded on the entity instead of querying, and
        // keeps the same 'A' status filter as the query overload.
        for(int i = 0; i < user.getGroupCode().getUsergroupaccessList().size(); i++)
        {
            if(user.getGroupCode().getUsergroupaccessList().get(i).getStatus() == 'A')
            {
                menus.add(user.getGroupCode().getUsergroupaccessList().get(i).getAccessCode().getAccessCode());
            }
        }
        
    }  
    
    /**
     * The menus set is null until setUser has run.
     */
    public static boolean hasRights(String value)
    {
        if(menus.contains(value))
            return true;
        return false;
    }
}
