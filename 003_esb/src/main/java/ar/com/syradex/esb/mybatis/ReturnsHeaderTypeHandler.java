/*
 * Configures BasicArrayTypeHandler for OrderReturnEBS elements: the constructor passes two type
 * names, and the overrides supply fresh element instances and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.OrderReturnEBS;

public class ReturnsHeaderTypeHandler extends BasicArrayTypeHandler<OrderReturnEBS>{

	public ReturnsHeaderTypeHandler() {
		super("XX_OM_TAB_PEDIDOS_CABECERA", "XX_OM_PEDIDOS_CABECERA_REC");
	}
	
	@Override
	public OrderReturnEBS createNewObject() {
		return new OrderReturnEBS();
	}
	
	@Override
	public Class<OrderReturnEBS> getClazz() {
		return OrderReturnEBS.class;
	}

}
