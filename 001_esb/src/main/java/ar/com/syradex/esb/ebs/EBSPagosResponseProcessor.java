/*
 * Builds the HTTP reply for a payment-application call from the exchange property "Status" and the
 * inbound AplicacionPago body. There are three outcomes: "OK" echoes the payment back with 200;
 * any other non-null status yields 400, carrying the MSJ_Status property as an EBS_ERROR; a null
 * status yields 500, carrying the caught exception as text.
 */
package ar.com.syradex.esb.ebs;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.model.AplicacionPago;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBSPagosResponseProcessor implements Processor {

    private static final Logger LOG = LoggerFactory.getLogger(EBSPagosResponseProcessor.class);

    @Override
    public void process(Exchange exchange) throws Exception {

        // The body is read before branching, but only the success branch uses it.
        AplicacionPago aplicacionPago = exchange.getIn().getBody(AplicacionPago.class);
        String currentOperation = exchange.getProperty("currentOperation", String.class);
        String status = exchange.getProperty("Status", String.class);

        // Putting the literal first avoids a NullPointerException, so a null status reaches the
        // 500 branch below.
        if ("OK".equals(status)) {
            exchange.getOut().setBody(StandardResponse.ok(currentOperation, aplicacionPago));
            exchange.getOut().setHeader("Content-Type", "application/json");
            exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 200);

        } else {
            LOG.info("EBS Error response: ");
            exchange.getOut().setHeader("Content-Type", "application/json");

            // A non-null, non-OK status means EBS answered with a rejection, so it is reported as
            // a client error (400).
            if (status != null) {
                String msgData = (String) exchange.getProperty("MSJ_Status");
                StandardResponse response = StandardResponse.error(currentOperation);
                response.registerError("EBS_ERROR", msgData);
                LOG.info("EBS Error response: {}", msgData);
                exchange.getOut().setBody(response);
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 400);
            } else {
                // Camel converts the stored exception to a String; if none was stored, the message
                // registered below is null.
                String msgData = exchange.getProperty(Exchange.EXCEPTION_CAUGHT, String.class);
                exchange.getOut().setBody(StandardResponse.ok(currentOperation));
                LOG.info("EBS Error response: {}", msgData);
                StandardResponse response = StandardResponse.error(currentOperation);
                response.registerError("EBS_ERROR", msgData);
                exchange.getOut().setBody(response);
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 500);
            }
        }
    }
}
