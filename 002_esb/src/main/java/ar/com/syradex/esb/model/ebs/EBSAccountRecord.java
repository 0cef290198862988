package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

/**
 * One ACCOUNT_REC of the accounts-by-CUIT query (p_account_rect). AccountRecArrayTypeHandler fills
 * the fields from the record's attributes in declaration order, so the field order must follow
 * the database type. It does not extend BaseEBS, which would put two more fields first.
 */
public class EBSAccountRecord {

	private String account_number;

	private String account_name;

	private String customer_status;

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

	public BigDecimal getCust_account_id() {
		return cust_account_id;
	}

	public void setCust_account_id(BigDecimal cust_account_id) {
		this.cust_account_id = cust_account_id;
	}

}
