/*
 * Creates a customer in Magento from a CustomerInfo body: first the account, then one Magento
 * customer per primary contact with every unfiltered address, then an optional agent link. Each
 * entity is added to the "DELETE" list of a rollback map only after its create call returns an id.
 * On success the map goes into the "rollbackMap" exchange property, where
 * Portal2EbsResponseProcessor reads it to undo the creates if a later step fails. A
 * MagentoConnectionException rolls back and answers 400, while any RuntimeException rolls back and
 * is rethrown.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.exception.MagentoConnectionException;
import ar.com.syradex.esb.model.Address;
import ar.com.syradex.esb.model.Contact;
import ar.com.syradex.esb.model.Customer;
import ar.com.syradex.esb.model.CustomerInfo;
import ar.com.syradex.esb.model.magento.MagentoAccount;
import ar.com.syradex.esb.model.magento.MagentoAddressIn;
import ar.com.syradex.esb.model.magento.MagentoAgentClient;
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

public class MagentoRequestProcessor extends SyradexBaseProcessor {

	@BeanInject(value = "magentoHttpHelperBean")
	MagentoHttpHelperBean httpHelper;

	@BeanInject(value = "magentoEbsMapper")
	MagentoEbsMapper magentoEbsMapper;

	private int b2bPortalWebsiteId;
	
	private String defaultShipVia;
	
	/**
	 * Address texts to skip. An address is left out of Magento when its street text equals one of
	 * these entries.
	 */
	private FilterArrayList filterAddress = new FilterArrayList();

	private static final String MAGENTO_DOCUMENT_TYPE_DOCUMENT = "99";

	public MagentoRequestProcessor(int websiteId, String shipVia, String addFilter) {
		b2bPortalWebsiteId = websiteId;
		defaultShipVia = shipVia;
		// addFilter is split on commas, so "A,B" yields the two entries "A" and "B". A null value
		// throws in the constructor.
		filterAddress.addAll(Arrays.asList(addFilter.split(",")));
	}

	public void execute(Exchange exchange) throws Exception {

		CustomerInfo info = exchange.getIn().getBody(CustomerInfo.class);
		info.getHeader().setDefaultValues();
		// Writing to the out message would otherwise drop the incoming headers, so they are copied
		// across before any out header or body is set.
		exchange.getOut().setHeaders(exchange.getIn().getHeaders());
		performCreateEntities(exchange, info);

	}

	private void performCreateEntities(Exchange exchange, CustomerInfo customerInfo)
			throws MagentoConnectionException {

		Map<String, List<MagentoBaseEntity>> rollbackMap = new HashMap<String, List<MagentoBaseEntity>>();
		rollbackMap.put("UPDATE", new ArrayList<MagentoBaseEntity>());
		rollbackMap.put("DELETE", new ArrayList<MagentoBaseEntity>());

		try {

			// A ship-via value sent in the request takes precedence over the configured default.
			String shipVia = ((customerInfo.getDefaultShipVia() != null) ? customerInfo.getDefaultShipVia(): defaultShipVia);
			Customer customer = customerInfo.getHeader();
			MagentoAccount magentoAccount = new MagentoAccount(customer.getAccount().getNumber(),
					customer.getAccount().getName(), magentoEbsMapper.getPaymentTerm(customer.getStandardTerm()), 
					shipVia, customer.getClubCompras());
			// The id returned by Magento is stored on the account so that rollbackAll can delete
			// it.
			magentoAccount.setMagento_id(httpHelper.createAccount(magentoAccount));
			rollbackMap.get("DELETE").add(magentoAccount);

			// Addresses are built once, before contacts are handled, and the same objects are sent
			// again for each primary contact.
			List<MagentoAddressIn> addresses = new ArrayList<MagentoAddressIn>();

			for (Address portalAddress : customerInfo.getAddresses()) {
			    if (!filterAddress.contains(portalAddress.getAddress())) {
			        MagentoAddressIn magAddress = new MagentoAddressIn(portalAddress);
	                magAddress.setType(magentoEbsMapper.getAddressType(portalAddress.getSiteUseCode()));
	                addresses.add(magAddress);			        
			    }
			}

			if (customerInfo.getContacts() != null) {
				for (Contact portalContact : customerInfo.getContacts()) {

					// Solo me preocupan los flagados como Primary
					// Contact
					if (portalContact.isPrimaryContact()) {

						MagentoCustomer magCustomer = new MagentoCustomer(portalContact);
						magCustomer.setWebsite_id(b2bPortalWebsiteId);
						magCustomer.setGroup_id(magentoEbsMapper.getGroupIdFromCustomerClass(customer.getClassCode()));
						magCustomer.setAccount_id(customer.getAccount().getNumber());
						magCustomer.setDocument(customer.getDocument().getNumber());
						magCustomer.setDocument_type(MAGENTO_DOCUMENT_TYPE_DOCUMENT);

						// The customer's Magento id is needed both for the rollback entry and as
						// the owner of the addresses created below.
						String magentoCustomerId = httpHelper.createCustomer(magCustomer);
						magCustomer.setMagento_id(magentoCustomerId);

						rollbackMap.get("DELETE").add(magCustomer);

						for (MagentoAddressIn magAddress : addresses) {

							magAddress.setFirstname(magCustomer.getFirstname());
							magAddress.setLastname(magCustomer.getLastname());
							magAddress.setTelephone(magCustomer.getTelephone());
							
							httpHelper.createCustomerAddress(magAddress, magentoCustomerId);

						}
					}
				}
			}

			// Si viene un agente, tambien lo cargo en
			// magento
			if (customerInfo.getAgentMail() != null) {
				MagentoAgentClient agentClient = new MagentoAgentClient();
				agentClient.setAccount(customer.getAccount().getNumber());
				agentClient.setAgent(customerInfo.getAgentMail());

				agentClient.setMagento_id(httpHelper.createAgenteClient(agentClient));
				rollbackMap.get("DELETE").add(agentClient);

			}

			// "processResponse" tells the route whether the Magento step succeeded: true here,
			// false in the connection-error branch.
			exchange.getOut().setHeader("processResponse", true);

			exchange.setProperty("rollbackMap", rollbackMap);
			exchange.getOut().setBody(customerInfo);

		} catch (MagentoConnectionException e) {
			// The rollback runs before the error response is built, so Magento keeps no partial
			// customer. The out body is a StandardResponse instead of the CustomerInfo.
			httpHelper.rollbackAll(rollbackMap);
			logger.error(e);
			exchange.getOut().setHeader("processResponse", false);
			StandardResponse response = StandardResponse
					.error(exchange.getIn().getHeader("operationName", String.class));
			response.registerError("ERROR", e.getMessage());
			exchange.getOut().setBody(response);
			// A Magento connection failure is reported as 400, not rethrown, so the route goes on
			// with this error body.
			exchange.getOut().setHeader(Exchange.HTTP_RESPONSE_CODE, 400);
		} catch (RuntimeException e) {
			// Any other failure also undoes what was created, then goes on to the route's handler.
			httpHelper.rollbackAll(rollbackMap);
			throw e;
		}

	}

}
