/*
 * Callbacks SlidingTabLayout makes when the user taps one of its tab titles.
 */
package com.ellavik.neiquan.personalins.widget.tablayout.listener;

public interface OnTabSelectListener {
    /** 点击了当前未选中的标签。 */
    void onTabSelect(int position);

    /** 再次点击了当前已选中的标签。 */
    void onTabReselect(int position);
}
