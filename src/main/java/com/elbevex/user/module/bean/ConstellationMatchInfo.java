/*
 * Holds the result of matching two stars: mirrored fields with suffixes 1 and 2, five int scores,
 * and several text fields, all with plain getters and setters. Unlike ConstellationLuckBean it
 * does not implement Parcelable, so it can't be written to a Parcel as it stands.
 */
package com.elbevex.user.module.bean;

public class ConstellationMatchInfo {
    /**
     * Text results are kept as given; nothing here trims, parses or checks them.
     */
    private String attention;
    private String forever;
    /**
     * The 1 and 2 fields mirror each other, but each has its own setter and nothing ties a pair
     * together.
     */
    private String gender1;
    private String gender2;
    private String grxz1;
    private String grxz2;
    private String info;
    /**
     * Scores are ints and read 0 until set, so a 0 can't be told apart from a value never set.
     */
    private int friendship;
    private int love;
    private int married;
    private int affection;
    /**
     * lqxy is an int score like the four above it and is stored and returned the same way.
     */
    private int lqxy;
    private String match;
    private String match_case;
    private String predestination;
    /**
     * proportion is a String, so any numeric use has to parse it first.
     */
    private String proportion;
    private String review;
    /**
     * star1 and star2 are free text; nothing here checks them against each other.
     */
    private String star1;
    private String star2;
    private String suggest;

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getForever() {
        return forever;
    }

    public void setForever(String forever) {
        this.forever = forever;
    }

    public String getGender1() {
        return gender1;
    }

    public void setGender1(String gender1) {
        this.gender1 = gender1;
    }

    public String getGender2() {
        return gender2;
    }

    public void setGender2(String gender2) {
        this.gender2 = gender2;
    }

    public String getGrxz1() {
        return grxz1;
    }

    public void setGrxz1(String grxz1) {
        this.grxz1 = grxz1;
    }

    public String getGrxz2() {
        return grxz2;
    }

    public void setGrxz2(String grxz2) {
        this.grxz2 = grxz2;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getFriendship() {
        return friendship;
    }

    public void setFriendship(int friendship) {
        this.friendship = friendship;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public int getAffection() {
        return affection;
    }

    public void setAffection(int affection) {
        this.affection = affection;
    }

    public int getLqxy() {
        return lqxy;
    }

    public void setLqxy(int lqxy) {
        this.lqxy = lqxy;
    }

    public String getMatch() {
        return match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getMatch_case() {
        return match_case;
    }

    public void setMatch_case(String match_case) {
        this.match_case = match_case;
    }

    public String getPredestination() {
        return predestination;
    }

    public void setPredestination(String predestination) {
        this.predestination = predestination;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getStar1() {
        return star1;
    }

    public void setStar1(String star1) {
        this.star1 = star1;
    }

    public String getStar2() {
        return star2;
    }

    public void setStar2(String star2) {
        this.star2 = star2;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
