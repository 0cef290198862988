package ar.com.syradex.esb.customers;

import ar.com.syradex.esb.model.CustomerListResponse;

import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * The customer lookup and listing endpoints use query parameters only.
 */
@Path("/customers")
public interface CustomerResource {

    /**
     * Obtiene el detalle de un customer de acuerdo al numero de cuenta en formato json
     *
     * @return json
     */
    @GET
    @Produces({"application/json"})
    Response getCustomer(@QueryParam(value = "accountNumber") @NotNull String accountNumber,
                         @QueryParam(value = "details") @DefaultValue("false") boolean details);

    /**
     * Obtiene un listado de customers de acuerdo a los filtros pasados en formato json
     *
     * @return json
     */
    @GET
    @Path("/list")
    @Produces({"application/json"})
    @Consumes({"application/json"})
    CustomerListResponse getCustomerList(@QueryParam(value = "perfilEmail") String perfilEmail,
                                         @QueryParam(value = "emailAddressPerfil") String emailAddressPerfil,
                                         @QueryParam(value = "organizationName") String organizationName);

}
