/*
 * Reduced customer header holding only the account number and name, status, class, document type,
 * fiscal code, origin, account id and customer reference. It does not extend BaseEBS, so it has no
 * insert/update flag and declares its own orig_system_customer_ref instead. There is no toString
 * override and no defaults method.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSCustomerCab {
	
	private String account_number;	
	
	private String account_name;
	
		
	private String customer_status;
	
	
	private String customer_class_code;	
		
	private String document_type;	
	
	private String jgzz_fiscal_code;	
	
	private String origin;	
		
	
	/**
	 * The only numeric field, a BigDecimal that stays null until set.
	 */
	private BigDecimal cust_account_id;	
	
	
	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	public String getAccount_name() {
		return account_name;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	public String getCustomer_status() {
		return customer_status;
	}

	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}

	public String getCustomer_class_code() {
		return customer_class_code;
	}

	public void setCustomer_class_code(String customer_class_code) {
		this.customer_class_code = customer_class_code;
	}

	public String getDocument_type() {
		return document_type;
	}

	public void setDocument_type(String document_type) {
		this.document_type = document_type;
	}

	public String getJgzz_fiscal_code() {
		return jgzz_fiscal_code;
	}

	public void setJgzz_fiscal_code(String jgzz_fiscal_code) {
		this.jgzz_fiscal_code = jgzz_fiscal_code;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public BigDecimal getCust_account_id() {
		return cust_account_id;
	}

	public void setCust_account_id(BigDecimal cust_account_id) {
		this.cust_account_id = cust_account_id;
	}

		
	
	/**
	 * An ordinary field like the others even though it is declared after the accessors. It starts
	 * null, and unlike in EBSCustomer.setDefaultValues, nothing here fills it from account_number.
	 */
	private String orig_system_customer_ref;

	public String getOrig_system_customer_ref() {
		return orig_system_customer_ref;
	}

	public void setOrig_system_customer_ref(String orig_system_customer_ref) {
		this.orig_system_customer_ref = orig_system_customer_ref;
	}

		
	
}
