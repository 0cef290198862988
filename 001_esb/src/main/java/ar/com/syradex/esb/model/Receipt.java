/*
 * Mutable bean for one receipt batch: its type, batch id, number and dates, the total split into
 * applied and unapplied amounts, the currency and an organization id. No field has an initializer
 * and setters store values as given. There is no toString, so logging an instance shows only the
 * class name and hash code.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One receipt batch of a customer account, built from EBSReceipts.
 */
public class Receipt {

    private String type;                   // tipo_comprobante
    private Long batchId;
    private String batchNumber;
    /**
     * The two dates are separate java.util.Date values; Date is mutable, and the setters keep the
     * reference they are given.
     */
    private Date batchDate;
    private Date depositDate;
    private BigDecimal totalAmount;
    /**
     * Applied and unapplied amounts are stored as given, and nothing checks that they add up to
     * the total: a total of 100 with 60 applied and 30 unapplied is kept unchanged.
     */
    private BigDecimal appliedAmount;
    private BigDecimal unappliedAmount;
    private String currencyCode;
    private Long orgId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public Date getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(Date batchDate) {
        this.batchDate = batchDate;
    }

    public Date getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(BigDecimal appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public BigDecimal getUnappliedAmount() {
        return unappliedAmount;
    }

    public void setUnappliedAmount(BigDecimal unappliedAmount) {
        this.unappliedAmount = unappliedAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
