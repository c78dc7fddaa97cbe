/*
 * Gathers the lists a job home screen is filled from, together with one needEdit flag. Every list
 * has the same element type, JobIndexBean, so one item shape serves invitations, resumes,
 * recommendations and the other groups. No list is created here: each stays null until its setter
 * runs, and getters return the stored reference without copying it.
 */
package com.elbevex.user.module.job.bean;

import java.util.List;

public class JobIndexBaseBean {
    private boolean needEdit;//是否需要编辑基本信息
    private List<JobIndexBean> inviteList;//收到的邀请列表
    private List<JobIndexBean> resumeList;//我的简历列表数据
    private List<JobIndexBean> commPositionList;//推荐职业列表数据
    private List<JobIndexBean> talentList;//人才服务列表数据
    private List<JobIndexBean> commJobList;//最新岗位列表
    /**
     * This list has no fixed role in this class; it is filled only by whoever calls setList.
     */
    private List<JobIndexBean> list;
    private List<JobIndexBean> positionList;//我的职位列表

    public boolean isNeedEdit() {
        return needEdit;
    }

    public void setNeedEdit(boolean needEdit) {
        this.needEdit = needEdit;
    }

    public List<JobIndexBean> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<JobIndexBean> inviteList) {
        this.inviteList = inviteList;
    }

    public List<JobIndexBean> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<JobIndexBean> resumeList) {
        this.resumeList = resumeList;
    }

    public List<JobIndexBean> getCommPositionList() {
        return commPositionList;
    }

    public void setCommPositionList(List<JobIndexBean> commPositionList) {
        this.commPositionList = commPositionList;
    }

    public List<JobIndexBean> getTalentList() {
        return talentList;
    }

    public void setTalentList(List<JobIndexBean> talentList) {
        this.talentList = talentList;
    }

    public List<JobIndexBean> getCommJobList() {
        return commJobList;
    }

    public void setCommJobList(List<JobIndexBean> commJobList) {
        this.commJobList = commJobList;
    }

    /**
     * Returns null when setList was never called, so callers should check for null before
     * iterating.
     */
    public List<JobIndexBean> getList() {
        return list;
    }

    public void setList(List<JobIndexBean> list) {
        this.list = list;
    }

    public List<JobIndexBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<JobIndexBean> positionList) {
        this.positionList = positionList;
    }
}
