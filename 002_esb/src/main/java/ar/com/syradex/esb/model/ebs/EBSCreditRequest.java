/*
 * Wraps a list of credit limit records. info starts null, so getInfo returns null until setInfo is
 * called.
 */
package ar.com.syradex.esb.model.ebs;

import java.util.List;

public class EBSCreditRequest {

	
	
	List<EBSCreditLimit> info = null;

	public List<EBSCreditLimit> getInfo() {
		return info;
	}

	public void setInfo(List<EBSCreditLimit> info) {
		this.info = info;
	}

	

	
}
