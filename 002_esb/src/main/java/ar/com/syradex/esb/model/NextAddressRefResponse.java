package ar.com.syradex.esb.model;

/**
 * Carries a next location number, an account number and an error message as a plain holder with no
 * logic.
 */
public class NextAddressRefResponse {
     /**
      * A primitive int, so it reads 0, not null, when never set, and that cannot be told apart
      * from an explicit zero.
      */
     private int nextLocation;
     private String accountNumber;
     private String errorMsg;
     
     public int getNextLocation() {
          return nextLocation;
     }
     public void setNextLocation(int nextLocation) {
          this.nextLocation = nextLocation;
     }
     public String getAccountNumber() {
          return accountNumber;
     }
     public void setAccountNumber(String accountNumber) {
          this.accountNumber = accountNumber;
     }
     public String getErrorMsg() {
          return errorMsg;
     }
     public void setErrorMsg(String errorMsg) {
          this.errorMsg = errorMsg;
     }

}
