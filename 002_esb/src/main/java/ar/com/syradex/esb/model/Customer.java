/*
 * Holds a customer header as exchanged through the API: nested account, document and credit beans
 * plus code and flag fields. setDefaultValues is the only method with logic. It replaces only null
 * values, so a caller's values are kept, and it reads the account number and fills the credit in
 * place. For that reason it should run after the account and credit are set.
 */
package ar.com.syradex.esb.model;

/**
 * Customer header, the API form of EBSCustomer. The customer reference and the insert/update flag
 * come from Base. Account and document data are grouped in their own beans, and the credit fields
 * in CustomerCredit.
 */
public class Customer extends Base {
     /**
      * May be null; setDefaultValues then leaves the customer reference unset.
      */
     private CustomerAccount account;
     /**
      * Long wrappers, like collectorId, so null stands for "not given".
      */
     private Long partyId;
     private String status;
     private String salesChannelCode;
     private String classCode;
     private CustomerDocument document;
     private String origin;
     private String ivaCondition;
     private String headOffice;
     private String clubCompras;
     /**
      * CustomerInfo.getDefaultShipVia prefers this over the addresses' shipVia.
      */
     private String shipVia;
     private Long collectorId;
     /**
      * getCredit can return null until setDefaultValues creates an empty credit.
      */
     private CustomerCredit credit;
     private String knownAs;
     private String currencyCode;
     private String standardTerm;
     private String withOc;
     private String turnRequired;
     /**
      * withOc, turnRequired and withInvoinet are String, not Boolean, so their values pass through
      * unchanged.
      */
     private String withInvoinet;

     public CustomerAccount getAccount() {
          return account;
     }

     public void setAccount(CustomerAccount account) {
          this.account = account;
     }

     public Long getPartyId() {
          return partyId;
     }

     public void setPartyId(Long partyId) {
          this.partyId = partyId;
     }

     public String getStatus() {
          return status;
     }

     public void setStatus(String status) {
          this.status = status;
     }

     public String getSalesChannelCode() {
          return salesChannelCode;
     }

     public void setSalesChannelCode(String salesChannelCode) {
          this.salesChannelCode = salesChannelCode;
     }

     public String getClassCode() {
          return classCode;
     }

     public void setClassCode(String classCode) {
          this.classCode = classCode;
     }

     public CustomerDocument getDocument() {
          return document;
     }

     public void setDocument(CustomerDocument document) {
          this.document = document;
     }

     public String getOrigin() {
          return origin;
     }

     public void setOrigin(String origin) {
          this.origin = origin;
     }

     public String getIvaCondition() {
          return ivaCondition;
     }

     public void setIvaCondition(String ivaCondition) {
          this.ivaCondition = ivaCondition;
     }

     public String getHeadOffice() {
          return headOffice;
     }

     public void setHeadOffice(String headOffice) {
          this.headOffice = headOffice;
     }

     public String getClubCompras() {
          return clubCompras;
     }

     public void setClubCompras(String clubCompras) {
          this.clubCompras = clubCompras;
     }

     public String getShipVia() {
          return shipVia;
     }

     public void setShipVia(String shipVia) {
          this.shipVia = shipVia;
     }

     public Long getCollectorId() {
          return collectorId;
     }

     public void setCollectorId(Long collectorId) {
          this.collectorId = collectorId;
     }

     public CustomerCredit getCredit() {
          return credit;
     }

     public void setCredit(CustomerCredit credit) {
          this.credit = credit;
     }

     public String getKnownAs() {
          return knownAs;
     }

     public void setKnownAs(String knownAs) {
          this.knownAs = knownAs;
     }

     public String getCurrencyCode() {
          return currencyCode;
     }

     public void setCurrencyCode(String currencyCode) {
          this.currencyCode = currencyCode;
     }

     public String getStandardTerm() {
          return standardTerm;
     }

     public void setStandardTerm(String standardTerm) {
          this.standardTerm = standardTerm;
     }

     public String getWithOc() {
          return withOc;
     }

     public void setWithOc(String withOc) {
          this.withOc = withOc;
     }

     public String getTurnRequired() {
          return turnRequired;
     }

     public void setTurnRequired(String turnRequired) {
          this.turnRequired = turnRequired;
     }

     public String getWithInvoinet() {
          return withInvoinet;
     }

     public void setWithInvoinet(String withInvoinet) {
          this.withInvoinet = withInvoinet;
     }

     /**
      * Same defaults as EBSCustomer.setDefaultValues, filling only what is null: the customer
      * reference falls back to the account number, credit checking to false, the credit
      * classification to "OC" and the standard term to "01". A missing credit is created to hold
      * its defaults.
      */
     public void setDefaultValues() {
          // Both tests matter: an existing reference is kept, and a null account is skipped.
          // Example: a null reference and account number "10001" give reference "10001". If the
          // account's number is itself null, the reference stays null.
          if (getOriginSystemCustomerRef() == null && account != null) {
               setOriginSystemCustomerRef(account.getNumber());
          }

          // Must come before the two checks below, which call methods on credit and would throw a
          // NullPointerException on a null credit.
          if (credit == null) {
               credit = new CustomerCredit();
          }

          // An explicit true or false is kept; only a missing value becomes false.
          if (credit.getChecking() == null) {
               credit.setChecking(false);
          }

          // A classification already given is kept; only null becomes "OC".
          if (credit.getClassification() == null) {
               credit.setClassification("OC");
          }

          // Only a null term becomes "01"; a term already set is not overwritten.
          if (standardTerm == null) {
               standardTerm = "01";
          }
     }

}
