/*
 * Mutable record for one contact point of a customer: name, titles, telephone, email and URL, tied
 * to an address and to the shared customer reference and flag. All fields are Strings and start
 * null. getContactClone returns an independent copy made through the protected clone. toString
 * prints the inherited fields first, then each field of this class.
 */
package ar.com.syradex.esb.model.ebs;

/**
 * Cloneable lets Object.clone in clone succeed. Without it, getContactClone would print a stack
 * trace and return null.
 */
public class EBSContact extends BaseEBS implements Cloneable {
	
	/**
	 * Has the same name and type as the address reference in EBSAddress. Here it is a separate
	 * string value, not a link to an address object.
	 */
	private String orig_system_address_ref;
	/**
	 * The contact, telephone and URL references are set independently of each other, and nothing
	 * in this class keeps them consistent.
	 */
	private String orig_system_contact_ref;
	private String orig_system_telephone_ref;
	private String orig_system_url_ref;		
	private String contact_first_name;
	private String contact_last_name;	
	private String contact_title;
	private String contact_job_title;
	private String telephone;
	private String telephone_extension;
	private String email_address;
	private String contact_point_type;	
	private String contact_status;	
	private String url;
	private String org_code;
	
	
	
	public String getOrig_system_address_ref() {
		return orig_system_address_ref;
	}
	public void setOrig_system_address_ref(String orig_system_address_ref) {
		this.orig_system_address_ref = orig_system_address_ref;
	}
	public String getOrig_system_contact_ref() {
		return orig_system_contact_ref;
	}
	public void setOrig_system_contact_ref(String orig_system_contact_ref) {
		this.orig_system_contact_ref = orig_system_contact_ref;
	}
	public String getOrig_system_telephone_ref() {
		return orig_system_telephone_ref;
	}
	public void setOrig_system_telephone_ref(String orig_system_telephone_ref) {
		this.orig_system_telephone_ref = orig_system_telephone_ref;
	}
	
	public String getContact_first_name() {
		return contact_first_name;
	}
	public void setContact_first_name(String contact_first_name) {
		this.contact_first_name = contact_first_name;
	}
	public String getContact_last_name() {
		return contact_last_name;
	}
	public void setContact_last_name(String contact_last_name) {
		this.contact_last_name = contact_last_name;
	}
	public String getContact_title() {
		return contact_title;
	}
	public void setContact_title(String contact_title) {
		this.contact_title = contact_title;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getTelephone_extension() {
		return telephone_extension;
	}
	public void setTelephone_extension(String telephone_extension) {
		this.telephone_extension = telephone_extension;
	}
	public String getEmail_address() {
		return email_address;
	}
	public void setEmail_address(String email_address) {
		this.email_address = email_address;
	}
	public String getContact_point_type() {
		return contact_point_type;
	}
	public void setContact_point_type(String contact_point_type) {
		this.contact_point_type = contact_point_type;
	}
	
	public String getContact_status() {
		return contact_status;
	}
	public void setContact_status(String contact_status) {
		this.contact_status = contact_status;
	}
	public String getContact_job_title() {
		return contact_job_title;
	}
	public void setContact_job_title(String contact_job_title) {
		this.contact_job_title = contact_job_title;
	}
	
	public String getOrig_system_url_ref() {
		return orig_system_url_ref;
	}
	public void setOrig_system_url_ref(String orig_system_url_ref) {
		this.orig_system_url_ref = orig_system_url_ref;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getOrg_code() {
		return org_code;
	}
	public void setOrg_code(String org_code) {
		this.org_code = org_code;
	}
	
	
	/**
	 * Returns a copy, or null after printing the stack trace if cloning throws. Every field is an
	 * immutable String, so the shallow copy is independent: changing telephone on the copy leaves
	 * the original's telephone untouched.
	 */
	public EBSContact getContactClone() {
		try {
			return (EBSContact)clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	@Override
	public String toString() {
		// Output starts with a newline, a tab and the class name, then the BaseEBS text, then
		// every field on its own tab-indented line; nulls print as "null".
		return "\n\tEBSContact {"+ super.toString() +"\t\t, orig_system_address_ref:" + orig_system_address_ref + "\n\t\t, orig_system_contact_ref:"
				+ orig_system_contact_ref + "\n\t\t, orig_system_telephone_ref:" + orig_system_telephone_ref
				+ "\n\t\t, orig_system_url_ref:" + orig_system_url_ref 
				+ "\n\t\t, contact_first_name:" + contact_first_name
				+ "\n\t\t, contact_last_name:" + contact_last_name + "\n\t\t, contact_title:" + contact_title
				+ "\n\t\t, contact_job_title:" + contact_job_title + "\n\t\t, telephone:" + telephone
				+ "\n\t\t, telephone_extension:" + telephone_extension + "\n\t\t, email_address:" + email_address
				+ "\n\t\t, contact_point_type:" + contact_point_type + "\n\t\t, contact_status:" + contact_status 
				+ "\n\t\t, url:" + url 
				+ "\n\t\t, org_code: " + org_code 
				+"\n\t}";
	}
	
	

}
