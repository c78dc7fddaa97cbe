/*
 * Wraps one RecyclerView item view, caching its child views by id so that repeated binds skip the
 * view-tree search. Each setter returns the holder, so calls can be chained. The owning adapter is
 * stored through attach and is used only to turn the RecyclerView position into an index in the
 * data list. URL image setters load through Glide, and the local image setters first clear any
 * Glide request on the target view.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * FasterAdapter 的条目 holder：缓存子 view，提供链式的设置方法。
 */
public class FasterHolder extends RecyclerView.ViewHolder {

    /**
     * Holds child views by id. Only successful lookups are stored, so an id that is absent from
     * the layout is searched again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Set by attach. While it is null, getListPosition returns the raw adapter position without
     * subtracting any header.
     */
    private FasterAdapter<?> adapter;

    public FasterHolder(View itemView) {
        super(itemView);
    }

    /**
     * 由 FasterAdapter 创建 holder 后调用
     */
    void attach(FasterAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * holder 所在的 adapter，创建完成前为 null
     */
    public FasterAdapter<?> getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * 条目在数据列表中的下标（adapter 位置减去头部占位），不在列表中时为 -1。
     */
    public int getListPosition() {
        // Example: adapter position 3 with a header space of 1 gives list index 2. NO_POSITION
        // (-1) is passed through unchanged, so callers must check for -1 before indexing the list.
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return position;
        }
        return position - adapter.getHeaderSpace();
    }

    /**
     * 查找子 view 并缓存，找不到时返回 null
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        // The cast is unchecked, so the caller's variable type decides the view type. The setters
        // below need the id to exist in this item's layout, because they call into the returned
        // view directly.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }

    public FasterHolder setText(@IdRes int id, CharSequence text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        return this;
    }

    public FasterHolder setTextColorByRes(@IdRes int id, @ColorRes int colorRes) {
        TextView textView = findViewById(id);
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * 用 Glide 加载网络或本地路径的图片
     */
    public FasterHolder setImage(@IdRes int id, String url) {
        ImageView imageView = findViewById(id);
        // Loads a network URL or local path asynchronously. Glide ties the request to the view, so
        // a new load on the same view replaces the earlier one.
        Glide.with(getContext()).load(url).into(imageView);
        return this;
    }

    /**
     * 用 Glide 加载图片，加载中显示 placeholder，失败（或地址为空）显示 error
     */
    public FasterHolder setImage(@IdRes int id, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        ImageView imageView = findViewById(id);
        Glide.with(getContext()).load(url).placeholder(placeholder).error(error).into(imageView);
        return this;
    }

    /**
     * 显示本地图片资源；先取消该 view 上未完成的 Glide 请求，免得复用的条目被旧图覆盖。
     */
    public FasterHolder setImage(@IdRes int id, @DrawableRes int resId) {
        ImageView imageView = findViewById(id);
        // Without this clear, a load started by an earlier bind of this reused holder could finish
        // later and replace the resource set on the next line.
        Glide.with(getContext()).clear(imageView);
        imageView.setImageResource(resId);
        return this;
    }

    public FasterHolder setImage(@IdRes int id, Drawable drawable) {
        ImageView imageView = findViewById(id);
        // Clears the view's Glide request for the same reason as the resource overload.
        Glide.with(getContext()).clear(imageView);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public FasterHolder setVisibility(@IdRes int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    /**
     * 与 setVisibility 相同（旧名字，保留给已有调用）
     */
    public FasterHolder setVisibile(@IdRes int id, int visibility) {
        return setVisibility(id, visibility);
    }

    public FasterHolder setSelected(@IdRes int id, boolean selected) {
        findViewById(id).setSelected(selected);
        return this;
    }

    public FasterHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }

    public FasterHolder setOnLongClickListener(@IdRes int id, View.OnLongClickListener listener) {
        findViewById(id).setOnLongClickListener(listener);
        return this;
    }

    /**
     * 条目被 RecyclerView 回收时调用，子类可在这里释放条目占用的资源。
     */
    protected void onRecycle() {
    }
}
