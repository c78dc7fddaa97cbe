package com.elbevex.user.module.task.bean;

import java.util.List;

/**
 * Sign-ups of a task: the task title, the people, and the buttons (ids) the server allows.
 */
public class TaskSignUserBaseBean {
    private String title;
    private List<TaskSignUserBean> list;
    private List<Integer> buttonList;

    public String getTitle() {
        return title;
    }

    public List<TaskSignUserBean> getList() {
        return list;
    }

    public List<Integer> getButtonList() {
        return buttonList;
    }
}
