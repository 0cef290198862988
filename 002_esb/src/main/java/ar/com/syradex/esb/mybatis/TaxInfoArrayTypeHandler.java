/*
 * Passes TAX_CUS_CLS_TAB and TAX_CUS_CLS_REC to BasicArrayTypeHandler, with EBSTaxRecord as the
 * element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSTaxRecord;

public class TaxInfoArrayTypeHandler extends BasicArrayTypeHandler<EBSTaxRecord> {

    public TaxInfoArrayTypeHandler() {
        super("TAX_CUS_CLS_TAB", "TAX_CUS_CLS_REC");
    }

    @Override
    public EBSTaxRecord createNewObject() {
        // Returns a new EBSTaxRecord on every call.
        return new EBSTaxRecord();
    }

    @Override
    public Class<EBSTaxRecord> getClazz() {
        return EBSTaxRecord.class;
    }

}
