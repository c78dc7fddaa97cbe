/*
 * Builds a horizontal input row from a FilterEditText that takes the spare width and a clear
 * button at its right end. A focus listener and a text watcher on the edit both drive the clear
 * button, which shows only while the edit has focus and holds text. The watcher also forwards each
 * change to the registered listener. Layout attributes, when given, set the hint, an optional
 * length limit and the input type.
 */
package com.elbevex.user.widget.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import com.elbevex.user.view.FilterEditText;

/**
 * @function: 带图片清除的输入框
 */
public class LinearInputLayout extends LinearLayout implements IInput {

    private FilterEditText filterEditText;
    private AppCompatImageView btnClear;

    private OnTextChangeListener onTextChangeListener;

    public LinearInputLayout(Context context) {
        this(context, null);
    }

    public LinearInputLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // The 12dp side padding is reused below as the gap between the edit and the clear button.
        int p = DensityUtil.dp2px(12);
        setPadding(p, 0, p, 0);

        filterEditText = new FilterEditText(context);
        filterEditText.addFilterFlag(1, 2, 4);

        filterEditText.setBackground(null);
        filterEditText.setGravity(Gravity.CENTER_VERTICAL);
        filterEditText.setTextColor(ContextCompat.getColor(context, R.color.dark_666666));
        filterEditText.setHintTextColor(ContextCompat.getColor(context, R.color.dark_bdbdbd));
        filterEditText.getPaint().setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_14));

        filterEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes alone do not fire the watcher, so visibility is rechecked here.
                // Losing focus hides the button even when text remains.
                btnClear.setVisibility(hasFocus && !TextUtils.isEmpty(filterEditText.getText().toString()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the text after the change, so it decides visibility directly. The button
                // stays hidden while the edit is unfocused.
                btnClear.setVisibility(filterEditText.hasFocus() && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(LinearInputLayout.this, filterEditText, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterEditText.setPadding(0, 0, 0, 0);
        // Width 0 with weight 1 lets the edit fill whatever the padding and the clear button
        // leave.
        LinearLayout.LayoutParams editParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        editParams.rightMargin = p;

        btnClear = new AppCompatImageView(context);
        btnClear.setImageResource(R.drawable.vector_edit_delete_dark);
        // INVISIBLE rather than GONE keeps the button's space, so the edit's width does not shift
        // when the button toggles.
        btnClear.setVisibility(View.INVISIBLE);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null text empties the edit and fires the watcher with an empty sequence, which
                // hides this button and notifies the listener.
                filterEditText.setText(null);
            }
        });
        int imgSize = getResources().getDimensionPixelOffset(R.dimen.image_size_22);
        LayoutParams imgParams = new LayoutParams(imgSize, imgSize);

        addView(filterEditText, editParams);
        addView(btnClear, imgParams);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearInputLayout);
            // styleable indexes: 0 hint, 1 input type, 2 max length
            filterEditText.setHint(typedArray.getString(0));
            // Reads -1 when the attribute is absent, so no length filter is installed. A given 0
            // would allow no input at all.
            int maxLength = typedArray.getInt(2, -1);
            if (maxLength >= 0) {
                filterEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            // attribute flags: 1 text, 2 number, 4 password, 8 number password
            switch (typedArray.getInt(1, 1)) {
                // An absent attribute reads as 1, so plain text is the default. Any value other
                // than 2, 4 or 8 also falls back to plain text.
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
            // Password input types switch the edit to a monospace typeface, so the default face is
            // restored after the input type is set.
            filterEditText.setTypeface(Typeface.DEFAULT);
            typedArray.recycle();
        }
    }

    @Override
    public CharSequence getContentText() {
        // Returns the edit's live Editable rather than a snapshot, so later typing changes what
        // the caller holds.
        return filterEditText.getText();
    }

    @Override
    public EditText getEdit() {
        return filterEditText;
    }

    @Override
    public void setContentText(CharSequence text) {
        // text must not be null, since its length puts the cursor at the end. setText also runs
        // the watcher, which notifies the listener.
        filterEditText.setText(text);
        filterEditText.setSelection(text.length());
    }

    @Override
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
