/*
 * Passes SITE_TAB_TABLA and SITE_TAB to BasicArrayTypeHandler, with EBSAddress as the element
 * type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSAddress;

public class AddressArrayTypeHandler extends BasicArrayTypeHandler<EBSAddress> {

    public AddressArrayTypeHandler() {
        super("SITE_TAB_TABLA", "SITE_TAB");
    }

    @Override
    public EBSAddress createNewObject() {
        // Returns a new EBSAddress on every call.
        return new EBSAddress();
    }

    @Override
    public Class<EBSAddress> getClazz() {
        return EBSAddress.class;
    }

}
