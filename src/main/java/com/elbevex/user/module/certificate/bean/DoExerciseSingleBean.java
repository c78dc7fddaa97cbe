package com.elbevex.user.module.certificate.bean;

import java.util.List;

/**
 * One question: c is its text, t its kind (1 single choice, 2 multiple choice), as its options
 * and o the ids of the options the user chose (set locally, sent back on submit).
 */
public class DoExerciseSingleBean {
    private String id;
    private int t;
    private String c;
    private List<DoExerciseBean> as;
    private List<String> o;

    public String getId() {
        return id;
    }

    public int getT() {
        return t;
    }

    public String getC() {
        return c;
    }

    public List<DoExerciseBean> getAs() {
        return as;
    }

    public List<String> getO() {
        return o;
    }

    public void setO(List<String> o) {
        this.o = o;
    }
}
