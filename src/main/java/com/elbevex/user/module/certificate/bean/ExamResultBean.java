/*
 * Carries an exam outcome as two flags and a count; both flags read false and wrongCount reads 0
 * until their setters run.
 */
package com.elbevex.user.module.certificate.bean;

public class ExamResultBean {
    private boolean photoUploaded;
    private boolean passed;
    /**
     * No lower bound is enforced, so a negative count is stored as given.
     */
    private int wrongCount;

    public boolean isPhotoUploaded() {
        return photoUploaded;
    }

    public void setPhotoUploaded(boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
