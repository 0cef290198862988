/*
 * Calls the customer read endpoints over HTTP and checks the JSON replies against the seeded
 * database rows and Infoaval data. Each test sends requests through RestClient.get and reads
 * fields by JSON pointer or through texts. Two helpers change the portal database directly:
 * portalUpdate runs a committed statement, and assertFailingMappingGivesItsConnectionBack adds a
 * duplicate mapping row, expects a 400, then removes the row and compares the pool's active
 * connection count.
 */
package ar.com.syradex.esb;

import static ar.com.syradex.esb.test.RestClient.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.com.syradex.esb.test.RestClient.Reply;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The customer reads over HTTP, on the seed rows of stubs/ebs/30-customers.sql and
 * stubs/infoaval-data.json (Infoaval stand-in on 9083).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:META-INF/spring/camel-context.xml")
public class CustomerReadTest {

    /**
     * The esb.rest.address system property replaces the default base address; "/customers" is
     * always appended.
     */
    private static final String URL = System.getProperty("esb.rest.address", "http://localhost:19102/esb") + "/customers";

    /**
     * Used only to compute the expected next location straight from the EBS tables.
     */
    @Autowired
    @Qualifier("ebsDataSource")
    private DataSource ebs;
    /**
     * Declared as PooledDataSource, not DataSource, so the test can read getPoolState and count
     * active connections.
     */
    @Autowired
    @Qualifier("portalDataSource")
    private PooledDataSource portal;

    /** Runs a change on the portal database, committed (a pooled connection may come without autocommit). */
    private void portalUpdate(String sql) {
        // JdbcTemplate lends a connection, and autocommit is turned on before the statement so the
        // insert or delete is committed and the server's own connections can see it.
        new JdbcTemplate(portal).execute((Connection connection) -> {
            connection.setAutoCommit(true);
            try (Statement statement = connection.createStatement()) {
                return statement.executeUpdate(sql);
            }
        });
    }

    /**
     * With a second matching mapping row (insert, undone by delete) the call's mapping query fails:
     * it answers 400 and gives its pooled connection back.
     */
    private void assertFailingMappingGivesItsConnectionBack(String path, String insert, String delete) throws Exception {
        // Counted before the change: if the failing request leaked a connection, the count
        // afterwards would be one higher.
        int active = portal.getPoolState().getActiveConnectionCount();
        portalUpdate(insert);
        // The delete sits in finally, so the duplicate row is removed even when the status check
        // fails and the later tests see one mapping row again.
        try {
            assertEquals(400, get(URL + path).status);
        } finally {
            portalUpdate(delete);
        }
        assertEquals(active, portal.getPoolState().getActiveConnectionCount());
    }

    /**
     * path returns a missing node instead of null, so an element without the field adds an empty
     * string and does not throw; the order follows the JSON array.
     */
    private static List<String> texts(JsonNode list, String field) {
        List<String> values = new ArrayList<>();
        list.forEach(node -> values.add(node.path(field).asText()));
        return values;
    }

    @Test
    public void getCustomerGivesTheHeader() throws Exception {
        // Without details the parameter is the account number (10001), and the reply's data is the
        // header alone.
        Reply reply = get(URL + "?accountNumber=10001");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode header = reply.body.get("data");
        assertEquals("FERRETERIA EL TORNILLO SA", header.at("/account/name").asText());
        assertEquals(1001, header.at("/account/id").asInt());
        assertEquals("30712345671", header.at("/document/number").asText());
        assertTrue(header.at("/credit/checking").asBoolean());
        assertEquals(200000.0, header.at("/credit/limits/overallCreditLimit").asDouble(), 0.001);
    }

