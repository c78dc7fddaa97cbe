package com.elbevex.user.module.bean;

/**
 * One drug patrol record; normal is false when something abnormal was found.
 */
public class PatrolLogBean {
    private String patrolRecordId;
    private String createTime;
    private boolean normal;
    private String patrolRealName;

    public String getPatrolRecordId() {
        return patrolRecordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isNormal() {
        return normal;
    }

    public String getPatrolRealName() {
        return patrolRealName;
    }
}
