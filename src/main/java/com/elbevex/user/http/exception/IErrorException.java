/*
 * An unchecked error carrying a server code and its message. getMsg returns the same text as
 * getMessage. The one-argument constructor uses code 0 when no server code exists.
 */
package com.elbevex.user.http.exception;

/**
 * 接口返回的业务错误：msg为服务器给出的提示；errorCode为服务器的code（4001、4002表示账号被停用等，需弹窗提示）
 */
public class IErrorException extends RuntimeException {

    private final int errorCode;

    private final String msg;

    public IErrorException(String msg) {
        this(0, msg);
    }

    public IErrorException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
