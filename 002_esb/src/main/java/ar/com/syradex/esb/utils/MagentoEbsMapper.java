/*
 * Maps values between two systems by reading lookup tables through a DataSource. It turns
 * payment-term names into term ids, customer class codes into integer group ids, and agent emails
 * into agent codes. The constructor fills both static maps, and the two map getters reload the
 * whole table when a key misses, so rows added later are found without a restart. Agent codes are
 * queried fresh on every call, and getAddressType needs no database at all.
 */
package ar.com.syradex.esb.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class MagentoEbsMapper {
	
	private static Logger logger = Logger.getLogger(MagentoEbsMapper.class);
	/**
	 * Each query borrows its own connection from this source and closes it in a finally block, so
	 * no connection is held between calls.
	 */
	private DataSource datasource;
	
	/**
	 * Both maps are static, so all instances share them, and synchronized, since a lookup that
	 * misses reloads them while other threads read. A reload adds or overwrites entries and never
	 * removes any.
	 */
	private final static Map<String, String> paymentTermMapping = Collections.synchronizedMap(new HashMap<String, String>());
	private final static Map<String, Integer> groupIdMapping = Collections.synchronizedMap(new HashMap<String, Integer>());
	
	private static final String SQL_AGENT_MAIL_2_CODE_MAPPING = "SELECT AGENT_CODE FROM OTC.XXE_OTC_AGENT_MAIL WHERE EMAIL = ?";

	public MagentoEbsMapper(DataSource ds) {
		this.datasource = ds;
		// Load failures are only logged, so the maps can start empty or partial and rely on the
		// reload-on-miss in the getters.
		initializePaymentTerm();
		initializeCustomerClassCode();
	}

	private void initializeCustomerClassCode() {
		Connection conn = null;
		try {
			conn = this.datasource.getConnection();
			
			String sql = "SELECT MAGENTO_CLASS_CODE, GROUP_ID FROM OTC.XXE_OTC_MAG_EBS_CUSTOMER_MAPPING";
			PreparedStatement ps = conn.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next())
			{
				String customerClassCode = rs.getString(1);
				Integer groupID = rs.getInt(2);
				// Keys are upper-cased here and in the getter, so "retail" and "RETAIL" reach the
				// same entry; a NULL GROUP_ID comes back from getInt as 0.
				groupIdMapping.put(customerClassCode.toUpperCase(), groupID);
			}
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
	}

	private void initializePaymentTerm() {
		
		Connection conn = null;
		try {
			conn = this.datasource.getConnection();
			
			String sql = "SELECT * FROM OTC.XXE_OTC_MAG_EBS_TERM_MAPPING";
			PreparedStatement ps = conn.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next())
			{
				// SELECT * makes this depend on column order: column 1 is stored as the id (value)
				// and column 2 as the name (key).
				String termId = rs.getString(1);
				String termName = rs.getString(2);
				paymentTermMapping.put(termName, termId);
			}
			
		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
		
	}

	public String getPaymentTerm(String termName){
		// A name absent from the table still returns null, but only after a full reload, and every
		// later call for it reloads again.
		if (paymentTermMapping.get(termName) == null)
		{
			initializePaymentTerm();
		}
		return paymentTermMapping.get(termName);
	}

	public String getAddressType(String site_use_code) {
		String addType =  null;
		
		// Example: "BILL_TO" gives "1", "SHIP_TO" gives "2", and any other code gives "0".
		switch (site_use_code) {
		case "BILL_TO":
			addType = "1";
			break;
		case "SHIP_TO":
			addType = "2";
			break;
		default:
			addType = "0";
			break;
		}
		
		return addType;
	}
	
	public Integer getGroupIdFromCustomerClass(String customer_class_code) {
		// A null code skips the reload and yields 0; an unknown code reloads once and also yields
		// 0, so 0 covers both "no code" and "no mapping".
		if (customer_class_code != null && groupIdMapping.get(customer_class_code.toUpperCase()) == null)
		{
			initializeCustomerClassCode();
		}
		return (customer_class_code!=null && groupIdMapping.get(customer_class_code.toUpperCase()) != null) ? groupIdMapping.get(customer_class_code.toUpperCase()): 0;
	}

	public String getEBSAgentCodeForEmail(String agentEmail) {
		Connection conn = null;
		String agentCode = null;
		try {
			conn = this.datasource.getConnection();
			// Auto-commit is turned off and a commit is issued after the read, even though the
			// statement only selects.
			conn.setAutoCommit(false);
			
			PreparedStatement ps = conn.prepareStatement(SQL_AGENT_MAIL_2_CODE_MAPPING);
			ps.setString(1, agentEmail);
			ResultSet rs = ps.executeQuery();
			
			// If several rows share the email, the last one read wins; with no row, or on any
			// error (which is logged), null is returned.
			while(rs.next())
			{
				agentCode = rs.getString(1);
			}
			conn.commit();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
		return agentCode;
	}


}
