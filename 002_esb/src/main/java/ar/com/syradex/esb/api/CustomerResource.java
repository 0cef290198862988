/*
 * Declares the JAX-RS contract for the /customers endpoints: each method binds an HTTP verb and
 * sub-path to a call that returns a Response, and every method produces JSON. Query and path
 * values are bound through the parameter annotations. Request bodies are read from JSON, as a
 * CustomerInfo for create, update and migrate, and as a list of CreditInfo for the credit writes.
 * The interface holds no state; an implementing class supplies the behaviour.
 */
package ar.com.syradex.esb.api;

import ar.com.syradex.esb.model.CreditInfo;
import ar.com.syradex.esb.model.CustomerInfo;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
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
 * Define endpoints de servicio para operaciones customer
 */
@Path("/customers")
public interface CustomerResource {

	//GET /customers --> get customer data
    @GET
    @Produces(MediaType.APPLICATION_JSON)
	public Response getCustomer( @QueryParam("accountNumber") @NotNull String accountNumber, 
			@DefaultValue("false") @QueryParam("details") boolean details );
    
    /**
     * Paged search over optional filters; a filter left out of the query string arrives as null.
     * nroPagina and cantRegxpag are bound as BigDecimal, so a non-numeric value fails parameter
     * conversion before the implementation is called.
     */
    @GET
    @Path("/list")
    @Produces(MediaType.APPLICATION_JSON)
	public Response getCustomerList( @QueryParam("perfilEmail") String perfilEmail, 
			@QueryParam("emailAddressPerfil") String emailAddressPerfil, @QueryParam("accountNumber") String accountNumber,
			@QueryParam("documentType") String documentType, @QueryParam("jgzzFiscalCode") String jgzzFiscalCode,
			@QueryParam("organizationName") String organizationName, @QueryParam("nroPagina") BigDecimal nroPagina, 
			@QueryParam("cantRegxpag") BigDecimal cantRegxpag );
    
    /**
     * The account number comes from the last path segment, e.g. GET /customers/nextAddressRef/123
     * passes "123".
     */
    @GET
    @Path("/nextAddressRef/{accountNumber}")
    @Produces(MediaType.APPLICATION_JSON)
	public Response getNextAddressRef( @PathParam("accountNumber") String accountNumber);
    
    /**
     * nroCuit is read from the path segment after /validarcuit; validarIIBB below takes the same
     * value under /validariibb.
     */
    @GET
    @Path("/validarcuit/{nroCuit}")
    @Produces(MediaType.APPLICATION_JSON)
	public Response validarCuit(@PathParam("nroCuit") String nroCuit); 
    
    @GET
    @Path("/validariibb/{nroCuit}")
    @Produces(MediaType.APPLICATION_JSON)
	public Response validarIIBB(@PathParam("nroCuit") String nroCuit); 
    
    /**
     * POST and PUT share the bare /customers path and the JSON CustomerInfo body, so only the HTTP
     * verb separates create from update.
     */
    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
	public Response create( CustomerInfo customerInfo );

    @PUT
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
	public Response update( CustomerInfo customerInfo );

    /**
     * The body must be a JSON array of CreditInfo, even when only one entry is sent.
     */
    @POST
    @Path("/credit/{accountNumber}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
	public Response createCredit( List<CreditInfo> creditInfos );

    @PUT
    @Path("/credit/{accountNumber}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
	public Response updateCredit( List<CreditInfo> creditInfos );

    /**
     * The GET on /credit/{segment} shares its template with the POST and PUT credit routes, so the
     * verb picks the method, and here the segment is read as nroCuit. currencyCode falls back to
     * ARS when it is absent.
     */
    @GET
    @Path("/credit/{nroCuit}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response getCreditLimit( @PathParam("nroCuit") String nroCuit, 
    		@QueryParam("accountNumber") String accountNumber, @DefaultValue("ARS") @QueryParam("currencyCode") String currencyCode);

    /**
     * Takes the same parameters as getCreditLimit plus an optional orgId, and the /available
     * suffix gives it a separate route.
     */
    @GET
    @Path("/credit/{nroCuit}/available")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response getCreditLimitWithAvailable( @PathParam("nroCuit") String nroCuit, 
    		@QueryParam("accountNumber") String accountNumber, @QueryParam("orgId") String orgId,
    		@DefaultValue("ARS") @QueryParam("currencyCode") String currencyCode);

	/**
     * Dada una cuenta Magento (con o sin datos) migrar datos a una nueva cuenta EBS
     * @param customerInfo
     * @return Response
     */
    @POST
    @Path("/migrate")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON})
    public Response migrate(CustomerInfo customerInfo);
    
}
