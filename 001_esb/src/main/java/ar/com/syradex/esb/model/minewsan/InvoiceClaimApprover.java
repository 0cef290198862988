/*
 * Plain holder for one claim approver, a mail and an approval level; both start null, and NON_NULL
 * leaves any still-null field out of the JSON.
 */
package ar.com.syradex.esb.model.minewsan;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class InvoiceClaimApprover {
    private String mail = null;
    private Integer approvalLevel = null;

    public String getMail() { return mail; }

    public void setMail(String mail) { this.mail = mail; }

    public Integer getApprovalLevel() { return approvalLevel; }

    public void setApprovalLevel(Integer approvalLevel) { this.approvalLevel = approvalLevel; }

    @Override
    public String toString() {
        // A null field prints here as the word null, while in JSON it is dropped.
        final StringBuilder sb = new StringBuilder("InvoiceClaimApprover{");
        sb.append("mail='").append(mail).append('\'');
        sb.append(", approvalLevel=").append(approvalLevel);
        sb.append('}');
        return sb.toString();
    }
}
