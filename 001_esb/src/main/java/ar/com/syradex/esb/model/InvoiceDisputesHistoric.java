/*
 * Carries two historic claim figures, a quantity and a line amount, as nullable Double values that
 * stay null until set; the class has no behaviour beyond its accessors.
 */
package ar.com.syradex.esb.model;

public class InvoiceDisputesHistoric {

	private Double historicClaimQuantity=null;
	private Double historicClaimLine=null;
    
    public Double getHistoricClaimQuantity() {
		return historicClaimQuantity;
	}
	public void setHistoricClaimQuantity(Double historicClaimQuantity) {
		this.historicClaimQuantity = historicClaimQuantity;
	}
	public Double getHistoricClaimLine() {
		return historicClaimLine;
	}
	public void setHistoricClaimLine(Double historicClaimLine) {
		this.historicClaimLine = historicClaimLine;
	}
	}
