/*
 * Turns a free horizontal drag into a row that is either open or closed. While the finger is down,
 * each DOWN and MOVE is reported to the listener and then handled by the scroll view as a normal
 * drag. On UP or CANCEL the scroll view handles the release first, and then the row snaps open or
 * back to zero by comparing the scroll offset with half the menu width.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出按钮（如“删除”）的列表行。唯一的子布局横向排列：内容区（适配器把宽度设为屏宽）在左，按钮在右。
 * 松手时滑过按钮宽度一半就展开，否则收起；展开、拖动时通知适配器，由它保证同时只有一行展开。
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    private int menuWidth() {
        View child = getChildAt(0);
        // The menu width is how far the single child reaches past the visible width; with no
        // child, or a child no wider than the view, it is 0 and the row never opens.
        return child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                int menu = menuWidth();
                // Example: a child 1200 wide in a 1000 wide view gives a menu of 200, so releasing
                // at scrollX 100 or more opens the row, and 99 closes it.
                if (menu > 0 && getScrollX() >= menu / 2) {
                    smoothScrollTo(menu, 0);
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    closeMenu();
                }
                // Returning here consumes the release, so super.onTouchEvent is not called a
                // second time below.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
