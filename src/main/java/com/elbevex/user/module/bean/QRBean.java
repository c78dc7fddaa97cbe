package com.elbevex.user.module.bean;

/**
 * QR payload of a user or a company; code is the text drawn as the QR image.
 */
public class QRBean {
    private String code;

    public String getCode() {
        return code;
    }
}
