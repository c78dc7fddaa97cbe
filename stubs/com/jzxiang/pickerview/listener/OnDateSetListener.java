// Stand-in for the jzxiang TimePickerDialog library (not served by Maven Central): the pick
// listener.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    /**
     * @param millseconds the picked moment, in epoch milliseconds
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
