/*
 * Shows a confirmation before replacing an existing clock-in record. The message quotes the
 * previous time; confirm notifies the listener and then closes, while cancel only closes. The
 * listener has to be registered through the setter before the user taps.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.DialogClickListener;

public class ClockInRefreshDialog extends BaseDialog {

    public DialogClickListener clickListener;

    private String time;

    @BindView(R.id.tv_content)
    TextView content;

    public ClockInRefreshDialog(Context context, String time) {
        super(context);
        this.time = time;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_clock_in_refresh;
    }

    @Override
    protected void onContentViewSet() {
        // The stored time is quoted inside the sentence, and a null time prints as "null".
        content.setText("更新打卡后，打卡记录将由“" + time + "”更新成最新的打卡时间");
    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        dismiss();
    }

    /**
     * Keeps the first listener assigned while the field is still null; later calls leave it
     * unchanged.
     */
    public void setOnDialogClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
}
