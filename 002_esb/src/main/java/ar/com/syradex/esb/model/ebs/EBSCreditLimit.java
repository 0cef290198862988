/*
 * Mutable credit record for one customer account in one org: limits, available credit, currency,
 * collector, terms, and hold and checking settings. It stands alone rather than extending BaseEBS,
 * so it has no customer reference or insert/update flag. It also has no toString override, so
 * printing it shows only the class name and hash code. Every field starts null.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

public class EBSCreditLimit {
	
	private String org_code;
	private String account_number;
	private String customer_name;
	private String account_desc;	
	private String currency_code;
	/**
	 * Amounts and numeric identifiers use BigDecimal and keep their exact scale. As a result,
	 * equals treats 100 and 100.00 as different, while compareTo treats them as equal.
	 */
	private BigDecimal trx_credit_limit;
	private BigDecimal overall_credit_limit;
	private BigDecimal collector_id;
	private String credit_checking;
	private String credit_hold;
	/**
	 * Numeric here, while EBSCustomer keeps its standard_term as a String, so copying between the
	 * two needs a conversion.
	 */
	private BigDecimal standard_terms;
	private String credit_classification;
	private String credit_class_desc;	
	/**
	 * Stored as given; nothing in this class derives it from the two limits.
	 */
	private BigDecimal credit_available;
	/**
	 * Same BigDecimal type as cust_account_id in EBSCustomer and EBSCustomerCab, so values can be
	 * assigned across without conversion.
	 */
	private BigDecimal cust_account_id;


	public String getOrg_code() {
		return org_code;
	}

	public void setOrg_code(String org_code) {
		this.org_code = org_code;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getAccount_desc() {
		return account_desc;
	}

	public void setAccount_desc(String account_desc) {
		this.account_desc = account_desc;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public BigDecimal getTrx_credit_limit() {
		return trx_credit_limit;
	}

	public void setTrx_credit_limit(BigDecimal trx_credit_limit) {
		this.trx_credit_limit = trx_credit_limit;
	}

	public BigDecimal getOverall_credit_limit() {
		return overall_credit_limit;
	}

	public void setOverall_credit_limit(BigDecimal overall_credit_limit) {
		this.overall_credit_limit = overall_credit_limit;
	}

	public BigDecimal getCollector_id() {
		return collector_id;
	}

	public void setCollector_id(BigDecimal collector_id) {
		this.collector_id = collector_id;
	}

	public String getCredit_checking() {
		return credit_checking;
	}

	public void setCredit_checking(String credit_checking) {
		this.credit_checking = credit_checking;
	}

	public String getCredit_hold() {
		return credit_hold;
	}

	public void setCredit_hold(String credit_hold) {
		this.credit_hold = credit_hold;
	}

	public BigDecimal getStandard_terms() {
		return standard_terms;
	}

	public void setStandard_terms(BigDecimal standard_terms) {
		this.standard_terms = standard_terms;
	}

	public String getCredit_classification() {
		return credit_classification;
	}

	public void setCredit_classification(String credit_classification) {
		this.credit_classification = credit_classification;
	}

	public String getCredit_class_desc() {
		return credit_class_desc;
	}

	public void setCredit_class_desc(String credit_class_desc) {
		this.credit_class_desc = credit_class_desc;
	}

	public BigDecimal getCredit_available() {
		return credit_available;
	}

	public void setCredit_available(BigDecimal credit_available) {
		this.credit_available = credit_available;
	}

	public BigDecimal getCust_account_id() {
		return cust_account_id;
	}

	public void setCust_account_id(BigDecimal cust_account_id) {
		this.cust_account_id = cust_account_id;
	}
		
}
