package ar.com.syradex.esb.model.magento;

import ar.com.syradex.esb.model.Address;

/**
 * Fields shared by the address Magento receives (MagentoAddressIn) and the one it returns
 * (MagentoAddressOut). The street is not here, because it is one line in the first and a list of
 * lines in the second.
 */
public class MagentoBaseAddress extends MagentoBaseEntity {

    private String firstname;
    private String lastname;
    private String city;
    private String country_id;
    private String region;
    private String postcode;
    private String telephone;
    private String mobile;
    private String work_phone;
    /**
     * "1" billing, "2" shipping, "0" any other site, as MagentoEbsMapper.getAddressType gives it.
     */
    private String type;
    private String orig_system_ref;

    public MagentoBaseAddress() {
    }

    /**
     * Copies city, country, province (as region), postal code and the address reference as given.
     * Names, telephone and type are left for the caller to set.
     */
    public MagentoBaseAddress(Address portalAddress) {
        this.setCity(portalAddress.getCity());
        this.setCountry_id(portalAddress.getCountry());
        this.setRegion(portalAddress.getProvince());
        this.setPostcode(portalAddress.getPostalCode());
        this.setOrig_system_ref(portalAddress.getOrigSystemAddressRef());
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWork_phone() {
        return work_phone;
    }

    public void setWork_phone(String work_phone) {
        this.work_phone = work_phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrig_system_ref() {
        return orig_system_ref;
    }

    public void setOrig_system_ref(String orig_system_ref) {
        this.orig_system_ref = orig_system_ref;
    }

}
