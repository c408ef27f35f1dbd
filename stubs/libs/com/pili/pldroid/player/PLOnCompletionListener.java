// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// Called when playback reaches the end.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
