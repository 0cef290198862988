/*
 * Wraps a list of CreditInfo entries; the list starts null and is stored and returned as given.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class CreditInfoRequest {
     private List<CreditInfo> info = null;

     public List<CreditInfo> getInfo() {
          return info;
     }

     public void setInfo(List<CreditInfo> info) {
          this.info = info;
     }

}
