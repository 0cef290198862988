/*
 * Holds a tax category, tax attribute and alicuota as strings, set and read with no conversion or
 * checks.
 */
package ar.com.syradex.esb.model;

public class ValidarIIBBResponse {
     private String taxCategory;
     private String taxAttribute;
     /**
      * Kept as a String, so any numeric meaning is parsed by callers, not here.
      */
     private String alicuota;
     
     public String getTaxCategory() {
          return taxCategory;
     }
     public void setTaxCategory(String taxCategory) {
          this.taxCategory = taxCategory;
     }
     public String getTaxAttribute() {
          return taxAttribute;
     }
     public void setTaxAttribute(String taxAttribute) {
          this.taxAttribute = taxAttribute;
     }
     public String getAlicuota() {
          return alicuota;
     }
     public void setAlicuota(String alicuota) {
          this.alicuota = alicuota;
     }

}
