/*
 * A fixed-text leave confirmation: confirm notifies the listener and closes, while cancel only
 * closes. The listener is kept only if none was set before.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogClickListener;

public class LeaveDialog extends BaseDialog {
    /**
     * 选择事件监听
     */
    public DialogClickListener clickListener;

    public LeaveDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_leave;
    }

    /**
     * Sets nothing, so all visible text comes from dialog_leave.
     */
    @Override
    protected void onContentViewSet() {
    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        // A tap with no listener still closes the dialog.
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        dismiss();
    }

    public void setOnDialogClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
}
