/*
 * Adds an address reference, tax category and tax attribute to the customer reference and
 * insert/update flag inherited from Base. CustomerInfo holds a list of these.
 */
package ar.com.syradex.esb.model;

public class TaxInfo extends Base {
     /**
      * Stored and returned as given; nothing here checks it against any Address's
      * origSystemAddressRef.
      */
     private String addresReference;
     private String taxCategory;
     private String taxAttribute;
     
     public String getAddresReference() {
          return addresReference;
     }
     public void setAddresReference(String addresReference) {
          this.addresReference = addresReference;
     }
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

}
