/*
 * Supplies fixed option lists for pickers and converts between those labels and integer codes. In
 * the attendance lists the list order matches the codes, so index 0 is code 0 and index 1 is code
 * 1.
 */
package com.elbevex.user.utils;

import java.util.ArrayList;

public class TypeCheckUtil {
    /**
     * 是否在校生
     */
    public static ArrayList<String> getStatusDie() {
        ArrayList<String> mArrayList = new ArrayList<>();
        mArrayList.add("是");
        mArrayList.add("否");
        return mArrayList;
    }

    /**
     * 工作班制
     */
    public static ArrayList<String> getAttendType() {
        ArrayList<String> mArrayList = new ArrayList<>();
        mArrayList.add("其他班制");
        mArrayList.add("自由班制");
        return mArrayList;
    }

    /**
     * 工作考勤方式 0=其他打卡 1=GPS打卡
     */
    public static ArrayList<String> getAttendMethod() {
        ArrayList<String> mArrayList = new ArrayList<>();
        mArrayList.add("其他打卡");
        mArrayList.add("GPS打卡");
        return mArrayList;
    }


    public static int attendType(String attendType) {
        // Any unknown label falls back to 0. A null argument throws NullPointerException because
        // equals is called on it.
        if (attendType.equals("其他班制")) {
            return 0;
        } else if (attendType.equals("自由班制")) {
            return 1;
        }
        return 0;
    }

    public static int attendMethod(String attendType) {
        if (attendType.equals("其他打卡")) {
            return 0;
        } else if (attendType.equals("GPS打卡")) {
            return 1;
        }
        return 0;
    }

    public static String attendType(int attendType) {
        // Reverse of attendType(String), except that unknown codes such as 2 map to 自由班制, while an
        // unknown label maps to 0.
        if (attendType == 1) {
            return "自由班制";
        } else if (attendType == 0) {
            return "其他班制";
        }
        return "自由班制";
    }


    public static String msgType(int msgType) {
        // 0 and 1 have their own labels; every other value, negatives included, becomes 系统通知.
        if (msgType == 0) {
            return "企业邀请";
        } else if (msgType == 1) {
            return "通知通报";
        }
        return "系统通知";
    }


}
