package com.elbevex.user.module.certificate.bean;

/**
 * One option of a question: c is its text, r marks the right answer (shown in practice mode),
 * check the user's choice in exam mode.
 */
public class DoExerciseBean {
    private String id;
    private String c;
    private boolean r;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getC() {
        return c;
    }

    public boolean isR() {
        return r;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
