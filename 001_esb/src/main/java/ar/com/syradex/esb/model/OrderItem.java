package ar.com.syradex.esb.model;

/**
 * One item of a web order, looked up by sku to compute the markup of a disputed line.
 */
public class OrderItem {

    private String sku;
    /**
     * Public sale price of the item.
     */
    private Double pvp;
    private Double markupTop;
    private Double markupClient;
    /**
     * Identifies the order's agent by mail; it is translated to the EBS agent code.
     */
    private String agentId;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Double getPvp() {
        return pvp;
    }

    public void setPvp(Double pvp) {
        this.pvp = pvp;
    }

    public Double getMarkupTop() {
        return markupTop;
    }

    public void setMarkupTop(Double markupTop) {
        this.markupTop = markupTop;
    }

    public Double getMarkupClient() {
        return markupClient;
    }

    public void setMarkupClient(Double markupClient) {
        this.markupClient = markupClient;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }
}
