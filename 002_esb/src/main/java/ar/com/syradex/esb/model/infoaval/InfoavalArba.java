/*
 * Binds one JSON object with eleven known keys to String fields through Jackson, each key named by
 * @JsonProperty on the field and on both accessors. Unlisted keys go into a map through the
 * @JsonAnySetter and come back out flat through the @JsonAnyGetter, so they survive a
 * read-then-write cycle. On output, nulls are omitted and regimen is written first. All values,
 * including the dates and alicuota, stay unparsed text.
 */
package ar.com.syradex.esb.model.infoaval;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, any field still null when serialized is left out rather than written as null. The
 * order list puts regimen first and cuit fifth in the JSON, whatever order the fields are declared
 * in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "regimen",
    "fecha_public",
    "fecha_desde",
    "fecha_hasta",
    "cuit",
    "tipo_contri",
    "marca_alta",
    "cambio_alicuota",
    "alicuota",
    "nro_grupo",
    "fecha_modif"
})
public class InfoavalArba extends BaseInfoaval {

    // Key names are repeated on the field and on both accessors, and Jackson treats them as one
    // property, so all three annotations have to change together.
    @JsonProperty("regimen")
    private String regimen;
    @JsonProperty("fecha_public")
    private String fechaPublic;
    @JsonProperty("fecha_desde")
    private String fechaDesde;
    @JsonProperty("fecha_hasta")
    private String fechaHasta;
    @JsonProperty("cuit")
    private String cuit;
    @JsonProperty("tipo_contri")
    private String tipoContri;
    @JsonProperty("marca_alta")
    private String marcaAlta;
    @JsonProperty("cambio_alicuota")
    private String cambioAlicuota;
    @JsonProperty("alicuota")
    private String alicuota;
    @JsonProperty("nro_grupo")
    private String nroGrupo;
    @JsonProperty("fecha_modif")
    private String fechaModif;
    // Created empty up front so the any-setter can add to it straight away. @JsonIgnore keeps it
    // out of the output as a named property; its entries appear only as top-level keys through the
    // any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("regimen")
    public String getRegimen() {
        return regimen;
    }

    @JsonProperty("regimen")
    public void setRegimen(String regimen) {
        this.regimen = regimen;
    }

    @JsonProperty("fecha_public")
    public String getFechaPublic() {
        return fechaPublic;
    }

    @JsonProperty("fecha_public")
    public void setFechaPublic(String fechaPublic) {
        this.fechaPublic = fechaPublic;
    }

    @JsonProperty("fecha_desde")
    public String getFechaDesde() {
        return fechaDesde;
    }

    @JsonProperty("fecha_desde")
    public void setFechaDesde(String fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    @JsonProperty("fecha_hasta")
    public String getFechaHasta() {
        return fechaHasta;
    }

    @JsonProperty("fecha_hasta")
    public void setFechaHasta(String fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    @JsonProperty("cuit")
    public String getCuit() {
        return cuit;
    }

    @JsonProperty("cuit")
    public void setCuit(String cuit) {
        this.cuit = cuit;
    }

    @JsonProperty("tipo_contri")
    public String getTipoContri() {
        return tipoContri;
    }

    @JsonProperty("tipo_contri")
    public void setTipoContri(String tipoContri) {
        this.tipoContri = tipoContri;
    }

    @JsonProperty("marca_alta")
    public String getMarcaAlta() {
        return marcaAlta;
    }

    @JsonProperty("marca_alta")
    public void setMarcaAlta(String marcaAlta) {
        this.marcaAlta = marcaAlta;
    }

    @JsonProperty("cambio_alicuota")
    public String getCambioAlicuota() {
        return cambioAlicuota;
    }

    @JsonProperty("cambio_alicuota")
    public void setCambioAlicuota(String cambioAlicuota) {
        this.cambioAlicuota = cambioAlicuota;
    }

    @JsonProperty("alicuota")
    public String getAlicuota() {
        return alicuota;
    }

    @JsonProperty("alicuota")
    public void setAlicuota(String alicuota) {
        this.alicuota = alicuota;
    }

    @JsonProperty("nro_grupo")
    public String getNroGrupo() {
        return nroGrupo;
    }

    @JsonProperty("nro_grupo")
    public void setNroGrupo(String nroGrupo) {
        this.nroGrupo = nroGrupo;
    }

    @JsonProperty("fecha_modif")
    public String getFechaModif() {
        return fechaModif;
    }

    @JsonProperty("fecha_modif")
    public void setFechaModif(String fechaModif) {
        this.fechaModif = fechaModif;
    }

    // Returns the map object itself, so any entry a caller adds here will be serialized and
    // printed.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called for each unmatched input key; the last value for a repeated key wins, and null values
    // are stored.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public String toString() {
    	// Puts cuit first, so this log line and the serialized JSON, which starts with regimen,
    	// list the fields in different orders. The result is wrapped in square brackets, and null
    	// fields print as the word null.
    	StringBuffer buffer = new StringBuffer();
    	return buffer
    			.append("[ cuit: " + cuit)
    			.append(", regimen: " + regimen)
    			.append(", fechaPublic: " + fechaPublic)
    			.append(", fechaDesde: " + fechaDesde)
    			.append(", fechaHasta: " + fechaHasta)
    			.append(", tipoContri: " + tipoContri)
    			.append(", marcaAlta: " + marcaAlta)
    			.append(", cambioAlicuota: " + cambioAlicuota)
    			.append(", alicuota: " + alicuota)
    			.append(", nroGrupo: " + nroGrupo)
    			.append(", fechaModif: " + fechaModif)
    			.append(", additionalProperties: " + additionalProperties + " ]")
    			.toString();
    }
}
