/*
 * Holds one invoicing category item with a long itemId, its display text and a checked flag for
 * multi-select, all plain fields with getters and setters and no Parcelable support.
 */
package com.elbevex.user.module.income.bean;

/**
 * info: 开票类目--二级菜单bean
 */
public class InvoicingCategoryBean {
    private long itemId;
    private String itemContent;
    private boolean checked;//多选UI

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
