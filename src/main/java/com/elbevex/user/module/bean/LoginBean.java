package com.elbevex.user.module.bean;

/**
 * Phone and password of a new account, posted with "do_login" after registration.
 */
public class LoginBean {
    private String phone;
    private String password;

    public LoginBean() {
    }

    public LoginBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
