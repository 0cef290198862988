/*
 * Turns the outcome of an EBS expense lookup into an HTTP reply wrapped in StandardResponse. The
 * outcome is read from the exchange properties RETURN_STATUS and MSG_DATA, which earlier route
 * steps must set, and from the inbound body expected to hold a list of Gasto. The reply is 200
 * with the list, 404 with an empty ok envelope, or 500 carrying the EBS message as an EBS_ERROR
 * entry.
 */
package ar.com.syradex.esb.ebs;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.model.Gasto;

import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EBSGastoResponseProcessor implements Processor {

    private static final Logger LOG = LoggerFactory.getLogger(EBSGastoResponseProcessor.class);

    @SuppressWarnings("unchecked")
    @Override
    public void process(Exchange exchange) throws Exception {

        String currentOperation = exchange.getProperty("currentOperation", String.class);
        String returnStatus = (String) exchange.getProperty("RETURN_STATUS");

        // A null status falls to the error branch, because equals is only reached once the status
        // is non-null.
        if (returnStatus != null && returnStatus.equals("OK")) {
            List<Gasto> gastos = (List<Gasto>) exchange.getIn().getBody(List.class);

            // An empty or missing list is treated as not found rather than as success.
            if (gastos != null && gastos.size() > 0) {
                exchange.getOut().setBody(StandardResponse.ok(currentOperation, gastos));
                exchange.getOut().setHeader("Content-Type", "application/json");
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 200);

            } else {
                // This branch sets no Content-Type header, unlike the other two branches.
                exchange.getOut().setBody(StandardResponse.ok(currentOperation));
                exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 404);
            }

        } else {
            // The message is registered as is, so a null MSG_DATA yields an error entry with null
            // text.
            String msgData = (String) exchange.getProperty("MSG_DATA");
            LOG.info("EBS Error response: {}", msgData);
            exchange.getOut().setHeader("Content-Type", "application/json");
            StandardResponse response = StandardResponse.error(currentOperation);
            response.registerError("EBS_ERROR", msgData);
            exchange.getOut().setBody(response);
            exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 500);
        }
    }
}
