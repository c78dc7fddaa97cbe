/*
 * Holds the message until onContentViewSet writes it to the bound text view. The binding routes
 * the confirm click to onConfirmClick.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

/**
 * 单按钮提示：一段文字和"确定"。确定先关闭弹窗，再回调监听（可不设）。
 */
public class SingleBtnDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Passed to setText in onContentViewSet; null shows as empty text.
     */
    private String msg;
    private OnDialogConfirmListener onDialogConfirmListener;

    public SingleBtnDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_single_btn;
    }

    @Override
    protected void onContentViewSet() {
        tv_content.setText(msg);
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        // Runs even when no listener is set, so the button always closes the dialog.
        dismiss();
        if (onDialogConfirmListener != null) {
            onDialogConfirmListener.onConfirmClick();
        }
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    /**
     * The only callback; closing the dialog any other way notifies nothing here.
     */
    public interface OnDialogConfirmListener {
        void onConfirmClick();
    }
}
