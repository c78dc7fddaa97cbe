/*
 * ImageTextLayout preset with the empty-list drawable and a no-data message; both constructors end
 * in the attribute constructor, which sets them after super returns.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.elbevex.user.R;

/**
 * 列表无数据时的默认空布局，文字可用 setContent 修改
 */
public class EmptyLayout extends ImageTextLayout {

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setImage(R.drawable.empty_layout);
        setContent("暂无数据");
    }
}
