/*
 * End-to-end tests that drive the claims REST endpoints over HTTP and then check the outcome in
 * three places: the portal database, the EBS database and MiSyradex's log of received calls. The
 * Spring context is loaded so that both DataSources can be injected, and setUp resets the EBS rows
 * that the tests change. Helpers build request maps and read approval rows, dispute statuses, EBS
 * states and the last body MiSyradex got for each dispute.
 */
package ar.com.syradex.esb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.syradex.esb.test.RestClient;
import ar.com.syradex.esb.test.RestClient.Reply;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Invoice claims over HTTP, on the claims seeded in stubs/portal-db.sql and
 * stubs/ebs/20-claims.sql: each test uses its own claim.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:META-INF/spring/camel-context.xml")
public class ClaimsTest {

    /**
     * Both base addresses come from system properties with local defaults, so the tests can run
     * against another host by passing -Desb.rest.address or -Dmisyradex.rest.address.
     */
    private static final String CLAIMS = System.getProperty("esb.rest.address", "http://localhost:9001/esb") + "/invoices/claims";
    private static final String MISYRADEX = System.getProperty("misyradex.rest.address", "http://localhost:9082");
    /**
     * Expected approver mails: the assertions place SUPERVISOR at level 1 and GERENTE at level 2
     * of each approval chain.
     */
    private static final String SUPERVISOR = "supervisor@syradex.com.ar";
    private static final String GERENTE = "gerente@syradex.com.ar";

    /**
     * There are two DataSource beans of the same type, so Spring falls back to matching by field
     * name, and the context must offer beans that resolve as portalDataSource and ebsDataSource.
     */
    @Autowired
    private DataSource portalDataSource;
    @Autowired
    private DataSource ebsDataSource;

    private JdbcTemplate portal;
    private JdbcTemplate ebs;

    @Before
    public void setUp() {
        // Only EBS is reset below. The portal template is only queried, so portal rows that a test
        // changes are not restored here.
        portal = new JdbcTemplate(portalDataSource);
        ebs = new JdbcTemplate(ebsDataSource);
        // EBS keeps its data between runs: claim 1001 is new again, the seeded cases are INICIADO.
        ebs.update("DELETE FROM xx_ar_otc_disputas WHERE nro_caso = '1001'");
        // The disputes are deleted first, then the case row, so the create test can insert case
        // 1001 and its disputes again.
        ebs.update("DELETE FROM xx_ar_otc_casos WHERE nro_caso = '1001'");
        // Cases 1002 to 1006 go back to INICIADO because the approve, reject, massive and cancel
        // tests move their disputes to APROBADO, RECHAZADO or CANCELADO.
        ebs.update("UPDATE xx_ar_otc_disputas SET estado = 'INICIADO' WHERE nro_caso IN ('1002', '1003', '1004', '1005', '1006')");
    }

    @Test
    public void createStartsTheClaimInEbsAndItsApprovalWorkflow() throws Exception {
        List<Map<String, Object>> disputes = new ArrayList<>();
        // The four disputes cover the four outcomes asserted below: two approval levels, one
        // level, no approval rule for brand XYZ, and a sku that is missing from order WEB_5001.
        disputes.add(dispute(1101, 1101, "SKU-A", "SYR", 200));  // markup 100 / (100 - 20 + 5): two levels
        disputes.add(dispute(1102, 1102, "SKU-B", "SYR", 100));  // markup 200 / 90: one level
        disputes.add(dispute(1103, 1103, "SKU-B", "XYZ", 100));  // no approval rule
        disputes.add(dispute(1104, 1104, "SKU-Z", "SYR", 100));  // not in the order
        Map<String, Object> claim = new HashMap<>();
        claim.put("claimId", 1001);
        claim.put("accountNumber", "C3001");
        claim.put("mibOrder", "WEB_5001");
        claim.put("claimedTotalAmount", 3500);
        claim.put("disputes", disputes);

        // The map keys mirror InvoiceClaim's properties: claimId, accountNumber, mibOrder,
        // claimedTotalAmount and disputes.
        Reply reply = RestClient.post(CLAIMS, claim);

        // reply.toString() is passed as the message, so a failed status check shows the whole
        // reply.
        assertEquals(reply.toString(), 200, reply.status);
        String trxId = reply.body.path("data").path("trxId").asText();
        assertTrue(trxId, trxId.startsWith("REC-"));
        assertEquals(4, ebs.queryForObject("SELECT count(*) FROM xx_ar_otc_disputas WHERE nro_caso = '1001' AND estado = 'INICIADO'", Integer.class).intValue());
        assertEquals("[1 " + SUPERVISOR + " WAITING, 2 " + GERENTE + " WAITING]", approvals(1101));
        assertEquals("[1 " + SUPERVISOR + " WAITING]", approvals(1102));
        assertEquals("[]", approvals(1103));
        // Dispute 1101 needs two levels, yet the body MiSyradex receives lists only the first
        // approver.
        Map<Long, JsonNode> reclamos = lastReceived("updateReclamo", 1001);
        assertEquals("OK", reclamos.get(1101L).path("status").asText());
        assertEquals(SUPERVISOR, reclamos.get(1101L).path("approvers").path(0).path("mail").asText());
        assertEquals(1, reclamos.get(1101L).path("approvers").size());
        assertEquals(SUPERVISOR, reclamos.get(1102L).path("approvers").path(0).path("mail").asText());
        assertEquals("ERROR", reclamos.get(1103L).path("status").asText());
        // Only the start of the description is checked, so the rest of the message can change
        // without breaking the test.
        assertTrue(reclamos.get(1103L).path("description").asText().startsWith("No se encontro estructura"));
        assertEquals("ERROR", reclamos.get(1104L).path("status").asText());
    }

