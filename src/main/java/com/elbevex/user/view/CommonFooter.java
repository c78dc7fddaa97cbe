/*
 * A horizontal, centered LinearLayout that holds one grey 13sp TextView showing a hint line under
 * a paged list. The constructor builds the TextView and takes its text from the cf_emptyContent
 * XML attribute when that is present, otherwise from a built-in default. It passes the text
 * through setEmptyContent, so the footer's visibility matches the text from the moment the view is
 * created.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;

/**
 * 分页列表底部的提示栏: 显示一行提示文字 (如 "没有更多数据了"); setEmptyContent 换文字, 空串时不占位置.
 */
public class CommonFooter extends LinearLayout {
    private final TextView contentView;

    public CommonFooter(Context context) {
        this(context, null);
    }

    public CommonFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp on every side, converted to pixels by DensityUtil.
        int padding = DensityUtil.dp2px(12);
        setPadding(padding, padding, padding, padding);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setTextColor(0xFF999999);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        String content = "没有更多数据了";
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonFooter);
            String value = ta.getString(R.styleable.CommonFooter_cf_emptyContent);
            // A missing attribute reads as null, so the default text is kept.
            if (value != null) {
                content = value;
            }
            ta.recycle();
        }
        setEmptyContent(content);
    }

    /**
     * 设置提示文字; 空串时隐藏.
     */
    public void setEmptyContent(CharSequence content) {
        contentView.setText(content);
        // GONE rather than INVISIBLE, so a null or empty hint takes no layout space. Any other
        // text makes the whole footer visible again.
        setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }
}
