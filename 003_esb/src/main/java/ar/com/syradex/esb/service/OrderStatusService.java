/*
 * Builds Camel message bodies and validates headers for order-status, order-detail and customer
 * lookups. The prepare methods turn In headers or exchange properties into parameter maps or
 * detail-request maps on the Out message. The validate methods collect ValidationError entries
 * into the ERROR_MESSAGES property and throw ValidationBusinessException. The process methods wrap
 * query results into response objects. Most methods first copy In headers and body to Out, so that
 * setting a new Out body keeps the headers. Several steps read properties set earlier in the
 * route, such as ORDER_DETAIL, GetOrders_ORIGINAL and RESULTADO_DETALLE_PEDIDOS_EBS.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.exception.BusinessException;
import ar.com.syradex.esb.exception.ValidationBusinessException;
import ar.com.syradex.esb.model.CustomerHeader;
import ar.com.syradex.esb.model.CustomerListResponse;
import ar.com.syradex.esb.model.Order;
import ar.com.syradex.esb.model.OrderDetail;
import ar.com.syradex.esb.model.OrderDetailResponse;
import ar.com.syradex.esb.model.OrderResponse;
import ar.com.syradex.esb.model.ValidationError;
import ar.com.syradex.esb.model.ebs.OrderDetailEBS;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.ExchangePattern;
import org.apache.cxf.message.MessageContentsList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderStatusService {

	private static final Logger LOG = LoggerFactory.getLogger(OrderStatusService.class);
	/**
	 * Sent as the third argument of the getCustomerList call built in prepareCustomersRequest.
	 */
	private static final String ORGANIZATION_NAME = "%25";

    enum ESTADO {
        INICIADO, CANCELADO, RECHAZADO, APROBADO ;
    }

	public OrderStatusService() {
	}

	/**
	 * Setting an Out message starts it without headers, so each step copies the In headers and
	 * body first; without this, headers such as accountNumber would be lost for the next step.
	 */
	private void copyHeadersAndBody(Exchange exchange) {
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		exchange.getOut().setBody(exchange.getIn().getBody());
	}

	/**
	 * Turns the search headers into the named-parameter map for the order query. accountNumber and
	 * emailsVendedores are split on commas into arrays, so "100,200" becomes {"100","200"}. The
	 * other headers pass through as strings, or as null when absent.
	 */
	public void prepareFindOrderStatusParameters(Exchange exchange) {
		copyHeadersAndBody(exchange);
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("accountNumber", separaString(exchange.getIn().getHeader("accountNumber", String.class)));

		params.put("dateFrom", exchange.getIn().getHeader("dateFrom", String.class));
		params.put("dateTo", exchange.getIn().getHeader("dateTo", String.class));
		params.put("miSyradexUserProfile", exchange.getIn().getHeader("miSyradexUserProfile", String.class));
		params.put("miSyradexUserEmail", exchange.getIn().getHeader("miSyradexUserEmail", String.class));

		params.put("magentoPedidoId", exchange.getIn().getHeader("magentoPedidoId", String.class));
		params.put("origin", exchange.getIn().getHeader("origin", String.class));

		params.put("empresa", exchange.getIn().getHeader("empresa", String.class));
		params.put("ordenCompra", exchange.getIn().getHeader("ordenCompra", String.class));
		params.put("emailsVendedores", separaString(exchange.getIn().getHeader("emailsVendedores", String.class)));

		exchange.getOut().setBody(params);
	}

	//separa el header.

	public String[] separaString(String string) {
		
		// Returns null for both a null and an empty string, never an empty array. A value without
		// commas gives a one-element array, and String.split drops trailing empty parts, so "a,b,"
		// gives {"a","b"}.
		if (!"".equals(string) && string != null) {
			return string.split("\\,");
		}
		else if (string == null)
		{
			return null;
		}
		return null;
	}

	/**
	 * Runs every check before throwing, so one request can report several codes at once. 401 is
	 * added when none of accountNumber, ordenCompra, emailsVendedores or magentoPedidoId is given,
	 * and 404 for each date not in strict yyyy-MM-dd form. 403 is added when dateFrom is after
	 * dateTo, and 402 when accountNumber is the only key and dateFrom is missing. Example:
	 * accountNumber=100, dateFrom=2024-05-10, dateTo=2024-05-01 yields only 403.
	 */
	public void processOrderValidate(Exchange exchange) throws ParseException {
		
		copyHeadersAndBody(exchange);
		List<ValidationError> errorMessages=new ArrayList<ValidationError>();
		
		String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
		String magentoPedidoId = exchange.getIn().getHeader("magentoPedidoId", String.class);
		String ordenCompra = exchange.getIn().getHeader("ordenCompra", String.class);
		String FechaFrom = exchange.getIn().getHeader("dateFrom", String.class);
		String FechaTo = exchange.getIn().getHeader("dateTo", String.class);
		String emailsVendedores = exchange.getIn().getHeader("emailsVendedores", String.class);

		
		// Valido que exista al menos uno de ellos
		if (!validateIn(accountNumber) 
			&& !validateIn(ordenCompra) 
			&& !validateIn(emailsVendedores)
			&& !validateIn(magentoPedidoId))
			{
				errorMessages.add(new ValidationError("401", "El número de cuenta es obligatorio"));
			}

		if (validateIn(FechaFrom)) {
			// Verifica que la FechaFrom venga en formato yyyy-MM-dd

			if (!validateDate(FechaFrom)) {
				errorMessages.add(new ValidationError("404", "Fecha NO valida, debe ser del formato yyyy-MM-dd"));
			}

			// dateTo is checked only when dateFrom is present, so a dateTo sent alone is neither
			// validated nor compared.
			if (validateIn(FechaTo)) {

				if (!validateDate(FechaTo)) {
					errorMessages.add(new ValidationError("404", "Fecha NO valida, debe ser del formato yyyy-MM-dd"));

				}
				else { //Valido que FechaTo no sea menor a FechaFrom.
					// Compares the parsed dates, so "2024-9-01" comes before "2024-10-01". FechaFrom
					// is checked again so that an invalid start date yields only the 404 error and
					// not also a 403.
					SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
					if (validateDate(FechaFrom) && formatoFecha.parse(FechaFrom).after(formatoFecha.parse(FechaTo))) {
						errorMessages.add(new ValidationError("403", "La fecha hasta no debe ser anterior a la fecha desde"));
					} 
				}

			}
		}

		// Si hace la busqueda por accountNumber, se deberá exigir la FechaFrom. (La
		// FechaTo no es obligatoria)
		if (validateIn(accountNumber) 
		&& !validateIn(magentoPedidoId) 
		&& !validateIn(ordenCompra) 
		&& !validateIn(emailsVendedores)
		&&	!validateIn(FechaFrom)) {

			errorMessages.add(new ValidationError("402", "Fecha desde debe ser obligatoria"));
		}


//Controla que exista algún error. 
		if (errorMessages.size()>0) {
			
			// The error list travels in this property, since the exception is built without
			// arguments; error handling later in the route reads it from here.
			exchange.setProperty("ERROR_MESSAGES", errorMessages);
			throw new ValidationBusinessException();
		}
	}


