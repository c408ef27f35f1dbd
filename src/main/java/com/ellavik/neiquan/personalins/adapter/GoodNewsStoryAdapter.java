package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.util.GlideUtil;

/**
 * 贺报：两列瀑布流，每格一张贺报图片（setDatas 给出的图片地址）。
 */
public class GoodNewsStoryAdapter extends BaseRecycleViewAdapter {
    private Context context;

    public GoodNewsStoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_good_news_story, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlideUtil.glideImgRoundInt(context, (String) datas.get(position), (ImageView) holder.itemView.findViewById(R.id.iv_cover), 4);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
