/*
 * Fits BasicArrayTypeHandler to EBSImpuesto elements: two fixed names go to the base constructor,
 * and each createNewObject call returns a new instance.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSImpuesto;

public class ImpuestosTypeHandler extends BasicArrayTypeHandler<EBSImpuesto> {
	public ImpuestosTypeHandler() {
		super("XX_AR_OTC_IMPUESTOS_MN","XX_AR_OTC_IMPUESTOS_REC");
	}
	
	@Override
	public EBSImpuesto createNewObject() {
		return new EBSImpuesto();
	}

	@Override
	public Class<EBSImpuesto> getClazz() {
		return EBSImpuesto.class;
	}
}
