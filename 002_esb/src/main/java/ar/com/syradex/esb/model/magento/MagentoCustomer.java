/*
 * Customer form holding a single account id string. It is built either from a portal Contact or
 * from a MagentoCustomerOut.
 */
package ar.com.syradex.esb.model.magento;

import ar.com.syradex.esb.model.Contact;

public class MagentoCustomer extends MagentoBaseCustomer {
    private String account_id;

    /**
     * Only the parent constructor runs here, so account_id stays null until it is set.
     */
    public MagentoCustomer(Contact portalContact) {
        super(portalContact);
    }

    /**
     * Copies each shared customer field one at a time from the outgoing form. Any field added to
     * the base class later must be added here too, or it will not be copied.
     */
    public MagentoCustomer(MagentoCustomerOut customer) {
        this.setMagento_id(customer.getMagento_id());
        this.setFirstname(customer.getFirstname());
        this.setLastname(customer.getLastname());
        this.setEmail(customer.getEmail());
        this.setPassword(customer.getPassword());
        this.setWebsite_id(customer.getWebsite_id());
        this.setGroup_id(customer.getGroup_id());
        this.setDisable_auto_group_change(customer.getDisable_auto_group_change());
        this.setPrefix(customer.getPrefix());
        this.setMiddlename(customer.getMiddlename());
        this.setSuffix(customer.getSuffix());
        this.setTaxvat(customer.getTaxvat());
        this.setDocument(customer.getDocument());
        this.setDocument_type(customer.getDocument_type());
        this.setGender(customer.getGender());
        this.setTelephone(customer.getTelephone());
        
        // Takes only the first id from the list. A null or empty list throws NullPointerException
        // or IndexOutOfBoundsException.
        this.setAccount_id(customer.getAccount_id().get(0));
    }

    public String getAccount_id() {
	return account_id;
    }

    public void setAccount_id(String account_id) {
	this.account_id = account_id;
    }

}
