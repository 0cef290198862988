/*
 * Builds an address that carries exactly one street string. It can be made from a portal Address
 * or copied from a MagentoAddressOut.
 */
package ar.com.syradex.esb.model.magento;

import ar.com.syradex.esb.model.Address;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class MagentoAddressIn extends MagentoBaseAddress {

    private String street;
    /**
     * The flag is kept from the portal address for use in Java but never serialized.
     */
    @JsonIgnore
    private String insertUpdateFlag;

    /**
     * The parent constructor handles the shared fields first. The street then comes from
     * getAddress, and the insert/update flag is copied across.
     */
    public MagentoAddressIn(Address portalAddress) {
	super(portalAddress);
	this.setStreet(portalAddress.getAddress());
	this.setInsertUpdateFlag(portalAddress.getInsertUpdateFlag());
    }

    public MagentoAddressIn() {
    }

    /**
     * Copies the shared fields one by one from the outgoing form, including magento_id.
     */
    public MagentoAddressIn(MagentoAddressOut entity) {
        this.setMagento_id(entity.getMagento_id());
        this.setFirstname(entity.getFirstname());
        this.setLastname(entity.getLastname());
        this.setCity(entity.getCity());
        this.setCountry_id(entity.getCountry_id());
        this.setRegion(entity.getRegion());
        this.setPostcode(entity.getPostcode());
        this.setTelephone(entity.getTelephone());
        this.setMobile(entity.getMobile());
        this.setWork_phone(entity.getWork_phone());
        this.setType(entity.getType());
        this.setOrig_system_ref(entity.getOrig_system_ref());
        
        // Only the first street line is kept and the rest are dropped. A null or empty list throws
        // here.
        this.setStreet(entity.getStreet().get(0));
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getInsertUpdateFlag() {
        return insertUpdateFlag;
    }

    public void setInsertUpdateFlag(String insertUpdateFlag) {
        this.insertUpdateFlag = insertUpdateFlag;
    }

}
