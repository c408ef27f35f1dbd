/*
 * Adapts the base row's listener to a listener typed on this class. The wrapper passes the open
 * callback on unchanged and reports drags with this SlidingRelatyView in place of the base-typed
 * view, so adapters written for this class need no cast.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 与 SlidingButtonView 相同的左滑行，供以它为类型回调的适配器使用。
 */
public class SlidingRelatyView extends SlidingButtonView {

    public SlidingRelatyView(Context context) {
        super(context);
    }

    public SlidingRelatyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parameter is this class's own interface, so this is an overload beside the base setter,
     * not an override of it.
     */
    public void setSlidingButtonListener(final IonSlidingButtonListener listener) {
        super.setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                listener.onMenuIsOpen(view);
            }

            @Override
            public void onDownOrMove(SlidingButtonView slidingButtonView) {
                listener.onDownOrMove(SlidingRelatyView.this);
            }
        });
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingRelatyView slidingButtonView);
    }
}
