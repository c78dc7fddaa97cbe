/*
 * An EditText restyled as a row of code boxes. The constructor reads the box settings, caps the
 * length at count characters, forces numeric single-line input, and hides the cursor and the
 * normal background. onDraw paints the boxes itself without calling the EditText's drawing, with
 * one character centred in each box and the box for the next digit outlined in the focused colour.
 * onSelectionChanged keeps the selection at the end, and getContent returns the trimmed text.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;

/**
 * 验证码输入框: 画成一排方框, 每格一位数字, 位数由 vet_count 给出 (默认 6), 也是最大长度.
 * getContent() 取输入的验证码.
 */
public class VerifyEditText extends AppCompatEditText {
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int count = 6;
    private int boxSize = DensityUtil.dp2px(44);
    private int boxSpacing = DensityUtil.dp2px(8);
    private float boxRadius = DensityUtil.dp2px(4);
    private int boxStrokeWidth = DensityUtil.dp2px(1);
    private int boxColor = 0xFFE5E5E5;
    private int boxColorFocused = 0xFF2D7BFF;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public VerifyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText);
            // At least one box. The count is also the maximum length set below.
            count = Math.max(1, ta.getInt(R.styleable.VerifyEditText_vet_count, count));
            boxSize = ta.getDimensionPixelSize(R.styleable.VerifyEditText_vet_boxSize, boxSize);
            boxSpacing = ta.getDimensionPixelSize(R.styleable.VerifyEditText_vet_boxSpacing, boxSpacing);
            boxRadius = ta.getDimension(R.styleable.VerifyEditText_vet_boxRadius, boxRadius);
            boxStrokeWidth = ta.getDimensionPixelSize(R.styleable.VerifyEditText_vet_boxStrokeWidth, boxStrokeWidth);
            boxColor = ta.getColor(R.styleable.VerifyEditText_vet_boxColor, boxColor);
            boxColorFocused = ta.getColor(R.styleable.VerifyEditText_vet_boxColorFocused, boxColorFocused);
            ta.recycle();
        }
        // Replaces any input filters given in XML, so the box count alone sets the length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setSingleLine();
        // The cursor and the long-press menu are turned off; the highlighted box marks the input
        // point instead.
        setCursorVisible(false);
        setLongClickable(false);
        setGravity(Gravity.CENTER);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(boxStrokeWidth);
    }

    /**
     * 输入的验证码 (没有输入时为空串).
     */
    public String getContent() {
        Editable text = getText();
        return text == null ? "" : text.toString().trim();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标总在末尾, 只能从最后一位开始删改.
        int length = getText() == null ? 0 : getText().length();
        // A tap or selection anywhere else moves back to the end, so edits happen only at the last
        // digit. setSelection calls back here with the end position, which then reaches super.
        if (selStart != length || selEnd != length) {
            setSelection(length);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    private float spacing(int width) {
        // 控件比方框总宽宽时, 把多出的宽度分到间隔里.
        float free = width - getPaddingLeft() - getPaddingRight() - count * boxSize;
        // The gap between boxes is at least boxSpacing and wider when the view has spare width.
        // For example, width 400 with no padding and 6 boxes of 44 leaves 136 free, giving 136 / 5
        // = 27.2 per gap. With one box there is no gap.
        return count > 1 ? Math.max(boxSpacing, free / (count - 1)) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width uses the minimum spacing; a wider exact width is spread into the gaps
        // by spacing().
        int width = count * boxSize + (count - 1) * boxSpacing + getPaddingLeft() + getPaddingRight();
        int height = boxSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String content = getText() == null ? "" : getText().toString();
        // 单行输入框随文字横向滚动, 方框按控件自身位置画.
        canvas.translate(getScrollX(), getScrollY());
        float spacing = spacing(getWidth());
        // A view shorter than boxSize squeezes the box height to fit, while the box width stays
        // boxSize.
        float size = Math.min(boxSize, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float half = boxStrokeWidth / 2f;
        // Copies the EditText's own paint, so text size and typeface match the normal text.
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Puts the glyphs' vertical centre on the box centre. Ascent is negative, so subtracting
        // the mean of ascent and descent moves the baseline below the middle.
        float baseline = top + size / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            float left = getPaddingLeft() + i * (boxSize + spacing);
            // Highlights the box after the last digit, or the last box once all are filled. For
            // example, with 6 boxes, 3 digits highlight index 3 and 6 digits highlight index 5.
            boxPaint.setColor(isFocused() && i == Math.min(content.length(), count - 1) ? boxColorFocused : boxColor);
            // Inset by half the stroke so the outline stays inside the box.
            rect.set(left + half, top + half, left + boxSize - half, top + size - half);
            canvas.drawRoundRect(rect, boxRadius, boxRadius, boxPaint);
            if (i < content.length()) {
                canvas.drawText(String.valueOf(content.charAt(i)), left + boxSize / 2f, baseline, textPaint);
            }
        }
    }
}
