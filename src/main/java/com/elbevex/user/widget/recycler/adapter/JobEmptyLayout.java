/*
 * Presets an ImageTextLayout with its own drawable and default text. These are set after the
 * parent constructor runs, so a later setContent call replaces the default text.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.elbevex.user.R;

/**
 * 职位/求职者列表的空布局，提示文字由页面按账号身份设置
 */
public class JobEmptyLayout extends ImageTextLayout {

    public JobEmptyLayout(Context context) {
        this(context, null);
    }

    public JobEmptyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setImage(R.drawable.job_empty_layout);
        setContent("当前城市暂无数据");
    }
}
