/*
 * RecyclerView adapter whose rows are Entries that pair data with the Strategy that creates and
 * binds its holder. getItemViewType assigns view types lazily by Strategy identity and stores each
 * new Strategy in typeList, so onCreateViewHolder can find it by index. Negative types mark the
 * empty/error container and the load-failure row. The data methods change entryList, choose a
 * Strategy explicitly or through bindMap, and then use a full or ranged notify depending on
 * whether a container or failure row appears or disappears.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用的 RecyclerView adapter：每条数据和绑定它的 Strategy 组成一个 Entry，按 Strategy 区分 viewType。
 * 列表为空时可显示空布局或错误布局；加载更多失败时在末尾显示一条提示。
 * 列表没有头部，getHeaderSpace() 为 0，数据下标与 adapter 位置一致。
 */
public class FasterAdapter<T> extends RecyclerView.Adapter<FasterHolder> {

    /**
     * 空布局/错误布局所在条目的 viewType
     */
    private static final int TYPE_EMPTY = -1;
    /**
     * 加载更多失败提示条目的 viewType
     */
    private static final int TYPE_LOAD_FAILURE = -2;

    private final List<Entry<T>> entryList = new ArrayList<>();
    /**
     * 数据类型 -> 策略，addSource 等未指定策略时按数据的类型查找
     */
    private final Map<Class<?>, Strategy<?>> bindMap;
    /**
     * viewType -> 策略，下标即 viewType
     */
    private final List<Strategy<?>> typeList = new ArrayList<>();

    private View emptyView;
    private View errorView;
    private boolean emptyEnabled;
    private boolean displayError;
    private final boolean loadMoreEnabled;
    /**
     * Set by loadMoreFailure; the failure row shows only while this flag, loadMoreEnabled and a
     * non-empty list all hold.
     */
    private boolean loadMoreFailed;
    /**
     * Holders read this through getDestroyActivity; the adapter itself does not act on it.
     */
    private boolean destroyActivity;
    private OnItemClickListener onItemClickListener;

