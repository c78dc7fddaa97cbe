/*
 * A three-choice dialog with its own nested listener interface. Confirm calls onCheck1 and stays
 * open; cancel calls onCheck2 and closes; tapping the content view calls onCancelClick and closes.
 * The dialog shows only the layout's static content.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

public class CompanyRegisterCheckDialog extends BaseDialog {

    /**
     * This field is typed as the nested DialogClickListener below, not the shared utils interface
     * the other dialogs import.
     */
    public DialogClickListener clickListener;

    public CompanyRegisterCheckDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_company_register_check;
    }

    @Override
    protected void onContentViewSet() {

    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        if (clickListener != null) {
            clickListener.onCheck1();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel1() {
        if (clickListener != null) {
            clickListener.onCheck2();
        }
        dismiss();
    }
    @OnClick(R.id.tv_content)
    void onClickCancel() {
        if (clickListener != null) {
            clickListener.onCancelClick();
        }
        dismiss();
    }

    /**
     * Keeps the first listener assigned; later calls are ignored.
     */
    public void setOnClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }

    public interface DialogClickListener {
        void onCheck1();

        void onCheck2();

        void onCancelClick();

    }

}
