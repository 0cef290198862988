/*
 * Integration tests for the orders REST operations, most of them calling the running service over
 * HTTP through RestClient and checking status, result and JSON fields against fixed seed data, so
 * the expected ids and values change whenever that data does. The Spring runner loads the Camel
 * context only so that direct can call an operation's route without any request parameters, a case
 * HTTP cannot reach. The helpers ok, orderIds and assertErrors compare whole lists as strings, so
 * both the count and the order of orders and error codes matter.
 */
package ar.com.syradex.esb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.test.RestClient;
import ar.com.syradex.esb.test.RestClient.Reply;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.CamelContext;
import org.apache.camel.Exchange;
import org.apache.camel.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The order operations of OrdersResource over HTTP, on the seed rows of the orders
 * sections of stubs/portal-db.sql and stubs/ebs/50-orders.sql.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:META-INF/spring/camel-context.xml")
public class OrdersResourceTest {

    /**
     * A system property can override the base URL; queries are appended to it as they are, so each
     * must start with ? or /.
     */
    private static final String ORDERS = System.getProperty("esb.rest.address", "http://localhost:9003/esb") + "/orders";
    /**
     * Customers service of another module, used only to learn which accounts belong to the
     * MiSyradex user.
     */
    private static final String CUSTOMERS = System.getProperty("customers.api.address", "http://localhost:9002/esb") + "/customers";
    private static final String PROFILE = "VENDEDOR";
    private static final String EMAIL = "vendedor1@syradex.com.ar";

    @Autowired
    private CamelContext camelContext;

    @Test
    public void getOrdersFiltersPortalOrders() throws Exception {
        // Ids come back newest first here: 100005 before 100001.
        assertEquals("[100005, 100001]", orderIds(ok("?accountNumber=10001&dateFrom=2024-01-01")));
        // accountNumber takes a comma-separated list, and dateTo closes the date range.
        assertEquals("[100002, 100001]", orderIds(ok("?accountNumber=10001,10002&dateFrom=2024-01-01&dateTo=2024-05-31")));
        // Seller emails alone pass validation, unlike accountNumber alone, which gives code 402
        // below.
        assertEquals("[100004, 100002]", orderIds(ok("?emailsVendedores=vendedor2@syradex.com.ar")));
        assertEquals("[100004]", orderIds(ok("?emailsVendedores=vendedor1@syradex.com.ar,vendedor2@syradex.com.ar&empresa=ACME")));
        // The same purchase order matches only with the origin it was placed from; the next line
        // gets an empty list, not an error.
        assertEquals("[100003]", orderIds(ok("?ordenCompra=OC-7003&origin=MISYRADEX")));
        assertEquals("[]", orderIds(ok("?ordenCompra=OC-7003&origin=MAGENTO")));
        JsonNode order = ok("?magentoPedidoId=100002").get("orderList").get(0);
        assertEquals("2024-04-10", order.get("fechaPedido").asText());
        assertEquals("FERRETERIA EL TORNILLO SA - SUC NORTE", order.get("nombreCuenta").asText());
        // The amount is compared as a double within 0.001.
        assertEquals(48900.0, order.get("subTotal").asDouble(), 0.001);
    }

    @Test
    public void getOrdersValidation() throws Exception {
        // Only origin is rejected with 401, and accountNumber without dateFrom with 402.
        assertErrors(RestClient.get(ORDERS + "?origin=MAGENTO"), "getOrders", "401");
        assertErrors(RestClient.get(ORDERS + "?accountNumber=10001"), "getOrders", "402");
        // dateFrom after dateTo gives 403, and a month of 13 gives 404.
        assertErrors(RestClient.get(ORDERS + "?accountNumber=10001&dateFrom=2024-05-01&dateTo=2024-04-01"), "getOrders", "403");
        assertErrors(RestClient.get(ORDERS + "?accountNumber=10001&dateFrom=2024-13-01"), "getOrders", "404");
        // Errors accumulate rather than stopping at the first: 401 comes first, then one 404 for
        // each bad date, the 01/05/2024 format and the impossible 2024-02-30, in that order.
        assertErrors(RestClient.get(ORDERS + "?dateFrom=01/05/2024&dateTo=2024-02-30"), "getOrders", "401", "404", "404");
    }

