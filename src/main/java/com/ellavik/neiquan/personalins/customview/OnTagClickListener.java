/*
 * Callback for a tap on one tag of a FlowTagLayout, with the tapped view and its position.
 */
package com.ellavik.neiquan.personalins.customview;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
