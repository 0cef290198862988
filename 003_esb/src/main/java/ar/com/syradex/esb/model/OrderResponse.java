/*
 * Wraps a list of orders; the list stays null until setOrderList stores the given list, not a
 * copy.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class OrderResponse {

    List<Order> orderList;

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }
}
