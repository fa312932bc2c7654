/*
 * Checks that Housedetails maps a type name to its one-letter code and back, and that
 * HouseTypeConverter gives the same mapping.
 */
package entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import converter.HouseTypeConverter;

import org.junit.jupiter.api.Test;

class HousedetailsTest {

    @Test
    void typeNamesBothWaysAndThroughTheConverter() {
        Housedetails housedetails = new Housedetails();
        housedetails.setTypeName("LOVE");
        assertEquals('E', housedetails.getType());
        assertEquals("LOVE", housedetails.getTypeName());
        housedetails.setTypeName("UNKNOWN");
        // An unknown name leaves the code as it was.
        assertEquals('E', housedetails.getType());
        housedetails.setType('X');
        // An unknown code has the empty string as its name.
        assertEquals("", housedetails.getTypeName());

        assertEquals("DEVOTION", new HouseTypeConverter().convertForward('P'));
        assertEquals('R', (char) new HouseTypeConverter().convertReverse("PEACE"));
    }
}
