/*
 * Mutable bean for one invoice tax: the owning invoice id, the tax name, rate code and rate, the
 * tax amount and a description. All fields start null, and toString prints each field with the
 * strings quoted.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;

/**
 * One tax of an invoice, built from EBSImpuesto. trxId is the invoice it belongs to.
 */
public class Tax {

    private Long trxId = null;               // trx_id
    private String tax = null;
    private String taxRateCode = null;
    /**
     * Nothing here derives the amount from the rate, so both must be set; a tax built with only a
     * rate has a null amount.
     */
    private BigDecimal taxRate = null;
    private BigDecimal taxAmount = null;     // tax_amt
    private String description = null;       // descripcion

    public Long getTrxId() {
        return trxId;
    }

    public void setTrxId(Long trxId) {
        this.trxId = trxId;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Null strings print as 'null' in quotes. BigDecimal values print through
        // BigDecimal.toString, which can use exponent notation, such as 1E+3.
        return "Tax{" +
                "trxId=" + trxId +
                ", tax='" + tax + '\'' +
                ", taxRateCode='" + taxRateCode + '\'' +
                ", taxRate=" + taxRate +
                ", taxAmount=" + taxAmount +
                ", description='" + description + '\'' +
                '}';
    }
}
