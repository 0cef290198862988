package ar.com.syradex.esb.service;

import ar.com.syradex.esb.model.Receipt;
import ar.com.syradex.esb.model.ReceiptsListResponse;

import org.apache.camel.Exchange;
import org.apache.camel.processor.aggregate.AggregationStrategy;

public class RecceiptsAggregator implements AggregationStrategy {

    /**
     * This class is responsible for building a collection object from an enveloped split.
     *
     * @param oldExchange represent the exchange receive from previous process step
     * @param newExchange represent the exchange that the actual stage treat
     * @return a new Exchange containing all data accumulate from the split process
     */
    public Exchange aggregate(Exchange oldExchange, Exchange newExchange) {
        // The whole response object is carried forward as the body of each returned exchange.
        ReceiptsListResponse receiptsListResponse = null;
        if (oldExchange == null) {
            // On the first call a new response is created. Its receipt list must already be
            // non-null for the add below.
            receiptsListResponse = new ReceiptsListResponse();
        } else {
            receiptsListResponse = oldExchange.getIn().getBody(ReceiptsListResponse.class);
        }
        receiptsListResponse.setReturnMessage("OK");
        receiptsListResponse.setReturnStatus("OK");
        Receipt receipt = newExchange.getIn().getBody(Receipt.class);
        // Receipts are appended in arrival order.
        receiptsListResponse.getReceiptList().add(receipt);
        newExchange.getOut().setBody(receiptsListResponse);
        return newExchange;
    }

}
