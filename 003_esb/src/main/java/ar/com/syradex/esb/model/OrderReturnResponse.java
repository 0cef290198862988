/*
 * Holds a list of OrderReturn objects behind a plain getter and setter, with no other logic.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class OrderReturnResponse {
	
	List<OrderReturn> orderList;

	public List<OrderReturn> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<OrderReturn> orderList) {
		this.orderList = orderList;
	}

}
