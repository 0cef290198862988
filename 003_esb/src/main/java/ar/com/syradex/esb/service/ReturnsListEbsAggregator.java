/*
 * Camel aggregation strategy that collects the OrderReturn body of each incoming exchange into one
 * growing list.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.OrderReturn;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class ReturnsListEbsAggregator implements AggregationStrategy{
	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
		List<OrderReturn> orderReturnList;
		// The first call has no earlier exchange, so the list starts empty; later calls take the
		// list from the old exchange's in body.
		if(oldExchange==null){
			orderReturnList = new ArrayList<OrderReturn>();
		}else{
			orderReturnList = (List<OrderReturn>) oldExchange.getIn().getBody(List.class);
		}
		OrderReturn orderDevolocion = newExchange.getIn().getBody(OrderReturn.class);
		orderReturnList.add(orderDevolocion);
		// The list goes into the newest exchange's out message, and that exchange is returned as
		// the aggregate.
		newExchange.getOut().setBody(orderReturnList);
		return newExchange;
	}

}
