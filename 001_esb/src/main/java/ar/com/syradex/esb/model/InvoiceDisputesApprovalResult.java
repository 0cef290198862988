/*
 * Holds one user's approval or rejection of an invoice dispute as plain mutable properties, tied
 * to a dispute id and an approver email.
 */
package ar.com.syradex.esb.model;

/**
 * The result of approval/rejection action taken by a user for an invoice
 * dispute.
 */
public class InvoiceDisputesApprovalResult {
	
	/**
	 * WAITING marks a decision not yet taken, but the status field itself starts null rather than
	 * WAITING until it is set.
	 */
	public enum Status { WAITING, APPROVED, REJECTED }

	private Long   disputeId;
	private String approverEmail;
	private Status status;
	/**
	 * Integer rather than int, so an unset level stays null instead of reading as zero.
	 */
	private Integer approvalLevel;
	
	public Long getDisputeId() {
		return disputeId;
	}
	public void setDisputeId(Long disputeId) {
		this.disputeId = disputeId;
	}
	public String getApproverEmail() {
		return approverEmail;
	}
	public void setApproverEmail(String approverEmail) {
		this.approverEmail = approverEmail;
	}
	public Status getStatus() {
		return status;
	}
	public void setStatus(Status status) {
		this.status = status;
	}
	public Integer getApprovalLevel() {
		return approvalLevel;
	}
	public void setApprovalLevel(Integer approvalLevel) {
		this.approvalLevel = approvalLevel;
	}
	
}
