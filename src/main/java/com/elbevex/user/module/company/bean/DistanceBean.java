package com.elbevex.user.module.company.bean;

/**
 * A clock-in range choice in metres; check is the selection on screen.
 */
public class DistanceBean {
    private int distance;
    private boolean check;

    public DistanceBean() {
    }

    public DistanceBean(int distance, boolean check) {
        this.distance = distance;
        this.check = check;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
