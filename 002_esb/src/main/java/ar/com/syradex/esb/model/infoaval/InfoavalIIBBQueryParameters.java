/*
 * Carries three strings, grpPercep, regimen and nroGrp, behind plain accessors. Nothing is
 * validated or parsed, and any value that was never set reads back as null.
 */
package ar.com.syradex.esb.model.infoaval;

public class InfoavalIIBBQueryParameters {
	private String grpPercep;
	private String regimen;
	private String nroGrp;
	
	public String getGrpPercep() {
		return grpPercep;
	}
	public void setGrpPercep(String grpPercep) {
		this.grpPercep = grpPercep;
	}
	public String getRegimen() {
		return regimen;
	}
	public void setRegimen(String regimen) {
		this.regimen = regimen;
	}
	public String getNroGrp() {
		return nroGrp;
	}
	public void setNroGrp(String nroGrp) {
		this.nroGrp = nroGrp;
	}
}
