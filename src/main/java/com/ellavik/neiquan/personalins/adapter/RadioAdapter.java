package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 试题的音频文件列表：点一行播放该音频，再点停止；setDestroy 释放播放器。
 */
public class RadioAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private List<String> itemInfos = new ArrayList<>();
    private MediaPlayer player;
    private int playing = -1;

    public RadioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText("音频" + (position + 1));
        viewHolder.ivPlay.setImageResource(position == playing ? R.mipmap.addsoundspeech_ing : R.mipmap.icon_play);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean same = position == playing;
                setDestroy();
                if (!same) {
                    play(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    private void play(int position) {
        player = new MediaPlayer();
        try {
            player.setDataSource(itemInfos.get(position));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            playing = position;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = -1;
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlay;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPlay = view.findViewById(R.id.iv_play);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
