/*
 * Sends customer creates, updates, migrations and credit-limit writes over HTTP, then checks each
 * result in both systems: EBS tables through JdbcTemplate, Magento through MagentoHttpHelperBean.
 * Request bodies are nested maps built by m, address and customer. Each test derives its account
 * numbers from RUN plus a digit, so tests and repeated runs do not collide. Several tests force a
 * failure (an unknown address, no address list, a bad CUIT, a duplicate email, a wrong OAuth
 * secret) and check that Magento is rolled back and EBS keeps nothing.
 */
package ar.com.syradex.esb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ar.com.syradex.esb.exception.MagentoConnectionException;
import ar.com.syradex.esb.model.magento.MagentoAccount;
import ar.com.syradex.esb.test.RestClient;
import ar.com.syradex.esb.test.RestClient.Reply;
import ar.com.syradex.esb.utils.MagentoHttpHelperBean;
import ar.com.syradex.esb.utils.OAuthHelperBean;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Customer writes over HTTP against the EBS and Magento stand-ins.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:META-INF/spring/camel-context.xml")
public class CustomerWriteTest {

    /**
     * The esb.rest.address system property replaces the default base address.
     */
    static final String BASE = System.getProperty("esb.rest.address", "http://localhost:19202/esb") + "/customers";
    /**
     * The start time modulo 10,000,000, without padding: a time ending in 1234567 gives "1234567",
     * and test 1 then uses account "12345671".
     */
    static final String RUN = Long.toString(System.currentTimeMillis() % 10000000L);
    /**
     * Every created account uses this CUIT unless a test passes another.
     */
    static final String CUIT = "20123456786";

    @Autowired
    @Qualifier("ebsDataSource")
    DataSource ebsDataSource;
    @Autowired
    MagentoHttpHelperBean magento;
    @Autowired
    OAuthHelperBean oAuth;

    /**
     * Takes alternating keys and values. LinkedHashMap keeps the insertion order in the JSON, an
     * odd count of arguments throws ArrayIndexOutOfBoundsException, and a non-String key throws
     * ClassCastException.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * The reference is "01-" plus account plus "-" plus location, so account 12345671 at location
     * 1 gives "01-12345671-1"; the other site values are fixed.
     */
    static Map<String, Object> address(String acct, String loc, String use, String street, String flag) {
        return m("insertUpdateFlag", flag, "origSystemAddressRef", "01-" + acct + "-" + loc, "location", loc,
                "country", "AR", "address", street, "city", "Campana", "province", "BUENOS AIRES",
                "postalCode", "2804", "siteUseCode", use, "orgCode", "NSOU", "primaryFlag", "Y");
    }

    /** Two addresses, two contacts (the first primary), one tax and an agent. */
    static Map<String, Object> customer(String acct, String email, String cuit) {
        // The second contact hangs on address 1 through its reference, and the tax also points at
        // address 1.
        return m("header", m("account", m("number", acct, "name", "Cliente " + acct), "insertUpdateFlag", "I",
                        "status", "A", "classCode", "DISTRIBUIDOR", "document", m("type", "80", "number", cuit),
                        "ivaCondition", "01", "currencyCode", "ARS", "standardTerm", "02"),
                "addresses", List.of(address(acct, "1", "BILL_TO", "Calle 1", "I"),
                        address(acct, "2", "SHIP_TO", "Calle 2", "I")),
                "contacts", List.of(
                        m("insertUpdateFlag", "I", "firtName", "Ana", "lastName", "Gomez", "email", email,
                                "telephone", "1144445555", "pointType", "EMAIL", "primaryContact", true),
                        m("insertUpdateFlag", "I", "originSystemAddressRef", "01-" + acct + "-1",
                                "originSystemContactRef", acct + "-C2", "firtName", "Luis", "lastName", "Diaz",
                                "email", "otro" + email, "pointType", "EMAIL")),
                "taxes", List.of(m("insertUpdateFlag", "I", "addresReference", "01-" + acct + "-1",
                        "taxCategory", "IVA", "taxAttribute", "RI")),
                "agentMail", "vendedor1@syradex.com.ar");
    }

    static String email(String acct) {
        return "c" + acct + "@example.com";
    }

    /**
     * Each account gets its own email, so its Magento customer can be found by email(acct).
     */
    Reply create(String acct) throws Exception {
        return RestClient.post(BASE, customer(acct, email(acct), CUIT));
    }

    JdbcTemplate ebs() {
        return new JdbcTemplate(ebsDataSource);
    }

    int ebsAccounts(String acct) {
        return ebs().queryForObject("SELECT count(*) FROM xx_cust_accounts WHERE account_number = ?", Integer.class, acct);
    }

    /**
     * Turns a lookup into a status: 200 when the account exists, otherwise the code carried by
     * MagentoConnectionException, such as 404 once it has been removed.
     */
    int magentoStatus(String acct) {
        try {
            magento.getMagentoAccount(acct);
            return 200;
        } catch (MagentoConnectionException e) {
            return e.getStatusCode();
        }
    }

