// Stand-in for the CityPicker library (com.zaaach.citypicker, not served by Maven Central): a
// full-screen city list that reports the pick through OnPickListener.
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 城市选择器。One list: the located city first, then the hot cities, then every city of the
 * app's assets file city.json (the second level of its "Data" tree: Id, Name, Q pinyin,
 * ParentId; none when the file is absent). Tapping a row picks the city; its "选择区县" button
 * picks it with checkZone set. With no located city given, the picker asks the listener to locate
 * (onLocate) and shows the answer passed to {@link #locateComplete}.
 */
public class CityPicker {
    private static final int LOCATE_SUCCESS = 132;
    private static final Map<Activity, Picker> SHOWN = new WeakHashMap<>();

    private final Activity activity;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Picker old = SHOWN.get(activity);
        if (old != null) {
            old.dialog.dismiss();
        }
        Picker picker = new Picker();
        SHOWN.put(activity, picker);
        picker.dialog.show();
        if (locatedCity == null && listener != null) {
            listener.onLocate();
        }
    }

    /**
     * Gives the picker shown over this activity the result of a location request.
     *
     * @param state 132 when located, anything else for a failure
     */
    public void locateComplete(LocatedCity city, int state) {
        Picker picker = SHOWN.get(activity);
        if (picker == null || picker.closed) {
            return;
        }
        if (state == LOCATE_SUCCESS && city != null) {
            picker.located = city;
            picker.locateFailed = false;
        } else {
            picker.located = null;
            picker.locateFailed = true;
        }
        picker.adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }

    /** One shown picker; keeps what the list needs. */
    private class Picker {
        final Dialog dialog;
        final CityAdapter adapter = new CityAdapter();
        final List<City> cities = new ArrayList<>();
        final OnPickListener pickListener = listener;
        LocatedCity located = locatedCity;
        boolean locateFailed;
        boolean closed;

        Picker() {
            if (hotCities != null) {
                cities.addAll(hotCities);
            }
            // In this stub, the city list is read from the app's assets/city.json and sorted by
            // pinyin initial; the CityPicker library instead reads its cities from the city
            // database it ships with.
            cities.addAll(loadCities(activity));

            dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
            dialog.setContentView(buildContent());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (animation && animationStyle != 0) {
                    window.setWindowAnimations(animationStyle);
                }
            }
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (pickListener != null) {
                        pickListener.onCancel();
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    closed = true;
                    if (SHOWN.get(activity) == Picker.this) {
                        SHOWN.remove(activity);
                    }
                }
            });
        }

        private View buildContent() {
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(dp(16), 0, dp(16), 0);
            TextView title = text("选择城市", 17, Color.BLACK);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView cancel = text("取消", 15, 0xFF666666);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            bar.addView(cancel);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

            // In this stub, everything sits in one plain ListView with one row per city. The
            // CityPicker library also has a search box and a letter index bar beside its list.
            ListView list = new ListView(activity);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    rowTapped(position, false);
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return root;
        }

        void rowTapped(int position, boolean zone) {
            City city = adapter.getItem(position);
            if (city == null) {
                // the located row before a fix: ask again
                if (position == 0 && locateFailed && pickListener != null) {
                    locateFailed = false;
                    adapter.notifyDataSetChanged();
                    pickListener.onLocate();
                }
                return;
            }
            city.setCheckZone(zone);
            dialog.dismiss();
            if (pickListener != null) {
                pickListener.onPick(position, city);
            }
        }

        TextView text(String s, int sp, int color) {
            TextView tv = new TextView(activity);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            return tv;
        }

        /** Row 0 is the located city (null before a fix), then the cities. */
        private class CityAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return 1 + cities.size();
            }

            @Override
            public City getItem(int position) {
                return position == 0 ? located : cities.get(position - 1);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(activity);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(12), dp(16), dp(12));
                City city = getItem(position);
                String label;
                if (position == 0) {
                    label = "定位城市：" + (city != null ? city.getName() : locateFailed ? "定位失败，点击重试" : "定位中…");
                } else {
                    label = city.getName();
                }
                row.addView(text(label, 15, 0xFF333333),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (city != null) {
                    TextView zone = text("选择区县", 13, 0xFF3D54FF);
                    zone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rowTapped(position, true);
                        }
                    });
                    row.addView(zone);
                }
                return row;
            }
        }
    }

    /**
     * The second-level areas of assets/city.json, sorted by the first letter of their pinyin.
     */
    private static List<City> loadCities(Context context) {
        List<City> list = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            JsonElement data = JsonParser.parseReader(reader).getAsJsonObject().get("Data");
            if (data == null || !data.isJsonArray()) {
                return list;
            }
            for (JsonElement province : data.getAsJsonArray()) {
                JsonElement subs = province.getAsJsonObject().get("SubItem");
                if (subs == null || !subs.isJsonArray()) {
                    continue;
                }
                for (JsonElement item : (JsonArray) subs) {
                    JsonObject area = item.getAsJsonObject();
                    list.add(new City(string(area, "Name"), string(area, "ParentId"),
                            string(area, "Q"), string(area, "Id")));
                }
            }
        } catch (IOException | RuntimeException e) {
            // no city file, or not in the expected form: only the located and hot cities remain
            return list;
        }
        Collections.sort(list, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                return initial(a).compareTo(initial(b));
            }
        });
        return list;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String initial(City city) {
        String pinyin = city.getPinyin();
        return pinyin == null || pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
    }
}
