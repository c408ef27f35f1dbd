/*
 * The list mixes two kinds of item: one with a non-empty flowTitle is a section title, and every
 * other item is a playable recording. The adapter holds no player. A tap hands the row's play
 * icon, seek bar and time text to the listener, which drives them directly.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景录音列表：有 flowTitle 的行是环节标题，其余每行一段场景录音（播放键、进度条、时长）；
 * 点播放键把这一行的控件交给 OnItemViewClickListener 去播放。
 */
public class ReportRecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty so the list shows nothing before the first refresh.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    public ReportRecordsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_records, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        TeamListInfo.ResponseInfoBean info = itemInfos.get(position);
        // An empty or null flowTitle means a recording row; flowTitle "" with title "Intro" shows
        // "Intro" with a play button.
        boolean isTitle = !TextUtils.isEmpty(info.flowTitle);
        viewHolder.tvTitle.setText(isTitle ? info.flowTitle : info.title);
        // Title rows hide the play button, so only recording rows can fire the click.
        viewHolder.ivPlay.setVisibility(isTitle ? View.GONE : View.VISIBLE);
        viewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The clickType argument is 1 at this adapter's only call site; the views
                    // passed are those held by this row's holder.
                    onItemViewClickListener.onViewClick(position, 1, viewHolder.ivPlay, viewHolder.seekBar, viewHolder.time2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check lets refresh(null) empty the list without a crash.
        return itemInfos == null ? 0 : itemInfos.size();
    }

    public void refresh(List<TeamListInfo.ResponseInfoBean> list) {
        itemInfos = list;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int clickType, ImageView mSetPlay, SeekBar mSetSeekBar, TextView time2);
    }

    /**
     * Looks up the four views once per holder instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivPlay;
        SeekBar seekBar;
        TextView time2;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            ivPlay = view.findViewById(R.id.iv_play);
            seekBar = view.findViewById(R.id.seekbar);
            time2 = view.findViewById(R.id.time2);
        }
    }
}