    @Test
    public void approveWalksTheChainAndSendsTheResolvedClaimToEbs() throws Exception {
        Reply first = RestClient.put(CLAIMS + "/1002/disputes/1201/approve", null);
        assertEquals(first.toString(), 200, first.status);
        assertEquals(GERENTE, first.body.path("data").path("approver").asText());
        assertEquals("[1 " + SUPERVISOR + " APPROVED, 2 " + GERENTE + " WAITING]", approvals(1201));
        assertEquals("CREATED", status(1201));

        Reply second = RestClient.put(CLAIMS + "/1002/disputes/1201/approve", null);
        assertEquals(second.toString(), 200, second.status);
        // The reply has no data node after the last level, because claim 1002 still has dispute
        // 1202 to approve, so nothing has gone to EBS yet.
        assertTrue(second.toString(), second.body.path("data").isMissingNode());
        assertEquals("APPROVED_PENDING_EBS", status(1201));
        assertEquals("INICIADO", ebsEstado("1002", "1201"));  // 1202 is still CREATED

        Reply last = RestClient.put(CLAIMS + "/1002/disputes/1202/approve", null);
        assertEquals(last.toString(), 200, last.status);
        // Approving 1202, the last pending dispute, sends the claim to EBS: a REC- transaction id
        // comes back and both disputes turn APROBADO, while 1203 stays INICIADO.
        assertTrue(last.toString(), last.body.path("data").path("trxId").asText().startsWith("REC-"));
        assertEquals("APPROVED_PENDING_EBS", status(1202));
        assertEquals("APROBADO", ebsEstado("1002", "1201"));
        assertEquals("APROBADO", ebsEstado("1002", "1202"));
        assertEquals("INICIADO", ebsEstado("1002", "1203"));
    }

    @Test
    public void approveRefusesADisputeNotCreated() throws Exception {
        // Dispute 1203 is seeded as REJECTED, so approving it answers 400 with VALIDATION_ERROR,
        // and its status and approval row stay as they were.
        Reply reply = RestClient.put(CLAIMS + "/1002/disputes/1203/approve", null);

        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("VALIDATION_ERROR", reply.body.path("errors").path(0).path("code").asText());
        assertEquals("REJECTED", status(1203));
        assertEquals("[1 " + SUPERVISOR + " REJECTED]", approvals(1203));
    }

    @Test
    public void rejectSendsTheDisputeToEbs() throws Exception {
        // Rejecting at level 1 ends the chain: level 2 stays WAITING and EBS receives RECHAZADO at
        // once.
        Reply reply = RestClient.put(CLAIMS + "/1003/disputes/1301/reject", null);

        assertEquals(reply.toString(), 200, reply.status);
        assertEquals("[1 " + SUPERVISOR + " REJECTED, 2 " + GERENTE + " WAITING]", approvals(1301));
        assertEquals("REJECTED_PENDING_EBS", status(1301));
        assertEquals("RECHAZADO", ebsEstado("1003", "1301"));
    }

