/*
 * Tests the invoices REST resource end to end. RestClient get and post send real HTTP calls, and
 * each test checks the status code and the JSON body. The Spring context loads the Camel context
 * and supplies the EBS data source. The unapplied and due helpers query that data source to read
 * balances before and after each payment post. The payment tests change the database, so they
 * compare against balances read at the start of the test rather than fixed amounts.
 */
package ar.com.syradex.esb;

import static ar.com.syradex.esb.test.RestClient.get;
import static ar.com.syradex.esb.test.RestClient.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.syradex.esb.test.RestClient.Reply;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Invoices, balances, receipts and payment application over HTTP, on the seed rows of
 * stubs/ebs/10-invoices.sql.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:META-INF/spring/camel-context.xml")
public class InvoicesResourceTest {

    private static final String BASE = System.getProperty("esb.rest.address", "http://localhost:9001/esb") + "/invoices";

    /**
     * Chosen by qualifier and read only through the balance helpers, so assertions see the rows
     * the resource wrote.
     */
    @Autowired
    @Qualifier("ebsDataSource")
    private DataSource ebsDataSource;

    @Test
    public void getInvoicesGroupsLinesAndTaxes() throws Exception {
        // Only invoice 10001001 falls in March 2024, and its three lines and two taxes come back
        // nested under it rather than as separate rows.
        Reply reply = get(BASE + "?accountNumber=10001&dateFrom=2024-03-01&dateTo=2024-03-31");
        // Passing reply.toString() as the message prints the whole reply when the status does not
        // match.
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(1, reply.body.get("data").size());
        JsonNode invoice = reply.body.get("data").get(0);
        assertEquals(10001001L, invoice.get("number").asLong());
        assertEquals(500001L, invoice.get("trxId").asLong());
        assertEquals("SYRADEX ARGENTINA SA", invoice.get("organization").get("name").asText());
        // compareTo is used because BigDecimal.equals also compares scale, so 2232000 and
        // 2232000.00 would not be equal.
        assertEquals(0, new BigDecimal("2232000").compareTo(invoice.get("totalAmount").decimalValue()));
        assertEquals(3, invoice.get("lines").size());
        assertEquals(2, invoice.get("taxes").size());
        // The tax carries the trxId of its invoice header.
        assertEquals(500001L, invoice.get("taxes").get(0).get("trxId").asLong());

        // every filter reaches EBS: a brand keeps only its line, a payment status its invoices
        reply = get(BASE + "?accountNumber=10001&brand=ATM&businessUnit=CLI&line=AA&businessCode=CON&group=SPL");
        // With brand ATM, one invoice remains and its first line is the one with sku AA-3000.
        assertEquals(1, reply.body.get("data").size());
        assertEquals("AA-3000", reply.body.get("data").get(0).get("lines").get(0).get("sku").asText());
        reply = get(BASE + "?accountNumber=10001&paymentStatus=CL");
        assertEquals(1, reply.body.get("data").size());
        // Payment status CL keeps only invoice 10001002.
        assertEquals(10001002L, reply.body.get("data").get(0).get("number").asLong());
    }

    @Test
    public void getInvoicesAnswers404WhenNothingFoundAnd400OnOtherEbsErrors() throws Exception {
        // An account with no invoices gives 404, yet result is still "OK", so an empty answer is
        // not reported as an error.
        Reply reply = get(BASE + "?accountNumber=99999");
        assertEquals(reply.toString(), 404, reply.status);
        assertEquals("OK", reply.body.get("result").asText());
        assertEquals(404, get(BASE + "?accountNumber=10001&dateFrom=2030-01-01").status);

        // Month 13 is not a valid date; EBS rejects it, and that rejection comes back as 400 with
        // code EBS_ERROR.
        reply = get(BASE + "?accountNumber=10001&dateFrom=2024-13-01");
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("EBS_ERROR", reply.body.get("errors").get(0).get("code").asText());
        assertTrue(reply.body.get("errors").get(0).get("message").asText().startsWith("Fecha invalida"));
    }

