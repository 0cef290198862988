package ar.com.syradex.esb.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Iterator;
import java.util.List;

/**
 * Null fields are left out of the JSON output and unknown input properties are ignored. The
 * primitive existsInMagento is always written, as false if never set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CustomerInfo {
	private Customer header;
	private List<Address> addresses;
	private List<Contact> contacts;
	private List<TaxInfo> taxes;
	private boolean existsInMagento;
	private String agentMail;
	public CustomerInfo() {

	}

	public String getAgentMail() {
		return agentMail;
	}

	public void setAgentMail(String agentMail) {
		this.agentMail = agentMail;
	}

     /**
	 * @return the header
	 */
	public Customer getHeader() {
		return header;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(Customer header) {
		this.header = header;
	}

	/**
	 * @return the addresses
	 */
	public List<Address> getAddresses() {
		return addresses;
	}

	/**
	 * @param addresses the addresses to set
	 */
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}

	/**
	 * @return the contacts
	 */
	public List<Contact> getContacts() {
		return contacts;
	}

	/**
	 * @param contacts the contacts to set
	 */
	public void setContacts(List<Contact> contacts) {
		this.contacts = contacts;
	}

	/**
	 * @return the taxes
	 */
	public List<TaxInfo> getTaxes() {
		return taxes;
	}

	/**
	 * @param taxes the taxes to set
	 */
	public void setTaxes(List<TaxInfo> taxes) {
		this.taxes = taxes;
	}

	/**
	 * @return the existsInMagento
	 */
	public boolean isExistsInMagento() {
		return existsInMagento;
	}

	/**
	 * @param existsInMagento the existsInMagento to set
	 */
	public void setExistsInMagento(boolean existsInMagento) {
		this.existsInMagento = existsInMagento;
	}

	/**
	 * Devuelve el shipVia default.
	 */
	@JsonIgnore
	public String getDefaultShipVia() {
		// Requires a non-null header, since it is dereferenced directly. Precedence: the header's
		// shipVia, then the first SHIP_TO address that has one, then the last other address that
		// has one, otherwise null.
		if (getHeader().getShipVia() != null) {
			return getHeader().getShipVia();
		}
        String preferedShipVia = null;
		if (addresses != null) {
			for (Address address: addresses) {
				if ("SHIP_TO".equals(address.getSiteUseCode())) {
					if (address.getShipVia() != null) {
						return address.getShipVia();
					}
				} else {
					if (address.getShipVia() != null) {
						// Later non-SHIP_TO matches overwrite earlier ones. With BILL_TO(A) then
						// BILL_TO(B) and no SHIP_TO value, the result is B.
						preferedShipVia = address.getShipVia();
					}
				}
			}
		}
		return preferedShipVia;
	}

     /**
      * Marca como principal el primer contacto sin dirección asociada.
      */
     @JsonIgnore
     public void setPrimaryContact() {
          // Requires contacts to be non-null. It flags only the first contact whose address
          // reference is null and leaves existing flags untouched. If no contact qualifies,
          // nothing is flagged.
          boolean noPrimary = true;
          Iterator<Contact> iterator = contacts.iterator();
          while (iterator.hasNext() && noPrimary) {
               Contact contact = iterator.next();
               if (contact.getOriginSystemAddressRef() == null ) {
                    contact.setPrimaryContact(true);
                    noPrimary = false;
               }
          }
     }

     /** Obtiene el contacto principal.
      */
     @JsonIgnore
     public Contact getPrimaryContact() {
          // Requires contacts to be non-null. It returns the first flagged contact, or null when
          // none is flagged.
          for (Contact contact: contacts) {
               if (contact.isPrimaryContact()) {
                    return contact;
               }
          }
          return null;
     }

}
