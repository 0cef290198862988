/*
 * Extends the address with a validation message string. getAddresClone copies it, but the
 * inherited toString does not print it.
 */
package ar.com.syradex.esb.model.ebs;

public class EBSAddressValida extends EBSAddress {

	
	private String msg_valida_site;

	public String getMsg_valida_site() {
		return msg_valida_site;
	}

	public void setMsg_valida_site(String msg_valida_site) {
		this.msg_valida_site = msg_valida_site;
	}
	
	
	
}
