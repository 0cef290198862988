/*
 * Plain holder for the customer fields sent to and read from Magento. An instance comes either
 * empty, to be filled field by field through the setters, or from a portal Contact, which sets
 * four fields and leaves the rest null. Subclasses add only the account link, so any field added
 * here reaches both the outgoing and the returned customer.
 */
package ar.com.syradex.esb.model.magento;

import ar.com.syradex.esb.model.Contact;

/**
 * Fields shared by the customer Magento receives (MagentoCustomer) and the one it returns
 * (MagentoCustomerOut); only account_id differs between them. Property names come from the
 * getters and follow Magento's snake_case.
 */
public class MagentoBaseCustomer extends MagentoBaseEntity {

    /**
     * The Integer fields are boxed, so a value never set stays null instead of turning into 0.
     */
    private String firstname;
    private String lastname;
    private String email;
    /**
     * Held as given; nothing in this class changes or masks the value.
     */
    private String password;
    private Integer website_id;
    private Integer group_id;
    /**
     * An Integer like the other numeric settings, so it is null until a caller sets it.
     */
    private Integer disable_auto_group_change;
    private String prefix;
    private String middlename;
    private String suffix;
    private String taxvat;
    /**
     * Document and document_type are not filled by the Contact constructor; the caller sets them
     * from the account's header.
     */
    private String document;
    private String document_type;
    private Integer gender;
    private String telephone;

    /**
     * Lets the class be built empty, as a JSON reader such as Jackson does before calling the
     * setters when a customer is read back.
     */
    public MagentoBaseCustomer() {
    }

    /**
     * Copies the contact's name, email and telephone. Website, group, account and document are
     * left for the caller to set.
     */
    public MagentoBaseCustomer(Contact portalContact) {
        // The contact's getter is spelled getFirtName; the value goes into firstname unchanged,
        // and null stays null.
        this.setFirstname(portalContact.getFirtName());
        this.setLastname(portalContact.getLastName());
        this.setEmail(portalContact.getEmail());
        this.setTelephone(portalContact.getTelephone());
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getWebsite_id() {
        return website_id;
    }

    public void setWebsite_id(Integer website_id) {
        this.website_id = website_id;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public Integer getDisable_auto_group_change() {
        return disable_auto_group_change;
    }

    public void setDisable_auto_group_change(Integer disable_auto_group_change) {
        this.disable_auto_group_change = disable_auto_group_change;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTaxvat() {
        return taxvat;
    }

    public void setTaxvat(String taxvat) {
        this.taxvat = taxvat;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getDocument_type() {
        return document_type;
    }

    public void setDocument_type(String document_type) {
        this.document_type = document_type;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
