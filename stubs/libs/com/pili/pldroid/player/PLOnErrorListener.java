// Stand-in for PLDroidPlayer (com.pili.pldroid.player), the video player: a plain stand-in over
// android.widget.VideoView that keeps the listeners and the path.
// Called with a negative error code; returns true when handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    // the codes ShowVideoActivity switches on: -2 open failed, -3 IO error, -4 seek failed, -5 cache failed
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_IO_ERROR = -3;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_CACHE_FAILED = -5;

    boolean onError(int errorCode);
}
