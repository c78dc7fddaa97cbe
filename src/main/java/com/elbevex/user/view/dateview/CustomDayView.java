/*
 * Renders one calendar cell from the library's `day` model. refreshContent sets the number, shows
 * the selected background, picks one text color and decides from the mark-data map whether the dot
 * below appears. Colors follow a fixed priority: selected first, then days of another month, then
 * a match with the `today` field (set once when the view is built), then the default dark gray.
 */
package com.elbevex.user.view.dateview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.elbevex.user.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * 日历的一格：日期数字，今天用主题色，选中日加底色，其它月份的日期变灰；有打卡记录的日子
 * （Utils.setMarkData 里的 "年-月-日"，日补零）下方显示小圆点。
 */
public class CustomDayView extends DayView {
    private final TextView dateTv;
    private final View marker;
    private final View selectedBackground;
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        dateTv.setText(String.valueOf(date.getDay()));
        boolean selected = state == State.SELECT;
        selectedBackground.setVisibility(selected ? VISIBLE : GONE);
        if (selected) {
            dateTv.setTextColor(Color.WHITE);
        } else if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
            dateTv.setTextColor(0xFFCCCCCC);
        } else if (date.equals(today)) {
            dateTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            dateTv.setTextColor(0xFF303030);
        }
        // From here on `day` is this local string, which shadows the field read above. The day is
        // zero-padded to two digits but the month is used as returned, so day 5 of month 3 gives a
        // key ending in "-3-05".
        String day = date.getDay() < 10 ? "0" + date.getDay() : "" + date.getDay();
        boolean marked = Utils.loadMarkData().containsKey(date.getYear() + "-" + date.getMonth() + "-" + day);
        // The dot is never shown on cells of the previous or next month, even when their key is in
        // the map.
        marker.setVisibility(marked && state != State.PAST_MONTH && state != State.NEXT_MONTH ? VISIBLE : GONE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
