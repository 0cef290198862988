/*
 * Fits BasicArrayTypeHandler to EBSComprobante elements: the constructor passes up two fixed
 * names, and createNewObject returns a new instance on each call.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSComprobante;

public class ComprobantesTypeHandler extends BasicArrayTypeHandler<EBSComprobante> {
    public ComprobantesTypeHandler() {
        super("XX_AR_OTC_COMPROBANTES_MN","XX_AR_OTC_COMPROBANTES_REC");
    }

    @Override
    public EBSComprobante createNewObject() {
        return new EBSComprobante();
    }

    @Override
    public Class<EBSComprobante> getClazz() {
        return EBSComprobante.class;
    }
}
