/*
 * Fits BasicArrayTypeHandler to EBSComprobanteREC elements by supplying two fixed names, a new
 * element from each createNewObject call and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSComprobanteREC;

public class ComprobanteArrayTypeHandler extends BasicArrayTypeHandler<EBSComprobanteREC> {

	public ComprobanteArrayTypeHandler() {
		super("XX_AR_PROCESAR_COMPROBANTE","XX_AR_COMPROBANTE_REC");
	}

	@Override
	public EBSComprobanteREC createNewObject() {
		return new EBSComprobanteREC();
	}
	
	@Override
	public Class<EBSComprobanteREC> getClazz() {
		return  EBSComprobanteREC.class;
	}

}
