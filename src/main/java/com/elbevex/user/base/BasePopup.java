/*
 * Base class for popup windows. The constructor inflates the subclass layout, sizes the window
 * from the subclass's width and height, and makes it focusable and dismissible by an outside
 * touch. It then binds views with ButterKnife and calls onContentViewSet last.
 */
package com.elbevex.user.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * 实现PopupWindow的基类。
 */

public abstract class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        // These abstract methods run inside the superclass constructor, so subclass fields set in
        // their declarations are not yet assigned when they execute.
        View mContentView = LayoutInflater.from(context).inflate(layoutId(), null);
        setContentView(mContentView);
        setWidth(popupWidth());
        setHeight(popupHeight());
        setFocusable(true);
        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ButterKnife.bind(this, getContentView());
        onContentViewSet();
    }

    protected abstract int layoutId();

    protected abstract int popupWidth();

    protected abstract int popupHeight();

    protected abstract void onContentViewSet();
}
