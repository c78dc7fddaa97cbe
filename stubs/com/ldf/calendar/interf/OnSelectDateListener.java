// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    /** A day was tapped and is now the selected day. */
    void onSelectDate(CalendarDate date);

    /** A day of the month before (-1) or after (+1) was tapped. */
    void onSelectOtherMonth(int offset);
}
