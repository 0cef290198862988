/*
 * Declares a JAX-RS contract rooted at "/" with three POST operations. Each operation reads a JSON
 * body and answers with an untyped Map sent back as JSON. The claim and dispute updates share the
 * InvoiceClaimEBSResponse body, while the reclamo update takes InvoiceClaimDisputeResponse
 * instead.
 */
package ar.com.syradex.esb.minewsan;

import ar.com.syradex.esb.model.minewsan.InvoiceClaimDisputeResponse;
import ar.com.syradex.esb.model.minewsan.InvoiceClaimEBSResponse;

import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

/**
 * A Mi Syradex REST resource.
 */
@Path("/")
public interface MiSyradexResource {
	
    @POST
    @Path("/updateClaim")
    @Produces({ "application/json" })
    @Consumes({ "application/json" })
    Map updateClaim(InvoiceClaimEBSResponse body);
	
    @POST
    @Path("/updateDispute")
    @Produces({ "application/json" })
    @Consumes({ "application/json" })
    Map updateDispute(InvoiceClaimEBSResponse body);

    @POST
    @Path("/updateReclamo")
    @Produces({ "application/json" })
    @Consumes({ "application/json" })
    Map updateReclamo(InvoiceClaimDisputeResponse reclamo);
}
