/*
 * Holds a processed EBS voucher: its type, number, date, transaction id, issuing organization,
 * invoice total and one associated line, each exposed through a getter and setter. Every field
 * starts null and nothing validates the values set, so readers must handle absent data.
 */
package ar.com.syradex.esb.model;

import java.util.Date;

public class ProcessedEBSComprobante
	{

		private String         type         = null;
		private Long           number       = null;
		/**
		 * getDate hands back the stored Date itself and setDate keeps the caller's object, so
		 * changing either object from outside changes this voucher's date.
		 */
		private Date           date         = null;
		private Long           trxId        = null;
		private InvoiceOrganization organization = null;
		private Double         totalInvoice = null;

		/**
		 * Holds a single InvoiceLines value rather than a collection; it has no explicit
		 * initializer but still defaults to null like the other fields.
		 */
		private InvoiceLines line;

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

        public InvoiceLines getLine() {
            return line;
        }

        public void setLine(InvoiceLines line) {
            this.line = line;
        }

        @Override
        public String toString() {
            return "ProcessedEBSComprobante{" +
                    "type='" + type + '\'' +
                    ", number=" + number +
                    ", date=" + date +
                    ", trxId=" + trxId +
                    ", organization=" + organization +
                    ", totalInvoice=" + totalInvoice +
                    ", line=" + line +
                    '}';
        }
    }
