/*
 * Carries one forecast entry of text and index fields, star ratings held as int, and lucky items,
 * and makes it Parcelable so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the 26 fields in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence; those two lists form the contract. Plain
 * getters and setters cover each field, and toString builds a name=value text from field values.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable requires writeToParcel, describeContents and a public static CREATOR; all three are
 * defined here.
 */
public class ConstellationLuckBean implements Parcelable {
    /**
     * Index values such as general_index are Strings, not numbers, so comparisons on them are
     * textual unless parsed first.
     */
    private String general_index;
    private String general_txt;
    private String health_txt;
    private String love_index;
    private String love_txt;
    private String money_index;
    private String money_txt;
    private String oneword;
    private String time;
    private String work_index;
    private String work_txt;
    private String day_notice;
    private String grxz;
    private String week_notice;
    private String month_advantage;
    private String month_weakness;
    /**
     * The star ratings are ints and travel through writeInt and readInt; an unset rating reads as
     * 0.
     */
    private int love_star;
    private int money_star;
    private int work_star;
    private String lucky_color;
    private String lucky_direction;
    private String lucky_num;
    private String lucky_time;
    private int summary_star;
    private String xrxz;
    private String lucky_day;

    /**
     * Reads in exactly the order writeToParcel writes: 16 strings, three ints, four strings, one
     * int, two strings. A Parcel carries no field names, so reordering or inserting on one side
     * only shifts every later value, for example a string's bytes read where love_star expects an
     * int.
     */
    protected ConstellationLuckBean(Parcel in) {
        general_index = in.readString();
        general_txt = in.readString();
        health_txt = in.readString();
        love_index = in.readString();
        love_txt = in.readString();
        money_index = in.readString();
        money_txt = in.readString();
        oneword = in.readString();
        time = in.readString();
        work_index = in.readString();
        work_txt = in.readString();
        day_notice = in.readString();
        grxz = in.readString();
        week_notice = in.readString();
        month_advantage = in.readString();
        month_weakness = in.readString();
        // First int slot; it must line up with the first writeInt in writeToParcel.
        love_star = in.readInt();
        money_star = in.readInt();
        work_star = in.readInt();
        lucky_color = in.readString();
        lucky_direction = in.readString();
        lucky_num = in.readString();
        lucky_time = in.readString();
        // summary_star sits between lucky_time and xrxz on both sides; a new field keeps the order
        // intact only if added at the same position in both methods.
        summary_star = in.readInt();
        xrxz = in.readString();
        lucky_day = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(general_index);
        dest.writeString(general_txt);
        dest.writeString(health_txt);
        dest.writeString(love_index);
        dest.writeString(love_txt);
        dest.writeString(money_index);
        dest.writeString(money_txt);
        dest.writeString(oneword);
        dest.writeString(time);
        dest.writeString(work_index);
        dest.writeString(work_txt);
        dest.writeString(day_notice);
        dest.writeString(grxz);
        dest.writeString(week_notice);
        dest.writeString(month_advantage);
        dest.writeString(month_weakness);
        dest.writeInt(love_star);
        dest.writeInt(money_star);
        dest.writeInt(work_star);
        dest.writeString(lucky_color);
        dest.writeString(lucky_direction);
        dest.writeString(lucky_num);
        dest.writeString(lucky_time);
        dest.writeInt(summary_star);
        dest.writeString(xrxz);
        // Last value written; the constructor's final readString must stay lucky_day to match.
        dest.writeString(lucky_day);
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcelled content, which fits these String and int
        // fields.
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR when unparcelling, so it must stay public
     * static final.
     */
    public static final Creator<ConstellationLuckBean> CREATOR = new Creator<ConstellationLuckBean>() {
        @Override
        public ConstellationLuckBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is why that constructor needs no wider
            // access.
            return new ConstellationLuckBean(in);
        }

        @Override
        public ConstellationLuckBean[] newArray(int size) {
            // Returns an array of the requested size filled with null, not with new beans.
            return new ConstellationLuckBean[size];
        }
    };

    public int getSummary_star() {
        return summary_star;
    }

    public void setSummary_star(int summary_star) {
        this.summary_star = summary_star;
    }

    public String getGeneral_index() {
        return general_index;
    }

    public void setGeneral_index(String general_index) {
        this.general_index = general_index;
    }


    public String getGeneral_txt() {
        return general_txt;
    }

    public void setGeneral_txt(String general_txt) {
        this.general_txt = general_txt;
    }

    public String getHealth_txt() {
        return health_txt;
    }

