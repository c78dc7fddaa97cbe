package com.elbevex.user.module.certificate.bean;

import java.util.List;

/**
 * Answer to one question as submitted: the question id and the chosen option ids.
 */
public class SubmitQuestionBean {
    private String id;
    private List<String> as;

    public void setId(String id) {
        this.id = id;
    }

    public void setAs(List<String> as) {
        this.as = as;
    }
}