    /** Needs 002_esb running at customers.api.address (its GET /customers/list). */
    @Test
    public void getOrdersOfMiSyradexUserComeFromTheirCustomers() throws Exception {
        // Starts with & because it is appended after other parameters.
        String user = "&miSyradexUserProfile=" + PROFILE + "&miSyradexUserEmail=" + EMAIL;
        // %25 is the URL encoding of a percent sign in organizationName.
        Reply customers = RestClient.get(CUSTOMERS + "/list?perfilEmail=" + PROFILE + "&emailAddressPerfil=" + EMAIL
                + "&organizationName=%25");
        assertEquals(customers.toString(), 200, customers.status);
        List<String> accounts = new ArrayList<>();
        customers.body.get("customerHeaderList").forEach(c -> accounts.add(c.get("accountNumber").asText()));
        // Fails early with the customers answer if that service returned no accounts.
        assertTrue(customers.toString(), !accounts.isEmpty());

        JsonNode answer = ok("?emailsVendedores=vendedor1@syradex.com.ar,vendedor2@syradex.com.ar" + user);
        for (JsonNode order : answer.get("orderList")) {
            // Each order returned must belong to one of the user's accounts, whatever seller
            // emails were asked for.
            assertTrue(order.toString(), accounts.contains(order.get("numeroCuenta").asText()));
        }
        // vendedor1's customers in 002's seed are 10001 and 10003
        assertEquals("[100005, 100003, 100001]", orderIds(answer));
        // an account number in the request wins over the user's customers
        assertEquals("[100004]", orderIds(ok("?accountNumber=10005&dateFrom=2024-01-01" + user)));
    }

    @Test
    public void getDetailOrderMagentoAnswersTheLinesNotApprovedAndTheEbsLines() throws Exception {
        Reply reply = RestClient.get(ORDERS + "/detail/100001/magento?origin=MAGENTO");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode lines = reply.body.get("detailOrderList");
        // Two portal lines that are not approved, then one EBS line: three in all.
        assertEquals(reply.toString(), 3, lines.size());
        assertLine(lines.get(0), "100001-2", "Pendiente de Aprobación", "gerente@syradex.com.ar");
        assertLine(lines.get(1), "100001-3", "Rechazado", null);
        // 100001-1 is approved at both levels: it is not among the portal lines, EBS holds it
        assertEquals("WEB", lines.get(2).get("orderType").asText());
        assertEquals(5001, lines.get(2).get("orderNumber").asInt());
        assertEquals("SKU-1001", lines.get(2).get("sku").asText());
        assertEquals("Cable unipolar 2,5 mm rollo 100 m", lines.get(2).get("description").asText());

        // Without origin, order 100002 answers two lines, the second one cancelled.
        JsonNode approved = RestClient.get(ORDERS + "/detail/100002/magento").body.get("detailOrderList");
        assertEquals(approved.toString(), 2, approved.size());
        assertEquals("CANCELLED", approved.get(1).get("statusCode").asText());
        assertEquals("SIN STOCK", approved.get(1).get("reasonCancelled").asText());

        assertLine(RestClient.get(ORDERS + "/detail/100003/magento").body.get("detailOrderList").get(0),
                "100003-1", "Pendiente de Aprobación", "director@syradex.com.ar");
        // origin narrows the portal lines only
        assertEquals(1, RestClient.get(ORDERS + "/detail/100001/magento?origin=MISYRADEX").body.get("detailOrderList").size());
    }

    @Test
    public void getDetailOrderMagentoValidation() throws Exception {
        // An empty path segment never reaches the route over HTTP (no resource matches it), so
        // the rule is tried on the operation's route with the header missing.
        Message answer = direct("getDetailOrderMagento");
        // The route sets the status header as the string 400, not as an integer.
        assertEquals("400", answer.getHeader(Exchange.HTTP_RESPONSE_CODE));
        assertEquals("[405]", codes(answer.getBody(StandardResponse.class)));
    }

