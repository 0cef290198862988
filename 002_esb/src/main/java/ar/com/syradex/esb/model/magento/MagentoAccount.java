/*
 * Holds account data under underscored field names, and the getters and setters keep those names.
 * The magento_id field comes from MagentoBaseEntity, whose ignoreUnknown setting also applies
 * here.
 */
package ar.com.syradex.esb.model.magento;

public class MagentoAccount extends MagentoBaseEntity {

    private String account_number;
    private String account_name;
    private String account_default_payment_term_id;
    private String account_default_transport_id;
    private String account_buyersclub;

    /**
     * The no-argument constructor lets an object be created empty and filled through setters. In
     * that path the transport id stays null unless it is set.
     */
    public MagentoAccount() {
    }

    /**
     * Arguments are assigned in order to number, name, payment term, transport id and buyers club.
     * Only the transport id gets a default.
     */
    public MagentoAccount(String number, String name, String paymentTerm, String transportId, String buyersClub) {
	this.account_number = number;
	this.account_name = name;
	this.account_default_payment_term_id = paymentTerm;
	// A null transportId becomes "NS". The setter does no such substitution, so it can still store
	// null later.
	this.account_default_transport_id = transportId!=null? transportId : "NS";
	this.account_buyersclub = buyersClub;
    }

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

    public String getAccount_default_payment_term_id() {
        return account_default_payment_term_id;
    }

    public void setAccount_default_payment_term_id(String account_default_payment_term_id) {
        this.account_default_payment_term_id = account_default_payment_term_id;
    }

    public String getAccount_default_transport_id() {
        return account_default_transport_id;
    }

    public void setAccount_default_transport_id(String account_default_transport_id) {
        this.account_default_transport_id = account_default_transport_id;
    }

    public String getAccount_buyersclub() {
        return account_buyersclub;
    }

    public void setAccount_buyersclub(String account_buyersclub) {
        this.account_buyersclub = account_buyersclub;
    }

}
