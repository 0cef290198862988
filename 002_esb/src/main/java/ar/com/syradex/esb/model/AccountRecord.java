package ar.com.syradex.esb.model;

import java.math.BigDecimal;

/**
 * An EBS account found for a CUIT, the API form of EBSAccountRecord. ValidarCuitResponse lists them
 * in accountsEBS.
 */
public class AccountRecord {
     private String accountNumber;
     private String accountName;
     private String customerStatus;
     /**
      * BigDecimal, as in EBSAccountRecord, so the id stays exact.
      */
     private BigDecimal custAccountId;

     public String getAccountNumber() {
          return accountNumber;
     }
     public void setAccountNumber(String accountNumber) {
          this.accountNumber = accountNumber;
     }
     public String getAccountName() {
          return accountName;
     }
     public void setAccountName(String accountName) {
          this.accountName = accountName;
     }
     public String getCustomerStatus() {
          return customerStatus;
     }
     public void setCustomerStatus(String customerStatus) {
          this.customerStatus = customerStatus;
     }
     public BigDecimal getCustAccountId() {
          return custAccountId;
     }
     public void setCustAccountId(BigDecimal custAccountId) {
          this.custAccountId = custAccountId;
     }

}
