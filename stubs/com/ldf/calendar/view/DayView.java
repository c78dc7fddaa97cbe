// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

/** A day cell built from the app's layout; subclasses fill it in refreshContent() and make copies. */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
        refreshContent();
    }
}
