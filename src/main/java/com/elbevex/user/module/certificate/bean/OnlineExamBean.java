/*
 * Holds one exam entry: an id, a display name, an icon string and a during flag, each stored
 * unchanged by its setter.
 */
package com.elbevex.user.module.certificate.bean;

public class OnlineExamBean {
    private String certJobId;
    private String certJobName;
    /**
     * Exposed through isDuring; it reads false unless setDuring(true) has been called.
     */
    private boolean during;
    private String icon;

    public String getCertJobId() {
        return certJobId;
    }

    public void setCertJobId(String certJobId) {
        this.certJobId = certJobId;
    }

    public String getCertJobName() {
        return certJobName;
    }

    public void setCertJobName(String certJobName) {
        this.certJobName = certJobName;
    }

    public boolean isDuring() {
        return during;
    }

    public void setDuring(boolean during) {
        this.during = during;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
