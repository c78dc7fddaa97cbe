package com.elbevex.user.module.bean;

/**
 * A constellation or 生肖 entry of the static tables in ConstellationUtil. imgWhite and imgDark
 * are drawable ids; check is the selection in the pick dialogs.
 */
public class ConstellationSelectItemBean {
    private int id;
    private String name;
    private String time;
    private int imgWhite;
    private int imgDark;
    private boolean check;

    public ConstellationSelectItemBean() {
    }

    public ConstellationSelectItemBean(int id, String name, String time, int imgWhite, int imgDark) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.imgWhite = imgWhite;
        this.imgDark = imgDark;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getImgWhite() {
        return imgWhite;
    }

    public int getImgDark() {
        return imgDark;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
