/*
 * Mutable customer account record: identity, fiscal and tax data, sales channel and class, and
 * credit settings and limits, on top of the shared customer reference and insert/update flag.
 * Fields are Strings except party_id, cust_account_id, collector_id and the two credit limits,
 * which are BigDecimal. setDefaultValues fills a few missing values and reads account_number, so
 * calling it before that is set leaves the customer reference null. toString prints the inherited
 * fields first.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

/**
 * Unlike EBSAddress and EBSContact, this class is not Cloneable and offers no copy method.
 */
public class EBSCustomer extends BaseEBS {

	
	
	private String account_name;
	
	private String account_number;
	
	private String description;
	
	/**
	 * party_id and cust_account_id are exact BigDecimal identifiers. They stay null until set, and
	 * setDefaultValues does not touch them.
	 */
	private BigDecimal party_id;	
	
	private BigDecimal cust_account_id;	
	
	private String customer_status;
	
	private String sales_channel_code;	
	
	private String customer_class_code;	
		
	private String document_type;	
	
	private String jgzz_fiscal_code;	
	
	private String origin;	
	
	private String condicion_iva;
	
	private String casa_matriz;
	
	private String club_compras;
	
	private String ship_via;
	
		
	
	private BigDecimal collector_id;
	
	private String credit_checking;
	
	private String credit_classification;
	
	private String known_as;	
	
	private String currency_code;
	
	private String credit_hold;
	
	/**
	 * A String here, while EBSCreditLimit keeps standard_terms as a BigDecimal. setDefaultValues
	 * fills it with the text "01", so the leading zero is kept.
	 */
	private String standard_term;	
	
	/**
	 * Both credit limits stay null when not set; setDefaultValues gives them no default.
	 */
	private BigDecimal trx_credit_limit;	
		
	private BigDecimal overall_credit_limit;

	/**
	 * These three flag-like values are plain text with no default. They are not touched by
	 * setDefaultValues.
	 */
	private String with_oc;
	private String turn_required;
	private String with_invoinet;
	
	
	
	public String getAccount_name() {
		return account_name;
	}

	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}

	

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getParty_id() {
		return party_id;
	}

	public void setParty_id(BigDecimal party_id) {
		this.party_id = party_id;
	}

	public BigDecimal getCust_account_id() {
		return cust_account_id;
	}

	public void setCust_account_id(BigDecimal cust_account_id) {
		this.cust_account_id = cust_account_id;
	}

	public String getCustomer_status() {
		return customer_status;
	}

	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}

	public String getSales_channel_code() {
		return sales_channel_code;
	}

	public void setSales_channel_code(String sales_channel_code) {
		this.sales_channel_code = sales_channel_code;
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

	public String getCondicion_iva() {
		return condicion_iva;
	}

	public void setCondicion_iva(String condicion_iva) {
		this.condicion_iva = condicion_iva;
	}

	public String getCasa_matriz() {
		return casa_matriz;
	}

	public void setCasa_matriz(String casa_matriz) {
		this.casa_matriz = casa_matriz;
	}

	public String getClub_compras() {
		return club_compras;
	}

	public void setClub_compras(String club_compras) {
		this.club_compras = club_compras;
	}
	
	public String getShip_via() {
		return ship_via;
	}

	public void setShip_via(String ship_via) {
		this.ship_via = ship_via;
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

	public String getCredit_classification() {
		return credit_classification;
	}

	public void setCredit_classification(String credit_classification) {
		this.credit_classification = credit_classification;
	}

	public String getKnown_as() {
		return known_as;
	}

	public void setKnown_as(String known_as) {
		this.known_as = known_as;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public String getCredit_hold() {
		return credit_hold;
	}

	public void setCredit_hold(String credit_hold) {
		this.credit_hold = credit_hold;
	}

	public String getStandard_term() {
		return standard_term;
	}

	public void setStandard_term(String standard_term) {
		this.standard_term = standard_term;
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

	public String getWith_oc() {
		return with_oc;
	}

	public void setWith_oc(String with_oc) {
		this.with_oc = with_oc;
	}

	public String getTurn_required() {
		return turn_required;
	}

	public void setTurn_required(String turn_required) {
		this.turn_required = turn_required;
	}
	
	

	public String getWith_invoinet() {
		return with_invoinet;
	}

	public void setWith_invoinet(String with_invoinet) {
		this.with_invoinet = with_invoinet;
	}

	@Override
	public String toString() {
		// Output begins with a newline, a tab and the class name, embeds BaseEBS.toString, then
		// lists the fields on tab-indented lines; null values print as "null".
		return "\n\tEBSCustomer{"+super.toString() +
				"\t\t, account_name='" + account_name + "\n\t\t, account_number='" + account_number + 
				"\n\t\t, description='" + description +
				"\n\t\t, party_id=" + party_id + "\n\t\t, cust_account_id=" +
				cust_account_id + "\n\t\t, customer_status='" + customer_status + 
				"\n\t\t, sales_channel_code='" + sales_channel_code + "\n\t\t, customer_class_code='" + customer_class_code + 
				"\n\t\t, document_type='" + document_type + "\n\t\t, jgzz_fiscal_code='" + jgzz_fiscal_code + 
				"\n\t\t, origin='" + origin + "\n\t\t, condicion_iva='" + condicion_iva + "\n\t\t, casa_matriz='" + casa_matriz +
				"\n\t\t, club_compras='" + club_compras + 				
				"\n\t\t, ship_via='" + ship_via +
				"\n\t\t, collector_id=" + collector_id + "\t\t, credit_checking='" + credit_checking + 
				"\n\t\t, credit_classification='" + credit_classification + "\n\t\t, known_as='" + known_as + 
				"\n\t\t, currency_code='" + currency_code + "\n\t\t, credit_hold='" + credit_hold + 
				"\n\t\t, standard_term='" + standard_term + "\n\t\t, trx_credit_limit=" + trx_credit_limit + 
				"\n\t\t, overall_credit_limit=" + overall_credit_limit + "\n\t\t, with_oc='" + with_oc + 
				"\n\t\t, turn_required='" + turn_required + 
				"\n\t}";
	}

	/**
	 * Fills four fields, each only when it is null, and leaves any value already set unchanged,
	 * including an empty string. Calling it twice gives the same result as calling it once.
	 */
	public void setDefaultValues() {

		// The customer reference falls back to the account number. With account_number "10045" and
		// no reference, the reference becomes "10045". If account_number is also null, the
		// reference stays null.
		if (this.getOrig_system_customer_ref()==null)
		this.setOrig_system_customer_ref(this.getAccount_number());

		// Each default applies on its own: a null credit_checking becomes "N" even when the other
		// fields are already set.
		if (this.getCredit_checking() == null)
			this.setCredit_checking("N");
		
		// A missing classification becomes "OC" and a missing standard term becomes "01". Neither
		// value is checked against any list here.
		if (this.getCredit_classification() == null)
			this.setCredit_classification("OC");
		
		if (this.getStandard_term()== null)
			this.setStandard_term("01");
				
	}

		
}
