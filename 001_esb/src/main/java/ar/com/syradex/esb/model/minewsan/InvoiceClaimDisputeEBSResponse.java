/*
 * Mutable bean that reports one dispute's id, OK or ERROR status, description and approver, with
 * every field null until set. Jackson's NON_NULL inclusion drops unset fields, so a response
 * carrying only an id and a status serializes to just those two properties.
 */
package ar.com.syradex.esb.model.minewsan;

import ar.com.syradex.esb.model.DisputeStatusUpdate;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Outcome of one dispute inside an InvoiceClaimEBSResponse. Fields left null are omitted from the
 * JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvoiceClaimDisputeEBSResponse {

    private Long disputeId = null;
    /**
     * Reuses DisputeStatusUpdate's enum, so this response and the status updates share the same OK
     * and ERROR constants.
     */
    private DisputeStatusUpdate.StatusEnum status = null;
    private String description = null;
    // mail of the first-level approver
    private String approver = null;

    public Long getDisputeId() { return disputeId; }

    public void setDisputeId(Long disputeId) { this.disputeId = disputeId; }

    public DisputeStatusUpdate.StatusEnum getStatus() { return status; }

    public void setStatus(DisputeStatusUpdate.StatusEnum status) { this.status = status; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getApprover() { return approver; }

    public void setApprover(String approver) { this.approver = approver; }

    @Override
    public String toString() {
        // toString does not follow the NON_NULL setting: it prints every field and shows unset
        // ones as null.
        return "InvoiceClaimDisputeEBSResponse{" +
                "disputeId=" + disputeId +
                ", status=" + status +
                ", description='" + description + '\'' +
                ", approver='" + approver + '\'' +
                '}';
    }
}
