/*
 * Bundles one account, customers keyed by string, and address lists keyed by email into a single
 * update payload.
 */
package ar.com.syradex.esb.model.magento;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagentoUpdateEntity {

    MagentoAccount account;
    Map<String, MagentoCustomer> customer = new HashMap<String, MagentoCustomer>();
    Map<String, List<MagentoBaseAddress>> address = new HashMap<String, List<MagentoBaseAddress>>();

    /**
     * Starts with one email mapped to one address. The customer map is empty and account is null
     * until a setter fills them.
     */
    public MagentoUpdateEntity(String email, MagentoBaseAddress baseAddress) {
	// Arrays.asList returns a fixed-size list, so adding or removing addresses through getAddress
	// throws UnsupportedOperationException.
	this.address.put(email, Arrays.asList(baseAddress));
    }

    public MagentoAccount getAccount() {
	return account;
    }

    public void setAccount(MagentoAccount account) {
	this.account = account;
    }

    public Map<String, MagentoCustomer> getCustomer() {
	return customer;
    }

    public void setCustomer(Map<String, MagentoCustomer> customer) {
	this.customer = customer;
    }

    public Map<String, List<MagentoBaseAddress>> getAddress() {
	return address;
    }

    public void setAddress(Map<String, List<MagentoBaseAddress>> address) {
	this.address = address;
    }

}
