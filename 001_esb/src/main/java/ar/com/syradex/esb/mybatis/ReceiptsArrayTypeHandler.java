/*
 * Fits BasicArrayTypeHandler to EBSReceipts elements, passing two fixed names up and returning a
 * new EBSReceipts from each createNewObject call.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSReceipts;

public class ReceiptsArrayTypeHandler extends BasicArrayTypeHandler<EBSReceipts> {
	
	public ReceiptsArrayTypeHandler() {
		super("XX_AR_INT_RECIBOS_MN","XX_AR_INT_RECIBOS_REC");
	}

	@Override
	public EBSReceipts createNewObject() {
		return new EBSReceipts();
	}
	
	@Override
	public Class<EBSReceipts> getClazz() {
		return  EBSReceipts.class;
	}

}
