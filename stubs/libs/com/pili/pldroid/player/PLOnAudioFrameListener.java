// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// Raw audio frames; the stand-in has no frame access and never calls it.
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int samplerate, int channels, int datawidth, long ts);
}
