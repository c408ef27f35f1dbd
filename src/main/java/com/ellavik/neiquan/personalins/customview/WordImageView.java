/*
 * Draws the content description as centred white text over the normal image. While measuring it
 * enlarges the view so the text fits with a padding on every side, unless the parent's measure
 * spec prevents that.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 占位图标按钮：图标缺失，控件上写出它的 contentDescription（如“返回”“分享”）；
 * 宽高为 wrap_content 时留出写下这几个字的地方。
 */
public class WordImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        // 4dp of padding for each side, converted to pixels once and truncated to an int.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    private String word() {
        // A null description becomes an empty string, so nothing is drawn and the minimum size is
        // just the padding plus one line height.
        return getContentDescription() == null ? "" : getContentDescription().toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: text measuring 30.2px with 8px padding gives a width of 31 + 16 = 47.
        int width = (int) Math.ceil(paint.measureText(word())) + 2 * padding;
        int height = (int) Math.ceil(paint.descent() - paint.ascent()) + 2 * padding;
        // The larger of the image's own size and the text size is requested, but an EXACTLY spec
        // still decides the size and AT_MOST caps it, so a small fixed size can clip the text.
        setMeasuredDimension(resolveSize(Math.max(getMeasuredWidth(), width), widthMeasureSpec),
                resolveSize(Math.max(getMeasuredHeight(), height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The baseline (height - ascent - descent) / 2 centres the text box vertically, since
        // ascent is negative; a 40px view with ascent -11 and descent 3 gets a baseline of 24.
        canvas.drawText(word(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
