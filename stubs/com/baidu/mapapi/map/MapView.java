// Stand-in for the Baidu map SDK (not served by Maven Central): the map view, a plain FrameLayout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 地图控件。Draws no tiles: it shows the centre of its {@link BaiduMap} as text.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView centre;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EEF3);
        centre = new TextView(context);
        centre.setTextColor(Color.DKGRAY);
        centre.setGravity(Gravity.CENTER);
        addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public BaiduMap getMap() {
        return map;
    }

    void showStatus(MapStatus status) {
        if (status.target != null) {
            centre.setText(String.format(Locale.US, "%.6f, %.6f", status.target.latitude, status.target.longitude));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.checkLoaded();
    }

    /**
     * No drawing thread to resume or pause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnMapLoadedCallback(null);
        map.setOnMapStatusChangeListener(null);
    }
}
