// Stand-in for FlowTagLayout (com.hhl.library): the interface a tag adapter implements to tell
// which tags start out selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
