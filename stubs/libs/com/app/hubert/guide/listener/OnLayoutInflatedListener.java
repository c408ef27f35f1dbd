// Stand-in for NewbieGuide (com.app.hubert.guide): a plain stand-in that shows each guide page
// once per label as a simple dimmed overlay with the page layout and holes over the highlights.
// OnLayoutInflatedListener: lets the app wire up the views of the page layout.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
