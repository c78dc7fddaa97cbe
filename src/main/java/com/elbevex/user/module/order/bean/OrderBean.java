package com.elbevex.user.module.order.bean;

/**
 * An order: orderStatus 0 is unpaid; orderType 2 orders are not paid from the detail screen;
 * taskId is set for a task order.
 */
public class OrderBean {
    private String orderId;
    private String orderNo;
    private int orderType;
    private String orderTypeInfo;
    private int orderStatus;
    private String totalAmount;
    private String info;
    private String createDate;
    private String taskId;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeInfo() {
        return orderTypeInfo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getInfo() {
        return info;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getTaskId() {
        return taskId;
    }
}