    @Test
    public void getDetailOrderEbsAnswersTheOrderLines() throws Exception {
        // tipoPedidoEbs is needed along with the order number in the path.
        Reply reply = RestClient.get(ORDERS + "/detail/7001/ebs?tipoPedidoEbs=STD");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode lines = reply.body.get("detailOrderList");
        assertEquals(2, lines.size());
        assertEquals(7001, lines.get(0).get("orderNumber").asInt());
        assertEquals(1, lines.get(0).get("lineNumber").asInt());
        assertEquals("A-0001-00004600", lines.get(0).get("trxNumber").asText());
        // Dates come back as JSON numbers, not as formatted text.
        assertTrue(lines.get(0).get("trxDate").isNumber());
        assertEquals("AWAITING_SHIPPING", lines.get(1).get("statusCode").asText());
        assertEquals(30, lines.get(1).get("quantity").asInt());
    }

    @Test
    public void getDetailOrderEbsValidationAndEbsError() throws Exception {
        // Over HTTP a missing tipoPedidoEbs gives 406 only; through the route with no headers at
        // all, both 405 and 406 are reported.
        assertErrors(RestClient.get(ORDERS + "/detail/7001/ebs"), "getDetailOrderEbs", "406");
        Message answer = direct("getDetailOrderEbs");
        assertEquals("400", answer.getHeader(Exchange.HTTP_RESPONSE_CODE));
        assertEquals("[405, 406]", codes(answer.getBody(StandardResponse.class)));

        // An order type with no matching order comes back as a 400 answer whose single error has
        // code 400 and the text from EBS.
        Reply error = RestClient.get(ORDERS + "/detail/7001/ebs?tipoPedidoEbs=WEB");
        assertErrors(error, "getDetailOrderEbs", "400");
        assertEquals("No existe el pedido WEB 7001", error.body.get("errors").get(0).get("message").asText());
    }

    /** The answer of an operation's route called without any request parameter. */
    private Message direct(String operation) {
        // Only the operationName header is set, with no body and no parameter headers, so every
        // required parameter is missing.
        Exchange answer = camelContext.createProducerTemplate().request("direct:" + operation,
                e -> e.getIn().setHeader("operationName", operation));
        // The route may answer on the out message or leave its answer on the in message; whichever
        // holds it is returned.
        return answer.hasOut() ? answer.getOut() : answer.getIn();
    }

    /**
     * Fails the test unless the answer is 200, then returns the JSON body.
     */
    private static JsonNode ok(String query) throws Exception {
        Reply reply = RestClient.get(ORDERS + query);
        assertEquals(reply.toString(), 200, reply.status);
        return reply.body;
    }

    /**
     * numeroPedidoMagento of each order in answer order, printed like [100005, 100001].
     */
    private static String orderIds(JsonNode answer) {
        List<Long> ids = new ArrayList<>();
        answer.get("orderList").forEach(o -> ids.add(o.get("numeroPedidoMagento").asLong()));
        return ids.toString();
    }

    /**
     * Checks a 400 ERROR answer for the operation whose error codes, joined with comma and space,
     * equal codes exactly and in order; each error must also carry a non-empty message.
     */
    private static void assertErrors(Reply reply, String operation, String... codes) {
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("ERROR", reply.body.get("result").asText());
        assertEquals(operation, reply.body.get("operation").asText());
        List<String> found = new ArrayList<>();
        reply.body.get("errors").forEach(e -> {
            found.add(e.get("code").asText());
            assertTrue(reply.toString(), e.get("message").asText().length() > 0);
        });
        assertEquals(reply.toString(), String.join(", ", codes), String.join(", ", found));
    }

    /**
     * Error codes of a response read from a route, printed like [405, 406].
     */
    private static String codes(StandardResponse response) {
        List<String> codes = new ArrayList<>();
        response.getErrors().forEach(e -> codes.add(e.getCode()));
        return codes.toString();
    }

    private static void assertLine(JsonNode line, String itemId, String estado, String aprobador) {
        assertEquals(itemId, line.get("itemId").asText());
        assertEquals(estado, line.get("estado").asText());
        // A JSON null aprobador is compared as Java null, because asText on a null node gives the
        // text null.
        assertEquals(aprobador, line.get("aprobador").isNull() ? null : line.get("aprobador").asText());
        // Each line checked this way must be unapproved.
        assertEquals(false, line.get("approved").asBoolean());
    }
}
