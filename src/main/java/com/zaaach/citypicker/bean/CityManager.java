/*
 * Singleton that loads the city.json asset and answers city queries from it. initData parses the
 * file with Gson into the hot list and the static region list. getAllCities, searchCity and
 * getLocalCity walk each region's second-level areas and turn matches into City objects, while
 * getZone goes one level deeper for a chosen city. Call getInstance before the static getters, and
 * initData before any query, or the lists are null or empty.
 */
package com.zaaach.citypicker.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CityManager {
    private List<HotCityBean> hotCityList;
    /**
     * Static though assigned by the instance, so the static getLocalCity can read it; it stays
     * null until getInstance first runs.
     */
    private static List<LocatedCityBean> localCityList;
    private static CityManager sInstance;

    private CityManager() {
        hotCityList = new ArrayList<>();
        localCityList = new ArrayList<>();
    }

    public static CityManager getInstance() {
        if (sInstance == null) {
            synchronized (CityManager.class) {
                if (sInstance == null) {
                    sInstance = new CityManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * On IOException only the stack trace is printed, and both lists keep their previous contents,
     * which are empty on first load.
     */
    public void initData(Context context) {
        try (JsonReader jr = new JsonReader(new InputStreamReader(context.getAssets().open("city.json")))) {
            Gson gson = new Gson();
            AddressJson address = gson.fromJson(jr, AddressJson.class);

            hotCityList = address.getHot();
            localCityList = address.getData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public List<HotCityBean> getHotCityList() {
        return hotCityList;
    }

    public static List<LocatedCityBean> getLocalCityList() {
        return localCityList;
    }

    /**
     * Names are compared exactly. The break leaves only the inner loop, so a match in a later
     * region replaces an earlier one, and null is returned when nothing matches.
     */
    public static City getLocalCity(String name) {
        City city = null;
        for (LocatedCityBean item : getLocalCityList()) {
            for (AreaBean area : item.getSubItem()) {
                if (area.getName().equals(name)) {
                    city = new City(area.getName(), area.getParentId() + "", area.getQ(), area.getId() + "");
                    break;
                }
            }
        }
        return city;
    }

    public List<City> getAllCities() {
        List<City> list = new ArrayList<>();
        for (LocatedCityBean item : getLocalCityList()) {
            for (AreaBean area : item.getSubItem()) {
                City city = new City(area.getName(), area.getParentId() + "", area.getQ(), area.getId() + "");
                list.add(city);
            }
        }
        // Cities are ordered by their first pinyin character only; the sort is stable, so cities
        // sharing a first letter keep their file order.
        Collections.sort(list, new CityComparator());

        return list;
    }

    public List<HotCity> getHotCities() {
        List<HotCity> hotCities = new ArrayList<>();
        for (HotCityBean area : getHotCityList()) {
            HotCity city = new HotCity(area.getName(), area.getParentId() + "", area.getId() + "");
            hotCities.add(city);
        }
        return hotCities;
    }

    public List<City> searchCity(String str) {
        List<City> list = new ArrayList<>();
        for (LocatedCityBean item : getLocalCityList()) {
            for (AreaBean area : item.getSubItem()) {
                // The prefix match is case-sensitive, and an empty query matches every area.
                if (area.getName().startsWith(str)) {
                    City city = new City(area.getName(), area.getParentId() + "", area.getQ(), area.getId() + "");
                    list.add(city);
                }
            }
        }
        Collections.sort(list, new CityComparator());

        return list;
    }

    /**
     * Returns the given city first, then every third-level area under the area whose Id equals the
     * city's code, inside the region whose Id equals its province. Both strings go through
     * Integer.parseInt, so non-numeric or out-of-int values throw NumberFormatException.
     */
    public ArrayList<City> getZone(City city) {
        List<City> zoneList = new ArrayList<>();
        zoneList.add(city);
        for (LocatedCityBean item : localCityList) {
            if (item.getId() == Integer.parseInt(city.getProvince())) {
                for (AreaBean areaBean : item.getSubItem()) {
                    if (areaBean.getId() == Integer.parseInt(city.getCode())) {
                        for (AreaBean2 areaBean2 : areaBean.getSubItem()) {
                            City city1 = new City(areaBean2.getName(), areaBean2.getParentId() + "", areaBean2.getQ(), areaBean2.getId() + "");
                            zoneList.add(city1);
                        }
                    }
                }
            }
        }
        // The cast holds because zoneList was created as an ArrayList.
        return (ArrayList<City>) zoneList;
    }

    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City o1, City o2) {
            // substring(0, 1) throws on an empty pinyin, so every City sorted here needs a
            // non-empty one; "beijing" and "baoding" both yield "b" and compare equal.
            String str1 = o1.getPinyin().substring(0, 1);
            String str2 = o2.getPinyin().substring(0, 1);
            return str1.compareTo(str2);
        }
    }


}
