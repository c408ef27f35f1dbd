/*
 * Builds JSON bodies and POSTs them to the backend so tests can seed task packages before a screen
 * loads. release and share write a package through the save endpoint, and finishFirstToDo marks a
 * to-do done through the finish endpoint. finishFirstToDo and lastPackage read the backend's
 * taskPackages table, so they need a package already saved, and finishFirstToDo relies on the
 * taskChildId the backend stored on the first to-do.
 */
package com.ellavik.neiquan.personalins.tasks;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import backend.Backend;

/** Puts a released task package into the stand-in the way CreatTaskActivity posts one. */
final class TaskData {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TaskData() {
    }

    /** A list row as the screen shows it. */
    static String today() {
        // Used as trainDate so the released day falls on the date the home page lists.
        return LocalDate.now().toString();
    }

    /** A one-day package from creator to member on today's date with one to-do item. */
    static void release(String creator, String member, String todo) throws Exception {
        JsonObject item = new JsonObject();
        item.addProperty("type", "7");
        item.addProperty("taskDetailsTitle", todo);
        item.addProperty("startTime", "09:00");
        item.addProperty("endTime", "10:00");
        JsonObject day = new JsonObject();
        day.addProperty("taskDayTitle", "第1天");
        day.addProperty("trainDate", today());
        day.add("waitToDoList", array(item));
        JsonObject who = new JsonObject();
        who.addProperty("userId", member);
        JsonObject p = new JsonObject();
        p.addProperty("userId", creator);
        p.addProperty("taskPackageTitle", todo + "计划");
        p.addProperty("commitType", "1");
        // The day and member lists each hold exactly one entry, wrapped by array.
        p.add("taskDayChildList", array(day));
        p.add("tsrMembers", array(who));
        post("/jt/taskTrainManage/saveTaskPackage", p);
    }

    /** A package released and shared as a user template (commitType "2"). */
    static void share(String creator, String title) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("userId", creator);
        p.addProperty("taskPackageTitle", title);
        p.addProperty("taskPackageInfo", "好用的模板");
        p.addProperty("commitType", "2");
        p.add("taskDayChildList", new JsonArray());
        post("/jt/taskTrainManage/saveTaskPackage", p);
    }

    /** The member ticks the package's first to-do as done, as the home page's task list does. */
    static void finishFirstToDo(Backend backend, String member) throws Exception {
        // Reads the newest package, so it must follow a release; a package without a day or a
        // to-do throws IndexOutOfBoundsException.
        JsonObject day = lastPackage(backend).getAsJsonArray("taskDayChildList").get(0).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.addProperty("userId", member);
        // The taskChildId is read from what the backend stored, not from the posted body, which
        // carried none.
        body.addProperty("taskChildId", day.getAsJsonArray("waitToDoList").get(0).getAsJsonObject().get("taskChildId").getAsString());
        body.addProperty("type", "1");
        post("/jt/taskTrain/finishWaitTodo", body);
    }

    static JsonObject lastPackage(Backend backend) {
        // The last row is the newest one saved; on an empty table get(-1) throws
        // IndexOutOfBoundsException.
        return backend.table("taskPackages").get(backend.table("taskPackages").size() - 1);
    }

    /**
     * Wraps one object in a new one-element JsonArray.
     */
    private static JsonArray array(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static void post(String path, JsonObject body) throws Exception {
        // The fixed host plus the endpoint path forms the request URL.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example:9001" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the stream once the UTF-8 body is written.
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes the request complete; HttpURLConnection throws IOException on
        // an error status, so a rejected save fails the test there.
        c.getInputStream().close();
    }
}
