// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// The controller a PLVideoView drives (the app's widget.MediaController / MediaControllerBtm).
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    void hide();

    boolean isShowing();

    /** What the controller may ask of the player. */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        int getBufferPercentage();
    }
}
