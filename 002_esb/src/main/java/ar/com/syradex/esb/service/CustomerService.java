/*
 * Camel bean methods that reshape an exchange into, or out of, stored procedure parameter maps.
 * Most prepare methods read headers or the body and build a HashMap keyed by procedure parameter
 * name, with empty lists or nulls standing for output parameters. They set the map as the out body
 * and copy the inbound headers, since the out message does not carry them over. The customer read
 * chains: prepareGetCustomerQueryParameters, then prepareGetTaxInfoParameters stores the customer
 * result in header "customerResult", then createEBSCustomerInfo merges that header with the tax
 * result body.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.CreditInfo;
import ar.com.syradex.esb.model.CreditInfoRequest;
import ar.com.syradex.esb.model.ebs.EBSAddress;
import ar.com.syradex.esb.model.ebs.EBSContact;
import ar.com.syradex.esb.model.ebs.EBSCreditRequest;
import ar.com.syradex.esb.model.ebs.EBSCustomer;
import ar.com.syradex.esb.model.ebs.EBSCustomerInfo;
import ar.com.syradex.esb.model.ebs.EBSTaxRecord;
import ar.com.syradex.esb.utils.MagentoEbsMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;

public class CustomerService {
	
	@BeanInject("magentoEbsMapper")
	MagentoEbsMapper magentoEbsMapper;
	
	/**
	 * Builds the stored procedure parameter map for the customer query from the inbound headers
	 * @param exchange
	 */
	public void prepareGetCustomerQueryParameters(Exchange exchange) {
		
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		// True looks the customer up by numeric account id and adds output lists for addresses and
		// contacts; false passes the account number header unchanged.
		boolean getDetails = exchange.getIn().getHeader("details", boolean.class);
		
		if (getDetails) {
			// The header must be a decimal string, e.g. "1234" becomes 1234; anything else throws
			// NumberFormatException.
			BigDecimal accountNumberBigDecimal = new BigDecimal(exchange.getIn().getHeader("accountNumber", String.class));
			bodyMap.put("p_cust_account_id", accountNumberBigDecimal);
			bodyMap.put("p_site_rec_aux_tab", new ArrayList<EBSAddress>());
			bodyMap.put("p_contact_rec", new ArrayList<EBSContact>());

		} else {
			bodyMap.put("p_account_number", exchange.getIn().getHeader("accountNumber"));
		}
		
		// An empty EBSCustomer and null outputs are slots for the procedure to fill.
		bodyMap.put("p_customer_rec", new EBSCustomer());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_count", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setBody(bodyMap);
		// Headers are copied after the body is set, so later steps still see "accountNumber" and
		// the rest.
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}
	
	/**
	 * Builds the stored procedure parameter map for the customer list query from the inbound headers
	 * @param exchange
	 */
	public void prepareGetCustomerListQueryParameters(Exchange exchange) {
	
		Map<String, Object> bodyMap = new HashMap<String, Object>();
				
		// Headers are passed without conversion; absent ones become null parameters.
		bodyMap.put("p_perfil_email", exchange.getIn().getHeader("perfilEmail"));
		bodyMap.put("p_email_address_perfil", exchange.getIn().getHeader("emailAddressPerfil"));		
		bodyMap.put("p_account_number", exchange.getIn().getHeader("accountNumber"));
		bodyMap.put("p_document_type", exchange.getIn().getHeader("documentType"));
		bodyMap.put("p_jgzz_fiscal_code", exchange.getIn().getHeader("jgzzFiscalCode"));
		bodyMap.put("p_organization_name", exchange.getIn().getHeader("organizationName"));
		bodyMap.put("p_nro_pagina", exchange.getIn().getHeader("nroPagina"));
		bodyMap.put("p_cant_regxpag", exchange.getIn().getHeader("cantRegxpag"));
		
		bodyMap.put("p_customer_cab_tb", new ArrayList<EBSCustomerInfo>());
		bodyMap.put("x_errmsg", null);
	
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}
	
	public void prepareGetCuentaPorCuitParameters(Exchange exchange) {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
				
		bodyMap.put("p_jgzz_fiscal_code", exchange.getIn().getHeader("nroCuit"));
		bodyMap.put("p_account_rect", new ArrayList<Object>());
		bodyMap.put("x_errmsg", null);
	
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}
	
	@SuppressWarnings("unchecked")
	public EBSCustomerInfo createEBSCustomerInfo(Exchange exchange) {
		// Needs the earlier prepareGetTaxInfoParameters step. "customerResult" holds the customer
		// query result (addresses and contacts exist only in details mode), and the body holds the
		// tax query result.
		Map<String, Object> customerResult = exchange.getIn().getHeader("customerResult", Map.class);
		Map<String, Object> bodyMap = exchange.getIn().getBody(Map.class);
		
		EBSCustomerInfo info = new EBSCustomerInfo();
		info.setHeader((EBSCustomer)customerResult.get("p_customer_rec"));
		info.setAddresses((List<EBSAddress>)customerResult.get("p_site_rec_aux_tab"));
		info.setContacts((List<EBSContact>)customerResult.get("p_contact_rec"));
		
		info.setTaxes((List<EBSTaxRecord>)bodyMap.get("x_tax_cus_cls_out_tab"));
		return info;
	}
	
	
	public void prepareGetTaxInfoParameters(Exchange exchange) {
		@SuppressWarnings("unchecked")
		Map<String, Object> exchangeMap = exchange.getIn().getBody(Map.class);
		// The body must be the customer query result map; its customer supplies the account number
		// for the tax query.
		EBSCustomer customer = (EBSCustomer)exchangeMap.get("p_customer_rec");
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		bodyMap.put("p_account_number", customer.getAccount_number());
		bodyMap.put("x_tax_cus_cls_out_tab", new ArrayList<EBSTaxRecord>());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		// This header is set after setHeaders, which replaces the whole header map, so swapping
		// the two lines would lose it.
		exchange.getOut().setHeader("customerResult", exchangeMap);
		exchange.getOut().setBody(bodyMap);
	}
	
	
	@SuppressWarnings("unchecked")
	public void prepareCreateTaxesParameters(Exchange exchange) {
		
		// Reads the "taxInfo" and "accountNumber" headers. Here x_tax_cus_cls_out_tab carries the
		// tax records as input instead of an empty output list.
		List<EBSTaxRecord> taxes = exchange.getIn().getHeader("taxInfo", List.class);
		String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
		
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		bodyMap.put("p_account_number", accountNumber);
		bodyMap.put("x_tax_cus_cls_out_tab",taxes);
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		exchange.getOut().setBody(bodyMap);
	}
	
	public void prepareGetCreditLimitQueryParameters(Exchange exchange) {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
		String nroCuit = exchange.getIn().getHeader("nroCuit", String.class);
		String currencyCode = exchange.getIn().getHeader("currencyCode", String.class);
		
		// nroCuit must be numeric, e.g. "20123456789"; a missing or non-numeric value throws.
		BigDecimal nroCuitBigDecimal = new BigDecimal(nroCuit);
		bodyMap.put("p_cuit_num", nroCuitBigDecimal);
		bodyMap.put("p_account_number", accountNumber);
		bodyMap.put("p_curr_code", currencyCode);
		
		bodyMap.put("x_credit_limit_out_tab", new ArrayList<Object>());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());		
	}
	
	public void prepareGetCreditLimitQueryParameters2(Exchange exchange) {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
		String nroCuit = exchange.getIn().getHeader("nroCuit", String.class);
		String currencyCode = exchange.getIn().getHeader("currencyCode", String.class);
		
		BigDecimal nroCuitBigDecimal = new BigDecimal(nroCuit);
		bodyMap.put("p_cuit_num", nroCuitBigDecimal);
		bodyMap.put("p_account_number", accountNumber);
		bodyMap.put("p_curr_code", currencyCode);
		// The only difference from prepareGetCreditLimitQueryParameters is this extra "Y" flag.
		bodyMap.put("p_devuelve_saldo", "Y");
		
		bodyMap.put("x_credit_limit_out_tab", new ArrayList<Object>());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());		
	}
	
	/**
	 * Wraps the credit limit list of the body in a CreditInfoRequest for Dozer mapping
	 * @param exchange
	 * @return the wrapping request
	 */
	public CreditInfoRequest createDumbDozerNeededObject(Exchange exchange) {
		@SuppressWarnings("unchecked")
		List<CreditInfo> creditLimits = exchange.getIn().getBody(List.class);
		CreditInfoRequest request = new CreditInfoRequest();
		request.setInfo(creditLimits);
		return request;
	}
	
	public void prepareCreateCreditLimitQueryParameters(Exchange exchange) {
		EBSCreditRequest request = exchange.getIn().getBody(EBSCreditRequest.class);
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		// The info of the EBSCreditRequest body is passed as the credit limit table.
		bodyMap.put("p_credit_limit_cus_tab",request.getInfo());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}
			
	public void prepareNextAddressRefParameters(Exchange exchange) {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
		bodyMap.put("p_account_number", accountNumber);
		// p_next_location is an output slot for the procedure.
		bodyMap.put("p_next_location", null);
		bodyMap.put("x_errmsg", null);
	
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());		
	}
	
	/**
	 * Replaces the body with an empty map while keeping the headers.
	 */
	public void exceptionExchange(Exchange exchange) {
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		exchange.getOut().setBody(bodyMap);
	}
	
	/**
	 * Expects a EBSCustomerInfo in header "customerInfo"
	 * @param exchange
	 */
	public void prepareCreateAgentRelationParameters(Exchange exchange) {
		EBSCustomerInfo info = exchange.getIn().getHeader("customerInfo", EBSCustomerInfo.class);
		Map<String, Object> bodyMap = new HashMap<String, Object>();
		
		// Relation type "1" links the account (entity 1) to the agent (entity 2), whose code comes
		// from magentoEbsMapper for the agent description.
		bodyMap.put("P_TIPO_RELACION", "1");
		bodyMap.put("P_ENTIDAD_1", info.getHeader().getAccount_number());
		bodyMap.put("P_ENTIDAD_1_DESCRIPTION", info.getHeader().getAccount_name());
		bodyMap.put("P_ENTIDAD_2", magentoEbsMapper.getEBSAgentCodeForEmail(info.getAgentDescription()));
		bodyMap.put("P_ENTIDAD_2_DESCRIPTION", info.getAgentDescription());
		bodyMap.put("x_return_status", null);
		bodyMap.put("x_msg_data", null);
		
		exchange.getOut().setBody(bodyMap);
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
	}
		
	/**
	 * Unlike the prepare methods, this passes the body through unchanged.
	 */
	private void copyHeadersAndBody(Exchange exchange) {
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		exchange.getOut().setBody(exchange.getIn().getBody());
	}
	
	/**
	 * Copy all headers and the message body from the inbound model exchange to the outbound model
	 * @param exchange
	 */
	public void logOut(Exchange exchange) {		
		copyHeadersAndBody(exchange);
	}
	
	/**
	 * Prints "logSalida" to standard output
	 * @param exchange
	 */
	public void logSalida(Exchange exchange) {
		// Writes only to standard output; the out message is left untouched.
		System.out.println("logSalida");
	}
}
