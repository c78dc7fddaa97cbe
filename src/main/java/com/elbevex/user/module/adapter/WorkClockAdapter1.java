/*
 * Binds the clock-in card for a five-state status. Statuses 1 and 3 show the not-clocked panel, 2
 * shows the clocked panel with its time, 4 shows the out-of-range button, and any other value
 * shows the punch button labelled by workStatus. Only statuses 4 and 5 start a live clock. The
 * adapter keeps just one timer and one attached time view in fields, so each such bind cancels the
 * previous timer and unhooks the previous view's listener. As a result only the row bound last
 * keeps ticking. Punch clicks reach the listener only for status 5.
 */
package com.elbevex.user.module.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.ClockInfoBean;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 描述 : 打卡adapter
 */

public class WorkClockAdapter1 extends Strategy<ClockInfoBean.ClockInfoStatusBean> {

    private WorkClockOnClickListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Remembers the view that timeAttachListener was added to, so the next timer bind can remove
     * it from that same view.
     */
    private View timeView;
    private View.OnAttachStateChangeListener timeAttachListener;
    private String placeName;

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, ClockInfoBean.ClockInfoStatusBean clockInfoBean) {
        LinearLayout ll_start_1 = holder.findViewById(R.id.ll_start_1);
        LinearLayout ll_start_2 = holder.findViewById(R.id.ll_start_2);
        LinearLayout ll_start_3 = holder.findViewById(R.id.ll_start_3);
        TextView tv_start_2 = holder.findViewById(R.id.tv_start_2);
        TextView tv_start_is_open = holder.findViewById(R.id.tv_start_is_open);
        TUITextView tv_start_open = holder.findViewById(R.id.tv_start_open);
        TUITextView tv_start_open_area = holder.findViewById(R.id.tv_start_open_area);
        TextView tv_start_update = holder.findViewById(R.id.tv_start_update);
        TextView tv_start_time1 = holder.findViewById(R.id.tv_start_time1);

        TextView tv_start_place = holder.findViewById(R.id.tv_start_place);
        tv_start_place.setText(placeName);

        // Held final because the punch click listener captures it and compares it at click time.
        final int statusStart = clockInfoBean.getAttendStatus();

        if (statusStart == 1){
            ll_start_1.setVisibility(View.GONE);
            ll_start_2.setVisibility(View.VISIBLE);
            tv_start_2.setText("未打卡");
            ll_start_3.setVisibility(View.GONE);
        }else if (statusStart == 2){
            ll_start_1.setVisibility(View.GONE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.VISIBLE);
            // Appends the bean's time to the clocked label; a null time concatenates as "null".
            tv_start_is_open.setText("已打卡 " + clockInfoBean.getTime());
        }else if (statusStart == 3){
            ll_start_1.setVisibility(View.GONE);
            ll_start_2.setVisibility(View.VISIBLE);
            tv_start_2.setText("未打卡");
            ll_start_3.setVisibility(View.GONE);
        }else if (statusStart == 4) {
            ll_start_1.setVisibility(View.VISIBLE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.GONE);
            tv_start_open.setSelected(false);
            tv_start_open.setText("无法打卡");
            tv_start_open_area.setText("未进入考勤范围");
            tv_start_open_area.setSelected(true);
        }else {
            ll_start_1.setVisibility(View.VISIBLE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.GONE);
            tv_start_open.setSelected(true);
            tv_start_open_area.setSelected(false);
            tv_start_open_area.setText("已进入考勤范围，" + placeName);

            // workStatus 0 labels the button for starting work; any other value labels it for
            // finishing work.
            if (clockInfoBean.getWorkStatus() == 0){
                tv_start_open.setText("上班打卡");
            }else {
                tv_start_open.setText("下班打卡");
            }
        }

        tv_start_update.setVisibility(clockInfoBean.isCanUpdate() ? View.VISIBLE : View.GONE);

        tv_start_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Forwards the current text of tv_start_is_open. For a status-2 row that is
                    // the clocked label plus its time; for other statuses it is whatever the view
                    // last held.
                    listener.updateDataClick(tv_start_is_open.getText().toString());
                }
            }
        });

        tv_start_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a row bound with status 0 looks punchable through the else branch
                // above, but taps are ignored because only 5 passes this check.
                if (listener != null && statusStart == 5){
                    listener.dataClick();
                }
            }
        });

        // Rows with other statuses leave the current timer running on whatever view it last
        // updated.
        if (statusStart == 4 || statusStart == 5) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            if (timeView != null) {
                // Skipped on the first timer bind, while timeView is still null; after that it
                // detaches the listener from the previously bound view.
                timeView.removeOnAttachStateChangeListener(timeAttachListener);
            }

            // refreshes the clock text every second for up to 12 hours
            countDownTimer = new CountDownTimer(1000 * 60 * 60 * 12, 1000) {
                @Override
                public void onTick(long l) {
                    tv_start_time1.setText(TimeUtils.getFormatToH_M_S(System.currentTimeMillis()));
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
            // A final local copy, so this listener keeps controlling the timer it was built with
            // even after the field points to a newer one.
            final CountDownTimer timer = countDownTimer;
            timeAttachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Cancel before start drops pending ticks, so the reattached view restarts one
                    // countdown rather than adding a second.
                    timer.cancel();
                    timer.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    timer.cancel();
                }
            };
            timeView = tv_start_time1;
            // Added on every timer bind, which is why the previous registration must be removed
            // above.
            timeView.addOnAttachStateChangeListener(timeAttachListener);
        }
    }

    public void setWorkClockOnClickListener(WorkClockOnClickListener workClockOnClickListener) {
        // Only the first listener is kept; later calls are ignored.
        if (listener == null){
            listener = workClockOnClickListener;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_clock;
    }

    public interface WorkClockOnClickListener{
        void updateDataClick(String time);

        void dataClick();
    }
}
