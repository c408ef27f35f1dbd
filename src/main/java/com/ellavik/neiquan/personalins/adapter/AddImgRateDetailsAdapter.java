package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.ArrayList;

public class AddImgRateDetailsAdapter extends RecyclerView.Adapter {
    private Context context;

    private ArrayList<String> selectImgInfos;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Read on every bind with equals, so it must not be null.
     */
    private String type;

    public AddImgRateDetailsAdapter(Context context, ArrayList<String> selectImgInfos, String type) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish_add_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (selectImgInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (selectImgInfos.size() > position) {
                String path = selectImgInfos.get(position);
                // http paths and the trailing drawable:// placeholder are loaded as they are
                if (!type.equals("http") && (position != selectImgInfos.size() - 1 || !path.startsWith("drawable://"))) {
                    path = "file://" + selectImgInfos.get(position);
                }
                //加载图片
                GlideUtil.glideImgRoundInt(context, path, viewHolder.icon, 4);
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changes the caller's list in place. The full rebind then gives every
                        // tile its new position.
                        selectImgInfos.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }else {
                // Loads the add image from resources on each bind instead of keeping it in the
                // holder.
                viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_btn_tianjia));
               viewHolder.ivClose.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The add tile is dropped once 9 images are present, although each tile takes a quarter of
        // the width.
        return (selectImgInfos.size() == 9) ? selectImgInfos.size() : (selectImgInfos.size() + 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private ImageView ivClose;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.item_addimg_icon);
            ivClose = view.findViewById(R.id.iv_close);
            icon.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // For example, a screen width of 1080 gives (1080 - 60) / 4 = 255 px for each tile.
            layoutParams.width = (ScreenUtil.getScreenWidth(AddImgRateDetailsAdapter.this.context) - 60) / 4;
            icon.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
