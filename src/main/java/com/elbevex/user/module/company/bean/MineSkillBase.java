/*
 * Holds two lists of MineSkillBean, list and userCertList, with the same element type. The class
 * has only getters and setters, so the meaning of an entry comes only from the list the caller
 * reads.
 */
package com.elbevex.user.module.company.bean;

import java.util.List;

public class MineSkillBase {
    private List<MineSkillBean> list;

    private List<MineSkillBean> userCertList;

    public List<MineSkillBean> getUserCertList() {
        return userCertList;
    }

    public void setUserCertList(List<MineSkillBean> userCertList) {
        this.userCertList = userCertList;
    }

    public List<MineSkillBean> getList() {
        return list;
    }

    public void setList(List<MineSkillBean> list) {
        this.list = list;
    }
}
