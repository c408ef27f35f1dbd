/*
 * Shows StudyMapListInfo.ResponseInfoBean entries in the item_words_demonstration layout, putting
 * each entry's title and content into two text views.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.StudyMapListInfo;

/**
 * 话术示范：每行一条示范的标题和话术原文。
 */
public class WordsDemonstrationAdapter extends ListItemAdapter<StudyMapListInfo.ResponseInfoBean, Void> {

    public WordsDemonstrationAdapter(Context context) {
        super(context, R.layout.item_words_demonstration);
    }

    /**
     * Both text views are set on every bind, so each row reflects only its own entry.
     */
    @Override
    protected void bind(View itemView, StudyMapListInfo.ResponseInfoBean info, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(info.title);
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(info.content);
    }
}
