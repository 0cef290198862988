/*
 * Describes one dispute on an invoice claim: a claim id and a dispute id, plus type, status,
 * description and approvers. Every field starts null, and NON_NULL drops any field still null from
 * the JSON, so an approvers list that was never set or added to does not appear. Approvers can be
 * replaced whole through setApprovers or built up one at a time through addApprover.
 */
package ar.com.syradex.esb.model.minewsan;

import ar.com.syradex.esb.model.DisputeStatusUpdate;
import ar.com.syradex.esb.model.InvoiceLineDispute;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

//reclamos recibidos en el portal
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class InvoiceClaimDisputeResponse {

    private Long claimId = null;//id transaccion
    private Long disputeId = null;//id reclamo
    private InvoiceLineDispute.InvoiceLineDisputeType disputeType = null;
    private DisputeStatusUpdate.StatusEnum status = null;
    private String description = null;
    private List<InvoiceClaimApprover> approvers = null;

    public Long getDisputeId() { return disputeId; }

    public void setDisputeId(Long disputeId) { this.disputeId = disputeId; }

    public DisputeStatusUpdate.StatusEnum getStatus() { return status; }

    public void setStatus(DisputeStatusUpdate.StatusEnum status) { this.status = status; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public Long getClaimId() { return claimId; }

    public void setClaimId(Long claimId) { this.claimId = claimId; }

    public InvoiceLineDispute.InvoiceLineDisputeType getDisputeType() { return disputeType; }

    public void setDisputeType(InvoiceLineDispute.InvoiceLineDisputeType disputeType) { this.disputeType = disputeType; }

    public List<InvoiceClaimApprover> getApprovers() { return approvers; }

    public void setApprovers(List<InvoiceClaimApprover> approvers) { this.approvers = approvers; }

    /**
     * Creates the list on first use, so two calls on a fresh object leave a list of two; after
     * setApprovers, the caller's own list is appended to.
     */
    public void addApprover(InvoiceClaimApprover invoiceClaimApprover) {
        if (approvers == null) {
            approvers = new ArrayList<>();
        }
        approvers.add(invoiceClaimApprover);
    }


}
