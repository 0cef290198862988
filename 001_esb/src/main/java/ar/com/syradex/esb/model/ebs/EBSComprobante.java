/*
 * Carries twenty-seven independent values as plain mutable properties: identifiers and amounts as
 * BigDecimal, one Date, and the rest as Strings. Each value has its own getter and setter. No
 * method reads one field to compute another or checks a value, so every property is exactly what
 * its setter last received, or null if it was never set. toString lists all of them in declaration
 * order for logging.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;
import java.util.Date;

public class EBSComprobante {
    private String tipo_comprobante;
    private String trx_number;
    /**
     * The getter hands out this same Date instance and the setter keeps the caller's instance.
     * Calling setTime on either side therefore changes the value held here, so copy it if the
     * holder must stay unchanged.
     */
    private Date trx_date;
    /**
     * Amounts are BigDecimal, whose equals also compares scale: 10.0 and 10.00 are not equal, yet
     * compareTo returns 0 for them. Compare amounts with compareTo.
     */
    private BigDecimal total_cabecera;
    private BigDecimal quantity_invoiced;
    private String item;
    private String description;
    /**
     * Nothing here ties total_linea to quantity_invoiced times unit_selling_price. For a quantity
     * of 3 and a price of 2.50, no code produces 7.50; each value is whatever its setter last
     * stored.
     */
    private BigDecimal total_linea;
    private BigDecimal unit_selling_price;
    private String organizacion;
    /**
     * Identifiers are held as BigDecimal, so they keep the scale they were given. An id set as 5
     * and another set as 5.0 are unequal under equals.
     */
    private BigDecimal inventory_item_id;
    private BigDecimal customer_trx_line_id;
    private BigDecimal customer_trx_id;
    private BigDecimal org_id;
    /**
     * The cod_ fields and the fields that follow them are independent Strings. Setting cod_marca
     * leaves marca untouched, and nothing keeps such a pair consistent.
     */
    private String cod_marca;
    private String marca;
    private String cod_unidad_negocio;
    private String unidad_negocio;
    private String cod_linea;
    private String linea;
    private String cod_negocio;
    private String negocio;
    private String cod_grupo;
    private String grupo;
    private String pedido_mib;
    /**
     * The capital C makes the bean property name currency_Code, derived from getCurrency_Code.
     * Anything that maps values by property name must use that exact spelling, and renaming the
     * field or its accessors changes it.
     */
    private String currency_Code;
    /**
     * Kept apart from total_cabecera and total_linea; no code here derives it from either of them.
     */
    private BigDecimal importe_total;

    /**
     * Leaves every field null. A getter read before its setter has run returns null, and calling
     * compareTo or any other method on that result throws NullPointerException.
     */
    public EBSComprobante() {
    }

    public String getTipo_comprobante() {
        return tipo_comprobante;
    }

    /**
     * Setters store the argument as given, including null, blank or untrimmed strings. No setter
     * in the class validates or normalises its input.
     */
    public void setTipo_comprobante(String tipo_comprobante) {
        this.tipo_comprobante = tipo_comprobante;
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

    public BigDecimal getTotal_cabecera() {
        return total_cabecera;
    }

    public void setTotal_cabecera(BigDecimal total_cabecera) {
        this.total_cabecera = total_cabecera;
    }

    public BigDecimal getQuantity_invoiced() {
        return quantity_invoiced;
    }

    public void setQuantity_invoiced(BigDecimal quantity_invoiced) {
        this.quantity_invoiced = quantity_invoiced;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getTotal_linea() {
        return total_linea;
    }

    public void setTotal_linea(BigDecimal total_linea) {
        this.total_linea = total_linea;
    }

    public BigDecimal getUnit_selling_price() {
        return unit_selling_price;
    }

    public void setUnit_selling_price(BigDecimal unit_selling_price) {
        this.unit_selling_price = unit_selling_price;
    }

    public String getOrganizacion() {
        return organizacion;
    }

    public void setOrganizacion(String organizacion) {
        this.organizacion = organizacion;
    }

    public BigDecimal getInventory_item_id() {
        return inventory_item_id;
    }

    public void setInventory_item_id(BigDecimal inventory_item_id) {
        this.inventory_item_id = inventory_item_id;
    }

    public BigDecimal getCustomer_trx_line_id() {
        return customer_trx_line_id;
    }

    public void setCustomer_trx_line_id(BigDecimal customer_trx_line_id) {
        this.customer_trx_line_id = customer_trx_line_id;
    }

    public BigDecimal getCustomer_trx_id() {
        return customer_trx_id;
    }

    public void setCustomer_trx_id(BigDecimal customer_trx_id) {
        this.customer_trx_id = customer_trx_id;
    }

    public BigDecimal getOrg_id() {
        return org_id;
    }

    public void setOrg_id(BigDecimal org_id) {
        this.org_id = org_id;
    }

    public String getCod_marca() {
        return cod_marca;
    }

    public void setCod_marca(String cod_marca) {
        this.cod_marca = cod_marca;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getCod_unidad_negocio() {
        return cod_unidad_negocio;
    }

    public void setCod_unidad_negocio(String cod_unidad_negocio) {
        this.cod_unidad_negocio = cod_unidad_negocio;
    }

    public String getUnidad_negocio() {
        return unidad_negocio;
    }

    public void setUnidad_negocio(String unidad_negocio) {
        this.unidad_negocio = unidad_negocio;
    }

    public String getCod_linea() {
        return cod_linea;
    }

    public void setCod_linea(String cod_linea) {
        this.cod_linea = cod_linea;
    }

    public String getLinea() {
        return linea;
    }

    public void setLinea(String linea) {
        this.linea = linea;
    }

    public String getCod_negocio() {
        return cod_negocio;
    }

    public void setCod_negocio(String cod_negocio) {
        this.cod_negocio = cod_negocio;
    }

    public String getCod_grupo() {
        return cod_grupo;
    }

    public void setCod_grupo(String cod_grupo) {
        this.cod_grupo = cod_grupo;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getPedido_mib() {
        return pedido_mib;
    }

    public void setPedido_mib(String pedido_mib) {
        this.pedido_mib = pedido_mib;
    }

    public String getNegocio() {
        return negocio;
    }

    public void setNegocio(String negocio) {
        this.negocio = negocio;
    }

    public String getCurrency_Code() {
        return currency_Code;
    }

    public void setCurrency_Code(String currency_Code) {
        this.currency_Code = currency_Code;
    }

    public BigDecimal getImporte_total() {
        return importe_total;
    }

    public void setImporte_total(BigDecimal importe_total) {
        this.importe_total = importe_total;
    }

    /**
     * A null field is written as the text null rather than throwing. A Date prints through its own
     * toString in the JVM default time zone. A BigDecimal with a negative scale prints in exponent
     * form, for example 1E+3.
     */
    @Override
    public String toString() {
        return "EBSComprobantes{" +
                "tipo_comprobante='" + tipo_comprobante + '\'' +
                ", trx_number='" + trx_number + '\'' +
                ", trx_date=" + trx_date +
                ", total_cabecera=" + total_cabecera +
                ", quantity_invoiced=" + quantity_invoiced +
                ", item='" + item + '\'' +
                ", description='" + description + '\'' +
                ", total_linea=" + total_linea +
                ", unit_selling_price=" + unit_selling_price +
                ", organizacion='" + organizacion + '\'' +
                ", inventory_item_id=" + inventory_item_id +
                ", customer_trx_line_id=" + customer_trx_line_id +
                ", customer_trx_id=" + customer_trx_id +
                ", org_id=" + org_id +
                ", cod_marca=" + cod_marca +
                ", marca=" + marca +
                ", cod_unidad_negocio=" + cod_unidad_negocio +
                ", unidad_negocio=" + unidad_negocio +
                ", cod_linea=" + cod_linea +
                ", linea=" + linea +
                ", cod_negocio=" + cod_negocio +
                ", negocio=" + negocio +
                ", cod_grupo=" + cod_grupo +
                ", grupo=" + grupo +
                ", pedido_mib=" + pedido_mib +
                ", currency_Code=" + currency_Code +
                ", importe_total=" + importe_total +
                '}';
    }
}
