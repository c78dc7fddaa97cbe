package com.elbevex.user.module.bean;

/**
 * An attendance group as a tab of the statistics screen. checked marks the shown group.
 */
public class GroupCheckBean {
    private String groupId;
    private String name;
    private boolean checked;

    public GroupCheckBean() {
    }

    public GroupCheckBean(String groupId, String name, boolean checked) {
        this.groupId = groupId;
        this.name = name;
        this.checked = checked;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
