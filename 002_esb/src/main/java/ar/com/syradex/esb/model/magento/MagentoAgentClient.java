package ar.com.syradex.esb.model.magento;

/**
 * Link between an account (its number) and the agent that handles it (the agent's email).
 */
public class MagentoAgentClient extends MagentoBaseEntity {

    private String account;
    private String agent;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

}
