/*
 * Holds a claim as EBS returns it: the transaction id, a dispute type in content, a status, a
 * description and the claim's disputes as InvoiceClaimDisputeEBSResponse items. Fields start null,
 * and NON_NULL omits any field still null from the JSON.
 */
package ar.com.syradex.esb.model.minewsan;

import ar.com.syradex.esb.model.DisputeStatusUpdate;
import ar.com.syradex.esb.model.InvoiceLineDispute;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Información de reclamo que devuelve EBS
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvoiceClaimEBSResponse {

    // id transaccion
    private Long claimId = null;
    /**
     * Uses the same dispute-type enum that InvoiceClaimDisputeResponse keeps in disputeType, here
     * under the name content.
     */
    private InvoiceLineDispute.InvoiceLineDisputeType content = null;
    private DisputeStatusUpdate.StatusEnum status = null;
    private String description = null;
    private List<InvoiceClaimDisputeEBSResponse> disputes = null;

    public Long getClaimId() { return claimId; }

    public void setClaimId(Long claimId) { this.claimId = claimId; }

    public InvoiceLineDispute.InvoiceLineDisputeType getContent() { return content; }

    public void setContent(InvoiceLineDispute.InvoiceLineDisputeType content) { this.content = content; }

    public DisputeStatusUpdate.StatusEnum getStatus() { return status; }

    public void setStatus(DisputeStatusUpdate.StatusEnum status) { this.status = status; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public List<InvoiceClaimDisputeEBSResponse> getDisputes() { return disputes; }

    public void setDisputes(List<InvoiceClaimDisputeEBSResponse> disputes) { this.disputes = disputes; }

    @Override
    public String toString() {
        // The disputes list prints through its own toString and so through each element's; a null
        // field prints as null, and description is wrapped in quotes.
        return "InvoiceClaimEBSResponse{" +
                "claimId=" + claimId +
                ", content=" + content +
                ", status=" + status +
                ", description='" + description + '\'' +
                ", disputes=" + disputes +
                '}';
    }
}
