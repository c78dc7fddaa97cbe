/*
 * Builds, in code, a vertical centred column with a fixed-size image above a line of text, used as
 * a placeholder view for list states. Subclasses and the static factory fill in the image and the
 * text through setImage and setContent.
 */
package com.elbevex.user.widget.recycler.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.elbevex.user.R;

/**
 * 上图下文的提示布局，用作列表的空布局/错误布局（FasterAdapter.Builder.emptyView/errorView）。
 */
public class ImageTextLayout extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public ImageTextLayout(Context context) {
        this(context, null);
    }

    public ImageTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to pixels using the current display density. For
        // example, 40dp becomes 80px at density 2.
        int padding = dp(40);
        setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        // The image area stays 96dp square whatever the drawable's own size.
        addView(imageView, new LayoutParams(dp(96), dp(96)));

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#999999"));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        addView(textView, textParams);
    }

    /**
     * 网络请求失败时的错误布局
     */
    public static ImageTextLayout createHttpFailureView(Context context) {
        ImageTextLayout layout = new ImageTextLayout(context);
        layout.setImage(R.drawable.image_text_layout);
        layout.setContent("网络异常，请下拉刷新重试");
        return layout;
    }

    public void setContent(CharSequence content) {
        textView.setText(content);
    }

    public void setImage(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    private int dp(float value) {
        // applyDimension returns a float that the cast truncates. So 12dp at density 1.5 gives
        // 18px, and 1dp at density 0.75 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
