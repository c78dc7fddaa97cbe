/*
 * Pairs a request body of type T1 with a Callback that receives T2, so both move as one object.
 * Both fields can be replaced through setters.
 */
package com.elbevex.user.event;

import com.elbevex.user.base.Callback;

public class CallbackBody<T1, T2> {

    //请求报文
    private T1 realBody;

    //回调
    private Callback<T2> callback;

    public CallbackBody(T1 realBody, Callback<T2> callback) {
        this.realBody = realBody;
        this.callback = callback;
    }

    public T1 getRealBody() {
        return realBody;
    }

    public void setRealBody(T1 realBody) {
        this.realBody = realBody;
    }

    public Callback<T2> getCallback() {
        return callback;
    }

    public void setCallback(Callback<T2> callback) {
        this.callback = callback;
    }
}
