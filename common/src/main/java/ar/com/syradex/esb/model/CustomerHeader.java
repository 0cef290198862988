/*
 * Mutable bean that holds the summary data of one customer account and is the element type of
 * CustomerListResponse's list. Every field starts as null and changes only through its setter,
 * with no checks or conversions. The account is identified twice: accountNumber as text and
 * custAccountId as a number, and the bean does not link the two.
 */
package ar.com.syradex.esb.model;

import java.math.BigDecimal;

public class CustomerHeader {

    private String accountNumber;
    private String accountName;
    private String customerStatus;
    /**
     * Status and class code are free text here, so any value the source sends is kept unchanged.
     */
    private String customerClassCode;
    private String documentType;
    private String jgzzFiscalCode;
    private String origin;
    /**
     * A BigDecimal keeps every digit of the id exactly, with no floating-point rounding. Callers
     * should compare ids with compareTo, since equals also compares scale.
     */
    private BigDecimal custAccountId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getJgzzFiscalCode() {
        return jgzzFiscalCode;
    }

    public void setJgzzFiscalCode(String jgzzFiscalCode) {
        this.jgzzFiscalCode = jgzzFiscalCode;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getCustomerClassCode() {
        return customerClassCode;
    }

    public void setCustomerClassCode(String customerClassCode) {
        this.customerClassCode = customerClassCode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public BigDecimal getCustAccountId() {
        return custAccountId;
    }

    public void setCustAccountId(BigDecimal custAccountId) {
        this.custAccountId = custAccountId;
    }
}
