// Stand-in for a bean of the zhujubase module (not in this repository): one report reason.
package com.yzt.zhujubase.network.entity.sysConfig;

/**
 * 举报原因条目：文字与是否选中。
 */
public class ReportItemBean {
    private String content;
    private boolean select;

    public ReportItemBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
