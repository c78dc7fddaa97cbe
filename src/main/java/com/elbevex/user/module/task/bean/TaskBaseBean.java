/*
 * Carries one page of TaskBean entries; unset, getList returns null.
 */
package com.elbevex.user.module.task.bean;

import java.util.List;

/**
 * A page of tasks.
 */
public class TaskBaseBean {
    private List<TaskBean> list;

    public List<TaskBean> getList() {
        return list;
    }
}
