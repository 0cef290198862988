/*
 * Mutable bean that pairs a claim id and dispute id with the dispute's type, an OK or ERROR status
 * and a free-text description. Setters store values unchanged. toString prints every field in
 * declaration order and quotes only the description, which makes it convenient for logging a batch
 * of updates.
 */
package ar.com.syradex.esb.model;

/**
 * Outcome reported for one dispute of a claim. Every field starts as null.
 */
public class DisputeStatusUpdate {

    /**
     * Result of the operation on the dispute.
     */
    public enum StatusEnum { OK, ERROR }

    private Long claimId = null;
    private Long disputeId = null;
    /**
     * Typed with InvoiceLineDispute's nested enum, so only its constants or null can be stored
     * here.
     */
    private InvoiceLineDispute.InvoiceLineDisputeType disputeType = null;
    private StatusEnum status = null;
    private String description = null;

    public Long getClaimId() {
        return claimId;
    }

    public void setClaimId(Long claimId) {
        this.claimId = claimId;
    }

    public Long getDisputeId() {
        return disputeId;
    }

    public void setDisputeId(Long disputeId) {
        this.disputeId = disputeId;
    }

    public InvoiceLineDispute.InvoiceLineDisputeType getDisputeType() {
        return disputeType;
    }

    public void setDisputeType(InvoiceLineDispute.InvoiceLineDisputeType disputeType) {
        this.disputeType = disputeType;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DisputeStatusUpdate{");
        sb.append("claimId=").append(claimId);
        sb.append(", disputeId=").append(disputeId);
        sb.append(", disputeType=").append(disputeType);
        sb.append(", status=").append(status);
        // A null description prints as description='null', because StringBuilder.append writes the
        // text null for a null String.
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
