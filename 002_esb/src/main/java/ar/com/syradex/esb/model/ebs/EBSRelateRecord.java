/*
 * Holds four strings on top of whatever BaseEBS supplies: orig_system_cus_relate_ref,
 * relate_status, party_id and cust_account_id. Each accessor reads or writes one field directly,
 * with no validation or trimming. A field that was never set reads back as null, and an empty
 * string is kept as given.
 */
package ar.com.syradex.esb.model.ebs;

public class EBSRelateRecord extends BaseEBS {
   private String orig_system_cus_relate_ref;
   private String relate_status;
   private String party_id;
   private String cust_account_id;

   public String getOrig_system_cus_relate_ref() {
      return this.orig_system_cus_relate_ref;
   }

   public void setOrig_system_cus_relate_ref(String orig_system_cus_relate_ref) {
      this.orig_system_cus_relate_ref = orig_system_cus_relate_ref;
   }

   public String getRelate_status() {
      return this.relate_status;
   }

   public void setRelate_status(String relate_status) {
      this.relate_status = relate_status;
   }

   public String getParty_id() {
      return this.party_id;
   }

   public void setParty_id(String party_id) {
      this.party_id = party_id;
   }

   public String getCust_account_id() {
      return this.cust_account_id;
   }

   public void setCust_account_id(String cust_account_id) {
      this.cust_account_id = cust_account_id;
   }
}
