// Stand-in for the MDatePicker library (com.manu.mdatepicker, not served by Maven Central): a
// date (and time) picker, handing on to Android's DatePickerDialog and TimePickerDialog.
package com.manu.mdatepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期选择对话框。Starts at the date written in the text it is built with (any of 2024-05-01,
 * 2024/05/01 12:30, 20240501, 2024年05月, ...; otherwise now). The date is picked in Android's
 * DatePickerDialog; with time support a TimePickerDialog follows. The answer is epoch
 * milliseconds: for year-month only, the 1st of the month at 00:00; for a date without time,
 * 00:00 of that day.
 */
public class MDatePickerDialog {
    public interface OnDateResultListener {
        void onDateResult(long millisecond);
    }

    private final Context context;
    private final Calendar start;
    private boolean canceledTouchOutside;
    private int gravity;
    private boolean supportTime;
    private boolean twelveHour;
    private boolean onlyYearMonth;
    private OnDateResultListener listener;
    private int minYear;
    private int maxYear;

    private MDatePickerDialog(Context context, String text) {
        this.context = context;
        this.start = parse(text);
    }

    public void setMinYear(int year) {
        minYear = year;
    }

    public void setMaxYear(int year) {
        maxYear = year;
    }

    public void show() {
        final Calendar picked = (Calendar) start.clone();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                picked.clear();
                picked.set(year, month, onlyYearMonth ? 1 : dayOfMonth, 0, 0, 0);
                if (supportTime && !onlyYearMonth) {
                    pickTime(picked);
                } else {
                    answer(picked);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (minYear > 0) {
            Calendar min = Calendar.getInstance();
            min.clear();
            min.set(minYear, Calendar.JANUARY, 1);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        if (maxYear > 0) {
            Calendar max = Calendar.getInstance();
            max.clear();
            max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        if (onlyYearMonth) {
            dialog.setTitle("选择年月");
        }
        show(dialog);
    }

    private void pickTime(final Calendar picked) {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                answer(picked);
            }
        }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), !twelveHour);
        show(dialog);
    }

    private void show(android.app.Dialog dialog) {
        dialog.setCanceledOnTouchOutside(canceledTouchOutside);
        Window window = dialog.getWindow();
        if (window != null && gravity != 0) {
            window.setGravity(gravity);
        }
        dialog.show();
    }

    private void answer(Calendar picked) {
        if (listener != null) {
            listener.onDateResult(picked.getTimeInMillis());
        }
    }

    /**
     * Reads year, month, day, hour, minute and second, in that order, from the digit runs of the
     * text; a leading run of 8 or more digits is read as yyyyMMdd[HHmm[ss]].
     */
    private static Calendar parse(String text) {
        Calendar now = Calendar.getInstance();
        if (text == null) {
            return now;
        }
        List<Integer> parts = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text);
        boolean first = true;
        while (m.find()) {
            String run = m.group();
            if (first && run.length() >= 8) {
                int[] widths = {4, 2, 2, 2, 2, 2};
                int at = 0;
                for (int w : widths) {
                    if (at + w > run.length()) {
                        break;
                    }
                    parts.add(Integer.parseInt(run.substring(at, at + w)));
                    at += w;
                }
            } else if (run.length() <= 4) {
                parts.add(Integer.parseInt(run));
            } else {
                return now;
            }
            first = false;
        }
        if (parts.size() < 2 || parts.get(0) < 1900 || parts.get(0) > 2999) {
            return now;
        }
        int[] max = {2999, 12, 31, 23, 59, 59};
        int[] fields = {0, 1, 1, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0};
        for (int i = 0; i < parts.size() && i < fields.length; i++) {
            int v = parts.get(i);
            if (v > max[i] || (i > 0 && i < 3 && v < 1)) {
                return now;
            }
            fields[i] = v;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(fields[0], fields[1] - 1, 1, fields[3], fields[4], fields[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(fields[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public static class Builder {
        private final MDatePickerDialog dialog;

        /**
         * @param text the date now shown by the caller, the picker's start
         */
        public Builder(Context context, String text) {
            dialog = new MDatePickerDialog(context, text);
        }

        public Builder setCanceledTouchOutside(boolean canceled) {
            dialog.canceledTouchOutside = canceled;
            return this;
        }

        /** Gravity of the dialog window, e.g. Gravity.BOTTOM. */
        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        /** Also pick hour and minute after the date. */
        public Builder setSupportTime(boolean support) {
            dialog.supportTime = support;
            return this;
        }

        /** The time picker shows 12-hour AM/PM instead of 24 hours. */
        public Builder setTwelveHour(boolean twelveHour) {
            dialog.twelveHour = twelveHour;
            return this;
        }

        /** Only year and month count; the day is ignored. */
        public Builder setOnlyYearMonth(boolean onlyYearMonth) {
            dialog.onlyYearMonth = onlyYearMonth;
            return this;
        }

        public Builder setOnDateResultListener(OnDateResultListener listener) {
            dialog.listener = listener;
            return this;
        }

        public MDatePickerDialog build() {
            return dialog;
        }
    }
}
