/*
 * Holds one reading of star ratings and text fields and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor visit the same seventeen fields, three ints
 * and fourteen strings, in the same order. CREATOR hands the platform that constructor. Within
 * this code the only constructor takes a Parcel, so instances here come from createFromParcel.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShengxiaoLuckBean implements Parcelable {

    /**
     * career_star, love_star and money_star are plain ints; nothing here bounds their values.
     */
    private int career_star;
    private String career_txt;
    private int love_star;
    private String love_txt;
    private String lucky_color;
    private String lucky_direction;
    private String lucky_jewelry;
    private String lucky_noble;
    /**
     * Held as text rather than a number, so it passes through without parsing.
     */
    private String lucky_num;
    private int money_star;
    private String money_txt;
    /**
     * Held as text and never parsed here.
     */
    private String time;
    private String health_txt;
    private String other_txt;
    private String review_txt;

    /**
     * advice_txt and summary_txt follow review_txt in both parcel methods. A new field must be
     * added at the same position on both sides, or every later string shifts.
     */
    private String advice_txt;
    private String summary_txt;

    /**
     * Reachable only through getTotal_txt and setTotal_txt. A bean rebuilt from a parcel holds
     * null here until it is set again.
     */
    private String total_txt;

    // total_txt is not part of the parcel
    protected ShengxiaoLuckBean(Parcel in) {
        // Reads mirror writeToParcel with readInt for ints and readString for strings at the same
        // positions. A mismatch in type or order misreads everything after it, for example reading
        // love_star with readString would consume the int as a string.
        career_star = in.readInt();
        career_txt = in.readString();
        love_star = in.readInt();
        love_txt = in.readString();
        lucky_color = in.readString();
        lucky_direction = in.readString();
        lucky_jewelry = in.readString();
        lucky_noble = in.readString();
        lucky_num = in.readString();
        money_star = in.readInt();
        money_txt = in.readString();
        time = in.readString();
        health_txt = in.readString();
        other_txt = in.readString();
        review_txt = in.readString();
        advice_txt = in.readString();
        summary_txt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence here is the format: int, string, int, six strings, int, then seven strings.
        // This totals three ints and fourteen strings, matching the reads in the constructor one
        // for one.
        dest.writeInt(career_star);
        dest.writeString(career_txt);
        dest.writeInt(love_star);
        dest.writeString(love_txt);
        dest.writeString(lucky_color);
        dest.writeString(lucky_direction);
        dest.writeString(lucky_jewelry);
        dest.writeString(lucky_noble);
        dest.writeString(lucky_num);
        dest.writeInt(money_star);
        dest.writeString(money_txt);
        dest.writeString(time);
        dest.writeString(health_txt);
        dest.writeString(other_txt);
        dest.writeString(review_txt);
        dest.writeString(advice_txt);
        dest.writeString(summary_txt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name. createFromParcel goes to the protected constructor,
     * and newArray builds typed arrays of the given size.
     */
    public static final Creator<ShengxiaoLuckBean> CREATOR = new Creator<ShengxiaoLuckBean>() {
        @Override
        public ShengxiaoLuckBean createFromParcel(Parcel in) {
            return new ShengxiaoLuckBean(in);
        }

        @Override
        public ShengxiaoLuckBean[] newArray(int size) {
            return new ShengxiaoLuckBean[size];
        }
    };

    /**
     * Accessors get and set their field with no checks. A null string set here is written with
     * writeString and comes back as null from readString.
     */
    public String getHealth_txt() {
        return health_txt;
    }

    public void setHealth_txt(String health_txt) {
        this.health_txt = health_txt;
    }

    public String getOther_txt() {
        return other_txt;
    }

    public void setOther_txt(String other_txt) {
        this.other_txt = other_txt;
    }

    public String getReview_txt() {
        return review_txt;
    }

    public void setReview_txt(String review_txt) {
        this.review_txt = review_txt;
    }

    /**
     * Star getters return whatever int was set or parceled, with no scaling.
     */
    public int getCareer_star() {
        return career_star;
    }

    public void setCareer_star(int career_star) {
        this.career_star = career_star;
    }

    public String getCareer_txt() {
        return career_txt;
    }

    public void setCareer_txt(String career_txt) {
        this.career_txt = career_txt;
    }

    public int getLove_star() {
        return love_star;
    }

    public void setLove_star(int love_star) {
        this.love_star = love_star;
    }

    public String getLove_txt() {
        return love_txt;
    }

    public void setLove_txt(String love_txt) {
        this.love_txt = love_txt;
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

    public String getLucky_jewelry() {
        return lucky_jewelry;
    }

    public void setLucky_jewelry(String lucky_jewelry) {
        this.lucky_jewelry = lucky_jewelry;
    }

    public String getLucky_noble() {
        return lucky_noble;
    }

    public void setLucky_noble(String lucky_noble) {
        this.lucky_noble = lucky_noble;
    }

    public String getLucky_num() {
        return lucky_num;
    }

    public void setLucky_num(String lucky_num) {
        this.lucky_num = lucky_num;
    }

    public int getMoney_star() {
        return money_star;
    }

    public void setMoney_star(int money_star) {
        this.money_star = money_star;
    }

    public String getMoney_txt() {
        return money_txt;
    }

    public void setMoney_txt(String money_txt) {
        this.money_txt = money_txt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAdvice_txt() {
        return advice_txt;
    }

    public void setAdvice_txt(String advice_txt) {
        this.advice_txt = advice_txt;
    }

    public String getSummary_txt() {
        return summary_txt;
    }

    public void setSummary_txt(String summary_txt) {
        this.summary_txt = summary_txt;
    }

    /**
     * Unlike the other text fields, this value survives only on the live object and not through
     * writeToParcel.
     */
    public String getTotal_txt() {
        return total_txt;
    }

    public void setTotal_txt(String total_txt) {
        this.total_txt = total_txt;
    }
}
