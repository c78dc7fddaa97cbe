package com.elbevex.user.module.certificate.bean;

/**
 * Order created by signing up for a school or an exam (SignSchool / SignExam), paid next.
 */
public class SignExamBean {
    private String orderId;
    private String totalAmount;
    private String info;

    public String getOrderId() {
        return orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getInfo() {
        return info;
    }
}
