/*
 * Holds one record of a remark, a date kept as text and a list of image strings; the getter
 * returns the stored list itself, so changes made through it reach the bean.
 */
package com.elbevex.user.module.bean;

import java.util.List;

public class CultivateDetailBean {

    private String remark;
    /**
     * The date stays as text; nothing here parses or validates it.
     */
    private String trainingDate;
    private List<String> trainingImages;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public List<String> getTrainingImages() {
        return trainingImages;
    }

    public void setTrainingImages(List<String> trainingImages) {
        this.trainingImages = trainingImages;
    }
}
