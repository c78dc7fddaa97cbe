package com.elbevex.user.module.bean;

import java.util.List;

/**
 * Home page data (indexMsgNumber): unread notices, open rectification questions and the banners.
 */
public class MessageBean {
    private int noticeNum;
    private int questionNum;
    private List<BannerBean> bannerList;

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }
}
