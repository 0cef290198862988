/*
 * Root of Address and TaxInfo, carrying the customer reference and insert/update flag they share
 * through plain getters and setters.
 */
package ar.com.syradex.esb.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Lets JSON that has fields this type does not declare be read without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Base {
     private String originSystemCustomerRef = null;
     private String insertUpdateFlag;
     
     public String getOriginSystemCustomerRef() {
          return originSystemCustomerRef;
     }
     public void setOriginSystemCustomerRef(String originSystemCustomerRef) {
          this.originSystemCustomerRef = originSystemCustomerRef;
     }
     public String getInsertUpdateFlag() {
          return insertUpdateFlag;
     }
     public void setInsertUpdateFlag(String insertUpdateFlag) {
          this.insertUpdateFlag = insertUpdateFlag;
     }

}
