/*
 * Mutable bean that carries the header data of one order: identifiers, dates, payment and shipping
 * terms, account, addresses, currency and subtotal. Each field is read and written only through
 * its getter and setter, with no validation or conversion, and toString prints every field on one
 * line.
 */
package ar.com.syradex.esb.model;

public class Order {

    /**
     * A boxed Long, so an order without a number keeps null rather than zero.
     */
    private Long numeroPedidoMagento;
    /**
     * Dates are held as plain text and are never parsed or checked here, so producers and
     * consumers must agree on one format.
     */
    private String fechaPedido;
    private String vencimientoOrdenCompra;
    private String fechaEntregaEstimada;
    private String condicionPago;
    private String ordenCompra;
    private String agente;
    /**
     * The account number is text, so leading zeros or letters are kept as given.
     */
    private String numeroCuenta;
    private String nombreCuenta;
    private String direccionFacturacion;
    private String direccionEnvio;
    private String divisa;
    /**
     * A boxed Double, so the subtotal can be null when unset and carries binary floating-point
     * rounding instead of exact decimal cents.
     */
    private Double subTotal;
    private String codigoMetodoEnvio;

    public Long getNumeroPedidoMagento() {
        return numeroPedidoMagento;
    }

    public void setNumeroPedidoMagento(Long numeroPedidoMagento) {
        this.numeroPedidoMagento = numeroPedidoMagento;
    }

    public String getFechaPedido() {
        return fechaPedido;
    }

    public void setFechaPedido(String fechaPedido) {
        this.fechaPedido = fechaPedido;
    }

    public String getVencimientoOrdenCompra() {
        return vencimientoOrdenCompra;
    }

    public void setVencimientoOrdenCompra(String vencimientoOrdenCompra) {
        this.vencimientoOrdenCompra = vencimientoOrdenCompra;
    }

    public String getFechaEntregaEstimada() {
        return fechaEntregaEstimada;
    }

    public void setFechaEntregaEstimada(String fechaEntregaEstimada) {
        this.fechaEntregaEstimada = fechaEntregaEstimada;
    }

    public String getCondicionPago() {
        return condicionPago;
    }

    public void setCondicionPago(String condicionPago) {
        this.condicionPago = condicionPago;
    }

    public String getOrdenCompra() {
        return ordenCompra;
    }

    public void setOrdenCompra(String ordenCompra) {
        this.ordenCompra = ordenCompra;
    }

    public String getAgente() {
        return agente;
    }

    public void setAgente(String agente) {
        this.agente = agente;
    }

    public String getDireccionFacturacion() {
        return direccionFacturacion;
    }

    public void setDireccionFacturacion(String direccionFacturacion) {
        this.direccionFacturacion = direccionFacturacion;
    }

    public String getDireccionEnvio() {
        return direccionEnvio;
    }

    public void setDireccionEnvio(String direccionEnvio) {
        this.direccionEnvio = direccionEnvio;
    }

    public String getDivisa() {
        return divisa;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public String getCodigoMetodoEnvio() {
        return codigoMetodoEnvio;
    }

    public void setCodigoMetodoEnvio(String codigoMetodoEnvio) {
        this.codigoMetodoEnvio = codigoMetodoEnvio;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public void setNumeroCuenta(String numeroCuenta) {
        this.numeroCuenta = numeroCuenta;
    }

    public String getNombreCuenta() {
        return nombreCuenta;
    }

    public void setNombreCuenta(String nombreCuenta) {
        this.nombreCuenta = nombreCuenta;
    }

    @Override
    public String toString() {
        // Builds the text in field order. Text fields are wrapped in single quotes and numbers are
        // not, so a null String prints as 'null' while a null number prints as null. For example,
        // with numeroPedidoMagento 42 and every other field null, the result is
        // Order{numeroPedidoMagento=42, fechaPedido='null', ..., subTotal=null,
        // codigoMetodoEnvio='null'}.
        final StringBuilder sb = new StringBuilder("Order{");
        sb.append("numeroPedidoMagento=").append(numeroPedidoMagento);
        sb.append(", fechaPedido='").append(fechaPedido).append('\'');
        sb.append(", vencimientoOrdenCompra='").append(vencimientoOrdenCompra).append('\'');
        sb.append(", fechaEntregaEstimada='").append(fechaEntregaEstimada).append('\'');
        sb.append(", condicionPago='").append(condicionPago).append('\'');
        sb.append(", ordenCompra='").append(ordenCompra).append('\'');
        sb.append(", agente='").append(agente).append('\'');
        sb.append(", numeroCuenta='").append(numeroCuenta).append('\'');
        sb.append(", nombreCuenta='").append(nombreCuenta).append('\'');
        sb.append(", direccionFacturacion='").append(direccionFacturacion).append('\'');
        sb.append(", direccionEnvio='").append(direccionEnvio).append('\'');
        sb.append(", divisa='").append(divisa).append('\'');
        sb.append(", subTotal=").append(subTotal);
        sb.append(", codigoMetodoEnvio='").append(codigoMetodoEnvio).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
