/*
 * A full-width bottom sheet holding two date pickers. On confirm it turns each picker's date into
 * epoch millis at local midnight, puts the pair in order, formats both with TimeUtils and passes
 * them to an optional listener. Both buttons end by dismissing.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.utils.TimeUtils;

import java.util.Calendar;

/**
 * 选择时间段：开始、结束两个日期（yyyy-MM-dd），结束不能早于开始。确定时回调 TimeClickListener，
 * 取消则什么都不回调。
 */
public class TimeSelectDialog extends BaseDialog {

    @BindView(R.id.date_start)
    DatePicker dateStart;
    @BindView(R.id.date_end)
    DatePicker dateEnd;

    private TimeClickListener timeClickListener;

    public TimeSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_time_select;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Comparing millis orders year, month and day together, where comparing the picker
            // fields one by one would take several checks.
            long start = millis(dateStart);
            long end = millis(dateEnd);
            // e.g. if start reads the 10th and end the 3rd of the same month, the listener
            // receives the 3rd as start and the 10th as end.
            if (end < start) {
                // 结束早于开始时两者互换
                long temp = start;
                start = end;
                end = temp;
            }
            if (timeClickListener != null) {
                timeClickListener.onConFirmClick(TimeUtils.formatYYYYMMdd(start), TimeUtils.formatYYYYMMdd(end));
            }
        }
        // Both paths close the dialog; on confirm with no listener set, it just closes.
        dismiss();
    }

    private static long millis(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and milliseconds left by getInstance, so two
        // pickers on the same day give equal millis and are not swapped.
        calendar.clear();
        // DatePicker months are 0-based, the same as Calendar's, so the month passes through
        // unchanged.
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public void setTimeClickListener(TimeClickListener timeClickListener) {
        this.timeClickListener = timeClickListener;
    }

    public interface TimeClickListener {
        /**
         * The two strings arrive already ordered, with start never after end.
         */
        void onConFirmClick(String startTime, String endTime);
    }
}
