/*
 * Bean holding a list of OrderDevolucion entries, exposed through a plain getter and setter.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class OraderDevolucionResponse {
	
	List<OrderDevolucion> detailOrderList;

	public List<OrderDevolucion> getDetailOrderList() {
		return detailOrderList;
	}

	public void setDetailOrderList(List<OrderDevolucion> detailOrderList) {
		this.detailOrderList = detailOrderList;
	}

}
