/*
 * Mutable bean for one invoice line: its ids, sku and description, quantity, unit price and line
 * total, then five classification levels, each held as a code field and a description field. Every
 * field starts null and setters store values as given. toString prints the ids, item data, amounts
 * and the five codes, but it leaves out the five description fields.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;

/**
 * One line of an invoice, with the item and its commercial classification (brand, business unit,
 * line, business and group, each as code and description).
 */
public class InvoiceLines {

    /**
     * The ids are boxed Long, so an unset id is null. Comparing two of them with == compares
     * references, not values, once they fall outside the small range Long caches.
     */
    private Long lineId = null;                // customer_trx_line_id
    private Long itemId = null;                // inventory_item_id
    private String sku = null;                 // item
    private String description = null;
    /**
     * The quantity is a Long, so only whole quantities fit and a fractional quantity cannot be
     * held.
     */
    private Long quantityInvoiced = null;
    /**
     * Price and line total are BigDecimal and keep their decimal scale exactly. Nothing here
     * checks that the total equals quantity times price: 3 units at 2.50 with a total of 7.00 is
     * stored as given.
     */
    private BigDecimal unitSellingPrice = null;
    private BigDecimal totalLine = null;       // total_linea

    /**
     * Each level is a pair of fields. The code field feeds toString and the description field does
     * not, so logs show a brand code but never the brand name.
     */
    private String brandCode = null;           // cod_marca
    private String brand = null;               // marca
    private String businessUnitCode = null;    // cod_unidad_negocio
    private String businessUnit = null;        // unidad_negocio
    private String lineCode = null;            // cod_linea
    private String line = null;                // linea
    private String businessCode = null;        // cod_negocio
    private String business = null;            // negocio
    private String groupCode = null;           // cod_grupo
    private String group = null;               // grupo

    public Long getLineId() {
        return lineId;
    }

    public void setLineId(Long lineId) {
        this.lineId = lineId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getQuantityInvoiced() {
        return quantityInvoiced;
    }

    public void setQuantityInvoiced(Long quantityInvoiced) {
        this.quantityInvoiced = quantityInvoiced;
    }

    public BigDecimal getUnitSellingPrice() {
        return unitSellingPrice;
    }

    public void setUnitSellingPrice(BigDecimal unitSellingPrice) {
        this.unitSellingPrice = unitSellingPrice;
    }

    public BigDecimal getTotalLine() {
        return totalLine;
    }

    public void setTotalLine(BigDecimal totalLine) {
        this.totalLine = totalLine;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBusinessUnitCode() {
        return businessUnitCode;
    }

    public void setBusinessUnitCode(String businessUnitCode) {
        this.businessUnitCode = businessUnitCode;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(String businessUnit) {
        this.businessUnit = businessUnit;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * Returns the description of the group level; the group's code comes from getGroupCode.
     */
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public String toString() {
        // Null codes print as 'null' inside quotes, because string concatenation turns a null
        // reference into the text null.
        return "InvoiceLines{" +
                "lineId=" + lineId +
                ", itemId=" + itemId +
                ", sku='" + sku + '\'' +
                ", description='" + description + '\'' +
                ", quantityInvoiced=" + quantityInvoiced +
                ", unitSellingPrice=" + unitSellingPrice +
                ", totalLine=" + totalLine +
                ", brandCode='" + brandCode + '\'' +
                ", businessUnitCode='" + businessUnitCode + '\'' +
                ", lineCode='" + lineCode + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", groupCode='" + groupCode + '\'' +
                '}';
    }
}
