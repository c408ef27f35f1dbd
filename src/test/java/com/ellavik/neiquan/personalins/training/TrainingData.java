/*
 * Test helpers that seed the backend with HTTP POSTs carrying the bodies the app's screens send,
 * plus a reader for a TextView's text. simulation, read and share send JSON through post;
 * keptCheck sends two form posts, one that generates a check and one that keeps it using the id
 * the first returned. Every post ends in send, which writes the body, reads the whole reply and
 * parses it as a JSON object, so a reply that is not a JSON object throws.
 */
package com.ellavik.neiquan.personalins.training;


import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts practices and checks to the stand-in the way the practice screens do, and reads lists. */
final class TrainingData {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TrainingData() {
    }

    /** A simulation of scene SC2 as FinishExerciseActivity submits one; returns its userTopicId. */
    static String simulation(String userId) throws Exception {
        // Builds one flow holding one line, so the stored simulation has a single step whose
        // userAudio is this URL.
        JsonObject line = new JsonObject();
        line.addProperty("title", "认同客户");
        line.addProperty("sceneTemplate", "理解，买保险确实要慎重。");
        line.addProperty("userAudio", "https://api.example:8088/telephone-operator/oss/audio/1.wav");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject flow = new JsonObject();
        flow.addProperty("title", "探询顾虑");
        flow.add("contentList", lines);
        JsonArray flows = new JsonArray();
        flows.add(flow);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("stageId", "SC2");
        body.add("flowList", flows);
        // The reply's response.userTopicId is the key the tests later use to find the stored
        // record.
        return post("https://api.example:8088/telephone-operator/analogTopic/submitStageInfo.do", body)
                .getAsJsonObject("response").get("userTopicId").getAsString();
    }

    /** What InformationDetailsActivity2 reports on leaving a post the user read for the given time. */
    static void read(String userId, String postId, long millis) throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("consultationId", postId);
        // useTime is sent as a decimal string of milliseconds, so 150000 goes as "150000".
        row.addProperty("useTime", String.valueOf(millis));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject body = new JsonObject();
        body.add("communityJson", rows);
        post("https://app-server.example:8088/telephone-operator/deed/recordStudyClass.do", body);
    }

    /** A post of the user's own, as AddSheardActivity shares it. */
    static void share(String userId, String title) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("title", title);
        // The title is sent as the content as well.
        body.addProperty("content", title);
        body.addProperty("oneLabelId", "4");
        post("https://api.example:9001/jt/consultation/saveConsultation", body);
    }

    /** A recording check generated with the given points ticked and kept, as TempletReportActivity keeps it. */
    static String keptCheck(String userId, String labelIds) throws Exception {
        // labelIds is a comma-separated list of point ids, such as QL1,QL2,QL3; the reply's
        // response.id is the new check's id.
        String id = form("/question/generate.do", "userId=" + userId + "&recordingId=R1&labelIds=" + labelIds)
                .getAsJsonObject("response").get("id").getAsString();
        // Keeping needs the id from generate, so the two calls must run in this order; the token
        // is built from the user id.
        form("/question/updateGenerate.do", "questionlogId=" + id + "&remark=&token=token-" + userId);
        return id;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * with that id is under parent.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject form(String path, String body) throws Exception {
        // The form body is sent exactly as given, so any value that needs URL encoding must be
        // encoded by the caller.
        return send("https://api.example:8088/telephone-operator" + path, "application/x-www-form-urlencoded", body);
    }

    private static JsonObject post(String url, JsonObject body) throws Exception {
        return send(url, "application/json", body.toString());
    }

    /**
     * Opens one connection per call; getInputStream throws IOException on an error status, so a
     * failed seed fails the test.
     */
    private static JsonObject send(String url, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            // read returns -1 at the end of the stream; the > 0 test also stops on a zero-length
            // read.
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
        }
        // Decodes the reply as UTF-8; getAsJsonObject throws IllegalStateException when the top
        // level is not a JSON object.
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
