/*
 * Fits BasicArrayTypeHandler to EBSGasto elements with two fixed names, a new instance per
 * createNewObject call and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSGasto;

public class GastosTypeHandler extends BasicArrayTypeHandler<EBSGasto> {
	public GastosTypeHandler() {
		super("XX_OTC_SALDOS_MN", "XX_OTC_SALDOS_REC");
	}

	@Override
	public EBSGasto createNewObject() {
		return new EBSGasto();
	}

	@Override
	public Class<EBSGasto> getClazz() {
		return EBSGasto.class;
	}
}
