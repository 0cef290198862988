/*
 * Passes CONTACT_TAB_TABLA and CONTACT_TAB to BasicArrayTypeHandler, with EBSContact as the
 * element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSContact;

public class ContactArrayTypeHandler extends BasicArrayTypeHandler<EBSContact> {

    public ContactArrayTypeHandler() {
        super("CONTACT_TAB_TABLA", "CONTACT_TAB");
    }

    @Override
    public EBSContact createNewObject() {
        // Returns a new EBSContact on every call.
        return new EBSContact();
    }

    @Override
    public Class<EBSContact> getClazz() {
        return EBSContact.class;
    }

}
