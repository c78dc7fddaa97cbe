/*
 * Presents a full-width bottom sheet with three action rows and a cancel row. A tap on an action
 * row closes the sheet and then passes a single int code to the registered OnTransferListener.
 * Cancel only closes the sheet. The listener is optional and can be set at any time before a tap.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;

/**
 * 部门与人员的"更多"操作底部弹窗。onSelect 的值：1 人员转移，0 人员离职，2 删除部门。
 */
public class TransferDialog extends BaseDialog {

    private OnTransferListener onTransferListener;

    public TransferDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_transfer;
    }

    @Override
    protected void onContentViewSet() {
        // Stretches the window to the full screen width, pins it to the bottom and applies the
        // BottomDialog animation, so the dialog behaves as a bottom sheet.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.tv_transfer, R.id.tv_leave, R.id.tv_del_part, R.id.tv_cancel})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer:
                select(1);
                break;
            case R.id.tv_leave:
                select(0);
                break;
            case R.id.tv_del_part:
                select(2);
                break;
            // tv_cancel lands here: it closes the sheet without calling the listener.
            default:
                dismiss();
                break;
        }
    }

    /**
     * Dismisses before notifying, so the listener runs with the sheet already closed; with no
     * listener set, the tap just closes it.
     */
    private void select(int delete) {
        dismiss();
        if (onTransferListener != null) {
            onTransferListener.onSelect(delete);
        }
    }

    public void setOnTransferListener(OnTransferListener onTransferListener) {
        this.onTransferListener = onTransferListener;
    }

    public interface OnTransferListener {
        void onSelect(int delete);
    }
}
