/*
 * Holds six values keyed by trx_id: tax and rate code Strings, a BigDecimal rate and amount, and a
 * description. It has getters, setters and a toString for logging.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSImpuesto {
    private BigDecimal trx_id;
    private String tax;
    private String tax_rate_code;
    private BigDecimal tax_rate;
    /**
     * Not derived from tax_rate, since nothing here multiplies a base by the rate. A rate of 10 is
     * stored beside whatever amount the setter receives.
     */
    private BigDecimal tax_amt;
    private String descripcion;

    public EBSImpuesto() {
    }

    public BigDecimal getTrx_id() {
        return trx_id;
    }

    public void setTrx_id(BigDecimal trx_id) {
        this.trx_id = trx_id;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getTax_rate_code() {
        return tax_rate_code;
    }

    public void setTax_rate_code(String tax_rate_code) {
        this.tax_rate_code = tax_rate_code;
    }

    public BigDecimal getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(BigDecimal tax_rate) {
        this.tax_rate = tax_rate;
    }

    public BigDecimal getTax_amt() {
        return tax_amt;
    }

    public void setTax_amt(BigDecimal tax_amt) {
        this.tax_amt = tax_amt;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as the text null instead of
        // throwing.
        return "EBSImpuesto{" +
                "trx_id='" + trx_id + '\'' +
                ", tax='" + tax + '\'' +
                ", tax_rate_code=" + tax_rate_code +
                ", tax_rate=" + tax_rate +
                ", tax_amt='" + tax_amt + '\'' +
                ", descripcion='" + descripcion + '\'' +
                '}';
    }
}
