/*
 * Groups one customer's EBSCustomer header with its address, contact and tax record lists and an
 * agent description. It exists so they can be passed around as one unit. Nothing here creates the
 * lists, so each list getter returns null until its setter runs. The setters store the caller's
 * list reference directly rather than a copy, so later changes to that list show through this
 * holder.
 */
package ar.com.syradex.esb.model.ebs;

import java.util.List;

public class EBSCustomerInfo {
   private EBSCustomer header;
   private List<EBSAddress> addresses;
   private List<EBSContact> contacts;
   private List<EBSTaxRecord> taxes;
   private String agentDescription;

   /**
    * Leaves every field null; callers fill the holder only through the setters.
    */
   public EBSCustomerInfo() {
   }

   public EBSCustomer getHeader() {
      return this.header;
   }

   public void setHeader(EBSCustomer header) {
      this.header = header;
   }

   public List<EBSAddress> getAddresses() {
      return this.addresses;
   }

   public void setAddresses(List<EBSAddress> addresses) {
      this.addresses = addresses;
   }

   public List<EBSContact> getContacts() {
      return this.contacts;
   }

   public void setContacts(List<EBSContact> contacts) {
      this.contacts = contacts;
   }

   public List<EBSTaxRecord> getTaxes() {
      return this.taxes;
   }

   public void setTaxes(List<EBSTaxRecord> taxes) {
      this.taxes = taxes;
   }

   public String getAgentDescription() {
      return agentDescription;
   }

   public void setAgentDescription(String agentDescription) {
	  this.agentDescription = agentDescription;
   }
   
}