    @Test
    public void getCustomerDetailsGivesAddressesContactsAndTaxes() throws Exception {
        // With details=true the same account is asked for by its id, 1001, the value the header
        // test reads at /account/id; the reply puts the header under data.header.
        Reply reply = get(URL + "?accountNumber=1001&details=true");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode info = reply.body.get("data");
        assertEquals("10001", info.at("/header/account/number").asText());
        // the active sites only, the province by its name
        assertEquals(List.of("01-10001-1", "01-10001-2", "02-10001-1"), texts(info.get("addresses"), "origSystemAddressRef"));
        assertEquals("BUENOS AIRES", info.at("/addresses/0/province").asText());
        assertEquals("Av. Mitre 1200", info.at("/addresses/0/address").asText());
        // the first contact with no address is the primary one
        JsonNode contacts = info.get("contacts");
        assertEquals(List.of("Marta", "Carlos"), texts(contacts, "firtName"));
        // The primary flag goes to the second contact, not the first one listed.
        assertFalse(contacts.get(0).get("primaryContact").asBoolean());
        assertTrue(contacts.get(1).get("primaryContact").asBoolean());
        // TOPBA's attribute is EBS's tax_code_ba (TaxInfoMapper); disabled taxes are left out
        assertEquals(List.of("IVA", "TOPBA"), texts(info.get("taxes"), "taxCategory"));
        assertEquals(List.of("RI", "PERCEPCION GRUPO 02"), texts(info.get("taxes"), "taxAttribute"));
    }

    @Test
    public void getCustomerErrors() throws Exception {
        // An unknown account gives 404 and the message in data, with or without details, while a
        // non-numeric value with details gives 400 and result ERROR.
        Reply reply = get(URL + "?accountNumber=999999");
        assertEquals(reply.toString(), 404, reply.status);
        assertEquals("No se encontro la cuenta 999999", reply.body.get("data").asText());
        assertEquals(404, get(URL + "?accountNumber=999999&details=true").status);
        reply = get(URL + "?accountNumber=ABC&details=true");
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("ERROR", reply.body.get("result").asText());
    }

    @Test
    public void customerListFiltersAndPages() throws Exception {
        // %25 is the URL encoding of %. The list is asked for by a profile email, and the result
        // must hold that profile's accounts and leave out 10005.
        Reply reply = get(URL + "/list?perfilEmail=VENDEDOR&emailAddressPerfil=vendedor1@syradex.com.ar&organizationName=%25");
        assertEquals(reply.toString(), 200, reply.status);
        List<String> accounts = texts(reply.body.get("customerHeaderList"), "accountNumber");
        assertTrue(accounts.toString(), accounts.containsAll(List.of("10001", "10003")));
        assertFalse(accounts.contains("10005"));

        // One record per page, page 2: of the CUIT's accounts, the second one, 10002, is the only
        // one returned, and the reply echoes the page number and size.
        reply = get(URL + "/list?jgzzFiscalCode=30712345671&nroPagina=2&cantRegxpag=1");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(2, reply.body.get("nroPagina").asInt());
        assertEquals(1, reply.body.get("cantRegxpag").asInt());
        assertEquals(List.of("10002"), texts(reply.body.get("customerHeaderList"), "accountNumber"));

        // Page 0 is refused with 400 and a message starting "La pagina".
        reply = get(URL + "/list?nroPagina=0&cantRegxpag=10");
        assertEquals(reply.toString(), 400, reply.status);
        assertTrue(reply.body.get("errorMessage").asText().startsWith("La pagina"));
    }

    @Test
    public void nextAddressRefIsTheNextFreeLocation() throws Exception {
        // Expected value: the highest numeric location among the account's sites plus one, so
        // sites at locations 1 and 2 give 3. The cast to int makes "10" rank above "9".
        Integer next = new JdbcTemplate(ebs).queryForObject("SELECT max(s.location::int) + 1 FROM xx_cust_sites s"
                + " JOIN xx_cust_accounts a USING (cust_account_id) WHERE a.account_number = '10001'", Integer.class);
        Reply reply = get(URL + "/nextAddressRef/10001");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals((int) next, reply.body.at("/data/nextLocation").asInt());
        assertEquals("10001", reply.body.at("/data/accountNumber").asText());
        assertEquals(404, get(URL + "/nextAddressRef/999999").status);
    }

