package ar.com.syradex.esb.model;

import java.util.List;

/**
 * Payment application request: the receipts (credit) to apply against the comprobantes (debt).
 */
public class AplicacionPago {

    private List<Recibo> recibos;
    private List<Comprobante> comprobantes;

    public List<Recibo> getRecibos() {
        return recibos;
    }

    public void setRecibos(List<Recibo> recibos) {
        this.recibos = recibos;
    }

    public List<Comprobante> getComprobantes() {
        return comprobantes;
    }

    public void setComprobantes(List<Comprobante> comprobantes) {
        this.comprobantes = comprobantes;
    }
}
