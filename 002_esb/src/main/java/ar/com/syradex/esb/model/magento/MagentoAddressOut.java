package ar.com.syradex.esb.model.magento;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class MagentoAddressOut extends MagentoBaseAddress {

    /**
     * Magento returns the street as a list of lines; MagentoAddressIn keeps only the first.
     */
    private List<String> street;
    /**
     * Not a Magento field: set before an address is deleted, so that rollbackAll can create it
     * again for that customer. Never written to or read from JSON.
     */
    @JsonIgnore
    private String customerId;

    public List<String> getStreet() {
        return street;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

}
