/*
 * Binds one JSON object with thirteen known keys to String fields through Jackson, including
 * several date fields and the alicuota and group values. Each key is named by @JsonProperty on the
 * field and on both accessors. Keys outside the thirteen are collected by the @JsonAnySetter into
 * a map and written back out flat by the @JsonAnyGetter, so they are not lost on a round trip.
 * Nothing here parses or validates the text, so a rate or a date is held exactly as received. On
 * output, null fields are skipped and the known keys follow the declared order.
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
 * NON_NULL drops any field that is null at write time, so an input missing fecha_hasta, for
 * example, produces output without that key. The order list controls the sequence of the known
 * keys; extra keys from the map are written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cuit",
    "fecha_public",
    "fecha_desde",
    "fecha_hasta",
    "tipo_contri",
    "marca_alta",
    "marca_alicuota",
    "alicuota_percep",
    "alicuota_reten",
    "grp_percep",
    "grp_reten",
    "nombre",
    "fecha_modif"
})
public class InfoavalAgip extends BaseInfoaval {

    // The field and both accessors share one key name, which Jackson merges into a single
    // property; renaming the JSON key means editing all three annotations together.
    @JsonProperty("cuit")
    private String cuit;
    @JsonProperty("fecha_public")
    private String fechaPublic;
    @JsonProperty("fecha_desde")
    private String fechaDesde;
    @JsonProperty("fecha_hasta")
    private String fechaHasta;
    @JsonProperty("tipo_contri")
    private String tipoContri;
    @JsonProperty("marca_alta")
    private String marcaAlta;
    @JsonProperty("marca_alicuota")
    private String marcaAlicuota;
    @JsonProperty("alicuota_percep")
    private String alicuotaPercep;
    @JsonProperty("alicuota_reten")
    private String alicuotaReten;
    @JsonProperty("grp_percep")
    private String grpPercep;
    @JsonProperty("grp_reten")
    private String grpReten;
    @JsonProperty("nombre")
    private String nombre;
    @JsonProperty("fecha_modif")
    private String fechaModif;
    // Initialised eagerly so the any-setter never finds it null. @JsonIgnore stops the map from
    // being serialized under its own name; its entries are written as top-level keys through the
    // any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("cuit")
    public String getCuit() {
        return cuit;
    }

    @JsonProperty("cuit")
    public void setCuit(String cuit) {
        this.cuit = cuit;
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

    @JsonProperty("marca_alicuota")
    public String getMarcaAlicuota() {
        return marcaAlicuota;
    }

    @JsonProperty("marca_alicuota")
    public void setMarcaAlicuota(String marcaAlicuota) {
        this.marcaAlicuota = marcaAlicuota;
    }

    @JsonProperty("alicuota_percep")
    public String getAlicuotaPercep() {
        return alicuotaPercep;
    }

    @JsonProperty("alicuota_percep")
    public void setAlicuotaPercep(String alicuotaPercep) {
        this.alicuotaPercep = alicuotaPercep;
    }

    @JsonProperty("alicuota_reten")
    public String getAlicuotaReten() {
        return alicuotaReten;
    }

    @JsonProperty("alicuota_reten")
    public void setAlicuotaReten(String alicuotaReten) {
        this.alicuotaReten = alicuotaReten;
    }

    @JsonProperty("grp_percep")
    public String getGrpPercep() {
        return grpPercep;
    }

    @JsonProperty("grp_percep")
    public void setGrpPercep(String grpPercep) {
        this.grpPercep = grpPercep;
    }

    @JsonProperty("grp_reten")
    public String getGrpReten() {
        return grpReten;
    }

    @JsonProperty("grp_reten")
    public void setGrpReten(String grpReten) {
        this.grpReten = grpReten;
    }

    @JsonProperty("nombre")
    public String getNombre() {
        return nombre;
    }

    @JsonProperty("nombre")
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @JsonProperty("fecha_modif")
    public String getFechaModif() {
        return fechaModif;
    }

    @JsonProperty("fecha_modif")
    public void setFechaModif(String fechaModif) {
        this.fechaModif = fechaModif;
    }

    // Hands out the live map rather than a copy, so a caller's changes are carried into the next
    // serialization and into toString.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives every input key that lacks a matching property. A later duplicate key overwrites
    // the earlier value, as HashMap.put does, and null values are kept as entries.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    
    @Override
    public String toString() {
    	// Unlike InfoavalAfip, this output has no class-name prefix or brackets: it starts
    	// directly at "cuit: ", lists the known fields in the same order as the JSON, and ends
    	// with the extra-key map. A null field shows as the word null, for example "cuit: X,
    	// fechaPublic: null, ...".
    	StringBuffer buffer = new StringBuffer();
    	return buffer.append("cuit: " + cuit)
    			.append(", fechaPublic: " + fechaPublic)
    			.append(", fechaDesde: " + fechaDesde)
    			.append(", fechaHasta: " + fechaHasta)
    			.append(", tipoContri: " + tipoContri)
    			.append(", marcaAlta: " + marcaAlta)
    			.append(", marcaAlicuota: " + marcaAlicuota)
    			.append(", alicuotaPercep: " + alicuotaPercep)
    			.append(", alicuotaReten: " + alicuotaReten)
    			.append(", grpPercep: " + grpPercep)
    			.append(", grpReten: " + grpReten)
    			.append(", nombre: " + nombre)
    			.append(", fechaModif: " + fechaModif)
    			.append(", additionalProperties: " + additionalProperties)
				.toString();
    }
}
