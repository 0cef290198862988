package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.OrderDevolucionEBS;

/**
 * La coaccion de tipos será realizada por el TypeHandler, para cada objeto de tipo XX_OM_PEDIDOS_CABECERA_REC 
 * se creara un OrderDevolucionEBS y se mapearan los campos
 *
 */
public class CabeceraDevolucionTypeHandler extends BasicArrayTypeHandler<OrderDevolucionEBS>{
	
	public CabeceraDevolucionTypeHandler() {
		// Both names must match the database types exactly; the record name is the type each
		// element is read from.
		super("XX_OM_TAB_PEDIDOS_CABECERA","XX_OM_PEDIDOS_CABECERA_REC");
	}

	@Override
	public  OrderDevolucionEBS createNewObject() {
		return new OrderDevolucionEBS();
	}

	@Override
	public Class<OrderDevolucionEBS> getClazz() {
		return OrderDevolucionEBS.class;
	}
	
	
  


}
