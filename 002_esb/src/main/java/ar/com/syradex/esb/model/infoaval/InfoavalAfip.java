/*
 * Binds one JSON object with nine known keys to String fields through Jackson, with each key named
 * by @JsonProperty on both the field and its accessors. Any key outside those nine is caught by
 * the @JsonAnySetter and written back out flat by the @JsonAnyGetter, so unrecognised data
 * survives a read-then-write round trip. On output, null fields are dropped and the known keys
 * follow the listed order. No value is parsed or checked, so every value stays the exact text
 * received. toString gives a one-line dump for logging.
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
 * NON_NULL means a field left null, for example because its key was absent from the input, is
 * omitted when serialized instead of being written as null. The property order list fixes the key
 * order in the output regardless of the order in which the fields are declared.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "cuit",
    "nombre",
    "imp_ganan",
    "imp_iva",
    "monotributo",
    "integ_soc",
    "empleador",
    "act_mono",
    "fecha_modif"
})
public class InfoavalAfip extends BaseInfoaval{

    // The same key name sits on the field and on both of its accessors, and Jackson joins them
    // into one property, so changing a key means changing all three annotations together.
    @JsonProperty("cuit")
    private String cuit;
    @JsonProperty("nombre")
    private String nombre;
    @JsonProperty("imp_ganan")
    private String impGanan;
    @JsonProperty("imp_iva")
    private String impIva;
    @JsonProperty("monotributo")
    private String monotributo;
    @JsonProperty("integ_soc")
    private String integSoc;
    @JsonProperty("empleador")
    private String empleador;
    @JsonProperty("act_mono")
    private String actMono;
    @JsonProperty("fecha_modif")
    private String fechaModif;
    // Starts as an empty HashMap so the any-setter can put into it immediately. @JsonIgnore keeps
    // the map from being written as its own property; its entries are emitted as top-level keys
    // through the any-getter instead.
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

    @JsonProperty("nombre")
    public String getNombre() {
        return nombre;
    }

    @JsonProperty("nombre")
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    @JsonProperty("imp_ganan")
    public String getImpGanan() {
        return impGanan;
    }

    @JsonProperty("imp_ganan")
    public void setImpGanan(String impGanan) {
        this.impGanan = impGanan;
    }

    @JsonProperty("imp_iva")
    public String getImpIva() {
        return impIva;
    }

    @JsonProperty("imp_iva")
    public void setImpIva(String impIva) {
        this.impIva = impIva;
    }

    @JsonProperty("monotributo")
    public String getMonotributo() {
        return monotributo;
    }

    @JsonProperty("monotributo")
    public void setMonotributo(String monotributo) {
        this.monotributo = monotributo;
    }

    @JsonProperty("integ_soc")
    public String getIntegSoc() {
        return integSoc;
    }

    @JsonProperty("integ_soc")
    public void setIntegSoc(String integSoc) {
        this.integSoc = integSoc;
    }

    @JsonProperty("empleador")
    public String getEmpleador() {
        return empleador;
    }

    @JsonProperty("empleador")
    public void setEmpleador(String empleador) {
        this.empleador = empleador;
    }

    @JsonProperty("act_mono")
    public String getActMono() {
        return actMono;
    }

    @JsonProperty("act_mono")
    public void setActMono(String actMono) {
        this.actMono = actMono;
    }

    @JsonProperty("fecha_modif")
    public String getFechaModif() {
        return fechaModif;
    }

    @JsonProperty("fecha_modif")
    public void setFechaModif(String fechaModif) {
        this.fechaModif = fechaModif;
    }

    // Returns the live map, not a copy, so entries a caller adds or removes here appear in later
    // serialization and in toString.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each input key that has no matching property; a repeated key
    // replaces the earlier value, as HashMap.put does, and a null value is still stored as an
    // entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    
    @Override
    public String toString() {
    	// Each field is concatenated with its trailing separator before being appended, so a null
    	// field prints as the word null. The map prints in HashMap form, for example {k=v}, and
    	// the whole string is wrapped in square brackets.
    	StringBuffer buffer = new StringBuffer("InfoavalAfip: ");
    	return buffer
    			.append("[ cuit : ").append(cuit + ", ")
    			.append("nombre: ").append(nombre + ", ")
    			.append("impGanan").append(impGanan + ", ")
    			.append("impIva").append(impIva + ", ")
    			.append("monotributo").append(monotributo + ", ")
    			.append("integSoc").append(integSoc + ", ")
    			.append("empleador").append(empleador + ", ")
    			.append("actMono").append(actMono + ", ")
    			.append("fechaModif").append(fechaModif + ", ")
    			.append("additionalProperties").append(additionalProperties + " ]")
    			.toString();
    }
}
