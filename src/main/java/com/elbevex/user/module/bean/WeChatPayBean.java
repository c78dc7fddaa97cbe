package com.elbevex.user.module.bean;

/**
 * Pay context sent through WeChat as extData, and the "wechat_pay" event body that reports the
 * outcome: tag names the purchase, json holds a PayData as JSON, success is set by the pay result.
 */
public class WeChatPayBean {
    private String tag;
    private String json;
    private boolean success;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * What was bought: count and prices. Written into WeChatPayBean.json with Gson.
     */
    public static class PayData {
        private int size;
        private double totalPrice;
        private double unitPrice;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
