/*
 * Wraps a list of OrderDetail entries as one response body; the list stays null until
 * setDetailOrderList is called.
 */
package ar.com.syradex.esb.model;

import java.util.List;

public class OrderDetailResponse {

    List<OrderDetail> detailOrderList;

    public List<OrderDetail> getDetailOrderList() {
        return detailOrderList;
    }

    public void setDetailOrderList(List<OrderDetail> detailOrderList) {
        this.detailOrderList = detailOrderList;
    }
}
