/*
 * Fits BasicArrayTypeHandler to EBSRecibo elements with two fixed names, a new instance per
 * createNewObject call and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSRecibo;

public class ReciboArrayTypeHandler extends BasicArrayTypeHandler<EBSRecibo> {

	public ReciboArrayTypeHandler() {
		super("XX_AR_PROCESAR_RECIBO","XX_AR_RECIBO_REC");
	}

	@Override
	public EBSRecibo createNewObject() {
		return new EBSRecibo();
	}
	
	@Override
	public Class<EBSRecibo> getClazz() {
		return  EBSRecibo.class;
	}

}
