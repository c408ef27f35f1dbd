/*
 * Shows a list of songs as rows with title, formatted duration and a check mark. Each Song's own
 * selected and isvib flags decide which check icon appears and whether the row takes any space.
 * Rows are filled on every bind from the list held in saleItemInfos, and refresh swaps that list
 * and redraws all rows. Taps are only forwarded, with the row's position, to the listener set
 * through setOnItemClickListener, so the caller must change the selection and then redraw.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.RoundImageView;
import com.ellavik.neiquan.personalins.info.Song;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

public class ChooseTapeSongAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is kept by reference, not copied. getItemCount and every bind read it, so it must
     * not be null.
     */
    private List<Song> saleItemInfos;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public ChooseTapeSongAdapter(Context context, List<Song> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.me_item_choosetape, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        Song song = saleItemInfos.get(position);
        // When ValidatorUtil.isEmptyIgnoreBlank reports the title empty, an empty string is shown
        // instead of the raw value.
        vh.title.setText(
                ValidatorUtil.isEmptyIgnoreBlank(song.getTitle()) ? "" : song.getTitle());
        // TimeUtil.getTimeByMillSecond turns the duration into display text, and the empty-string
        // prefix makes the result a String whatever type that call returns.
        vh.time.setText("" + TimeUtil.getTimeByMillSecond(song.getDuration()));
        // Both branches set an icon, so a recycled holder never keeps the previous row's check
        // state.
        if ( song.isSelected()){
            vh.check.setImageResource(R.mipmap.check_green_homepage);
        }else{
            vh.check.setImageResource(R.mipmap.check_default_homepage);
        }
        vh.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after binding still
                // receives taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(vh.linear, position);
                }
            }
        });
        // Hidden rows are collapsed to height 0 as well as set GONE, so they take no space in the
        // list. Visible rows get an explicit 50dp height and the full screen width, which also
        // restores a holder that was collapsed for an earlier item.
        ViewGroup.LayoutParams layoutParams;
        if (saleItemInfos.get(position).isIsvib()) {
            vh.itemView.setVisibility(View.VISIBLE);
            layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = Util.dip2px(context, 50);
            layoutParams.width = ScreenUtil.getScreenWidth(context);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = ScreenUtil.getScreenWidth(context);
            vh.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private  RoundImageView item_sale_icon;
        private LinearLayout linear;
        private TextView title,time;
        private ImageView check;

        public ViewHolder(View view) {
            super(view);
            item_sale_icon=view.findViewById(R.id.item_sale_icon);
            linear=view.findViewById(R.id.linear);
            title=view.findViewById(R.id.title);
            time=view.findViewById(R.id.time);
            check=view.findViewById(R.id.check);
        }
    }

    /**
     * Replaces the list reference as given and redraws every row.
     */
    public void refresh(List<Song> itemInfo) {
        this.saleItemInfos = itemInfo;
        notifyDataSetChanged();
    }
}
