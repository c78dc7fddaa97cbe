/*
 * Second level of the region tree, listed in a LocatedCityBean's SubItem and filled by Gson from
 * JSON keys with the same capitalised names. CityManager makes a City from its Name, ParentId, Q
 * and Id, and getZone matches its Id against a city's code.
 */
package com.zaaach.citypicker.bean;

import java.util.List;

public class AreaBean {
    private long Id;
    private String Name;
    private int Layer;
    private String Q;
    private long ParentId;
    private int Hot;
    /**
     * getZone iterates these third-level children with no null check once this area's Id matches,
     * so the key must be present for any area whose zone is requested.
     */
    private List<AreaBean2> SubItem;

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

    public int getLayer() {
        return Layer;
    }

    public void setLayer(int layer) {
        Layer = layer;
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

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public int getHot() {
        return Hot;
    }

    public void setHot(int hot) {
        Hot = hot;
    }

    public List<AreaBean2> getSubItem() {
        return SubItem;
    }

    public void setSubItem(List<AreaBean2> subItem) {
        SubItem = subItem;
    }
}
