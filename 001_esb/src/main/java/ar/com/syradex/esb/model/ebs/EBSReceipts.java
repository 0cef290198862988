/*
 * Mutable holder for ten values: BigDecimal batch_id, org_id and three amounts; String
 * batch_number, tipo_comprobante and currency_code; and two Dates. Each value sits behind a getter
 * and a setter with no validation and no computed property.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;
import java.util.Date;

public class EBSReceipts {
    private String tipo_comprobante;
    private BigDecimal batch_id;
    private String batch_number;
    /**
     * Both Dates are shared by reference. The getters return the stored instances, so a caller's
     * setTime changes this object as well.
     */
    private Date batch_date;
    private Date deposit_date;
    /**
     * The three amounts are stored separately, and nothing checks that applied plus unapplied
     * equals the total. So 100, 60 and 30 are accepted together as readily as 100, 60 and 40.
     */
    private BigDecimal total_amount;
    private BigDecimal applied_amount;
    private BigDecimal unapplied_amount;
    private String currency_code;
    private BigDecimal org_id;

    /**
     * All fields start null, so getters return null until they are set. Arithmetic such as
     * total_amount.subtract(applied_amount) on an unset field throws NullPointerException.
     */
    public EBSReceipts() {
    }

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

    public Date getBatch_date() {
        return batch_date;
    }

    public void setBatch_date(Date batch_date) {
        this.batch_date = batch_date;
    }

    public Date getDeposit_date() {
        return deposit_date;
    }

    public void setDeposit_date(Date deposit_date) {
        this.deposit_date = deposit_date;
    }

    public BigDecimal getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(BigDecimal total_amount) {
        this.total_amount = total_amount;
    }

    public BigDecimal getApplied_amount() {
        return applied_amount;
    }

    public void setApplied_amount(BigDecimal applied_amount) {
        this.applied_amount = applied_amount;
    }

    public BigDecimal getUnapplied_amount() {
        return unapplied_amount;
    }

    public void setUnapplied_amount(BigDecimal unapplied_amount) {
        this.unapplied_amount = unapplied_amount;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public BigDecimal getOrg_id() {
        return org_id;
    }

    public void setOrg_id(BigDecimal org_id) {
        this.org_id = org_id;
    }

    public String getTipo_comprobante() {
        return tipo_comprobante;
    }

    public void setTipo_comprobante(String tipo_comprobante) {
        this.tipo_comprobante = tipo_comprobante;
    }
}
