/*
 * Builds a list of ValidarIIBBResponse from two lookup results: ARBA records in header
 * "infoavalArba" and AGIP records in the body. Each record is resolved through the MyBatis
 * statement "Infoaval.getInfoavalIIBBMapping". execute normalises each input, whether a single
 * object or a list, into a list, opens one session, lets getIIBBResponses run all queries on it,
 * commits, and closes it in finally. Records carrying an error, or with no mapping row, are logged
 * and dropped, so the output can be shorter than the inputs.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.model.ValidarIIBBResponse;
import ar.com.syradex.esb.model.infoaval.InfoavalAgip;
import ar.com.syradex.esb.model.infoaval.InfoavalArba;
import ar.com.syradex.esb.model.infoaval.InfoavalIIBBQueryParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class ValidarIIBBResponseProcessor extends SyradexBaseProcessor {

	@BeanInject("sqlSessionFactorySQLServer")
	SqlSessionFactory sqlSessionFactory;
	
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Exchange exchange) throws Exception {
		// The instanceof test wraps a single record in a one-element list; otherwise the value is
		// read as a List. A missing value gives null, which the for-each in getIIBBResponses
		// cannot iterate.
		List<InfoavalArba> arbaData = (exchange.getIn().getHeader("infoavalArba") instanceof InfoavalArba) ? Arrays.asList(exchange.getIn().getHeader("infoavalArba", InfoavalArba.class)) : exchange.getIn().getHeader("infoavalArba", List.class);
		List<InfoavalAgip> agipData = (exchange.getIn().getBody() instanceof InfoavalAgip) ? Arrays.asList(exchange.getIn().getBody(InfoavalAgip.class)) : exchange.getIn().getBody(List.class);
		
		List<ValidarIIBBResponse> validarIIBBResponses = new ArrayList<ValidarIIBBResponse>();
		
		// The session is handed to getIIBBResponses, so each exchange queries and closes its own.
		SqlSession session = sqlSessionFactory.openSession();
		try {
			validarIIBBResponses.addAll(getIIBBResponses(session, arbaData, agipData));
			// close in the finally block runs even when a query throws, in which case commit is
			// never reached.
			session.commit();
		} finally {
			session.close();
		}
		
		exchange.getOut().setBody(validarIIBBResponses);
	}
	
	private List<ValidarIIBBResponse> getIIBBResponses(SqlSession session, List<InfoavalArba> arbaData, List<InfoavalAgip> agipData) {
		List<ValidarIIBBResponse> iibbResponses = new ArrayList<ValidarIIBBResponse>();
		// ARBA is looked up by regimen and group number, and the returned row gets the ARBA
		// alicuota.
		for (InfoavalArba infoavalArba : arbaData) {
			if (infoavalArba.getError() == null) {
				InfoavalIIBBQueryParameters parameters = new InfoavalIIBBQueryParameters();
				parameters.setRegimen(infoavalArba.getRegimen());
				parameters.setNroGrp(infoavalArba.getNroGrupo());
				// selectOne returns null when no row matches and throws if more than one does.
				ValidarIIBBResponse response = session.selectOne("Infoaval.getInfoavalIIBBMapping", parameters);
				
				if (response != null) {
					response.setAlicuota(infoavalArba.getAlicuota());
					iibbResponses.add(response);
				} else {
					logger.warn("No se encontró mapeo en la base para el registro de Infoaval ARBA: " + infoavalArba.toString());
				}
			} else {
				logger.warn("No se encontró registro en el padrón de ARBA en infoAval para el CUIT solicitado.");
			}
		}
		
		for (InfoavalAgip infoavalAgip : agipData) {
			if (infoavalAgip.getError() == null) {
				InfoavalIIBBQueryParameters parameters = new InfoavalIIBBQueryParameters();
				// AGIP is looked up by its perception group alone, and its perception rate becomes the
				// alicuota.
				parameters.setGrpPercep(infoavalAgip.getGrpPercep());
				ValidarIIBBResponse response = session.selectOne("Infoaval.getInfoavalIIBBMapping", parameters);
				
				if (response != null) {
					response.setAlicuota(infoavalAgip.getAlicuotaPercep());
					iibbResponses.add(response);
				} else {
					logger.warn("No se encontró mapeo en la base para el registro de Infoaval AGIP: " + infoavalAgip.toString());
				}
			} else {
				logger.warn("No se encontró registro en el padrón de Regimen General AGIP en infoAval para el CUIT solicitado.");
			}
		}
		
		return iibbResponses;
	}
}
