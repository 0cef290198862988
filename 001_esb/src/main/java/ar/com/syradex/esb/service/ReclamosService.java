/*
 * Camel processor methods that turn exchange headers, bodies and properties into parameter maps
 * for EBS procedures and lookup queries, and turn their results into the STD_API_RESULT,
 * STD_API_DATA and STD_API_ERRORS properties. The dispute create, reject, cancel and approve flows
 * all build their EBSDisputasABM rows through one private helper that stamps an ESTADO on every
 * row. The MINEWSAN_UPDATE property is shared state: prepareUpdateForMiSyradex must create it
 * before processDisputeUpdate and processApprover add per-claim entries, and
 * prepareMiSyradexUpdates and prepareMiSyradexUpdateRequest read them later. Payment methods build
 * receipt and application maps and check that selected receipts cover the selected documents.
 */
package ar.com.syradex.esb.service;

import ar.com.syradex.esb.api.StandardResponse;
import ar.com.syradex.esb.exception.ValidationBusinessException;
import ar.com.syradex.esb.model.AplicacionPago;
import ar.com.syradex.esb.model.Approver;
import ar.com.syradex.esb.model.Comprobante;
import ar.com.syradex.esb.model.DisputeStatusUpdate;
import ar.com.syradex.esb.model.InvoiceClaim;
import ar.com.syradex.esb.model.InvoiceDisputesApprovalResult;
import ar.com.syradex.esb.model.InvoiceLineDispute;
import ar.com.syradex.esb.model.Recibo;
import ar.com.syradex.esb.model.ValidationError;
import ar.com.syradex.esb.model.ebs.EBSComprobanteREC;
import ar.com.syradex.esb.model.ebs.EBSDisputasABM;
import ar.com.syradex.esb.model.ebs.EBSRecibo;
import ar.com.syradex.esb.model.minewsan.InvoiceClaimDisputeEBSResponse;
import ar.com.syradex.esb.model.minewsan.InvoiceClaimEBSResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.camel.Exchange;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state except the logger, so one instance can serve many exchanges. Most methods write
 * to the out message; since a fresh out message starts empty, they copy the in headers across,
 * either directly or through copyHeadersAndBody.
 */
public class ReclamosService {

    private static final Logger LOG = LoggerFactory.getLogger(ReclamosService.class);

    /**
     * The constant name is sent as the estado of every EBSDisputasABM row: INICIADO on creation,
     * RECHAZADO on rejection, CANCELADO on cancellation and APROBADO once checkApprovedDisputes
     * finds a resolved claim.
     */
    enum ESTADO {
        INICIADO,
        CANCELADO,
        RECHAZADO,
        APROBADO;
    }

    /**
     * operationName is sent as the operationName header and selects the MiSyradex method to call.
     */
    enum MiSyradexOperation {
        UPDATE_CLAIM("updateClaim"),
        UPDATE_DISPUTE("updateDispute"),
        UPDATE_RECLAMO("updateReclamo");

        public String operationName;

        MiSyradexOperation(String operationName) {
            this.operationName = operationName;
        }

    }

