package ar.com.syradex.esb.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

/**
 * Esta clase sirve para agrupar las salidas del splitter en una lista generica de salida de un flow.
 */
public class ListGenericAggregator implements AggregationStrategy{


    /**
     * Collects split bodies of any type into a raw list, in arrival order. Null bodies are kept as
     * elements.
     */
    public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
        List items;
        //si es el primer elemento creo la lista, en caso contrario, leo el body
        if (oldExchange == null) {
            // The first call gets a null oldExchange from Camel, so the list starts here.
            items = new ArrayList();
        }else {
            items = oldExchange.getIn().getBody(List.class);
        }
        items.add(newExchange.getIn().getBody());

        newExchange.getOut().setBody(items);
        return newExchange;
    }
}
