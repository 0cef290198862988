/*
 * Mutable bean for one invoice: header fields (type, number, date, id, issuing organization, two
 * totals, currency, order reference) plus lists of lines and taxes. Only the two lists start
 * non-null; every other field stays null until set. toString includes every field and prints the
 * organization, lines and taxes through their own toString methods, so a large invoice produces a
 * long string.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One invoice (comprobante) with its lines and taxes, built from EBSComprobante rows: each row
 * gives the header fields and one line, and rows with the same trxId are grouped into one invoice.
 */
public class Invoice {

    private String type = null;              // tipo_comprobante
    /**
     * The number is held as a Long, so it can only carry an integer value.
     */
    private Long number = null;              // trx_number
    private Date date = null;                // trx_date
    private Long trxId = null;               // customer_trx_id
    private InvoiceOrganization organization = null;
    /**
     * The two totals have different types, a Double here and a BigDecimal below, so compare them
     * only after converting one to the other's type.
     */
    private Double totalInvoice = null;      // total_cabecera
    private BigDecimal totalAmount = null;   // importe_total
    private String currencyCode = null;      // currency_Code
    private String mibOrder = null;          // pedido_mib
    /**
     * Lines and taxes start as empty lists, so the aggregators can add to them directly.
     */
    private List<InvoiceLines> lines = new ArrayList<>();
    private List<Tax> taxes = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getTrxId() {
        return trxId;
    }

    public void setTrxId(Long trxId) {
        this.trxId = trxId;
    }

    public InvoiceOrganization getOrganization() {
        return organization;
    }

    public void setOrganization(InvoiceOrganization organization) {
        this.organization = organization;
    }

    public Double getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(Double totalInvoice) {
        this.totalInvoice = totalInvoice;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMibOrder() {
        return mibOrder;
    }

    public void setMibOrder(String mibOrder) {
        this.mibOrder = mibOrder;
    }

    public List<InvoiceLines> getLines() {
        return lines;
    }

    /**
     * Replaces the list reference itself; passing null makes later add calls through getLines()
     * throw NullPointerException.
     */
    public void setLines(List<InvoiceLines> lines) {
        this.lines = lines;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    /**
     * Same as setLines: the given list is kept as is, and a null here breaks any code that adds
     * through getTaxes().
     */
    public void setTaxes(List<Tax> taxes) {
        this.taxes = taxes;
    }

    @Override
    public String toString() {
        // The date prints through Date.toString in the JVM's default time zone, so the same
        // invoice can log differently on hosts set to other zones.
        return "Invoice{" +
                "type='" + type + '\'' +
                ", number=" + number +
                ", date=" + date +
                ", trxId=" + trxId +
                ", organization=" + organization +
                ", totalInvoice=" + totalInvoice +
                ", totalAmount=" + totalAmount +
                ", currencyCode='" + currencyCode + '\'' +
                ", mibOrder='" + mibOrder + '\'' +
                ", lines=" + lines +
                ", taxes=" + taxes +
                '}';
    }
}
