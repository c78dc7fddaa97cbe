package com.elbevex.user.module.bean;

/**
 * Answer of createOrder: the signed WeChat pay fields the app hands to the WeChat SDK unchanged.
 */
public class RechargeBean {
    private PayForData wechatSign;

    public PayForData getWechatSign() {
        return wechatSign;
    }

    /**
     * WeChat pay request fields as signed by the server.
     */
    public static class PayForData {
        private String appid;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
