/*
 * Decides an order line's approval status from the list of approvers in the message body and
 * writes it to the ORDER_LINE_STATUS out header. It also records an approver mail on the
 * OrderDetail that the ORDER_DETAIL exchange property refers to, which OrderDetailListAggregator
 * later reads. An empty list yields APPROVED with a null mail.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.model.Approver;
import ar.com.syradex.esb.model.OrderDetail;

import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.Processor;

public class ApproversProcessor implements Processor {

	private static String APPROVED = "APPROVED";
	private static String REJECT = "REJECT";
	private static String PENDING_APPROVED = "PENDING_APPROVED";

	@Override
	@SuppressWarnings("unchecked")
	public void process(Exchange exchange) throws Exception {

		// Carries the incoming headers into the out message so they are not lost when the out
		// message replaces the in one.
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());

		OrderDetail orderDetail = (OrderDetail) exchange
				.getProperty("ORDER_DETAIL");

		List<Approver> approvers = (List<Approver>) exchange.getIn().getBody(
				List.class);
		
		boolean allApproved = true;
		boolean reject = false;
		String approverMail = null;
		// Each approver needs non-null approved and processed values. The loop stops at the first
		// approver where either value is "0". For example, with approvers (1,1), (0,0), the mail
		// of the second approver is kept and the status becomes PENDING_APPROVED. With (1,1),
		// (0,1), the first approver's mail is kept and the status becomes REJECT.
		for (Approver approver : approvers) {

			if (approver.getApproved().equals("0")
					&& approver.getProcessed().equals("0")) {
				approverMail = approver.getApproverMail();
				allApproved = false;
			}			
			if (approver.getApproved().equals("0")) {
				allApproved = false;
			}
			if (approver.getProcessed().equals("0")) {
				allApproved = false;
			}

			if (approver.getApproved().equals("0")
					&& approver.getProcessed().equals("1")) {
				allApproved = false;
				reject = true;
			}
			if (approver.getApproved().equals("1")
					&& approver.getProcessed().equals("1")) {
				approverMail = approver.getApproverMail();
			}
			// Si alguno no resulto aprobado no sigo mas.
			if (!allApproved) {
				break;
			}
		}

		if (allApproved) {
			exchange.getOut().setHeader("ORDER_LINE_STATUS", APPROVED);
		} else if (reject) {
			exchange.getOut().setHeader("ORDER_LINE_STATUS", REJECT);
		} else {
			exchange.getOut().setHeader("ORDER_LINE_STATUS", PENDING_APPROVED);
		}
		
		// Sets the approver mail on the shared OrderDetail object, so the change is visible to
		// later steps.
		orderDetail.setAprobador(approverMail);
	}

	@SuppressWarnings("unused")
	private void copyHeadersAndBody(Exchange exchange) {
		// Copio el header y el body
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		exchange.getOut().setBody(exchange.getIn().getBody());
	}
}
