/*
 * Holds one customer site as plain string fields, on top of the customer reference and
 * insert/update flag inherited from Base. CustomerInfo keeps a list of these and reads siteUseCode
 * and shipVia when picking a default shipping method; every other field is only stored and
 * returned. Each field starts null except useCustSiteProf, which starts as "N".
 */
package ar.com.syradex.esb.model;

public class Address extends Base {
	/**
	 * Exposed through the static getSerialVersionUID below, so it can be read without an instance.
	 */
	private static final long serialVersionUID = 1141289793046060104L;
	private String origSystemAddressRef;
     private String location;
     private String country;
     private String address;
     private String city;
     private String province;
     private String postalCode;
     /**
      * CustomerInfo.getDefaultShipVia compares this with "SHIP_TO" using a case-sensitive equals.
      * A null value never matches, so that site is handled like any other non-SHIP_TO site.
      */
     private String siteUseCode;
     private String orgCode;
     private String territoryId;
     private String contributorClass;
     /**
      * The only field with an initial value: a new Address reports "N" until setUseCustSiteProf is
      * called. Calling it with null clears the value.
      */
     private String useCustSiteProf="N";
     private String nroIIBB;
     private String tipoCuenta;
     private String taxCode;
     /**
      * CustomerInfo.getDefaultShipVia reads this only when the header has no shipVia. A SHIP_TO
      * site's non-null value is returned at once. A non-null value on any other site is kept only
      * as a fallback, and the last one wins. Example: sites [BILL_TO "A", BILL_TO "B"] give "B";
      * adding a later SHIP_TO "C" gives "C".
      */
     private String shipVia;
     /**
      * Kept as a String rather than a boolean, so whatever a caller sets, null included, is
      * returned unchanged.
      */
     private String primaryFlag;
     private String salesChannelCode;
     private String msgValidaSite;
     
     
     public static long getSerialVersionUID() {
		return serialVersionUID;
	}

     
     
	public String getOrigSystemAddressRef() {
          return origSystemAddressRef;
     }

     public void setOrigSystemAddressRef(String origSystemAddressRef) {
          this.origSystemAddressRef = origSystemAddressRef;
     }

     public String getLocation() {
          return location;
     }

     public void setLocation(String location) {
          this.location = location;
     }

     public String getCountry() {
          return country;
     }

     public void setCountry(String country) {
          this.country = country;
     }

     public String getAddress() {
          return address;
     }

     public void setAddress(String address) {
          this.address = address;
     }

     public String getCity() {
          return city;
     }

     public void setCity(String city) {
          this.city = city;
     }

     public String getProvince() {
          return province;
     }

     public void setProvince(String province) {
          this.province = province;
     }

     public String getPostalCode() {
          return postalCode;
     }

     public void setPostalCode(String postalCode) {
          this.postalCode = postalCode;
     }

     public String getSiteUseCode() {
          return siteUseCode;
     }

     public void setSiteUseCode(String siteUseCode) {
          this.siteUseCode = siteUseCode;
     }

     public String getOrgCode() {
          return orgCode;
     }

     public void setOrgCode(String orgCode) {
          this.orgCode = orgCode;
     }

     public String getTerritoryId() {
          return territoryId;
     }

     public void setTerritoryId(String territoryId) {
          this.territoryId = territoryId;
     }

     public String getContributorClass() {
          return contributorClass;
     }

     public void setContributorClass(String contributorClass) {
          this.contributorClass = contributorClass;
     }

     public String getUseCustSiteProf() {
          return useCustSiteProf;
     }

     public void setUseCustSiteProf(String useCustSiteProf) {
          this.useCustSiteProf = useCustSiteProf;
     }

     public String getNroIIBB() {
          return nroIIBB;
     }

     public void setNroIIBB(String nroIIBB) {
          this.nroIIBB = nroIIBB;
     }

     public String getTipoCuenta() {
          return tipoCuenta;
     }

     public void setTipoCuenta(String tipoCuenta) {
          this.tipoCuenta = tipoCuenta;
     }

     public String getTaxCode() {
          return taxCode;
     }

     public void setTaxCode(String taxCode) {
          this.taxCode = taxCode;
     }

     public String getShipVia() {
          return shipVia;
     }

     public void setShipVia(String shipVia) {
          this.shipVia = shipVia;
     }

     public String getPrimaryFlag() {
          return primaryFlag;
     }

     public void setPrimaryFlag(String primaryFlag) {
          this.primaryFlag = primaryFlag;
     }

     public String getSalesChannelCode() {
          return salesChannelCode;
     }

     public void setSalesChannelCode(String salesChannelCode) {
          this.salesChannelCode = salesChannelCode;
     }

     public String getMsgValidaSite() {
          return msgValidaSite;
     }

     public void setMsgValidaSite(String msgValidaSite) {
          this.msgValidaSite = msgValidaSite;
     }

}
