package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.Invoice;
import ar.com.syradex.esb.model.Tax;

import java.util.Map;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

/**
 * Esta clase es la encargada de agregar los impuestos a un comprobante
 */
public class TaxesAggregator implements AggregationStrategy {

    /**
     * Agrega el impuesto recibido al comprobante de la propiedad COMPROBANTES con el mismo trxId.
     */
    public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
        System.out.println("pase por aca");
        // The COMPROBANTES property has to be set earlier in the route, holding every invoice a
        // tax may refer to.
        Map<String,Invoice> comprobantes = (Map<String,Invoice>) newExchange.getProperty("COMPROBANTES");
        Tax tax = newExchange.getIn().getBody(Tax.class);
        // Null bodies are skipped. A non-null tax whose trxId has no invoice in the map makes
        // comprobanteImp null.
        if (tax != null) {
            Invoice comprobanteImp = comprobantes.get(tax.getTrxId());
            comprobanteImp.getTaxes().add(tax);
        }

        return newExchange;
    }
}
