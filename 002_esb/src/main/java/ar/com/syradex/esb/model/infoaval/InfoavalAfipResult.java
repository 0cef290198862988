/*
 * Holds a contributorClass string and an ivaPerception Boolean. Because the flag is boxed, it
 * stays null until set, and unboxing it to a boolean in that state throws a NullPointerException.
 */
package ar.com.syradex.esb.model.infoaval;

public class InfoavalAfipResult {
	
	private String contributorClass;
	private Boolean ivaPerception;
	
	public String getContributorClass() {
		return contributorClass;
	}
	public void setContributorClass(String contributorClass) {
		this.contributorClass = contributorClass;
	}
	public Boolean getIvaPerception() {
		return ivaPerception;
	}
	public void setIvaPerception(Boolean ivaPerception) {
		this.ivaPerception = ivaPerception;
	}

	
}
