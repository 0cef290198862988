/*
 * Binds BasicArrayTypeHandler to OrderDetailEBS, passing two database type names to the superclass
 * and supplying fresh instances and the element class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.OrderDetailEBS;

public class DetallePedidoTypeHandler extends
		BasicArrayTypeHandler<OrderDetailEBS> {

	public DetallePedidoTypeHandler() {
		super("XX_OM_CONSULTA_PEDIDOS", "XX_OM_PEDIDOS_REC");
	}

	@Override
	public OrderDetailEBS createNewObject() {
		return new OrderDetailEBS();
	}

	@Override
	public Class<OrderDetailEBS> getClazz() {
		return OrderDetailEBS.class;
	}

}
