/*
 * Carries one customer contact: origin-system references, name, phone, email, URL and status
 * fields. Accessors only store and return values; nothing is validated or defaulted.
 * primaryContact is the only field not passed to EBS, and code outside this class sets it.
 */
package ar.com.syradex.esb.model;

/**
 * Contact of a customer, the API form of EBSContact. The customer reference and the insert/update
 * flag come from Base. A contact with no address reference belongs to the customer itself.
 */
public class Contact extends Base {
     /**
      * The address reference is what separates a customer-level contact from an address-level one,
      * so setting it on a contact removes that contact from the choice of primary contact.
      */
     private String originSystemAddressRef;
     private String originSystemContactRef;
     private String originSystemTelephoneRef;
     private String originSystemUrlRef;
     /**
      * Spelled firtName, as its callers use it, so the JSON property is "firtName" too.
      */
     private String firtName;
     private String lastName;
     private String title;
     private String jobTitle;
     private String telephone;
     private String telephoneExtension;
     private String email;
     private String pointType;
     private String status;
     private String url;
     private String orgCode;
     /**
      * Not an EBS field. CustomerInfo.setPrimaryContact sets it on the first contact with no
      * address reference, and the Magento processors create or update only that contact.
      */
     private boolean primaryContact;

     public String getOriginSystemAddressRef() {
          return originSystemAddressRef;
     }

     public void setOriginSystemAddressRef(String originSystemAddressRef) {
          this.originSystemAddressRef = originSystemAddressRef;
     }

     public String getOriginSystemContactRef() {
          return originSystemContactRef;
     }

     public void setOriginSystemContactRef(String originSystemContactRef) {
          this.originSystemContactRef = originSystemContactRef;
     }

     public String getOriginSystemTelephoneRef() {
          return originSystemTelephoneRef;
     }

     public void setOriginSystemTelephoneRef(String originSystemTelephoneRef) {
          this.originSystemTelephoneRef = originSystemTelephoneRef;
     }

     public String getOriginSystemUrlRef() {
          return originSystemUrlRef;
     }

     public void setOriginSystemUrlRef(String originSystemUrlRef) {
          this.originSystemUrlRef = originSystemUrlRef;
     }

     /**
      * Any renamed accessor would rename the bean property, breaking callers and JSON that use
      * firtName.
      */
     public String getFirtName() {
          return firtName;
     }

     public void setFirtName(String firtName) {
          this.firtName = firtName;
     }

     public String getLastName() {
          return lastName;
     }

     public void setLastName(String lastName) {
          this.lastName = lastName;
     }

     public String getTitle() {
          return title;
     }

     public void setTitle(String title) {
          this.title = title;
     }

     public String getJobTitle() {
          return jobTitle;
     }

     public void setJobTitle(String jobTitle) {
          this.jobTitle = jobTitle;
     }

     public String getTelephone() {
          return telephone;
     }

     public void setTelephone(String telephone) {
          this.telephone = telephone;
     }

     public String getTelephoneExtension() {
          return telephoneExtension;
     }

     public void setTelephoneExtension(String telephoneExtension) {
          this.telephoneExtension = telephoneExtension;
     }

     public String getEmail() {
          return email;
     }

     public void setEmail(String email) {
          this.email = email;
     }

     public String getPointType() {
          return pointType;
     }

     public void setPointType(String pointType) {
          this.pointType = pointType;
     }

     public String getStatus() {
          return status;
     }

     public void setStatus(String status) {
          this.status = status;
     }

     public String getUrl() {
          return url;
     }

     public void setUrl(String url) {
          this.url = url;
     }

     public String getOrgCode() {
          return orgCode;
     }

     public void setOrgCode(String orgCode) {
          this.orgCode = orgCode;
     }

     /**
      * A primitive boolean, so an unset flag reads false and never null, unlike the Boolean fields
      * of CustomerCredit.
      */
     public boolean isPrimaryContact() {
          return primaryContact;
     }

     /**
      * Nothing here clears the flag on other contacts, so whoever calls this must keep at most one
      * contact marked.
      */
     public void setPrimaryContact(boolean primaryContact) {
          this.primaryContact = primaryContact;
     }

}
