// Stand-in for the ldf CalendarView library (com.ldf.calendar, not served by Maven Central): a month
// calendar on a ViewPager, one page per month, each day drawn by a copy of the app's day view.
package com.ldf.calendar;

import java.util.HashMap;

/** The marked days, keyed as the app writes them; day views look them up when they draw. */
public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<>() : data;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
