/*
 * Applies a CustomerInfo update to Magento according to its insert/update flags. The account is
 * updated when the header flag is "U", and the primary contact's Magento customer when its flag is
 * "U". After that, each address is created, updated or deleted by its own flag. The rollback map
 * holds previous states under "UPDATE", created addresses under "DELETE" and deleted addresses
 * under "CREATE", so rollbackAll can reverse each action. On success it is stored in the
 * "rollbackMap" property, and on any failure it is applied at once before the exception is
 * rethrown.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.exception.MagentoConnectionException;
import ar.com.syradex.esb.model.Address;
import ar.com.syradex.esb.model.Contact;
import ar.com.syradex.esb.model.Customer;
import ar.com.syradex.esb.model.CustomerInfo;
import ar.com.syradex.esb.model.StatusResponse;
import ar.com.syradex.esb.model.magento.MagentoAccount;
import ar.com.syradex.esb.model.magento.MagentoAddressIn;
import ar.com.syradex.esb.model.magento.MagentoAddressOut;
import ar.com.syradex.esb.model.magento.MagentoBaseEntity;
import ar.com.syradex.esb.model.magento.MagentoCustomer;
import ar.com.syradex.esb.utils.FilterArrayList;
import ar.com.syradex.esb.utils.MagentoEbsMapper;
import ar.com.syradex.esb.utils.MagentoHttpHelperBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;

public class MagentoUpdateProcessor extends SyradexBaseProcessor {

	@BeanInject(value = "magentoHttpHelperBean")
	MagentoHttpHelperBean httpHelper;

	@BeanInject(value = "magentoEbsMapper")
	MagentoEbsMapper magentoEbsMapper;

	private String defaultShipVia;

	private FilterArrayList filterAddress = new FilterArrayList();

	public MagentoUpdateProcessor(String shipVia, String addFilter) {
		defaultShipVia = shipVia;
		// Same comma-separated filter as on create; a null addFilter throws here.
		filterAddress.addAll(Arrays.asList(addFilter.split(",")));
	}

	public void execute(Exchange exchange) throws Exception {
		CustomerInfo info = exchange.getIn().getBody(CustomerInfo.class);
		info.getHeader().setDefaultValues();
		performUpdateEntities(exchange, info);
	}

	private void performUpdateEntities(Exchange exchange, CustomerInfo customerInfo) throws MagentoConnectionException {

		Map<String, List<MagentoBaseEntity>> rollbackMap = new HashMap<String, List<MagentoBaseEntity>>();
		rollbackMap.put("UPDATE", new ArrayList<MagentoBaseEntity>());
		rollbackMap.put("DELETE", new ArrayList<MagentoBaseEntity>());
		rollbackMap.put("CREATE", new ArrayList<MagentoBaseEntity>());

		try {

			Customer customer = customerInfo.getHeader();
			if ("U".equals(customer.getInsertUpdateFlag())) {
				// The current account is fetched before it is changed so that the rollback can
				// restore it.
				MagentoAccount oldAccount = httpHelper.getMagentoAccount(customer.getAccount().getNumber());
				rollbackMap.get("UPDATE").add(oldAccount);

				String shipVia = ((customerInfo.getDefaultShipVia() != null) ? customerInfo.getDefaultShipVia()
						: defaultShipVia);
				MagentoAccount magentoAccount = new MagentoAccount(customer.getAccount().getNumber(),
						customer.getAccount().getName(),
						magentoEbsMapper.getPaymentTerm(customer.getStandardTerm()), shipVia,
						customer.getClubCompras());
				// The rebuilt account reuses the existing Magento id, so the update targets the
				// same record.
				magentoAccount.setMagento_id(oldAccount.getMagento_id());
				httpHelper.updateAccount(magentoAccount);
			}

			Contact contact = null;
			if (customerInfo.getContacts() != null && !customerInfo.getContacts().isEmpty()) {
				// Only the primary contact is considered, and only when the contact list is
				// non-empty. With no contact, the address section below is skipped entirely.
				contact = customerInfo.getPrimaryContact();
			}

			if (!(contact == null) && "U".equals(contact.getInsertUpdateFlag())) {
				MagentoCustomer oldCustomer = httpHelper.getMagentoCustomer(contact.getEmail());
				rollbackMap.get("UPDATE").add(oldCustomer);
				MagentoCustomer magCustomer = new MagentoCustomer(contact);
				// Website id and document type are kept from the existing Magento customer rather
				// than taken from configuration as on create.
				magCustomer.setWebsite_id(oldCustomer.getWebsite_id());
				magCustomer.setDocument_type(oldCustomer.getDocument_type());
				magCustomer.setGroup_id(magentoEbsMapper.getGroupIdFromCustomerClass(customer.getClassCode()));
				magCustomer.setAccount_id(customer.getAccount().getNumber());
				magCustomer.setDocument(customer.getDocument().getNumber());
				magCustomer.setMagento_id(oldCustomer.getMagento_id());
				httpHelper.updateCustomer(magCustomer);
			}

			if (contact != null) {
				// The customer is fetched by email after the possible update above. Addresses take
				// their names, telephone and owning customer id from this record.
				MagentoCustomer magCustomer = httpHelper.getMagentoCustomer(contact.getEmail());
				// Existing addresses are found with the key origSystemAddressRef + "_" + mapped
				// address type, the same key built for "U" and "D" below.
				Map<String, MagentoAddressOut> oldAddresses = httpHelper.getMagentoAddressesForCustomer(contact.getEmail());
				String oldAddressKey;
				MagentoAddressOut oldAddress;

				for (Address portalAddress : customerInfo.getAddresses()) {
					
					// "I" creates (unless the address is one of the filtered texts, as on create),
					// "U" updates and "D" deletes; any other flag leaves the address untouched.
					if ("I".equals(portalAddress.getInsertUpdateFlag())
							&& !filterAddress.contains(portalAddress.getAddress())) {
						MagentoAddressIn magAddress = new MagentoAddressIn(portalAddress);
						magAddress.setType(magentoEbsMapper.getAddressType(portalAddress.getSiteUseCode()));
						magAddress.setFirstname(magCustomer.getFirstname());
						magAddress.setLastname(magCustomer.getLastname());
						magAddress.setTelephone(magCustomer.getTelephone());
						
						// The new address id is kept so that rollbackAll can delete it.
						magAddress.setMagento_id(httpHelper.createCustomerAddress(magAddress, magCustomer.getMagento_id()));
											
						rollbackMap.get("DELETE").add(magAddress);
					} else if ("U".equals(portalAddress.getInsertUpdateFlag())) {
						
						// The key depends on both the ref and the site use, so one ref used as
						// BILL_TO and as SHIP_TO maps to two separate Magento addresses.
						oldAddressKey = portalAddress.getOrigSystemAddressRef() + "_" + magentoEbsMapper.getAddressType(portalAddress.getSiteUseCode());
						oldAddress = oldAddresses.get(oldAddressKey);
						
						// An address to update that Magento lacks aborts the whole update, and the
						// catch below rolls back everything done so far.
						if (oldAddress == null) {
							throw new MagentoConnectionException("No existe en magento la dirección con addressRef " + getAddressRef(portalAddress.getOrigSystemAddressRef()));
						}
						
						rollbackMap.get("UPDATE").add(oldAddress);
						
						// Starting from the old address keeps its Magento id and any field not
						// overwritten below.
						MagentoAddressIn addressIn = new MagentoAddressIn(oldAddress);

						addressIn.setStreet(portalAddress.getAddress());
						addressIn.setCity(portalAddress.getCity());
						addressIn.setCountry_id(portalAddress.getCountry());
						addressIn.setRegion(portalAddress.getProvince());
						addressIn.setPostcode(portalAddress.getPostalCode());
						addressIn.setType(magentoEbsMapper.getAddressType(portalAddress.getSiteUseCode()));
						addressIn.setOrig_system_ref(portalAddress.getOrigSystemAddressRef());
						addressIn.setFirstname(magCustomer.getFirstname());
						addressIn.setLastname(magCustomer.getLastname());
						addressIn.setTelephone(magCustomer.getTelephone());
						
						httpHelper.updateAddress(addressIn);
																		
					} else if ("D".equals(portalAddress.getInsertUpdateFlag())) {
						oldAddressKey = portalAddress.getOrigSystemAddressRef() + "_" + magentoEbsMapper.getAddressType(portalAddress.getSiteUseCode());
						oldAddress = oldAddresses.get(oldAddressKey);

						if (oldAddress == null) {
							throw new MagentoConnectionException("No existe en magento la dirección con addressRef " + getAddressRef(portalAddress.getOrigSystemAddressRef()));
						}

						// The stored copy carries the contact's email as customer id, and it is
						// added to "CREATE" before the delete is sent.
						oldAddress.setCustomerId(contact.getEmail());

						rollbackMap.get("CREATE").add(oldAddress);
						
						httpHelper.deleteAddress(oldAddress.getMagento_id());
					}

				}
			}

			// "continueToEBS" signals that the Magento changes were applied.
			exchange.getOut().setHeader("continueToEBS", true);
			exchange.setProperty("rollbackMap", rollbackMap);
			exchange.getOut().setBody(customerInfo);

		} catch (MagentoConnectionException | RuntimeException e) {

			// On any failure Magento is rolled back before rethrowing. The body carries code 1001
			// and the message, and the rethrow lets the route's error handling run.
			httpHelper.rollbackAll(rollbackMap);

			logger.error(e);

			StatusResponse stResponse = new StatusResponse();
			// The 1001 body is only set on the out message; the rethrow still decides how the
			// route continues.
			stResponse.setCode(1001L);
			stResponse.setShortDescription("ERROR");
			stResponse.setLongDescription(e.getMessage());

			exchange.getOut().setBody(stResponse);
			throw e;
		}
	}

	/**
	 * Shortens an address ref for error messages to its last two dash-separated parts. For
	 * example, "01-74469-1" splits into three parts and gives "74469-1", "A-B" stays "A-B", and a
	 * single part "X" gives "X-X".
	 */
	private String getAddressRef(String orig_system_ref) {
		String addressRef = null;

		String[] addressRefParts = orig_system_ref.split("-");

		if (addressRefParts.length >= 3) {
			addressRef = addressRefParts[addressRefParts.length - 2] + "-"
					+ addressRefParts[addressRefParts.length - 1];
		} else if (addressRefParts.length == 2) {
			addressRef = addressRefParts[0] + "-" + addressRefParts[1];
		} else if (addressRefParts.length == 1) {
			addressRef = addressRefParts[0] + "-" + addressRefParts[0];
		}

		return addressRef;
	}

}
