/*
 * Passes RELATE_TAB_TABLA and RELATE_TAB to BasicArrayTypeHandler, with EBSRelateRecord as the
 * element type.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSRelateRecord;

public class RelateArrayTypeHandler extends BasicArrayTypeHandler<EBSRelateRecord> {

    public RelateArrayTypeHandler() {
        super("RELATE_TAB_TABLA", "RELATE_TAB");
    }

    @Override
    public EBSRelateRecord createNewObject() {
        // Returns a new EBSRelateRecord on every call.
        return new EBSRelateRecord();
    }

    @Override
    public Class<EBSRelateRecord> getClazz() {
        return EBSRelateRecord.class;
    }

}
