package ar.com.syradex.esb.model;

/**
 * Status body with a numeric code and a short and a long description. MagentoUpdateProcessor sets
 * it as the body when a Magento call fails.
 */
public class StatusResponse {
     private Long code;
     private String shortDescription;
     private String longDescription;

     public Long getCode() {
          return code;
     }
     public void setCode(Long code) {
          this.code = code;
     }
     public String getShortDescription() {
          return shortDescription;
     }
     public void setShortDescription(String shortDescription) {
          this.shortDescription = shortDescription;
     }
     public String getLongDescription() {
          return longDescription;
     }
     public void setLongDescription(String longDescription) {
          this.longDescription = longDescription;
     }

}
