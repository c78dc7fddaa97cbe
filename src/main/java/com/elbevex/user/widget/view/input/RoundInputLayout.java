/*
 * Builds a horizontal input row inside a filled, rounded, stroked background: an optional left
 * icon, a FilterEditText taking the spare width, and a clear button at the right. The text watcher
 * shows the clear button whenever the edit holds text, regardless of focus, and forwards each
 * change to the registered listener. Layout attributes set the hint, length limit, input type,
 * border width and color, and the icon. The border values are kept in fields because onSizeChanged
 * rebuilds the background once the width is known.
 */
package com.elbevex.user.widget.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.TintUtils;
import com.elbevex.user.view.FilterEditText;

/**
 * @function: 圆角底部的 输入框
 */
public class RoundInputLayout extends LinearLayout implements IInput {

    private FilterEditText filterEditText;
    private AppCompatImageView btnClear;
    private AppCompatImageView image;

    private OnTextChangeListener onTextChangeListener;
    private Context mContext;
    /**
     * Border width in pixels. It stays 0 when no attributes are given, as does mStrokeColor.
     */
    private int mStroke;
    private int mStrokeColor;

    public RoundInputLayout(Context context) {
        this(context, null);
    }

    public RoundInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // The 12dp side padding also serves as the gap between the edit and the clear button.
        int padding = DensityUtil.dp2px(12);
        setPadding(padding, 0, padding, 0);

        filterEditText = new FilterEditText(context);
        filterEditText.addFilterFlag(1, 2, 4);

        filterEditText.setBackground(null);
        filterEditText.setGravity(Gravity.CENTER_VERTICAL);

        filterEditText.setTextColor(ContextCompat.getColor(context, R.color.dark_696969));
        filterEditText.setHintTextColor(ContextCompat.getColor(context, R.color.dark_bdbdbd));
        filterEditText.getPaint().setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_16));

        filterEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility depends only on length, so the button shows even while the edit is
                // unfocused.
                btnClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(RoundInputLayout.this, filterEditText, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterEditText.setPadding(0, 0, 0, 0);
        // Width 0 with weight 1 gives the edit all width left after the padding, the icon and the
        // clear button.
        LayoutParams editParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        editParams.rightMargin = padding;

        btnClear = new AppCompatImageView(context);
        btnClear.setImageResource(R.drawable.vector_edit_delete_dark);
        // INVISIBLE keeps the button's space, so the edit's width stays constant as text comes and
        // goes.
        btnClear.setVisibility(View.INVISIBLE);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null empties the edit and fires the watcher with empty text, which hides the
                // button and notifies the listener.
                filterEditText.setText(null);
            }
        });
        int imgSize = getResources().getDimensionPixelOffset(R.dimen.image_size_22);
        LayoutParams imgParams = new LayoutParams(imgSize, imgSize);

        addView(filterEditText, editParams);
        addView(btnClear, imgParams);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundInputLayout);
            // styleable indexes: 0 hint, 1 input type, 2 left image, 3 left image margin,
            // 4 max length, 5 stroke width, 6 stroke color
            filterEditText.setHint(typedArray.getString(0));
            // Reads -1 when absent, so no length filter is added. A given 0 would block all input.
            int maxLength = typedArray.getInt(4, -1);
            if (maxLength >= 0) {
                filterEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            // attribute flags: 1 text, 2 number, 4 password, 8 number password
            switch (typedArray.getInt(1, 1)) {
                // An absent attribute reads as 1, plain text. Any value other than 2, 4 or 8 also
                // yields plain text.
                case 1:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    filterEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 4:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case 8:
                    filterEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    break;
                default:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            // Restores the default face after a password input type has switched the edit to
            // monospace.
            filterEditText.setTypeface(Typeface.DEFAULT);

            // An absent width falls back to the divider_little dimension. The color below falls
            // back to dark_e5e5e5.
            mStroke = typedArray.getDimensionPixelOffset(5, getResources().getDimensionPixelOffset(R.dimen.divider_little));
            mStrokeColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.dark_e5e5e5));

            Drawable leftDrawable = TintUtils.getTintDrawable(typedArray, 2);
            // The icon is added only when the tinted drawable resolves. Index 0 places it before
            // the edit, sized like the clear button, with an 8dp default right margin.
            if (leftDrawable != null) {
                image = new AppCompatImageView(context);
                image.setImageDrawable(leftDrawable);
                int imgMargin = typedArray.getDimensionPixelOffset(3, DensityUtil.dp2px(8));
                LayoutParams leftImgParams = new LayoutParams(imgSize, imgSize);
                leftImgParams.rightMargin = imgMargin;
                addView(image, 0, leftImgParams);
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the width, e.g. 300 for a 600px-wide row. GradientDrawable limits the
        // drawn radius to half the shorter side, so a row 88px tall gets 44px semicircular ends.
        int radius = w >> 1;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        // Only a negative attribute value reaches this branch, and it is replaced by the
        // divider_little dimension.
        if (mStroke < 0) {
            mStroke = getResources().getDimensionPixelOffset(R.dimen.divider_little);
        }
        gradientDrawable.setStroke(mStroke, mStrokeColor);
        gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_F5F7F7));
        // A new drawable is built on every size change so the radius follows the new width.
        setBackground(gradientDrawable);
    }

    @Override
    public CharSequence getContentText() {
        return filterEditText.getText();
    }

    @Override
    public EditText getEdit() {
        return filterEditText;
    }

    @Override
    public void setContentText(CharSequence text) {
        filterEditText.setText(text);
        // text must not be null, since its length moves the cursor to the end. setText also fires
        // the watcher and, through it, the listener.
        filterEditText.setSelection(text.length());
    }

    @Override
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

}
