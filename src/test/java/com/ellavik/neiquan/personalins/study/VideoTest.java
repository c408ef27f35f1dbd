/*
 * Opens ShowVideoActivity with a "msg" extra built from JSON, once with a video body and once with
 * none. With a remoteUrl the page stays open under the title "视频"; without a body it shows a toast
 * and finishes.
 */
package com.ellavik.neiquan.personalins.study;

import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.ShowVideoActivity;
import com.ellavik.neiquan.personalins.info.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video page plays a message's video; a message without one closes it. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Gson maps the JSON onto MessageInfo; fields missing from the JSON are left unset, which is
     * how the second test gets a message with no body.
     */
    private static Intent message(String json) {
        return new Intent().putExtra("msg", new Gson().fromJson(json, MessageInfo.class));
    }

    @Test
    public void aMessagesVideoIsStreamedInThePage() {
        ShowVideoActivity video = open(ShowVideoActivity.class,
                message("{\"from\":\"u1002\",\"body\":{\"remoteUrl\":\"https://api.example:8088/telephone-operator/oss/video/1.mp4\"}}"));
        assertEquals("视频", ((TextView) video.findViewById(R.id.title_title)).getText().toString());
        // The page is still open after creation when the message has a video.
        assertTrue(!video.isFinishing());
    }

    @Test
    public void aMessageWithoutABodyClosesThePage() {
        ShowVideoActivity video = open(ShowVideoActivity.class, message("{\"from\":\"u1002\"}"));
        // The toast comes first, then the screen is finishing.
        assertEquals("Unsupported message body", lastToast());
        assertTrue(video.isFinishing());
    }
}