    private FasterAdapter(Builder<T> builder) {
        this.bindMap = builder.bindMap;
        this.emptyView = builder.emptyView;
        this.errorView = builder.errorView;
        this.emptyEnabled = builder.emptyEnabled;
        this.loadMoreEnabled = builder.loadMoreEnabled;
        this.onItemClickListener = builder.onItemClickListener;
        // Initial entries keep the Strategy given to fillData; bindMap is not consulted for them.
        this.entryList.addAll(builder.entryList);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (entryList.isEmpty()) {
            // An empty list has one container row only when enabled and a view exists; otherwise
            // the count is 0.
            return isShowEmptyView() ? 1 : 0;
        }
        // Example: 20 entries after loadMoreFailure give 0 + 20 + 1 = 21 rows.
        return getHeaderSpace() + entryList.size() + (isShowLoadFailure() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (entryList.isEmpty()) {
            return TYPE_EMPTY;
        }
        int listPosition = position - getHeaderSpace();
        // A position past the last entry can only be the failure row.
        if (listPosition >= entryList.size()) {
            return TYPE_LOAD_FAILURE;
        }
        Strategy<?> strategy = entryList.get(listPosition).strategy;
        // Identity search; a Strategy seen for the first time gets the next index, so the third
        // distinct Strategy gets view type 2.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i) == strategy) {
                return i;
            }
        }
        typeList.add(strategy);
        return typeList.size() - 1;
    }

    @NonNull
    @Override
    public FasterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FasterHolder holder;
        if (viewType == TYPE_EMPTY) {
            // The container is a bare FrameLayout; the empty or error view is placed into it at
            // bind time, so switching between them needs no new holder.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new FasterHolder(container);
        } else if (viewType == TYPE_LOAD_FAILURE) {
            holder = new FasterHolder(createLoadFailureView(parent));
        } else {
            // typeList has already been filled by getItemViewType for this type.
            holder = typeList.get(viewType).onCreateHolder(parent);
        }
        holder.attach(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FasterHolder holder, int position) {
        // Delegates with an empty payload list, so Strategies handle full and partial binds in one
        // method.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull FasterHolder holder, int position, @NonNull List<Object> payloads) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_EMPTY) {
            showInContainer((FrameLayout) holder.itemView, currentEmptyView());
            return;
        }
        if (viewType == TYPE_LOAD_FAILURE) {
            return;
        }
        if (onItemClickListener != null) {
            // The position is read from the holder at click time, so it stays correct after
            // inserts and removals; positions outside the current entries are ignored.
            holder.itemView.setOnClickListener(v -> {
                int listPosition = holder.getListPosition();
                if (onItemClickListener != null && listPosition >= 0 && listPosition < entryList.size()) {
                    onItemClickListener.onItemClick(FasterAdapter.this, v, listPosition);
                }
            });
        }
        // The data is bound through an unchecked cast to Strategy<Object>, relying on each Entry
        // having been built with a Strategy for its own data.
        Entry<T> entry = entryList.get(position - getHeaderSpace());
        ((Strategy<Object>) entry.strategy).onBindViewHolder(holder, entry.data, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull FasterHolder holder) {
        super.onViewRecycled(holder);
        // Forwards recycling to the holder's own onRecycle hook.
        holder.onRecycle();
    }

    /**
     * 网格布局里空布局和加载失败提示占满一行
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only if the GridLayoutManager is already set when the adapter is
        // attached.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup still decides ordinary rows, so a custom span setup stays in
            // effect.
            final GridLayoutManager.SpanSizeLookup origin = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Negative types span the full row; with 3 columns, the failure row gets span
                    // 3.
                    if (getItemViewType(position) < 0) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return origin.getSpanSize(position);
                }
            });
        }
    }

    // ---------------------------------------------------------------- 数据

    /**
     * 数据下标 position 处的数据
     */
    public T getListItem(int position) {
        return entryList.get(position).data;
    }

    public int getListSize() {
        return entryList.size();
    }

    /**
     * 当前数据的一份拷贝，修改它不影响 adapter
     */
    public List<T> getSnapList() {
        // Only the list is copied; the data objects are shared with the adapter.
        List<T> list = new ArrayList<>(entryList.size());
        for (Entry<T> entry : entryList) {
            list.add(entry.data);
        }
        return list;
    }

    /**
     * adapter 持有的条目列表本身；直接增删后需自己调用 notify 方法
     */
    public List<Entry<T>> getEntryList() {
        return entryList;
    }

    /**
     * 数据前的头部条目数，本 adapter 没有头部
     */
    public int getHeaderSpace() {
        return 0;
    }

    /**
     * 用 list 替换全部数据，策略按数据类型从 Builder.bind 中查找
     */
    public void setSourceData(List<? extends T> list) {
        setSourceData(list, null);
    }

    /**
     * 用 list 替换全部数据；strategy 为 null 时按数据类型从 Builder.bind 中查找。同时清除错误和加载失败状态。
     */
    public <D extends T> void setSourceData(List<? extends D> list, Strategy<D> strategy) {
        // strategyFor throws IllegalStateException for data that has no binding.
        entryList.clear();
        if (list != null) {
            for (D data : list) {
                entryList.add(new Entry<T>(data, strategyFor(data, strategy)));
            }
        }
        displayError = false;
        loadMoreFailed = false;
        // A full refresh is needed because the container or failure row may appear or vanish along
        // with the data.
        notifyDataSetChanged();
    }

    public void addSource(T data) {
        addSource(data, null);
    }

    public <D extends T> void addSource(D data, Strategy<D> strategy) {
        addAllSource(entryList.size(), Collections.singletonList(data), strategy);
    }

    public void addAllSource(List<? extends T> list) {
        addAllSource(entryList.size(), list, null);
    }

    public <D extends T> void addAllSource(List<? extends D> list, Strategy<D> strategy) {
        addAllSource(entryList.size(), list, strategy);
    }

    /**
     * 在数据下标 index 处插入 list；strategy 为 null 时按数据类型查找。插入后去掉加载失败提示。
     */
    public <D extends T> void addAllSource(int index, List<? extends D> list, Strategy<D> strategy) {
        // Null or empty input changes nothing, including a shown failure row.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entries are built before entryList changes, so a missing binding throws without touching
        // the adapter.
        List<Entry<T>> entries = new ArrayList<>(list.size());
        for (D data : list) {
            entries.add(new Entry<T>(data, strategyFor(data, strategy)));
        }
        boolean wasEmpty = entryList.isEmpty();
        boolean hadFailure = isShowLoadFailure();
        entryList.addAll(index, entries);
        loadMoreFailed = false;
        // Leaving the empty state or dropping a failure row changes more than the inserted range,
        // so a full refresh is used; otherwise, e.g. 5 items at index 20 notify positions 20 to
        // 24.
        if (wasEmpty || hadFailure) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(index + getHeaderSpace(), entries.size());
        }
    }

    /**
     * 删除数据下标 position 处的数据
     */
    public void remove(int position) {
        entryList.remove(position);
        if (entryList.isEmpty()) {
            // Removing the last entry swaps the data rows for the container row and clears the
            // failure flag.
            loadMoreFailed = false;
            notifyDataSetChanged();
        } else {
            // A shown failure row stays and shifts up by one.
            notifyItemRemoved(position + getHeaderSpace());
        }
    }

    private Strategy<?> strategyFor(Object data, Strategy<?> strategy) {
        if (strategy != null) {
            return strategy;
        }
        Class<?> cls = data == null ? null : data.getClass();
        // Exact class match first, then the first bound supertype in bind order: with bindings for
        // Object then String, a String matches String, while an Integer falls back to Object.
        Strategy<?> bound = bindMap.get(cls);
        if (bound == null && cls != null) {
            for (Map.Entry<Class<?>, Strategy<?>> item : bindMap.entrySet()) {
                if (item.getKey().isAssignableFrom(cls)) {
                    bound = item.getValue();
                    break;
                }
            }
        }
        if (bound == null) {
            throw new IllegalStateException("No Strategy bound for " + cls);
        }
        return bound;
    }

    // ---------------------------------------------------------------- 空布局/错误/加载更多

    /**
     * 列表为空时是否显示空布局（或错误布局）
     */
    public void setEmptyEnabled(boolean emptyEnabled) {
        // Notifies only on an actual change and only while the list is empty, where the flag has
        // an effect.
        if (this.emptyEnabled != emptyEnabled) {
            this.emptyEnabled = emptyEnabled;
            notifyIfEmpty();
        }
    }

    /**
     * 列表为空时显示错误布局而不是空布局；下次 setSourceData 时清除
     */
    public void setDisplayError(boolean displayError) {
        if (this.displayError != displayError) {
            this.displayError = displayError;
            notifyIfEmpty();
        }
    }

    public void setEmptyView(View emptyView) {
        // Always notifies while the list is empty, so a replacement view is shown at once.
        this.emptyView = emptyView;
        notifyIfEmpty();
    }

    /**
     * 加载更多失败：列表不为空且开启了加载更多时，在末尾显示一条失败提示，直到下次添加或替换数据。
     */
    public void loadMoreFailure() {
        // The guards prevent a second failure row; it is inserted at position entryList.size(),
        // right after the data.
        if (loadMoreEnabled && !entryList.isEmpty() && !loadMoreFailed) {
            loadMoreFailed = true;
            notifyItemInserted(getHeaderSpace() + entryList.size());
        }
    }

    /**
     * 所在页面已销毁，条目不再发起图片加载等异步操作
     */
    public void setDestroyActivity() {
        // One-way flag; nothing here resets it.
        destroyActivity = true;
    }

    public boolean getDestroyActivity() {
        return destroyActivity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rows bound earlier keep their click handler, but the handler reads this field at click
        // time, so setting null makes clicks do nothing.
        notifyDataSetChanged();
    }

    private boolean isShowEmptyView() {
        // Without a view to show, the empty state takes no row.
        return emptyEnabled && currentEmptyView() != null;
    }

    private boolean isShowLoadFailure() {
        // Repeats the non-empty test so the failure row never shows on its own.
        return loadMoreEnabled && loadMoreFailed && !entryList.isEmpty();
    }

    private View currentEmptyView() {
        // The error view is used only when it is both flagged and provided; otherwise the empty
        // view is used, which may be null.
        if (displayError && errorView != null) {
            return errorView;
        }
        return emptyView;
    }

    private void notifyIfEmpty() {
        if (entryList.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private static void showInContainer(FrameLayout container, View view) {
        // A View has only one parent, so a view held by another container, for example one left in
        // an older holder, is detached first.
        if (view == null || view.getParent() == container) {
            return;
        }
        container.removeAllViews();
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static View createLoadFailureView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 12dp converted to pixels, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("加载失败，请上拉重试");
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    // ---------------------------------------------------------------- 内部类

    /**
     * 一条数据和绑定它的策略
     */
    public static class Entry<T> {
        private final T data;
        private final Strategy<?> strategy;

        /**
         * The package-private constructor means outside code gets entries only from the adapter.
         */
        Entry(T data, Strategy<?> strategy) {
            this.data = data;
            this.strategy = strategy;
        }

        public T getData() {
            return data;
        }

        public Strategy<?> getStrategy() {
            return strategy;
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position 数据下标，可直接用于 getListItem
         */
        void onItemClick(FasterAdapter adapter, View view, int position);
    }

    /**
     * build hands bindMap itself to the adapter, so later bind calls still reach it, while the
     * entry list is copied.
     */
    public static class Builder<T> {
        private final Map<Class<?>, Strategy<?>> bindMap = new LinkedHashMap<>();
        private final List<Entry<T>> entryList = new ArrayList<>();
        private View emptyView;
        private View errorView;
        private boolean emptyEnabled = true;
        private boolean loadMoreEnabled = true;
        private OnItemClickListener onItemClickListener;

        /**
         * 列表为空时显示的布局
         */
        public Builder<T> emptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        /**
         * setDisplayError(true) 后列表为空时显示的布局
         */
        public Builder<T> errorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        /**
         * 是否显示空布局，默认 true；首次请求返回前通常先关掉，免得一闪而过
         */
        public Builder<T> emptyEnabled(boolean emptyEnabled) {
            this.emptyEnabled = emptyEnabled;
            return this;
        }

        /**
         * 是否在加载更多失败时显示提示条目，默认 true
         */
        public Builder<T> loadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            return this;
        }

        /**
         * 类型为 cls（或其子类）的数据用 strategy 绑定，供未指定策略的 addSource/setSourceData 使用
         */
        public <D extends T> Builder<T> bind(Class<? extends D> cls, Strategy<D> strategy) {
            // A repeated bind for the same class replaces the Strategy but keeps the key's first
            // position in lookup order.
            bindMap.put(cls, strategy);
            return this;
        }

        /**
         * 初始数据，全部用 strategy 绑定
         */
        public <D extends T> Builder<T> fillData(List<? extends D> list, Strategy<D> strategy) {
            // Entries are created directly with the given strategy, without the bindMap fallback.
            if (list != null) {
                for (D data : list) {
                    entryList.add(new Entry<T>(data, strategy));
                }
            }
            return this;
        }

        public Builder<T> itemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public FasterAdapter<T> build() {
            return new FasterAdapter<>(this);
        }
    }
}