    @Test
    public void massiveApproveAndRejectDecideEveryApproval() throws Exception {
        Reply approve = RestClient.put(CLAIMS + "/1004/massiveApprove?comments=todo%20ok", null);
        assertEquals(approve.toString(), 200, approve.status);
        assertEquals(3, portal.queryForObject("SELECT count(*) FROM OTC.XXE_OTC_DISPUTE_APPROVALS WHERE CLAIM_ID = 1004 AND STATUS = 'APPROVED' AND COMMENTS = 'todo ok'", Integer.class).intValue());
        assertEquals("APPROVED_PENDING_EBS", status(1401));
        assertEquals("APPROVED_PENDING_EBS", status(1402));
        assertEquals("APROBADO", ebsEstado("1004", "1401"));
        assertEquals("APROBADO", ebsEstado("1004", "1402"));
        // Claim 9999 has no data, and massiveApprove answers 404 for it rather than an empty
        // success.
        Reply unknown = RestClient.put(CLAIMS + "/9999/massiveApprove", null);
        assertEquals(unknown.toString(), 404, unknown.status);

        Reply reject = RestClient.put(CLAIMS + "/1005/massiveReject?comments=no", null);
        assertEquals(reject.toString(), 200, reject.status);
        // Massive reject marks the level 1 row of dispute 1501 as REJECTED and still sends both
        // disputes of claim 1005 to EBS as RECHAZADO.
        assertEquals("[1 " + SUPERVISOR + " REJECTED]", approvals(1501));
        assertEquals("REJECTED_PENDING_EBS", status(1502));
        assertEquals("RECHAZADO", ebsEstado("1005", "1501"));
        assertEquals("RECHAZADO", ebsEstado("1005", "1502"));
    }

    @Test
    public void cancelSendsTheDisputesToEbsAndEbsMayRefuse() throws Exception {
        Reply reply = RestClient.put(CLAIMS + "/1006/cancel", null);
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals("CANCELED_PENDING_EBS", status(1601));
        assertEquals("CANCELADO", ebsEstado("1006", "1601"));
        assertEquals("CANCELADO", ebsEstado("1006", "1602"));

        // Claim 1007 has no case in EBS, so the EBS refusal comes back as a 400 with the code
        // EBS_ERROR and the EBS message unchanged.
        Reply refused = RestClient.put(CLAIMS + "/1007/cancel", null);  // a case EBS does not know
        assertEquals(refused.toString(), 400, refused.status);
        assertEquals("EBS_ERROR", refused.body.path("errors").path(0).path("code").asText());
        assertEquals("No existe el caso 1007", refused.body.path("errors").path(0).path("message").asText());
    }

    @Test
    public void ebsUpdatesFinishTheDisputesAndReachMiSyradex() throws Exception {
        List<Map<String, Object>> updates = new ArrayList<>();
        // The HEADER update is first in the list, yet the loop below requires the DETAIL notice
        // for claim 1008 to reach MiSyradex before the HEADER notice for claim 1009.
        updates.add(update(1009, 1901, "HEADER", "OK", "Anulado"));
        updates.add(update(1008, 1801, "DETAIL", "OK", "Creado"));
        updates.add(update(1008, 1802, "DETAIL", "OK", "Aprobado"));

        Reply reply = RestClient.put(CLAIMS + "/disputes", updates);

        assertEquals(reply.toString(), 200, reply.status);
        // Each update sets a portal status: Creado keeps CREATED, Aprobado gives APPROVED, and the
        // HEADER Anulado gives CANCELED.
        assertEquals("CREATED", status(1801));
        assertEquals("APPROVED", status(1802));
        assertEquals("CANCELED", status(1901));
        // The log is read without a claim filter, so the positions of the two claims' calls can be
        // compared.
        JsonNode received = RestClient.get(MISYRADEX + "/received").body;
        int detail = -1;
        int header = -1;
        // For each claim, the index of its last updateClaim entry is kept, so if the log also
        // holds entries from earlier runs, the comparison uses the latest calls.
        for (int i = 0; i < received.size(); i++) {
            JsonNode body = received.get(i).path("body");
            if (received.get(i).path("operation").asText().equals("updateClaim")) {
                if (body.path("claimId").asLong() == 1008) {
                    detail = i;
                    assertEquals(SUPERVISOR, body.path("disputes").path(0).path("approver").asText());
                    assertEquals("Creado", body.path("disputes").path(0).path("description").asText());
                } else if (body.path("claimId").asLong() == 1009) {
                    header = i;
                    assertEquals("HEADER", body.path("content").asText());
                    assertEquals("OK", body.path("status").asText());
                }
            }
        }
        // Both indexes start at -1, so the check also fails when either notice never arrived:
        // detail 4 and header 7 pass, while detail 7 and header 4 fail.
        assertTrue("DETAIL before HEADER: " + detail + " " + header, detail >= 0 && detail < header);
        JsonNode approved = lastReceived("updateDispute", 1008).get(1802L);
        assertEquals("OK", approved.path("status").asText());
    }

