package com.elbevex.user.module.company.bean;

/**
 * A place type to register as (getCompanyStyle1); check is the selection on screen.
 */
public class RegisterStyleInfoBean {
    private String id;
    private String typeName;
    private String typePic;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypePic() {
        return typePic;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
