/*
 * Study-map entries are bound into titled rows, and row taps are sent through clickTo. The title
 * formatting sits in a package-level static helper, so the topic variant reuses it.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.StudyMapInfo;

/**
 * 问题详情里的相关案例：每行一个标题（学过的标"已学"），点行交给 OnItemClickListener。
 */
public class ProblemsDetailsAdapter extends ListItemAdapter.Clickable<StudyMapInfo.ListInfo> {

    public ProblemsDetailsAdapter(Context context) {
        super(context, R.layout.item_problems_details);
    }

    @Override
    protected void bind(View itemView, StudyMapInfo.ListInfo info, int position) {
        showStudied(itemView, info);
        clickTo(itemView, position);
    }

    /**
     * isStudy must equal "1" exactly to add the suffix; title "A" with isStudy "1" shows "A（已学）",
     * and with null it shows "A".
     */
    static void showStudied(View itemView, StudyMapInfo.ListInfo info) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText("1".equals(info.isStudy) ? info.title + "（已学）" : info.title);
    }
}
