package com.elbevex.user.module.company.bean;

import java.util.List;

/**
 * A category of place types offered at registration, with its types.
 */
public class RegisterStyleBean {
    private String category;
    private String categoryName;
    private List<RegisterStyleInfoBean> list;

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<RegisterStyleInfoBean> getList() {
        return list;
    }
}
