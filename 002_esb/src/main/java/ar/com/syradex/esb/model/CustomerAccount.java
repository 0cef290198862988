package ar.com.syradex.esb.model;

/**
 * Account identity of a customer. EBSCustomer keeps these as account_number, account_name,
 * description and cust_account_id; EBSCreditLimit as account_number, customer_name, account_desc
 * and cust_account_id.
 */
public class CustomerAccount {
     private String number;
     private String name;
     private String description;
     /**
      * EBS keeps the id as a BigDecimal. Null means no id was given.
      */
     private Long id;

     public String getNumber() {
          return number;
     }
     public void setNumber(String number) {
          this.number = number;
     }
     public String getName() {
          return name;
     }
     public void setName(String name) {
          this.name = name;
     }
     public String getDescription() {
          return description;
     }
     public void setDescription(String description) {
          this.description = description;
     }
     public Long getId() {
          return id;
     }
     public void setId(Long id) {
          this.id = id;
     }

}
