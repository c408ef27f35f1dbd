/*
 * Lets a listener know when the user scrolls to the top or bottom edge. Each vertical change
 * compares the new offset with 0 and with the first child's height minus this view's height. No
 * listener, or a horizontal-only change, does nothing.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚到顶部或底部时通知监听者的 ScrollView（详情页据此加载下一页评论）。
 */
public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Equal old and new vertical offsets mean only the horizontal position moved, which says
        // nothing about the top or bottom.
        if (onScrollChangeListener == null || t == oldt) {
            return;
        }
        View child = getChildAt(0);
        if (t <= 0) {
            onScrollChangeListener.onScrollToStart();
        } else if (child != null && t + getHeight() >= child.getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }
}
