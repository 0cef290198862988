/*
 * Mutable holder for six values tied to one customer_trx_id: type, number and currency code as
 * Strings, and amount and amount_remaining as BigDecimal. Each value has its own getter and
 * setter, and none of them performs any check.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSComprobanteREC {
    private BigDecimal customer_trx_id;
    private String trx_type;
    private String trx_number;
    private String currency_code;
    private BigDecimal amount;
    /**
     * Stored independently of amount. Nothing keeps it at or below amount, so for an amount of 100
     * a remaining value of 150, or a negative one, is stored as given.
     */
    private BigDecimal amount_remaining;

    public EBSComprobanteREC(){}

    public BigDecimal getCustomer_trx_id() {
        return customer_trx_id;
    }

    public void setCustomer_trx_id(BigDecimal customer_trx_id) {
        this.customer_trx_id = customer_trx_id;
    }

    public String getTrx_type() {
        return trx_type;
    }

    public void setTrx_type(String trx_type) {
        this.trx_type = trx_type;
    }

    public String getTrx_number() {
        return trx_number;
    }

    public void setTrx_number(String trx_number) {
        this.trx_number = trx_number;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount_remaining() {
        return amount_remaining;
    }

    public void setAmount_remaining(BigDecimal amount_remaining) {
        this.amount_remaining = amount_remaining;
    }
}
