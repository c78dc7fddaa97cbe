/*
 * Read-only record of one sign-up: there are only getters, so the fields must be filled by
 * whatever builds the object, and unset ones read null or, for status, 0.
 */
package com.elbevex.user.module.task.bean;

/**
 * A person signed up for a task; status 10 means accepted as worker.
 */
public class TaskSignUserBean {
    private String taskId;
    private String workerUserId;
    private String realName;
    private String avatar;
    private int status;
    private String statusInfo;

    public String getTaskId() {
        return taskId;
    }

    public String getWorkerUserId() {
        return workerUserId;
    }

    public String getRealName() {
        return realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }
}
