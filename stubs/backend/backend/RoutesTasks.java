package backend;

import static backend.Backend.s;
import static backend.Backend.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tasks: task packages (templates, released tasks and their days), each member's progress on them,
 * the home page's banner, today's tasks and customers, and the team task reports.
 * <p>
 * A package (table taskPackages) is what CreatTaskActivity posts: title, commitType ("0" saved,
 * "1" released, "2" released and shared as a template), days (taskDayChildList, each with
 * waitToDoList / trainToDoList / taskStudyClassList) and members (tsrMembers). The stand-in gives
 * each day a taskDayId and each item a taskChildId; system templates are seed rows with
 * system "1". What a member has done is kept per item in taskProgress (userId, taskChildId,
 * fackNum, createdTime); leaves in taskLeaves, likes of shared templates in taskZans.
 */
public class RoutesTasks {
    private static final String[] LISTS = {"waitToDoList", "trainToDoList", "taskStudyClassList"};
    private static int seq = 1;

    public static void register(Backend b) {
        // ---- templates and packages ----
        b.route("/jt/taskTrainManage/systemTemplate", req ->
                Backend.ok(templates(b, p -> "1".equals(s(p, "system")))));
        b.route("/jt/taskTrainManage/historyTemplate", req -> {
            List<JsonObject> list = templates(b, p -> s(p, "userId").equals(req.get("userId"))
                    && !"1".equals(s(p, "system")) && !"1".equals(s(p, "historyDeleted")));
            return list.isEmpty() ? Backend.fail("1", "暂无模板") : Backend.ok(list);
        });
        b.route("/jt/taskTrainManage/deleteHistoryTemplate", req -> {
            JsonObject p = b.find("taskPackages", "taskPackageId", req.get("taskPackageId"));
            if (p == null || !s(p, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "模板不存在");
            }
            p.addProperty("historyDeleted", "1");
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/queryUserTaskTempList", req -> {
            String userId = req.get("userId");
            List<JsonObject> shared = b.table("taskPackages").stream()
                    .filter(p -> "2".equals(s(p, "commitType"))).collect(Collectors.toList());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : shared) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"taskPackageId", "taskPackageTitle", "releaseTime", "taskDayNum"}) {
                    row.addProperty(f, s(p, f));
                }
                row.addProperty("title", s(p, "taskPackageTitle"));
                row.addProperty("info", s(p, "taskPackageInfo"));
                row.addProperty("nickname", s(b.user(s(p, "userId")), "nickname"));
                row.addProperty("zanNum", String.valueOf(zans(b, s(p, "taskPackageId"), null)));
                row.addProperty("isFab", zans(b, s(p, "taskPackageId"), userId) > 0 ? "1" : "0");
                row.addProperty("commentNum", "0");
                rows.add(row);
            }
            Comparator<JsonObject> newest = Comparator.comparing(r -> -num(s(r, "taskPackageId")));
            rows.sort("1".equals(req.get("orderType"))
                    ? Comparator.<JsonObject>comparingInt(r -> -num(s(r, "zanNum"))).thenComparing(newest) : newest);
            return rows.isEmpty() ? Backend.fail("1", "还没有用户分享模板") : page(rows, req);
        });
        b.route("/jt/taskTrainManage/saveUserZan", req -> {
            if (zans(b, req.get("taskPackageId"), req.get("userId")) == 0) {
                JsonObject zan = new JsonObject();
                zan.addProperty("taskPackageId", req.get("taskPackageId"));
                zan.addProperty("userId", req.get("userId"));
                b.table("taskZans").add(zan);
            }
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/cancelZan", req -> {
            b.table("taskZans").removeIf(z -> s(z, "taskPackageId").equals(req.get("taskPackageId"))
                    && s(z, "userId").equals(req.get("userId")));
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/queryWaitTodoType", req -> Backend.ok(b.table("waitTodoTypes")));
        b.route("/jt/taskTrainManage/saveTaskPackage", req -> {
            JsonObject p = req.params.deepCopy();
            p.remove("taskPackageId");
            p.addProperty("releaseTime", LocalDate.now().toString());
            // a package made from a template gets its own day and item ids
            for (JsonElement d : array(p, "taskDayChildList")) {
                d.getAsJsonObject().remove("taskDayId");
                for (String list : LISTS) {
                    for (JsonElement c : array(d.getAsJsonObject(), list)) {
                        c.getAsJsonObject().remove("taskChildId");
                    }
                }
            }
            prepare(b, p);
            b.insert("taskPackages", p, "taskPackageId");
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/updateTaskPackage", req -> {
            JsonObject p = b.find("taskPackages", "taskPackageId", req.get("taskPackageId"));
            if (p == null || !s(p, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "只能修改自己发布的任务");
            }
            for (String f : new String[]{"taskPackageTitle", "taskPackageInfo", "commitType", "type", "taskDayChildList", "tsrMembers", "teamList"}) {
                if (req.params.has(f)) {
                    p.add(f, req.params.get(f).deepCopy());
                }
            }
            prepare(b, p);
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/taskPackageInfo", req -> {
            JsonObject p = b.find("taskPackages", "taskPackageId", req.get("taskPackageId"));
            if (p == null) {
                return Backend.fail("1", "任务不存在");
            }
            JsonObject copy = p.deepCopy();
            for (JsonElement m : array(copy, "tsrMembers")) {
                m.getAsJsonObject().addProperty("user_id", s(m.getAsJsonObject(), "userId"));
            }
            return Backend.ok(copy);
        });
        b.route("/jt/taskTrainManage/releaseTaskList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : b.table("taskPackages")) {
                if (s(p, "userId").equals(req.get("userId")) && !s(p, "commitType").equals("0") && !"1".equals(s(p, "system"))) {
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"taskPackageId", "taskPackageTitle", "releaseTime", "taskDayNum", "taskStartTime", "taskEndTime", "type"}) {
                        row.addProperty(f, s(p, f));
                    }
                    row.add("tsrList", array(p, "tsrMembers").deepCopy());
                    if (p.has("teamList")) {
                        row.add("teamList", p.get("teamList").deepCopy());
                    }
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing(r -> -num(s(r, "taskPackageId"))));
            return page(rows, req);
        });

        // ---- a member's tasks ----
        b.route("/jt/taskTrain/indexManyTaskDetail", req -> {
            String today = LocalDate.now().toString();
            JsonObject answer = new JsonObject();
            JsonArray wait = new JsonArray(), study = new JsonArray(), train = new JsonArray();
            for (JsonObject[] pd : days(b, req.get("userId"), false)) {
                if (s(pd[1], "trainDate").equals(today)) {
                    JsonObject d = dayFor(b, pd[0], pd[1], req.get("userId"));
                    wait.addAll(array(d, "waitToDoList"));
                    train.addAll(array(d, "trainToDoList"));
                    study.addAll(array(d, "taskStudyClassList"));
                }
            }
            answer.add("waitToDoList", wait);
            answer.add("trainToDoList", train);
            answer.add("taskStudyClassInfo", study);
            return Backend.ok(answer);
        });
        b.route("/jt/taskTrain/indexCalendar", req -> Backend.ok(calendar(
                days(b, req.get("userId"), "2".equals(req.get("userType"))), req)));
        b.route("/jt/taskTrain/indexCalendarByOrgCode", req -> {
            List<JsonObject[]> all = new ArrayList<>(days(b, req.get("userId"), true));
            for (JsonObject m : subjects(b, req.get("userId"))) {
                all.addAll(days(b, s(m, "account"), false));
            }
            return Backend.ok(calendar(all, req));
        });
        b.route("/jt/taskTrain/manyTaskDetail", req -> {
            JsonObject[] pd = findDay(b, req.get("taskPackageId"), req.get("taskDayId"));
            if (pd == null) {
                return Backend.fail("1", "当天没有任务");
            }
            return Backend.ok(dayFor(b, pd[0], pd[1], req.get("userId")));
        });
        b.route("/jt/taskTrain/finishWaitTodo", req -> {
            if (findChild(b, req.get("taskChildId")) == null) {
                return Backend.fail("1", "事项不存在");
            }
            log(b, req.get("userId"), req.get("taskChildId"));
            return Backend.ok(null);
        });
        b.route("/jt/taskTrain/addUserTaskLog", req -> {
            if (!req.get("taskChildId").isEmpty() && findChild(b, req.get("taskChildId")) != null) {
                log(b, req.get("userId"), req.get("taskChildId"));
            }
            return Backend.ok(null);
        });
        b.route("/jt/taskTrain/list", req -> {
            String month = req.get("monthId").replace("-", "");
            JsonArray list = new JsonArray();
            for (JsonObject[] pd : days(b, req.get("userId"), false)) {
                if (s(pd[1], "trainDate").replace("-", "").startsWith(month)) {
                    JsonObject d = dayFor(b, pd[0], pd[1], req.get("userId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("title", s(pd[0], "taskPackageTitle") + " " + s(pd[1], "taskDayTitle"));
                    row.addProperty("trainDate", s(pd[1], "trainDate"));
                    row.addProperty("isStart", count(d, null, true) == count(d, null, null) ? "1" : "0");
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return Backend.ok(answer);
        });

        // ---- reports ----
        b.route("/jt/taskTrainManage/tsrReport", req -> {
            String date = date(req.get("trainDate"));
            JsonObject me = b.user(req.get("userId"));
            JsonArray members = new JsonArray();
            JsonObject total = report(b, req.get("userId"), date);
            total.addProperty("nickname", "TL".equals(s(me, "identity")) ? "" : s(me, "nickname"));
            for (String f : new String[]{"userWaitTodo", "userNotWaitTodo", "userTrain", "userNotTrain", "userStudyNum", "notStudyNum"}) {
                total.addProperty(f, 0);
            }
            for (JsonObject m : subjects(b, req.get("userId"))) {
                JsonObject r = report(b, s(m, "account"), date);
                members.add(r);
                for (String f : new String[]{"userWaitTodo", "userNotWaitTodo", "userTrain", "userNotTrain", "userStudyNum", "notStudyNum"}) {
                    total.addProperty(f, num(s(total, f)) + num(s(r, f)));
                }
                if ("1".equals(s(r, "isTaskToNull"))) {
                    total.addProperty("isTaskToNull", "1");
                }
            }
            for (JsonObject[] pd : days(b, req.get("userId"), true)) {
                if (s(pd[1], "trainDate").equals(date) && s(pd[0], "userId").equals(req.get("userId"))) {
                    total.addProperty("taskPackageId", s(pd[0], "taskPackageId"));
                    total.addProperty("taskDayId", s(pd[1], "taskDayId"));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("userTotalReport", total);
            answer.add("userDayReportList", members);
            return Backend.ok(answer);
        });
        b.route("/jt/taskTrainManage/settingLeave", req -> {
            String who = req.get("tsrUserId").isEmpty() ? req.get("userId") : req.get("tsrUserId");
            if (leave(b, who, date(req.get("trainDate"))) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", who);
                row.addProperty("trainDate", date(req.get("trainDate")));
                row.addProperty("setBy", req.get("userId"));
                b.table("taskLeaves").add(row);
            }
            return Backend.ok(null);
        });
        b.route("/jt/taskTrainManage/queryIndexFinishRatio", req -> {
            int[] wait = new int[2], train = new int[2], study = new int[2];
            String today = LocalDate.now().toString();
            for (JsonObject m : subjects(b, req.get("userId"))) {
                for (JsonObject[] pd : days(b, s(m, "account"), false)) {
                    if (s(pd[1], "trainDate").equals(today)) {
                        JsonObject d = dayFor(b, pd[0], pd[1], s(m, "account"));
                        add(wait, d, "waitToDoList");
                        add(train, d, "trainToDoList");
                        add(study, d, "taskStudyClassList");
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("waitTodoStatusRatio", ratio(wait));
            answer.addProperty("trainStatusRatio", ratio(train));
            answer.addProperty("studyStatusRatio", ratio(study));
            // the KPIs the performance screens keep: the share of those present who reached each today
            JsonObject kpis = kpis(b, req.get("userId"), today);
            for (String k : new String[]{"kpi5Ratio", "kpi8Ratio", "kpi9Ratio"}) {
                answer.add(k, kpis.get(k));
            }
            return Backend.ok(answer);
        });
        b.route("/jt/taskTrain/queryManyWaitTodoInfoList", req -> itemReport(b, req, "waitToDoList"));
        b.route("/jt/taskTrain/queryManyTrainInfoList", req -> itemReport(b, req, "trainToDoList"));
        b.route("/jt/taskTrain/queryManyStudyInfoList", req -> itemReport(b, req, "taskStudyClassList"));
        b.route("/jt/taskTrain/queryStudyTimeChart", req -> {
            JsonObject p = b.find("taskPackages", "taskPackageId", req.get("taskPackageId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : p == null ? new JsonArray() : array(p, "taskDayChildList")) {
                JsonObject day = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("dayTime2", s(day, "trainDate").length() >= 10 ? s(day, "trainDate").substring(5) : s(day, "taskDayTitle"));
                int minutes = 0;
                for (JsonElement c : array(day, "taskStudyClassList")) {
                    JsonObject pr = progress(b, req.get("userId"), s(c.getAsJsonObject(), "taskChildId"));
                    minutes += pr == null ? 0 : num(s(pr, "studyTime"));
                }
                row.addProperty("useTimeFormat", String.valueOf(minutes));
                list.add(row);
            }
            return Backend.ok(list);
        });
        b.route("/jt/task/getTeamMemberTask", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : subjects(b, req.get("userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", s(m, "account"));
                row.addProperty("nickname", s(m, "nickname"));
                row.addProperty("headpic", s(m, "headpic"));
                row.addProperty("taskTime", req.get("taskTime"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/jt/taskTrainCCM/teamKpiRanking", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tl : b.table("users")) {
                if ("TL".equals(s(tl, "identity")) && s(tl, "companyType").equals(req.get("orgCode"))) {
                    JsonObject row = team(b, tl);
                    row.addProperty("userId", s(tl, "account"));
                    row.addProperty("name", s(tl, "nickname"));
                    row.addProperty("tlNname", s(tl, "nickname"));
                    row.addProperty("headPic", s(tl, "headpic"));
                    row.addProperty("teamSize", String.valueOf(array(row, "tsrList").size()));
                    row.addProperty("peopleNumber", String.valueOf(array(row, "tsrList").size()));
                    boolean any = false;
                    for (JsonObject m : subjects(b, s(tl, "account"))) {
                        any |= "1".equals(s(report(b, s(m, "account"), date(req.get("trainDate"))), "isTaskToNull"));
                    }
                    row.addProperty("isTaskToNull", any ? "1" : "0");
                    row.add("kpi6Type", kpis(b, s(tl, "account"), date(req.get("trainDate"))).get("kpi6Type"));
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", "0");
            answer.add("response", Backend.array(rows));
            return answer;
        });

        // ---- members and teams to give tasks to ----
        b.route("/team/memberInfo.do", req -> {
            JsonObject tl = b.numbered(req.get("number"));
            JsonArray data = new JsonArray();
            if (tl != null) {
                for (JsonObject m : subjects(b, s(tl, "account"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_id", s(m, "account"));
                    row.addProperty("userId", s(m, "account"));
                    row.addProperty("name", s(m, "nickname"));
                    row.addProperty("tsrName", s(m, "nickname"));
                    row.addProperty("rankName", s(m, "identity"));
                    row.addProperty("number", s(m, "number"));
                    data.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return Backend.ok(answer);
        });
        b.route("/jt/taskTrainCCM/queryTeamList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tl : b.table("users")) {
                JsonObject row = "TL".equals(s(tl, "identity")) && s(tl, "companyType").equals(req.get("orgCode")) ? team(b, tl) : null;
                if (row != null && s(row, "teamName").contains(req.get("teamName"))) {
                    rows.add(row);
                }
            }
            return Backend.ok(rows);
        });

        // ---- home page ----
        b.route("/share/indexLoGoALl.do", req -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> banners = b.table("banners").stream()
                    .filter(r -> s(r, "companyIdentifier").equals(req.get("companyIdentifier"))).collect(Collectors.toList());
            answer.add("banner", Backend.array(banners));
            JsonObject logo = b.find("companyLogos", "companyIdentifier", req.get("companyIdentifier"));
            answer.add("logoAndName", logo == null ? new JsonObject() : logo);
            return Backend.ok(answer);
        });
    }

    // ---- packages ----

    /** Gives new days and items their ids and fills the package's summary fields. */
    private static void prepare(Backend b, JsonObject p) {
        JsonObject creator = b.user(s(p, "userId"));
        String packageType = "1".equals(s(p, "system")) ? "0" : "TSR".equals(s(creator, "identity")) ? "4" : "2";
        JsonArray days = array(p, "taskDayChildList");
        for (JsonElement e : days) {
            JsonObject day = e.getAsJsonObject();
            if (s(day, "taskDayId").isEmpty()) {
                day.addProperty("taskDayId", "D" + seq++);
            }
            for (String list : LISTS) {
                for (JsonElement c : array(day, list)) {
                    JsonObject child = c.getAsJsonObject();
                    if (s(child, "taskChildId").isEmpty()) {
                        child.addProperty("taskChildId", "C" + seq++);
                    }
                    child.addProperty("packageType", packageType);
                }
            }
        }
        p.addProperty("taskDayNum", String.valueOf(days.size()));
        p.addProperty("taskStartTime", days.size() == 0 ? "" : s(days.get(0).getAsJsonObject(), "trainDate"));
        p.addProperty("taskEndTime", days.size() == 0 ? "" : s(days.get(days.size() - 1).getAsJsonObject(), "trainDate"));
    }

    private static List<JsonObject> templates(Backend b, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : b.table("taskPackages")) {
            if (which.test(p)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"taskPackageId", "taskPackageTitle", "taskDayNum"}) {
                    row.addProperty(f, s(p, f));
                }
                row.addProperty("title", s(p, "taskPackageTitle"));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(r -> -num(s(r, "taskPackageId"))));
        return rows;
    }

    /**
     * The days (package, day) of the released packages given to the user, and with created also
     * those of the packages the user released.
     */
    static List<JsonObject[]> days(Backend b, String userId, boolean created) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject p : b.table("taskPackages")) {
            if (s(p, "commitType").equals("0") || "1".equals(s(p, "system"))) {
                continue;
            }
            boolean member = false;
            for (JsonElement m : array(p, "tsrMembers")) {
                member |= s(m.getAsJsonObject(), "userId").equals(userId);
            }
            if (member || created && s(p, "userId").equals(userId)) {
                for (JsonElement d : array(p, "taskDayChildList")) {
                    out.add(new JsonObject[]{p, d.getAsJsonObject()});
                }
            }
        }
        return out;
    }

    private static List<JsonObject> calendar(List<JsonObject[]> days, Backend.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject[] pd : days) {
            String date = s(pd[1], "trainDate");
            if (!date.isEmpty() && date.compareTo(req.get("startTime")) >= 0 && date.compareTo(req.get("endTime")) <= 0
                    && rows.stream().noneMatch(r -> s(r, "taskDayId").equals(s(pd[1], "taskDayId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("trainDate", date);
                row.addProperty("taskDayId", s(pd[1], "taskDayId"));
                row.addProperty("taskPackageId", s(pd[0], "taskPackageId"));
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject[] findDay(Backend b, String packageId, String dayId) {
        JsonObject p = b.find("taskPackages", "taskPackageId", packageId);
        for (JsonElement d : p == null ? new JsonArray() : array(p, "taskDayChildList")) {
            if (s(d.getAsJsonObject(), "taskDayId").equals(dayId)) {
                return new JsonObject[]{p, d.getAsJsonObject()};
            }
        }
        return null;
    }

    private static JsonObject findChild(Backend b, String childId) {
        for (JsonObject p : b.table("taskPackages")) {
            for (JsonElement d : array(p, "taskDayChildList")) {
                for (String list : LISTS) {
                    for (JsonElement c : array(d.getAsJsonObject(), list)) {
                        if (s(c.getAsJsonObject(), "taskChildId").equals(childId)) {
                            return c.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * One day of a package as the given user sees it: each item with how far the user got
     * (fackNum), whether it is done (finishType "3", else "2", or "1" for a day still to come) and
     * the to-do times as milliseconds on that day.
     */
    private static JsonObject dayFor(Backend b, JsonObject p, JsonObject day, String userId) {
        JsonObject d = day.deepCopy();
        String date = s(day, "trainDate");
        d.addProperty("id", s(day, "taskDayId"));
        d.addProperty("taskPackageId", s(p, "taskPackageId"));
        d.addProperty("taskInfo", s(p, "taskPackageTitle") + " " + s(day, "taskDayTitle"));
        for (String list : LISTS) {
            JsonArray items = new JsonArray();
            for (JsonElement e : array(day, list)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject pr = progress(b, userId, s(c, "taskChildId"));
                boolean done = pr != null && num(s(pr, "fackNum")) >= need(c, list);
                c.addProperty("fackNum", pr == null ? "0" : s(pr, "fackNum"));
                c.addProperty("finishType", done ? "3" : date.compareTo(LocalDate.now().toString()) > 0 ? "1" : "2");
                c.addProperty("isWrite", done ? "1" : "0");
                c.addProperty("trainDate", date);
                for (String t : new String[]{"startTime", "endTime"}) {
                    if (s(c, t).matches("\\d{1,2}:\\d{2}") && !date.isEmpty()) {
                        c.addProperty(t, String.valueOf(LocalDate.parse(date).atTime(LocalTime.parse(
                                s(c, t).length() == 4 ? "0" + s(c, t) : s(c, t))).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    }
                }
                if (pr != null) {
                    JsonArray records = new JsonArray();
                    JsonObject record = new JsonObject();
                    record.addProperty("createdTime", s(pr, "createdTime"));
                    records.add(record);
                    c.add("childInfoList", records);
                }
                items.add(c);
            }
            d.add(list, items);
        }
        return d;
    }

    /** Training items are done at their standard count; to-do and study items once. */
    private static int need(JsonObject child, String list) {
        return list.equals("trainToDoList") ? Math.max(1, num(s(child, "standardNum"))) : 1;
    }

    /** How many items of the day's list (or all lists) are done (true), not done (false) or there (null). */
    private static int count(JsonObject day, String list, Boolean done) {
        int n = 0;
        for (String l : LISTS) {
            if (list == null || list.equals(l)) {
                for (JsonElement c : array(day, l)) {
                    n += done == null || done == "3".equals(s(c.getAsJsonObject(), "finishType")) ? 1 : 0;
                }
            }
        }
        return n;
    }

    private static JsonObject progress(Backend b, String userId, String childId) {
        for (JsonObject r : b.table("taskProgress")) {
            if (s(r, "userId").equals(userId) && s(r, "taskChildId").equals(childId)) {
                return r;
            }
        }
        return null;
    }

    static void log(Backend b, String userId, String childId) {
        JsonObject r = progress(b, userId, childId);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("taskChildId", childId);
            r.addProperty("fackNum", "0");
            b.table("taskProgress").add(r);
        }
        r.addProperty("fackNum", String.valueOf(num(s(r, "fackNum")) + 1));
        r.addProperty("createdTime", String.valueOf(Instant.now().toEpochMilli()));
    }

    // ---- reports ----

    /** The people whose tasks a user follows: a TL's team members, a TSR alone, anyone else's company. */
    /** The day's KPI totals of the user's subjects, as the team screens count them. */
    private static JsonObject kpis(Backend b, String userId, String date) {
        return RoutesTeam.kpiTotal(subjects(b, userId).stream().map(m -> RoutesTeam.kpiRow(b, m, date)).collect(Collectors.toList()));
    }

    private static List<JsonObject> subjects(Backend b, String userId) {
        JsonObject me = b.user(userId);
        String identity = s(me, "identity");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : b.table("users")) {
            if ("TSR".equals(identity) ? u == me
                    : "TL".equals(identity) ? "TSR".equals(s(u, "identity")) && s(u, "team").equals(s(me, "team"))
                    : u != me && s(u, "companyType").equals(s(me, "companyType"))
                    && ("TSR".equals(s(u, "identity")) || "TL".equals(s(u, "identity")))) {
                out.add(u);
            }
        }
        return out;
    }

    /** One person's day: whether there is a task, the leave, and done / not done counts per list. */
    static JsonObject report(Backend b, String userId, String date) {
        JsonObject u = b.user(userId);
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("nickname", s(u, "nickname"));
        r.addProperty("headpic", s(u, "headpic"));
        r.addProperty("trainDate", date);
        r.addProperty("leaveType", leave(b, userId, date) == null ? "0" : "1");
        int[] wait = new int[2], train = new int[2], study = new int[2];
        boolean any = false;
        for (JsonObject[] pd : days(b, userId, false)) {
            if (s(pd[1], "trainDate").equals(date)) {
                any = true;
                JsonObject d = dayFor(b, pd[0], pd[1], userId);
                add(wait, d, "waitToDoList");
                add(train, d, "trainToDoList");
                add(study, d, "taskStudyClassList");
                r.addProperty("taskPackageId", s(pd[0], "taskPackageId"));
                r.addProperty("taskDayId", s(pd[1], "taskDayId"));
            }
        }
        r.addProperty("isTaskToNull", any ? "1" : "0");
        r.addProperty("userWaitTodo", wait[0]);
        r.addProperty("userExWaitTodo", 0);
        r.addProperty("userNotWaitTodo", wait[1] - wait[0]);
        r.addProperty("userTrain", train[0]);
        r.addProperty("userNotTrain", train[1] - train[0]);
        r.addProperty("userStudyNum", study[0]);
        r.addProperty("notStudyNum", study[1] - study[0]);
        r.addProperty("userStudyTime", 0);
        int done = wait[0] + train[0] + study[0], all = wait[1] + train[1] + study[1];
        r.addProperty("viewTotalStatus", all > 0 && done == all ? "2" : done > 0 ? "1" : "0");
        return r;
    }

    private static void add(int[] doneAll, JsonObject day, String list) {
        doneAll[0] += count(day, list, true);
        doneAll[1] += count(day, list, null);
    }

    private static String ratio(int[] doneAll) {
        return doneAll[1] == 0 ? "0" : String.valueOf((double) doneAll[0] / doneAll[1]);
    }

    /**
     * A task report of one list for one day: for a member, their own items; for the one who
     * released the package, everyone's items (finishType "2" done, "1" not done).
     */
    private static Object itemReport(Backend b, Backend.Req req, String list) {
        JsonObject[] pd = findDay(b, req.get("taskPackageId"), req.get("taskDayId"));
        if (pd == null) {
            return Backend.fail("1", "当天没有任务");
        }
        List<String> who = new ArrayList<>();
        for (JsonElement m : array(pd[0], "tsrMembers")) {
            who.add(s(m.getAsJsonObject(), "userId"));
        }
        if (who.contains(req.get("userId")) || !s(pd[0], "userId").equals(req.get("userId"))) {
            who.clear();
            who.add(req.get("userId"));
        }
        JsonArray items = new JsonArray();
        int done = 0;
        for (String userId : who) {
            for (JsonElement e : array(dayFor(b, pd[0], pd[1], userId), list)) {
                JsonObject c = e.getAsJsonObject();
                boolean finished = "3".equals(s(c, "finishType"));
                done += finished ? 1 : 0;
                c.addProperty("finishType", finished ? "2" : "1");
                items.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("standardNum", String.valueOf(items.size()));
        answer.addProperty("finishNumTotal", String.valueOf(done));
        answer.addProperty("finishNum", String.valueOf(done));
        answer.addProperty("exFinishNum", "0");
        answer.addProperty("notFinishNum", String.valueOf(items.size() - done));
        answer.add("taskChildInfoList", items);
        return Backend.ok(answer);
    }

    private static JsonObject leave(Backend b, String userId, String date) {
        for (JsonObject r : b.table("taskLeaves")) {
            if (s(r, "userId").equals(userId) && s(r, "trainDate").equals(date)) {
                return r;
            }
        }
        return null;
    }

    /** A TL's team as the team pickers show it: name, leader and members (tsrList). */
    private static JsonObject team(Backend b, JsonObject tl) {
        JsonObject t = b.find("teams", "team", s(tl, "team"));
        JsonObject row = new JsonObject();
        row.addProperty("teamName", t == null ? s(tl, "nickname") + "的团队" : s(t, "teamName"));
        row.addProperty("number", s(tl, "team"));
        row.addProperty("tlUserId", s(tl, "account"));
        row.addProperty("tlName", s(tl, "nickname"));
        JsonArray tsrs = new JsonArray();
        for (JsonObject m : subjects(b, s(tl, "account"))) {
            JsonObject u = new JsonObject();
            u.addProperty("tsrUserId", s(m, "account"));
            u.addProperty("userId", s(m, "account"));
            u.addProperty("name", s(m, "nickname"));
            u.addProperty("tsrName", s(m, "nickname"));
            tsrs.add(u);
        }
        row.add("tsrList", tsrs);
        return row;
    }

    // ---- small helpers ----

    private static int zans(Backend b, String packageId, String userId) {
        int n = 0;
        for (JsonObject z : b.table("taskZans")) {
            n += s(z, "taskPackageId").equals(packageId) && (userId == null || s(z, "userId").equals(userId)) ? 1 : 0;
        }
        return n;
    }

    /** A page of rows in the shape the paged lists parse: list, pageNum, hasNextPage. */
    private static JsonObject page(List<JsonObject> rows, Backend.Req req) {
        int pageNum = Math.max(1, num(req.get("pageNum")));
        int size = Math.max(1, num(req.get("pageSize")) == 0 ? 20 : num(req.get("pageSize")));
        int from = Math.min(rows.size(), (pageNum - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject answer = new JsonObject();
        answer.add("list", Backend.array(rows.subList(from, to)));
        answer.addProperty("pageNum", pageNum);
        answer.addProperty("hasNextPage", to < rows.size());
        return Backend.ok(answer);
    }

    /** A date as yyyy-MM-dd; some screens send the day as epoch milliseconds instead. */
    static String date(String v) {
        return v.matches("\\d{9,}") ? Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneId.systemDefault()).toLocalDate().toString() : v;
    }

    static int num(String v) {
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
