package ar.com.syradex.esb.api;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * The order query parameters are all optional. A missing parameter reaches the implementation as
 * null. The dates are plain strings and no format is checked at this layer.
 */
@Path("/orders")
public interface OrdersResource {

    /**
     * Obtiene el listado de pedidos de acuerdo a los filtros seleccionados en formato json
     *
     * @return json
     */
    @GET
    @Path("/")
    @Produces({"application/json"})
    Response getOrders(@QueryParam(value = "accountNumber") String accountNumber,
                       @QueryParam(value = "magentoPedidoId") String magentoPedidoId,
                       @QueryParam(value = "origin") String origin,
                       @QueryParam(value = "dateFrom") String dateFrom,
                       @QueryParam(value = "dateTo") String dateTo,
                       @QueryParam(value = "miSyradexUserProfile") String miSyradexUserProfile,
                       @QueryParam(value = "miSyradexUserEmail") String miSyradexUserEmail,
                       @QueryParam(value = "emailsVendedores") String emailsVendedores,
                       @QueryParam(value = "empresa") String empresa,
                       @QueryParam(value = "ordenCompra") String ordenCompra);

    /**
     * Obtiene el detalle de un pedido de acuerdo al pedidoId pasado, buscando en Magento
     *
     * @param pedidoId String - pedidoId del order a obtener el detalle.
     * @return json
     */
    @GET
    @Path("/detail/{magentoPedidoId}/magento")
    @Produces({"application/json"})
    Response getDetailOrderMagento(@PathParam(value = "magentoPedidoId") String pedidoId,
                                   @QueryParam(value = "origin") String origin);

    /**
     * Obtiene el detalle de un pedido de acuerdo al pedidoId pasado, buscando en ERP
     *
     * @param pedidoId String - pedidoId del order a obtener el detalle.
     * @return json
     */
    @GET
    @Path("/detail/{ebsPedidoId}/ebs")
    @Produces({"application/json"})
    Response getDetailOrderEbs(@PathParam(value = "ebsPedidoId") String pedidoId,
                               @QueryParam(value = "tipoPedidoEbs") String tipoPedidoEbs);

}
