package com.elbevex.user.module.income.bean;

/**
 * info: 订单信息bean
 */
public class OrderInfoBean {
}
