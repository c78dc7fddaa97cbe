package com.elbevex.user.module.bean;

/**
 * A grid entry of the mine / home page: id picks the route, icon is a drawable id.
 */
public class MineItemBean {
    private int id;
    private String name;
    private int icon;

    public MineItemBean() {
    }

    public MineItemBean(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
