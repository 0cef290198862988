/*
 * Camel aggregation strategy that adds each incoming CustomerHeader body to one list and returns
 * that list as the out body of the newest exchange. The first call, with a null old exchange,
 * starts an empty list.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.CustomerHeader;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class OrderCustomerListEbsAggregator implements AggregationStrategy{

	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {

		List<CustomerHeader> customerList;
		
		if(oldExchange == null){
			customerList = new ArrayList<CustomerHeader>();
		} else {
			customerList = (List<CustomerHeader>)oldExchange.getIn().getBody(List.class);
		}
		
		CustomerHeader customer = newExchange.getIn().getBody(CustomerHeader.class);
		
		customerList.add(customer);
		
		// The same list instance grows with every call rather than being copied.
		newExchange.getOut().setBody(customerList);
		return newExchange;
	}

}
