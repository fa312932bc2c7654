package converter;

import entity.Housedetails;

import org.jdesktop.beansbinding.Converter;

/**
 * Converts a house detail's type code to its name and back, through the names that Housedetails
 * gives them.
 */
public class HouseTypeConverter extends Converter<Character, String> {

    @Override
    public String convertForward(Character type) {
        Housedetails housedetails = new Housedetails();
        housedetails.setType(type);
        return housedetails.getTypeName();
    }

    @Override
    public Character convertReverse(String typeName) {
        Housedetails housedetails = new Housedetails();
        housedetails.setTypeName(typeName);
        return housedetails.getType();
    }
}
