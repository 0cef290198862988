/*
 * Calls the store's REST API and converts the JSON it returns. Four low-level methods (send for
 * POST, put, get and delete) each build a new HTTP client and sign the request with an OAuth
 * header for that method and URL. Each one returns the body only on status 200 and turns any
 * failure into a MagentoConnectionException. The entity methods serialize models with the injected
 * Jackson mapper, build URLs from magentoHost plus configured resource paths, and parse the
 * replies. rollbackAll replays saved states to undo a series of changes, and existsInMagento is an
 * exchange step that flags whether an account exists.
 */
package ar.com.syradex.esb.utils;

import ar.com.syradex.esb.exception.MagentoConnectionException;
import ar.com.syradex.esb.model.CustomerInfo;
import ar.com.syradex.esb.model.magento.MagentoAccount;
import ar.com.syradex.esb.model.magento.MagentoAddressIn;
import ar.com.syradex.esb.model.magento.MagentoAddressOut;
import ar.com.syradex.esb.model.magento.MagentoAgentClient;
import ar.com.syradex.esb.model.magento.MagentoBaseAddress;
import ar.com.syradex.esb.model.magento.MagentoBaseEntity;
import ar.com.syradex.esb.model.magento.MagentoCustomer;
import ar.com.syradex.esb.model.magento.MagentoCustomerOut;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;
import org.apache.camel.component.http4.HttpMethods;
import org.apache.http.ParseException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public class MagentoHttpHelperBean {
	
	/**
	 * The host and the four paths come in through setters and must be set before any entity method
	 * is called, since every URL is built by plain concatenation.
	 */
	private String magentoHost;
	private String accountPath;
	private String customerPath;
	private String addressPath;
	private String agentClientPath;
	/**
	 * These are the keys of the map given to rollbackAll: UPDATE holds prior states to PUT back,
	 * CREATE holds entities to recreate, and DELETE holds entities to remove.
	 */
	public static final String UPDATE = "UPDATE";
	public static final String DELETE = "DELETE";
	public static final String CREATE = "CREATE";
	
	@BeanInject("oAuthHelperBean")
	private OAuthHelperBean oAuthBean;
	
	@BeanInject("jacksonMapper")
	private ObjectMapper mapper;
	
	private Logger logger = Logger.getLogger(getClass());
	

	public String send(String magentoEntity, String url) throws MagentoConnectionException {
		
		// A new client per call is closed in finally, so no connection pool or cookies carry over
		// between requests.
		CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		logger.info("POST: " + url);
		
		try {
			HttpPost httpPost = new HttpPost(url);
			logger.debug("Entity sent to Magento: " + magentoEntity);
			StringEntity entity = new StringEntity(magentoEntity, ContentType.APPLICATION_JSON);
			httpPost.setEntity(entity);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-Type", "application/json");
			// The signature is computed over the method and this exact URL, so the string signed
			// must be the same one sent.
			httpPost.setHeader("Authorization", oAuthBean.getOAuthHeader(HttpMethods.POST.toString(), url));

			response = client.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			// The body is read before the status check so that an error exception can carry the
			// server's own message.
			String responseEntity = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (statusCode != 200)
			{
				throw new MagentoConnectionException("Error creating entity in Magento: " + responseEntity,statusCode);
			}
			return responseEntity;
		} catch (Exception e) {
			logger.error(e);
			if (e instanceof MagentoConnectionException)
			{
				// The exception thrown above is caught by this same block, so it is rebuilt with
				// its message and status code kept; other failures, such as I/O or signing errors,
				// get an exception built without a status code.
				throw new MagentoConnectionException(e.getMessage(),((MagentoConnectionException)e).getStatusCode());
			}else{
				throw new MagentoConnectionException("Error creating entity in Magento: " + e.getMessage());
			}
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}
	
	public String delete(String url) throws MagentoConnectionException {
		CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		logger.info("DELETE: " + url);
		
		try {
			HttpDelete httpDelete = new HttpDelete(url);
			httpDelete.setHeader("Accept", "application/json");
			// No entity is attached to this DELETE, though a JSON content type is still declared.
			httpDelete.setHeader("Content-Type", "application/json");
			httpDelete.setHeader("Authorization", oAuthBean.getOAuthHeader(HttpMethods.DELETE.toString(), url));

			response = client.execute(httpDelete);
			int statusCode = response.getStatusLine().getStatusCode();
			String responseEntity = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (statusCode != 200)
			{
				throw new MagentoConnectionException("Error deleting entity in Magento: " + responseEntity, statusCode);
			}
			return responseEntity;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			if (e instanceof MagentoConnectionException)
			{
				throw new MagentoConnectionException(e.getMessage(),((MagentoConnectionException)e).getStatusCode());
			}else{
				throw new MagentoConnectionException("Error deleting entity in Magento: " + e.getMessage());
			}
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				logger.error(e);
			}
		}

	}
	
	public String get(String url) throws MagentoConnectionException {
		CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		logger.info("GET: " + url);
		
		try {
			HttpGet httpGet = new HttpGet(url);
			httpGet.setHeader("Accept", "application/json");
			httpGet.setHeader("Authorization", oAuthBean.getOAuthHeader(HttpMethods.GET.toString(), url));

			response = client.execute(httpGet);
			
			int statusCode = response.getStatusLine().getStatusCode();
			String responseEntity = EntityUtils.toString(response.getEntity(), "UTF-8");
			if (statusCode != 200)
			{
				throw new MagentoConnectionException("Error getting entity in Magento: " + responseEntity, statusCode);
			}
			return responseEntity;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			if (e instanceof MagentoConnectionException)
			{
				throw new MagentoConnectionException(e.getMessage(),((MagentoConnectionException)e).getStatusCode());
			}else{
				throw new MagentoConnectionException("Error getting entity in Magento: " + e.getMessage());
			}
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}
	
	public String put(String magentoEntity, String url) throws MagentoConnectionException {
		
		CloseableHttpClient client = HttpClients.createDefault();
		CloseableHttpResponse response = null;
		
		logger.info("PUT: " + url);
		
		try {
			HttpPut httpPut = new HttpPut(url);
			StringEntity entity = new StringEntity(magentoEntity,ContentType.APPLICATION_JSON);
			httpPut.setEntity(entity);
			httpPut.setHeader("Accept", "application/json");
			httpPut.setHeader("Content-Type", "application/json");
			httpPut.setHeader("Authorization", oAuthBean.getOAuthHeader(HttpMethods.PUT.toString(), url));
			
			response = client.execute(httpPut);
			int statusCode = response.getStatusLine().getStatusCode();
			String responseEntity = EntityUtils.toString(response.getEntity(), "UTF-8");
			if(statusCode != 200 )
			{
				throw new MagentoConnectionException("Error updating entity in Magento: " + responseEntity, statusCode);
			}
			return responseEntity;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			if (e instanceof MagentoConnectionException)
			{
				throw new MagentoConnectionException(e.getMessage(),((MagentoConnectionException)e).getStatusCode());
			}else{
				throw new MagentoConnectionException("Error updating entity in Magento: " + e.getMessage());
			}
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				logger.error(e);
			}
		}
	}

	public String getMagentoHost() {
		return magentoHost;
	}

	public void setMagentoHost(String magentoHost) {
		this.magentoHost = magentoHost;
	}

	public String getAccountPath() {
		return accountPath;
	}

	public void setAccountPath(String accountPath) {
		this.accountPath = accountPath;
	}

	public String getCustomerPath() {
		return customerPath;
	}

	public void setCustomerPath(String customerPath) {
		this.customerPath = customerPath;
	}

	public String getAddressPath() {
		return addressPath;
	}

	public void setAddressPath(String addressPath) {
		this.addressPath = addressPath;
	}
	
	public String getAgentClientPath() {
		return agentClientPath;
	}
	public void setAgentClientPath(String agentClientPath) {
		this.agentClientPath = agentClientPath;
	}

	private String createEntity(String entity, String resourcePath) throws MagentoConnectionException {
		
		// The POST goes to host plus the resource path, and the reply is parsed only for the id
		// the server assigned to the new entity.
		String response = send(entity, magentoHost + resourcePath);
		
		try
		{
			MagentoBaseEntity magentoEntity = mapper.readValue(response, MagentoBaseEntity.class);
			
			return magentoEntity.getMagento_id();
		} catch (ParseException | IOException e) {
			logger.error("Error al leer la respuesta de Magento, response: " + response, e);
			throw new MagentoConnectionException("Error al leer la respuesta de Magento");
		}
		
	}

	public String createAccount(MagentoAccount magentoAccount) throws MagentoConnectionException {
		String entity;
		
		try {
			entity = mapper.writeValueAsString(magentoAccount);
			return createEntity(entity, accountPath);
			
		} catch (JsonProcessingException e) {
			logger.error("Error al crear la cuenta: ", e);
			throw new MagentoConnectionException("Error al crear la cuenta");
		}
	}

	public String createCustomer(MagentoCustomer magCustomer) throws MagentoConnectionException {
		String entity;
		try {
			entity = mapper.writeValueAsString(magCustomer);
			return createEntity(entity, customerPath);
			
		} catch (JsonProcessingException e) {
			logger.error(e);
			throw new MagentoConnectionException("Error al crear el customer");
		}
	}

	public String createCustomerAddress(MagentoAddressIn magAddress, String customerId) throws MagentoConnectionException {
		String entity;
		try {
			entity = mapper.writeValueAsString(magAddress);
			// The path is a template with an "@custId" placeholder; for a path such as
			// "customers/@custId/addresses" and id "42", the POST goes to
			// "customers/42/addresses". The id is used as a regex replacement string, where '$'
			// and '\' are special.
			return createEntity(entity, addressPath.replaceAll("@custId", customerId));
			
		} catch (JsonProcessingException e) {
			logger.error(e);
			throw new MagentoConnectionException("Error al crear el customer address");
		}
	}
	
	public String createAgenteClient(MagentoAgentClient agentClient) throws MagentoConnectionException {
		String entity;
		try {
			entity = mapper.writeValueAsString(agentClient);
			return createEntity(entity, agentClientPath);
			
		} catch (JsonProcessingException e) {
			logger.error(e);
			throw new MagentoConnectionException("Error al crear la relación cliente agente");
		}
	}

	public MagentoAccount getMagentoAccount(String account_number) throws MagentoConnectionException {
		try {
			// The account number is appended as is, while the customer id below is URL-encoded
			// first; for example, "a b" becomes "a+b".
			String entity = get(magentoHost + accountPath + "/" + account_number);
			return mapper.readValue(entity, MagentoAccount.class);
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar obtener las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar leer la respuesta de Magento");
		}
	}
	
	public MagentoCustomer getMagentoCustomer(String customerId) throws MagentoConnectionException {
		try {
			String entity = get(magentoHost + customerPath + "/" + URLEncoder.encode(customerId,"UTF-8"));


			MagentoCustomerOut customer = mapper.readValue(entity, MagentoCustomerOut.class);
			// The reply is read into the output type and then converted into the MagentoCustomer
			// form that the update and create calls accept.
			return new MagentoCustomer(customer);
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar obtener las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar leer la respuesta de Magento");
		}
	}
	
	public Map<String, MagentoAddressOut> getMagentoAddressesForCustomer(String customerId) throws MagentoConnectionException {

		try {
			if (customerId==null)
			{
				// Throwing ParseException here sends a null id down the same catch path, so
				// callers see a MagentoConnectionException.
				throw new ParseException("'customerId' no puede ser nulo!");
			}

			String entity = get(magentoHost + addressPath.replaceAll("@custId", URLEncoder.encode(customerId,"UTF-8")));

			List<MagentoAddressOut> addresses = mapper.readValue(entity, new TypeReference<List<MagentoAddressOut>>() {});
			Map<String, MagentoAddressOut> addressMap = new HashMap<String, MagentoAddressOut>();

			for (MagentoAddressOut address : addresses)
			{
				// Addresses are keyed by reference plus type; for example, ref "A1" with type "2"
				// gives "A1_2". A later address with the same key replaces the earlier one.
				addressMap.put(address.getOrig_system_ref() + "_" + address.getType(), address);
			}

			return addressMap;
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar obtener las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar leer la respuesta de Magento");
		}
	}
	
	public boolean updateAccount(MagentoAccount updAccount) throws MagentoConnectionException {
		
		try {
			String account = mapper.writeValueAsString(updAccount);
			// Returns true on success; a failed PUT surfaces as MagentoConnectionException instead
			// of false.
			put(account, magentoHost + accountPath + "/" + updAccount.getMagento_id());
			
			return true;
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar actualizar las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar actualizar Magento");
		}
	}
	
	public boolean updateCustomer(MagentoCustomer magCustomer) throws MagentoConnectionException {
		
		try {
			String customer = mapper.writeValueAsString(magCustomer);
			put(customer, magentoHost + customerPath + "/" + magCustomer.getMagento_id());
			
			return true;
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar actualizar las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar actualizar Magento");
		}
	}

	public boolean updateAddress(MagentoAddressIn magAddress) throws MagentoConnectionException {
		try {
			String address = mapper.writeValueAsString(magAddress);
			// Updates and deletes address an address by its own id: the "@custId/" segment is
			// removed, so "customers/@custId/addresses" becomes "customers/addresses" followed by
			// "/" and the id.
			put(address, magentoHost + addressPath.replaceAll("@custId/", "") + "/" + magAddress.getMagento_id());
			
			return true;
		} catch (ParseException | IOException e) {
			logger.error("Error al intentar actualizar las entitdades de Magento: ", e);
			throw new MagentoConnectionException("Error al intentar actualizar Magento");
		}
	}
	
	/**
	 * This helper and deleteAgentClient are private and reached only from rollbackAll.
	 */
	private void deleteAccount(String accountID) throws MagentoConnectionException {
		String url = magentoHost + accountPath +  "/" + accountID;
		delete(url);
	}
	
	public void deleteCustomer(String oldCustId) throws MagentoConnectionException {
		String url = magentoHost + customerPath + "/" + oldCustId;
		delete(url);
	}
	
	public void deleteAddress(String addressId) throws MagentoConnectionException {
		String url = magentoHost + addressPath.replaceAll("@custId/", "") + "/" + addressId;
		delete(url);
	}

	private void deleteAgentClient(String agentClientId) throws MagentoConnectionException {
		String url = magentoHost + agentClientPath + "/" + agentClientId;
		delete(url);
	}

	/**
	 * There are three phases, in order: restore updated entities, recreate deleted ones, then
	 * delete created ones. Each phase has its own outer try, so a list missing from the map (get
	 * returns null and the loop fails) is only logged and the next phase still runs. Each entity
	 * has its own inner try, so one failed call does not stop the rest. Each list is cleared after
	 * its loop, so a second call does not replay it.
	 */
	public void rollbackAll(Map<String, List<MagentoBaseEntity>> rollbackMap) {
		
		try
		{
			//Rollback en entidades modificadas
			for (MagentoBaseEntity entity: rollbackMap.get(UPDATE))
			{
				try
				{
					// These checks are not exclusive: an entity matching several types triggers
					// each matching call. An output-form address is first converted, since
					// updateAddress accepts only the input form.
					if (entity instanceof MagentoAddressIn) 
	
					{
						updateAddress((MagentoAddressIn) entity);
					}
					if ( entity instanceof MagentoAddressOut)
					{
						updateAddress(new MagentoAddressIn((MagentoAddressOut) entity));
					}
					if (entity instanceof MagentoCustomer)
					{
						updateCustomer((MagentoCustomer) entity);
					}
					
					if (entity instanceof MagentoAccount)
					{
						updateAccount((MagentoAccount) entity);
					}
				}
				catch (Exception e) {
					logger.error("Error al intentar realizar el rollback por favor consulte con soporte");
				}
				
			}
	
			rollbackMap.get(UPDATE).clear();
		} catch (Exception e) {
			logger.error("No existen entidades actualizadas para hacer rollback");
		}
		
		
		try
		{
			
			//Se restauran las entidades borradas
			for (MagentoBaseEntity entity: rollbackMap.get(CREATE))
			{
				try {

					if (entity instanceof MagentoAddressOut)
					{					
						// A recreated entity gets a new server id that is not captured here. The
						// address is re-posted under the customer id it carries.
						createCustomerAddress(new MagentoAddressIn((MagentoAddressOut) entity), ((MagentoAddressOut) entity).getCustomerId());
					}
					if (entity instanceof MagentoCustomer)
					{
						createCustomer((MagentoCustomer) entity);
					}
				} catch (Exception e) {
					logger.error("Error al intentar realizar el rollback por favor consulte con soporte");
				}
			}
			rollbackMap.get(CREATE).clear();
		} catch (Exception e) {
			logger.error("No existen entidades eliminadas para hacer rollback");
		}
		
		try
		{
			//Se eliminan las entidades añadidas a Magento
			for (MagentoBaseEntity entity: rollbackMap.get(DELETE))
			{
				try {
					// Any instance of MagentoBaseAddress is deleted by its stored id through the
					// address URL form.
					if (entity instanceof MagentoBaseAddress) 
					{
						deleteAddress(entity.getMagento_id());
					}
					if (entity instanceof MagentoCustomer)
					{
						deleteCustomer(entity.getMagento_id());
					}
					if (entity instanceof MagentoAccount)
					{
						deleteAccount(entity.getMagento_id());
					}
					if (entity instanceof MagentoAgentClient)
					{
						deleteAgentClient(entity.getMagento_id());
					}
				} catch (Exception e) {
					logger.error("Error al intentar realizar el rollback por favor consulte con soporte");
				}
			}
			rollbackMap.get(DELETE).clear();
		} catch (Exception e) {
			logger.error("No existen entidades creadas para hacer rollback");
		}
	
	}
	
	/**
	 * The CustomerInfo is read from the in body and the account is looked up by its number. A 404
	 * marks it as not existing; any other failure replaces the out body with a map whose
	 * x_msg_data holds an error text, so the next step gets no CustomerInfo.
	 */
	public void existsInMagento(Exchange exchange)
	{
		CustomerInfo info = exchange.getIn().getBody(CustomerInfo.class);
		try {
			MagentoAccount account = getMagentoAccount(info.getHeader().getAccount().getNumber());
			
			// If the reply parses to null, the exists flag is left as it was rather than set to
			// false.
			if (account != null)
			{
				info.setExistsInMagento(true);
			}
			exchange.getOut().setBody(info);
		} catch (MagentoConnectionException e) {
			if (e.getStatusCode() == 404)
			{
				info.setExistsInMagento(false);
				exchange.getOut().setBody(info);
			}else{
				Map<String, Object> bodyMap = new HashMap<String, Object>();
				bodyMap.put("x_msg_data","Error al intentar consultar existencia de cuenta en Magento");
				exchange.getOut().setBody(bodyMap);
			}
		}
		
	}
}
