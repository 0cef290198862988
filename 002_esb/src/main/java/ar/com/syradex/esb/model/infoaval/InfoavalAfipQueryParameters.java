/*
 * Bundles three strings, infoavalIVA, infoavalMonotributo and infoavalFechaDesde, behind plain
 * getters and setters. No parsing or validation happens here: each value stays as the text it was
 * set to, and a value that was never set reads back as null.
 */
package ar.com.syradex.esb.model.infoaval;

public class InfoavalAfipQueryParameters {
	private String infoavalIVA;
	private String infoavalMonotributo;
	private String infoavalFechaDesde;
	
	public String getInfoavalIVA() {
		return infoavalIVA;
	}

	public void setInfoavalIVA(String infoavalIVA) {
		this.infoavalIVA = infoavalIVA;
	}

	public String getInfoavalMonotributo() {
		return infoavalMonotributo;
	}

	public void setInfoavalMonotributo(String infoavalMonotributo) {
		this.infoavalMonotributo = infoavalMonotributo;
	}

	public String getInfoavalFechaDesde() {
		return infoavalFechaDesde;
	}

	public void setInfoavalFechaDesde(String infoavalFechaDesde) {
		this.infoavalFechaDesde = infoavalFechaDesde;
	}
	
}
