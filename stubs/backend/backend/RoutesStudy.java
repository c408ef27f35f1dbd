package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The lecture hall, study plans, the study map, exams and training camps.
 * <p>
 * Lecture hall: lectureClasses (dataId = a row of courses, which DesActivity shows; labelId files
 * it under a lectureLabels entry, hot "1" puts it among the hot classes); the meals of the
 * training area are its course packages. A user's study and training list (studyPlans) holds what
 * saveStudyPlan adds: a study item (studyType 1 meal, 2 course, 5 community post) or a training
 * item (kind "train": type 4 speech practice, 6 exam ...), each with the asking userId.
 * <p>
 * Study map: studyProducts -> studyFlows (productId) -> strategies (flowId; type 0 communication
 * strategy, 1 Q&amp;A, 2 common error, 3 standard script). Questions to a teacher go to problems;
 * the steps (flows) each user looked at to studyMapSteps.
 * <p>
 * Exams (exams) are whole papers: questions in option, choices in options (type "1" = right).
 * A training camp is a meal's passes (mealPasses, each with its paperId); a user's score and
 * improvement scheme per pass are kept in passRecords (userId, mealId, passId).
 */
public class RoutesStudy {
    public static void register(Backend b) {
        // ---- lecture hall ----
        b.route("/jt/bigLecture/index", req -> {
            JsonObject response = new JsonObject();
            response.add("mealList", Backend.array(meals(b, "")));
            response.add("hotClassList", Backend.array(b.where("lectureClasses", r -> s(r, "hot").equals("1"))));
            response.add("labelList", Backend.array(b.table("lectureLabels")));
            return Backend.ok(response);
        });
        b.route("/jt/bigLecture/queryHotClassList", req ->
                Backend.ok(b.where("lectureClasses", r -> s(r, "hot").equals("1"))));
        b.route("/jt/bigLecture/queryClassList", req ->
                Backend.ok(page(b.where("lectureClasses", r -> s(r, "labelId").equals(req.get("labelId"))), req)));
        b.route("/jt/index/searchByOrgCode", req -> {
            String key = req.get("keyWord");
            JsonObject response = new JsonObject();
            response.add("classList", Backend.array(b.where("lectureClasses", r -> s(r, "title").contains(key))));
            response.add("mealList", Backend.array(meals(b, key)));
            response.add("recordList", Backend.array(things(b, "recordings", key, req.get("userId"))));
            response.add("topicList", Backend.array(things(b, "speeches", key, req.get("userId"))));
            response.add("learnMapList", Backend.array(b.where("studyFlows", r -> s(r, "flowTitle").contains(key))));
            response.add("consultationList", Backend.array(b.where("consultations", r -> s(r, "title").contains(key))));
            return Backend.ok(response);
        });

        // ---- study and training list ----
        b.route("/jt/bigLecture/saveStudyPlan", req -> {
            for (String targetId : req.get("targetId").split(",")) {
                if (find(b, "studyPlans", r -> s(r, "userId").equals(req.get("userId")) && s(r, "targetId").equals(targetId)) != null) {
                    continue;
                }
                JsonObject plan = new JsonObject();
                plan.addProperty("userId", req.get("userId"));
                plan.addProperty("targetId", targetId);
                String type = req.get("studyPlanType");
                String title = titleOf(b, targetId);
                if (type.equals("4")) {
                    plan.addProperty("kind", "train");
                    plan.addProperty("type", "4");
                    plan.addProperty("title", "话术练习");
                    plan.addProperty("childTitle", title);
                } else {
                    plan.addProperty("kind", "study");
                    plan.addProperty("studyType", type);
                    plan.addProperty("title", title);
                    plan.addProperty(type.equals("1") ? "mealId" : "dataId", targetId);
                    plan.addProperty("name", title);
                }
                b.insert("studyPlans", plan, "id");
            }
            return Backend.ok(null);
        });
        b.route("/jt/bigLecture/queryStudyTrainPlan", req -> Backend.ok(page(plans(b, req, "study"), req)));
        b.route("/jt/bigLecture/queryStudyPlan", req -> Backend.ok(page(plans(b, req, "study"), req)));
        b.route("/jt/bigLecture/queryTrainPlan", req -> Backend.ok(page(plans(b, req, "train"), req)));
        b.route("/jt/bigLecture/deleteStudyPlan", req -> {
            for (JsonElement id : req.params.getAsJsonArray("userStudyPlanIds")) {
                b.table("studyPlans").removeIf(r -> s(r, "id").equals(id.getAsString()) && s(r, "userId").equals(req.get("userId")));
            }
            return Backend.ok(null);
        });

        // ---- study map ----
        b.route("/jt/studyMap/queryProductList", req -> Backend.ok(b.table("studyProducts")));
        b.route("/jt/studyMap/getFlowList", req ->
                Backend.ok(b.where("studyFlows", r -> s(r, "productId").equals(req.get("productId")))));
        b.route("/jt/studyMap/queryClassList", req -> Backend.ok(page(b.table("lectureClasses"), req)));
        b.route("/jt/studyMap/getFlowInfo", req -> {
            JsonObject flow = b.find("studyFlows", "flowId", req.get("flowId"));
            if (flow == null) {
                return Backend.fail("1", "流程不存在");
            }
            // a step the user looked at counts among the study-map steps done (tsrDailyTrainingTotal)
            JsonObject step = new JsonObject();
            step.addProperty("userId", req.get("userId"));
            step.addProperty("flowId", req.get("flowId"));
            step.addProperty("createTime", System.currentTimeMillis());
            b.table("studyMapSteps").add(step);
            JsonObject response = new JsonObject();
            response.add("flowList", Backend.array(b.where("studyFlows", r -> s(r, "productId").equals(s(flow, "productId")))));
            response.add("info", flow);
            List<JsonObject> strategies = new ArrayList<>();
            for (JsonObject r : b.where("strategies", r -> s(r, "flowId").equals(req.get("flowId")) && s(r, "type").equals("0"))) {
                // a strategy of this list names itself by flowId (the app opens it with that id)
                JsonObject shown = r.deepCopy();
                shown.add("flowId", r.get("strategyId"));
                strategies.add(shown);
            }
            response.add("strategyList", Backend.array(strategies));
            return Backend.ok(response);
        });
        b.route("/jt/studyMap/queryStrategyList", req -> {
            List<JsonObject> rows = b.where("strategies", r ->
                    (req.get("flowId").isEmpty() || s(r, "flowId").equals(req.get("flowId")))
                            && (req.get("type").equals("4") || s(r, "type").equals(req.get("type")))
                            && s(r, "title").contains(req.get("keyword")));
            rows.sort((x, y) -> req.get("sortType").equals("1")
                    ? Integer.parseInt(s(y, "hot")) - Integer.parseInt(s(x, "hot"))
                    : s(y, "createTime").compareTo(s(x, "createTime")));
            JsonObject response = new JsonObject();
            response.add("list", Backend.array(rows));
            return Backend.ok(response);
        });
        b.route("/jt/studyMap/queryStrategyInfo", req -> {
            JsonObject strategy = b.find("strategies", "strategyId", req.get("strategyId"));
            if (strategy == null) {
                return Backend.fail("1", "策略不存在");
            }
            JsonObject response = new JsonObject();
            response.add("info", strategy);
            return Backend.ok(response);
        });
        b.route("/learning/laberList.do", req -> {
            JsonArray names = new JsonArray();
            b.table("problemLabels").forEach(r -> names.add(s(r, "name")));
            return Backend.ok(names);
        });
        b.route("/jt/studyMap/queryTeacherList", req ->
                Backend.ok(b.where("studyTeachers", r -> s(r, "orgCode").equals(req.get("orgCode")))));
        b.route("/jt/studyMap/addProblem", req -> {
            JsonObject problem = req.params.deepCopy();
            problem.addProperty("createTime", System.currentTimeMillis());
            b.insert("problems", problem, "id");
            return Backend.ok(null);
        });

        // ---- exams ----
        b.route("/exam/examInfo.do", req -> {
            JsonObject exam = b.find("exams", "id", req.get("examId"));
            if (exam == null) {
                return Backend.fail("1", "试卷不存在");
            }
            JsonArray response = new JsonArray();
            response.add(exam);
            return Backend.ok(response);
        });
        b.route("/track/savePaperNumByPassId.do", req -> {
            record(b, req, req.get("passId")).addProperty("paperNum", req.get("paperNum"));
            return Backend.ok(null);
        });

        // ---- training camp: passes, scores and improvement schemes ----
        b.route("/track/trackInfo.do", req -> {
            JsonObject meal = b.find("meals", "id", req.get("mealId"));
            if (meal == null) {
                return Backend.fail("1", "训练营不存在");
            }
            JsonObject response = new JsonObject();
            response.addProperty("mealName", s(meal, "name"));
            List<JsonObject> passes = new ArrayList<>();
            for (JsonObject pass : b.where("mealPasses", r -> s(r, "mealId").equals(req.get("mealId")))) {
                JsonObject shown = pass.deepCopy();
                JsonObject rec = find(b, "passRecords", r -> s(r, "userId").equals(req.get("userId"))
                        && s(r, "mealId").equals(req.get("mealId")) && s(r, "passId").equals(s(pass, "id")));
                shown.addProperty("examNum", rec == null ? "" : s(rec, "paperNum"));
                shown.addProperty("titleMessage", rec == null ? "" : s(rec, "message"));
                passes.add(shown);
            }
            response.add("passList", Backend.array(passes));
            return Backend.ok(response);
        });
        b.route("/track/addMealProgramme.do", req -> {
            if (b.find("mealPasses", "id", req.get("pass")) == null) {
                return Backend.fail("1", "关卡不存在");
            }
            JsonObject rec = record(b, req, req.get("pass"));
            rec.addProperty("message", req.get("message"));
            rec.addProperty("dtCreat", System.currentTimeMillis());
            return Backend.ok(null);
        });
        b.route("/studySchedule/improvementSchemeList.do", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rec : b.where("passRecords", r -> s(r, "userId").equals(req.get("userId")) && !s(r, "message").isEmpty())) {
                JsonObject shown = rec.deepCopy();
                JsonObject meal = b.find("meals", "id", s(rec, "mealId"));
                JsonObject pass = b.find("mealPasses", "id", s(rec, "passId"));
                shown.addProperty("mealName", meal == null ? "" : s(meal, "name"));
                shown.addProperty("passName", pass == null ? "" : s(pass, "name"));
                rows.add(shown);
            }
            int size = Integer.parseInt(req.get("pageSize"));
            int index = Integer.parseInt(req.get("pageIndex"));
            JsonObject response = new JsonObject();
            response.add("list", Backend.array(rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size))));
            response.addProperty("currentPage", index);
            response.addProperty("hasNext", rows.size() > index * size);
            return Backend.ok(response);
        });
    }

    /** The user's row for one pass of a camp, made on first use. */
    private static JsonObject record(Backend b, Backend.Req req, String passId) {
        String mealId = req.get("mealId");
        JsonObject rec = find(b, "passRecords", r -> s(r, "userId").equals(req.get("userId"))
                && s(r, "mealId").equals(mealId) && s(r, "passId").equals(passId));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("userId", req.get("userId"));
            rec.addProperty("mealId", mealId);
            rec.addProperty("passId", passId);
            rec = b.insert("passRecords", rec, "id");
        }
        return rec;
    }

    /** The course packages as lecture-hall items (mealId, name, content). */
    private static List<JsonObject> meals(Backend b, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject meal : b.where("meals", r -> s(r, "name").contains(key))) {
            JsonObject shown = meal.deepCopy();
            shown.add("mealId", meal.get("id"));
            rows.add(shown);
        }
        return rows;
    }

    /** A user's own speech scripts or recordings matching the keyword, as items DesActivity opens. */
    private static List<JsonObject> things(Backend b, String table, String key, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : b.where(table, r -> s(r, "userId").equals(userId) && s(r, "title").contains(key))) {
            JsonObject shown = r.deepCopy();
            shown.add("dataId", r.get("id"));
            rows.add(shown);
        }
        return rows;
    }

    private static List<JsonObject> plans(Backend b, Backend.Req req, String kind) {
        return b.where("studyPlans", r -> s(r, "userId").equals(req.get("userId")) && s(r, "kind").equals(kind));
    }

    /** The title (or name) of whatever a plan points at: a course, a meal, a post or a practice template. */
    private static String titleOf(Backend b, String id) {
        for (String table : new String[]{"lectureClasses", "courses", "meals", "consultations", "sceneTitles"}) {
            for (String field : new String[]{"dataId", "id"}) {
                JsonObject row = b.find(table, field, id);
                if (row != null) {
                    return s(row, "title").isEmpty() ? s(row, "name") : s(row, "title");
                }
            }
        }
        return id;
    }

    private static JsonObject page(List<JsonObject> rows, Backend.Req req) {
        int size = Integer.parseInt(req.get("pageSize"));
        int num = Integer.parseInt(req.get("pageNum"));
        JsonObject response = new JsonObject();
        response.add("list", Backend.array(rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size))));
        response.addProperty("hasNextPage", rows.size() > num * size);
        return response;
    }

    private static JsonObject find(Backend b, String table, Predicate<JsonObject> which) {
        List<JsonObject> rows = b.where(table, which);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