    @Test
    public void getSaldosListsTheOpenBalancesOfTheSellersAccounts() throws Exception {
        // The SUPERVISOR relation over this email returns only balances of account 10001.
        Reply reply = get(BASE + "/saldos/supervisor@syradex.com.ar?tipoRelacion=SUPERVISOR");
        assertEquals(reply.toString(), 200, reply.status);
        List<String> numbers = new ArrayList<>();
        for (JsonNode saldo : reply.body.get("data")) {
            assertEquals("10001", saldo.get("nroCuenta").asText());
            numbers.add(saldo.get("nroComprobante").asText());
        }
        // List equality checks both the members and their order, so the order the resource returns
        // is part of the contract.
        assertEquals(List.of("10001001", "10001003"), numbers);
        assertEquals("30712345671", reply.body.get("data").get(0).get("numeroJuridica").asText());

        // With no tipoRelacion, vendedor1 sees four balances.
        assertEquals(4, get(BASE + "/saldos/vendedor1@syradex.com.ar").body.get("data").size());
    }

    @Test
    public void getSaldosAnswers404OnAnEmptyListAnd500OnAnEbsError() throws Exception {
        Reply reply = get(BASE + "/saldos/nadie@syradex.com.ar");
        assertEquals(reply.toString(), 404, reply.status);
        assertEquals("OK", reply.body.get("result").asText());

        // An invalid relation type gives 500 here, while the invoices search gives 400 for EBS
        // errors.
        reply = get(BASE + "/saldos/vendedor1@syradex.com.ar?tipoRelacion=OTRO");
        assertEquals(500, reply.status);
        assertEquals("Tipo de relacion invalido: OTRO", reply.body.get("errors").get(0).get("message").asText());
    }

    @Test
    public void getReceiptsListsTheBatchesByStatus() throws Exception {
        // With no batchesStatus filter, both batches of the account are listed.
        Reply reply = get(BASE + "/receipts/10001");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(2, reply.body.get("data").get("receiptList").size());

        reply = get(BASE + "/receipts/10001?batchesStatus=CL");
        JsonNode data = reply.body.get("data");
        assertEquals("OK", data.get("returnStatus").asText());
        assertEquals(1, data.get("receiptList").size());
        assertEquals("LR-2024-0001", data.get("receiptList").get(0).get("batchNumber").asText());
        // The closed batch has nothing left unapplied.
        assertEquals(0, data.get("receiptList").get(0).get("unappliedAmount").asInt());

        reply = get(BASE + "/receipts/10001?batchesStatus=OP&dateFrom=2024-05-01&dateTo=2024-05-31");
        // The open filter combined with the May range leaves batch 700002 first.
        assertEquals(700002L, reply.body.get("data").get("receiptList").get(0).get("batchId").asLong());

        // An unknown account gives 400 with a message naming the account.
        reply = get(BASE + "/receipts/99999");
        assertEquals(400, reply.status);
        assertEquals("No se encontro la cuenta 99999", reply.body.get("errors").get(0).get("message").asText());
    }

