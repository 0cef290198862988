/*
 * Holds the two values shared by the address, contact and customer records: a customer reference
 * and an insert/update flag. Both are plain strings, set and read through accessors without
 * checks.
 */
package ar.com.syradex.esb.model.ebs;

public class BaseEBS {

	private String orig_system_customer_ref;	
	
	
	private String insert_update_flag;


	public String getOrig_system_customer_ref() {
		return orig_system_customer_ref;
	}


	public void setOrig_system_customer_ref(String orig_system_customer_ref) {
		this.orig_system_customer_ref = orig_system_customer_ref;
	}


	public String getInsert_update_flag() {
		return insert_update_flag;
	}


	public void setInsert_update_flag(String insert_update_flag) {
		this.insert_update_flag = insert_update_flag;
	}


	@Override
	public String toString() {
		// Subclasses place this text inside their own toString output. It starts with two spaces
		// and ends with a newline so their next "\t\t, " line follows it.
		return "" +"  orig_system_customer_ref: " + orig_system_customer_ref + "\n\t\t, insert_update_flag: "
				+ insert_update_flag + "\n";
	}
	
	
	
}
