package com.elbevex.user.widget.web.jsbridge;

/**
 * 网页通过 JS 桥调用的原生方法，用 CustomWebView.registerHandler 按名字注册
 */
public interface BridgeHandler {

    /**
     * 在主线程调用
     *
     * @param data     网页传来的数据
     * @param function 把结果回传给网页的回调，可不调用
     */
    void handler(String data, CallBackFunction function);
}
