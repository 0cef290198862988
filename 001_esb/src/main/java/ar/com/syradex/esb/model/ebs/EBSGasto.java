/*
 * Mutable holder for twelve values: text identifiers and names, two Dates, two BigDecimal amounts,
 * and String currency and term fields. Each value has a getter and a setter, and none of them
 * validates anything. toString lists all of them in declaration order.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;
import java.util.Date;

public class EBSGasto {
    private String numero_juridica;
    private String razon_juridica;
    /**
     * Kept as a String, so leading zeros such as 00123 survive and no numeric format is imposed.
     */
    private String nro_cuenta;
    private String razon_cuenta;
    /**
     * Both Date fields are shared by reference: the getter returns the stored instance. A caller
     * that changes that instance with setTime changes this object too.
     */
    private Date fecha_comprobante;
    private String tipo_comprobante;
    private String nro_comprobante;
    private BigDecimal importe_total;
    /**
     * Stored independently of importe_total. Nothing keeps saldo between 0 and importe_total, so
     * an importe_total of 100 may sit beside a saldo of 120.
     */
    private BigDecimal saldo;
    private String moneda;
    private Date fecha_entrega;
    /**
     * Held as a String with no enforced format, so any arithmetic on it needs parsing first.
     */
    private String plazo_venta;

    public EBSGasto() {
    }

    public String getNumero_juridica() {
        return numero_juridica;
    }

    public void setNumero_juridica(String numero_juridica) {
        this.numero_juridica = numero_juridica;
    }

    public String getRazon_juridica() {
        return razon_juridica;
    }

    public void setRazon_juridica(String razon_juridica) {
        this.razon_juridica = razon_juridica;
    }

    public String getNro_cuenta() {
        return nro_cuenta;
    }

    public void setNro_cuenta(String nro_cuenta) {
        this.nro_cuenta = nro_cuenta;
    }

    public String getRazon_cuenta() {
        return razon_cuenta;
    }

    public void setRazon_cuenta(String razon_cuenta) {
        this.razon_cuenta = razon_cuenta;
    }

    public Date getFecha_comprobante() {
        return fecha_comprobante;
    }

    public void setFecha_comprobante(Date fecha_comprobante) {
        this.fecha_comprobante = fecha_comprobante;
    }

    public String getTipo_comprobante() {
        return tipo_comprobante;
    }

    public void setTipo_comprobante(String tipo_comprobante) {
        this.tipo_comprobante = tipo_comprobante;
    }

    public String getNro_comprobante() {
        return nro_comprobante;
    }

    public void setNro_comprobante(String nro_comprobante) {
        this.nro_comprobante = nro_comprobante;
    }

    public BigDecimal getImporte_total() {
        return importe_total;
    }

    public void setImporte_total(BigDecimal importe_total) {
        this.importe_total = importe_total;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(BigDecimal saldo) {
        this.saldo = saldo;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public Date getFecha_entrega() {
        return fecha_entrega;
    }

    public void setFecha_entrega(Date fecha_entrega) {
        this.fecha_entrega = fecha_entrega;
    }

    public String getPlazo_venta() {
        return plazo_venta;
    }

    public void setPlazo_venta(String plazo_venta) {
        this.plazo_venta = plazo_venta;
    }

    @Override
    public String toString() {
        // Dates print through Date.toString in the JVM default time zone. A null field prints as
        // null, quoted for String fields, for example moneda='null'.
        final StringBuilder sb = new StringBuilder("EBSGasto{");
        sb.append("numero_juridica='").append(numero_juridica).append('\'');
        sb.append(", razon_juridica='").append(razon_juridica).append('\'');
        sb.append(", nro_cuenta=").append(nro_cuenta);
        sb.append(", razon_cuenta='").append(razon_cuenta).append('\'');
        sb.append(", fecha_comprobante=").append(fecha_comprobante);
        sb.append(", tipo_comprobante='").append(tipo_comprobante).append('\'');
        sb.append(", nro_comprobante='").append(nro_comprobante).append('\'');
        sb.append(", importe_total=").append(importe_total);
        sb.append(", saldo=").append(saldo);
        sb.append(", moneda='").append(moneda).append('\'');
        sb.append(", fecha_entrega=").append(fecha_entrega);
        sb.append(", plazo_venta='").append(plazo_venta).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