    public void setHealth_txt(String health_txt) {
        this.health_txt = health_txt;
    }

    public String getLove_index() {
        return love_index;
    }

    public void setLove_index(String love_index) {
        this.love_index = love_index;
    }

    public String getLove_txt() {
        return love_txt;
    }

    public void setLove_txt(String love_txt) {
        this.love_txt = love_txt;
    }

    public String getMoney_index() {
        return money_index;
    }

    public void setMoney_index(String money_index) {
        this.money_index = money_index;
    }

    public String getMoney_txt() {
        return money_txt;
    }

    public void setMoney_txt(String money_txt) {
        this.money_txt = money_txt;
    }

    public String getOneword() {
        return oneword;
    }

    public void setOneword(String oneword) {
        this.oneword = oneword;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWork_index() {
        return work_index;
    }

    public void setWork_index(String work_index) {
        this.work_index = work_index;
    }

    public String getWork_txt() {
        return work_txt;
    }

    public void setWork_txt(String work_txt) {
        this.work_txt = work_txt;
    }

    public String getDay_notice() {
        return day_notice;
    }

    public void setDay_notice(String day_notice) {
        this.day_notice = day_notice;
    }

    public String getGrxz() {
        return grxz;
    }

    public void setGrxz(String grxz) {
        this.grxz = grxz;
    }

    public String getWeek_notice() {
        return week_notice;
    }

    public void setWeek_notice(String week_notice) {
        this.week_notice = week_notice;
    }

    public String getMonth_advantage() {
        return month_advantage;
    }

    public void setMonth_advantage(String month_advantage) {
        this.month_advantage = month_advantage;
    }

    public String getMonth_weakness() {
        return month_weakness;
    }

    public void setMonth_weakness(String month_weakness) {
        this.month_weakness = month_weakness;
    }

    public int getLove_star() {
        return love_star;
    }

    public void setLove_star(int love_star) {
        this.love_star = love_star;
    }

    public int getMoney_star() {
        return money_star;
    }

    public void setMoney_star(int money_star) {
        this.money_star = money_star;
    }

    public int getWork_star() {
        return work_star;
    }

    public void setWork_star(int work_star) {
        this.work_star = work_star;
    }

    public String getLucky_color() {
        return lucky_color;
    }

    public void setLucky_color(String lucky_color) {
        this.lucky_color = lucky_color;
    }

    public String getLucky_direction() {
        return lucky_direction;
    }

    public void setLucky_direction(String lucky_direction) {
        this.lucky_direction = lucky_direction;
    }

    public String getLucky_num() {
        return lucky_num;
    }

    public void setLucky_num(String lucky_num) {
        this.lucky_num = lucky_num;
    }

    public String getLucky_time() {
        return lucky_time;
    }

    public void setLucky_time(String lucky_time) {
        this.lucky_time = lucky_time;
    }


    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; leaves
     * Strings null and ints 0.
     */
    public ConstellationLuckBean() {
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints printed bare, so a null string shows as
        // 'null'.
        return "ConstellationLuckBean{" +
                "general_index='" + general_index + '\'' +
                ", general_txt='" + general_txt + '\'' +
                ", health_txt='" + health_txt + '\'' +
                ", love_index='" + love_index + '\'' +
                ", love_txt='" + love_txt + '\'' +
                ", money_index='" + money_index + '\'' +
                ", money_txt='" + money_txt + '\'' +
                ", oneword='" + oneword + '\'' +
                ", time='" + time + '\'' +
                ", work_index='" + work_index + '\'' +
                ", work_txt='" + work_txt + '\'' +
                ", day_notice='" + day_notice + '\'' +
                ", grxz='" + grxz + '\'' +
                ", week_notice='" + week_notice + '\'' +
                ", month_advantage='" + month_advantage + '\'' +
                ", month_weakness='" + month_weakness + '\'' +
                ", love_star=" + love_star +
                ", money_star=" + money_star +
                ", work_star=" + work_star +
                ", lucky_color='" + lucky_color + '\'' +
                ", lucky_direction='" + lucky_direction + '\'' +
                ", lucky_num='" + lucky_num + '\'' +
                ", lucky_time='" + lucky_time + '\'' +
                '}';
    }

    /**
     * lucky_day and xrxz are the last two values read and written in the parcel.
     */
    public String getLucky_day() {
        return lucky_day;
    }

    public void setLucky_day(String lucky_day) {
        this.lucky_day = lucky_day;
    }

    public String getXrxz() {
        return xrxz;
    }

    public void setXrxz(String xrxz) {
        this.xrxz = xrxz;
    }
}
