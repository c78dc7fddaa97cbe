/*
 * Leaf of the region tree, one level below AreaBean and with no children of its own; Gson fills it
 * from same-named capitalised keys, and getZone turns each one into a City.
 */
package com.zaaach.citypicker.bean;

public class AreaBean2 {
    private long Id;
    private String Name;
    private String Q;
    private long ParentId;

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

    public void setParentId(long parentId) {
        ParentId = parentId;
    }
}
