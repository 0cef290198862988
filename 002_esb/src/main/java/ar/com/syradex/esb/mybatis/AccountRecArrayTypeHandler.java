/*
 * Passes ACCOUNT_REC_TAB and ACCOUNT_REC to BasicArrayTypeHandler and supplies EBSAccountRecord as
 * the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSAccountRecord;

public class AccountRecArrayTypeHandler extends BasicArrayTypeHandler<EBSAccountRecord> {

    public AccountRecArrayTypeHandler() {
        super("ACCOUNT_REC_TAB", "ACCOUNT_REC");
    }

    @Override
    public EBSAccountRecord createNewObject() {
        // Returns a new instance on every call, so no two callers share one.
        return new EBSAccountRecord();
    }

    @Override
    public Class<EBSAccountRecord> getClazz() {
        return EBSAccountRecord.class;
    }

}
