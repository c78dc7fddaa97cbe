package com.elbevex.user.module.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogClickListener;

/**
 * 提示求职者先完善简历。"去完善"只回调、不关闭（调用方跳转后自行关闭）；"取消"回调后关闭。
 * Back and outside touches do not close it, so the caller's own open/closed bookkeeping, which is
 * updated in both callbacks, stays right.
 */
public class NeedCVDialog extends BaseDialog {

    private DialogClickListener clickListener;

    public NeedCVDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_need_cv;
    }

    @Override
    protected void onContentViewSet() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        if (clickListener != null) {
            clickListener.onCancelClick();
        }
        dismiss();
    }

    public void setOnClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
