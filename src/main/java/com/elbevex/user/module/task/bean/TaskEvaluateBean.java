/*
 * Holds two sets of evaluation fields, evalWorker* and evalPublisher*, each with a description,
 * time and float star score, plus publisherName, workerName, an evaluation id and a worker user
 * id. Its accessors only store and return values. TaskEvaluateStrategy reads one set per row,
 * chosen by whether evaluationId is null.
 */
package com.elbevex.user.module.task.bean;

public class TaskEvaluateBean {
    private String evalPublisherDsc;
    private String evalWorkerTime;
    private String publisherName;
    /**
     * A null value makes TaskEvaluateStrategy show workerName with the evalPublisher* fields. Any
     * non-null value, even an empty string, shows publisherName with the evalWorker* fields.
     */
    private String evaluationId;
    /**
     * Both star scores are floats handed unchanged to TRatingbar.setRating by the evaluation row,
     * and they default to 0 when unset.
     */
    private float evalWorkerStar;
    private float evalPublisherStar;
    private String evalWorkerDsc;
    private String evalPublisherTime;
    private String workerName;
    private String workerUserId;

    public String getEvalWorkerDsc() {
        return evalWorkerDsc;
    }

    public void setEvalWorkerDsc(String evalWorkerDsc) {
        this.evalWorkerDsc = evalWorkerDsc;
    }

    public String getEvalWorkerTime() {
        return evalWorkerTime;
    }

    public void setEvalWorkerTime(String evalWorkerTime) {
        this.evalWorkerTime = evalWorkerTime;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public float getEvalWorkerStar() {
        return evalWorkerStar;
    }

    public void setEvalWorkerStar(float evalWorkerStar) {
        this.evalWorkerStar = evalWorkerStar;
    }

    public String getEvalPublisherDsc() {
        return evalPublisherDsc;
    }

    public void setEvalPublisherDsc(String evalPublisherDsc) {
        this.evalPublisherDsc = evalPublisherDsc;
    }

    public String getEvalPublisherTime() {
        return evalPublisherTime;
    }

    public void setEvalPublisherTime(String evalPublisherTime) {
        this.evalPublisherTime = evalPublisherTime;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerUserId() {
        return workerUserId;
    }

    public void setWorkerUserId(String workerUserId) {
        this.workerUserId = workerUserId;
    }

    public float getEvalPublisherStar() {
        return evalPublisherStar;
    }

    public void setEvalPublisherStar(float evalPublisherStar) {
        this.evalPublisherStar = evalPublisherStar;
    }
}
