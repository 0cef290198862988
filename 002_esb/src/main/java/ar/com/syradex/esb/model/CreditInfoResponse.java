/*
 * Returns a list of CreditInfo entries together with a status string and a message, all set and
 * read directly without checks.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class CreditInfoResponse {
     /**
      * No initial value, so the getter returns null until setCreditLimitInfoList is called.
      */
     private List<CreditInfo>  creditLimitInfoList;
     private String returnStatus;
     private String msgData;
     
     public List<CreditInfo> getCreditLimitInfoList() {
          return creditLimitInfoList;
     }
     public void setCreditLimitInfoList(List<CreditInfo> creditLimitInfoList) {
          this.creditLimitInfoList = creditLimitInfoList;
     }
     public String getReturnStatus() {
          return returnStatus;
     }
     public void setReturnStatus(String returnStatus) {
          this.returnStatus = returnStatus;
     }
     public String getMsgData() {
          return msgData;
     }
     public void setMsgData(String msgData) {
          this.msgData = msgData;
     }

}