    /**
     * Each filter header is copied under its EBS parameter name; a missing header still puts its
     * key in the map with a null value. The OUT keys are seeded so the procedure call has a slot
     * for every output, with empty lists for the cursor-like outputs.
     */
    public void prepareComprobantesQueryParameters(Exchange exchange) {

        Map<String, Object> bodyMap = new HashMap<>();

        bodyMap.put("P_NRO_CLIENTE", exchange.getIn().getHeader("accountNumber"));
        bodyMap.put("P_DATE_FROM", exchange.getIn().getHeader("dateFrom"));
        bodyMap.put("P_DATE_TO", exchange.getIn().getHeader("dateTo"));
        bodyMap.put("P_PAYMENT_STATUS", exchange.getIn().getHeader("paymentStatus"));
        bodyMap.put("P_MARCA", exchange.getIn().getHeader("brand"));
        bodyMap.put("P_UNIDAD_NEGOCIO", exchange.getIn().getHeader("businessUnit"));
        bodyMap.put("P_LINEA", exchange.getIn().getHeader("line"));
        bodyMap.put("P_COD_NEGOCIO", exchange.getIn().getHeader("businessCode"));
        bodyMap.put("P_GRUPO", exchange.getIn().getHeader("group"));
        bodyMap.put("P_COMPROBANTES", new ArrayList<>()); //OUT
        bodyMap.put("P_IMPUESTOS", new ArrayList<>()); //OUT
        bodyMap.put("x_return_status", null); //OUT
        bodyMap.put("x_msg_data", null); //OUT

        // The body is set before the headers are copied; both land on the same out message, so the
        // order of these two lines does not matter.
        exchange.getOut().setBody(bodyMap);
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());
    }

    /**
     * The incoming body is the new claim, and every one of its disputes is sent with state
     * INICIADO.
     */
    public void prepareAltaABMDisputasQueryParameters(Exchange exchange) {

        InvoiceClaim invoiceClaim = exchange.getIn().getBody(InvoiceClaim.class);

        prepareABMDisputasQueryParameters(exchange, invoiceClaim, ESTADO.INICIADO);

    }

    /**
     * Builds one EBSDisputasABM per dispute in the claim, all with the same estado, then wraps
     * them in the EBS parameter map that becomes the out body. The claim must have a non-null
     * disputes list. An empty list still produces a map with an empty P_DISPUTAS.
     */
    private void prepareABMDisputasQueryParameters(
            Exchange exchange,
            InvoiceClaim invoiceClaim,
            ESTADO estado
    ) {
        ArrayList<EBSDisputasABM> disputes = new ArrayList<>();
        for (InvoiceLineDispute lineDispute : invoiceClaim.getDisputes()) {
            EBSDisputasABM ebsDisputasABM = new EBSDisputasABM();

            // The dispute type must be non-null, because its enum name is what is sent as
            // rec_type.
            ebsDisputasABM.setRec_type(lineDispute.getDisputeType().name());
            ebsDisputasABM.setCust_account_id(lineDispute.getCustomerAccountId());
            ebsDisputasABM.setNro_disputa(String.valueOf(lineDispute.getDisputeId()));

            // Each optional numeric id is converted through longValue() into a BigDecimal. When
            // the id is null the field is left unset instead of being sent as zero.
            if (lineDispute.getItemId() != null) {
                ebsDisputasABM.setInventory_item_id(BigDecimal.valueOf(lineDispute.getItemId().longValue()));
            }
            if (lineDispute.getLineId() != null) {
                ebsDisputasABM.setCustomer_trx_line_id(BigDecimal.valueOf(lineDispute.getLineId().longValue()));
            }
            if (lineDispute.getTrxId() != null) {
                ebsDisputasABM.setCustomer_trx_id(BigDecimal.valueOf(lineDispute.getTrxId().longValue()));
            }
            if (lineDispute.getOrganizationId() != null) {
                ebsDisputasABM.setOrg_id(BigDecimal.valueOf(lineDispute.getOrganizationId().longValue()));
            }

            ebsDisputasABM.setTipo_reclamo(lineDispute.getClaimType());
            ebsDisputasABM.setSub_tipo_reclamo(lineDispute.getClaimSubType());

            // The claimed amount goes through doubleValue() and BigDecimal.valueOf, which uses the
            // shortest decimal text of the double. For example, 12.5 becomes BigDecimal 12.5. The
            // value is stored as porcentaje.
            if (lineDispute.getClaimedAmount() != null) {
                ebsDisputasABM.setPorcentaje(BigDecimal.valueOf(lineDispute.getClaimedAmount().doubleValue()));
            }
            ebsDisputasABM.setEstado(estado.name());
            disputes.add(ebsDisputasABM);
        }

        HashMap<String, Object> bodyMap = new HashMap<>();

        // The claim id is sent as text. When the total amount is null, P_MONTO_RECLAMADO is left
        // out of the map entirely instead of being put with a null value.
        bodyMap.put("P_NRO_CASO", String.valueOf(invoiceClaim.getClaimId()));
        if (invoiceClaim.getClaimedTotalAmount() != null) {
            bodyMap.put("P_MONTO_RECLAMADO", BigDecimal.valueOf(invoiceClaim.getClaimedTotalAmount().doubleValue()));
        }
        bodyMap.put("P_DISPUTAS", disputes);
        // processEBSResponse reads x_trx_number back as the transaction id returned to the caller.
        bodyMap.put("x_trx_number", null); //OUT
        bodyMap.put("x_return_status", null); //OUT
        bodyMap.put("x_msg_data", null); //OUT

        exchange.getOut().setBody(bodyMap);
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());

    }

    /**
     * Always marks the API result as ERROR. The error list holds one FUSE_ERROR entry when a
     * caught exception is present and stays empty otherwise. The entry's text is the exception
     * message, which may be null.
     */
    public void processErrorMessage(Exchange exchange) {

        exchange.setProperty("STD_API_RESULT", "ERROR");

        List<StandardResponse.Error> errors = new ArrayList<>();

        Exception exception = exchange.getProperty(Exchange.EXCEPTION_CAUGHT, Exception.class);
        if (exception != null) {
            errors.add(new StandardResponse.Error("FUSE_ERROR", exception.getMessage()));
        }

        exchange.setProperty("STD_API_ERRORS", errors);
    }

    /**
     * Reads the OUT values that the prepare methods seeded. The casts assume EBS returns them as
     * strings.
     */
    public void processEBSResponse(Exchange exchange) {

        Map ebsResponse = exchange.getIn().getBody(Map.class);

        String currentOperation = exchange.getProperty("currentOperation", String.class);

        String msgData = (String) ebsResponse.get("x_msg_data");
        String returnStatus = (String) ebsResponse.get("x_return_status");
        String transactionNumber = (String) ebsResponse.get("x_trx_number");

        LOG.info(String.format("[%s] msgData = %s returnStatus = %s transactionNumber = %s",
                currentOperation,
                msgData,
                returnStatus,
                transactionNumber));

        // Both "OK" and "Y" count as success. For example, status "Y" with trx number "123" gives
        // STD_API_RESULT OK and STD_API_DATA {trxId: "123"}. Any other value, including null,
        // gives ERROR with one EBS_ERROR carrying x_msg_data.
        if ("OK".equals(returnStatus) || "Y".equals(returnStatus)) {
            exchange.setProperty("STD_API_RESULT", "OK");
            HashMap<String, String> data = new HashMap<>();
            data.put("trxId", transactionNumber);
            exchange.setProperty("STD_API_DATA", data);
        } else {
            exchange.setProperty("STD_API_RESULT", "ERROR");
            StandardResponse.Error error = new StandardResponse.Error("EBS_ERROR", msgData);
            exchange.setProperty("STD_API_ERRORS", Arrays.asList(error));
        }

    }

    /**
     * Checks only the first dispute of the claim in the in body against a comma-separated list of
     * allowed status names, then moves it to the configured new status. The body is first passed
     * through to the out message.
     */
    public void applyDisputeStatus(Exchange exchange){

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaim = exchange.getIn().getBody(InvoiceClaim.class);
        InvoiceLineDispute invoiceLineDispute = invoiceClaim.getDisputes().get(0);

        String validStatusesStr = exchange.getProperty("INVOICE_CLAIM_DISPUTE_VALID_STATUSES", String.class);
        // Entries are compared exactly, with no trimming. With "CREATED, APPROVED" the second
        // entry is " APPROVED", so a dispute in APPROVED fails the check.
        String[] validStatuses = validStatusesStr.split(",");
        String newStatus = exchange.getProperty("INVOICE_CLAIM_DISPUTE_NEW_STATUS", String.class);

        boolean isValid = false;

        for (String validStatus : validStatuses) {
            if (validStatus.equals(invoiceLineDispute.getStatus().name())) {
                isValid = true;
            }
        }

        // On failure only STD_API_ERRORS is set, and STD_API_RESULT is left as it was. On success,
        // newStatus must be an exact InvoiceLineDisputeStatus constant name, or valueOf throws
        // IllegalArgumentException.
        if (!isValid) {

            StandardResponse.Error error = new StandardResponse.Error(
                    "VALIDATION_ERROR",
                    String.format("Invalid dispute status: %s. Expected: %s",
                            invoiceLineDispute.getStatus(),
                            validStatusesStr));

            exchange.setProperty("STD_API_ERRORS", Arrays.asList(error));

        } else {

            invoiceLineDispute.setStatus(InvoiceLineDispute.InvoiceLineDisputeStatus.valueOf(newStatus));

        }

    }

    /**
     * Passes the in body object and headers to the out message unchanged. Callers that build a new
     * body replace it afterwards, so the headers are what survive.
     */
    private void copyHeadersAndBody(Exchange exchange) {
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());
        exchange.getOut().setBody(exchange.getIn().getBody());
    }

    /**
     * Uses the claim stored in the INVOICE_CLAIM property, not the in body, and sends all of its
     * disputes with state RECHAZADO. The helper then replaces the out body with the parameter map.
     */
    public void prepareRechazoABMDisputasQueryParameters(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaim = exchange.getProperty("INVOICE_CLAIM", InvoiceClaim.class);
        exchange.getOut().setBody(invoiceClaim);

        prepareABMDisputasQueryParameters(exchange, invoiceClaim, ESTADO.RECHAZADO);

    }

    /**
     * Same as the rejection preparation, but with state CANCELADO.
     */
    public void prepareCancelacionABMDisputasQueryParameters(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaim = exchange.getProperty("INVOICE_CLAIM", InvoiceClaim.class);
        exchange.getOut().setBody(invoiceClaim);

        prepareABMDisputasQueryParameters(exchange, invoiceClaim, ESTADO.CANCELADO);

    }

    /**
     * The claim with every dispute comes from the INVOICE_CLAIM_ALL_DISPUTES header. When the
     * claim is not ready for EBS, the out body is set to null so that no parameter map is left.
     * When it is ready, the helper has already put the APROBADO map in the body.
     */
    public void checkResolvedClaim(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaimAllDisputes = exchange.getIn().getHeader("INVOICE_CLAIM_ALL_DISPUTES", InvoiceClaim.class);

        Boolean sendUpdateToEBS = checkApprovedDisputes(exchange, invoiceClaimAllDisputes);

        if (!sendUpdateToEBS) {
            exchange.getOut().setBody(null);
        }

    }

    /**
     * A claim is resolved when no dispute is still CREATED and at least one is
     * APPROVED_PENDING_EBS. Statuses [APPROVED_PENDING_EBS, REJECTED] give true.
     * [APPROVED_PENDING_EBS, CREATED] give false because one dispute is unresolved. [REJECTED,
     * CANCELED] give false because nothing awaits approval. Other statuses neither block nor get
     * sent.
     */
    private Boolean checkApprovedDisputes(Exchange exchange, InvoiceClaim invoiceClaimAllDisputes) {

        String currentOperation = exchange.getProperty("currentOperation", String.class);

        // With no claim header, the method returns false without building a map.
        if (invoiceClaimAllDisputes == null) {
            return false;
        }

        int unresolvedItems = 0;
        List<InvoiceLineDispute> approvedDisputes = new ArrayList<>();

        for (InvoiceLineDispute invoiceClaimDispute : invoiceClaimAllDisputes.getDisputes()) {
            if (InvoiceLineDispute.InvoiceLineDisputeStatus.APPROVED_PENDING_EBS.equals(invoiceClaimDispute.getStatus())) {
                approvedDisputes.add(invoiceClaimDispute);
            }
            if (InvoiceLineDispute.InvoiceLineDisputeStatus.CREATED.equals(invoiceClaimDispute.getStatus())) {
                unresolvedItems++;
            }
        }

        Boolean sendUpdateToEBS = unresolvedItems == 0 && !approvedDisputes.isEmpty();

        if (sendUpdateToEBS) {

            LOG.info(String.format("[%s] Claim %s is resolved.", currentOperation, invoiceClaimAllDisputes.getClaimId()));

            // The new claim carries only the id, the full claimed total and the approved disputes,
            // so EBS receives rows for just those disputes. The other disputes are not sent.
            InvoiceClaim invoiceClaimWithApprovals = new InvoiceClaim();

            invoiceClaimWithApprovals.setClaimId(invoiceClaimAllDisputes.getClaimId());
            invoiceClaimWithApprovals.setClaimedTotalAmount(invoiceClaimAllDisputes.getClaimedTotalAmount());
            invoiceClaimWithApprovals.setDisputes(approvedDisputes);

            prepareABMDisputasQueryParameters(exchange, invoiceClaimWithApprovals, ESTADO.APROBADO);

        }

        return sendUpdateToEBS;

    }

    /**
     * Builds the update for a single dispute: the first dispute of the INVOICE_CLAIM property,
     * with the new status kept as the raw property string.
     */
    public void prepareInvoiceClaimUpdate(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaim = exchange.getProperty("INVOICE_CLAIM", InvoiceClaim.class);
        String newStatus = exchange.getProperty("INVOICE_CLAIM_DISPUTE_NEW_STATUS", String.class);

        HashMap<String, Object> updateParameters = new HashMap<>();

        updateParameters.put("disputeId", invoiceClaim.getDisputes().get(0).getDisputeId());
        updateParameters.put("claimId", invoiceClaim.getClaimId());
        updateParameters.put("newStatus", newStatus);

        exchange.getOut().setBody(updateParameters);

    }

    /**
     * Builds a claim-level update with no disputeId. The claimId header is converted to Long, and
     * the new status comes from a property.
     */
    public void prepareMassiveInvoiceClaimUpdate(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String newStatus = exchange.getProperty("INVOICE_CLAIM_DISPUTE_NEW_STATUS", String.class);

        HashMap<String, Object> updateParameters = new HashMap<>();

        updateParameters.put("claimId", exchange.getIn().getHeader("claimId", Long.class));
        updateParameters.put("newStatus", newStatus);

        exchange.getOut().setBody(updateParameters);

    }

    /**
     * Applies the EBS outcome from the DISPUTE_UPDATE header to the stored claim from the
     * INVOICE_CLAIM header. It builds the status-update map as the out body and, when a transition
     * applies, queues a MiSyradex update. The claim must have at least one dispute, and that
     * dispute's status must be non-null for the switch.
     */
    public void processDisputeUpdate(Exchange exchange) {

        String currentOperation = exchange.getProperty("currentOperation", String.class);

        DisputeStatusUpdate disputeStatusUpdate = exchange.getIn()
                .getHeader("DISPUTE_UPDATE", DisputeStatusUpdate.class);

        InvoiceClaim invoiceClaim = exchange.getIn()
                .getHeader("INVOICE_CLAIM", InvoiceClaim.class);

        InvoiceLineDispute.InvoiceLineDisputeStatus newStatus = null;
        MiSyradexOperation miSyradexOperation = null;

        // Only status OK counts as success, so a null status sends a pending dispute to its
        // *_ERROR_EBS status.
        Boolean isOk = DisputeStatusUpdate.StatusEnum.OK.equals(disputeStatusUpdate.getStatus());

        // Only the first dispute's status is read. Each *_PENDING_EBS status becomes its final
        // status on OK and its *_ERROR_EBS status otherwise. Creation and cancellation report
        // through UPDATE_CLAIM; approval and rejection report through UPDATE_DISPUTE. Any other
        // status leaves newStatus null, so the map below carries a null status and no MiSyradex
        // update is added.
        switch (invoiceClaim.getDisputes().get(0).getStatus()) {
            case CREATED_PENDING_EBS:
                newStatus = isOk ? InvoiceLineDispute.InvoiceLineDisputeStatus.CREATED :
                        InvoiceLineDispute.InvoiceLineDisputeStatus.CREATED_ERROR_EBS;
                miSyradexOperation = MiSyradexOperation.UPDATE_CLAIM;
                break;
            case APPROVED_PENDING_EBS:
                newStatus = isOk ? InvoiceLineDispute.InvoiceLineDisputeStatus.APPROVED :
                        InvoiceLineDispute.InvoiceLineDisputeStatus.APPROVED_ERROR_EBS;
                miSyradexOperation = MiSyradexOperation.UPDATE_DISPUTE;
                break;
            case REJECTED_PENDING_EBS:
                newStatus = isOk ? InvoiceLineDispute.InvoiceLineDisputeStatus.REJECTED :
                        InvoiceLineDispute.InvoiceLineDisputeStatus.REJECTED_ERROR_EBS;
                miSyradexOperation = MiSyradexOperation.UPDATE_DISPUTE;
                break;
            case CANCELED_PENDING_EBS:
                newStatus = isOk ? InvoiceLineDispute.InvoiceLineDisputeStatus.CANCELED :
                        InvoiceLineDispute.InvoiceLineDisputeStatus.CANCELED_ERROR_EBS;
                miSyradexOperation = MiSyradexOperation.UPDATE_CLAIM;
                break;
            default:
                break;
        }

        LOG.info(String.format("[%s] %s: %s -> %s",
                currentOperation,
                disputeStatusUpdate.getStatus(),
                invoiceClaim.getDisputes().get(0).getStatus(),
                newStatus));

        HashMap<String, Object> updateParameters = new HashMap<>();

        updateParameters.put("disputeId", invoiceClaim.getDisputes().get(0).getDisputeId());
        updateParameters.put("claimId", invoiceClaim.getClaimId());
        updateParameters.put("newStatus", newStatus);

        exchange.getOut().setBody(updateParameters);

        exchange.getOut().setHeaders(exchange.getIn().getHeaders());

        // newStatus stays null only in the switch default, and in that case miSyradexOperation is
        // also null, so this check keeps a null operation away from the MINEWSAN_UPDATE lookup.
        if (newStatus != null) {

            addUpdateForMiSyradex(exchange, invoiceClaim, disputeStatusUpdate, miSyradexOperation);

        }

    }

    /**
     * Both operation keys are pre-filled with DETAIL and HEADER maps, so the lookups in
     * getInvoiceClaimEBSResponse and prepareMiSyradexUpdates find a map for UPDATE_CLAIM and
     * UPDATE_DISPUTE. UPDATE_RECLAMO gets no entry here. This must run before any
     * processDisputeUpdate or processApprover call that reads MINEWSAN_UPDATE.
     */
    public void prepareUpdateForMiSyradex(Exchange exchange) {

        HashMap<MiSyradexOperation,
                Map<InvoiceLineDispute.InvoiceLineDisputeType,
                        Map<Long, InvoiceClaimEBSResponse>>> mynewsanUpdates = new HashMap<>();

        Map<InvoiceLineDispute.InvoiceLineDisputeType,
                Map<Long, InvoiceClaimEBSResponse>> updateClaimUpdates = new HashMap<>();

        updateClaimUpdates.put(
            InvoiceLineDispute.InvoiceLineDisputeType.DETAIL, new HashMap<>());

        updateClaimUpdates.put(
            InvoiceLineDispute.InvoiceLineDisputeType.HEADER, new HashMap<>());

        mynewsanUpdates.put(MiSyradexOperation.UPDATE_CLAIM, updateClaimUpdates);

        Map<InvoiceLineDispute.InvoiceLineDisputeType,
                Map<Long, InvoiceClaimEBSResponse>> updateDisputeUpdates = new HashMap<>();

        updateDisputeUpdates.put(
            InvoiceLineDispute.InvoiceLineDisputeType.DETAIL, new HashMap<>());

        updateDisputeUpdates.put(
            InvoiceLineDispute.InvoiceLineDisputeType.HEADER, new HashMap<>());

        mynewsanUpdates.put(MiSyradexOperation.UPDATE_DISPUTE, updateDisputeUpdates);

        exchange.setProperty("MINEWSAN_UPDATE", mynewsanUpdates);

        // Only the body is carried to the out message. Unlike most methods here, the headers are
        // not copied.
        exchange.getOut().setBody(exchange.getIn().getBody());

    }

    /**
     * Merges one EBS dispute result into the pending MiSyradex entry for its claim. The entry's
     * content is fixed by the first update, and it always equals the dispute type, because entries
     * are stored under that same type. DETAIL entries collect one record per update, so updates
     * for disputes 1 and 2 of claim 7 give one entry with two records. HEADER entries keep only
     * the latest status and description.
     */
    private void addUpdateForMiSyradex(
            Exchange exchange,
            InvoiceClaim invoiceClaim,
            DisputeStatusUpdate disputeStatusUpdate,
            MiSyradexOperation miSyradexOperation
    ) {

        InvoiceClaimEBSResponse invoiceClaimEBSResponse = getInvoiceClaimEBSResponse(
                exchange,
                miSyradexOperation,
                disputeStatusUpdate);

        if (invoiceClaimEBSResponse.getContent() == null) {
            invoiceClaimEBSResponse.setContent(disputeStatusUpdate.getDisputeType());
        }

        if (InvoiceLineDispute.InvoiceLineDisputeType.DETAIL
                .equals(invoiceClaimEBSResponse.getContent())) {

            if (invoiceClaimEBSResponse.getDisputes() == null) {
                invoiceClaimEBSResponse.setDisputes(new ArrayList<>());
            }

            InvoiceClaimDisputeEBSResponse invoiceClaimDisputeEBSResponse =
                    new InvoiceClaimDisputeEBSResponse();

            invoiceClaimDisputeEBSResponse.setDisputeId(
                    disputeStatusUpdate.getDisputeId());

            invoiceClaimDisputeEBSResponse.setStatus(
                    disputeStatusUpdate.getStatus());

            invoiceClaimDisputeEBSResponse.setDescription(
                    disputeStatusUpdate.getDescription());

            invoiceClaimEBSResponse.getDisputes().add(invoiceClaimDisputeEBSResponse);

        } else {

            invoiceClaimEBSResponse.setStatus(disputeStatusUpdate.getStatus());
            invoiceClaimEBSResponse.setDescription(disputeStatusUpdate.getDescription());

        }

    }

    /**
     * Finds the pending MiSyradex update by operation, then dispute type, then claim id. On first
     * sight it creates the entry and registers it, so later updates for the same claim add to the
     * same object.
     */
    private InvoiceClaimEBSResponse getInvoiceClaimEBSResponse(
            Exchange exchange,
            MiSyradexOperation miSyradexOperation,
            DisputeStatusUpdate disputeStatusUpdate
    ) {

        // Requires MINEWSAN_UPDATE to have been created by prepareUpdateForMiSyradex. The raw cast
        // is needed because the property is stored without generic type information.
        Map<InvoiceLineDispute.InvoiceLineDisputeType,
                Map<Long, InvoiceClaimEBSResponse>> operationUpdateTypes =
                (Map) exchange.getProperty("MINEWSAN_UPDATE", Map.class).get(miSyradexOperation);

        Map<Long, InvoiceClaimEBSResponse> miSyradexUpdates = operationUpdateTypes
                .get(disputeStatusUpdate.getDisputeType());

        InvoiceClaimEBSResponse invoiceClaimEBSResponse = miSyradexUpdates
                .get(disputeStatusUpdate.getClaimId());

        if (invoiceClaimEBSResponse == null) {

            invoiceClaimEBSResponse = new InvoiceClaimEBSResponse();

            invoiceClaimEBSResponse.setClaimId(disputeStatusUpdate.getClaimId());

            miSyradexUpdates.put(disputeStatusUpdate.getClaimId(), invoiceClaimEBSResponse);

        }

        return invoiceClaimEBSResponse;

    }

    /**
     * Builds the parameters that record a WAITING approval for the dispute. The approver email is
     * read from the CamelMyBatisResult header left by the preceding query.
     */
    public void processApprover(Exchange exchange) {

        String approverEmail = exchange.getIn().getHeader("CamelMyBatisResult", String.class);

        Approver approver = exchange.getIn().getHeader("APPROVER", Approver.class);
        DisputeStatusUpdate disputeUpdate = exchange.getIn().getHeader("DISPUTE_UPDATE", DisputeStatusUpdate.class);

        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("claimId", disputeUpdate.getClaimId());
        parameters.put("disputeId", disputeUpdate.getDisputeId());
        parameters.put("approverEmail", approverEmail);
        parameters.put("approvalLevel", approver.getApprovalLevel());
        parameters.put("status", InvoiceDisputesApprovalResult.Status.WAITING);

        exchange.getOut().setBody(parameters);

        // BigDecimal.equals also compares scale, so only a level of exactly 1 matches. A level of
        // 1.0 does not match.
        if (BigDecimal.ONE.equals(approver.getApprovalLevel())) {

            // Looks up the UPDATE_CLAIM entry for this claim under the update's dispute type,
            // creating an empty entry if none exists. The loop below needs that entry to already
            // hold dispute records added by processDisputeUpdate, and it stamps the approver on
            // each record with the same disputeId.
            InvoiceClaimEBSResponse invoiceClaimEBSResponse =
                    getInvoiceClaimEBSResponse(
                            exchange,
                            MiSyradexOperation.UPDATE_CLAIM,
                            disputeUpdate);


            for (InvoiceClaimDisputeEBSResponse invoiceClaimDisputeEBSResponse :
                    invoiceClaimEBSResponse.getDisputes()) {

                if (invoiceClaimDisputeEBSResponse.getDisputeId()
                        .equals(disputeUpdate.getDisputeId())) {

                    invoiceClaimDisputeEBSResponse.setApprover(approverEmail);

                }
            }

        }

    }

    /**
     * Builds a claim-level approval result from the claimId and comments headers and the
     * APPROVER_STATUS property. No disputeId or approver email is involved.
     */
    public void processMassiveApprover(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String approverStatus = exchange.getProperty("APPROVER_STATUS", String.class);

        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("claimId", exchange.getIn().getHeader("claimId"));
        parameters.put("approverResult", approverStatus);
        parameters.put("comments", exchange.getIn().getHeader("comments", String.class));

        exchange.getOut().setBody(parameters);

    }

    /**
     * Gathers every pending entry for the operation named in the MINEWSAN_UPDATE_OPERATION
     * property into one list body, with each InvoiceClaimEBSResponse as one MiSyradex request. A
     * claim updated under both dispute types appears twice.
     */
    public void prepareMiSyradexUpdates(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String currentOperation = exchange.getProperty("currentOperation", String.class);

        MiSyradexOperation miSyradexOperation =
                exchange.getProperty("MINEWSAN_UPDATE_OPERATION", MiSyradexOperation.class);

        HashMap<MiSyradexOperation,
                Map<InvoiceLineDispute.InvoiceLineDisputeType,
                        Map<Long, InvoiceClaimEBSResponse>>> mynewsanUpdate =
                (HashMap) exchange.getProperty("MINEWSAN_UPDATE");

        Map<InvoiceLineDispute.InvoiceLineDisputeType,
                Map<Long, InvoiceClaimEBSResponse>> mynewsanOperationUpdates =
                mynewsanUpdate.get(miSyradexOperation);

        ArrayList<InvoiceClaimEBSResponse> updates = new ArrayList<>();

        // All DETAIL entries come before all HEADER entries. Within each type the order follows
        // HashMap iteration, not arrival. Both type maps exist because prepareUpdateForMiSyradex
        // seeds them.
        updates.addAll(mynewsanOperationUpdates.get(InvoiceLineDispute.InvoiceLineDisputeType.DETAIL).values());
        updates.addAll(mynewsanOperationUpdates.get(InvoiceLineDispute.InvoiceLineDisputeType.HEADER).values());

        LOG.info(String.format("[%s] Sending %s %s updates to MiSyradex.",
                currentOperation,
                updates.size(),
                miSyradexOperation));

        exchange.getOut().setBody(updates);

    }

    /**
     * Expects a single InvoiceClaimEBSResponse as the in body and sends it as the request body.
     * The MINEWSAN_UPDATE_OPERATION property must be set.
     */
    public void prepareMiSyradexUpdateRequest(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String currentOperation = exchange.getProperty("currentOperation", String.class);

        MiSyradexOperation miSyradexOperation =
                exchange.getProperty("MINEWSAN_UPDATE_OPERATION",
                        MiSyradexOperation.class);

        InvoiceClaimEBSResponse invoiceClaimEBSResponse =
                exchange.getIn().getBody(InvoiceClaimEBSResponse.class);

        exchange.getOut().setHeader("operationName", miSyradexOperation.operationName);
        // With the HTTP API disabled, the CXF RS producer uses the proxy client, so the
        // operationName header decides which method is invoked.
        exchange.getOut().setHeader("CamelCxfRsUsingHttpAPI", Boolean.FALSE);
        exchange.getOut().setBody(invoiceClaimEBSResponse);

        LOG.info(String.format("[%s] Sending %s updates to MiSyradex.",
                currentOperation,
                miSyradexOperation.name()));

    }

    /**
     * The INVOICE_DISPUTE_PENDING_APPROVERS list is in approval order, and its first element is
     * the current approver. An empty list makes get(0) throw. For [a, b, c] with status APPROVED,
     * a is recorded and b becomes NEXT_APPROVER, which is also returned as STD_API_DATA. For any
     * other status, or when a is the only approver, no next approver is set.
     */
    public void prepareGetApprovalParameters(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String approverStatus = exchange.getProperty("APPROVER_STATUS", String.class);
        List<InvoiceDisputesApprovalResult> pendingApprovers =
                exchange.getProperty(
                        "INVOICE_DISPUTE_PENDING_APPROVERS", List.class);

        String currentApprover = pendingApprovers.get(0).getApproverEmail();

        if ("APPROVED".equals(approverStatus) && pendingApprovers.size() > 1) {
            String nextApprover = pendingApprovers.get(1).getApproverEmail();

            exchange.setProperty("NEXT_APPROVER", nextApprover);

            HashMap<String, String> data = new HashMap<>();
            data.put("approver", nextApprover);
            exchange.setProperty("STD_API_DATA", data);
        }

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("disputeId", exchange.getIn().getHeader("disputeId"));
        parameters.put("approverResult", approverStatus);
        parameters.put("approverEmail", currentApprover);
        parameters.put("approvalLevel", pendingApprovers.get(0).getApprovalLevel());

        exchange.getOut().setBody(parameters);

    }

    /**
     * A missing disputeId is sent as 0L rather than null, so the query always gets a numeric
     * value. The claimId is passed through as-is.
     */
    public void prepareFindDispute(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        DisputeStatusUpdate disputeStatusUpdate = exchange.getIn().getBody(DisputeStatusUpdate.class);

        Long disputeId = disputeStatusUpdate.getDisputeId() != null ?
                disputeStatusUpdate.getDisputeId().longValue() : 0L;

        HashMap<String, Object> params = new HashMap<>();

        params.put("claimId", disputeStatusUpdate.getClaimId());
        params.put("disputeId", disputeId);

        exchange.getOut().setBody(params);

    }

    public void prepareFindDisputeForUpdate(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        HashMap<String, Object> params = new HashMap<>();

        params.put("claimId", exchange.getIn().getHeader("claimId", Long.class));
        // A missing disputeId header defaults to 0L, the same as in prepareFindDispute.
        params.put("disputeId", exchange.getIn().getHeader("disputeId", 0L, Long.class));

        exchange.getOut().setBody(params);

    }

    /**
     * Derives the webOrderId header from mibOrder by dropping everything up to and including the
     * first underscore. "ABC_123" gives "123", and "X_Y_Z" gives "Y_Z". With no underscore,
     * indexOf returns -1, so the whole string is kept. A null claim gives an empty header. A null
     * mibOrder sets no header at all.
     */
    public void prepareFindOrderItems(Exchange exchange){

        this.copyHeadersAndBody(exchange);

        InvoiceClaim invoiceClaim = exchange.getIn().getBody(InvoiceClaim.class);

        if(invoiceClaim != null) {
            String mibOrder = invoiceClaim.getMibOrder();
            if(mibOrder != null) {
                mibOrder = mibOrder.substring(mibOrder.indexOf("_") + 1);
                exchange.getOut().setHeader("webOrderId", mibOrder);
            }
        } else {
            exchange.getOut().setHeader("webOrderId", "");
        }
    }

    /**
     * Uses the same pending-approver rules as prepareGetApprovalParameters and builds the same
     * parameter map for recording the current approver's result.
     */
    public void prepareApproverUpdate(Exchange exchange) {

        this.copyHeadersAndBody(exchange);

        String approverStatus = exchange.getProperty("APPROVER_STATUS", String.class);
        List<InvoiceDisputesApprovalResult> pendingApprovers =
                exchange.getProperty(
                        "INVOICE_DISPUTE_PENDING_APPROVERS", List.class);

        String currentApprover = pendingApprovers.get(0).getApproverEmail();

        if ("APPROVED".equals(approverStatus) && pendingApprovers.size() > 1) {

            String nextApprover = pendingApprovers.get(1).getApproverEmail();

            exchange.setProperty("NEXT_APPROVER", nextApprover);

            HashMap<String, String> data = new HashMap<>();
            data.put("approver", nextApprover);
            exchange.setProperty("STD_API_DATA", data);
        }

        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("disputeId", exchange.getIn().getHeader("disputeId"));
        parameters.put("approverResult", approverStatus);
        parameters.put("approverEmail", currentApprover);
        parameters.put("approvalLevel", pendingApprovers.get(0).getApprovalLevel());

        exchange.getOut().setBody(parameters);

    }

    /**
     * The two IN values come from headers. The Pov_ and Peov_ keys are output slots pre-filled for
     * the procedure call.
     */
    public void prepareGetSaldosQueryParameters(Exchange exchange) {

        Map<String, Object> bodyMap = new HashMap<>();

        bodyMap.put("Pev_Mail_Vendedor", exchange.getIn().getHeader("mailVendedor"));
        bodyMap.put("Pev_Tipo_Relacion", exchange.getIn().getHeader("tipoRelacion"));
        bodyMap.put("Peov_Comprobantes", new ArrayList<>()); //OUT
        bodyMap.put("Pov_Return_Status", null); //OUT
        bodyMap.put("Pov_Msg_Data", null); //OUT

        exchange.getOut().setBody(bodyMap);
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());
    }

    /**
     * Headers are converted to String before use, so a missing header becomes a null parameter
     * value.
     */
    public void prepareGetReceiptsQueryParameters(Exchange exchange) {

        Map<String, Object> bodyMap = new HashMap<>();

        String accountNumber = exchange.getIn().getHeader("accountNumber", String.class);
        String dateFrom = exchange.getIn().getHeader("dateFrom", String.class);
        String dateTo = exchange.getIn().getHeader("dateTo", String.class);
        String batchesStatus = exchange.getIn().getHeader("batchesStatus", String.class);

        bodyMap.put("Pev_Account_Number", accountNumber);
        bodyMap.put("Pev_Date_From", dateFrom);
        bodyMap.put("Pev_Date_To", dateTo);
        bodyMap.put("Pev_Batches_Status", batchesStatus);
        bodyMap.put("Peov_Batches", new ArrayList<>()); //OUT
        bodyMap.put("Pov_Return_Status", null); //OUT
        bodyMap.put("Pov_Return_Messages", null); //OUT

        exchange.getOut().setBody(bodyMap);
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());
    }

    /**
     * Only moves the in headers and body to the out message.
     */
    public void logOut(Exchange exchange) {
        this.copyHeadersAndBody(exchange);
    }

    /**
     * The receipt and document lists come from the RECIBOS_EBS and COMPROBANTES_EBS properties and
     * are passed as IN parameters. A missing property becomes a null value.
     */
    public void prepareGetApplyPaymentsQueryParameters(Exchange exchange) {

        Map<String, Object> bodyMap = new HashMap<>();

        List<EBSRecibo> recibosEBS = exchange.getProperty("RECIBOS_EBS", List.class);
        List<EBSComprobanteREC> comprobantesEBS = exchange.getProperty("COMPROBANTES_EBS", List.class);

        bodyMap.put("Peox_Xx_Ar_Recibo_Rec", recibosEBS); //IN
        bodyMap.put("Peox_Xx_Ar_Comproante_Rec", comprobantesEBS); //IN
        bodyMap.put("Pov_Return_Status", null); //OUT
        bodyMap.put("Pov_Return_Messages", null); //OUT

        exchange.getOut().setBody(bodyMap);
        exchange.getOut().setHeaders(exchange.getIn().getHeaders());
    }

    /**
     * Replaces the receipt and document lists of the original request, kept in the BODY_IN
     * property, with the lists stored in the RECIBOS and COMPROBANTES properties. That request
     * becomes the out body.
     */
    public void mergeResponseIntoAplicacionPagos(Exchange exchange){

        exchange.getOut().setHeaders(exchange.getIn().getHeaders());

        AplicacionPago aplicacionPago = exchange.getProperty("BODY_IN", AplicacionPago.class);
        List<Recibo> recibos = exchange.getProperty("RECIBOS", List.class);
        List<Comprobante> comprobantes = exchange.getProperty("COMPROBANTES", List.class);

        aplicacionPago.setRecibos(recibos);
        aplicacionPago.setComprobantes(comprobantes);

        exchange.getOut().setBody(aplicacionPago);
    }

    /**
     * Sums receipt amounts and document amounts with BigDecimal. If receipts total less than
     * documents, the method stores a 400 ValidationError in ERROR_MESSAGES and throws. For
     * example, receipts 100 + 50 = 150 against documents 200 fail, while equal totals pass. A null
     * body skips the check, and both lists must be non-null when a body is present.
     */
    public void validateReceiptAmount(Exchange exchange) {

        AplicacionPago aplicacionPago = exchange.getIn().getBody(AplicacionPago.class);
        BigDecimal sumRec = BigDecimal.ZERO;
        BigDecimal sumCom = BigDecimal.ZERO;

        if (aplicacionPago != null) {

            List<Comprobante> comprobantes = aplicacionPago.getComprobantes();
            List<Recibo> recibos = aplicacionPago.getRecibos();

            for (int i = 0; i < recibos.size(); i++) {
                sumRec = sumRec.add(BigDecimal.valueOf(recibos.get(i).getAmount()));
            }

            for (int i = 0; i < comprobantes.size(); i++) {
                sumCom = sumCom.add(BigDecimal.valueOf(comprobantes.get(i).getAmount()));
            }

            if (sumRec.compareTo(sumCom) < 0) {

                ValidationError errorMessages = new ValidationError("400", "El  monto de crédito seleccionado debe ser mayor o igual al monto de  deuda seleccionado.");
                exchange.setProperty("ERROR_MESSAGES", errorMessages);
                throw new ValidationBusinessException();

            }
        }
    }
}
