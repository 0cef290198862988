/*
 * Holds one tax row as five strings and offers a shallow copy through Object.clone, so a row can
 * be duplicated and then edited on its own.
 */
package ar.com.syradex.esb.model.ebs;

public class EBSTaxRecord implements Cloneable {
	
	private String address_reference;
	private String tax_category;     // tipo de impuesto
	private String tax_attribute_value;
	private String tax_code_ba;
	private String enabled_flag;

    public EBSTaxRecord() {
    }

    public String getAddress_reference() {
        return this.address_reference;
    }

    public void setAddress_reference(String address_reference) {
        this.address_reference = address_reference;
    }

    public String getTax_category() {
        return this.tax_category;
    }

    public void setTax_category(String tax_category) {
        this.tax_category = tax_category;
    }

    public String getTax_attribute_value() {
        return this.tax_attribute_value;
    }

    public void setTax_attribute_value(String tax_attribute_value) {
        this.tax_attribute_value = tax_attribute_value;
    }

    public String getTax_code_ba() {
         return this.tax_code_ba;
    }

    public void setTax_code_ba(String tax_code_ba) {
         this.tax_code_ba = tax_code_ba;
    }

    public String getEnabled_flag() {
        return this.enabled_flag;
    }

    public void setEnabled_flag(String enabled_flag) {
        this.enabled_flag = enabled_flag;
    }
    
    /**
     * Returns the copy made by clone(). Every field is a String, so calling a setter on the copy
     * only reassigns the copy's own field and leaves the source row unchanged. The class
     * implements Cloneable, so clone() is not expected to throw here. If it did, the stack trace
     * would be printed and null returned, which any caller dereferencing the result would then
     * hit.
     */
    public EBSTaxRecord getTaxRecordClone() {
    	try {
			return (EBSTaxRecord) this.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
    	return null;
    }
 
    /**
     * Delegates to Object.clone, which copies each field reference and succeeds because the class
     * implements Cloneable; staying protected means outside code copies through getTaxRecordClone.
     */
    @Override
	protected Object clone() throws CloneNotSupportedException {
    	return  super.clone();
	}
}
