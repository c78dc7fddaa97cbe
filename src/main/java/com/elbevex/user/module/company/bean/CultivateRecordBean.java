/*
 * Read-only training record row whose four String fields stay null when absent. Dates are kept as
 * unparsed text, so sorting or formatting them is left to callers.
 */
package com.elbevex.user.module.company.bean;

/**
 * A training record row; trainingId opens its detail.
 */
public class CultivateRecordBean {
    private String trainingId;
    private String title;
    private String trainingDate;
    private String uploadTime;

    public String getTrainingId() {
        return trainingId;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public String getUploadTime() {
        return uploadTime;
    }
}
