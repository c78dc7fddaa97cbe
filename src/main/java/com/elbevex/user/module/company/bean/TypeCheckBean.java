package com.elbevex.user.module.company.bean;

/**
 * A typed choice. Dictionary entries (dataByType) use name and value, complaint types use
 * content and complaintTypeId, jurisdiction units use orgName and orgId.
 */
public class TypeCheckBean {
    private String name;
    private int value;
    private String content;
    private String complaintTypeId;
    private String orgId;
    private String orgName;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    public String getComplaintTypeId() {
        return complaintTypeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
