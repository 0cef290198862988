/*
 * Single-record handler that passes only CUSTOMER_REC to BasicTypeHandler, with EBSCustomer as the
 * type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSCustomer;

public class CustomerTypeHandler extends BasicTypeHandler<EBSCustomer> {

    public CustomerTypeHandler() {
        super("CUSTOMER_REC");
    }

    @Override
    public EBSCustomer createNewObject() {
        // Returns a new EBSCustomer on every call.
        return new EBSCustomer();
    }

    @Override
    public Class<EBSCustomer> getClazz() {
        return EBSCustomer.class;
    }

}
