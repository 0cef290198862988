/*
 * Plain mutable bean holding the id, type, number, currency and amounts of one debt document.
 * Every field is a boxed type with no initializer, so a new instance has all fields null until the
 * setters are called, and the getters return what was last set without checks or conversion.
 */
package ar.com.syradex.esb.model;

/**
 * One debt document (invoice, debit note) selected for a payment application; sent to EBS as
 * EBSComprobanteREC.
 */
public class Comprobante {

    private Long trxId;           // customer_trx_id
    private String type;          // trx_type
    private String number;        // trx_number
    private String currencyCode;
    /**
     * Amounts are boxed Double, so a missing value stays null rather than 0.0, and callers that
     * unbox must check for null first.
     */
    private Double amount;
    private Double amountRemaining;

    public Long getTrxId() {
        return trxId;
    }

    public void setTrxId(Long trxId) {
        this.trxId = trxId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
