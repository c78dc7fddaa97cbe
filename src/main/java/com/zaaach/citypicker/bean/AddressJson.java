/*
 * Root object that Gson fills from city.json in CityManager.initData: the capitalised fields match
 * the JSON keys Hot, the hot-city list, and Data, the region tree.
 */
package com.zaaach.citypicker.bean;

import java.util.List;

public class AddressJson {
    private List<HotCityBean> Hot;
    private List<LocatedCityBean> Data;

    public List<HotCityBean> getHot() {
        return Hot;
    }

    public void setHot(List<HotCityBean> hot) {
        Hot = hot;
    }

    public List<LocatedCityBean> getData() {
        return Data;
    }

    public void setData(List<LocatedCityBean> data) {
        Data = data;
    }
}
