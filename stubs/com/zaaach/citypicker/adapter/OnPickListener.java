// Stand-in for the CityPicker library (com.zaaach.citypicker, not served by Maven Central): what
// the picker reports.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /**
     * @param position the row picked
     */
    void onPick(int position, City data);

    /** The picker needs the device's city: answer with CityPicker.locateComplete. */
    void onLocate();

    void onCancel();
}
