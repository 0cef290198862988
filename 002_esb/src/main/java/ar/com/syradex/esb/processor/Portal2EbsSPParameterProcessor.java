/*
 * Converts an inbound EBSCustomerInfo into the parameter map for a customer stored procedure,
 * after expanding its addresses, contacts and tax records so that each brand listed in the headers
 * gets its own copy. execute reads the brand headers into fields, then calls prepareParameters,
 * which changes the customer info in place. It then puts the header, the address list and the
 * contact list, plus output placeholders, into the out body. Tax records, the account number and
 * the whole customer info travel on as out headers for later steps. prepareParameters depends on
 * the brand fields, so it only works after execute has filled them.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.dozer.ProvinceMapper;
import ar.com.syradex.esb.model.ebs.EBSAddress;
import ar.com.syradex.esb.model.ebs.EBSContact;
import ar.com.syradex.esb.model.ebs.EBSCustomer;
import ar.com.syradex.esb.model.ebs.EBSCustomerInfo;
import ar.com.syradex.esb.model.ebs.EBSTaxRecord;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;

public class Portal2EbsSPParameterProcessor extends SyradexBaseProcessor {

	/**
	 * brandCodes and brandCodesNames are parallel arrays: the name at index i becomes the org_code
	 * of clones made for brand i. With "A,B" and "NameA,NameB", brand B clones get org_code
	 * "NameB". A names header with fewer entries throws ArrayIndexOutOfBoundsException once a
	 * clone needs the missing index.
	 */
	private String[] brandCodes;
	private String[] brandCodesNames;
	private String syradexCode;
	
	@BeanInject("provinceMapper")
	ProvinceMapper provinceMapper;
	
	@Override
	public void execute(Exchange exchange) throws Exception {

		// Each split header must be present, or split is called on null.
		brandCodes = exchange.getIn().getHeader("syradexBrandCodes", String.class).split(",");
		brandCodesNames = exchange.getIn().getHeader("syradexBrandCodesNames", String.class).split(",");
		syradexCode = exchange.getIn().getHeader("syradexCode", String.class);
		
		EBSCustomerInfo customerInfo = exchange.getIn().getBody(EBSCustomerInfo.class);
		
		// Mapeo a los parametros del Store Procedure
		Map<String, Object> bodyMap = new HashMap<String, Object>();
				
		prepareParameters(customerInfo);
		
		// The x_ entries are output parameters of the procedure; these zero and null values only
		// fill the slots.
		int xPartyId = 0;
		int xCustAccountId = 0;
		int xMsgCount = 0;
		String xReturnStatus = null;
		String xMsgData = null;
		
		// These are the same lists prepareParameters extended, so the clones are sent along with
		// the originals.
		bodyMap.put("p_customer_rec", customerInfo.getHeader());
		bodyMap.put("p_site_rec", customerInfo.getAddresses());
		bodyMap.put("p_contact_rec", customerInfo.getContacts());
		bodyMap.put("p_relate_rec", new ArrayList<Object>());
		bodyMap.put("x_party_id", xPartyId);
		bodyMap.put("x_cust_account_id", xCustAccountId);
		bodyMap.put("x_return_status", xReturnStatus);
		bodyMap.put("x_msg_count", xMsgCount);
		bodyMap.put("x_msg_data", xMsgData);
		
		// Escribimos la salida
		exchange.getOut().setBody(bodyMap);
		// Taxes are not part of the procedure map; they ride in a header for a later tax step,
		// together with the account number.
		exchange.getOut().setHeader("taxInfo",customerInfo.getTaxes());
		exchange.getOut().setHeader("accountNumber", customerInfo.getHeader().getAccount_number());
		exchange.getOut().setHeader("customerInfo", customerInfo);
		
		logger.debug("Data to EBS for Customer "+ ((EBSCustomer)bodyMap.get("p_customer_rec")).getAccount_number());
		logger.debug(bodyMap.toString());
	}
	
	private void prepareParameters(EBSCustomerInfo customerInfo) {

		customerInfo.getHeader().setDefaultValues();
		
		// Clone addresses
		List<EBSAddress> generatedAddresses = new ArrayList<EBSAddress>();
		for (EBSAddress addr : customerInfo.getAddresses()) {
			
			// A deleted address ("D") is not removed but sent as an update ("U") with site status
			// "I".
			if ("D".equals(addr.getInsert_update_flag())) {
				addr.setSite_status("I");
				addr.setInsert_update_flag("U");
				
			}
			
			for (int i = 0; i < brandCodes.length; i++) {
				String brand = brandCodes[i];
				
				// Example: ref "A-123-1" with brands "A,B". Brand A matches the prefix and is
				// skipped. Brand B yields a clone with ref "B-123-1" and org_code
				// brandCodesNames[1]. Refs that do not split into exactly three dash parts produce
				// no clone, and null refs are skipped.
				if ((addr.getOrig_system_address_ref() != null && !addr.getOrig_system_address_ref().startsWith(brand))) {
					EBSAddress addressClone = addr.getAddresClone();
					String[] referenceCode = addressClone.getOrig_system_address_ref().split("-");
					if (referenceCode.length == 3) {
						referenceCode[0] = brand;
						addressClone.setOrig_system_address_ref(Joiner.on("-").join(referenceCode));
						addressClone.setOrg_code(brandCodesNames[i]);
						generatedAddresses.add(addressClone);
					}
				}
			}
		}
		// Clones are gathered in a separate list and appended after the loop, because adding to
		// the list being iterated would throw ConcurrentModificationException.
		customerInfo.getAddresses().addAll(generatedAddresses);
		
		// Clone contacts
		List<EBSContact> generatedContacts = new ArrayList<EBSContact>();
		EBSContact contactClone;
		for (EBSContact cont : customerInfo.getContacts()) {
			
			if ("D".equals(cont.getInsert_update_flag())) {
				cont.setContact_status("I");
				cont.setInsert_update_flag("U");
			}
			// Every contact, including later clones made from it, takes the customer reference of
			// the header.
			cont.setOrig_system_customer_ref(customerInfo.getHeader().getOrig_system_customer_ref());
			for (int i = 0; i < brandCodes.length; i++) {
				String brandCode = brandCodes[i];
				String brandCodeName = brandCodesNames[i];
				// The contact's own prefix sets org_code on the original. A clone is built for
				// every other brand.
				if (cont.getOrig_system_address_ref() != null) {
					if (cont.getOrig_system_address_ref().startsWith(brandCode)){
						cont.setOrg_code(brandCodeName);
						continue;
					}
					contactClone = cont.getContactClone();
					String[] referenceCode = contactClone.getOrig_system_address_ref().split("-");
					if (referenceCode.length == 3) {
						referenceCode[0] = brandCode;
						contactClone.setOrig_system_address_ref(Joiner.on("-").join(referenceCode));
						contactClone.setOrg_code(brandCodeName);
						generatedContacts.add(contactClone);
					}
				}
			}
		}
		customerInfo.getContacts().addAll(generatedContacts);
		
		// Clone taxes
		List<EBSTaxRecord> generatedTaxes = new ArrayList<EBSTaxRecord>();
		EBSTaxRecord taxRecordClone;
		
		// Same prefix rule as addresses, but there is no null check, so a record with a null
		// address_reference throws, and tax clones get no org_code.
		for (EBSTaxRecord taxRecord : customerInfo.getTaxes()) {
			for (int i = 0; i < brandCodes.length; i++) {
				String brand = brandCodes[i];
				
				if (!taxRecord.getAddress_reference().startsWith(brand)) {
					taxRecordClone = taxRecord.getTaxRecordClone();
					String[] referenceCode = taxRecordClone.getAddress_reference().split("-");
					if (referenceCode.length == 3) {
						referenceCode[0] = brand;
						taxRecordClone.setAddress_reference(Joiner.on("-").join(referenceCode));
						generatedTaxes.add(taxRecordClone);
					}
				}
			}
		}
		// Appended after the loop for the same reason as the addresses.
		customerInfo.getTaxes().addAll(generatedTaxes);
	}
}
