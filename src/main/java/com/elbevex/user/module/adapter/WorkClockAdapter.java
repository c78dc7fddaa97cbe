/*
 * Binds the clock-in card: the place name, a status-driven look for the punch button and range
 * text, an edit link, and a clock that updates live. Clicks go to one listener, which is kept from
 * the first setWorkClockOnClickListener call. Each time view carries its own CountDownTimer in a
 * view tag. A rebind cancels and replaces that timer. An attach-state listener, added once per
 * view, stops the timer while the view is detached and restarts it when it is attached again. The
 * countDownTimer field only refers to the timer most recently created.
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

public class WorkClockAdapter extends Strategy<ClockInfoBean.ClockInfoStatusBean> {

    private WorkClockOnClickListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Read at bind time, so set it before rows are bound; a null value concatenates into the range
     * text as the literal "null".
     */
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

        // Held final because the punch button's click listener captures it. Status 1 shows the
        // enabled punch button, 2 the already-clocked look, and 3 the out-of-range look. Any other
        // value changes no panel visibility or text here, so a recycled view keeps whatever its
        // last bind set.
        final int statusStart = clockInfoBean.getAttendStatus();
        if (statusStart == 1) {
            ll_start_1.setVisibility(View.VISIBLE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.GONE);
            tv_start_open.setSelected(true);
            tv_start_open.setText("上班打卡");
            tv_start_open_area.setSelected(false);
            tv_start_open_area.setText("已进入考勤范围，" + placeName);
        } else if (statusStart == 2) {
            ll_start_1.setVisibility(View.VISIBLE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.GONE);
            tv_start_open.setSelected(false);
            tv_start_open.setText("已打卡");
            tv_start_open_area.setText("已进入考勤范围，" + placeName);
            tv_start_open_area.setSelected(true);
        } else if (statusStart == 3) {
            ll_start_1.setVisibility(View.VISIBLE);
            ll_start_2.setVisibility(View.GONE);
            ll_start_3.setVisibility(View.GONE);
            tv_start_open.setSelected(false);
            tv_start_open.setText("无法打卡");
            tv_start_open_area.setText("未进入考勤范围");
            tv_start_open_area.setSelected(true);
        }

        // The edit link only shows when the bean allows an update; its click listener is set
        // either way.
        tv_start_update.setVisibility(clockInfoBean.isCanUpdate() ? View.VISIBLE : View.GONE);

        tv_start_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the current text of tv_start_is_open as it stands in the layout; this
                    // bind never writes that view.
                    listener.updateDataClick(tv_start_is_open.getText().toString());
                }
            }
        });

        tv_start_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click only reaches dataClick when the row was bound with status 1; for
                // example, a row bound with status 2 ignores taps.
                if (listener != null && statusStart == 1) {
                    listener.dataClick();
                }
            }
        });

        // Each row view keeps its own timer. A rebind of the same view cancels that view's
        // previous timer; the timer stops while the view is detached and restarts when attached.
        CountDownTimer previousTimer = (CountDownTimer) tv_start_time1.getTag(R.id.tv_start_time1);
        if (previousTimer != null){
            previousTimer.cancel();
        } else {
            // Runs only the first time a view is bound, while it has no timer tag yet. Later binds
            // need no new listener because it reads the current timer from the tag when each event
            // fires.
            tv_start_time1.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    CountDownTimer timer = (CountDownTimer) v.getTag(R.id.tv_start_time1);
                    if (timer != null) {
                        // Cancelling first drops any pending tick, so the restart begins one fresh
                        // countdown instead of running on top of the old one.
                        timer.cancel();
                        timer.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    CountDownTimer timer = (CountDownTimer) v.getTag(R.id.tv_start_time1);
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });
        }

        // refreshes the clock text every second for up to 12 hours
        countDownTimer = new CountDownTimer(1000 * 60 * 60 * 12, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the current system time (HH:mm:ss). The remaining-millis argument is ignored.
                tv_start_time1.setText(TimeUtils.formatYYYYMMddHHmmss(System.currentTimeMillis()).substring(11));
            }

            @Override
            public void onFinish() {

            }
        };
        // Stored under the view's own id as the tag key; the next bind and both attach callbacks
        // look it up with that key.
        tv_start_time1.setTag(R.id.tv_start_time1, countDownTimer);
        countDownTimer.start();
    }

    public void setWorkClockOnClickListener(WorkClockOnClickListener workClockOnClickListener) {
        // Only the first listener is kept; later calls, including ones passing a different
        // listener, are ignored.
        if (listener == null) {
            listener = workClockOnClickListener;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_clock;
    }

    /**
     * Implemented by the screen hosting the list. updateDataClick gets a time text, and dataClick
     * is a punch request.
     */
    public interface WorkClockOnClickListener {
        void updateDataClick(String time);

        void dataClick();
    }
}
