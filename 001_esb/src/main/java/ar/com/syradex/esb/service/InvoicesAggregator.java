package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.Invoice;

import java.util.HashMap;
import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class InvoicesAggregator implements AggregationStrategy {

	/**
	 * Esta clase se encarga de realizar el agrupado de los comprobantes y recibos. El recibo debe estar embebido
	 * en el comprobante por lo que necesitamos agrupar las lineas del mismo comprobante*/

	
	public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {


		Map<Long,Invoice> groupedInvoices;
		//si es el primer elemento creo el mapa, en caso contrario, leo el body
		if (oldExchange == null) {
			groupedInvoices = new HashMap<Long,Invoice>();
		} else {
			groupedInvoices = (Map<Long,Invoice>) oldExchange.getIn().getBody(Map.class);
		}
		Invoice newInvoice = newExchange.getIn().getBody(Invoice.class);
		// HashMap accepts a null key, so all invoices without a trxId are merged together.
		Invoice groupingInvoice = groupedInvoices.get(newInvoice.getTrxId());
		if (groupingInvoice == null) {
			// The first invoice seen for a trxId becomes the holder, and only its header fields
			// are kept.
			groupedInvoices.put(newInvoice.getTrxId(),newInvoice);
		}else {
			//Agrupo los recibos de los mismos comprobantes
			groupingInvoice.getLines().add(newInvoice.getLines().get(0));
		}

		// HashMap keeps no order, so the grouped invoices come out in no fixed sequence.
		newExchange.getOut().setBody(groupedInvoices);	
		return newExchange;
	}
}
