package ar.com.syradex.esb.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class EbsPortalUserMapper {
	private String defaultApproverMail;
	private DataSource datasource;
	private static Logger logger = Logger.getLogger(EbsPortalUserMapper.class);

	/**
	 * These maps are static, so every instance shares them; each construction adds or overwrites
	 * entries and never clears them.
	 */
	private static final Map<String, String> agentEmailCodeMapping = new HashMap<String, String>();
	private static final Map<String, String> agentCodeMailMapping = new HashMap<String, String>();
	private static final Map<String, String> approverCodeMailMapping = new HashMap<String, String>();

	private static final String SQL_LOAD_APPROVER_MAPPINGS = "SELECT * FROM orders.EbsPortalMappings";
	private static final String SQL_LOAD_AGENT_MAPPING = "SELECT EMAIL, AGENT_CODE FROM OTC.XXE_OTC_AGENT_MAIL";
	private static final String SQL_GET_APPROVER_MAPPING = "SELECT TOP 1 AGENT_MAIL FROM orders.EbsPortalMappings WHERE AGENT_CODE_EBS = ?";

	/**
	 * Builds "first last" with SQL Server's + concatenation.
	 */
	public static final String GET_APPROVER_NAME_FROM_MAIL = "SELECT map.AGENT_FIRSTNAME + ' ' + map.AGENT_LASTNAME FROM orders.EbsPortalMappings map WHERE map.AGENT_MAIL = ?";

	// Recibe por parametro el DataSource
	public EbsPortalUserMapper(DataSource ds) {
		datasource = ds;
		// Each load opens its own connection and catches its own errors, so one failing still lets
		// the other run.
		initializeApproverCodeMappings();
		initializeAgentCodeMappings();
	}

	private void initializeApproverCodeMappings() {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			// Sacamos una conexión del Pool
			conn = datasource.getConnection();
			// Desactivamos el AutoCommit
			conn.setAutoCommit(false);
			// Sentencia para extraer los mapeos de la BD
			ps = conn.prepareStatement(SQL_LOAD_APPROVER_MAPPINGS);
			// Obtenemos el resultado de la consulta
			ResultSet rs = ps.executeQuery();
			// Para cada resultado armamos un renglón en el mapeo
			while (rs.next()) {
				// Columns are read by position from SELECT *, so the first two table columns must
				// be the code and then the mail.
				String approverCode = rs.getString(1);
				String approverEmail = rs.getString(2);
				// On a duplicate code the last row read wins. If the query fails partway, the rows
				// already read stay in the map and no exception reaches the caller.
				approverCodeMailMapping.put(approverCode, approverEmail);
			}
			// The commit ends the transaction opened by turning off autocommit before the
			// connection goes back to the pool.
			conn.commit();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
	}

	private void initializeAgentCodeMappings() {

		Connection conn = null;
		PreparedStatement ps = null;
		try {
			// Sacamos una conexión del Pool
			conn = datasource.getConnection();
			// Desactivamos el AutoCommit
			conn.setAutoCommit(false);
			// Sentencia para extraer los mapeos de la BD
			ps = conn.prepareStatement(SQL_LOAD_AGENT_MAPPING);
			// Obtenemos el resultado de la consulta
			ResultSet rs = ps.executeQuery();
			// Para cada resultado armamos un renglón en el mapeo
			while (rs.next()) {
				String agentEmail = rs.getString(1);
				String agentCode = rs.getString(2);

				agentCodeMailMapping.put(agentCode, agentEmail);
				// Both directions are filled from the same row. A repeated mail or code keeps only
				// the last row's partner in that map.
				agentEmailCodeMapping.put(agentEmail, agentCode);
			}
			conn.commit();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
	}

	/**
	 * Returns null for a mail that was not loaded.
	 */
	public String getCodeForEmail(String email) {
		return agentEmailCodeMapping.get(email);
	}

	public String getAgentEmailForCode(String code) {
		return agentCodeMailMapping.get(code);
	}

	public String getEmailForCode(String approverCode) {
		Connection conn = null;
		PreparedStatement ps = null;
		// Falls back to the default mail when no row matches or the query fails, so set it with
		// setDefaultApproverMail before calling.
		String approverEmail = defaultApproverMail;
		try {
			// Sacamos una conexión del Pool
			conn = datasource.getConnection();
			// Desactivamos el AutoCommit
			conn.setAutoCommit(false);
			// Sentencia para extraer el mapeo de la BD
			ps = conn.prepareStatement(SQL_GET_APPROVER_MAPPING);
			ps.setString(1, approverCode);
			// Obtenemos el resultado de la consulta
			ResultSet rs = ps.executeQuery();
			// Tomamos el mail encontrado, si lo hay
			while (rs.next()) {
				approverEmail = rs.getString(1);
				logger.debug("Se encontró el mapeo: " + approverEmail);
			}
			conn.commit();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
				if (Objects.equals(defaultApproverMail, approverEmail)) {
					logger.warn("No se encontró el mapeo para el Codigo de aprobador: " + approverCode
							+ ". Se retorna el default");
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
		return approverEmail;
	}

	public String getDefaultApproverMail() {
		return defaultApproverMail;
	}

	public void setDefaultApproverMail(String defaultApproverMail) {
		this.defaultApproverMail = defaultApproverMail;
	}

	/**
	 * Get approver name by mail
	 * 
	 * @param approverMail
	 * @return the approver name, or the given mail if no mapping is found
	 */
	public String getApproverNameFromMail(String approverMail) {
		Connection conn = null;
		PreparedStatement ps = null;
		// The given mail is returned unchanged when no name is found or the query fails.
		String approverName = approverMail;
		try {
			// Sacamos una conexión del Pool
			conn = datasource.getConnection();
			// Desactivamos el AutoCommit
			conn.setAutoCommit(false);
			// Sentencia para extraer el mapeo de la BD
			ps = conn.prepareStatement(GET_APPROVER_NAME_FROM_MAIL);
			ps.setString(1, approverMail);
			// Obtenemos el resultado de la consulta
			ResultSet rs = ps.executeQuery();
			// Tomamos el nombre encontrado, si lo hay
			while (rs.next()) {
				approverName = rs.getString(1);
				logger.debug("Se encontró el mapeo: " + approverName);
			}
			conn.commit();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} finally {
			try {
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
				if (Objects.equals(approverMail, approverName)) {
					logger.warn("No se encontró el mapeo para el Codigo de aprobador: " + approverMail
							+ ". Se retorna el default");
				}
			} catch (Exception e) {
				logger.error("Error al intentar cerrar la conexión con la base de dato");
			}
		}
		return approverName;
	}

}
