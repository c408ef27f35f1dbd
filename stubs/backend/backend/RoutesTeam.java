package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Team: teams (table teams, one row per team number: teamName, company, tlUserId, umId, dtCreat;
 * a user's "team" field names their team), the UMs a team can belong to (ums), team meetings
 * (meetings, kept per team, with their minutes) and performance interview records (prps, one per
 * team number, and prpRecords).
 */
public class RoutesTeam {

    public static void register(Backend b) {
        // ---- teams ----
        b.route("/team/index.do", req -> {
            JsonObject me = b.find("users", "account", req.get("userId"));
            if (me == null) {
                return Backend.fail("1", "用户不存在");
            }
            String identity = s(me, "identity");
            JsonObject response = new JsonObject();
            response.addProperty("identity", identity);
            response.addProperty("isMentor", "0");
            if ("CCM".equals(identity) || "isSuperCCM".equals(identity)) {
                // the company's teams, each with its leader and head count
                JsonArray teams = new JsonArray();
                for (JsonObject t : b.table("teams")) {
                    if (s(t, "companyType").equals(s(me, "companyType"))) {
                        JsonObject tl = b.find("users", "account", s(t, "tlUserId"));
                        JsonObject row = new JsonObject();
                        row.addProperty("teamName", s(t, "teamName"));
                        row.addProperty("number", s(t, "team"));
                        row.addProperty("umId", s(t, "umId"));
                        row.addProperty("user_id", s(t, "tlUserId"));
                        row.addProperty("tlNname", s(tl, "nickname"));
                        row.addProperty("headPic", s(tl, "headpic"));
                        row.addProperty("peopleNumber", String.valueOf(members(b, s(t, "team")).size()));
                        teams.add(row);
                    }
                }
                response.add("info", teams);
            } else {
                JsonObject t = b.find("teams", "team", s(me, "team"));
                response.add("info", t == null ? new JsonObject() : teamInfo(b, t));
            }
            return Backend.ok(response);
        });
        b.route("/team/queryTeamInfo.do", req -> {
            JsonObject t = b.numberedTeam(req.get("number"));
            return t == null ? Backend.fail("1", "团队不存在") : Backend.ok(teamInfo(b, t));
        });
        b.route("/team/queryALlTeamByNumber.do", req -> Backend.ok(b.table("ums").stream()
                .filter(u -> s(u, "companyType").equals(req.get("companyType"))).collect(Collectors.toList())));
        b.route("/team/saveTeam.do", req -> {
            JsonObject me = b.find("users", "account", req.get("userId"));
            if (me == null) {
                return Backend.fail("1", "用户不存在");
            }
            if (b.find("teams", "team", s(me, "team")) != null) {
                return Backend.fail("1", "您已在一个团队中");
            }
            JsonObject t = new JsonObject();
            t.addProperty("teamName", req.get("name"));
            t.addProperty("umId", req.get("umId"));
            t.addProperty("company", s(me, "corporateName"));
            t.addProperty("companyType", s(me, "companyType"));
            t.addProperty("tlUserId", s(me, "account"));
            t.addProperty("dtCreat", String.valueOf(System.currentTimeMillis()));
            t = b.insert("teams", t, "team");
            me.addProperty("team", s(t, "team"));
            me.addProperty("identity", "TL");
            return Backend.ok(null);
        });
        b.route("/team/updateTeamInfo.do", req -> {
            JsonObject t = b.numberedTeam(req.get("number"));
            if (t == null) {
                return Backend.fail("1", "团队不存在");
            }
            if (!s(t, "tlUserId").equals(req.get("userId"))) {
                return Backend.fail("1", "只有组长可以编辑团队");
            }
            t.addProperty("teamName", req.get("name"));
            t.addProperty("umId", req.get("umId"));
            return Backend.ok(null);
        });
        // joining by a scanned team code: a member without a team becomes a TSR of that team
        b.route("/team/saveCrew.do", req -> {
            JsonObject me = b.find("users", "account", req.get("userId"));
            JsonObject t = b.numberedTeam(req.get("number"));
            if (me == null || t == null) {
                return Backend.fail("1", "团队不存在");
            }
            if (b.find("teams", "team", s(me, "team")) != null) {
                return Backend.fail("1", "您已在一个团队中");
            }
            me.addProperty("team", s(t, "team"));
            me.addProperty("identity", "TSR");
            return Backend.ok(null);
        });
        b.route("/team/deleteTeam.do", req -> {
            JsonObject t = b.numberedTeam(req.get("number"));
            if (t == null) {
                return Backend.fail("1", "团队不存在");
            }
            if (!s(t, "tlUserId").equals(req.get("userId"))) {
                return Backend.fail("1", "只有组长可以解散团队");
            }
            for (JsonObject m : members(b, s(t, "team"))) {
                m.addProperty("team", "");
                m.addProperty("identity", "NEW");
            }
            b.table("teams").remove(t);
            return Backend.ok(null);
        });

        // ---- meetings: a team's meetings, shown by week ----
        b.route("/jt/meeting/queryMeetingInfo", req -> {
            String key = teamKey(b, req.get("userId"));
            LocalDate monday = LocalDate.parse(req.get("currentDate"));
            JsonArray week = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String day = monday.plusDays(i).toString();
                JsonObject row = new JsonObject();
                row.addProperty("conferenceDate", day);
                row.add("infoList", Backend.array(b.table("meetings").stream()
                        .filter(m -> s(m, "team").equals(key) && s(m, "conferenceDate").equals(day))
                        .collect(Collectors.toList())));
                week.add(row);
            }
            return Backend.ok(week);
        });
        b.route("/jt/meeting/addMeeting", req -> {
            JsonObject m = new JsonObject();
            m.addProperty("team", teamKey(b, req.get("userId")));
            m.addProperty("userId", req.get("userId"));
            m.addProperty("isFinish", "1");
            m.addProperty("meetingRecord", "");
            fill(m, req);
            b.insert("meetings", m, "id");
            return Backend.ok(null);
        });
        b.route("/jt/meeting/updateMeeting", req -> {
            JsonObject m = b.find("meetings", "id", req.get("id"));
            if (m == null) {
                return Backend.fail("1", "会议不存在");
            }
            fill(m, req);
            return Backend.ok(null);
        });
        b.route("/jt/meeting/queryMeetingDetail", req -> {
            JsonObject m = b.find("meetings", "id", req.get("meetingId"));
            return m == null ? Backend.fail("1", "会议不存在") : Backend.ok(m);
        });
        b.route("/jt/meeting/delMeeting", req -> {
            JsonObject m = b.find("meetings", "id", req.get("meetingId"));
            if (m == null) {
                return Backend.fail("1", "会议不存在");
            }
            b.table("meetings").remove(m);
            return Backend.ok(null);
        });
        // the minutes: once kept, the meeting counts as held (isFinish "0")
        b.route("/jt/meeting/addMeetingRecord", req -> {
            JsonObject m = b.find("meetings", "id", req.get("meetingId"));
            if (m == null) {
                return Backend.fail("1", "会议不存在");
            }
            m.addProperty("meetingRecord", req.get("meetingRecord"));
            m.addProperty("recordImg", req.get("recordImg"));
            m.addProperty("isFinish", "0");
            return Backend.ok(null);
        });
        b.route("/jt/meeting/queryMeetingTemplate", req -> Backend.ok(b.table("meetingTemplates")));

        // ---- performance interview records of a team (its PRP) ----
        b.route("/jt/prp/queryPrpDetail", req -> {
            JsonObject team = b.numberedTeam(req.get("number"));
            String number = team == null ? req.get("number") : s(team, "team");
            JsonObject prp = b.find("prps", "number", number);
            if (prp == null) {
                prp = new JsonObject();
                prp.addProperty("number", number);
                prp.addProperty("prpTitle", "绩效面谈");
                prp = b.insert("prps", prp, "id");
            }
            // a member sees only the records marked to be shown (isShow "1")
            JsonObject me = b.find("users", "account", req.get("userId"));
            String prpId = s(prp, "id");
            JsonObject response = prp.deepCopy();
            response.add("prpRecordList", Backend.array(b.table("prpRecords").stream()
                    .filter(r -> s(r, "prpId").equals(prpId) && (!"TSR".equals(s(me, "identity")) || "1".equals(s(r, "isShow"))))
                    .collect(Collectors.toList())));
            return Backend.ok(response);
        });
        b.route("/jt/prpRecord/addPrpRecord", req -> {
            if (b.find("prps", "id", req.get("prpId")) == null) {
                return Backend.fail("1", "PRP不存在");
            }
            JsonObject r = new JsonObject();
            r.addProperty("prpId", req.get("prpId"));
            r.addProperty("prpRecord", req.get("prpRecord"));
            r.addProperty("isShow", req.get("isShow"));
            r.addProperty("userId", req.get("userId"));
            b.insert("prpRecords", r, "prpRecordId");
            return Backend.ok(null);
        });
        b.route("/jt/prpRecord/updatePrpRecord", req -> {
            JsonObject r = b.find("prpRecords", "prpRecordId", req.get("id"));
            if (r == null) {
                return Backend.fail("1", "记录不存在");
            }
            r.addProperty("prpRecord", req.get("prpRecord"));
            r.addProperty("isShow", req.get("isShow"));
            return Backend.ok(null);
        });
        // ---- team reports of a day: each member's task day (kept by the task side) and KPIs ----
        b.route("/jt/taskTrainManage/tsrTaskFinishGroupRatio", req -> {
            List<JsonObject> rows = b.table("users").stream().filter(u -> isMemberOf(u, b.find("users", "account", req.get("userId"))))
                    .map(u -> studyRow(b, u, req.get("trainDate"))).collect(Collectors.toList());
            JsonObject r = new JsonObject();
            r.add("teamTaskRatio", studyTotal(rows));
            r.add("teamTaskRatioInfo", Backend.array(search(rows, "nickname", req)));
            return Backend.ok(r);
        });
        b.route("/jt/taskTrainManage/teamKpiGroupReport", req -> {
            List<JsonObject> rows = b.table("users").stream().filter(u -> isMemberOf(u, b.find("users", "account", req.get("userId"))))
                    .map(u -> kpiRow(b, u, req.get("trainDate"))).collect(Collectors.toList());
            JsonObject r = new JsonObject();
            r.add("kpiGroupInfo", kpiTotal(rows));
            r.add("kpiGroupList", Backend.array(search(rows, "nickname", req)));
            return Backend.ok(r);
        });
        // the company's teams, one row each, for the CCM
        b.route("/jt/taskTrainCCM/tsrTaskFinishGroupRatio", req -> {
            List<JsonObject> teams = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : companyTeams(b, req.get("orgCode"))) {
                List<JsonObject> rows = teamMembers(b, t).stream().map(u -> studyRow(b, u, req.get("trainDate"))).collect(Collectors.toList());
                all.addAll(rows);
                teams.add(teamRow(t, studyTotal(rows)));
            }
            JsonObject r = new JsonObject();
            r.add("teamTaskGroupInfo", studyTotal(all));
            r.add("teamTaskGroupList", Backend.array(search(teams, "teamName", req)));
            return Backend.ok(r);
        });
        b.route("/jt/taskTrainCCM/teamKpiGroupReport", req -> {
            List<JsonObject> teams = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject t : companyTeams(b, req.get("orgCode"))) {
                List<JsonObject> rows = teamMembers(b, t).stream().map(u -> kpiRow(b, u, req.get("trainDate"))).collect(Collectors.toList());
                all.addAll(rows);
                teams.add(teamRow(t, kpiTotal(rows)));
            }
            JsonObject r = new JsonObject();
            r.add("CCMKpiGroupInfo", kpiTotal(all));
            r.add("CCMKpiGroupList", Backend.array(search(teams, "teamName", req)));
            return Backend.ok(r);
        });
        // a member's progress over the days of the task package they were last given
        b.route("/jt/taskTrain/tsrManyTaskReport", req -> {
            List<JsonObject[]> days = RoutesTasks.days(b, req.get("userId"), false);
            if (days.isEmpty()) {
                return Backend.ok(new JsonObject());
            }
            JsonObject pack = days.get(days.size() - 1)[0];
            JsonArray rows = new JsonArray();
            JsonObject total = new JsonObject();
            String[] sums = {"userWaitTodo", "userExWaitTodo", "userNotWaitTodo", "userTrain", "userNotTrain", "userStudyNum",
                    "notStudyNum", "userStudyTime", "kpi1", "kpi2", "kpi5", "kpi6", "kpi8", "kpi9"};
            boolean allDone = true;
            for (JsonObject[] pd : days) {
                if (pd[0] == pack && !s(pd[1], "trainDate").isEmpty()) {
                    JsonObject row = taskDay(b, req.get("userId"), s(pd[1], "trainDate"));
                    JsonObject kpi = kpiRow(b, b.find("users", "account", req.get("userId")), s(pd[1], "trainDate"));
                    for (String k : new String[]{"kpi1", "kpi2", "kpi5", "kpi6", "kpi8", "kpi9"}) {
                        row.add(k, kpi.get(k));
                    }
                    for (String k : sums) {
                        total.addProperty(k, fmt(num(s(total, k)) + num(s(row, k))));
                    }
                    allDone &= "2".equals(s(row, "viewTotalStatus"));
                    rows.add(row);
                }
            }
            total.addProperty("headpic", s(rows.get(0).getAsJsonObject(), "headpic"));
            total.addProperty("startDate", s(rows.get(0).getAsJsonObject(), "trainDate"));
            total.addProperty("endDate", s(rows.get(rows.size() - 1).getAsJsonObject(), "trainDate"));
            total.addProperty("viewTotalStatus", allDone ? "1" : "0");
            JsonObject r = new JsonObject();
            r.addProperty("taskPackageId", s(pack, "taskPackageId"));
            r.add("userTotalReport", total);
            r.add("userDayReportList", rows);
            return Backend.ok(r);
        });
        b.route("/jt/taskTrainCCM/queryTlDayFinishRatio", req -> Backend.ok(companyTeams(b, req.get("orgCode")).stream()
                .map(t -> teamRow(t, studyTotal(teamMembers(b, t).stream().map(u -> studyRow(b, u, req.get("trainDate")))
                        .collect(Collectors.toList())))).collect(Collectors.toList())));
    }

    // ---- report rows ----

    /** The rows whose name holds the searched keyword (all rows when none is given). */
    private static List<JsonObject> search(List<JsonObject> rows, String field, Backend.Req req) {
        return rows.stream().filter(r -> s(r, field).contains(req.get("keyword"))).collect(Collectors.toList());
    }

    /** A TL's members are the TSRs of the TL's team. */
    private static boolean isMemberOf(JsonObject u, JsonObject tl) {
        return tl != null && !s(tl, "team").isEmpty() && s(u, "team").equals(s(tl, "team")) && "TSR".equals(s(u, "identity"));
    }

    private static List<JsonObject> companyTeams(Backend b, String orgCode) {
        return b.table("teams").stream().filter(t -> s(t, "companyType").equals(orgCode)).collect(Collectors.toList());
    }

    private static List<JsonObject> teamMembers(Backend b, JsonObject team) {
        JsonObject tl = b.find("users", "account", s(team, "tlUserId"));
        return b.table("users").stream().filter(u -> isMemberOf(u, tl)).collect(Collectors.toList());
    }

    /** A team's line in a CCM report: its name and leader, then the team's totals. */
    private static JsonObject teamRow(JsonObject team, JsonObject total) {
        JsonObject row = total.deepCopy();
        row.addProperty("teamName", s(team, "teamName"));
        row.addProperty("userId", s(team, "tlUserId"));
        return row;
    }

    /** One member's day: the share of items, courses and trainings done (0..1), as the task side counts them. */
    private static JsonObject studyRow(Backend b, JsonObject u, String date) {
        JsonObject day = taskDay(b, s(u, "account"), date);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"nickname", "userId", "leaveType", "taskPackageId", "taskDayId", "userStudyTime"}) {
            row.addProperty(k, s(day, k));
        }
        row.addProperty("waitTodoStatusRatio", ratio(day, "userWaitTodo", "userNotWaitTodo"));
        row.addProperty("studyStatusRatio", ratio(day, "userStudyNum", "notStudyNum"));
        row.addProperty("trainStatusRatio", ratio(day, "userTrain", "userNotTrain"));
        return row;
    }

    /** Those present (not on leave), and the share of them who finished each kind of task. */
    private static JsonObject studyTotal(List<JsonObject> rows) {
        List<JsonObject> present = rows.stream().filter(r -> !"1".equals(s(r, "leaveType"))).collect(Collectors.toList());
        JsonObject total = new JsonObject();
        total.addProperty("factSize", String.valueOf(present.size()));
        total.addProperty("teamSize", String.valueOf(present.size()));
        for (String k : new String[]{"waitTodoStatusRatio", "studyStatusRatio", "trainStatusRatio"}) {
            long done = present.stream().filter(r -> "1.0".equals(s(r, k))).count();
            total.addProperty(k, present.isEmpty() ? "0" : String.valueOf((double) done / present.size()));
        }
        return total;
    }

    /** One member's KPIs of the day, as the performance side keeps them (bankKpi). */
    static JsonObject kpiRow(Backend b, JsonObject u, String date) {
        JsonObject kpi = b.table("bankKpi").stream().filter(k -> s(k, "userId").equals(s(u, "account"))
                && s(k, "kpiTime").startsWith(date)).findFirst().orElse(new JsonObject());
        JsonObject day = taskDay(b, s(u, "account"), date);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"nickname", "userId", "leaveType", "taskPackageId", "taskDayId"}) {
            row.addProperty(k, s(day, k));
        }
        for (String k : new String[]{"kpi1", "kpi2", "kpi5", "kpi6", "kpi8", "kpi9"}) {
            row.addProperty(k, s(kpi, k).isEmpty() ? "0" : s(kpi, k));
        }
        return row;
    }

    /**
     * Those present, and for 邀约成功 (kpi8), 当日面谈 (kpi9) and 成交件数 (kpi5) how many of them
     * reached it that day (the stand-in keeps no daily KPI targets: any result above 0 counts) and
     * their share; 成交业绩 (kpi6) is summed.
     */
    static JsonObject kpiTotal(List<JsonObject> rows) {
        List<JsonObject> present = rows.stream().filter(r -> !"1".equals(s(r, "leaveType"))).collect(Collectors.toList());
        JsonObject total = new JsonObject();
        total.addProperty("factSize", String.valueOf(present.size()));
        total.addProperty("teamSize", String.valueOf(present.size()));
        for (String k : new String[]{"kpi8", "kpi9", "kpi5"}) {
            long reached = present.stream().filter(r -> num(s(r, k)) > 0).count();
            total.addProperty(k + "Type", String.valueOf(reached));
            total.addProperty(k + "Ratio", present.isEmpty() ? "0" : String.valueOf((double) reached / present.size()));
        }
        total.addProperty("kpi6Type", fmt(present.stream().mapToDouble(r -> num(s(r, "kpi6"))).sum()));
        return total;
    }

    private static String ratio(JsonObject day, String done, String notDone) {
        double d = num(s(day, done));
        double n = num(s(day, notDone));
        return d + n == 0 ? "0" : String.valueOf(d / (d + n));
    }

    /** A member's task day as the task side works it out (RoutesTasks.report: done and not done per list, leave). */
    private static JsonObject taskDay(Backend b, String userId, String date) {
        return RoutesTasks.report(b, userId, date);
    }

    private static double num(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** A team as the team screens read it (TeamInfo.Info): number, name, company, leader, UM, created. */
    private static JsonObject teamInfo(Backend b, JsonObject t) {
        JsonObject tl = b.find("users", "account", s(t, "tlUserId"));
        JsonObject info = new JsonObject();
        info.addProperty("id", s(t, "team"));
        info.addProperty("number", s(t, "team"));
        info.addProperty("name", s(t, "teamName"));
        info.addProperty("company", s(t, "company"));
        info.addProperty("umId", s(t, "umId"));
        info.addProperty("dtCreat", s(t, "dtCreat"));
        info.addProperty("headPic", s(tl, "headpic"));
        info.addProperty("tlName", s(tl, "nickname"));
        info.addProperty("telephone", s(tl, "phone"));
        return info;
    }

    private static List<JsonObject> members(Backend b, String team) {
        return b.table("users").stream().filter(u -> !team.isEmpty() && s(u, "team").equals(team)).collect(Collectors.toList());
    }

    /** Meetings belong to the user's team; someone without a team keeps their own. */
    private static String teamKey(Backend b, String userId) {
        JsonObject u = b.find("users", "account", userId);
        return u == null || s(u, "team").isEmpty() ? userId : s(u, "team");
    }

    /** The meeting fields MeetingDetailsActivity posts; its day and hour come from meetingTime. */
    private static void fill(JsonObject m, Backend.Req req) {
        for (String k : new String[]{"meetingType", "meetingMode", "remind", "title", "meetingContent", "meetingTime"}) {
            m.addProperty(k, req.get(k));
        }
        if (req.get("meetingTime").matches("\\d+")) {
            ZonedDateTime t = Instant.ofEpochMilli(Long.parseLong(req.get("meetingTime"))).atZone(ZoneId.systemDefault());
            m.addProperty("conferenceDate", t.toLocalDate().toString());
            m.addProperty("conferenceDateTime", String.format("%02d:%02d", t.getHour(), t.getMinute()));
        }
    }
}
