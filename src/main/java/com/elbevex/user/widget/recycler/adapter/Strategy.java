/*
 * Defines the binding rule for one item type. Subclasses must supply the layout and the bind step,
 * while holder creation and payload binding have defaults.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * 列表条目的绑定策略：一种数据类型对应一个布局和一套绑定逻辑。
 * FasterAdapter 按策略区分 viewType，同一个策略实例的条目共用一种 viewType。
 */
public abstract class Strategy<T> {

    /**
     * 条目布局
     */
    @LayoutRes
    public abstract int layoutId();

    /**
     * 创建条目的 holder，默认按 layoutId() 加载布局；需要自定义 holder 或布局参数时重写。
     */
    public FasterHolder onCreateHolder(ViewGroup parent) {
        // attachToRoot is false, so the parent's layout params are applied but RecyclerView adds
        // the view itself.
        return new FasterHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId(), parent, false));
    }

    /**
     * 把数据绑定到条目上
     */
    public abstract void onBindViewHolder(FasterHolder holder, T data);

    /**
     * 带 payload 的局部刷新（notifyItemChanged(position, payload)），默认整条重新绑定。
     */
    public void onBindViewHolder(FasterHolder holder, T data, List<Object> payloads) {
        onBindViewHolder(holder, data);
    }
}
