/*
 * Camel aggregation strategy that collects the OrderDetail from each exchange's ORDER_DETAIL
 * property into one list and keeps only the details that are not approved.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.OrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class OrderDetailListAggregator implements AggregationStrategy {

	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {

		List<OrderDetail> orderDetailList;

		if (oldExchange == null) {
			orderDetailList = new ArrayList<OrderDetail>();
		} else {
			orderDetailList = (List<OrderDetail>) oldExchange.getIn().getBody(
					List.class);
		}

		// The property must be set on every exchange; if it is null, the isApproved call below
		// fails.
		OrderDetail orderDetail = (OrderDetail) newExchange
				.getProperty("ORDER_DETAIL");

		// Approved details are skipped, but the list is still returned, so a run where every
		// detail is approved ends with an empty list.
		if (!orderDetail.isApproved()) {
			orderDetailList.add(orderDetail);
		}

		newExchange.getOut().setBody(orderDetailList);
		return newExchange;

	}

}
