package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Training and practice: course packages (meals), the speech practice catalogue (aiStages ->
 * sceneTitles -> sceneContents for scene practice, analogFlows for simulations), the practices
 * users submit (userTopics) and their teacher review, demonstrations (learningLabels,
 * learningTopics), recording checks (checkModules, questionlogs) and the training counts.
 * <p>
 * A practice (userTopics) is what FinishExerciseActivity submits: practiceType "1" for a scene
 * practice (its lines in contentList, each with the uploaded audioUrl) or "2" for a simulation
 * (flowList, each line's userAudio). It starts with auditStatus "2" (awaiting review); a review
 * sets "3", systemScore and comment. Times are kept as createTime (millis) for the period filters
 * (queryType 0 all, 1 yesterday, 2 this week, 3 this month, 4 today).
 */
public class RoutesTraining {

    public static void register(Backend b) {
        // ---- course packages ----
        b.route("/meal/mealListTlByOrg.do", req -> Backend.ok(b.where("meals", r -> s(r, "menuId").equals(req.get("menuId")))));
        b.route("/jt/bigLecture/queryMealInfo", req -> {
            JsonObject meal = b.find("meals", "id", req.get("mealId"));
            return meal == null ? Backend.fail("1", "课程不存在") : Backend.ok(meal);
        });

        // ---- practice catalogue ----
        b.route("/aiTopic/stageListByOrg.do", req -> Backend.ok(page(b.table("aiStages"))));
        b.route("/aiTopic/sceneTitle.do", req -> Backend.ok(RoutesSpeech.page(b.where("sceneTitles", r -> s(r, "stageId").equals(req.get("stageId"))),
                req.get("pageIndex"), req.get("pageSize"))));
        b.route("/aiTopic/sceneInfoList.do", req -> Backend.ok(page(b.where("sceneContents", r -> s(r, "sceneTitleId").equals(req.get("sceneTitleId"))))));
        b.route("/analogTopic/flowAnalogInfo.do", req -> Backend.ok(page(b.where("analogFlows", r -> s(r, "stageId").equals(req.get("stageId"))))));
        b.route("/guide/saveGuide.do", req -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.get("userId"));
            row.addProperty("type", req.get("type"));
            b.insert("guides", row, "id");
            return Backend.ok(null);
        });

        // ---- submitting a practice ----
        b.route("/aiTopic/submitSceneList.do", req -> {
            JsonArray lines = req.params.has("sceneContentIds") && req.params.get("sceneContentIds").isJsonArray()
                    ? req.params.getAsJsonArray("sceneContentIds") : new JsonArray();
            if (lines.size() == 0) {
                return Backend.fail("1", "请先完成练习");
            }
            JsonObject row = practice(b, req.get("userId"), "1", req.get("sceneTitleId"), req.get("sceneTitle"));
            row.add("contentList", lines);
            return Backend.ok(topicId(row));
        });
        b.route("/analogTopic/submitStageInfo.do", req -> {
            if (!req.params.has("flowList") || !req.params.get("flowList").isJsonArray()) {
                return Backend.fail("1", "请先完成练习");
            }
            JsonObject scene = b.find("sceneTitles", "id", req.get("stageId"));
            JsonObject row = practice(b, req.get("userId"), "2", req.get("stageId"), scene == null ? "" : s(scene, "title"));
            row.add("flowList", req.params.get("flowList"));
            return Backend.ok(topicId(row));
        });

        // ---- practice reports and review ----
        b.route("/aiUserTopic/sceneToppicList.do", req -> Backend.ok(page(practices(b, req, "1"))));
        b.route("/jt/training/queryPracticeList", req -> Backend.ok(page(practices(b, req, "2"))));
        b.route("/aiUserTopic/sceneToppicContentInfo.do", req -> {
            JsonObject row = b.find("userTopics", "id", req.get("userTopicId"));
            if (row == null) {
                return Backend.fail("1", "练习不存在");
            }
            List<JsonObject> one = new ArrayList<>();
            one.add(row);
            return Backend.ok(page(one));
        });
        b.route("/aiUserTopic/sceneTopicAnalysis.do", req -> {
            JsonObject row = b.find("userTopics", "id", req.get("userTopicId"));
            if (row == null) {
                return Backend.fail("1", "练习不存在");
            }
            if (s(row, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "不能审核自己的练习");
            }
            row.addProperty("auditStatus", "3");
            row.addProperty("systemScore", req.get("systemScore"));
            row.addProperty("comment", req.get("comment"));
            row.addProperty("examId", req.get("userId"));
            return Backend.ok(null);
        });

        // ---- training counts ----
        // study time in minutes (readRecords), study-map steps looked at, and the user's posts, in the period
        b.route("/jt/training/tsrDailyTrainingTotal", req -> {
            JsonObject counts = counts(b, req.get("userId"), req.get("queryType"));
            Predicate<JsonObject> mine = r -> s(r, "userId").equals(req.get("userId")) && inPeriod(r, req.get("queryType"));
            JsonObject total = new JsonObject();
            total.addProperty("totalStudyTime", String.valueOf(b.where("readRecords", mine).stream()
                    .mapToLong(r -> s(r, "useTime").matches("\\d+") ? Long.parseLong(s(r, "useTime")) : 0).sum() / 60000));
            total.addProperty("studyMapNum", String.valueOf(b.where("studyMapSteps", mine).stream().map(r -> s(r, "flowId")).distinct().count()));
            total.addProperty("recordNum", s(counts, "recordNum"));
            total.addProperty("reSize", s(counts, "analogDialing"));
            total.addProperty("aiTopicNum", s(counts, "aiTopicNum"));
            total.addProperty("communitNum", String.valueOf(b.where("consultations", mine).size()));
            total.addProperty("topicNum", s(counts, "topicNum"));
            return Backend.ok(total);
        });
        b.route("/jt/training/tlTrainingTsrList", req -> {
            JsonObject tl = b.numbered(req.get("number"));
            if (tl == null) {
                tl = b.find("users", "account", req.get("userId"));
            }
            String team = tl == null ? "" : s(tl, "team");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : b.where("users", u -> s(u, "team").equals(team) && "TSR".equals(s(u, "identity")))) {
                rows.add(counts(b, s(u, "account"), req.get("queryType")));
            }
            return Backend.ok(rows);
        });
        b.route("/jt/training/umTrainingTlList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tl : b.where("users", u -> "TL".equals(s(u, "identity")) && s(u, "companyType").equals(req.get("orgCode")))) {
                JsonObject row = counts(b, s(tl, "account"), req.get("queryType"));
                for (JsonObject u : b.where("users", u -> s(u, "team").equals(s(tl, "team")) && !u.equals(tl))) {
                    JsonObject member = counts(b, s(u, "account"), req.get("queryType"));
                    for (String k : new String[]{"aiTopicNum", "recordNum", "recordReciteNum", "analogDialing", "topicNum"}) {
                        row.addProperty(k, String.valueOf(Integer.parseInt(s(row, k)) + Integer.parseInt(s(member, k))));
                    }
                }
                rows.add(row);
            }
            return Backend.ok(rows);
        });

        // ---- demonstrations ----
        b.route("/learning/learningLabelByOrg.do", req -> Backend.ok(b.where("learningLabels", r -> s(r, "type").equals(req.get("type")))));
        b.route("/learning/learningTopicByOrg.do", req -> Backend.ok(b.where("learningTopics", r -> s(r, "orderNum").equals(req.get("orderNum")))));

        // ---- recording checks ----
        b.route("/question/moodulelist.do", req -> {
            JsonObject response = new JsonObject();
            response.add("list", Backend.array(b.table("checkModules")));
            return Backend.ok(response);
        });
        b.route("/question/generate.do", req -> {
            // the points ticked as done count towards the score; the rest are listed to improve
            Set<String> ticked = new HashSet<>();
            for (String id : req.get("labelIds").split(",")) {
                if (!id.isEmpty()) {
                    ticked.add(id);
                }
            }
            int all = 0;
            JsonArray improve = new JsonArray();
            for (JsonObject module : b.table("checkModules")) {
                for (JsonElement e : module.getAsJsonArray("twoLabelList")) {
                    all++;
                    if (!ticked.contains(s(e.getAsJsonObject(), "dataId"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("title_name", s(e.getAsJsonObject(), "title"));
                        item.addProperty("remark", s(module, "title"));
                        improve.add(item);
                    }
                }
            }
            JsonObject user = b.find("users", "account", req.get("userId"));
            JsonObject row = new JsonObject();
            row.addProperty("userId", req.get("userId"));
            row.addProperty("nickName", user == null ? "" : s(user, "nickname"));
            row.addProperty("title", "录音核查 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            row.addProperty("relevanceRecordingId", req.get("recordingId"));
            row.addProperty("totalNumber", String.valueOf(all == 0 ? 0 : Math.round((all - improve.size()) * 100f / all)));
            row.add("verificationAndImprovement", improve);
            row.add("customerBackground", new JsonArray());
            row.addProperty("remark", "");
            row.addProperty("kept", false);
            row.addProperty("createTime", System.currentTimeMillis());
            return Backend.ok(b.insert("questionlogs", row, "id"));
        });
        b.route("/question/updateGenerate.do", req -> {
            JsonObject row = own(b, req, req.get("questionlogId"));
            if (row == null) {
                return Backend.fail("1", "报告不存在");
            }
            row.addProperty("kept", true);
            row.addProperty("remark", req.get("remark"));
            return Backend.ok(null);
        });
        b.route("/question/recordAnalysisInfo.do", req -> {
            JsonObject row = b.find("questionlogs", "id", req.get("questionlogId"));
            return row == null ? Backend.fail("1", "报告不存在") : Backend.ok(row);
        });
        b.route("/question/list.do", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : b.where("questionlogs", r -> s(r, "userId").equals(req.get("userId"))
                    && r.get("kept").getAsBoolean() && inPeriod(r, req.get("queryType")))) {
                JsonObject item = new JsonObject();
                item.addProperty("dataId", s(r, "id"));
                item.addProperty("title", s(r, "title"));
                item.addProperty("dtCreat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.get("createTime").getAsLong())));
                item.addProperty("isShelves", "0");
                item.addProperty("score", s(r, "totalNumber"));
                item.addProperty("nickname", s(r, "nickName"));
                rows.add(0, item);
            }
            return Backend.ok(page(rows));
        });
        b.route("/question/delete.do", req -> {
            JsonObject row = own(b, req, req.get("dataId"));
            if (row == null) {
                return Backend.fail("1", "只能删除自己的核查");
            }
            b.table("questionlogs").remove(row);
            return Backend.ok(null);
        });
    }

    /** A new practice awaiting review, with the practising user's name on it. */
    private static JsonObject practice(Backend b, String userId, String type, String sceneTitleId, String title) {
        JsonObject user = b.find("users", "account", userId);
        long now = System.currentTimeMillis();
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("practiceType", type);
        row.addProperty("sceneTitleId", sceneTitleId);
        row.addProperty("title", title);
        row.addProperty("practiceName", user == null ? "" : s(user, "nickname"));
        row.addProperty("auditStatus", "2");
        row.addProperty("createTime", now);
        row.addProperty("dtCreat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
        return b.insert("userTopics", row, "id");
    }

    private static JsonObject topicId(JsonObject row) {
        JsonObject response = new JsonObject();
        response.addProperty("userTopicId", s(row, "id"));
        return response;
    }

    /** A user's practices of one type, newest first, by period, scene (targetId) when given. */
    private static List<JsonObject> practices(Backend b, Backend.Req req, String type) {
        List<JsonObject> rows = b.where("userTopics", r -> s(r, "userId").equals(req.get("userId"))
                && s(r, "practiceType").equals(type) && inPeriod(r, req.get("queryType"))
                && (req.get("targetId").isEmpty() || s(r, "sceneTitleId").equals(req.get("targetId"))));
        List<JsonObject> newest = new ArrayList<>();
        rows.forEach(r -> newest.add(0, r));
        return newest;
    }

    /** One user's training counts over a period, as the counsellor rows show them. */
    private static JsonObject counts(Backend b, String userId, String queryType) {
        JsonObject user = b.find("users", "account", userId);
        Predicate<JsonObject> mine = r -> s(r, "userId").equals(userId) && inPeriod(r, queryType);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("nickname", user == null ? "" : s(user, "nickname"));
        row.addProperty("topicNum", String.valueOf(b.where("userTopics", r -> mine.test(r) && "1".equals(s(r, "practiceType"))).size()));
        row.addProperty("aiTopicNum", String.valueOf(b.where("userTopics", r -> mine.test(r) && "2".equals(s(r, "practiceType"))).size()));
        row.addProperty("analogDialing", String.valueOf(b.where("questionlogs", r -> mine.test(r) && r.get("kept").getAsBoolean()).size()));
        row.addProperty("recordNum", String.valueOf(b.where("speeches", mine).size()));
        row.addProperty("recordReciteNum", String.valueOf(b.where("recordings", mine).size()));
        return row;
    }

    /** The report, when the form post's token belongs to its owner. */
    private static JsonObject own(Backend b, Backend.Req req, String id) {
        JsonObject row = b.find("questionlogs", "id", id);
        return row != null && ("token-" + s(row, "userId")).equals(req.get("token")) ? row : null;
    }

    static boolean inPeriod(JsonObject row, String queryType) {
        JsonElement t = row.get("createTime");
        if (queryType == null || queryType.isEmpty() || "0".equals(queryType) || t == null) {
            return true;
        }
        LocalDate day = Instant.ofEpochMilli(t.getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate today = LocalDate.now();
        switch (queryType) {
            case "1":
                return day.equals(today.minusDays(1));
            case "2":
                return !day.isBefore(today.with(DayOfWeek.MONDAY)) && !day.isAfter(today);
            case "3":
                return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            case "4":
                return day.equals(today);
            default:
                return true;
        }
    }

    private static JsonObject page(List<JsonObject> rows) {
        JsonObject response = new JsonObject();
        response.addProperty("currentPage", 1);
        response.addProperty("hasNext", false);
        response.add("list", Backend.array(rows));
        return response;
    }
}
