package com.elbevex.user.module.bean;

/**
 * The user's saved 生肖 or constellation (getMineShengxiao / getMineConstellation): value is the
 * id in ConstellationUtil, gender 0 for male.
 */
public class MineShengxiaoInfo {
    private int value;
    private int gender;

    public int getValue() {
        return value;
    }

    public int getGender() {
        return gender;
    }
}
