/*
 * Holds three values for one approver entry, a code and a description as Strings and a level as
 * BigDecimal, each with a getter and setter, plus a toString for logging.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSEstructuraAprobacion {
    private String codigo_aprobador;
    private String descripcion_aprobador;
    /**
     * The level is a BigDecimal with no range check. Ordering entries by level needs compareTo,
     * because equals treats 1 and 1.0 as different.
     */
    private BigDecimal nivel_de_aprobacion;


    public EBSEstructuraAprobacion() {
    }

    public String getCodigo_aprobador() {
        return codigo_aprobador;
    }

    public void setCodigo_aprobador(String codigo_aprobador) {
        this.codigo_aprobador = codigo_aprobador;
    }

    public String getDescripcion_aprobador() {
        return descripcion_aprobador;
    }

    public void setDescripcion_aprobador(String descripcion_aprobador) {
        this.descripcion_aprobador = descripcion_aprobador;
    }

    public BigDecimal getNivel_de_aprobacion() {
        return nivel_de_aprobacion;
    }

    public void setNivel_de_aprobacion(BigDecimal nivel_de_aprobacion) {
        this.nivel_de_aprobacion = nivel_de_aprobacion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("EBSEstructuraAprobacion{");
        sb.append("codigo_aprobador='").append(codigo_aprobador).append('\'');
        sb.append(", descripcion_aprobador='").append(descripcion_aprobador).append('\'');
        sb.append(", nivel_de_aprobacion=").append(nivel_de_aprobacion);
        sb.append('}');
        return sb.toString();
    }
}