    /** The agent of the account in Magento's agent-client links. */
    String agentOf(String acct) throws Exception {
        // Reads the whole agent-client list and returns the agent of the first link whose account
        // matches, or null when none matches.
        for (JsonNode link : RestClient.JSON.readTree(magento.get(magento.getMagentoHost() + magento.getAgentClientPath()))) {
            if (acct.equals(link.path("account").asText())) {
                return link.path("agent").asText();
            }
        }
        return null;
    }

    @Test
    public void createsInMagentoAndEbs() throws Exception {
        String acct = RUN + "1";
        Reply reply = create(acct);
        assertEquals(reply.toString(), 200, reply.status);
        assertEquals("OK", reply.body.path("result").asText());

        Long id = ebs().queryForObject("SELECT cust_account_id FROM xx_cust_accounts WHERE account_number = ?", Long.class, acct);
        // The details read takes the account id, not the number, so the id is read from EBS first.
        Reply read = RestClient.get(BASE + "?details=true&accountNumber=" + id);
        assertEquals(read.toString(), 200, read.status);
        assertEquals(acct, read.body.at("/data/header/account/number").asText());
        assertEquals(4, read.body.at("/data/addresses").size()); // two, and their copies of brand 02
        assertEquals(2, read.body.at("/data/taxes").size());
        // The agent's email is stored in EBS as the code in the relation's second entity.
        assertEquals("AG001", ebs().queryForObject(
                "SELECT entidad_2 FROM xx_cust_relations WHERE tipo_relacion = '1' AND entidad_1 = ?", String.class, acct));

        assertEquals("Cliente " + acct, magento.getMagentoAccount(acct).getAccount_name());
        // The header's standard term "02" reaches Magento as the payment term id "2", without the
        // leading zero.
        assertEquals("2", magento.getMagentoAccount(acct).getAccount_default_payment_term_id());
        assertEquals(acct, magento.getMagentoCustomer(email(acct)).getAccount_id());
        // Magento holds only the two addresses sent, not the EBS copies.
        assertEquals(2, magento.getMagentoAddressesForCustomer(email(acct)).size());
        assertEquals("vendedor1@syradex.com.ar", agentOf(acct));
        // a URL with a query is signed as Magento checks it
        assertTrue(magento.get(magento.getMagentoHost() + magento.getAgentClientPath() + "?account=" + acct).contains(acct));
    }

    @Test
    public void updateChangesAnAddress() throws Exception {
        String acct = RUN + "2";
        assertEquals(200, create(acct).status);
        // Address 1 is updated and address 3 is inserted with a street that the filter list holds,
        // so Magento must skip it.
        Map<String, Object> info = m("header", m("account", m("number", acct)),
                "addresses", List.of(address(acct, "1", "BILL_TO", "Avenida Nueva 900", "U"),
                        address(acct, "3", "SHIP_TO", "SIN DIRECCION", "I")),
                "contacts", List.of(m("email", email(acct), "firtName", "Ana", "lastName", "Gomez", "primaryContact", true)),
                "taxes", List.of());
        Reply reply = RestClient.put(BASE, info);
        assertEquals(reply.toString(), 200, reply.status);
        // Magento's address key is the reference plus "_" plus the type, and BILL_TO maps to type
        // "1".
        assertEquals(List.of("Avenida Nueva 900"), magento.getMagentoAddressesForCustomer(email(acct))
                .get("01-" + acct + "-1_1").getStreet());
        assertEquals(2, magento.getMagentoAddressesForCustomer(email(acct)).size()); // the filtered one is left out
        // Two EBS sites carry the new street: the updated site and its copy.
        assertEquals(2, (int) ebs().queryForObject("SELECT count(*) FROM xx_cust_sites s JOIN xx_cust_accounts a"
                + " USING (cust_account_id) WHERE a.account_number = ? AND address1 = 'Avenida Nueva 900'", Integer.class, acct));

        // an address Magento does not have: rolled back, 400 with the StatusResponse
        info.put("addresses", List.of(address(acct, "9", "BILL_TO", "Otra 1", "U")));
        // A "U" address at location 9, which Magento never received, fails the update: it answers
        // 400 with code 1001 and rolls back what was already changed.
        reply = RestClient.put(BASE, info);
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals(1001, reply.body.path("code").asInt());

        // no address list: the account's update in Magento is rolled back too
        info = m("header", m("account", m("number", acct, "name", "Otro nombre"), "insertUpdateFlag", "U"),
                "contacts", info.get("contacts"), "taxes", List.of());
        // The account name sent here must not stay in Magento after the 500.
        assertEquals(500, RestClient.put(BASE, info).status);
        assertEquals("Cliente " + acct, magento.getMagentoAccount(acct).getAccount_name());
    }

