/*
 * Shows a centered dialog with two buttons. show() runs a centered animation after the dialog is
 * displayed. Each button dismisses the dialog and then notifies an optional
 * OnDialogConfirmListener through onCancelClick or onConfirmClick.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogUtils;

public class AccountRemoveDialog extends BaseDialog {

    private OnDialogConfirmListener onDialogConfirmListener;

    public AccountRemoveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_account_remove;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the animation is applied once the dialog is on screen.
        DialogUtils.animByCenter(getWindow());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismissing first means the listener runs with the dialog already closed. When no
                // listener is set, either button just closes the dialog.
                dismiss();
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onCancelClick();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                if (onDialogConfirmListener != null) {
                    onDialogConfirmListener.onConfirmClick();
                }
                break;
        }
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public interface OnDialogConfirmListener {

        void onCancelClick();

        void onConfirmClick();
    }
}
