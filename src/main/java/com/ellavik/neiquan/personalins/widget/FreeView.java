/*
 * Makes a FrameLayout the user can drag anywhere inside its parent. A DOWN, seen through
 * interception or directly, saves the raw finger point and the view's current position. The first
 * MOVE past touch slop takes over the gesture. Each later move sets the position to the start
 * point plus the finger's travel, kept inside the parent.
 */
package com.ellavik.neiquan.personalins.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可用手指拖到父布局内任意位置的悬浮卡片。拖动结束时仍会收到点击，
 * 点击处理中用 isDrag() 区分这次是拖动还是点击。
 */
public class FreeView extends FrameLayout {
    /**
     * The system touch slop in pixels; a finger that stays within it on both axes counts as a tap,
     * not a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates at DOWN; each move is measured from here rather than from the last
     * event, so small steps cannot add up to drift.
     */
    private float downX, downY;
    /**
     * The view's own getX/getY at DOWN, the base that the finger's travel is added to.
     */
    private float startX, startY;
    private boolean isDrag;

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /** 最近一次按下到抬起之间是否拖动过。 */
    public boolean isDrag() {
        return isDrag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(ev);
            return false;
        }
        // Intercepting the first MOVE beyond slop takes the gesture away from a child such as a
        // button, so the card can be dragged from any spot on it.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && moved(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, isDrag stays true until the next DOWN, so later small moves keep
                // dragging instead of being cut off by the slop check.
                if (isDrag || moved(event)) {
                    isDrag = true;
                    View parent = (View) getParent();
                    // Raw coordinates are used because event-local ones shift as the view itself
                    // moves. Example: start (100, 50) and a finger moved by 30 and 20 gives (130,
                    // 70) before clamping.
                    float x = startX + event.getRawX() - downX;
                    float y = startY + event.getRawY() - downY;
                    // Example: a parent 1080 px wide and a view 300 px wide keep x within 0 to
                    // 780; a view wider than its parent is pinned at 0.
                    setX(Math.max(0, Math.min(x, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(y, parent.getHeight() - getHeight())));
                }
                break;
        }
        // Calling super keeps the pressed state and the click on UP working, and returning true
        // keeps the rest of the gesture coming here.
        super.onTouchEvent(event);
        return true;
    }

    private void start(MotionEvent event) {
        isDrag = false;
        downX = event.getRawX();
        downY = event.getRawY();
        startX = getX();
        startY = getY();
    }

    private boolean moved(MotionEvent event) {
        return Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
    }
}
