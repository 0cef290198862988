/*
 * Holds one entry of credit data: an organization code, currency, collector, payment term and the
 * nested account and credit objects, all passed through unchanged. CreditInfoRequest and
 * CreditInfoResponse each carry a list of these.
 */
package ar.com.syradex.esb.model;

public class CreditInfo {
     /**
      * Declared here because the class does not extend Base, so it has this flag but no
      * originSystemCustomerRef.
      */
     private String insertUpdateFlag;
     private String orgCode;
     private String currencyCode;
     private String collectorId;
     private String paymentTerm;
     /**
      * The setters store the given objects by reference, so later changes to those objects show
      * through this instance.
      */
     private CustomerAccount account;
     private CustomerCredit credit;
     
     public String getInsertUpdateFlag() {
          return insertUpdateFlag;
     }
     public void setInsertUpdateFlag(String insertUpdateFlag) {
          this.insertUpdateFlag = insertUpdateFlag;
     }
     public String getOrgCode() {
          return orgCode;
     }
     public void setOrgCode(String orgCode) {
          this.orgCode = orgCode;
     }
     public String getCurrencyCode() {
          return currencyCode;
     }
     public void setCurrencyCode(String currencyCode) {
          this.currencyCode = currencyCode;
     }
     public String getCollectorId() {
          return collectorId;
     }
     public void setCollectorId(String collectorId) {
          this.collectorId = collectorId;
     }
     public String getPaymentTerm() {
          return paymentTerm;
     }
     public void setPaymentTerm(String paymentTerm) {
          this.paymentTerm = paymentTerm;
     }
     public CustomerAccount getAccount() {
          return account;
     }
     public void setAccount(CustomerAccount account) {
          this.account = account;
     }
     public CustomerCredit getCredit() {
          return credit;
     }
     public void setCredit(CustomerCredit credit) {
          this.credit = credit;
     }
}
