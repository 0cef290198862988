/*
 * Customer form whose account_id is a list. MagentoCustomer's copy constructor reads only its
 * first element.
 */
package ar.com.syradex.esb.model.magento;

import java.util.List;

public class MagentoCustomerOut extends MagentoBaseCustomer {
    List<String> account_id;

    public List<String> getAccount_id() {
        return account_id;
    }

    public void setAccount_id(List<String> account_id) {
        this.account_id = account_id;
    }

}
