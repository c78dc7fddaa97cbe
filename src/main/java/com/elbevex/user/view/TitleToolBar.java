/*
 * Extends the AppCompat Toolbar with a centered, single-line, ellipsized title view and an
 * optional end-aligned image button, both configured from TitleToolBar XML attributes. The
 * constructor reads those attributes, then tints the navigation icon and builds the right button.
 * Tint colors are kept in fields so that setNavigationIcon and setRightButton apply them again
 * whenever the icon or the color changes. A navigation click finishes the activity that
 * ViewUtils.getActivity returns, and right-button clicks go to an OnRightClickListener.
 */
package com.elbevex.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.TintUtils;
import com.elbevex.user.utils.ViewUtils;

public class TitleToolBar extends Toolbar {
    // Marker meaning "no tint color set"
    private static final int NO_COLOR = -2;

    private TextView titleView;
    private ImageButton rightButton;
    private int titleSize = DensityUtil.sp2px(18);
    private int titleColor = Color.WHITE;
    private int tintNavigation = NO_COLOR;
    private int tintRight = NO_COLOR;
    private Drawable rightDrawable = null;
    private OnRightClickListener onRightClickListener;
    /**
     * Becomes true once the constructor has read its attributes; until then setNavigationIcon
     * passes icons through untinted.
     */
    private boolean init;

    public TitleToolBar(Context context) {
        this(context, null);
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Any overridden setter that the superclass constructor calls runs before this class's
        // field initializers, so at that point tintNavigation is still 0 and init is false.
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by index within R.styleable.TitleToolBar, and each fallback is
            // the field's current value, so a missing attribute keeps the default and a missing
            // tint stays NO_COLOR.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar);
            titleSize = ta.getDimensionPixelSize(5, titleSize);
            titleColor = ta.getColor(4, titleColor);
            tintNavigation = ta.getColor(1, tintNavigation);
            tintRight = ta.getColor(2, tintRight);
            setTitle(ta.getString(3));
            rightDrawable = TintUtils.getTintDrawable(ta, 0);
            ta.recycle();
        }
        init = true;
        // Tints an icon the superclass may already have set from XML, which stayed untinted while
        // init was false.
        if (NO_COLOR != tintNavigation && getNavigationIcon() != null) {
            setNavigationIcon(TintUtils.tint(getNavigationIcon(), tintNavigation));
        }
        setRightButton();
        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no navigation icon shown, a click does nothing.
                if (getNavigationIcon() != null) {
                    Activity activity = ViewUtils.getActivity(TitleToolBar.this);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }


    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(NO_COLOR != tintNavigation && init ? TintUtils.tint(icon, tintNavigation) : icon);
    }

    public void setTintNavigation(int color) {
        tintNavigation = color;
        // Passing the current icon back through the override applies the new tint.
        setNavigationIcon(getNavigationIcon());
    }

    public void setTintRight(int color) {
        tintRight = color;
        setRightButton();
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is created once and added centered, so later calls only replace the text
        // and titleSize and titleColor take effect only at creation.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.getPaint().setTextSize(titleSize);
            titleView.setTextColor(titleColor);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
    }

    public void setRightButton() {
        // Without a right drawable from XML, no button is created and tint changes are ignored.
        if (rightDrawable == null) return;
        if (rightButton == null) {
            rightButton = new ImageButton(getContext(), null, R.attr.toolbarNavigationButtonStyle);
            rightButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightClickListener != null) onRightClickListener.onClick();
                }
            });
            addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        // The stored rightDrawable is passed each time, not the button's current image.
        rightButton.setImageDrawable(NO_COLOR != tintRight ? TintUtils.tint(rightDrawable, tintRight) : rightDrawable);
    }

    public void closeRightButton() {
        rightButton.setVisibility(GONE);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
