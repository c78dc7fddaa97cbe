/*
 * Holds four separately named AdvertiseBean lists (commPositionList, favorites, resumeList and
 * list). Plain getters and setters store and return the references as given.
 */
package com.elbevex.user.module.advertise.bean;

import java.util.List;

public class AdvertiseBaseBean {
    /**
     * Each list stays null until its setter is called.
     */
    private List<AdvertiseBean> commPositionList;
    private List<AdvertiseBean> favorites;
    private List<AdvertiseBean> resumeList;
    private List<AdvertiseBean> list;

    public List<AdvertiseBean> getCommPositionList() {
        return commPositionList;
    }

    public void setCommPositionList(List<AdvertiseBean> commPositionList) {
        this.commPositionList = commPositionList;
    }

    public List<AdvertiseBean> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<AdvertiseBean> favorites) {
        this.favorites = favorites;
    }

    public List<AdvertiseBean> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<AdvertiseBean> resumeList) {
        this.resumeList = resumeList;
    }

    public List<AdvertiseBean> getList() {
        return list;
    }

    public void setList(List<AdvertiseBean> list) {
        this.list = list;
    }
}
