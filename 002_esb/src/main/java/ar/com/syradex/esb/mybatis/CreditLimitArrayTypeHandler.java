/*
 * Passes CREDIT_LIMIT_CUS_TAB and CREDIT_LIMIT_CUS_REC to BasicArrayTypeHandler, with
 * EBSCreditLimit as the element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSCreditLimit;

public class CreditLimitArrayTypeHandler extends BasicArrayTypeHandler<EBSCreditLimit> {

    public CreditLimitArrayTypeHandler() {
        super("CREDIT_LIMIT_CUS_TAB", "CREDIT_LIMIT_CUS_REC");
    }

    @Override
    public EBSCreditLimit createNewObject() {
        // Returns a new EBSCreditLimit on every call.
        return new EBSCreditLimit();
    }

    @Override
    public Class<EBSCreditLimit> getClazz() {
        return EBSCreditLimit.class;
    }

}
