/*
 * Declares the HTTP contract for the /invoices endpoints and nothing more: JAX-RS annotations map
 * verbs, paths, path and query parameters and JSON bodies onto methods that each return a Response
 * with JSON output. The endpoints cover invoice listing, the claim lifecycle (create, cancel,
 * approve or reject one dispute, bulk status updates, claim-wide approve or reject), seller
 * balances, receipts and payment application. In getInvoices, accountNumber is marked @NotNull as
 * the only required filter, and the other filters arrive as raw, unparsed strings that may be
 * null.
 */
package ar.com.syradex.esb.api;

import ar.com.syradex.esb.model.AplicacionPago;
import ar.com.syradex.esb.model.DisputeStatusUpdate;
import ar.com.syradex.esb.model.InvoiceClaim;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Every method path is relative to this root, so cancelInvoiceClaim resolves to PUT
 * /invoices/claims/{claimId}/cancel.
 */
@Path("/invoices")
public interface InvoicesResource {

    /**
     * Get a list of invoices
     */
    @GET
    @Path("/")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response getInvoices(@NotNull @QueryParam("accountNumber") String accountNumber,
            @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("paymentStatus") String paymentStatus, @QueryParam("brand") String brand, @QueryParam("businessUnit") String businessUnit,
            @QueryParam("line") String line, @QueryParam("businessCode") String businessCode, @QueryParam("group") String group);

    /**
     * claimId is converted from the path segment to Long by JAX-RS, so a non-numeric segment is
     * rejected before this method runs.
     */
    @PUT
    @Path("/claims/{claimId}/cancel")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response cancelInvoiceClaim(@PathParam("claimId") Long claimId);

    @POST
    @Path("/claims")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response createInvoiceClaim(InvoiceClaim invoiceClaim);

    /**
     * Addresses one dispute by its claim and dispute ids together, both taken from the path.
     */
    @PUT
    @Path("/claims/{claimId}/disputes/{disputeId}/approve")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response approveInvoiceClaimDispute(@PathParam("claimId") Long claimId, @PathParam("disputeId") Long disputeId);

    /**
     * Same addressing as the approve endpoint, differing only in the final path segment.
     */
    @PUT
    @Path("/claims/{claimId}/disputes/{disputeId}/reject")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response rejectInvoiceClaimDispute(@PathParam("claimId") Long claimId, @PathParam("disputeId") Long disputeId);

    /**
     * The literal segment "disputes" has one fewer segment than the /claims/{claimId}/... paths,
     * so it does not collide with them; the body holds many updates at once.
     */
    @PUT
    @Path("/claims/disputes")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response updateInvoiceDisputes(List<DisputeStatusUpdate> disputeStatusUpdates);

    /**
     * Acts on the whole claim; comments is an optional query parameter and is null when absent.
     */
    @PUT
    @Path("/claims/{claimId}/massiveApprove")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response massiveApproveInvoiceClaim(@PathParam("claimId") Long claimId, @QueryParam("comments") String comments);

    @PUT
    @Path("/claims/{claimId}/massiveReject")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response massiveRejectInvoiceClaim(@PathParam("claimId") Long claimId, @QueryParam("comments") String comments);

    /**
     * Balances are keyed by the seller's mail in the path; tipoRelacion is optional.
     */
    @GET
    @Path("/saldos/{mailVendedor}")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response getSaldos(@PathParam("mailVendedor") String mailVendedor, @QueryParam("tipoRelacion") String tipoRelacion);

    /**
     * The date and batch-status filters are plain strings, and no format is enforced at this
     * level.
     */
    @GET
    @Path("/receipts/{accountNumber}")
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    public Response getReceipts(@PathParam("accountNumber") String accountNumber, @QueryParam("dateFrom") String dateFrom,
            @QueryParam("dateTo") String dateTo, @QueryParam("batchesStatus") String batchesStatus);

    /**
     * The body type AplicacionPago is the same type that EBSPagosResponseProcessor reads from its
     * exchange body and returns on success.
     */
    @POST
    @Path("/apply/payments")
    @Produces({ MediaType.APPLICATION_JSON })
    public Response applyPayments(AplicacionPago aplicacionPago);

}
