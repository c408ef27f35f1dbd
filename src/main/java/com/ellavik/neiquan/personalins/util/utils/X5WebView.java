/*
 * Adds nothing to the SDK WebView except two constructors: one for use from code, and the
 * attribute constructor that layout inflation calls.
 */
package com.ellavik.neiquan.personalins.util.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 布局里用的 X5 内核 WebView
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
