package backend;

import static backend.Backend.s;
import static backend.Backend.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The information community, topic search and friends.
 * <p>
 * Posts are the rows of consultations (what ShareActivity and AddSheardActivity post through
 * RoutesSpeech's saveConsultation, plus seed rows): title, content, record, video, type, orgCode,
 * oneLabelId / twoLabelId / threeLabelId (consultationLabels), status (1 上架, 2 下架: kept but not
 * listed in the feeds or search), dtCreat, imgList, readNum, and the seed's isTop / isWonderful
 * flags. A feed ("label") is a post's oneLabelId; a channel is a
 * second-level label, which a post is in when any of its label ids is the channel's id.
 * A user's chosen channels are userLabels (userId, laberId, sort); likes consultationFabs and
 * favourites consultationColls (userId, consultationId). Comments and complaints are RoutesSpeech's.
 */
public class RoutesCommunity {

    public static void register(Backend b) {
        // ---- channels ----
        b.route("/jt/consultation/queryAllLabel", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject label : channels(b)) {
                JsonObject row = channel(label);
                row.addProperty("collectionType", chosen(b, req.get("userId"), s(label, "id")) == null ? "0" : "1");
                list.add(row);
            }
            return Backend.ok(list);
        });
        b.route("/jt/consultation/queryUserLabel", req -> {
            List<JsonObject> mine = b.where("userLabels", r -> s(r, "userId").equals(req.get("userId")));
            mine.sort((x, y) -> Integer.compare(RoutesTasks.num(s(x, "sort")), RoutesTasks.num(s(y, "sort"))));
            JsonArray list = new JsonArray();
            for (JsonObject r : mine) {
                JsonObject label = b.find("consultationLabels", "id", s(r, "laberId"));
                if (label != null) {
                    list.add(channel(label));
                }
            }
            return Backend.ok(list);
        });
        b.route("/jt/consultation/saveUserLabel", req -> {
            b.table("userLabels").removeIf(r -> s(r, "userId").equals(req.get("userId")));
            JsonElement chosen = req.params.get("userLabelList");
            if (chosen != null && chosen.isJsonArray()) {
                for (JsonElement e : chosen.getAsJsonArray()) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("userId", req.get("userId"));
                    b.table("userLabels").add(row);
                }
            }
            return Backend.ok(null);
        });

        // ---- feeds ----
        b.route("/consultation/index.do", req -> {
            List<JsonObject> posts = posts(b, req, r -> s(r, "oneLabelId").equals(req.get("label")));
            JsonObject response = new JsonObject();
            response.add("topList", shown(b, filter(posts, r -> "1".equals(s(r, "isTop")))));
            response.add("wonderfulList", shown(b, filter(posts, r -> "1".equals(s(r, "isWonderful")))));
            response.add("normalList", page(b, filter(posts, r -> !"1".equals(s(r, "isTop"))), req));
            return Backend.ok(response);
        });
        b.route("/jt/consultation/indexGroupDay", req -> {
            JsonObject page = page(b, posts(b, req, r -> s(r, "oneLabelId").equals(req.get("label"))), req);
            page.add("list", byDay(page.getAsJsonArray("list")));
            page.add("hasNextPage", page.get("hasNext"));
            return Backend.ok(page);
        });
        b.route("/jt/consultation/queryGroupDayByLabel", req -> {
            String label = req.get("labelId");
            JsonObject page = page(b, posts(b, req, r -> s(r, "oneLabelId").equals(label)
                    || s(r, "twoLabelId").equals(label) || s(r, "threeLabelId").equals(label)), req);
            page.add("list", byDay(page.getAsJsonArray("list")));
            return Backend.ok(page);
        });

        // ---- search ----
        b.route("/jt/consultation/hotKeyword", req -> {
            JsonArray list = new JsonArray();
            b.where("hotKeywords", r -> s(r, "orgCode").equals(req.get("company"))).forEach(r -> list.add(s(r, "keyword")));
            return Backend.ok(list);
        });
        b.route("/consultation/queryLaber.do", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject label : channels(b)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(label, "id"));
                row.addProperty("title", s(label, "title"));
                list.add(row);
            }
            return Backend.ok(list);
        });
        // A keyword finds the posts whose title, content or label has it.
        java.util.function.Function<Backend.Req, Object> search = req -> {
            String key = req.get("keyword");
            JsonObject response = new JsonObject();
            response.add("list", shown(b, posts(b, req, r -> !key.isEmpty() && (s(r, "title").contains(key)
                    || s(r, "content").contains(key) || labelName(b, r).contains(key)))));
            return Backend.ok(response);
        };
        b.route("/jt/consultation/searchConsultation", search);
        b.route("/consultation/searchByKeyword.do", search);
        b.route("/jt/follow/searchRecording", req -> {
            String key = req.get("title");
            List<JsonObject> found = b.where("courses", r -> s(r, "title").contains(key));
            found.addAll(b.where("recordings", r -> s(r, "userId").equals(req.get("userId")) && s(r, "title").contains(key)));
            return Backend.ok(page(b, found, req));
        });

        // ---- one post ----
        b.route("/consultation/info.do", req -> {
            JsonObject post = b.find("consultations", "id", req.get("consultationId"));
            if (post == null) {
                return Backend.fail("1", "内容不存在");
            }
            String user = req.get("userId");
            JsonObject info = post.deepCopy();
            for (String field : new String[]{"type", "record", "video", "videoImg"}) {
                info.addProperty(field, s(post, field));
            }
            info.addProperty("authorUserId", s(post, "authorUserId").isEmpty() ? s(post, "nickname") : s(post, "authorUserId"));
            JsonArray labels = new JsonArray();
            for (String field : new String[]{"oneLabelId", "twoLabelId", "threeLabelId"}) {
                JsonObject label = b.find("consultationLabels", "id", s(post, field));
                if (label != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s(label, "id"));
                    row.addProperty("labelName", s(label, "title"));
                    labels.add(row);
                }
            }
            info.add("labelList", labels);
            info.addProperty("zanNum", String.valueOf(b.where("consultationFabs", r -> s(r, "consultationId").equals(s(post, "id"))).size()));
            info.addProperty("isFab", mark(b, "consultationFabs", user, s(post, "id")) == null ? "0" : "1");
            info.addProperty("isColl", mark(b, "consultationColls", user, s(post, "id")) == null ? "0" : "1");
            info.addProperty("isStudyplan", b.where("studyPlans", r -> s(r, "userId").equals(user)
                    && s(r, "targetId").equals(s(post, "id"))).isEmpty() ? "0" : "1");
            JsonObject response = new JsonObject();
            response.add("info", info);
            response.add("wonderful", shown(b, b.where("consultations", r -> "1".equals(s(r, "isWonderful")))));
            return Backend.ok(response);
        });
        // The page the details screen's web view loads: the post's content.
        b.route("/consultation/consultationInfo.do", req -> {
            JsonObject post = b.find("consultations", "id", req.get("id"));
            return "<html><body>" + (post == null ? "" : s(post, "content")) + "</body></html>";
        });
        b.route("/consultation/saveConsultationReadNum.do", req -> {
            JsonObject post = b.find("consultations", "id", req.get("consultationId"));
            if (post == null) {
                return Backend.fail("1", "内容不存在");
            }
            post.addProperty("readNum", String.valueOf(RoutesTasks.num(s(post, "readNum")) + 1));
            return Backend.ok(null);
        });
        b.route("/consultation/consultationFab.do", req -> {
            if (mark(b, "consultationFabs", req.get("userId"), req.get("consultationId")) != null) {
                return Backend.fail("1", "已经赞过了");
            }
            b.table("consultationFabs").add(marked(req));
            return Backend.ok(null);
        });
        b.route("/consultation/saveConsultationColl.do", req -> {
            if (mark(b, "consultationColls", req.get("userId"), req.get("consultationId")) == null) {
                b.table("consultationColls").add(marked(req));
            }
            return Backend.ok(null);
        });
        b.route("/consultation/deleteConsultationColl.do", req -> {
            b.table("consultationColls").remove(mark(b, "consultationColls", req.get("userId"), req.get("consultationId")));
            return Backend.ok(null);
        });
        // What InformationDetailsActivity2 reports on leaving (time spent on a post, liked, shared ...), with
        // any class or scheme study times kept before it; each kept with the time it came in.
        b.route("/deed/recordStudyClass.do", req -> {
            for (String kind : new String[]{"studyJson", "communityJson", "studyScheduleJson"}) {
                for (JsonElement e : array(req.params, kind)) {
                    e.getAsJsonObject().addProperty("createTime", System.currentTimeMillis());
                    b.table("readRecords").add(e.getAsJsonObject());
                }
            }
            return Backend.ok(null);
        });

        // ---- problems (the study map's questions, CreatProblemActivity posts them) ----
        b.route("/learning/problemInfo.do", req -> {
            JsonObject problem = b.find("problems", "id", req.get("problemId"));
            if (problem == null) {
                return Backend.fail("1", "问题不存在");
            }
            JsonObject response = new JsonObject();
            response.addProperty("title", s(problem, "title"));
            response.addProperty("answer", s(problem, "answer"));
            for (String list : new String[]{"skillList", "caseList"}) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : array(problem, list)) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("isStudy", mark(b, "problemClasses", req.get("userId"), s(row, "dataId")) == null ? "0" : "1");
                    rows.add(row);
                }
                response.add(list, rows);
            }
            return Backend.ok(response);
        });
        b.route("/learning/saveProblemClass.do", req -> {
            if (mark(b, "problemClasses", req.get("userId"), req.get("classId")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", req.get("userId"));
                row.addProperty("consultationId", req.get("classId"));
                b.table("problemClasses").add(row);
            }
            return Backend.ok(null);
        });

        // ---- friends ----
        b.route("/jt/team_login/searchIMUser", req -> {
            String key = req.get("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject u : b.table("users")) {
                if (!s(u, "account").equals(req.get("userId")) && (s(u, "phone").equals(key)
                        || s(u, "account").equals(key) || s(u, "nickname").contains(key))) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"account", "nickname", "headpic", "integral"}) {
                        row.addProperty(field, s(u, field));
                    }
                    list.add(row);
                }
            }
            return list.size() == 0 ? Backend.fail("1", "用户不存在") : Backend.ok(list);
        });
    }

    /** The second-level labels (children of a first-level one): the channels a user picks. */
    private static List<JsonObject> channels(Backend b) {
        return b.where("consultationLabels", r -> {
            JsonObject parent = b.find("consultationLabels", "id", s(r, "parentId"));
            return parent != null && s(parent, "parentId").isEmpty();
        });
    }

    private static JsonObject channel(JsonObject label) {
        JsonObject row = new JsonObject();
        row.addProperty("laberId", s(label, "id"));
        row.addProperty("title", s(label, "title"));
        return row;
    }

    private static JsonObject chosen(Backend b, String userId, String labelId) {
        for (JsonObject r : b.table("userLabels")) {
            if (s(r, "userId").equals(userId) && s(r, "laberId").equals(labelId)) {
                return r;
            }
        }
        return null;
    }

    /** The listed posts of the asking user's company that match, newest first: a post kept 下架 (status 2) is not listed. */
    private static List<JsonObject> posts(Backend b, Backend.Req req, Predicate<JsonObject> which) {
        String company = req.get("company");
        List<JsonObject> rows = b.where("consultations", r -> which.test(r) && !"2".equals(s(r, "status"))
                && (company.isEmpty() || s(r, "orgCode").isEmpty() || s(r, "orgCode").equals(company)));
        List<JsonObject> newest = new ArrayList<>();
        rows.forEach(r -> newest.add(0, r));
        return newest;
    }

    /** Posts as the lists show them: with imgList, readNum and the name of their channel. */
    private static JsonArray shown(Backend b, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        for (JsonObject post : posts) {
            JsonObject row = post.deepCopy();
            if (!row.has("imgList")) {
                row.add("imgList", new JsonArray());
            }
            row.addProperty("readNum", String.valueOf(RoutesTasks.num(s(post, "readNum"))));
            row.addProperty("labelName", labelName(b, post));
            list.add(row);
        }
        return list;
    }

    private static String labelName(Backend b, JsonObject post) {
        JsonObject label = b.find("consultationLabels", "id", s(post, "twoLabelId"));
        return label == null ? "" : s(label, "title");
    }

    /** One page (numbered from 1): currentPage, hasNext, list. */
    private static JsonObject page(Backend b, List<JsonObject> rows, Backend.Req req) {
        int num = Math.max(1, RoutesTasks.num(req.get("pageNum")));
        int size = RoutesTasks.num(req.get("pageSize")) > 0 ? RoutesTasks.num(req.get("pageSize")) : 10;
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", num);
        o.addProperty("hasNext", num * size < rows.size());
        o.add("list", shown(b, rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size))));
        return o;
    }

    /** Posts grouped under their day (dayTime, consultationList), in the order given. */
    private static JsonArray byDay(JsonArray posts) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : posts) {
            String dtCreat = s(e.getAsJsonObject(), "dtCreat");
            days.computeIfAbsent(dtCreat.length() >= 10 ? dtCreat.substring(0, 10) : dtCreat, k -> new JsonArray()).add(e);
        }
        JsonArray list = new JsonArray();
        days.forEach((day, rows) -> {
            JsonObject row = new JsonObject();
            row.addProperty("dayTime", day);
            row.add("consultationList", rows);
            list.add(row);
        });
        return list;
    }

    /** A user's like, favourite or studied class of one thing. */
    private static JsonObject mark(Backend b, String table, String userId, String id) {
        for (JsonObject r : b.table(table)) {
            if (s(r, "userId").equals(userId) && s(r, "consultationId").equals(id)) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject marked(Backend.Req req) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", req.get("userId"));
        row.addProperty("consultationId", req.get("consultationId"));
        return row;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(r -> {
            if (which.test(r)) {
                out.add(r);
            }
        });
        return out;
    }
}
