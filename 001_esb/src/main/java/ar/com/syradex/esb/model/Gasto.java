/*
 * Mutable bean for one pending balance of a customer account: the legal entity and account that
 * owe it, the document that created it with its date, type and number, its total and remaining
 * balance with currency, and its delivery date and sale term. No field has an initializer and no
 * setter validates or converts, so an instance is only as complete as the code that fills it.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One pending balance (saldo) of a customer account, built from EBSGasto.
 */
public class Gasto {

    /**
     * The legal entity and the account are each kept as a number plus a name, all as String, so
     * leading zeros or non-numeric codes are kept unchanged.
     */
    private String numeroJuridica;
    private String razonJuridica;
    private String nroCuenta;
    private String razonCuenta;
    private Date fechaComprobante;
    private String tipoComprobante;
    private String nroComprobante;
    /**
     * Total and balance use BigDecimal, so decimal amounts keep their exact scale; compare them
     * with compareTo, because equals also compares the scale: 10.0 and 10.00 are not equal.
     */
    private BigDecimal importeTotal;
    private BigDecimal saldo;
    private String moneda;
    private Date fechaEntrega;
    private String plazoVenta;

    public String getNumeroJuridica() {
        return numeroJuridica;
    }

    public void setNumeroJuridica(String numeroJuridica) {
        this.numeroJuridica = numeroJuridica;
    }

    public String getRazonJuridica() {
        return razonJuridica;
    }

    public void setRazonJuridica(String razonJuridica) {
        this.razonJuridica = razonJuridica;
    }

    public String getNroCuenta() {
        return nroCuenta;
    }

    public void setNroCuenta(String nroCuenta) {
        this.nroCuenta = nroCuenta;
    }

    public String getRazonCuenta() {
        return razonCuenta;
    }

    public void setRazonCuenta(String razonCuenta) {
        this.razonCuenta = razonCuenta;
    }

    public Date getFechaComprobante() {
        return fechaComprobante;
    }

    public void setFechaComprobante(Date fechaComprobante) {
        this.fechaComprobante = fechaComprobante;
    }

    public String getTipoComprobante() {
        return tipoComprobante;
    }

    public void setTipoComprobante(String tipoComprobante) {
        this.tipoComprobante = tipoComprobante;
    }

    public String getNroComprobante() {
        return nroComprobante;
    }

    public void setNroComprobante(String nroComprobante) {
        this.nroComprobante = nroComprobante;
    }

    public BigDecimal getImporteTotal() {
        return importeTotal;
    }

    public void setImporteTotal(BigDecimal importeTotal) {
        this.importeTotal = importeTotal;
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

    public Date getFechaEntrega() {
        return fechaEntrega;
    }

    public void setFechaEntrega(Date fechaEntrega) {
        this.fechaEntrega = fechaEntrega;
    }

    public String getPlazoVenta() {
        return plazoVenta;
    }

    public void setPlazoVenta(String plazoVenta) {
        this.plazoVenta = plazoVenta;
    }
}
