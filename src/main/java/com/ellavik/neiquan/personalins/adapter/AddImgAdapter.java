/*
 * Shows a grid of selected local images that can hold up to 9 tiles, with an extra "add" tile
 * while fewer than 9 are present. The caller owns the path list, and the adapter reads that list
 * on every bind. Each holder saves the drawable from its layout so that a recycled tile can show
 * the add image again. Taps on any tile pass the view and its current position to a shared
 * listener, which decides what to do.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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

public class AddImgAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * The caller's list is held directly, so changes the caller makes show up after a notify call.
     */
    private ArrayList<String> selectImgInfos;

    private OnItemClickListener mOnItemClickListener;

    public AddImgAdapter(Context context, ArrayList<String> selectImgInfos) {
        this.context = context;
        this.selectImgInfos = selectImgInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_addimg, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (selectImgInfos != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The extra tile past the last path has no entry, so it gets back the layout's own image.
            if (selectImgInfos.size() > position) {
                String path = selectImgInfos.get(position);
                // the trailing drawable:// placeholder keeps its path, everything else is a local file
                if (position != selectImgInfos.size() - 1 || !path.startsWith("drawable://")) {
                    path = "file://" + selectImgInfos.get(position);
                }
                Log.i("aaa", "path++++++++++++" + path);
                GlideUtil.glideImg(context, path, viewHolder.icon);
            } else {
                viewHolder.icon.setImageDrawable(viewHolder.addIcon);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The add tile goes away once 9 paths are present. For example, 3 paths give 4 tiles, and
        // the tile at position 3 is the add tile.
        return (selectImgInfos.size() == 9) ? selectImgInfos.size() : (selectImgInfos.size() + 1);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;

        private Drawable addIcon;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.item_addimg_icon);
            // This runs before any load replaces the drawable, so it captures the layout's add
            // image.
            addIcon = icon.getDrawable();
            icon.setOnClickListener(this);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            // Three tiles share the screen width minus 60 px. For example, a width of 1080 gives
            // 340 px for each tile.
            layoutParams.width = (ScreenUtil.getScreenWidth(AddImgAdapter.this.context) - 60) / 3;
            icon.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the position at the time of the click, not the one
                // captured at bind.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
