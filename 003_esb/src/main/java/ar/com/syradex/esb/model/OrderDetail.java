/*
 * Plain data holder for one order line with no logic of its own: each property is a private field
 * whose getter and setter store and return the value unchanged. Both line sources share the class,
 * so readers must expect many properties to be null depending on where the line came from. The
 * order detail tests read JSON lines whose property names match these (itemId, estado, aprobador,
 * approved, sku and the rest).
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One order line, from Magento (the portal database) or from EBS (mapped from OrderDetailEBS).
 * Properties not filled by the source stay null.
 */
public class OrderDetail {

    /**
     * Magento order item id, the key the approvers of the line are looked up by. Null for
     * lines that come from EBS.
     */
    private String itemId;
    /**
     * EBS order type and number the line belongs to. Both stay null for Magento lines.
     */
    private String orderType;
    private BigDecimal orderNumber;
    /**
     * Position of the line within its EBS order, a BigDecimal like the order number; the detail
     * test reads 1 for the first line of order 7001.
     */
    private BigDecimal lineNumber;
    /**
     * Product code of the line, such as SKU-1001 in the detail test.
     */
    private String sku;
    /**
     * Extra SKU codes kept as plain text; nothing here checks them or derives them from sku, so
     * each one is set on its own.
     */
    private String groupSku;
    private String subgroupSku;
    private String brandSku;
    private String unitySku;
    private String lineSku;
    private String dealSku;
    private String description;
    /**
     * BigDecimal, so a fractional quantity is not rounded; the EBS test reads 30 through asInt.
     */
    private BigDecimal quantity;
    /**
     * Code of the line state, such as CANCELLED or AWAITING_SHIPPING in the tests; status is a
     * separate text and is not derived from this code.
     */
    private String statusCode;
    private String status;
    /**
     * Kept as text, so formatted values such as A-0001-00004600 keep their dashes and leading
     * zeros.
     */
    private String trxNumber;
    /**
     * java.util.Date; in the REST answer the test only checks that it arrives as a JSON number.
     */
    private Date trxDate;
    private String waybillNumber;
    private String shippingMethodCode;
    /**
     * Cancellation reason text, filled in the test for the CANCELLED line (SIN STOCK); nothing in
     * this class ties it to statusCode.
     */
    private String reasonCancelled;
    private String salesrepNumber;
    private String reasonComments;
    /**
     * java.util.Date, so it can carry a time of day as well as the date.
     */
    private Date scheduleShipDate;
    /**
     * Approval state text of the line: "Aprobado", "Rechazado" or "Pendiente de Aprobación".
     */
    private String estado;
    /**
     * Mail of the approver the line is waiting on or was approved by.
     */
    private String aprobador;
    /**
     * Primitive boolean, so it starts false and the getter is isApproved. Only approval sets it;
     * reject and pending leave it as it was.
     */
    private boolean approved;

    /**
     * The tests read item ids shaped as the order id followed by the line, such as 100001-2.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(BigDecimal orderNumber) {
        this.orderNumber = orderNumber;
    }

    public BigDecimal getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(BigDecimal lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getGroupSku() {
        return groupSku;
    }

    public void setGroupSku(String groupSku) {
        this.groupSku = groupSku;
    }

    public String getSubgroupSku() {
        return subgroupSku;
    }

    public void setSubgroupSku(String subgroupSku) {
        this.subgroupSku = subgroupSku;
    }

    public String getBrandSku() {
        return brandSku;
    }

    public void setBrandSku(String brandSku) {
        this.brandSku = brandSku;
    }

    public String getUnitySku() {
        return unitySku;
    }

    public void setUnitySku(String unitySku) {
        this.unitySku = unitySku;
    }

    public String getLineSku() {
        return lineSku;
    }

    public void setLineSku(String lineSku) {
        this.lineSku = lineSku;
    }

    public String getDealSku() {
        return dealSku;
    }

    public void setDealSku(String dealSku) {
        this.dealSku = dealSku;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrxNumber() {
        return trxNumber;
    }

    public void setTrxNumber(String trxNumber) {
        this.trxNumber = trxNumber;
    }

    public Date getTrxDate() {
        return trxDate;
    }

    public void setTrxDate(Date trxDate) {
        this.trxDate = trxDate;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getShippingMethodCode() {
        return shippingMethodCode;
    }

    public void setShippingMethodCode(String shippingMethodCode) {
        this.shippingMethodCode = shippingMethodCode;
    }

    public String getReasonCancelled() {
        return reasonCancelled;
    }

    public void setReasonCancelled(String reasonCancelled) {
        this.reasonCancelled = reasonCancelled;
    }

    public String getSalesrepNumber() {
        return salesrepNumber;
    }

    public void setSalesrepNumber(String salesrepNumber) {
        this.salesrepNumber = salesrepNumber;
    }

    public String getReasonComments() {
        return reasonComments;
    }

    public void setReasonComments(String reasonComments) {
        this.reasonComments = reasonComments;
    }

    public Date getScheduleShipDate() {
        return scheduleShipDate;
    }

    public void setScheduleShipDate(Date scheduleShipDate) {
        this.scheduleShipDate = scheduleShipDate;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getAprobador() {
        return aprobador;
    }

    public void setAprobador(String aprobador) {
        this.aprobador = aprobador;
    }

    /**
     * Bean-style boolean getter; the detail test reads it as the approved property and expects
     * false on pending and rejected lines.
     */
    public boolean isApproved() {
        return approved;
    }

    /**
     * Setting false is allowed, but only true changes the starting value.
     */
    public void setApproved(boolean approved) {
        this.approved = approved;
    }
}
