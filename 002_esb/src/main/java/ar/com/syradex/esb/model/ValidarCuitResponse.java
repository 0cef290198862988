/*
 * Holds a business-name string, a contributor class, a nullable flag and a list of AccountRecord
 * entries, with plain accessors and no logic.
 */
package ar.com.syradex.esb.model;

import java.util.ArrayList;
import java.util.List;

public class ValidarCuitResponse {
     private String razonSocialInfoAval;
     private String contributorClass;
     /**
      * A Boolean rather than a boolean, so it has three states: true, false, or null when never
      * set.
      */
     private Boolean ivaPercepcion;
     /**
      * Starts as an empty list, so getAccountsEBS returns an empty list rather than null until
      * setAccountsEBS replaces it, possibly with null.
      */
     private List<AccountRecord> accountsEBS = new ArrayList<>();

     public String getRazonSocialInfoAval() {
          return razonSocialInfoAval;
     }

     public void setRazonSocialInfoAval(String razonSocialInfoAval) {
          this.razonSocialInfoAval = razonSocialInfoAval;
     }

     public String getContributorClass() {
          return contributorClass;
     }

     public void setContributorClass(String contributorClass) {
          this.contributorClass = contributorClass;
     }

     /**
      * Listado de cuentas que vienen de ebs.
      */
	public List<AccountRecord> getAccountsEBS() {
		return accountsEBS;
	}

	public void setAccountsEBS(List<AccountRecord> accountsEBS) {
		this.accountsEBS = accountsEBS;
	}

	public Boolean getIvaPercepcion() {
          return ivaPercepcion;
     }

     public void setIvaPercepcion(Boolean ivaPercepcion) {
          this.ivaPercepcion = ivaPercepcion;
     }

}
