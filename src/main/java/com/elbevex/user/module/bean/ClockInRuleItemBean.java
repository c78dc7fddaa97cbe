package com.elbevex.user.module.bean;

/**
 * One row of the rule page: time holds the row title, content its value.
 */
public class ClockInRuleItemBean {
    private int id;
    private String time;
    private String content;

    public ClockInRuleItemBean() {
    }

    public ClockInRuleItemBean(int id, String time, String content) {
        this.id = id;
        this.time = time;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
