/*
 * Camel processor that turns the inbound body into the HTTP reply, using the exchange's
 * operationName property as the operation label. A body that converts to Customer or CustomerInfo
 * is wrapped in StandardResponse.ok with status 200. Otherwise the body is read as a map, and its
 * x_msg_data text decides the status: a message starting with "No se encontro" gives 404 with the
 * text as the ok payload, and any other message gives 400 with the text registered as an error.
 */
package ar.com.syradex.esb.ebs;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.model.Customer;
import ar.com.syradex.esb.model.CustomerInfo;

import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBSResponseProcessor implements Processor {

	private static final Logger LOG = LoggerFactory
			.getLogger(EBSResponseProcessor.class);

	@Override
	public void process(Exchange exchange) throws Exception {
		final Customer customer = exchange.getIn().getBody(Customer.class);
		final String operationName = exchange.getProperty("operationName", String.class);
		if( customer != null ) {
			exchange.getOut().setBody( StandardResponse.ok(operationName, customer) );
			exchange.getOut().setHeader("Content-Type", "application/json");
		    exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 200);
		} else {
			// Tried only when the body does not convert to Customer; setPrimaryContact runs before
			// the info is wrapped.
			final CustomerInfo info = exchange.getIn().getBody(CustomerInfo.class);
			if( info != null ) {
				info.setPrimaryContact();
				exchange.getOut().setBody(StandardResponse.ok(operationName, info));
				exchange.getOut().setHeader("Content-Type", "application/json");
			    exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 200);
			} else {
				@SuppressWarnings("unchecked")
				final Map<String,Object> ebsResponse = exchange.getIn().getBody(Map.class);
				final String msgData = (String) ebsResponse.get("x_msg_data");

				LOG.info("EBS Error response: {}", msgData);
				
				exchange.getOut().setHeader("Content-Type", "application/json");
				// A "not found" message from EBS is kept as a normal payload and distinguished
				// from other errors only by the 404 code.
				if( msgData.startsWith("No se encontro") ) {
					exchange.getOut().setBody( StandardResponse.ok(operationName,msgData) );
					exchange.getOut().setHeader( Exchange.HTTP_RESPONSE_CODE, 404 );
				} else {
					final StandardResponse response = StandardResponse.error(operationName);
					response.registerError("ERROR", msgData);
					exchange.getOut().setBody( response );
					exchange.getOut().setHeader( Exchange.HTTP_RESPONSE_CODE, 400 );
				}
			}
		}
	}
}
