// Stand-in for the jzxiang TimePickerDialog library (not served by Maven Central): which wheels
// the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** 时、分 */
    HOURS_MINS
}
