/*
 * Camel aggregation strategy that adds every OrderDetail read from the message body to one growing
 * list, with no filtering. A new list is started when there is no old exchange, and the list is
 * returned as the out body.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.OrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class OrderDetailListEbsAggregator implements AggregationStrategy{

	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {

		List<OrderDetail> orderDetailList;
		
		if(oldExchange == null){
			orderDetailList = new ArrayList<OrderDetail>();
		} else {
			orderDetailList = (List<OrderDetail>)oldExchange.getIn().getBody(List.class);
		}
		
		OrderDetail orderDetail = newExchange.getIn().getBody(OrderDetail.class);
		
		orderDetailList.add(orderDetail);
		
		newExchange.getOut().setBody(orderDetailList);
		return newExchange;
	}

}
