/*
 * Shows up to 4 selected images for a publish screen. Each image tile has a close button, and
 * while fewer than 4 images are present an add tile comes last. The adapter stores the caller's
 * path list by reference. A tap on a close button removes that entry from the shared list and
 * rebinds every tile, so the caller sees the removal without a callback. Taps on a tile image go
 * to a listener with the tile's current position.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.util.ArrayList;

public class AddImgPublishAdapter extends RecyclerView.Adapter {
    private Context context;

    private ArrayList<String> selectImgInfos;

    private OnItemClickListener mOnItemClickListener;

    public AddImgPublishAdapter(Context context, ArrayList<String> selectImgInfos) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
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
                if (position != selectImgInfos.size() - 1 || !path.startsWith("drawable://")) {
                    path = "file://" + selectImgInfos.get(position);
                }
                //加载图片
                GlideUtil.glideImgRoundInt(context, path, viewHolder.icon, 4);
                viewHolder.ivClose.setVisibility(View.VISIBLE);
                viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This removes the entry from the caller's list itself. Removing at the
                        // captured position works because notifyDataSetChanged rebinds all tiles
                        // with new positions.
                        selectImgInfos.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                // Restores the add image that was captured in the holder, because this holder may
                // have shown a photo before.
                viewHolder.icon.setImageDrawable(viewHolder.addDrawable);
                viewHolder.ivClose.setVisibility(View.GONE);
                // Clears the handler so that a recycled add tile cannot remove an entry.
                viewHolder.ivClose.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 4 images no add tile is shown. For example, 2 images give 3 tiles.
        return (selectImgInfos.size() == 4) ? selectImgInfos.size() : (selectImgInfos.size() + 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private ImageView ivClose;
        private Drawable addDrawable;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.item_addimg_icon);
            ivClose = view.findViewById(R.id.iv_close);
            // Read before any load runs, so this is the layout's own add image.
            addDrawable = icon.getDrawable();
            icon.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // Four tiles fit in the screen width minus 60 px. For example, a width of 1080 gives
            // 255 px for each tile.
            layoutParams.width = (ScreenUtil.getScreenWidth(AddImgPublishAdapter.this.context) - 60) / 4;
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
