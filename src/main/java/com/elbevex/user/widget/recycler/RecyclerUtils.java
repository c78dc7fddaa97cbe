/*
 * Forwarding helpers for paged lists: refresh maps to setSourceData, which replaces the list and
 * clears the error and failure states, and load-more maps to addAllSource, which appends.
 */
package com.elbevex.user.widget.recycler;

import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.Strategy;

import java.util.List;

/**
 * 把接口返回的一页数据交给 FasterAdapter
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * 下拉刷新：用 list 替换列表全部内容（null 视为空列表），每条用 strategy 绑定。
     */
    public static <T, D extends T> void processRefresh(List<? extends D> list, Strategy<D> strategy, FasterAdapter<T> adapter) {
        adapter.setSourceData(list, strategy);
    }

    /**
     * 上拉加载：把 list 追加到列表末尾，null 或空列表不改变列表。
     */
    public static <T, D extends T> void processLoad(List<? extends D> list, Strategy<D> strategy, FasterAdapter<T> adapter) {
        // A successful append also removes a shown load-failure row.
        adapter.addAllSource(list, strategy);
    }
}
