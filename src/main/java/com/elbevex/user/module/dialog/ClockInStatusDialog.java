/*
 * Shows the result of a clock-in attempt, with a single confirm button that only closes the
 * dialog.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.view.tui.TUITextView;

public class ClockInStatusDialog extends BaseDialog {

    private int status; // 1 表示成功 0 表示失败

    @BindView(R.id.tv_status)
    TUITextView tvStatus;

    public ClockInStatusDialog(Context context, int status) {
        super(context);
        this.status = status;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_clock_status;
    }

    @Override
    protected void onContentViewSet() {
        // Any status other than 1, not just 0, gives the failure text. It also puts the text view
        // in its selected state, which the layout can style differently.
        if (status == 1) {
            tvStatus.setText("打卡成功");
        } else {
            tvStatus.setText("打卡失败，请重新尝试");
        }
        tvStatus.setSelected(status != 1);
    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        dismiss();
    }
}
