/*
 * Binds a list of article entries, each showing its title and the first image of imgList as a
 * rounded cover. A tap first sets the application's studyPath to 1, then opens
 * InformationDetailsActivity for the entry's id, then calls onItemClick with the position. Data
 * arrives only through refresh, which replaces the whole list reference.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 菁选观点（横向列表）：封面和标题，点条目进入资讯详情。
 */
public class InformationHengAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before the first refresh; refresh stores the caller's list
     * itself, and it must not be null because getItemCount calls size on it.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private OnItemClickListener1 onItemClickListener1;

    public InformationHengAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information_heng, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TopicInfo.ListInfo info = itemInfos.get(position);
        viewHolder.tvTitle.setText(info.title);
        // Without an image the cover is cleared, because a recycled holder would otherwise keep
        // another entry's picture.
        if (info.imgList != null && info.imgList.size() > 0) {
            GlideUtil.glideImgRoundInt(context, info.imgList.get(0), viewHolder.ivCover, 4);
        } else {
            Glide.with(context).clear(viewHolder.ivCover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation and the studyPath assignment both sit inside this check, so with no
                // listener registered a tap does nothing at all.
                if (onItemClickListener1 != null) {
                    // Assigned before startIntent, so the application-wide value is already set
                    // when the details activity is launched.
                    MyApplication.getIntance().studyPath = "1";
                    InformationDetailsActivity.startIntent(context, info.id, "");
                    onItemClickListener1.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void refresh(List<TopicInfo.ListInfo> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    public interface OnItemClickListener1 {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
