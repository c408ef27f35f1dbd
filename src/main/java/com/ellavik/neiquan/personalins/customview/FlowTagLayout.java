/*
 * Lays out child views from a ListAdapter left to right, starting a new line when the next one
 * does not fit, and tracks which tags are selected. setAdapter registers an observer so every data
 * change rebuilds all children through reloadData, which also sets the initial selection. Each
 * tag's click updates selection by tagCheckMode, then notifies the click and select listeners.
 * onMeasure and onLayout apply the same wrapping rule, so measured size matches placement.
 */
package com.ellavik.neiquan.personalins.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由 ListAdapter 提供，一行放不下就换行。
 * 选择模式：0 不可选（只回调点击），1 单选，2 多选；适配器实现 OnInitSelectedPosition 时按其给出初始选中项。
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    /**
     * Read when reloadData builds the tags and again on each click, so call setTagCheckedMode
     * before setAdapter for the initial selection to follow the mode.
     */
    private int tagCheckMode;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Maps tag position to its selected state; cleared and refilled on each reload.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    /**
     * Both change and invalidation fully rebuild the children, discarding the current selection.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer is removed from the previous adapter so its changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadData() {
        // Children are recreated from scratch with a null convertView, so no tag view is reused.
        removeAllViews();
        checked.clear();
        boolean anyChecked = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View child = adapter.getView(i, null, this);
            // Mode 0 selects nothing; mode 1 keeps only the first position the adapter reports, so
            // if it reports 1 and 3 only 1 is selected; mode 2 keeps every reported position.
            boolean initChecked = tagCheckMode != 0 && !(tagCheckMode == 1 && anyChecked)
                    && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            checked.put(i, initChecked);
            child.setSelected(initChecked);
            anyChecked |= initChecked;
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tagCheckMode == 1) {
                        // Single mode toggles: the clicked tag's new state is computed before all
                        // tags are cleared, so clicking the selected tag leaves none selected.
                        boolean select = !checked.get(position);
                        for (int k = 0; k < getChildCount(); k++) {
                            checked.put(k, false);
                            getChildAt(k).setSelected(false);
                        }
                        checked.put(position, select);
                        child.setSelected(select);
                    } else if (tagCheckMode == 2) {
                        checked.put(position, !checked.get(position));
                        child.setSelected(checked.get(position));
                    }
                    // The click listener runs in every mode, after the selection has been updated.
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(FlowTagLayout.this, child, position);
                    }
                    if (tagCheckMode != 0 && onTagSelectListener != null) {
                        // Positions are collected in ascending order; the list may be empty in
                        // single mode.
                        List<Integer> selected = new ArrayList<>();
                        for (int k = 0; k < getChildCount(); k++) {
                            if (checked.get(k)) {
                                selected.add(k);
                            }
                        }
                        onTagSelectListener.onItemSelect(FlowTagLayout.this, selected);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all tags stay on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag wraps only when the line already holds one, so a tag wider than the line sits
            // alone. Example: maxWidth 300 and tags 120 wide fill 240 on the first line and move
            // the third down.
            if (bounded && lineWidth + w > maxWidth && lineWidth > 0) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Width is the widest line and height the sum of line heights, each plus padding;
        // resolveSize then fits them to the parent's spec.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x starts at the left padding, so x > getPaddingLeft() matches lineWidth > 0 in
            // onMeasure.
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while x advances by the full width
            // including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Used when addView receives a view without layout params, as with views inflated with a null
     * root, giving WRAP_CONTENT and zero margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Params that are not MarginLayoutParams get converted through
     * generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
