/*
 * Camel processor methods that carry one invoice line dispute through an approval-chain lookup:
 * loading order items into a map by SKU, computing the markup values, building the parameter map
 * for the approval-structure call, and turning its results into status parameters and response
 * entries. Steps share state only through exchange headers, above all
 * MINEWSAN_CLAIM_DISPUTE_RESPONSE, a mutable list that prepareResponseForMiSyradex creates and
 * that the three result handlers append to in place. That method must therefore run before any
 * result handler. Most methods first copy the in headers and body to the out message, so later
 * steps keep the context headers.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.Approver;
import ar.com.syradex.esb.model.DisputeStatusUpdate;
import ar.com.syradex.esb.model.InvoiceClaim;
import ar.com.syradex.esb.model.InvoiceDisputesApprovalResult;
import ar.com.syradex.esb.model.InvoiceDisputesHistoric;
import ar.com.syradex.esb.model.InvoiceLineDispute;
import ar.com.syradex.esb.model.OrderItem;
import ar.com.syradex.esb.model.ebs.EBSEstructuraAprobacion;
import ar.com.syradex.esb.model.minewsan.InvoiceClaimApprover;
import ar.com.syradex.esb.model.minewsan.InvoiceClaimDisputeResponse;
import ar.com.syradex.esb.utils.EbsPortalUserMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;

public class WorkFlowApprovalService {

	/**
	 * Injected by Camel under the bean name approverMapper; used only by calculateMarkupTope to
	 * turn an order item's agent id into an agent code.
	 */
	@BeanInject(value="approverMapper")
	private EbsPortalUserMapper approverMapper;
	
	/**
	 * Setting the out message replaces what the next step sees, so headers not copied here would
	 * be lost downstream; callers then overwrite only what they change.
	 */
	private void copyHeadersAndBody(Exchange e){
		e.getOut().setHeaders(e.getIn().getHeaders());
		e.getOut().setBody(e.getIn().getBody());
	}
	
	/**
	 * Writes four headers that prepareGetApprovalParameters later reads back as its markup and
	 * agent parameters.
	 */
	public void calculateMarkupTope(Exchange e){
		copyHeadersAndBody(e);
		Map<String, OrderItem> mapOrderItems = e.getIn().getHeader("MAP_ORDER_ITEMS",Map.class);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getBody(InvoiceLineDispute.class);
		// Stays 0 when no INVOICE_DISPUTES_HISTORIC header is present, so the historic term then
		// adds nothing to the divisor below.
		double historicPrice = 0;
		InvoiceDisputesHistoric invoiceDisputesHistoric = 
		        e.getIn().getHeader("INVOICE_DISPUTES_HISTORIC",InvoiceDisputesHistoric.class);
		if(invoiceDisputesHistoric != null){
			historicPrice = 
			        invoiceDisputesHistoric.getHistoricClaimQuantity()/invoiceDisputesHistoric.getHistoricClaimLine();
		}
		// Fallback values 2, 1 and 3, with a null agent code, are sent on whenever no order-item
		// map header is present.
		double markupTope = 2;
		double markupTop = 1;
		double markupCliente = 3;
		String agentCode = null;
		if(mapOrderItems != null){
			OrderItem orderItem = mapOrderItems.get(invoiceLineDispute.getSku());
			// Divides the item's pvp by the invoiced quantity per line, minus the claimed quantity
			// per claim line, plus the historic price. Example: pvp 100, 20 invoiced over 2 lines
			// gives 10, 10 claimed over 2 lines gives 5, historic 0, so 100 / (10 - 5 + 0) = 20.
			markupTope = orderItem.getPvp()/	
					(invoiceLineDispute.getQuantityInvoiced().longValue()/invoiceLineDispute.getTotalLine() - 
							invoiceLineDispute.getClaimQuantity().longValue()/invoiceLineDispute.getTotalClaimLine() + historicPrice);
			markupTop = orderItem.getMarkupTop();
			markupCliente = orderItem.getMarkupClient();
			agentCode = approverMapper.getCodeForEmail(orderItem.getAgentId());
		}
		e.getOut().setHeader("MARKUPTOPE_TOP", new Double(markupTop));
		e.getOut().setHeader("MARKUPTOPE", new Double(markupTope));
		e.getOut().setHeader("MARKUP_CLIENTE", new Double(markupCliente));
		e.getOut().setHeader("AGENT_CODE", agentCode);
	}
	
	
	/**
	 * Builds the parameter map for one approver row with status WAITING. No headers are copied to
	 * the out message, so only this map is carried forward. Needs the APPROVER and DISPUTE_UPDATE
	 * headers to be set.
	 */
	public void processApprover(Exchange e){
		String approverEmail = e.getIn().getHeader("CamelMyBatisResult",String.class);
		Approver approver =  e.getIn().getHeader("APPROVER",Approver.class);
		DisputeStatusUpdate disputeUpdate = e.getIn().getHeader("DISPUTE_UPDATE",DisputeStatusUpdate.class);
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("claimId", disputeUpdate.getClaimId());
		parameters.put("disputeId", disputeUpdate.getDisputeId());
		parameters.put("approverEmail", approverEmail);
		parameters.put("approvalLevel",approver.getApprovalLevel());
		parameters.put("status",InvoiceDisputesApprovalResult.Status.WAITING);
		e.getOut().setBody(parameters);
	} 
	
	
 	/**
 	 * Turns one approval-structure entry in the body into a WAITING parameter map. For the
 	 * first-level entry it also records the approver in the shared response list.
 	 */
 	public void processApprovalWorkflowResult(Exchange e){
 		copyHeadersAndBody(e);
 		EBSEstructuraAprobacion ebsEstructuraAprobacion = e.getIn().getBody(EBSEstructuraAprobacion.class);
		InvoiceClaim invoiceClaim = e.getIn().getHeader("INVOICE_CLAIM",InvoiceClaim.class);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getHeader("INVOICE_LINE_DISPUTE",InvoiceLineDispute.class);
		String approverEmail = e.getIn().getHeader("AGENT_EMAIL", String.class);
		HashMap<String, Object> parameters = new HashMap<>();
		parameters.put("claimId", invoiceClaim.getClaimId());
		parameters.put("disputeId", invoiceLineDispute.getDisputeId());
		parameters.put("approverEmail", approverEmail);
		parameters.put("approvalLevel",ebsEstructuraAprobacion.getNivel_de_aprobacion());
		parameters.put("status",InvoiceDisputesApprovalResult.Status.WAITING);
		/*The first-level approver is added to the MiSyradex response list*/
 		if(BigDecimal.ONE.equals(ebsEstructuraAprobacion.getNivel_de_aprobacion())){
 			// The header holds the list created by prepareResponseForMiSyradex; adding to it
 			// updates that shared list, so the header needs no reset.
 			List<InvoiceClaimDisputeResponse> invoiceClaimDisputeResponseList = 
 					e.getIn().getHeader("MINEWSAN_CLAIM_DISPUTE_RESPONSE",ArrayList.class);
 			InvoiceClaimDisputeResponse invoiceClaimDisputeResponse = new InvoiceClaimDisputeResponse();
 			invoiceClaimDisputeResponse.setClaimId(invoiceClaim.getClaimId());
 			invoiceClaimDisputeResponse.setDisputeType(invoiceLineDispute.getDisputeType());
 	 		invoiceClaimDisputeResponse.setDisputeId(invoiceLineDispute.getDisputeId());
 			invoiceClaimDisputeResponse.setDescription("Aprobador");
 			invoiceClaimDisputeResponse.setStatus(DisputeStatusUpdate.StatusEnum.OK);
 			InvoiceClaimApprover approver = new InvoiceClaimApprover();
 			// The level is written as the literal 1, which the enclosing check guarantees equals
 			// the entry's level.
 			approver.setApprovalLevel(new Integer(1));
 			approver.setMail(approverEmail);
 			invoiceClaimDisputeResponse.addApprover(approver);
 			invoiceClaimDisputeResponseList.add(invoiceClaimDisputeResponse);
 		}
 		// The out body becomes the parameter map while the headers, including the updated list,
 		// stay as copied.
 		e.getOut().setBody(parameters);
 	} 
	
	/**
	 * Handles an approval call that reported an error: the body is the map sent by
	 * prepareGetApprovalParameters, whose x_msg_data entry supplies the error text.
	 */
	public void processApprovalWorkflowErrorResult(Exchange e){
		copyHeadersAndBody(e);
		Map response = e.getIn().getBody(Map.class);
		InvoiceClaim invoiceClaim = e.getIn().getHeader("INVOICE_CLAIM",InvoiceClaim.class);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getHeader("INVOICE_LINE_DISPUTE",InvoiceLineDispute.class);
		// Only claim and dispute ids go into this map, unlike the success path, which also sets
		// approver, level and status.
		HashMap<String, Object> parameters = new HashMap<>();
 		parameters.put("claimId", invoiceClaim.getClaimId());
 		parameters.put("disputeId", invoiceLineDispute.getDisputeId());
 		List<InvoiceClaimDisputeResponse> invoiceClaimDisputeResponseList = 
 					e.getIn().getHeader("MINEWSAN_CLAIM_DISPUTE_RESPONSE",ArrayList.class);
 		InvoiceClaimDisputeResponse invoiceClaimDisputeResponse = new InvoiceClaimDisputeResponse();
 		invoiceClaimDisputeResponse.setClaimId(invoiceClaim.getClaimId());
 		invoiceClaimDisputeResponse.setDisputeType(invoiceLineDispute.getDisputeType());
 	 	invoiceClaimDisputeResponse.setDisputeId(invoiceLineDispute.getDisputeId());
 		invoiceClaimDisputeResponse.setDescription((String)response.get("x_msg_data"));
 		invoiceClaimDisputeResponse.setStatus(DisputeStatusUpdate.StatusEnum.ERROR);
 		invoiceClaimDisputeResponseList.add(invoiceClaimDisputeResponse);
 		e.getOut().setBody(parameters);
	}
	
	/**
	 * Runs when the approval lookup threw: records an ERROR entry in the shared list and leaves
	 * the copied body in place.
	 */
	public void processApprovalWorkflowExceptionResult(Exchange e){
		copyHeadersAndBody(e);
		Exception exception = e.getProperty(Exchange.EXCEPTION_CAUGHT,Exception.class);
		InvoiceClaim invoiceClaim = e.getIn().getHeader("INVOICE_CLAIM",InvoiceClaim.class);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getHeader("INVOICE_LINE_DISPUTE",InvoiceLineDispute.class);
 		List<InvoiceClaimDisputeResponse> invoiceClaimDisputeResponseList = 
 					e.getIn().getHeader("MINEWSAN_CLAIM_DISPUTE_RESPONSE",ArrayList.class);
 		InvoiceClaimDisputeResponse invoiceClaimDisputeResponse = new InvoiceClaimDisputeResponse();
 		invoiceClaimDisputeResponse.setClaimId(invoiceClaim.getClaimId());
 		invoiceClaimDisputeResponse.setDisputeType(invoiceLineDispute.getDisputeType());
 	 	invoiceClaimDisputeResponse.setDisputeId(invoiceLineDispute.getDisputeId());
 	 	// Uses the caught exception's message when Camel stored one in EXCEPTION_CAUGHT, otherwise
 	 	// a fixed Spanish fallback text.
 	 	invoiceClaimDisputeResponse.setDescription(exception != null?exception.getMessage():"Error inesperado al intentar obtener la cadena de aprobacion");
 	 	invoiceClaimDisputeResponse.setStatus(DisputeStatusUpdate.StatusEnum.ERROR);
 		invoiceClaimDisputeResponseList.add(invoiceClaimDisputeResponse);
	}
	
	public void evaluar(Exchange e){
		System.out.println("dewdewdew");
	}
	
	
	/**
	 * Turns the body list of order items into a map keyed by SKU, the key calculateMarkupTope
	 * looks up. With a repeated SKU, the later item replaces the earlier one.
	 */
	public void processToMapOrderItemsLoaded(Exchange e){
		copyHeadersAndBody(e);
		Map<String, OrderItem> mapOrderItems = new HashMap<>();
		List<OrderItem> orders = e.getIn().getBody(List.class);
		for(OrderItem order : orders){
			mapOrderItems.put(order.getSku(), order);
		}
		e.getOut().setBody(mapOrderItems);
	}

	/**
	 * Builds the named parameter map for the approval-structure call from the claim header, the
	 * dispute body and the headers set by calculateMarkupTope.
	 */
	public void prepareGetApprovalParameters(Exchange e) throws Exception {
		copyHeadersAndBody(e);
		InvoiceClaim invoiceClaim = e.getIn().getHeader("INVOICE_CLAIM",InvoiceClaim.class);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getBody(InvoiceLineDispute.class);
		String businessUnitCode = invoiceLineDispute.getBusinessUnitCode();
		String accountNumber = invoiceClaim.getAccountNumber();
		String lineCode = invoiceLineDispute.getLineCode();
		String brandCode = invoiceLineDispute.getBrandCode();
		String businessCode = invoiceLineDispute.getBusinessCode();
		String groupCode = invoiceLineDispute.getGroupCode();
		Double markupTop = e.getIn().getHeader("MARKUPTOPE_TOP", Double.class);
		// P_MKDIGITADO below receives the order item's markup top, and P_MKTOPE the markup
		// computed in calculateMarkupTope.
		Double markupTope = e.getIn().getHeader("MARKUPTOPE", Double.class);
		Double markupCliente = e.getIn().getHeader("MARKUP_CLIENTE", Double.class);
		String agentCode = e.getIn().getHeader("AGENT_CODE", String.class);
		int xMsgCount = 0;
		String xReturnStatus = null;
		String xMsgData = null;
		// Starts as an empty list under P_ESTRUCTURA_APRO; the x_ entries below start as null or
		// 0.
		List<EBSEstructuraAprobacion> pEstructuraApro = new ArrayList<>();
		Map<String, Object> bodyMap = new HashMap<>();
		bodyMap.put("P_ESTRUCTURA_APRO", pEstructuraApro);
		bodyMap.put("P_ACCOUNT_NUMER", accountNumber);
		bodyMap.put("P_AGENT_CODE", agentCode);
		// The structure name is fixed to VENTAS, and sector and subgroup are always sent as null.
		bodyMap.put("P_ESTRUCTURA_APROBACION", "VENTAS");
		bodyMap.put("P_SECTOR",null);
		bodyMap.put("P_UNIDAD_NEGOCIO", businessUnitCode);
		bodyMap.put("P_LINEA", lineCode);
		bodyMap.put("P_MARCA", brandCode);
		bodyMap.put("P_NEGOCIO", businessCode);
		bodyMap.put("P_GRUPO", groupCode);
		bodyMap.put("P_SUBGRUPO",null);
		bodyMap.put("P_MKCLIENTE", markupCliente);
		bodyMap.put("P_MKDIGITADO",markupTop);
		bodyMap.put("P_MKTOPE", markupTope);
		bodyMap.put("x_return_status",xReturnStatus);
		bodyMap.put("x_msg_count",xMsgCount);
		bodyMap.put("x_msg_data",xMsgData);
		e.getOut().setBody(bodyMap);
	}
	
	
	/**
	 * Prepares a REST call for one response entry: the operation name comes from the
	 * MINEWSAN_UPDATE_OPERATION exchange property. Only the two headers set here reach the out
	 * message.
	 */
	public void prepareMiSyradexUpdateRequest(Exchange e){
		ReclamosService.MiSyradexOperation miSyradexOperation = e.getProperty("MINEWSAN_UPDATE_OPERATION",ReclamosService.MiSyradexOperation.class);
		InvoiceClaimDisputeResponse invoiceClaimDisputeResponse = e.getIn().getBody(InvoiceClaimDisputeResponse.class);
		e.getOut().setHeader("operationName",miSyradexOperation.operationName);
		// Camel reads this header; false makes the CXF-RS producer use the proxy client API
		// instead of the plain HTTP API.
		e.getOut().setHeader("CamelCxfRsUsingHttpAPI",Boolean.FALSE);
		e.getOut().setBody(invoiceClaimDisputeResponse);
	}
	
	public void processResult(Exchange e){
	}
	
	/**
	 * Must run before the result handlers: it places the empty list they append to, and its
	 * reference is what later steps share.
	 */
	public void prepareResponseForMiSyradex(Exchange e){
		copyHeadersAndBody(e);
		ArrayList<InvoiceClaimDisputeResponse> invoiceClaimDisputeResponseList = new ArrayList<>();
		e.getOut().setHeader("MINEWSAN_CLAIM_DISPUTE_RESPONSE", invoiceClaimDisputeResponseList);
	}
	
	public void test(Exchange e){
		copyHeadersAndBody(e);
	}
	
	/**
	 * Builds lookup parameters for one order line: transaction, line and dispute ids come from the
	 * dispute body, while claimId comes from the incoming header of the same name.
	 */
	public void prepareFindDetailOrderMagentoParameters(Exchange e){
		copyHeadersAndBody(e);
		InvoiceLineDispute invoiceLineDispute = e.getIn().getBody(InvoiceLineDispute.class);
		HashMap<String, Object> params = new HashMap<>();
		params.put("trxId", invoiceLineDispute.getTrxId());
		params.put("lineId", invoiceLineDispute.getLineId());
		params.put("disputeId", invoiceLineDispute.getDisputeId());
		params.put("claimId",e.getIn().getHeader("claimId"));
		e.getOut().setBody(params);
	}
	
}
