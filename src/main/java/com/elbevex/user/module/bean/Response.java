/*
 * Generic envelope a server reply is parsed into: isSuccess only compares code with SUCCESS, and
 * data is typed by the caller's T.
 */
package com.elbevex.user.module.bean;

/**
 * 服务器返回的统一格式：code、msg、data。code为200表示成功，1001表示登录已过期。
 */
public class Response<T> {

    public static final int SUCCESS = 200;

    private int code;

    private String msg;

    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
