/*
 * Builds a fixed sample CustomerInfo in memory and prints it as JSON to standard output. It shows
 * the shape of the body that MagentoRequestProcessor and MagentoUpdateProcessor read. The exchange
 * is neither read nor changed.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.model.Address;
import ar.com.syradex.esb.model.Contact;
import ar.com.syradex.esb.model.Customer;
import ar.com.syradex.esb.model.CustomerAccount;
import ar.com.syradex.esb.model.CustomerCredit;
import ar.com.syradex.esb.model.CustomerCreditLimits;
import ar.com.syradex.esb.model.CustomerDocument;
import ar.com.syradex.esb.model.CustomerInfo;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;

public class MapperProcessor extends SyradexBaseProcessor {

	@Override
	public void execute(Exchange exchange) throws Exception {

		CustomerInfo info = new CustomerInfo();

		// Jackson serializes the objects through their getters, so the printed field names follow
		// the model's getters.
		ObjectMapper mapper = new ObjectMapper();

		Customer customer = new Customer();
		CustomerAccount acc = new CustomerAccount();
		acc.setNumber("074469");
		acc.setName("Prueba Cliente 2");
		customer.setAccount(acc);
		customer.setOriginSystemCustomerRef("074469");
		// With these "I" flags, MagentoUpdateProcessor would skip the account update, since it
		// only acts on "U", but would create both addresses.
		customer.setInsertUpdateFlag("I");
		customer.setStatus("I");
		customer.setClassCode("A");
		CustomerDocument doc = new CustomerDocument();
		doc.setType("80");
		doc.setNumber("20000000001");
		customer.setDocument(doc);
		customer.setOrigin("DOMESTIC_ORIGIN");
		customer.setIvaCondition("01");
		customer.setCollectorId(1000L);
		CustomerCredit credit = new CustomerCredit();
		credit.setChecking(false);
		info.setHeader(customer);
		CustomerCreditLimits limits = new CustomerCreditLimits();
		limits.setTrxCreditLimit(0.0d);
		credit.setLimits(limits);
		customer.setCurrencyCode("ARS");
		customer.setStandardTerm("01");
		customer.setSalesChannelCode("2");
		customer.setHeadOffice("999");
		List<Address> addressList = new ArrayList<Address>();
		Address direc = new Address();
		direc.setOriginSystemCustomerRef("074469");
		// The Magento address key of this address is this ref plus "_" and the mapped type.
		direc.setOrigSystemAddressRef("01-74469-1");
		direc.setInsertUpdateFlag("I");
		direc.setLocation("1");
		direc.setCountry("AR");
		direc.setAddress("Calle Ejemplo 100");
		direc.setCity("Campana");
		direc.setProvince("BUENOS AIRES");
		direc.setPostalCode("2084");
		direc.setSiteUseCode("BILL_TO");
		direc.setOrgCode("NSOU");
		direc.setTerritoryId("1001");
		direc.setContributorClass("RI"); // (COREGIR)
		direc.setUseCustSiteProf("N");
		direc.setNroIIBB("12345");
		direc.setPrimaryFlag("Y");
		addressList.add(direc);
		
		// The second address repeats the first except for its ref ending in "-2" and its SHIP_TO
		// site use, so the two addresses get different Magento keys.
		Address direc2= new Address();
		direc2.setOriginSystemCustomerRef("074469");
		direc2.setOrigSystemAddressRef("01-74469-2");
		direc2.setInsertUpdateFlag("I");
		direc2.setLocation("1");
		direc2.setCountry("AR");
		// Matching the same street text as the first address makes both addresses subject to the
		// same filter entry in the Magento processors.
		direc2.setAddress("Calle Ejemplo 100");
		direc2.setCity("Campana");
		direc2.setProvince("BUENOS AIRES");
		direc2.setPostalCode("2084");
		direc2.setSiteUseCode("SHIP_TO");
		direc2.setOrgCode("NSOU");
		direc2.setTerritoryId("1001");
		direc2.setContributorClass("RI"); // (COREGIR)
		direc2.setUseCustSiteProf("N");
		direc2.setNroIIBB("12345");
		direc2.setPrimaryFlag("Y");
		addressList.add(direc2);
		
		info.setAddresses(addressList);
		List<Contact> contactList = new ArrayList<Contact>();
		// The contact's email is what MagentoUpdateProcessor uses to look up the Magento customer
		// and its addresses.
		Contact contact = new Contact();
		contact.setOriginSystemCustomerRef("074469");
		contact.setInsertUpdateFlag("I");
		contact.setFirtName("Juan");
		contact.setLastName("Perez");
		contact.setEmail("jperez@example.com");
		contact.setPointType("EMAIL");
		contact.setStatus("A");
		contact.setTelephone("5550000000");
		contactList.add(contact);
		
		info.setContacts(contactList);
		

		// The JSON goes to standard output only and is not set as the message body.
		System.out.println(mapper.writeValueAsString(info));

	}
}
