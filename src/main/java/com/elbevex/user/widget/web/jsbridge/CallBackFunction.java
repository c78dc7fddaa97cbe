/*
 * Handed to each BridgeHandler.handler call; the handler may leave it uncalled.
 */
package com.elbevex.user.widget.web.jsbridge;

/**
 * 把原生处理结果回传给网页
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
