/*
 * Shows text given to the constructor in a single text view, and closes on the confirm button with
 * no listener to notify.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

/**
 * 举报须知：显示服务端给的说明文字，"我知道了"关闭。
 */
public class ReportTipDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Written to tv_content in onContentViewSet; null shows as empty text.
     */
    private String content;

    public ReportTipDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_report_tip;
    }

    @Override
    protected void onContentViewSet() {
        tv_content.setText(content);
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        dismiss();
    }
}