    @Test
    public void anEbsErrorLeavesTheDisputeInError() throws Exception {
        List<Map<String, Object>> updates = new ArrayList<>();
        updates.add(update(1010, 2001, "DETAIL", "ERROR", "Factura cerrada"));

        // The call still answers 200: an ERROR from EBS is recorded on the dispute rather than
        // returned as a failure of the request.
        Reply reply = RestClient.put(CLAIMS + "/disputes", updates);

        assertEquals(reply.toString(), 200, reply.status);
        assertEquals("APPROVED_ERROR_EBS", status(2001));
        JsonNode dispute = lastReceived("updateDispute", 1010).get(2001L);
        assertEquals("ERROR", dispute.path("status").asText());
        assertEquals("Factura cerrada", dispute.path("description").asText());
    }

    /**
     * Builds one DETAIL dispute of account 3001 on transaction 500010. Only the id, line, sku,
     * brand and claimed quantity vary; the amounts and the invoiced quantity stay fixed.
     */
    private static Map<String, Object> dispute(long id, long lineId, String sku, String brand, long claimQuantity) {
        Map<String, Object> d = new HashMap<>();
        d.put("disputeId", id);
        d.put("disputeType", "DETAIL");
        d.put("customerAccountId", 3001);
        d.put("trxId", 500010);
        d.put("lineId", lineId);
        d.put("claimedAmount", 1000);
        d.put("claimType", "PRECIO");
        d.put("sku", sku);
        d.put("brandCode", brand);
        d.put("businessUnitCode", "UN01");
        d.put("quantityInvoiced", 1000);
        d.put("totalLine", 10);
        d.put("claimQuantity", claimQuantity);
        d.put("totalClaimLine", 10);
        return d;
    }

    /**
     * The keys mirror DisputeStatusUpdate's properties; the type is HEADER or DETAIL and the
     * status is OK or ERROR.
     */
    private static Map<String, Object> update(long claimId, long disputeId, String type, String status, String description) {
        Map<String, Object> u = new HashMap<>();
        u.put("claimId", claimId);
        u.put("disputeId", disputeId);
        u.put("disputeType", type);
        u.put("status", status);
        u.put("description", description);
        return u;
    }

    private String approvals(long disputeId) {
        // Joins level, mail and status with the SQL || operator and orders the rows by level, so
        // the result prints as [1 SUPERVISOR WAITING, 2 GERENTE WAITING], the form the tests
        // compare against.
        return portal.queryForList("SELECT APPROVAL_LEVEL || ' ' || APPROVER_EMAIL || ' ' || STATUS FROM OTC.XXE_OTC_DISPUTE_APPROVALS"
                + " WHERE DISPUTE_ID = ? ORDER BY APPROVAL_LEVEL", String.class, disputeId).toString();
    }

    private String status(long disputeId) {
        // queryForObject throws EmptyResultDataAccessException when the dispute has no row, so a
        // missing dispute fails the test with an exception rather than an assertion.
        return portal.queryForObject("SELECT STATUS FROM OTC.XXE_OTC_CLAIM_DISPUTES WHERE DISPUTE_ID = ?", String.class, disputeId);
    }

    private String ebsEstado(String caso, String disputa) {
        // nro_caso and nro_disputa are matched as strings, so callers pass ids such as "1002".
        return ebs.queryForObject("SELECT estado FROM xx_ar_otc_disputas WHERE nro_caso = ? AND nro_disputa = ?", String.class, caso, disputa);
    }

    /** The last body MiSyradex received for each dispute of the claim through the operation. */
    private static Map<Long, JsonNode> lastReceived(String operation, long claimId) throws Exception {
        Map<Long, JsonNode> last = new HashMap<>();
        // Filters by claimId in the query, and keeps the last match for each dispute because later
        // entries overwrite earlier ones in the map.
        for (JsonNode entry : RestClient.get(MISYRADEX + "/received?claimId=" + claimId).body) {
            if (entry.path("operation").asText().equals(operation)) {
                JsonNode body = entry.path("body");
                // A body about a single dispute carries disputeId at its top level, and a
                // claim-level body carries a disputes array; both shapes are collected.
                if (body.has("disputeId")) {
                    last.put(body.path("disputeId").asLong(), body);
                }
                // path returns a missing node when there is no disputes field, and iterating a
                // missing node yields nothing, so single-dispute bodies skip this loop.
                for (JsonNode dispute : body.path("disputes")) {
                    last.put(dispute.path("disputeId").asLong(), dispute);
                }
            }
        }
        return last;
    }
}
