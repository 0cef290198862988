/*
 * Dozer converter that maps a "Y"/"N" String to a Boolean and back, used for both mapping
 * directions.
 */
package ar.com.syradex.esb.dozer;

import org.dozer.DozerConverter;

public class EBSBooleanMapper extends DozerConverter<String, Boolean> {

    public EBSBooleanMapper() {
        super(String.class, Boolean.class);
    }

    @Override
    public Boolean convertTo(String source, Boolean destination) {
        // Only an exact "Y" gives true; null, "N", lowercase "y" or any other text gives false.
        return "Y".equals(source);
    }

    @Override
    public String convertFrom(Boolean source, String destination) {
        // A null Boolean is written as "N", the same as false.
        return Boolean.TRUE.equals(source) ? "Y" : "N";
    }
}
