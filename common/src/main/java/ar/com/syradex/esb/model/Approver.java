/*
 * Holds one approver's data for an item as a mutable bean. Each setter stores its argument as
 * given, with no validation, trimming or null check, and each getter returns the stored reference,
 * so every field stays null until it is set.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;

/**
 * Approver for one item. The approved, processed and notified flags stay raw strings, and this
 * class does no Y/N conversion.
 */
public class Approver {

    private String itemId;
    private String approverMail;
    private String orderApprover;
    private String approved;
    private String processed;
    private String notified;
    /**
     * This is the only numeric field, and the setter stores it with no rounding or change of
     * scale.
     */
    private BigDecimal approvalLevel;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getApproverMail() {
        return approverMail;
    }

    public void setApproverMail(String approverMail) {
        this.approverMail = approverMail;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getProcessed() {
        return processed;
    }

    public void setProcessed(String processed) {
        this.processed = processed;
    }

    public String getNotified() {
        return notified;
    }

    public void setNotified(String notified) {
        this.notified = notified;
    }

    public String getOrderApprover() {
        return orderApprover;
    }

    public void setOrderApprover(String orderApprover) {
        this.orderApprover = orderApprover;
    }

    public BigDecimal getApprovalLevel() {
        return approvalLevel;
    }

    public void setApprovalLevel(BigDecimal approvalLevel) {
        this.approvalLevel = approvalLevel;
    }

    @Override
    public String toString() {
        // Builds a one-line text of the six string fields, each wrapped in single quotes. A null
        // field prints as the word null inside the quotes, for example itemId='null'.
        // approvalLevel is not included.
        final StringBuilder sb = new StringBuilder("Approver{");
        sb.append("itemId='").append(itemId).append('\'');
        sb.append(", approverMail='").append(approverMail).append('\'');
        sb.append(", orderApprover='").append(orderApprover).append('\'');
        sb.append(", approved='").append(approved).append('\'');
        sb.append(", processed='").append(processed).append('\'');
        sb.append(", notified='").append(notified).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
