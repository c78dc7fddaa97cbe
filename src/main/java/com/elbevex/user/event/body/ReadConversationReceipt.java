/*
 * Mutable pair of strings, set by the constructor and replaceable through setters. Neither value
 * is checked, so either may be null or empty.
 */
package com.elbevex.user.event.body;

public class ReadConversationReceipt {

    private String imIdentify; // im 用户标识
    private String type;

    public ReadConversationReceipt(String imIdentify, String type) {
        this.imIdentify = imIdentify;
        this.type = type;
    }

    public String getImIdentify() {
        return imIdentify;
    }

    public void setImIdentify(String imIdentify) {
        this.imIdentify = imIdentify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
