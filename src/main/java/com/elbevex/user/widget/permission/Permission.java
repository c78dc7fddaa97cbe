/*
 * Immutable pair of a permission name and its grant result, emitted by requestEach and folded into
 * one boolean by request.
 */
package com.elbevex.user.widget.permission;

/**
 * 一项权限的申请结果
 */
public class Permission {

    /**
     * 权限名，如 Manifest.permission.CAMERA
     */
    public final String name;

    /**
     * 是否已授予
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
