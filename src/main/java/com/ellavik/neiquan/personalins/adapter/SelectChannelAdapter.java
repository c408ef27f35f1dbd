/*
 * Shows each channel entry as a titled cell whose look follows its collectionType. Exactly "1"
 * gives the blue background with white text, and any other value, null included, gives the plain
 * background with text_color_02. The entry list is stored once at construction, and each bound
 * cell is passed to clickTo with its position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

/**
 * 选择频道：每个标签一格，已选（collectionType 为 "1"）的标蓝；点格子交给 OnItemClickListener 切换。
 */
public class SelectChannelAdapter extends ListItemAdapter.Clickable<TeamListInfo.ResponseInfoBean> {

    public SelectChannelAdapter(Context context, List<TeamListInfo.ResponseInfoBean> itemInfos) {
        super(context, R.layout.item_select_channel);
        this.itemInfos = itemInfos;
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean info, int position) {
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(info.title);
        // "1".equals keeps a null collectionType from throwing and counts it as unchecked.
        boolean checked = "1".equals(info.collectionType);
        tvTitle.setBackground(context.getResources().getDrawable(checked ? R.drawable.bg_circle_color_20_blue : R.drawable.bg_circle_color_20_layout));
        tvTitle.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.text_color_02));
        clickTo(itemView, position);
    }
}
