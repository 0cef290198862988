/*
 * Gathers the Gasto bodies of a split into one list, adding one per call.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.Gasto;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class GastosAggregator implements AggregationStrategy{

	
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
		List<Gasto> gastos;
		// On the first call Camel passes a null oldExchange, so the list starts empty; later calls
		// read back the list that the previous call returned, so three split messages end as a
		// list of three.
		if (oldExchange == null) {
			gastos = new ArrayList<Gasto>();
		} else {
			gastos = (List<Gasto>) oldExchange.getIn().getBody(List.class);
		}
		Gasto gasto = newExchange.getIn().getBody(Gasto.class);
		gastos.add(gasto);
		newExchange.getOut().setBody(gastos);
		return newExchange;
	}

}
