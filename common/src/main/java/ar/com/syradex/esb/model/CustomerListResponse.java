/*
 * Paged result of a customer search: page number, page size, total count, the CustomerHeader rows
 * of the page and an error message. RestResponseExceptionMapper reads errorMessage from this type
 * when a client call fails.
 */
package ar.com.syradex.esb.model;

import java.util.ArrayList;
import java.util.List;

public class CustomerListResponse {

    /**
     * The counters are Integers, so each can be null when the source leaves it out.
     */
    private Integer nroPagina;
    private Integer cantRegxpag;
    private Integer totalRegistros;

    /**
     * Starts as an empty list, so a fresh instance can be iterated without a null check, but
     * setCustomerHeaderList can still replace it with null.
     */
    private List<CustomerHeader> customerHeaderList = new ArrayList<>();

    private String errorMessage;

    public Integer getNroPagina() {
        return nroPagina;
    }

    public void setNroPagina(Integer nroPagina) {
        this.nroPagina = nroPagina;
    }

    public Integer getCantRegxpag() {
        return cantRegxpag;
    }

    public void setCantRegxpag(Integer cantRegxpag) {
        this.cantRegxpag = cantRegxpag;
    }

    public Integer getTotalRegistros() {
        return totalRegistros;
    }

    public void setTotalRegistros(Integer totalRegistros) {
        this.totalRegistros = totalRegistros;
    }

    public List<CustomerHeader> getCustomerHeaderList() {
        return customerHeaderList;
    }

    public void setCustomerHeaderList(List<CustomerHeader> customerHeaderList) {
        this.customerHeaderList = customerHeaderList;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
