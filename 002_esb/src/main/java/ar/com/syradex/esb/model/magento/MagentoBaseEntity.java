/*
 * Shared base holding magento_id. ignoreUnknown lets every subclass read JSON that has extra
 * fields without failing.
 */
package ar.com.syradex.esb.model.magento;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MagentoBaseEntity {

    private String magento_id;

    public String getMagento_id() {
	return magento_id;
    }

    public void setMagento_id(String magento_id) {
	this.magento_id = magento_id;
    }

}
