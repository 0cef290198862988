/*
 * Mutable record for one customer site address, adding address, tax, territory and channel fields
 * to the shared customer reference and flag. Every field is a String except territory_id, a
 * BigDecimal, and all start null except use_cust_site_prof. getAddresClone returns an independent
 * field-by-field copy made through the protected clone. toString prints the inherited fields
 * first, then each field of this class.
 */
package ar.com.syradex.esb.model.ebs;

import java.math.BigDecimal;

/**
 * Implementing Cloneable is what lets Object.clone succeed in clone below. Without it,
 * getAddresClone would print a stack trace and return null.
 */
public class EBSAddress extends BaseEBS implements Cloneable  {
	
	
	private String orig_system_address_ref;
	private String location;	
	private String country;
	private String address1;
	private String address2;
	private String address3;
	private String city;
	private String province;
	private String postal_code;
	private String site_use_code;
	private String org_code;
	/**
	 * Kept as an exact BigDecimal rather than a floating value. It stays null until set.
	 */
	private BigDecimal territory_id;
	private String contributor_class;
	/**
	 * Starts as "N" rather than null, so a new address carries that value unless a caller sets
	 * another, including null.
	 */
	private String use_cust_site_prof = "N";	
	private String nro_iibb;	
	private String tipo_cuenta;
	private String tax_code;
	private String ship_via;
	/**
	 * Kept as text, not a boolean, so whatever value the caller supplies is stored and printed
	 * unchanged.
	 */
	private String primary_flag;
	private String sales_channel_code;
	private String site_status;
	

	public String getOrig_system_address_ref() {
		return orig_system_address_ref;
	}

	public void setOrig_system_address_ref(String orig_system_address_ref) {
		this.orig_system_address_ref = orig_system_address_ref;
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

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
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

	public String getPostal_code() {
		return postal_code;
	}

	public void setPostal_code(String postal_code) {
		this.postal_code = postal_code;
	}

	public String getSite_use_code() {
		return site_use_code;
	}

	public void setSite_use_code(String site_use_code) {
		this.site_use_code = site_use_code;
	}

	public String getOrg_code() {
		return org_code;
	}

	public void setOrg_code(String org_code) {
		this.org_code = org_code;
	}

	public BigDecimal getTerritory_id() {
		return territory_id;
	}

	public void setTerritory_id(BigDecimal territory_id) {
		this.territory_id = territory_id;
	}

	public String getContributor_class() {
		return contributor_class;
	}

	public void setContributor_class(String contributor_class) {
		this.contributor_class = contributor_class;
	}

	public String getUse_cust_site_prof() {
		return use_cust_site_prof;
	}

	public void setUse_cust_site_prof(String use_cust_site_prof) {
		this.use_cust_site_prof = use_cust_site_prof;
	}

	public String getNro_iibb() {
		return nro_iibb;
	}

	public void setNro_iibb(String nro_iibb) {
		this.nro_iibb = nro_iibb;
	}

	public String getTipo_cuenta() {
		return tipo_cuenta;
	}

	public void setTipo_cuenta(String tipo_cuenta) {
		this.tipo_cuenta = tipo_cuenta;
	}

	public String getTax_code() {
		return tax_code;
	}

	public void setTax_code(String tax_code) {
		this.tax_code = tax_code;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	

	public String getShip_via() {
		return ship_via;
	}

	public void setShip_via(String ship_via) {
		this.ship_via = ship_via;
	}
	
	public String getPrimary_flag() {
		return primary_flag;
	}

	public void setPrimary_flag(String primary_flag) {
		this.primary_flag = primary_flag;
	}
	
	public String getSite_status() {
		return site_status;
	}

	public void setSite_status(String site_status) {
		this.site_status = site_status;
	}

	/**
	 * Returns a copy of this address, or null after printing the stack trace if cloning throws.
	 * All fields are Strings or a BigDecimal, which are immutable, so the shallow copy shares
	 * nothing either object can change: setting city on the copy leaves the original's city
	 * intact. Called on an EBSAddressValida, it returns an EBSAddressValida that keeps
	 * msg_valida_site.
	 */
	public EBSAddress getAddresClone() {
		try {
			return (EBSAddress)clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		// Output begins with a newline, a tab and the class name, embeds BaseEBS.toString, then
		// puts each field on its own tab-indented line; null fields print as "null".
		return "\n\tEBSAddress{ " + super.toString() +
				"\t\t, orig_system_address_ref: " + orig_system_address_ref + "\n\t\t, location: " + location
				+ "\n\t\t, country: " + country + "\n\t\t, address1: " + address1 
				+ "\n\t\t, address2: " + address2 
				+ "\n\t\t, address3: " + address3				
				+ "\n\t\t, city: " + city
				+ "\n\t\t, province: " + province + "\n\t\t, postal_code: " + postal_code + "\n\t\t, site_use_code: "
				+ site_use_code + "\n\t\t, org_code: " + org_code + "\n\t\t, territory_id: " + territory_id
				+ "\n\t\t, contributor_class: " + contributor_class + "\n\t\t, use_cust_site_prof: "
				+ use_cust_site_prof + "\n\t\t, nro_iibb: " + nro_iibb + "\n\t\t, tipo_cuenta: " + tipo_cuenta
				+ "\n\t\t, tax_code: " + tax_code + "\n\t\t, ship_via: " + ship_via + "\n\t\t, primary_flag: " + primary_flag
				+ "\n\t\t, sales_channel_code: " + sales_channel_code
				+ "\n\t\t, site_status: " + site_status + "\n\t}";
	}

	public String getSales_channel_code() {
		return sales_channel_code;
	}

	public void setSales_channel_code(String sales_channel_code) {
		this.sales_channel_code = sales_channel_code;
	}


	
	
}
