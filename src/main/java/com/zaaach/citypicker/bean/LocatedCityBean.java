/*
 * Top level of the region tree: each element of AddressJson's Data list, filled by Gson from
 * same-named capitalised keys. getZone matches its Id against a city's province parsed as an int.
 */
package com.zaaach.citypicker.bean;

import java.util.List;

public class LocatedCityBean {
    private long Id;
    private String Name;
    private int Layer;
    private String Q;
    private long ParentId;
    private int Hot;
    /**
     * getLocalCity, getAllCities, searchCity and getZone all iterate this with no null check, so
     * every region in the JSON needs this key.
     */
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

    public List<AreaBean> getSubItem() {
        return SubItem;
    }

    public void setSubItem(List<AreaBean> subItem) {
        SubItem = subItem;
    }
}
