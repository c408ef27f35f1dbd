// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// Called with the buffered percentage.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
