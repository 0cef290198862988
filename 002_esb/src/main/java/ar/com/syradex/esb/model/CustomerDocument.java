package ar.com.syradex.esb.model;

/**
 * Tax document of a customer: EBSCustomer's document_type and jgzz_fiscal_code (the CUIT).
 */
public class CustomerDocument {
     private String type;
     private String number;

     public String getType() {
          return type;
     }
     public void setType(String type) {
          this.type = type;
     }
     public String getNumber() {
          return number;
     }
     public void setNumber(String number) {
          this.number = number;
     }

}
