/*
 * Mutable bean that pairs an organization id with its name, both null until set. toString prints
 * both and quotes the name, showing 'null' in quotes when the name is unset.
 */
package ar.com.syradex.esb.model;

/**
 * Operating unit that issued an invoice.
 */
public class InvoiceOrganization {

    private Long id = null;      // org_id
    private String name = null;  // organizacion

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "InvoiceOrganization{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
