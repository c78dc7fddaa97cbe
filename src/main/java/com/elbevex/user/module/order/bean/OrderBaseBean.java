package com.elbevex.user.module.order.bean;

import java.util.List;

/**
 * A page of the user's orders (getMineOrderList).
 */
public class OrderBaseBean {
    private List<OrderBean> orderList;

    public List<OrderBean> getOrderList() {
        return orderList;
    }
}
