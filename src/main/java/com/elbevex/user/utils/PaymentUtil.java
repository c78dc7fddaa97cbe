/*
 * Starts a recharge payment. It posts the order to the server, builds a payment request from the
 * signing fields the server returns, and hands that request to the WeChat SDK. A failed server
 * call is shown to the user as a toast. The outcome of the payment itself is not handled in this
 * method.
 */
package com.elbevex.user.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.RechargeBean;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

public class PaymentUtil {

    public static void takePaymentRecharge(Context context, String orderId, int from) {
        Map<String,Object> param = new HashMap<>();
        // The caller's from value is sent as the payment type.
        param.put("payType", from);
        param.put("orderId", orderId);

        HttpUtils.create().createOrder(param)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<RechargeBean>() {
                    @Override
                    public void onSuccess(RechargeBean data, String msg) {
                        // Every PayReq field set below is copied unchanged from the server's
                        // signing data.
                        RechargeBean.PayForData wechatSign = data.getWechatSign();
                        // The API object is created with the app id that the server returned, not
                        // with a local constant.
                        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wechatSign.getAppid());
                        final PayReq req = new PayReq();
                        req.appId = wechatSign.getAppid();
                        req.partnerId = wechatSign.getPartnerId();
                        req.prepayId = wechatSign.getPrepayId(); //prepayId
                        req.packageValue = wechatSign.getPackageValue();
                        req.nonceStr = wechatSign.getNoncestr();
                        req.timeStamp = wechatSign.getTimestamp();
                        req.sign = wechatSign.getSign();

                        Gson gson = new Gson();

                        // extData is encoded twice. The PayData object, with quantity 1 and unit
                        // and total price 100.0, is serialized first. That string is stored in the
                        // outer bean with the tag "buy", and then the outer bean is serialized.
                        WeChatPayBean weChatPayBean = new WeChatPayBean();
                        WeChatPayBean.PayData data1 = new WeChatPayBean.PayData();
                        data1.setSize(1);
                        data1.setTotalPrice(100.0);
                        data1.setUnitPrice(100.0);

                        weChatPayBean.setTag("buy");
                        weChatPayBean.setJson(gson.toJson(data1));
                        req.extData = gson.toJson(weChatPayBean);
                        iwxapi.sendReq(req);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Keeps the base class failure handling, then shows the server message as
                        // a toast.
                        super.onFailure(e, msg);
                        ToastManager.getInstance().show(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
