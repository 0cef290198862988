/*
 * Mutable bean for one receipt chosen for a payment application: batch id and number, type,
 * currency, amount and remaining amount. All fields are null until set and are stored without
 * checks.
 */
package ar.com.syradex.esb.model;

/**
 * One receipt selected for a payment application; sent to EBS as EBSRecibo.
 */
public class Recibo {

    private Long batchId;
    private String batchNumber;
    private String type;
    private String currencyCode;
    /**
     * Amounts are boxed Double, while EBSRecibo holds them as BigDecimal.
     * BigDecimal.valueOf(double) gives the short decimal form, so 0.1 becomes 0.1, whereas new
     * BigDecimal(0.1) keeps the full binary expansion.
     */
    private Double amount;
    private Double amountRemaining;

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getAmountRemaining() {
        return amountRemaining;
    }

    public void setAmountRemaining(Double amountRemaining) {
        this.amountRemaining = amountRemaining;
    }
}
