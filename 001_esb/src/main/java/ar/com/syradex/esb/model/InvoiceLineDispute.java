/*
 * Models one dispute or claim raised against an invoice line. It carries the invoice keys
 * (transaction, line, item, organization), the claimed amount and type, a lifecycle status, and
 * product classification codes and quantities. Ten identifying properties also have a fluent
 * variant that returns this, so an instance can be built in one chained expression; the rest have
 * only plain setters. equals and hashCode rest on the line keys and claim data, not on status, so
 * an object keeps the same hash as its status advances.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;
import java.util.Objects;

public class InvoiceLineDispute {

	/**
	 * Each stage (created, approved, rejected, canceled) has three states: waiting on EBS, failed
	 * in EBS, and confirmed. A status therefore records both the business stage and the sync
	 * outcome.
	 */
	public enum InvoiceLineDisputeStatus { CREATED_PENDING_EBS, CREATED_ERROR_EBS, CREATED, APPROVED_PENDING_EBS, APPROVED_ERROR_EBS, APPROVED, REJECTED_PENDING_EBS, REJECTED_ERROR_EBS, REJECTED, CANCELED_PENDING_EBS, CANCELED_ERROR_EBS, CANCELED }
	/**
	 * HEADER and DETAIL sit beside RECLAMO and CREAR_NC; the field defaults to null, so a dispute
	 * built without disputeType() has no type.
	 */
	public enum InvoiceLineDisputeType { HEADER, DETAIL, RECLAMO, CREAR_NC };
	
    private InvoiceLineDisputeType disputeType = null;
    private BigDecimal  customerAccountId = null;
    
    // -- Claims attributes --------------------------------------------------------------------------------------------
    private Long   disputeId = 0L;
    /**
     * The invoice line keys start null; together with disputeId and the claim fields they form the
     * identity used by equals and hashCode.
     */
    private Long   trxId = null;
    private Long   lineId = null;
    private Long   itemId = null;
    private Long   organizationId = null;
    private Double claimedAmount = null;
    private String claimType = null, claimSubType = null;
    /**
     * New instances start as CREATED_PENDING_EBS rather than null, so getStatus() returns null
     * only after setStatus(null).
     */
    private InvoiceLineDisputeStatus status = InvoiceLineDisputeStatus.CREATED_PENDING_EBS;
    private String sku;

    private String brandCode;
    private String businessUnitCode;
    private String lineCode;
    private String businessCode;
    private String groupCode;
    private Double markupClient;
    private Long quantityInvoiced;
    
    private Double totalLine;
    
    /**
     * This class enforces no relation between these claim figures and quantityInvoiced or
     * totalLine.
     */
    private Long claimQuantity;
    private Double totalClaimLine;
    
        
    public InvoiceLineDisputeType getDisputeType() {
        return disputeType;
    }
    
    public void setDisputeType(InvoiceLineDisputeType disputeType) {
        this.disputeType = disputeType;
    }

    /**
     * Fluent twin of setDisputeType that returns the same instance so calls chain, for example new
     * InvoiceLineDispute().disputeType(DETAIL).trxId(10L).
     */
    public InvoiceLineDispute disputeType(InvoiceLineDisputeType disputeType){
        this.disputeType = disputeType;
        return this;
    }
    
	public BigDecimal getCustomerAccountId() {
		return customerAccountId;
	}

	public void setCustomerAccountId(BigDecimal customerAccountId) {
		this.customerAccountId = customerAccountId;
	}

	public InvoiceLineDispute customerAccountId(BigDecimal customerAccountId) {
        this.customerAccountId = customerAccountId;
        return this;
    }
    
	public Long getDisputeId() {
		return disputeId;
	}

	public void setDisputeId(Long disputeId) {
		this.disputeId = disputeId;
	}

	/**
	 * disputeId starts at 0L rather than null, so an unsaved dispute still compares and hashes by
	 * that zero id.
	 */
	public InvoiceLineDispute disputeId(Long disputeId) {
        this.disputeId = disputeId;
        return this;
    }

	public Long getTrxId() {
		return trxId;
	}

	public void setTrxId(Long trxId) {
		this.trxId = trxId;
	}

	public InvoiceLineDispute trxId(Long trxId) {
        this.trxId = trxId;
        return this;
    }
    
	public Long getLineId() {
		return lineId;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	public InvoiceLineDispute lineId(Long lineId) {
        this.lineId = lineId;
        return this;
    }
        
	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public InvoiceLineDispute itemId(Long itemId) {
        this.itemId = itemId;
        return this;
    }
	
	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public InvoiceLineDispute organizationId(Long organizationId) {
        this.organizationId = organizationId;
        return this;
    }
	
	public Double getClaimedAmount() {
		return claimedAmount;
	}

	public void setClaimedAmount(Double claimedAmount) {
		this.claimedAmount = claimedAmount;
	}

	public InvoiceLineDispute claimedAmount(Double claimedAmount) {
        this.claimedAmount = claimedAmount;
        return this;
    }

	public String getClaimType(){
		return claimType;
	}
	
	public void setClaimType(String claimType){
		this.claimType = claimType;
	}
	
	public InvoiceLineDispute claimType(String claimType) {
        this.claimType = claimType;
        return this;
    }
	
	public String getClaimSubType(){
		return claimSubType;
	}
	
	public void setClaimSubType(String claimSubType){
		this.claimSubType = claimSubType;
	}
	
	public InvoiceLineDispute claimSubType(String claimSubType) {
        this.claimSubType = claimSubType;
        return this;
    }
	
    /**
     * Status has no fluent variant, so a chained build leaves it at CREATED_PENDING_EBS until
     * setStatus is called.
     */
    public InvoiceLineDisputeStatus getStatus() {
		return status;
	}

	public void setStatus(InvoiceLineDisputeStatus status) {
		this.status = status;
	}
	
	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBusinessUnitCode() {
		return businessUnitCode;
	}

	public void setBusinessUnitCode(String businessUnitCode) {
		this.businessUnitCode = businessUnitCode;
	}
	public String getLineCode() {
		return lineCode;
	}
	public void setLineCode(String lineCode) {
		this.lineCode = lineCode;
	}
	public String getBusinessCode() {
		return businessCode;
	}
	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public Double getMarkupClient() {
		return markupClient;
	}
	public void setMarkupClient(Double markupClient) {
		this.markupClient = markupClient;
	}
	public Long getQuantityInvoiced() {
		return quantityInvoiced;
	}
	public void setQuantityInvoiced(Long quantityInvoiced) {
		this.quantityInvoiced = quantityInvoiced;
	}
	public Double getTotalLine() {
		return totalLine;
	}
	public void setTotalLine(Double totalLine) {
		this.totalLine = totalLine;
	}
	
	public Long getClaimQuantity() {
		return claimQuantity;
	}
	public void setClaimQuantity(Long claimQuantity) {
		this.claimQuantity = claimQuantity;
	}
	
	public Double getTotalClaimLine() {
		return totalClaimLine;
	}
	public void setTotalClaimLine(Double totalClaimLine) {
		this.totalClaimLine = totalClaimLine;
	}
	
	public String getSku(){
		return sku;
	}
	
	public void setSku(String sku) {
		this.sku = sku;
	}
	
	/**
	 * Returns true for every instance, whatever disputeType holds, so it cannot tell HEADER
	 * disputes from DETAIL disputes.
	 */
	public boolean isDetailDisputeLine() {
	    return true;
	}
    
	/**
	 * Compares only disputeId, trxId, lineId, itemId, organizationId, claimedAmount, claimType and
	 * claimSubType, so two objects that differ only in status, type, account, sku, codes or
	 * quantities are equal. claimedAmount goes through Double.equals, so 0.0 and -0.0 differ.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InvoiceLineDispute invoiceLineDispute = (InvoiceLineDispute) o;
        return Objects.equals(disputeId, invoiceLineDispute.disputeId) &&
               Objects.equals(trxId, invoiceLineDispute.trxId) &&
               Objects.equals(lineId, invoiceLineDispute.lineId) &&
               Objects.equals(itemId, invoiceLineDispute.itemId) &&
               Objects.equals(organizationId, invoiceLineDispute.organizationId) &&
               Objects.equals(claimedAmount, invoiceLineDispute.claimedAmount) &&
               Objects.equals(claimType, invoiceLineDispute.claimType) &&
               Objects.equals(claimSubType, invoiceLineDispute.claimSubType);
    }
    
    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, which keeps the two consistent for use
        // in sets and maps.
        return Objects.hash(disputeId, trxId, lineId, itemId, organizationId, claimedAmount, claimType, claimSubType);
    }
    
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("InvoiceLineDispute{");
        sb.append("disputeType=").append(disputeType);
        sb.append(", customerAccountId=").append(customerAccountId);
        sb.append(", disputeId=").append(disputeId);
        sb.append(", trxId=").append(trxId);
        sb.append(", lineId=").append(lineId);
        sb.append(", itemId=").append(itemId);
        sb.append(", organizationId=").append(organizationId);
        sb.append(", claimedAmount=").append(claimedAmount);
        sb.append(", claimType='").append(claimType).append('\'');
        sb.append(", claimSubType='").append(claimSubType).append('\'');
        sb.append(", status=").append(status);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Turns null into the text null and indents each following line of o's text by four spaces.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
