/*
 * Text field that, on each touch event, asks its parent not to intercept while its text can scroll
 * up or down. The request is dropped on UP or CANCEL, and the event then goes to normal EditText
 * handling.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 放在可滚动容器里的输入框：内容能在框内上下滚动时，由输入框自己处理滑动，
 * 不让外层滚动控件抢走手势。
 */
public class ScrollViewExtend extends AppCompatEditText {

    public ScrollViewExtend(Context context) {
        super(context);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
            int action = event.getActionMasked();
            // Passing false on UP and CANCEL gives the parent its interception back for the next
            // gesture; when the text fits without scrolling, the value is always false, so the
            // outer container scrolls as usual.
            getParent().requestDisallowInterceptTouchEvent(canScroll
                    && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
