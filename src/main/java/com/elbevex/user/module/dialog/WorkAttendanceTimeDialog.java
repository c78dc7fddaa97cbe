/*
 * Presents a bottom sheet asking when an attendance rule takes effect. Any of its three rows
 * closes the sheet first. Only the two choice rows then pass a status code to the optional
 * OnSelectTimeListener.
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
 * 保存考勤组前选择规则的生效时间，结果作为考勤组的 status 发送：1 今日生效，2 明日生效。
 * 取消则什么都不发送。
 */
public class WorkAttendanceTimeDialog extends BaseDialog {

    private OnSelectTimeListener onSelectTimeListener;

    public WorkAttendanceTimeDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_work_attendance_time;
    }

    @Override
    protected void onContentViewSet() {
        // Full screen width, bottom gravity and the BottomDialog animation make the window a
        // bottom sheet.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.tv_today, R.id.tv_tomorrow, R.id.tv_cancel})
    void onViewClicked(View view) {
        // Dismissal comes before the listener check, so every tap closes the sheet even when no
        // listener is set.
        dismiss();
        if (onSelectTimeListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_today:
                onSelectTimeListener.onSelect(1);
                break;
            case R.id.tv_tomorrow:
                onSelectTimeListener.onSelect(2);
                break;
            default:
                break;
        }
    }

    public void setOnSelectTimeListener(OnSelectTimeListener onSelectTimeListener) {
        this.onSelectTimeListener = onSelectTimeListener;
    }

    public interface OnSelectTimeListener {
        /**
         * Receives 1 or 2 from this dialog and no other value.
         */
        void onSelect(int status);
    }
}
