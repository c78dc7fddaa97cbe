package com.elbevex.user.module.chat.entry;

/**
 * Immutable panel item holding an id, a resource id and item text. Note that the constructor takes
 * id first.
 */
public class PanelFunctionEntry {
    public final int resId;
    public final String item;
    public final int id;

    public PanelFunctionEntry(int id, int resId, String item) {
        this.resId = resId;
        this.item = item;
        this.id = id;
    }
}
