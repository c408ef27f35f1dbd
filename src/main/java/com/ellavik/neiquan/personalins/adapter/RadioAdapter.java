/*
 * Audio addresses held as item strings are played through a single MediaPlayer, and the index of
 * the playing row is tracked. Each tap tears down the current player, may start a new one, then
 * redraws every row so the playing icon follows that index.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellavik.neiquan.personalins.R;

import java.io.IOException;

/**
 * 试题的音频文件列表：点一行播放该音频，再点停止；setDestroy 释放播放器。
 */
public class RadioAdapter extends ListItemAdapter<String, Void> {
    private MediaPlayer player;
    /**
     * -1 means nothing is playing; bind compares each row with this to choose the icon.
     */
    private int playing = -1;

    public RadioAdapter(Context context) {
        super(context, R.layout.item_radio);
    }

    @Override
    protected void bind(View itemView, String info, final int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText("音频" + (position + 1));
        ((ImageView) itemView.findViewById(R.id.iv_play)).setImageResource(position == playing ? R.mipmap.addsoundspeech_ing : R.mipmap.icon_play);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before setDestroy resets playing to -1. With playing 2, tapping row 2 stops
                // playback and starts nothing; tapping row 4 stops row 2 and starts row 4.
                boolean same = position == playing;
                setDestroy();
                if (!same) {
                    play(position);
                }
                // A full redraw so both the old row and the new row swap their icons.
                notifyDataSetChanged();
            }
        });
    }

    private void play(int position) {
        player = new MediaPlayer();
        try {
            // setDataSource can throw IOException, which is handled in the catch below.
            player.setDataSource(itemInfos.get(position));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // prepareAsync returns at once, so playback begins from this callback once
                // preparation finishes.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            // Set right after the request, so the row shows as playing while the audio is still
            // preparing.
            playing = position;
        } catch (IOException e) {
            e.printStackTrace();
            // Releases the half-built player and clears playing so no row shows as playing.
            setDestroy();
            Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public so the owning screen can release the player. Calling it twice is harmless, because
     * the null check skips a second release.
     */
    public void setDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = -1;
    }
}
