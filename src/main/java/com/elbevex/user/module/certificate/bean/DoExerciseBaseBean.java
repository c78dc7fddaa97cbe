package com.elbevex.user.module.certificate.bean;

import java.util.List;

/**
 * An exam or practice paper (startExam): its questions in order.
 */
public class DoExerciseBaseBean {
    private List<DoExerciseSingleBean> questions;

    public List<DoExerciseSingleBean> getQuestions() {
        return questions;
    }
}
