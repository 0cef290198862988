/*
 * Fits BasicArrayTypeHandler to EBSEstructuraAprobacion elements: the constructor passes its two
 * fixed names, createNewObject returns a new instance on each call, and getClazz names the element
 * class.
 */
package ar.com.syradex.esb.mybatis;

import ar.com.syradex.esb.model.ebs.EBSEstructuraAprobacion;

public class EstrAprobacionArrayTypeHandler extends BasicArrayTypeHandler<EBSEstructuraAprobacion> {
    public EstrAprobacionArrayTypeHandler() {
        super("ESTRUCTURA_APRO_TABLA","ESTRUCTURA_APRO_REC");
    }

    @Override
    public EBSEstructuraAprobacion createNewObject() {
        return new EBSEstructuraAprobacion();
    }

    @Override
    public Class<EBSEstructuraAprobacion> getClazz() {
        return EBSEstructuraAprobacion.class;
    }
}
