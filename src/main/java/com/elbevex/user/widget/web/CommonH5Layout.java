/*
 * Stacks three children in a FrameLayout: a full-size CustomWebView, a 2dp horizontal progress bar
 * at the top, and a full-size error text on top of the page. The web view's load-state callbacks
 * drive the other two. A page start clears the error flag and shows the bar, and progress updates
 * move it. At page finish, the flag recorded by a main-frame error decides whether the error view
 * stays shown. Tapping the error view hides it, then either calls the reload listener or reloads
 * the web view.
 */
package com.elbevex.user.widget.web;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 通用网页容器：CustomWebView，顶部加载进度条，主页面加载失败时显示可点击重试的提示。
 */
public class CommonH5Layout extends FrameLayout {

    private final CustomWebView webView;
    private final ProgressBar progressBar;
    private final TextView errorView;
    private OnReloadListener onReloadListener;
    /**
     * Set by onLoadError and cleared at each page start. It is read at page finish, so an error
     * reported during the current load keeps the error view visible.
     */
    private boolean loadError;

    public CommonH5Layout(Context context) {
        this(context, null);
    }

    public CommonH5Layout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        webView = new CustomWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.TOP));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setTextColor(Color.parseColor("#999999"));
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorView.setText("页面加载失败，点击重试");
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> reload());
        // Added last, so it lies above the web view and the progress bar and covers the page while
        // visible.
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        webView.setOnLoadStateListener(new CustomWebView.OnLoadStateListener() {
            @Override
            public void onPageStarted() {
                loadError = false;
                progressBar.setVisibility(VISIBLE);
            }

            @Override
            public void onProgressChanged(int progress) {
                progressBar.setProgress(progress);
                // At 100 the bar hides even if onPageFinished has not fired yet.
                progressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
            }

            @Override
            public void onPageFinished() {
                progressBar.setVisibility(GONE);
                errorView.setVisibility(loadError ? VISIBLE : GONE);
            }

            @Override
            public void onLoadError() {
                loadError = true;
                errorView.setVisibility(VISIBLE);
            }
        });
    }

    public CustomWebView getWebview() {
        return webView;
    }

    /**
     * 点击错误提示时调用；未设置时直接 reload 当前页面
     */
    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setOnWebTitleListener(CustomWebView.OnWebTitleListener onWebTitleListener) {
        webView.setOnWebTitleListener(onWebTitleListener);
    }

    private void reload() {
        // Hidden before reloading. A new main-frame error during the next load shows it again.
        errorView.setVisibility(GONE);
        if (onReloadListener != null) {
            onReloadListener.onReload();
        } else {
            webView.reload();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnReloadListener {
        void onReload();
    }
}
