package com.ellavik.neiquan.personalins.speech;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.Screens;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Puts speeches and comments into the stand-in the way the app posts them, and reads lists. */
final class SpeechData {
    private SpeechData() {
    }

    /** A speech script of the owner, as AddTextSpeechActivity posts it; returns its id. */
    static String speech(String owner, String title, String text) throws Exception {
        return post("/telephone-operator/recording/addwords.do", "type=3&title=" + enc(title) + "&remark=" + enc(text)
                + "&token=token-" + owner).getAsJsonObject("response").get("id").getAsString();
    }

    /** A recording of the owner, as AddTapeKeepActivity keeps an uploaded one; returns its id. */
    static String recording(String owner, String title) throws Exception {
        String file = "https://api.example:8088/telephone-operator/oss/audio/" + title + ".wav";
        // the player (a device) knows how long the file is
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(65000, 0));
        return post("/telephone-operator/recording/addrecording.do", "title=" + enc(title) + "&timeLength=" + enc("01:05")
                + "&content=" + enc(file) + "&remark=&token=token-" + owner).getAsJsonObject("response").get("id").getAsString();
    }

    /** A comment of the user under a speech (or any other consultation id). */
    static void comment(String userId, String consultationId, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("consultationId", consultationId);
        body.addProperty("content", text);
        post("/telephone-operator/consultation/saveComment.do", body.toString());
    }

    /** A form post as VolleyUtil.post sends it; the whole answer. */
    static JsonObject form(String path, String body) throws Exception {
        return post(path, body);
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example:8088" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The row showing the text in the given view. */
    static View row(View list, int id, String text) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
            View row = Screens.row(recycler, i);
            TextView t = row == null ? null : row.findViewById(id);
            if (t != null && t.getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
