package ar.com.syradex.esb.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A claim over one invoice, made of one or more disputed lines.
 */
public class InvoiceClaim {

    private Long claimId = null;
    private String accountNumber = null;
    /**
     * Order number as the MIB order reference, for example "WEB_123".
     */
    private String mibOrder = null;
    private Double claimedTotalAmount = null;
    /**
     * Starts as an empty list; the setter keeps the given list itself, not a copy.
     */
    private List<InvoiceLineDispute> disputes = new ArrayList<>();

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getMibOrder() {
        return mibOrder;
    }

    public void setMibOrder(String mibOrder) {
        this.mibOrder = mibOrder;
    }

    public Double getClaimedTotalAmount() {
        return claimedTotalAmount;
    }

    public void setClaimedTotalAmount(Double claimedTotalAmount) {
        this.claimedTotalAmount = claimedTotalAmount;
    }

    public List<InvoiceLineDispute> getDisputes() {
        return disputes;
    }

    public void setDisputes(List<InvoiceLineDispute> disputes) {
        this.disputes = disputes;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InvoiceClaim{");
        sb.append("claimId=").append(claimId);
        sb.append(", accountNumber='").append(accountNumber).append('\'');
        sb.append(", mibOrder='").append(mibOrder).append('\'');
        sb.append(", claimedTotalAmount=").append(claimedTotalAmount);
        sb.append(", disputes=").append(disputes);
        sb.append('}');
        return sb.toString();
    }
}
