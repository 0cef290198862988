/*
 * Fills a CUIT validation response with the business name from an AFIP record and, when a SQL
 * Server lookup finds a mapping, with the contributor class and IVA perception. The response comes
 * from the "validarCuitResponse" header, the AFIP data from the "infoavalAfip" header and the RG18
 * data from the body. getInfoavalAfipQueryParameters turns the AFIP and RG18 data into query
 * parameters for the mapped statement, and the filled response becomes the out body.
 */
package ar.com.syradex.esb.processor;

import ar.com.syradex.esb.model.ValidarCuitResponse;
import ar.com.syradex.esb.model.infoaval.InfoavalAfip;
import ar.com.syradex.esb.model.infoaval.InfoavalAfipQueryParameters;
import ar.com.syradex.esb.model.infoaval.InfoavalAfipResult;
import ar.com.syradex.esb.model.infoaval.InfoavalRG18;

import java.util.Arrays;
import java.util.List;

import org.apache.camel.BeanInject;
import org.apache.camel.Exchange;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class InfoavalCuitVerificationProcessor extends SyradexBaseProcessor {

	@BeanInject(value = "sqlSessionFactorySQLServer")
	SqlSessionFactory sqlSessionFactory;
	
	@Override
	public void execute(Exchange exchange) throws Exception {
	    
	    ValidarCuitResponse response = exchange.getIn().getHeader("validarCuitResponse", ValidarCuitResponse.class);
	    List<InfoavalAfip> afipDataList = exchange.getIn().getHeader("infoavalAfip", List.class);
	    List<InfoavalRG18> rg18Data;
	    // The body may hold one RG18 record or a list, so a single record is wrapped in a
	    // one-element list for the loop in getInfoavalAfipQueryParameters.
	    if (exchange.getIn().getBody() instanceof InfoavalRG18) {
            rg18Data = Arrays.asList(exchange.getIn().getBody(InfoavalRG18.class));
        } else {
            rg18Data = exchange.getIn().getBody(List.class);            
        }
	    // The header may hold a list or a single record: when it is a list, only the first element
	    // is used.
	    InfoavalAfip infoavalAfip = (afipDataList == null) ? exchange.getIn().getHeader("infoavalAfip", InfoavalAfip.class) : afipDataList.get(0);
	    
	    InfoavalAfipQueryParameters params = getInfoavalAfipQueryParameters(infoavalAfip, rg18Data);
	    
        //Switch to SqlSession connected to SQL Server
        SqlSession session = this.sqlSessionFactory.openSession();
        try {
            InfoavalAfipResult afipResult = session.selectOne("Infoaval.getInfoavalIvaMapping", params);
        
            response.setRazonSocialInfoAval(infoavalAfip.getNombre());
            // With no mapping row, contributor class and IVA perception keep whatever the incoming
            // response already held; the business name is set either way.
            if (afipResult != null) {
                response.setContributorClass(afipResult.getContributorClass());
                response.setIvaPercepcion(afipResult.getIvaPerception());            
            }
	    
            session.commit();
        } finally {
            // The session is closed in finally, so the connection is released even when the select
            // or commit throws.
            session.close();
        }
	    
	    exchange.getOut().setBody(response);
	}

    /**
     * IVA and monotributo come straight from the AFIP record; the "desde" flag becomes "Y" when
     * any RG18 entry has neither an error nor an end date, and stays unset otherwise, including
     * for an empty list.
     */
    private InfoavalAfipQueryParameters getInfoavalAfipQueryParameters(InfoavalAfip infoAvalAfip, List<InfoavalRG18> rg18Data) {

	    InfoavalAfipQueryParameters params = new InfoavalAfipQueryParameters();
	    params.setInfoavalIVA(infoAvalAfip.getImpIva());
	    params.setInfoavalMonotributo(infoAvalAfip.getMonotributo());
	    
	    for (InfoavalRG18 infoavalRG18 : rg18Data) {
            if (infoavalRG18.getError() == null && infoavalRG18.getFechaHasta() == null) {
                params.setInfoavalFechaDesde("Y");
            }
        }
	    
	    
        return params;
    }

}
