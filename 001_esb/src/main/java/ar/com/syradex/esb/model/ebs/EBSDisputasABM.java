/*
 * Carries eleven values as a mutable bean: String codes and states, BigDecimal identifiers, and a
 * BigDecimal percentage. Each field has a getter and a setter, and a StringBuilder-based toString
 * renders them for logging. No method reads another field or checks a value, so each property is
 * exactly what its setter last received, or null if never set.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSDisputasABM {
    private String rec_type;
    /**
     * Identifiers are BigDecimal, so equality through equals depends on scale: 7 and 7.00 differ.
     * Use compareTo to match ids.
     */
    private BigDecimal cust_account_id;
    private String nro_disputa;
    private BigDecimal inventory_item_id;
    private BigDecimal customer_trx_line_id;
    private BigDecimal customer_trx_id;
    private BigDecimal org_id;
    private String tipo_reclamo;
    private String sub_tipo_reclamo;
    /**
     * No range or scale is enforced, and nothing here fixes whether fifteen percent is held as 15
     * or 0.15. Check how callers fill it before computing with it.
     */
    private BigDecimal porcentaje;
    /**
     * A free String; no set of allowed states is enforced here.
     */
    private String estado;

    //Constructor

    public EBSDisputasABM() {
    }

    //Getter Setter

    public String getRec_type() {
        return rec_type;
    }

    public void setRec_type(String rec_type) {
        this.rec_type = rec_type;
    }

    public BigDecimal getCust_account_id() {
        return cust_account_id;
    }

    public void setCust_account_id(BigDecimal cust_account_id) {
        this.cust_account_id = cust_account_id;
    }

    public String getNro_disputa() {
        return nro_disputa;
    }

    public void setNro_disputa(String nro_disputa) {
        this.nro_disputa = nro_disputa;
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

    public String getTipo_reclamo() {
        return tipo_reclamo;
    }

    public void setTipo_reclamo(String tipo_reclamo) {
        this.tipo_reclamo = tipo_reclamo;
    }

    public String getSub_tipo_reclamo() {
        return sub_tipo_reclamo;
    }

    public void setSub_tipo_reclamo(String sub_tipo_reclamo) {
        this.sub_tipo_reclamo = sub_tipo_reclamo;
    }

    public BigDecimal getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(BigDecimal porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    //toString

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and BigDecimal fields are not. A null is
        // appended as the text null, so an unset nro_disputa prints as nro_disputa='null'.
        final StringBuilder sb = new StringBuilder("EBSDisputasABM{");
        sb.append("rec_type='").append(rec_type).append('\'');
        sb.append(", cust_account_id=").append(cust_account_id);
        sb.append(", nro_disputa='").append(nro_disputa).append('\'');
        sb.append(", inventory_item_id=").append(inventory_item_id);
        sb.append(", customer_trx_line_id=").append(customer_trx_line_id);
        sb.append(", customer_trx_id=").append(customer_trx_id);
        sb.append(", org_id=").append(org_id);
        sb.append(", tipo_reclamo='").append(tipo_reclamo).append('\'');
        sb.append(", sub_tipo_reclamo='").append(sub_tipo_reclamo).append('\'');
        sb.append(", porcentaje=").append(porcentaje);
        sb.append(", estado='").append(estado).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
