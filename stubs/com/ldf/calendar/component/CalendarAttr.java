// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar.component;

public final class CalendarAttr {

    private CalendarAttr() {
    }

    /** The first day of each week row. */
    public enum WeekArrayType {
        Sunday, Monday
    }
}
