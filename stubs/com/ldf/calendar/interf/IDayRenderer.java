// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

/** Draws one day cell. The calendar asks for a copy per cell; copies are views (see view.DayView). */
public interface IDayRenderer {

    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
