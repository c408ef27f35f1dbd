/*
 * Loads each image address string into the cover view with rounded corners through GlideUtil,
 * passing radius 4. Items carry no other data and bind never calls clickTo, hence the Void
 * listener type.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.GlideUtil;

/**
 * 贺报：两列瀑布流，每格一张贺报图片（setDatas 给出的图片地址）。
 */
public class GoodNewsStoryAdapter extends ListItemAdapter<String, Void> {

    public GoodNewsStoryAdapter(Context context) {
        super(context, R.layout.item_good_news_story);
    }

    @Override
    protected void bind(View itemView, String info, int position) {
        GlideUtil.glideImgRoundInt(context, info, (ImageView) itemView.findViewById(R.id.iv_cover), 4);
    }
}
