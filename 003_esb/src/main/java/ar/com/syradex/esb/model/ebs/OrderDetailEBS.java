/*
 * Mutable holder for one order line, made of plain fields with getters and setters and no logic or
 * validation, so every field is null until its setter runs. DetallePedidoTypeHandler creates
 * instances of it and reports it as its element class. The accessor names repeat the field
 * spellings exactly, underscores and capitals included, so any code that finds properties by name
 * depends on them staying unchanged.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;
import java.util.Date;

public class OrderDetailEBS {

	private String order_type;
	/**
	 * Order and line numbers are BigDecimal objects rather than primitives, so an unset or missing
	 * value stays null instead of becoming zero.
	 */
	private BigDecimal order_number;
	private BigDecimal line_number;
	private String sku;
	private String group_sku;
	private String subgroup_sku;
	private String brand_sku;
	private String unity_sku;
	private String line_sku;
	private String deal_sku;
	private String description;
	private BigDecimal quantity;
	private String status_code;
	private String status;
	private String trx_number;
	/**
	 * Date is mutable, and the getter returns this same instance, so a caller that changes the
	 * returned Date changes this record too.
	 */
	private Date trx_date;
	private String waybill_number;
	private String shipping_method_code;
	/**
	 * These four fields start with a capital letter, unlike the others. Their setters assign
	 * without "this." because each parameter name differs from its field only in the case of the
	 * first letter.
	 */
	private String Reason_Cancelled;
	private String Salesrep_Number;
	private String Reason_Comments;
	private Date Schedule_Ship_Date;
	

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public BigDecimal getOrder_number() {
		return order_number;
	}

	public void setOrder_number(BigDecimal order_number) {
		this.order_number = order_number;
	}

	public BigDecimal getLine_number() {
		return line_number;
	}

	public void setLine_number(BigDecimal line_number) {
		this.line_number = line_number;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getGroup_sku() {
		return group_sku;
	}

	public void setGroup_sku(String group_sku) {
		this.group_sku = group_sku;
	}

	public String getSubgroup_sku() {
		return subgroup_sku;
	}

	public void setSubgroup_sku(String subgroup_sku) {
		this.subgroup_sku = subgroup_sku;
	}

	public String getBrand_sku() {
		return brand_sku;
	}

	public void setBrand_sku(String brand_sku) {
		this.brand_sku = brand_sku;
	}

	public String getUnity_sku() {
		return unity_sku;
	}

	public void setUnity_sku(String unity_sku) {
		this.unity_sku = unity_sku;
	}

	public String getLine_sku() {
		return line_sku;
	}

	public void setLine_sku(String line_sku) {
		this.line_sku = line_sku;
	}

	public String getDeal_sku() {
		return deal_sku;
	}

	public void setDeal_sku(String deal_sku) {
		this.deal_sku = deal_sku;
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

	public String getStatus_code() {
		return status_code;
	}

	public void setStatus_code(String status_code) {
		this.status_code = status_code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTrx_number() {
		return trx_number;
	}

	public void setTrx_number(String trx_number) {
		this.trx_number = trx_number;
	}

	public Date getTrx_date() {
		return trx_date;
	}

	public void setTrx_date(Date trx_date) {
		this.trx_date = trx_date;
	}

	public String getWaybill_number() {
		return waybill_number;
	}

	public void setWaybill_number(String waybill_number) {
		this.waybill_number = waybill_number;
	}

	public String getShipping_method_code() {
		return shipping_method_code;
	}

	public String getReason_Cancelled() {
		return Reason_Cancelled;
	}

	public void setReason_Cancelled(String reason_Cancelled) {
		Reason_Cancelled = reason_Cancelled;
	}

	public String getSalesrep_Number() {
		return Salesrep_Number;
	}

	public void setSalesrep_Number(String salesrep_Number) {
		Salesrep_Number = salesrep_Number;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so the same sharing as for trx_date
	 * applies.
	 */
	public Date getSchedule_Ship_Date() {
		return Schedule_Ship_Date;
	}

	public void setSchedule_Ship_Date(Date schedule_Ship_Date) {
		Schedule_Ship_Date = schedule_Ship_Date;
	}

	public String getReason_Comments() {
		return Reason_Comments;
	}

	public void setReason_Comments(String reason_Comments) {
		Reason_Comments = reason_Comments;
	}

	/**
	 * This setter sits apart from getShipping_method_code above, but it pairs with it and sets the
	 * same field.
	 */
	public void setShipping_method_code(String shipping_method_code) {
		this.shipping_method_code = shipping_method_code;
	}
}