//Valida que exista dato y distinto de null. 
	public static boolean validateIn(String value) {

		// Whitespace counts as present: " " returns true.
		if (value != null && !value.isEmpty()) {
			return true;
		} else {
			return false;
		}

	}




//Valida que la fecha ingrese con el formato correcto. 
	public static boolean validateDate(String fecha) {
		try {
			SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
			// Strict parsing rejects out-of-range fields such as month 13 or 2024-02-30 instead of
			// rolling them into a later date. In this class every call is preceded by validateIn,
			// so null never reaches parse.
			formatoFecha.setLenient(false);
			formatoFecha.parse(fecha);
		} catch (ParseException e) {
			return false;
		}
		return true;
	}

	/**
	 * Takes the Magento order id and origin from exchange properties set earlier in the route, not
	 * from headers.
	 */
	public void prepareFindDetailOrderMagentoParameters(Exchange exchange) {
		copyHeadersAndBody(exchange);

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("magentoPedidoId", exchange.getProperty("MAGENTO_PEDIDO_ID"));

		params.put("origin", exchange.getProperty("ORIGIN"));

		exchange.getOut().setBody(params);

	}

	public void prepareFindDetailOrderEBSParameters(Exchange exchange) {
		copyHeadersAndBody(exchange);

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("ebsPedidoId", exchange.getProperty("EBS_PEDIDO_ID"));

		params.put("tipoPedidoEbs", exchange.getProperty("TIPO_PEDIDO_EBS"));

		exchange.getOut().setBody(params);

	}

	

	/**
	 * Builds the same two keys as prepareFindDetailOrderEBSParameters, but reads them from the
	 * request headers.
	 */
	public void prepareGetDetailOrderEbsParameters(Exchange exchange) {
		copyHeadersAndBody(exchange);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("ebsPedidoId", exchange.getIn().getHeader("ebsPedidoId", String.class));
		params.put("tipoPedidoEbs", exchange.getIn().getHeader("tipoPedidoEbs", String.class));

		exchange.getOut().setBody(params);

	}

	/**
	 * Only passes the message through unchanged.
	 */
	public void logOut(Exchange exchange) {
		copyHeadersAndBody(exchange);

	}
	
	/**
	 * Replaces the body with a one-entry map holding the accountNumber exchange property.
	 */
	public void logOut2(Exchange exchange) {
		copyHeadersAndBody(exchange);

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("accountNumber", exchange.getProperty("accountNumber",String.class));

		exchange.getOut().setBody(params);

	}

	/**
	 * Wraps the query result list from the body, which may be null, in an OrderResponse.
	 */
	public void processResponse(Exchange exchange) {
		copyHeadersAndBody(exchange);

		OrderResponse orderResponse = new OrderResponse();

		@SuppressWarnings("unchecked")
		List<Order> orderList = (List<Order>) exchange.getIn().getBody(List.class);
		
		orderResponse.setOrderList(orderList);

		exchange.getOut().setBody(orderResponse);
	}

	/**
	 * Merges the Magento detail rows in the body with the EBS rows stored in
	 * RESULTADO_DETALLE_PEDIDOS_EBS. Both lists must be non-null. The body list itself is
	 * extended, with the EBS rows placed after the Magento ones.
	 */
	public void processOrderDetailResponse(Exchange exchange) {

		copyHeadersAndBody(exchange);

		OrderDetailResponse orderDetailResponse = new OrderDetailResponse();

		@SuppressWarnings("unchecked")
		List<OrderDetail> orderDetailList = (List<OrderDetail>) exchange.getIn().getBody(List.class);

		@SuppressWarnings("unchecked")		
		List<OrderDetail> orderDetailListEbs = (List<OrderDetail>) exchange.getProperty("RESULTADO_DETALLE_PEDIDOS_EBS");

		orderDetailList.addAll(orderDetailListEbs);
		
		orderDetailResponse.setDetailOrderList(orderDetailList);

		exchange.getOut().setBody(orderDetailResponse);
	}

	public void prepareFindApproversMagentoParameters(Exchange exchange) {

		copyHeadersAndBody(exchange);

		// The body must be a single OrderDetail; its itemId becomes the only parameter of the
		// approver query.
		OrderDetail orderDetail = exchange.getIn().getBody(OrderDetail.class);
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("itemId", orderDetail.getItemId());
		exchange.getOut().setBody(params);
    }
	
	/**
	 * Follows the same error pattern as processOrderValidate, adding 405 when magentoPedidoId is
	 * missing.
	 */
	public void processDetailMegentoValidate(Exchange exchange) {
		
		copyHeadersAndBody(exchange);
		
		List<ValidationError> errorMessages=new ArrayList<ValidationError>();

		String magentoPedidoId = exchange.getIn().getHeader("magentoPedidoId", String.class);

		if (!validateIn(magentoPedidoId))
		{
			errorMessages.add(new ValidationError("405", "El número de pedido de Magento es obligatorio."));
		}

//Controla que exista algún error. 
		if (errorMessages.size()>0) {
			
			exchange.setProperty("ERROR_MESSAGES", errorMessages);
			throw new ValidationBusinessException();
		}

	}

	public void processDetailEbsPedidoIdValidate(Exchange exchange) {
		
		copyHeadersAndBody(exchange);
		
		List<ValidationError> errorMessages=new ArrayList<ValidationError>();
		
		String ebsPedidoId = exchange.getIn().getHeader("ebsPedidoId", String.class);
		String tipoPedidoEbs = exchange.getIn().getHeader("tipoPedidoEbs", String.class);

		// Both checks run, so a request missing both fields reports 405 and 406 together.
		if (!validateIn(ebsPedidoId))
		{
			errorMessages.add(new ValidationError("405", "El número de pedido de EBS es obligatorio."));
		}
		if (!validateIn(tipoPedidoEbs))
		{
			errorMessages.add(new ValidationError("406", "El tipo de pedido EBS es obligatorio"));
		}

//Controla que exista algún error. 
		if (errorMessages.size()>0) {
			
			exchange.setProperty("ERROR_MESSAGES", errorMessages);
			throw new ValidationBusinessException();
		}

	}

	/**
	 * Builds the input map for the detail lookup by Magento number, prefixing the header with
	 * MAG_, so 1234 becomes MAG_1234. The other inputs stay null and Pox_Xx_Om_Pedidos_Rec starts
	 * as an empty list.
	 */
	public void prepareGetDetallePedidos(Exchange exchange) {		
		
    	Map<String,Object> bodyMap = new HashMap<String, Object>();
    	String magentoId = "MAG_" + exchange.getIn().getHeader("magentoPedidoId");
    	
    	bodyMap.put("Pev_Order_Type", null);
    	bodyMap.put("Pen_Order_Number", null);
    	bodyMap.put("Pev_Magento_Order_Number", magentoId);
    	bodyMap.put("Pen_Id_Pedido", null);
    	bodyMap.put("Pox_Xx_Om_Pedidos_Rec", new ArrayList<Map<String,Object>>());
    	bodyMap.put("Pox_Return_Status", null);
    	bodyMap.put("Pox_Status_Message", null);
    	exchange.getOut().setBody(bodyMap);
    	// copyHeadersAndBody is not called in this method, so headers are copied here explicitly.
    	exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}

	public void prepareGetDetallePedidosEBS(Exchange exchange) {
    	
    	copyHeadersAndBody(exchange);
	    
	    Map<String,Object> bodyMap = new HashMap<String, Object>();
	    
	    // Camel converts the header to Long. Unlike prepareGetDetallePedidos, this lookup keys on
	    // the EBS order number and type, and leaves the Magento number null.
	    Long ebsPedidoId = exchange.getIn().getHeader("ebsPedidoId", Long.class);
		String tipoPedidoEbs = (String) exchange.getIn().getHeader("tipoPedidoEbs");
		
	    bodyMap.put("Pev_Order_Type", tipoPedidoEbs);
	    bodyMap.put("Pen_Order_Number", ebsPedidoId);
	    bodyMap.put("Pev_Magento_Order_Number", null);
	    bodyMap.put("Pen_Id_Pedido", null);
	    bodyMap.put("Pox_Xx_Om_Pedidos_Rec", new ArrayList<Map<String,Object>>());
	    bodyMap.put("Pox_Return_Status", null);
	    bodyMap.put("Pox_Status_Message", null);
	    exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	   	
	}
	
	public void processResultGetDetallePedidoEBS(Exchange exchange) {
		
    	List<OrderDetailEBS> orderDetailEBS = (List<OrderDetailEBS>) exchange.getIn().getBody(List.class);
    	if (orderDetailEBS != null) {
    		System.out.println("test");
    	}
   	}
	
	public void processErrorResultGetDetallePedidoEBS(Exchange exchange) {
	   
		// Only the exact status ERROR raises a BusinessException carrying the status message; any
		// other or absent status lets the route continue.
		String returnStatus = (String) exchange.getIn().getHeader("Pox_Return_Status");	   	
		String statusMessage = (String) exchange.getIn().getHeader("Pox_Status_Message");

		if (returnStatus != null && returnStatus.equals("ERROR")) {
			throw new BusinessException(statusMessage);
	   	}
   	}

	/**
	 * The three item methods change the ORDER_DETAIL property object in place. Only approval sets
	 * the approved flag, so rejectOrderItem and pendingOrderItem leave that flag as it was.
	 */
	public void approveOrderItem(Exchange exchange) {
		
		copyHeadersAndBody(exchange);
		
		OrderDetail orderDetail = (OrderDetail) exchange.getProperty("ORDER_DETAIL");
		
		orderDetail.setEstado("Aprobado");
		orderDetail.setApproved(true);

    }

	public void rejectOrderItem(Exchange exchange) {
		
		copyHeadersAndBody(exchange);
		
		OrderDetail orderDetail = (OrderDetail) exchange.getProperty("ORDER_DETAIL");
		
		orderDetail.setEstado("Rechazado");
	}

	public void pendingOrderItem(Exchange exchange) {
		
		copyHeadersAndBody(exchange);
		
		OrderDetail orderDetail = (OrderDetail) exchange.getProperty("ORDER_DETAIL");
		
		orderDetail.setEstado("Pendiente de Aprobación");
	}

	/**
	 * Turns the exchange into a request-reply getCustomerList call with arguments in the order
	 * profile, email, ORGANIZATION_NAME. Setting CamelCxfRsUsingHttpAPI to false makes Camel's
	 * CXF-RS producer invoke the proxy operation named in operationName instead of building a raw
	 * HTTP request.
	 */
	public void prepareCustomersRequest(Exchange exchange) {

		exchange.setPattern(ExchangePattern.InOut);
		exchange.getIn().setHeader("operationName", "getCustomerList");
		exchange.getIn().setHeader("CamelCxfRsUsingHttpAPI", Boolean.FALSE);

		MessageContentsList req = new MessageContentsList();
		req.add(exchange.getIn().getHeader("miSyradexUserProfile"));
		req.add(exchange.getIn().getHeader("miSyradexUserEmail"));
		req.add(ORGANIZATION_NAME);
		
		exchange.getIn().setBody(req);

	}

	/**
	 * After the customer lookup, an empty accountNumber header is filled with the customers'
	 * account numbers joined by commas, so customers 100 and 200 give "100,200", the form
	 * separaString splits. A header that is already set is kept. The body is then restored from
	 * the GetOrders_ORIGINAL property.
	 */
	public void prepareFindCustomersStatusParameters(Exchange exchange) {

		copyHeadersAndBody(exchange);

		HashMap<String, Object> params = new HashMap<String, Object>();
		
		// The body must be a CustomerListResponse; a null customer list leaves the header
		// unchanged.
		CustomerListResponse customersResponse = exchange.getIn().getBody(CustomerListResponse.class);
		List<CustomerHeader> customerList = customersResponse.getCustomerHeaderList();
		String accountNumberList = exchange.getIn().getHeader("accountNumber", String.class);

		if (!validateIn(accountNumberList) && customerList != null) {
			for (CustomerHeader customer : customerList) {				
				// The first customer starts the string and each later one is appended after a
				// comma.
				if (!validateIn(accountNumberList)) {
					accountNumberList = customer.getAccountNumber();
				} else {
					accountNumberList = accountNumberList + "," + customer.getAccountNumber();
				}
			}
		}
		
		exchange.getOut().setBody(exchange.getProperty("GetOrders_ORIGINAL"));
		exchange.getOut().setHeader("accountNumber", accountNumberList);

	}

}
