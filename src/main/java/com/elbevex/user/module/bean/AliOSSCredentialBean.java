/*
 * Holds one set of temporary storage credentials, namely a security token, an access key id and
 * secret, an expiry and a status code, as plain fields with getters and setters and no checks.
 */
package com.elbevex.user.module.bean;

public class AliOSSCredentialBean {

    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * The expiry is kept as raw text; nothing here parses it or tests it against the clock.
     */
    private String Expiration;
    /**
     * An int, so it reads 0 until set.
     */
    private int StatusCode;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }
}