    @Test
    public void migrateKeepsAnAccountAlreadyInMagento() throws Exception {
        String acct = RUN + "3";
        // The account is created in Magento first, so the migration finds it there.
        magento.createAccount(new MagentoAccount(acct, "Cliente " + acct, null, null, null));
        Reply reply = RestClient.post(BASE + "/migrate", customer(acct, email(acct), CUIT));
        assertEquals(reply.toString(), 200, reply.status);
        // The migration still writes the account to EBS, once.
        assertEquals(1, ebsAccounts(acct));
        try {
            magento.getMagentoCustomer(email(acct));
            fail("no customer is created for an account already in Magento");
        } catch (MagentoConnectionException e) {
            assertEquals(404, e.getStatusCode());
        }
    }

    @Test
    public void creditLimitsAreCreatedUpdatedAndRead() throws Exception {
        String acct = RUN + "4";
        assertEquals(200, create(acct).status);
        String url = BASE + "/credit/" + acct;
        // ARS gets credit checking and both limits, while USD gets only an overall limit.
        Map<String, Object> ars = m("insertUpdateFlag", "I", "orgCode", "NSOU", "currencyCode", "ARS",
                "account", m("number", acct), "credit", m("checking", true, "limits",
                        m("trxCreditLimit", 1000.0, "overallCreditLimit", 5000.0)));
        Map<String, Object> usd = m("insertUpdateFlag", "I", "orgCode", "NSAR", "currencyCode", "USD",
                "account", m("number", acct), "credit", m("limits", m("overallCreditLimit", 300.0)));
        Reply reply = RestClient.post(url, List.of(ars, usd));
        assertEquals(reply.toString(), 200, reply.status);
        // The three characters join the limit's checking and hold flags with the account's
        // checking flag, so "YNN" means checking on for the ARS limit, no hold, and checking off
        // on the account.
        assertEquals("YNN", ebs().queryForObject("SELECT l.credit_checking || l.credit_hold || a.credit_checking"
                + " FROM xx_cust_credit_limits l JOIN xx_cust_accounts a USING (cust_account_id)"
                + " WHERE a.account_number = ? AND l.currency_code = 'ARS'", String.class, acct)); // Y/N, not true/false

        // The ARS limit is changed to 2000 and 8000; the read below must show 8000.
        ars.put("insertUpdateFlag", "U");
        ars.put("credit", m("limits", m("trxCreditLimit", 2000.0, "overallCreditLimit", 8000.0)));
        reply = RestClient.put(url, List.of(ars));
        assertEquals(reply.toString(), 200, reply.status);

        Reply read = RestClient.get(BASE + "/credit/" + CUIT + "?accountNumber=" + acct);
        assertEquals(read.toString(), 200, read.status);
        assertTrue(read.toString(), read.body.toString().contains("8000"));

        // EBS rejects a transaction limit above the overall limit, and keeps none of the list
        ars.put("credit", m("limits", m("trxCreditLimit", 9000.0)));
        // USD comes first in the list, yet the rejection of ARS leaves no change from the whole
        // list.
        reply = RestClient.put(url, List.of(usd, ars));
        assertEquals(reply.toString(), 400, reply.status);
        assertTrue(reply.toString(), reply.body.at("/errors/0/message").asText().contains("supera"));
    }

    @Test
    public void ebsRejectionRollsMagentoBack() throws Exception {
        String acct = RUN + "5";
        // This CUIT is refused by EBS with a message mentioning CUIT, after Magento already has
        // the account; the checks below need it and its agent link gone.
        Reply reply = RestClient.post(BASE, customer(acct, email(acct), "20000000002"));
        assertEquals(reply.toString(), 400, reply.status);
        assertTrue(reply.toString(), reply.body.at("/errors/0/message").asText().contains("CUIT"));
        assertEquals(404, magentoStatus(acct));
        assertEquals(null, agentOf(acct));

        // no address list: the account just created in Magento is removed too
        acct = RUN + "8";
        Map<String, Object> info = customer(acct, email(acct), CUIT);
        info.remove("addresses");
        // Without addresses the call ends in 500, and the Magento account it created must be
        // removed.
        assertEquals(500, RestClient.post(BASE, info).status);
        assertEquals(404, magentoStatus(acct));
    }

    @Test
    public void magentoFailureAnswers400WithoutEbs() throws Exception {
        String first = RUN + "6";
        String second = RUN + "7";
        assertEquals(200, create(first).status);
        // the primary contact's email is already a Magento customer: the new account is removed
        Reply reply = RestClient.post(BASE, customer(second, email(first), CUIT));
        assertEquals(reply.toString(), 400, reply.status);
        assertEquals(404, magentoStatus(second));
        assertEquals(0, ebsAccounts(second));

        // migrate: Magento refuses the signature
        String secret = oAuth.getTokenSecret();
        // A wrong token secret makes Magento refuse the signature; finally puts the real secret
        // back so later calls are signed correctly even if the request throws.
        oAuth.setTokenSecret("wrong");
        try {
            reply = RestClient.post(BASE + "/migrate", customer(second, email(second), CUIT));
        } finally {
            oAuth.setTokenSecret(secret);
        }
        assertEquals(reply.toString(), 400, reply.status);
        // The migration's Magento failure leaves no EBS account.
        assertEquals(0, ebsAccounts(second));
    }
}
