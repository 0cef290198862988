/*
 * Dozer converter between EBSTaxRecord and TaxInfo. The runtime type of the source value picks the
 * direction, and an existing destination object supplied by Dozer is reused. Category TOPBA is
 * special: on the EBS side its attribute lives in tax_code_ba, while tax_attribute_value holds the
 * fixed "INSCRIPTO".
 */
package ar.com.syradex.esb.dozer;

import ar.com.syradex.esb.model.TaxInfo;
import ar.com.syradex.esb.model.ebs.EBSTaxRecord;

import org.dozer.CustomConverter;
import org.dozer.MappingException;

public class TaxInfoMapper implements CustomConverter {

public Object convert(Object existingDestinationFieldValue, Object sourceFieldValue, Class<?> destinationClass,
        Class<?> sourceClass) {

    if (sourceFieldValue == null) {
        return null;
    }
    if(sourceFieldValue instanceof EBSTaxRecord) {
    	TaxInfo destValue = null;
	    if (existingDestinationFieldValue == null) {
	        destValue = new TaxInfo();
	    } else {
	    	destValue =(TaxInfo) existingDestinationFieldValue;
	    }

	    //If tax code is internal, look for tax_code_ba field
	    EBSTaxRecord taxRecord = (EBSTaxRecord) sourceFieldValue;
	    destValue.setAddresReference(taxRecord.getAddress_reference());
	    destValue.setTaxCategory(taxRecord.getTax_category());
	    // The category check reads the value just copied onto destValue: for TOPBA the attribute
	    // comes from tax_code_ba, otherwise from tax_attribute_value.
	    destValue.setTaxAttribute("TOPBA".equals(destValue.getTaxCategory())?taxRecord.getTax_code_ba():taxRecord.getTax_attribute_value());
	    
	    return destValue;
    } else if (sourceFieldValue instanceof TaxInfo) {

    	EBSTaxRecord destValue = null;
	    if (existingDestinationFieldValue == null) {
	        destValue = new EBSTaxRecord();
	    } else {
	    	destValue =(EBSTaxRecord) existingDestinationFieldValue;
	    }

	    //If tax code is internal, store the attribute in tax_code_ba field
	    TaxInfo taxInfo = (TaxInfo) sourceFieldValue;
	    destValue.setAddress_reference(taxInfo.getAddresReference());
	    // An insert/update flag of "D" becomes enabled_flag "N"; any other value, null included,
	    // becomes "Y".
	    destValue.setEnabled_flag("D".equals(taxInfo.getInsertUpdateFlag())?"N":"Y");
	    destValue.setTax_category(taxInfo.getTaxCategory());
	    destValue.setTax_attribute_value("TOPBA".equals(destValue.getTax_category())?"INSCRIPTO":taxInfo.getTaxAttribute());
	    // For any category other than TOPBA, tax_code_ba is set to null, which clears it on a
	    // reused destination.
	    destValue.setTax_code_ba("TOPBA".equals(destValue.getTax_category())?taxInfo.getTaxAttribute():null);
	    
	    return destValue;
	    
    } 

    // Reached for any non-null source that is neither an EBSTaxRecord nor a TaxInfo.
    throw new MappingException("Converter TestCustomConverter used incorrectly. Arguments passed in were: "
        + existingDestinationFieldValue + " and " + sourceFieldValue);
}
}
