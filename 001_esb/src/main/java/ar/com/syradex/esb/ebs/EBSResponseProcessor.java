/*
 * Converts an EBS invoice query result into an HTTP reply. Success is detected by whether the
 * inbound body converts to a List of Invoice, which yields 200 with that list. Otherwise the body
 * is read as a Map and its x_msg_data text decides the status: a "No se encontro" prefix becomes
 * 404 with an empty ok envelope, and anything else becomes 400 with an EBS_ERROR entry.
 */
package ar.com.syradex.esb.ebs;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.model.Invoice;

import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBSResponseProcessor implements Processor {

    private static final Logger LOG = LoggerFactory.getLogger(EBSResponseProcessor.class);

    @SuppressWarnings("unchecked")
    @Override
    public void process(Exchange exchange) throws Exception {

        // Camel's getBody returns null when the body cannot be converted to a List, and that null
        // selects the error branch.
        List<Invoice> invoices = (List<Invoice>) exchange.getIn().getBody(List.class);
        String currentOperation = exchange.getProperty("currentOperation", String.class);

        // An empty list still counts as success here, giving 200, unlike
        // EBSGastoResponseProcessor, which answers 404.
        if (invoices != null) {
            exchange.getOut().setBody(StandardResponse.ok(currentOperation, invoices));

            exchange.getOut().setHeader("Content-Type", "application/json");
            exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 200);
        } else {
            Map<String, Object> ebsResponse = (Map<String, Object>) exchange.getIn().getBody(Map.class);
            String msgData = (String) ebsResponse.get("x_msg_data");
            LOG.info("EBS Error response: {}", msgData);

            exchange.getOut().setHeader("Content-Type", "application/json");
            // The check is a case-sensitive prefix match, so only messages beginning exactly with
            // this text map to 404.
            if (msgData.startsWith("No se encontro")) {
                exchange.getOut().setBody(StandardResponse.ok(currentOperation));
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 404);
            } else {
                StandardResponse response = StandardResponse.error(currentOperation);
                response.registerError("EBS_ERROR", msgData);
                exchange.getOut().setBody(response);
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 400);
            }
        }
    }
}
