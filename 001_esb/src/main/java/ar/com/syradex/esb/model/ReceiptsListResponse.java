package ar.com.syradex.esb.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Receipts of an account together with the EBS return status and message.
 */
public class ReceiptsListResponse {

    private String returnStatus;
    private String returnMessage;
    /**
     * Starts as an empty list, so receipts can be added to a new instance.
     */
    private List<Receipt> receiptList = new ArrayList<>();

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public List<Receipt> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<Receipt> receiptList) {
        this.receiptList = receiptList;
    }
}
