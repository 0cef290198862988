package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

/**
 * One receipt of a payment application, sent as an XX_AR_RECIBO_REC record. The fields are the
 * record's attributes in declaration order, so adding, removing or reordering a field changes the
 * record sent to the database. All fields start null.
 */
public class EBSRecibo {
    private BigDecimal batch_id;
    private String batch_number;
    private String tipo_comprobante;
    private String currency_code;
    private BigDecimal amount;
    private BigDecimal amount_remaining;

    public EBSRecibo(){}

    public BigDecimal getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(BigDecimal batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getTipo_comprobante() {
        return tipo_comprobante;
    }

    public void setTipo_comprobante(String tipo_comprobante) {
        this.tipo_comprobante = tipo_comprobante;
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
