/*
 * Turns the EBS result map in the body into the final HTTP response. A status of "E" rolls back
 * the Magento changes in the "rollbackMap" property and answers 400 with x_msg_data. A non-empty
 * "exception.message" header rolls back and answers 500, and anything else answers 200 with
 * okMessage.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.model.magento.MagentoBaseEntity;
import ar.com.syradex.esb.utils.MagentoHttpHelperBean;

import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;

public class Portal2EbsResponseProcessor extends SyradexBaseProcessor {

	@BeanInject(value = "magentoHttpHelperBean")
	MagentoHttpHelperBean httpHelper;

	/**
	 * Message returned in the 200 response; it is set through setOkMessage.
	 */
	private String okMessage;

	@Override
	public void execute(Exchange exchange) throws Exception {

		Map<String, Object> body = (Map<String, Object>) exchange.getIn().getBody();

		StandardResponse response = null;

		String status = (String) body.get("x_return_status");

		String operationName = exchange.getProperty("operationName", String.class);

		// Any status other than "E", including a missing one, is treated as an EBS success, and
		// only the exception header can turn it into an error.
		if (!"E".equals(status)) {

			String exception = (String) exchange.getIn().getHeader("exception.message");

			if ((exception == null) || "".equals(exception)) {
				exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, new Integer(200));
				response = StandardResponse.ok(operationName, okMessage);
			} else {
				// The map was stored by MagentoRequestProcessor or MagentoUpdateProcessor, so the
				// entities they created, updated or deleted are reversed.
				httpHelper.rollbackAll((Map<String, List<MagentoBaseEntity>>) exchange
						.getProperty("rollbackMap", Map.class));
				exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, new Integer(500));
				response = StandardResponse.error(operationName);
				response.registerError("ERROR", exception);
			}

		} else {

			httpHelper.rollbackAll((Map<String, List<MagentoBaseEntity>>) exchange.getProperty("rollbackMap", Map.class));
			exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, new Integer(400));
			response = StandardResponse.error(operationName);
			response.registerError("ERROR", (String) body.get("x_msg_data"));

		}

		exchange.getOut().setBody(response);

	}

	public String getOkMessage() {
		return okMessage;
	}

	public void setOkMessage(String okMessage) {
		this.okMessage = okMessage;
	}

}
