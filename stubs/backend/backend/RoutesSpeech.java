package backend;

import static backend.Backend.s;
import static backend.Backend.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Speech scripts, recordings, comments and sharing.
 * <p>
 * A speech script (table speeches, type "3") is what AddTextSpeechActivity posts (title, remark);
 * a recording (recordings, type "5") what AddTapeKeepActivity posts (title, remark, content = the
 * uploaded file's address, timeLength). Both carry the owner's userId, createTime (millis) and a
 * 32-character id (the app tells an id from "task" by its length). courses holds the study content
 * DesActivity shows (title, remark, url = video, content = audio). Notes on any of them are kept in
 * notes (relevanceId, per user), collections in collections (userId, id of the thing).
 * <p>
 * Comments (comments) hang under a consultationId: a community post, a speech, a course, a task
 * template, or another comment (a reply; parentType "1" when it answers a reply). Likes are in
 * commentFabs; isFab is "1" while the asking user has not liked it yet. Form posts name their user
 * by the token from sign-in ("token-" + account), JSON posts by userId.
 * <p>
 * Shares to the community (consultations) are filed under three levels of consultationLabels.
 * The video courses (hiCourses) are listed under the lecture hall's video label and served whole
 * to the course screen; their videos are in the object store (seed.json's ossFiles).
 */
public class RoutesSpeech {
    private static final String[] THINGS = {"speeches", "recordings", "courses"};

    public static void register(Backend b) {
        // ---- speech scripts and recordings ----
        b.route("/recording/listOfMe.do", req -> {
            String owner = req.get("account").isEmpty() ? account(req) : req.get("account");
            String key = req.get("keywords");
            return Backend.ok(page(newest(b, table(req.get("type")), r -> s(r, "userId").equals(owner)
                    && (key.isEmpty() || s(r, "title").contains(key)) && RoutesTraining.inPeriod(r, req.get("queryType"))),
                    req.get("pageIndex"), req.get("pageSize")));
        });
        b.route("/recording/addwords.do", req -> add(b, req, "speeches", "3"));
        b.route("/recording/addrecording.do", req -> add(b, req, "recordings", "5"));
        b.route("/recording/updateWords.do", req -> {
            JsonObject row = thing(b, req.get("id"));
            if (row == null || !s(row, "userId").equals(account(req))) {
                return Backend.fail("1", "只能编辑自己的话术和录音");
            }
            for (String field : new String[]{"title", "remark", "content"}) {
                if (req.params.has(field)) {
                    row.addProperty(field, req.get(field));
                }
            }
            return Backend.ok(null);
        });
        b.route("/recording/selectOneWords.do", req -> {
            JsonObject row = thing(b, req.get("id"));
            return row == null ? Backend.fail("1", "内容不存在") : Backend.ok(row);
        });
        b.route("/recording/details.do", req -> {
            JsonObject row = thing(b, req.get("dataId"));
            if (row == null) {
                return Backend.fail("1", "内容不存在");
            }
            String user = req.get("account").isEmpty() ? account(req) : req.get("account");
            JsonObject details = row.deepCopy();
            details.addProperty("iscoll", collection(b, user, s(row, "id")) == null ? "0" : "1");
            JsonObject response = new JsonObject();
            response.add("details", details);
            return Backend.ok(response);
        });
        b.route("/recording/info.do", req -> {
            JsonObject row = thing(b, req.get("recordingId"));
            if (row == null) {
                return Backend.fail("1", "内容不存在");
            }
            JsonObject response = new JsonObject();
            response.addProperty("relatedComment", s(row, "relatedComment"));
            response.addProperty("relatedSkill", s(row, "relatedSkill"));
            response.add("relatedClass", row.has("relatedClass") ? row.get("relatedClass") : new JsonArray());
            return Backend.ok(response);
        });
        // the address of a recording's page (the app keeps it as html5 after signing in), and the page:
        // the recording's title and a player on its kept file
        b.route("/recording/linkPath.do", req -> {
            JsonObject response = new JsonObject();
            response.addProperty("url", "https://api.example:8088/telephone-operator/recording/page.do");
            return Backend.ok(response);
        });
        b.route("/recording/page.do", req -> {
            JsonObject row = thing(b, req.get("relevanceId"));
            JsonObject page = new JsonObject();
            page.addProperty("title", s(row, "title"));
            page.addProperty("content", s(row, "content").isEmpty() ? "" : "<audio controls src=\"" + s(row, "content") + "\"></audio>");
            return Backend.page(page);
        });
        // a link in a speech or an article names a course: find it by its title
        b.route("/chain/selectData.do", req -> {
            JsonObject course = b.find("courses", "title", req.get("name"));
            if (course == null) {
                return Backend.fail("1", "内容不存在");
            }
            JsonObject response = new JsonObject();
            response.addProperty("dataId", s(course, "id"));
            response.addProperty("title", s(course, "title"));
            response.addProperty("type", s(course, "type"));
            return Backend.ok(response);
        });
        b.route("/jt/recording/audioConversion", req -> thing(b, req.get("dataId")) == null
                ? Backend.fail("1", "录音不存在") : Backend.ok(null));

        // ---- notes ----
        b.route("/comment/list.do", req -> Backend.ok(page(newest(b, "notes", r -> s(r, "userId").equals(account(req))
                && s(r, "relevanceId").equals(req.get("relevanceId"))), req.get("pageIndex"), req.get("pageSize"))));
        b.route("/comment/add.do", req -> {
            JsonObject row = stamped(req.params.deepCopy(), account(req));
            row.remove("token");
            b.insert("notes", row, "dataId");
            return Backend.ok(null);
        });
        b.route("/comment/delete.do", req -> {
            JsonObject row = b.find("notes", "dataId", req.get("dataId"));
            if (row == null || !s(row, "userId").equals(account(req))) {
                return Backend.fail("1", "只能删除自己的笔记");
            }
            b.table("notes").remove(row);
            return Backend.ok(null);
        });

        // ---- collections ----
        b.route("/collection/add.do", req -> {
            JsonObject thing = thing(b, req.get("relevanceId"));
            if (thing == null) {
                return Backend.fail("1", "内容不存在");
            }
            if (collection(b, account(req), s(thing, "id")) == null) {
                JsonObject row = stamped(new JsonObject(), account(req));
                row.addProperty("id", s(thing, "id"));
                row.addProperty("title", s(thing, "title"));
                row.addProperty("type", s(thing, "type"));
                b.table("collections").add(row);
            }
            return Backend.ok(null);
        });
        b.route("/collection/delete.do", req -> {
            b.table("collections").remove(collection(b, account(req), req.get("dataId")));
            return Backend.ok(null);
        });
        b.route("/collection/list.do", req -> {
            // the list shows them as topics: each with its (here empty) pictures
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newest(b, "collections", r -> s(r, "userId").equals(req.get("userId")))) {
                JsonObject o = r.deepCopy();
                o.add("topicImg", new JsonArray());
                rows.add(o);
            }
            return Backend.ok(page(rows, req.get("pageIndex"), req.get("pageSize")));
        });

        // ---- comments ----
        b.route("/consultation/consultationComment.do", req -> {
            JsonObject answer = page(newest(b, "comments", r -> s(r, "consultationId").equals(req.get("consultationId"))),
                    req.get("pageNum"), req.get("pageSize"));
            JsonArray shown = new JsonArray();
            for (JsonElement e : answer.getAsJsonArray("list")) {
                shown.add(comment(b, e.getAsJsonObject(), req.get("userId")));
            }
            answer.add("list", shown);
            answer.addProperty("count", String.valueOf(newest(b, "comments", r -> s(r, "consultationId").equals(req.get("consultationId"))).size()));
            return Backend.ok(answer);
        });
        b.route("/consultation/saveComment.do", req -> {
            if (req.get("content").trim().isEmpty()) {
                return Backend.fail("1", "请填写评论");
            }
            JsonObject row = newComment(b, req);
            row.addProperty("consultationId", req.get("consultationId"));
            row.addProperty("parentType", "0");
            b.insert("comments", row, "id");
            return Backend.ok(null);
        });
        b.route("/consultation/saveSecondComment.do", req -> {
            JsonObject replied = b.find("comments", "id", req.get("twoCommentId"));
            if (replied == null || req.get("content").trim().isEmpty()) {
                return Backend.fail("1", "请填写评论");
            }
            JsonObject row = newComment(b, req);
            row.addProperty("consultationId", req.get("commentId"));
            row.addProperty("parentType", "1");
            row.addProperty("parentNickname", s(replied, "nickname"));
            row.addProperty("oneContent", s(replied, "content"));
            b.insert("comments", row, "id");
            return Backend.ok(null);
        });
        b.route("/consultation/deleteComment.do", req -> {
            JsonObject row = b.find("comments", "id", req.get("commentId"));
            if (row == null || !s(row, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "只能删除自己的评论");
            }
            b.table("comments").remove(row);
            return Backend.ok(null);
        });
        b.route("/consultation/commentFab.do", req -> {
            if (b.find("comments", "id", req.get("commentId")) == null) {
                return Backend.fail("1", "评论不存在");
            }
            if (fab(b, req.get("commentId"), req.get("userId")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("commentId", req.get("commentId"));
                row.addProperty("userId", req.get("userId"));
                b.table("commentFabs").add(row);
            }
            return Backend.ok(null);
        });
        b.route("/consultation/deleteCommentFab.do", req -> {
            b.table("commentFabs").remove(fab(b, req.get("commentId"), req.get("userId")));
            return Backend.ok(null);
        });
        b.route("/consultation/complaintConsultation.do", req -> {
            if (req.get("content").trim().isEmpty()) {
                return Backend.fail("1", "请填写投诉内容");
            }
            b.insert("complaints", stamped(req.params.deepCopy(), req.get("userId")), "id");
            return Backend.ok(null);
        });

        // ---- sharing ----
        b.route("/jt/consultation/loadConsultationInfo", req -> {
            JsonObject response = new JsonObject();
            List<JsonObject> one = labels(b, "");
            List<JsonObject> two = one.isEmpty() ? one : labels(b, s(one.get(0), "id"));
            response.add("oneLabelList", Backend.array(one));
            response.add("twoLabelList", Backend.array(two));
            response.add("threeLabelList", Backend.array(two.isEmpty() ? two : labels(b, s(two.get(0), "id"))));
            return Backend.ok(response);
        });
        b.route("/jt/consultation/queryLabel", req -> Backend.ok(labels(b, req.get("id"))));
        b.route("/jt/consultation/saveConsultation", req -> {
            JsonObject row = stamped(req.params.deepCopy(), req.get("userId"));
            JsonObject user = b.find("users", "account", req.get("userId"));
            row.addProperty("nickname", user == null ? "" : s(user, "nickname"));
            b.insert("consultations", row, "id");
            return Backend.ok(null);
        });
        b.route("/second_topic/share.do", req -> {
            b.insert("shareLogs", stamped(req.params.deepCopy(), req.get("userId")), "id");
            return Backend.ok(null);
        });

        // ---- the video courses (the lecture hall's video label) and one of them (HiDesActivity) ----
        b.route("/jt/hiFinance/team/courseList", req -> {
            JsonObject page = page(b.table("hiCourses"), req.get("pageNum"), req.get("pageSize"));
            JsonObject data = new JsonObject();
            data.add("courseList", page.get("list"));
            data.addProperty("last", !page.get("hasNext").getAsBoolean());
            JsonObject response = new JsonObject();
            response.add("data", data);
            return Backend.ok(response);
        });
        b.route("/jt/hiFinance/team/courseDetail", req -> {
            JsonObject course = b.find("hiCourses", "courseId", req.get("courseId"));
            if (course == null) {
                return Backend.fail("1", "课程不存在");
            }
            JsonObject response = new JsonObject();
            response.add("data", course);
            return Backend.ok(response);
        });

        // ---- the people a team leader picks recordings of, and today's recording tasks ----
        b.route("/jt/questionLabel/questionOneLabelList", req -> {
            JsonObject me = b.find("users", "account", req.get("userId"));
            JsonArray tsrList = new JsonArray();
            for (JsonObject u : b.table("users")) {
                if (me != null && !u.equals(me) && s(u, "team").equals(s(me, "team")) && "TSR".equals(s(u, "identity"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", s(u, "nickname"));
                    row.addProperty("userId", s(u, "account"));
                    tsrList.add(row);
                }
            }
            JsonObject response = new JsonObject();
            response.add("tsrList", tsrList);
            return Backend.ok(response);
        });
        b.route("/jt/taskTrain/queryTodayRecordTaskList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : b.table("taskPackages")) {
                if ("0".equals(s(p, "commitType")) || "1".equals(s(p, "system")) || !member(p, req.get("userId"))) {
                    continue;
                }
                for (JsonElement d : array(p, "taskDayChildList")) {
                    if (!s(d.getAsJsonObject(), "trainDate").equals(req.get("dayTime"))) {
                        continue;
                    }
                    for (JsonElement c : array(d.getAsJsonObject(), "trainToDoList")) {
                        JsonObject child = c.getAsJsonObject();
                        if (s(child, "type").equals(req.get("type")) && !done(b, req.get("userId"), child)) {
                            list.add(child);
                        }
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("trainToDoList", list);
            return Backend.ok(response);
        });
    }

    /** A new speech or recording of the signed-in user. */
    private static Object add(Backend b, Backend.Req req, String table, String type) {
        if (req.get("title").trim().isEmpty()) {
            return Backend.fail("1", "请填写标题");
        }
        JsonObject row = stamped(new JsonObject(), account(req));
        String id = UUID.randomUUID().toString().replace("-", "");
        row.addProperty("id", id);
        row.addProperty("dataId", id);
        row.addProperty("type", type);
        for (String field : new String[]{"title", "remark", "content", "timeLength"}) {
            row.addProperty(field, req.get(field));
        }
        b.table(table).add(row);
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        return Backend.ok(response);
    }

    private static String table(String type) {
        return "5".equals(type) ? "recordings" : "speeches";
    }

    /** A speech, recording or course by id. */
    private static JsonObject thing(Backend b, String id) {
        for (String table : THINGS) {
            JsonObject row = b.find(table, "id", id);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject collection(Backend b, String userId, String id) {
        for (JsonObject r : b.table("collections")) {
            if (s(r, "userId").equals(userId) && s(r, "id").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject fab(Backend b, String commentId, String userId) {
        for (JsonObject r : b.table("commentFabs")) {
            if (s(r, "commentId").equals(commentId) && s(r, "userId").equals(userId)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject newComment(Backend b, Backend.Req req) {
        JsonObject row = stamped(new JsonObject(), req.get("userId"));
        JsonObject user = b.find("users", "account", req.get("userId"));
        row.addProperty("nickname", user == null ? "" : s(user, "nickname"));
        row.addProperty("headpic", user == null ? "" : s(user, "headpic"));
        row.addProperty("content", req.get("content"));
        return row;
    }

    /** A comment as the lists show it, with its likes and replies counted for the asking user. */
    private static JsonObject comment(Backend b, JsonObject row, String userId) {
        JsonObject o = row.deepCopy();
        int zans = 0;
        for (JsonObject f : b.table("commentFabs")) {
            zans += s(f, "commentId").equals(s(row, "id")) ? 1 : 0;
        }
        int replies = 0;
        for (JsonObject c : b.table("comments")) {
            replies += s(c, "consultationId").equals(s(row, "id")) ? 1 : 0;
        }
        o.addProperty("zanNum", String.valueOf(zans));
        o.addProperty("replyNum", String.valueOf(replies));
        o.addProperty("isFab", fab(b, s(row, "id"), userId) == null ? "1" : "0");
        return o;
    }

    /** The labels under a parent ("" for the first level). */
    private static List<JsonObject> labels(Backend b, String parentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : b.table("consultationLabels")) {
            if (s(r, "parentId").equals(parentId)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private static boolean member(JsonObject p, String userId) {
        for (JsonElement m : array(p, "tsrMembers")) {
            if (s(m.getAsJsonObject(), "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean done(Backend b, String userId, JsonObject child) {
        for (JsonObject r : b.table("taskProgress")) {
            if (s(r, "userId").equals(userId) && s(r, "taskChildId").equals(s(child, "taskChildId"))) {
                return RoutesTasks.num(s(r, "fackNum")) >= Math.max(1, RoutesTasks.num(s(child, "standardNum")));
            }
        }
        return false;
    }

    /** Adds the owner and the time it was made. */
    private static JsonObject stamped(JsonObject row, String userId) {
        long now = System.currentTimeMillis();
        row.addProperty("userId", userId);
        row.addProperty("createTime", now);
        row.addProperty("dtCreat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
        return row;
    }

    /** The rows of a table that match, newest first. */
    private static List<JsonObject> newest(Backend b, String table, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : b.table(table)) {
            if (which.test(r)) {
                rows.add(0, r);
            }
        }
        return rows;
    }

    /** One page (numbered from 1) as the lists read it: currentPage, hasNext, list. */
    static JsonObject page(List<JsonObject> rows, String pageNum, String pageSize) {
        int num = Math.max(1, RoutesTasks.num(pageNum));
        int size = RoutesTasks.num(pageSize) > 0 ? RoutesTasks.num(pageSize) : 10;
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", num);
        o.addProperty("hasNext", num * size < rows.size());
        o.add("list", Backend.array(rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size))));
        return o;
    }

    /** The account a form post was made by: its token is "token-" + account. */
    private static String account(Backend.Req req) {
        return req.get("token").replaceFirst("^token-", "");
    }
}
