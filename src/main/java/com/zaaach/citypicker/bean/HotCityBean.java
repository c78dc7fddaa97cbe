/*
 * One entry of the hot-city list in city.json, filled by Gson from same-named capitalised keys;
 * CityManager.getHotCities builds a HotCity from its Name, ParentId and Id.
 */
package com.zaaach.citypicker.bean;

import java.util.List;

public class HotCityBean {
    private long Id;
    private String Name;
    private String Q;
    private long ParentId;
    private List<AreaBean> SubItem;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getQ() {
        return Q;
    }

    public void setQ(String q) {
        Q = q;
    }

    public long getParentId() {
        return ParentId;
    }

    /**
     * Takes an int that is widened into the long field, whereas Gson fills the field directly by
     * reflection.
     */
    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public List<AreaBean> getSubItem() {
        return SubItem;
    }

    public void setSubItem(List<AreaBean> subItem) {
        SubItem = subItem;
    }
}
