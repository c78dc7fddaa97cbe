/*
 * Holds the three texts of one numbered row. The three-argument constructor fills them and the
 * getters only read them, so a row does not change after it is built. The no-argument constructor
 * leaves all three null.
 */
package com.elbevex.user.module.income.bean;

/**
 * A numbered benefit row of the open-account page (built locally).
 */
public class OpenAccountBean {
    private String number;
    private String title;
    private String content;

    public OpenAccountBean() {
    }

    public OpenAccountBean(String number, String title, String content) {
        this.number = number;
        this.title = title;
        this.content = content;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
