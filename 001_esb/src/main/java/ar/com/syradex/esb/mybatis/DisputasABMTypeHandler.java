/*
 * Fits BasicArrayTypeHandler to EBSDisputasABM elements by giving it two fixed names, a new
 * instance per createNewObject call and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSDisputasABM;

public class DisputasABMTypeHandler extends BasicArrayTypeHandler<EBSDisputasABM> {
    public DisputasABMTypeHandler() {
        super("XX_AR_OTC_DISPUTAS_MN","XX_AR_OTC_DISPUTAS_REC");
    }

    @Override
    public EBSDisputasABM createNewObject() {
        return new EBSDisputasABM();
    }

    @Override
    public Class<EBSDisputasABM> getClazz() {
        return EBSDisputasABM.class;
    }
}
