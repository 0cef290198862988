/*
 * Camel aggregation strategy that collects the OrderDevolucion body of each incoming exchange into
 * one list and returns that list as the out body of the newest exchange.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.OrderDevolucion;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class DevolucionesListEbsAggregator implements AggregationStrategy {

	@SuppressWarnings("unchecked")
	@Override
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {

		List<OrderDevolucion> orderDevolucionList;
		// The first call has no earlier exchange, so it starts a new empty list.
		if (oldExchange == null) {
			orderDevolucionList = new ArrayList<OrderDevolucion>();
		} else {
			// Later calls take the list from the in body of the previous exchange.
			orderDevolucionList = oldExchange.getIn().getBody(
					List.class);
		}

		OrderDevolucion orderDevolocion = newExchange.getIn().getBody(
				OrderDevolucion.class);
		orderDevolucionList.add(orderDevolocion);
		newExchange.getOut().setBody(orderDevolucionList);
		return newExchange;
	}

}
