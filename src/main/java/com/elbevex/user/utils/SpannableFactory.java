/*
 * Builds styled text in one SpannableStringBuilder and remembers where the latest segment starts,
 * so each style call covers exactly that segment. Several styles can stack on the same segment,
 * and create always appends first, so a segment exists before any style call.
 */
package com.elbevex.user.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 富文本构建器：create(...) 开始第一段，append(...) 开始新的一段，
 * 之后的样式方法只作用于当前（最后一段）文字，最后 build()。
 * <pre>
 * SpannableFactory.create("我已阅读并同意").append("《用户服务协议》").click(span).build();
 * </pre>
 */
public final class SpannableFactory {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * 当前段的起点
     */
    private int start;

    private SpannableFactory() {
    }

    public static SpannableFactory create(CharSequence text) {
        return new SpannableFactory().append(text);
    }

    /**
     * 追加一段文字，null 按空串处理
     */
    public SpannableFactory append(CharSequence text) {
        // The segment begins at the current end: create("ab").append("cde") sets start to 2, so
        // later styles cover [2, 5).
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /**
     * 当前段的文字颜色
     *
     * @param color 颜色值（不是资源 id）
     */
    public SpannableFactory foregroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * 当前段的文字颜色
     *
     * @param colorRes 颜色资源 id
     */
    public SpannableFactory foregroundResColor(int colorRes) {
        return foregroundColor(ContextCompat.getColor(Utils.getApp(), colorRes));
    }

    /**
     * 当前段的字号，单位 px
     */
    public SpannableFactory fontSize(int size) {
        return fontSize(size, false);
    }

    /**
     * 当前段的字号
     *
     * @param isSp true 时 size 的单位为 sp，否则为 px
     */
    public SpannableFactory fontSize(int size, boolean isSp) {
        return span(new AbsoluteSizeSpan(size, isSp));
    }

    /**
     * 当前段可点击；TextView 需设置 LinkMovementMethod 才能收到点击
     */
    public SpannableFactory click(ClickableSpan clickableSpan) {
        return span(clickableSpan);
    }

    public SpannableStringBuilder build() {
        // Returns the live builder rather than a copy, so further calls on this factory still
        // change it.
        return builder;
    }

    private SpannableFactory span(Object what) {
        if (what != null) {
            // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text appended right after it; a
            // null span is skipped.
            builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