    @Test
    public void validarCuitJoinsEbsAndInfoaval() throws Exception {
        // Accounts come from EBS, and the business name, contributor class and IVA perception come
        // from Infoaval.
        Reply reply = get(URL + "/validarcuit/30712345671");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode data = reply.body.get("data");
        List<String> accounts = texts(data.get("accountsEBS"), "accountNumber");
        assertTrue(accounts.toString(), accounts.containsAll(List.of("10001", "10002")));
        assertEquals("FERRETERIA EL TORNILLO SA", data.get("razonSocialInfoAval").asText());
        assertEquals("RI", data.get("contributorClass").asText());
        assertTrue(data.get("ivaPercepcion").asBoolean());

        // in RG18 with no end date: no IVA perception
        data = get(URL + "/validarcuit/30654321090").body.get("data");
        assertEquals("RI", data.get("contributorClass").asText());
        assertFalse(data.get("ivaPercepcion").asBoolean());

        // a CUIT that neither EBS nor Infoaval knows
        reply = get(URL + "/validarcuit/27334445556");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(0, reply.body.at("/data/accountsEBS").size());
        assertTrue(reply.body.at("/data/razonSocialInfoAval").isNull());
        assertTrue(reply.body.at("/data/contributorClass").isNull());

        // A second row for the same contributor class makes the mapping lookup match twice, so the
        // call fails with 400 and must return its connection.
        assertFailingMappingGivesItsConnectionBack("/validarcuit/30712345671",
                "INSERT INTO OTC.XXE_OTC_INFOAVAL_IVA_MAPPING VALUES ('AC', '%', 'N', 'XX', TRUE)",
                "DELETE FROM OTC.XXE_OTC_INFOAVAL_IVA_MAPPING WHERE CONTRIBUTOR_CLASS = 'XX'");

        // A CUIT that is too short fails validation with 400, and the message is the first entry
        // of errors.
        reply = get(URL + "/validarcuit/123");
        assertEquals(reply.toString(), 400, reply.status);
        assertTrue(reply.body.at("/errors/0/message").asText().contains("no es valido"));
    }

    @Test
    public void validarIIBBMapsArbaAndAgip() throws Exception {
        // One record per tax category, in this order, with the rate as a string with two decimals.
        Reply reply = get(URL + "/validariibb/30712345671");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode data = reply.body.get("data");
        assertEquals(List.of("TOPBA", "RETBA", "TOPCABA"), texts(data, "taxCategory"));
        assertEquals(List.of("PERCEPCION GRUPO 02", "RETENCION GRUPO 01", "PERCEPCION GRUPO 02"), texts(data, "taxAttribute"));
        assertEquals(List.of("1.50", "0.50", "2.00"), texts(data, "alicuota"));

        // A CUIT that Infoaval does not know gives 200 and an empty list, not an error.
        reply = get(URL + "/validariibb/27334445556");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(0, reply.body.get("data").size());

        // A duplicate IIBB mapping row for the second jurisdiction makes that lookup fail in the
        // same way as the IVA case.
        assertFailingMappingGivesItsConnectionBack("/validariibb/30712345671",
                "INSERT INTO OTC.XXE_OTC_INFOAVAL_IIBB_MAPPING VALUES ('AGIP', NULL, NULL, '02', 'XX', 'XX')",
                "DELETE FROM OTC.XXE_OTC_INFOAVAL_IIBB_MAPPING WHERE TAX_CATEGORY = 'XX'");
    }

    @Test
    public void creditLimits() throws Exception {
        // A plain read lists one entry per organization code and leaves creditAvailable null; only
        // the /available path fills it.
        Reply reply = get(URL + "/credit/30712345671?accountNumber=10001");
        assertEquals(reply.toString(), 200, reply.status);
        JsonNode limits = reply.body.at("/data/creditLimitInfoList");
        assertEquals(List.of("NSAR", "NSOU"), texts(limits, "orgCode"));
        assertEquals("ARS", limits.get(1).get("currencyCode").asText());
        assertEquals(200000.0, limits.get(1).at("/credit/limits/overallCreditLimit").asDouble(), 0.001);
        assertTrue(limits.get(1).at("/credit/limits/creditAvailable").isNull());

        // With /available and a currency, the first entry holds the available credit for USD.
        reply = get(URL + "/credit/30712345671/available?accountNumber=10001&currencyCode=USD");
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals(3800.0, reply.body.at("/data/creditLimitInfoList/0/credit/limits/creditAvailable").asDouble(), 0.001);

        // A CUIT without accounts gives 404, and an account that belongs to another CUIT gives 400
        // with a message naming both.
        assertEquals(404, get(URL + "/credit/30709998885").status);
        reply = get(URL + "/credit/30712345671?accountNumber=10003");
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals("La cuenta 10003 no pertenece al CUIT 30712345671", reply.body.at("/errors/0/message").asText());
    }
}
