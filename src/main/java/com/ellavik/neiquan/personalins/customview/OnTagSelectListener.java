/*
 * Callback that hands over a FlowTagLayout's whole current selection as a list of tag positions.
 */
package com.ellavik.neiquan.personalins.customview;

import java.util.List;

public interface OnTagSelectListener {
    /** selectedList：当前选中标签的位置，按位置从小到大。 */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
