// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

/** One month page: six week rows of seven day cells, starting on the adapter's first week day. */
public class Calendar extends LinearLayout {
    private static final int ROWS = 6, COLUMNS = 7;
    private final CalendarViewAdapter owner;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, CalendarViewAdapter owner, CalendarAttr.WeekArrayType weekArrayType,
                    IDayRenderer renderer) {
        super(context);
        this.owner = owner;
        this.weekArrayType = weekArrayType;
        setOrientation(VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                int index = row * COLUMNS + column;
                cells[index] = renderer.copy();
                View cell = (View) cells[index];
                cell.setOnClickListener(v -> owner.onDayClick(days[index]));
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The first day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate seed) {
        seedDate = new CalendarDate(seed.getYear(), seed.getMonth(), 1);
        update();
    }

    /** Redraws every cell: the days of the month, with the last days before and first days after it. */
    public void update() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int weekStart = weekArrayType == CalendarAttr.WeekArrayType.Monday
                ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        CalendarDate selected = owner.getSelectedDate();
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = new CalendarDate(first.get(java.util.Calendar.YEAR),
                    first.get(java.util.Calendar.MONTH) + 1, first.get(java.util.Calendar.DAY_OF_MONTH));
            int compare = (date.getYear() * 12 + date.getMonth()) - (seedDate.getYear() * 12 + seedDate.getMonth());
            State state = compare < 0 ? State.PAST_MONTH : compare > 0 ? State.NEXT_MONTH
                    : date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            days[i] = new Day(state, date);
            cells[i].setDay(days[i]);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
