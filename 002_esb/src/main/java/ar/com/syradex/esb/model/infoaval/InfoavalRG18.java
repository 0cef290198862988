/*
 * Maps one JSON record with six string fields: cuit, nombre, fecha_desde, fecha_hasta, inciso and
 * fecha_modif. Jackson writes them in that fixed order and leaves out fields that are null. Any
 * incoming property without a declared field goes into a side map through the any-setter. The
 * any-getter writes those entries back as top-level properties, so they survive a read and a later
 * write.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"cuit",
"nombre",
"fecha_desde",
"fecha_hasta",
"inciso",
"fecha_modif"
})
public class InfoavalRG18 extends BaseInfoaval {

@JsonProperty("cuit")
private String cuit;
@JsonProperty("nombre")
private String nombre;
@JsonProperty("fecha_desde")
private String fechaDesde;
@JsonProperty("fecha_hasta")
private String fechaHasta;
@JsonProperty("inciso")
private String inciso;
@JsonProperty("fecha_modif")
private String fechaModif;
// @JsonIgnore keeps this map from appearing as a nested "additionalProperties" key. Its entries
// reach JSON only through the any-getter and any-setter pair below.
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

@JsonProperty("inciso")
public String getInciso() {
return inciso;
}

@JsonProperty("inciso")
public void setInciso(String inciso) {
this.inciso = inciso;
}

@JsonProperty("fecha_modif")
public String getFechaModif() {
return fechaModif;
}

@JsonProperty("fecha_modif")
public void setFechaModif(String fechaModif) {
this.fechaModif = fechaModif;
}

// Returns the live map, not a copy, so changes a caller makes here show up in later serialization.
@JsonAnyGetter
public Map<String, Object> getAdditionalProperties() {
return this.additionalProperties;
}

// Jackson calls this once for each unmatched property. A repeated name replaces the earlier value,
// because HashMap.put overwrites.
@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
this.additionalProperties.put(name, value);
}

@Override
public String toString() {
	// Each label is followed directly by its value with no separator, and a null field prints as
	// "null". For example, cuit "A" gives "cuitA, ".
	StringBuffer sb = new StringBuffer("InfoAvalRG18: ");
	sb.append("cuit").append(cuit + ", ")	
	.append("nombre").append(nombre + ", ").append("fechaDesde").append(fechaDesde + ", ")
	.append("fechaHasta").append(fechaHasta + ", ").append("inciso").append(inciso + ", ")
	.append("fechaModif").append(fechaModif + ", ")
	.append("additionalProperties").append(additionalProperties);
	return sb.toString();
	}
}
