package ar.com.syradex.esb.model;

/**
 * Credit settings of a customer or of one credit record. EBS keeps checking and hold as "Y"/"N"
 * strings (credit_checking, credit_hold); here they are Boolean, and null means no value was
 * given.
 */
public class CustomerCredit {
     private Boolean checking;
     private Boolean hold;
     private String classification;
     private String classDescription;
     private CustomerCreditLimits limits;

     public Boolean getChecking() {
          return checking;
     }
     public void setChecking(Boolean checking) {
          this.checking = checking;
     }
     public Boolean getHold() {
          return hold;
     }
     public void setHold(Boolean hold) {
          this.hold = hold;
     }
     public String getClassification() {
          return classification;
     }
     public void setClassification(String classification) {
          this.classification = classification;
     }
     public String getClassDescription() {
          return classDescription;
     }
     public void setClassDescription(String classDescription) {
          this.classDescription = classDescription;
     }
     public CustomerCreditLimits getLimits() {
          return limits;
     }
     public void setLimits(CustomerCreditLimits limits) {
          this.limits = limits;
     }

}
