/*
 * Each note comes from the list handed in at construction and is shown either as text or as a
 * voice row, depending on whether its content is an http address. Taps on the voice row and on the
 * delete view go through clickTo with the item's position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;

import java.util.List;

/**
 * 详情页的笔记：文字笔记显示内容，语音笔记（content 是录音地址）显示一行可点的“语音”，正在播放的
 * 一条（selected）显示“播放中”。点语音行回调 sound_linear，点删除回调 delete。
 */
public class NodeAdapter extends ListItemAdapter.ViewClickable<SaleItemInfo> {

    public NodeAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        super(context, R.layout.me_item_node);
        this.itemInfos = saleItemInfos;
    }

    @Override
    protected void bind(View itemView, SaleItemInfo info, int position) {
        // Any content starting with "http", https included, counts as audio. Null content is
        // treated as text and shows empty.
        boolean sound = info.getContent() != null && info.getContent().startsWith("http");
        TextView content = itemView.findViewById(R.id.tv_content);
        content.setText(sound ? "" : info.getContent());
        content.setVisibility(sound ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.sound_linear).setVisibility(sound ? View.VISIBLE : View.GONE);
        ((TextView) itemView.findViewById(R.id.tv_sound)).setText(info.isSelected() ? "播放中" : "语音");
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(info.getDtCreat());
        // Both views pass the same position, so the clicked view is what separates play from
        // delete.
        clickTo(itemView.findViewById(R.id.sound_linear), position);
        clickTo(itemView.findViewById(R.id.delete), position);
    }
}
