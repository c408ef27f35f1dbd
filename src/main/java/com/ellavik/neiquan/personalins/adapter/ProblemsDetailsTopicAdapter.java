/*
 * Builds the same rows as ProblemsDetailsAdapter through its showStudied helper, but on the
 * Clickable1 base, so taps go to a separate listener type.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.StudyMapInfo;

/**
 * 问题详情里的相关技巧：每行一个标题（学过的标"已学"），点行交给 OnItemClickListener1。
 */
public class ProblemsDetailsTopicAdapter extends ListItemAdapter.Clickable1<StudyMapInfo.ListInfo> {

    public ProblemsDetailsTopicAdapter(Context context) {
        super(context, R.layout.item_problems_details);
    }

    @Override
    protected void bind(View itemView, StudyMapInfo.ListInfo info, int position) {
        ProblemsDetailsAdapter.showStudied(itemView, info);
        clickTo(itemView, position);
    }

    /**
     * Declares no methods of its own; its whole contract is inherited.
     */
    public interface OnItemClickListener1 extends OnItemClickListener {
    }
}
