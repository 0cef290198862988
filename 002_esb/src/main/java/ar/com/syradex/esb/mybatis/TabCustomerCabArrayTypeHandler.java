/*
 * Passes TAB_CUSTOMER_CAB and CUSTOMER_CAB_REC to BasicArrayTypeHandler, with EBSCustomerCab as
 * the element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSCustomerCab;

public class TabCustomerCabArrayTypeHandler extends BasicArrayTypeHandler<EBSCustomerCab> {

    public TabCustomerCabArrayTypeHandler() {
        super("TAB_CUSTOMER_CAB", "CUSTOMER_CAB_REC");
    }

    @Override
    public EBSCustomerCab createNewObject() {
        // Returns a new EBSCustomerCab on every call.
        return new EBSCustomerCab();
    }

    @Override
    public Class<EBSCustomerCab> getClazz() {
        return EBSCustomerCab.class;
    }

}