    @Test
    public void applyPaymentsLowersTheAppliedAmountsWhenTotalsAreEqual() throws Exception {
        // Both balances are read first because every successful apply lowers them, so the expected
        // values are derived from these.
        BigDecimal unapplied = unapplied(700101);
        BigDecimal due = due(500101);

        Reply reply = post(BASE + "/apply/payments", payment(700101, 100.0, 500101, 100.0));
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode data = reply.body.get("data");
        // amountRemaining in the response is compared as a double with a 0.001 tolerance.
        assertEquals(unapplied.doubleValue() - 100, data.get("recibos").get(0).get("amountRemaining").asDouble(), 0.001);
        assertEquals(due.doubleValue() - 100, data.get("comprobantes").get(0).get("amountRemaining").asDouble(), 0.001);
        assertEquals(500101L, data.get("comprobantes").get(0).get("trxId").asLong());
        // The database is checked as well: both balances dropped by exactly 100.
        assertEquals(0, unapplied.subtract(new BigDecimal(100)).compareTo(unapplied(700101)));
        assertEquals(0, due.subtract(new BigDecimal(100)).compareTo(due(500101)));

        // a receipt of 0.30 covers invoice amounts of 0.10 and 0.20
        reply = post(BASE + "/apply/payments", "{\"recibos\":[{\"batchId\":700101,\"type\":\"RECIBO\",\"currencyCode\":\"ARS\","
                + "\"amount\":0.3}],\"comprobantes\":[{\"trxId\":500101,\"currencyCode\":\"ARS\",\"amount\":0.1},"
                + "{\"trxId\":500101,\"currencyCode\":\"ARS\",\"amount\":0.2}]}");
        // This case tests the check that receipts cover invoices against binary rounding: in
        // double arithmetic 0.1 + 0.2 gives 0.30000000000000004, which would compare above 0.3.
        assertEquals(reply.toString(), 200, reply.status);
        // The due amount is now 100.3 below the first reading: 100 from the first post plus 0.1
        // and 0.2 from this one.
        assertEquals(0, due.subtract(new BigDecimal("100.3")).compareTo(due(500101)));
    }

    @Test
    public void applyPaymentsRefusesReceiptsBelowTheInvoicesAndEbsRejections() throws Exception {
        BigDecimal unapplied = unapplied(700101);

        // 99.99 is below the 100 invoiced, so the call is refused before reaching EBS; this error
        // has top-level code and message fields, not an errors list.
        Reply reply = post(BASE + "/apply/payments", payment(700101, 99.99, 500101, 100.0));
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("400", reply.body.get("code").asText());
        assertTrue(reply.body.get("message").asText().contains("mayor o igual"));

        // EBS refuses an invoice in another currency than the receipt's
        reply = post(BASE + "/apply/payments", payment(700101, 100.0, 500102, 100.0));
        // An EBS rejection uses the errors-list shape with code EBS_ERROR.
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("EBS_ERROR", reply.body.get("errors").get(0).get("code").asText());
        assertTrue(reply.body.get("errors").get(0).get("message").asText().contains("USD"));

        // Neither refused post applied anything, so the batch balance is unchanged.
        assertEquals(0, unapplied.compareTo(unapplied(700101)));
    }

    /**
     * Builds a body with one ARS receipt and one ARS invoice. %.2f rounds to two decimals, and
     * Locale.ROOT keeps the decimal point, so 100.0 becomes 100.00 and not 100,00, which would not
     * be valid JSON.
     */
    private static String payment(long batchId, double receipt, long trxId, double invoice) {
        return String.format(java.util.Locale.ROOT, "{\"recibos\":[{\"batchId\":%d,\"type\":\"RECIBO\",\"currencyCode\":\"ARS\","
                + "\"amount\":%.2f}],\"comprobantes\":[{\"trxId\":%d,\"currencyCode\":\"ARS\",\"amount\":%.2f}]}",
                batchId, receipt, trxId, invoice);
    }

    /**
     * The unapplied amount of a batch is total_amount minus applied_amount; queryForObject throws
     * if no row matches.
     */
    private BigDecimal unapplied(long batchId) {
        return new JdbcTemplate(ebsDataSource).queryForObject(
                "select total_amount - applied_amount from xx_ar_lotes_recibos where batch_id = ?", BigDecimal.class, batchId);
    }

    /**
     * Reads the remaining amount due of one invoice by its customer_trx_id.
     */
    private BigDecimal due(long trxId) {
        return new JdbcTemplate(ebsDataSource).queryForObject(
                "select amount_due_remaining from xx_ar_trx where customer_trx_id = ?", BigDecimal.class, trxId);
    }
}
