/*
 * Groups forecast entries for one star under five periods, namely day, tomorrow, week, month and
 * year, each a list of ConstellationLuckBean, plus the star as text. Getters hand back the stored
 * lists themselves, so callers share them with the bean.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class ConstellationBaseInfo {
    /**
     * Any period list stays null until its setter runs, so readers need a null check before
     * iterating.
     */
    private List<ConstellationLuckBean> day;
    private List<ConstellationLuckBean> month;
    private String star;
    private List<ConstellationLuckBean> tomorrow;
    private List<ConstellationLuckBean> week;
    private List<ConstellationLuckBean> year;

    public List<ConstellationLuckBean> getDay() {
        return day;
    }

    public void setDay(List<ConstellationLuckBean> day) {
        this.day = day;
    }

    public List<ConstellationLuckBean> getMonth() {
        return month;
    }

    public void setMonth(List<ConstellationLuckBean> month) {
        this.month = month;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public List<ConstellationLuckBean> getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(List<ConstellationLuckBean> tomorrow) {
        this.tomorrow = tomorrow;
    }

    public List<ConstellationLuckBean> getWeek() {
        return week;
    }

    public void setWeek(List<ConstellationLuckBean> week) {
        this.week = week;
    }

    public List<ConstellationLuckBean> getYear() {
        return year;
    }

    public void setYear(List<ConstellationLuckBean> year) {
        this.year = year;
    }

}
