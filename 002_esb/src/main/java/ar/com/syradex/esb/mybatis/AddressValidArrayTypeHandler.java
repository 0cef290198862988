/*
 * Passes SITE_REC_AUX_TAB and SITE_REC_AUX to BasicArrayTypeHandler, with EBSAddressValida as the
 * element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSAddressValida;

public class AddressValidArrayTypeHandler extends BasicArrayTypeHandler<EBSAddressValida> {

    public AddressValidArrayTypeHandler() {
        super("SITE_REC_AUX_TAB", "SITE_REC_AUX");
    }

    @Override
    public EBSAddressValida createNewObject() {
        // Returns a new EBSAddressValida on every call.
        return new EBSAddressValida();
    }

    @Override
    public Class<EBSAddressValida> getClazz() {
        return EBSAddressValida.class;
    }

}
