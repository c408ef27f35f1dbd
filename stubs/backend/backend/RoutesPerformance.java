package backend;

import static backend.Backend.s;
import static backend.Backend.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Performance tracking, targets and the data board.
 * <p>
 * Daily KPIs a user enters (bankKpi: userId, kpiTime yyyy-MM-dd, kpi1 有效沟通, kpi2 触客/拨打, kpi3 退保件数,
 * kpi4 退保业绩, kpi5 成交件数, kpi6 成交业绩 万元, kpi7, kpi8 邀约成功, kpi9 当日面谈), daily reviews (replays),
 * a day's customers to invite (userTargets), monthly / weekly premium per product type (premiums: timeId is
 * yyyyMM for a month, the Monday yyyy-MM-dd for a week), team targets over a period (teamTargets) split into
 * one target per team member (tsrTargets). Everything shown is summed from these rows.
 * <p>
 * Who is under whom comes from users: a TL's team is the TSRs with the same team; UM, RD and CCM see the
 * company (companyType). A TL's subordinates are those TSRs, a UM's the company's TLs, an RD's or CCM's its UMs.
 */
public class RoutesPerformance {
    private static final String[] TSR_KPIS = {"kpi1", "kpi2", "kpi3", "kpi4", "kpi5", "kpi6", "kpi7", "kpi8", "kpi9"};

    public static void register(Backend b) {
        // ---- daily KPIs ----
        b.route("/jt/bankKpi/insertBankKpi", req -> {
            JsonObject row = b.find("bankKpi", "id", req.get("id"));
            if (row == null) {
                row = kpi(b, req.get("userId"), req.get("kpiTime"));
            }
            if (row == null) {
                row = b.insert("bankKpi", new JsonObject(), "id");
            }
            for (String k : new String[]{"userId", "userType", "kpiTime", "taskChildId"}) {
                row.addProperty(k, req.get(k));
            }
            for (String k : TSR_KPIS) {
                if (req.params.has(k)) {
                    row.addProperty(k, req.get(k));
                }
            }
            // figures filed from a task's 指标管理 to-do count that to-do done
            if (!req.get("taskChildId").isEmpty()) {
                RoutesTasks.log(b, req.get("userId"), req.get("taskChildId"));
            }
            return Backend.ok(null);
        });
        b.route("/jt/kpi/queryKpi", req -> {
            JsonObject row = kpi(b, req.get("userId"), day(req.get("kpiTime")).toString());
            if (row == null) {
                row = new JsonObject();
                for (String k : TSR_KPIS) {
                    row.addProperty(k, "0");
                }
            }
            return Backend.ok(row);
        });
        b.route("/jt/bankKpi/queryBankKpi", req -> {
            List<JsonObject> kpis = kpis(b, under(b, b.user(req.get("userId"))), day(req.get("kpiTime")), day(req.get("kpiTime")));
            JsonObject r = totals(kpis);
            r.addProperty("comeShopRate", percent(sum(kpis, "kpi9"), sum(kpis, "kpi2")));
            r.addProperty("successfulTradeRate", percent(sum(kpis, "kpi5"), sum(kpis, "kpi9")));
            return Backend.ok(r);
        });
        // month totals of 退保件数 and 承保件数 before the given day, for the month's surrender rate
        b.route("/jt/bankKpi/getTotalItem", req -> {
            LocalDate d = day(req.get("currentTime"));
            List<JsonObject> kpis = kpis(b, Arrays.asList(b.user(req.get("userId"))), d.withDayOfMonth(1), d.minusDays(1));
            JsonObject r = new JsonObject();
            r.addProperty("totalKpi3", num(sum(kpis, "kpi3")));
            r.addProperty("totalKpi5", num(sum(kpis, "kpi5")));
            return Backend.ok(r);
        });
        b.route("/jt/bankKpi/importAchievement", req -> {
            JsonArray ok = new JsonArray();
            JsonArray failed = new JsonArray();
            for (JsonElement e : array(req.params, "workLogList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject u = b.find("users", "number", s(line, "account"));
                String date = s(line, "dtCreat").replace('/', '-');
                String why = u == null || !s(u, "companyType").equals(req.get("orgCode")) ? "工号不存在"
                        : !date.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? "日期格式错误" : null;
                if (why != null) {
                    JsonObject f = line.deepCopy();
                    f.addProperty("failInfo", why);
                    failed.add(f);
                    continue;
                }
                String kpiTime = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
                JsonObject row = kpi(b, s(u, "account"), kpiTime);
                if (row == null) {
                    row = b.insert("bankKpi", new JsonObject(), "id");
                    row.addProperty("userId", s(u, "account"));
                    row.addProperty("userType", "1");
                    row.addProperty("kpiTime", kpiTime);
                }
                String[] cols = {"content5", "content6", "content7", "content8", "content9"};
                String[] keys = {"kpi2", "kpi1", "kpi8", "kpi9", "kpi5"};
                for (int i = 0; i < cols.length; i++) {
                    row.addProperty(keys[i], s(line, cols[i]));
                }
                ok.add(line);
            }
            JsonObject r = new JsonObject();
            r.add("successWorkLogList", ok);
            r.add("failWorkLogList", failed);
            return Backend.ok(r);
        });

        // ---- week and day lists ----
        b.route("/jt/bankAchievement/queryWeekListTsr", req -> {
            JsonObject u = b.user(req.get("userId"));
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate d : week(req.get("targetTime"))) {
                days.add("2".equals(req.get("userType")) ? teamDay(b, u, d) : personDay(b, u, d));
            }
            if ("2".equals(req.get("userType"))) {
                return Backend.ok(days);
            }
            JsonObject r = new JsonObject();
            r.add("listData", Backend.array(days));
            return Backend.ok(r);
        });
        b.route("/jt/bankAchievement/queryWeekListTl", req -> {
            JsonObject u = b.numbered(req.get("number"));
            if (u == null || !req.get("userId").isEmpty() && !req.get("userId").equals(s(u, "account"))) {
                u = b.user(req.get("userId"));
            }
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate d : week(req.get("targetTime"))) {
                days.add(teamDay(b, u, d));
            }
            JsonObject r = new JsonObject();
            r.add("listData", Backend.array(days));
            return Backend.ok(r);
        });
        b.route("/jt/bankAchievement/queryBankDayList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : under(b, b.user(req.get("userId")))) {
                JsonObject row = personDay(b, m, day(req.get("targetTime")));
                row.addProperty("userId", s(m, "account"));
                row.addProperty("nickName", s(m, "nickname"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/jt/jxAchievement/queryWeekListUm", req -> {
            List<LocalDate> week = week(req.get("targetTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : subordinates(b, b.user(req.get("userId")))) {
                JsonObject row = totals(kpis(b, under(b, m), week.get(0), week.get(6)));
                row.addProperty("userId", s(m, "account"));
                row.addProperty("nickName", s(m, "nickname"));
                row.addProperty("number", s(m, "number"));
                row.addProperty("kpiType", "1");
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/jt/bankAchievement/queryBankMonthData", req -> {
            LocalDate d = day(req.get("targetTime"));
            return Backend.ok(totals(kpis(b, under(b, b.user(req.get("userId"))), d.withDayOfMonth(1), d.withDayOfMonth(d.lengthOfMonth()))));
        });

        // ---- a day's customers to invite ----
        b.route("/jt/jtTarget/queryUserTarget", req -> Backend.ok(targets(b, req.get("userId"), req.get("targetTime"))));
        b.route("/jt/jtTarget/updateUserTargets", req -> saveTargets(b, req));
        b.route("/jt/jtTarget/updateUserTargetsTsr", req -> saveTargets(b, req));
        b.route("/jt/jtTarget/deleteUserTarget", req -> {
            JsonObject t = b.find("userTargets", "id", req.get("targetId"));
            if (t == null || !s(t, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "目标不存在");
            }
            b.table("userTargets").remove(t);
            return Backend.ok(null);
        });
        b.route("/jt/bankAchievement/queryTlTargetInfo", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : under(b, b.user(req.get("userId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", s(m, "account"));
                row.addProperty("nickname", s(m, "nickname"));
                row.addProperty("followNum", String.valueOf(open(targets(b, s(m, "account"), req.get("targetTime")))));
                rows.add(row);
            }
            return Backend.ok(rows);
        });

        // ---- daily review ----
        b.route("/jt/bankReplay/queryBankReplay", req -> {
            JsonObject u = b.user(req.get("userId"));
            LocalDate d = day(req.get("replayTime"));
            JsonObject replay = replay(b, req.get("userId"), d.toString());
            JsonObject r = replay == null ? new JsonObject() : replay.deepCopy();
            r.addProperty("createTime", d.toString());
            r.addProperty("nickName", s(u, "nickname"));
            if ("2".equals(req.get("userType"))) {
                List<JsonObject> kpis = kpis(b, under(b, u), d, d);
                JsonObject t = totals(kpis);
                t.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
                JsonArray deals = new JsonArray();
                for (JsonObject k : kpis) {
                    if (num(s(k, "kpi5")) > 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("nickname", s(b.user(s(k, "userId")), "nickname"));
                        row.addProperty("kpi5", s(k, "kpi5"));
                        row.addProperty("proformance", s(k, "kpi6"));
                        deals.add(row);
                    }
                }
                r.add("tsrList", deals);
                r.addProperty("nickNameTL", s(u, "nickname"));
            } else {
                JsonObject k = kpi(b, req.get("userId"), d.toString());
                for (String key : TSR_KPIS) {
                    if (k != null) {
                        r.addProperty(key, s(k, key));
                    }
                }
            }
            List<JsonObject> follows = follows(b, req.get("userId"), d);
            if (!follows.isEmpty()) {
                r.add("followLists", Backend.array(follows));
            }
            return Backend.ok(r);
        });
        b.route("/jt/replay/createReplay", req -> {
            JsonObject row = replay(b, req.get("userId"), day(req.get("replayTime")).toString());
            if (row == null) {
                row = b.insert("replays", new JsonObject(), "id");
            }
            keepReplay(row, req);
            return Backend.ok(null);
        });
        b.route("/jt/replay/updateReplay", req -> {
            JsonObject row = b.find("replays", "id", req.get("id"));
            if (row == null || !s(row, "userId").equals(req.get("userId"))) {
                return Backend.fail("1", "复盘不存在");
            }
            keepReplay(row, req);
            return Backend.ok(null);
        });
        b.route("/jt/follow/queryReplayFollowListByDate", req -> Backend.ok(follows(b, req.get("userId"), day(req.get("dayTime")))));

        // ---- customers per seller ----
        b.route("/jt/replay/queryTsrCustomerList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : under(b, b.user(req.get("userId")))) {
                JsonObject row = customerCounts(b, Arrays.asList(m));
                row.addProperty("userId", s(m, "account"));
                row.addProperty("nickname", s(m, "nickname"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/jt/replay/queryTeamCustomerList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tl : b.table("users")) {
                if ("TL".equals(s(tl, "identity")) && s(tl, "companyType").equals(req.get("orgCode"))
                        && teamName(b, tl).contains(req.get("keyword"))) {
                    JsonObject row = customerCounts(b, under(b, tl));
                    row.addProperty("userId", s(tl, "account"));
                    row.addProperty("teamName", teamName(b, tl));
                    rows.add(row);
                }
            }
            return Backend.ok(rows);
        });
        // what the user read (readRecords, kept by /deed/recordStudyClass.do) grouped per class, and how much he trained
        b.route("/jt/jxAchievement/queryStudyList", req -> {
            List<JsonObject> reads = b.table("readRecords").stream().filter(r -> s(r, "userId").equals(req.get("userId")))
                    .collect(Collectors.toList());
            List<JsonObject> classes = new ArrayList<>();
            for (JsonObject r : reads) {
                JsonObject c = classes.stream().filter(x -> s(x, "classId").equals(s(r, "classId"))).findFirst().orElse(null);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("classId", s(r, "classId"));
                    c.addProperty("classTitle", s(r, "title"));
                    c.addProperty("classType", s(r, "classType"));
                    classes.add(c);
                }
                c.addProperty("studyCount", String.valueOf((long) num(s(c, "studyCount")) + 1));
                c.addProperty("userTime", String.valueOf((long) (num(s(c, "userTime")) + num(s(r, "useTime")))));
            }
            int page = Math.max(1, (int) num(req.get("pageNum")));
            int size = Math.max(1, (int) num(req.get("pageSize")));
            JsonObject totals = new JsonObject();
            totals.addProperty("classCount", String.valueOf((long) (sum(reads, "useTime") / 60000)));
            totals.addProperty("recordCount", String.valueOf(b.table("recordings").stream().filter(r -> s(r, "userId").equals(req.get("userId"))).count()));
            totals.addProperty("communityCount", String.valueOf(reads.size()));
            JsonObject info = new JsonObject();
            info.addProperty("currentPage", page);
            info.add("list", Backend.array(classes.subList(Math.min(classes.size(), (page - 1) * size), Math.min(classes.size(), page * size))));
            info.addProperty("hasNext", classes.size() > page * size);
            JsonObject r = new JsonObject();
            r.add("totalList", totals);
            r.add("infoList", info);
            r.addProperty("currentPage", page);
            return Backend.ok(r);
        });
        b.route("/jt/jxAchievement/queryFollowCount", req -> {
            LocalDate d = day(req.get("startTime"));
            JsonObject r = new JsonObject();
            String[] names = {"introduce", "analysis", "facilitate", "toIntroduce"};
            for (int i = 0; i < names.length; i++) {
                String step = String.valueOf(i + 1);
                r.addProperty(names[i], String.valueOf(follows(b, req.get("userId"), d).stream()
                        .filter(f -> step.equals(s(f, "followStep"))).count()));
                r.addProperty(names[i] + "YesToday", String.valueOf(follows(b, req.get("userId"), d.minusDays(1)).stream()
                        .filter(f -> step.equals(s(f, "followStep"))).count()));
            }
            return Backend.ok(r);
        });

        // ---- premium by product type ----
        b.route("/jt/BankPremiumTotal/queryProductTypeList", req -> Backend.ok(b.table("productTypes")));
        b.route("/jt/BankPremiumTotal/queryPremiumInfoMonthAndWeek", req -> {
            String month = req.get("monthId");
            JsonObject r = new JsonObject();
            JsonObject m = premium(b, req.get("userId"), req.get("targetType"), month);
            m.addProperty("MONTH_ID", month);
            r.add("monthData", m);
            JsonArray weeks = new JsonArray();
            LocalDate first = LocalDate.parse(month + "01", DateTimeFormatter.BASIC_ISO_DATE);
            for (LocalDate d = first; d.getMonthValue() == first.getMonthValue(); d = d.plusDays(1)) {
                if (d.getDayOfWeek() == DayOfWeek.MONDAY) {
                    JsonObject w = premium(b, req.get("userId"), req.get("targetType"), d.toString());
                    w.addProperty("WEEK_ID", d.toString());
                    weeks.add(w);
                }
            }
            r.add("weekData", weeks);
            return Backend.ok(r);
        });
        b.route("/jt/BankPremiumTotal/addOrUpdateTsrPremiumInfo", req -> {
            List<JsonObject> rows = new ArrayList<>();
            rows.add(req.params.getAsJsonObject("monthData"));
            array(req.params, "weekData").forEach(e -> rows.add(e.getAsJsonObject()));
            for (JsonObject in : rows) {
                String timeId = s(in, "WEEK_ID").isEmpty() ? s(in, "MONTH_ID") : s(in, "WEEK_ID");
                JsonObject row = null;
                for (JsonObject p : b.table("premiums")) {
                    if (s(p, "userId").equals(req.get("userId")) && s(p, "targetType").equals(req.get("targetType"))
                            && s(p, "timeId").equals(timeId)) {
                        row = p;
                    }
                }
                if (row == null) {
                    row = b.insert("premiums", new JsonObject(), "id");
                    row.addProperty("userId", req.get("userId"));
                    row.addProperty("targetType", req.get("targetType"));
                    row.addProperty("timeId", timeId);
                }
                row.addProperty("targetPremium", s(in, "targetPremium"));
                row.addProperty("tlPremium", s(in, "tlPremium"));
            }
            return Backend.ok(null);
        });
        b.route("/jt/BankPremiumTotal/querySubordinatesPremium", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : subordinates(b, b.user(req.get("userId")))) {
                JsonObject row = premium(b, s(m, "account"), req.get("targetType"), req.get("monthId"));
                row.addProperty("user_id", s(m, "account"));
                row.addProperty("nickname", s(m, "nickname"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        // type "1" the month, otherwise this week; product types 1 期交, 2 趸交, 3 基金
        b.route("/jt/BankPremiumTotal/queryTargetRatio", req -> {
            LocalDate today = LocalDate.now();
            String timeId = "1".equals(req.get("type")) ? today.format(DateTimeFormatter.ofPattern("yyyyMM"))
                    : today.with(DayOfWeek.MONDAY).toString();
            String[] names = {"insurancePeriodToPay", "insuranceAllToPay", "fund"};
            JsonObject r = new JsonObject();
            for (int i = 0; i < names.length; i++) {
                JsonObject p = premium(b, req.get("userId"), String.valueOf(i + 1), timeId);
                double target = num(s(p, "targetPremium"));
                r.addProperty(names[i] + "Target", num(target));
                r.addProperty(names[i] + "Ratio", num(target == 0 ? 0 : Math.round(num(s(p, "tlPremium")) / target * 100) / 100d));
            }
            return Backend.ok(r);
        });

        // ---- team targets ----
        b.route("/jt/target/saveTeamTarget", req -> {
            JsonObject owner = b.numbered(req.get("number"));
            if (owner == null) {
                return Backend.fail("1", "团队不存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("team", s(owner, "team"));
            t.addProperty("userId", req.get("userId"));
            t.addProperty("startTime", req.get("startTime"));
            t.addProperty("stopTime", req.get("stopTime"));
            t = b.insert("teamTargets", t, "id");
            for (JsonObject m : under(b, owner)) {
                JsonObject p = new JsonObject();
                p.addProperty("teamTargetId", s(t, "id"));
                p.addProperty("userId", s(m, "account"));
                p.addProperty("nickname", s(m, "nickname"));
                p.addProperty("proformance", "0");
                p.addProperty("targetType", "0");
                b.insert("tsrTargets", p, "id");
            }
            return Backend.ok(null);
        });
        b.route("/jt/target/queryTeamHistoryTarget", req -> {
            JsonObject owner = b.numbered(req.get("number"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : b.table("teamTargets")) {
                if (owner != null && s(t, "team").equals(s(owner, "team"))) {
                    rows.add(0, teamTarget(b, t));
                }
            }
            return Backend.ok(rows);
        });
        b.route("/jt/target/queryTargetInfo", req -> {
            JsonObject t = b.find("teamTargets", "id", req.get("id"));
            if (t == null) {
                return Backend.fail("1", "目标不存在");
            }
            JsonObject r = teamTarget(b, t);
            r.add("tsrTargetInfoList", Backend.array(tsrTargets(b, s(t, "id"))));
            return Backend.ok(r);
        });
        b.route("/jt/target/queryTsrTargetInfo", req -> {
            JsonObject p = b.find("tsrTargets", "id", req.get("tsrTargetId"));
            if (p == null) {
                return Backend.fail("1", "目标不存在");
            }
            JsonObject r = p.deepCopy();
            JsonObject t = b.find("teamTargets", "id", s(p, "teamTargetId"));
            r.addProperty("startTime", s(t, "startTime"));
            r.addProperty("stopTime", s(t, "stopTime"));
            return Backend.ok(r);
        });
        b.route("/jt/target/aloneUpdateTsrTarget", req -> {
            JsonObject p = b.find("tsrTargets", "id", req.get("id"));
            if (p == null) {
                return Backend.fail("1", "目标不存在");
            }
            p.addProperty("proformance", req.get("proformance"));
            p.addProperty("targetType", req.get("targetType"));
            return Backend.ok(null);
        });
        // each member's sums over the chosen week; a colour "1" marks a figure that is not zero
        b.route("/jt/target/queryTeamWeekData", req -> {
            LocalDate from = Instant.ofEpochMilli(Long.parseLong(req.get("startTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
            LocalDate to = Instant.ofEpochMilli(Long.parseLong(req.get("stopTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : tsrTargets(b, req.get("id"))) {
                List<JsonObject> kpis = kpis(b, Arrays.asList(b.user(s(p, "userId"))), from, to);
                JsonObject row = new JsonObject();
                row.addProperty("userId", s(p, "userId"));
                row.addProperty("userTargetId", s(p, "id"));
                row.addProperty("nickname", s(p, "nickname"));
                String[][] cols = {{"periodPayTotal", "kpi2"}, {"numberTotal", "kpi1"}, {"promoteClinchADeal", "kpi8"},
                        {"introduce", "kpi9"}, {"demand", "kpi5"}};
                for (String[] c : cols) {
                    double v = sum(kpis, c[1]);
                    row.addProperty(c[0], num(v));
                    row.addProperty(c[0] + "Color", v > 0 ? "1" : "0");
                }
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/jt/target/queryTsrDayData", req -> {
            String[] names = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
            JsonObject r = new JsonObject();
            List<LocalDate> week = week(req.get("startTime"));
            for (int i = 0; i < 7; i++) {
                JsonObject k = kpi(b, req.get("userId"), week.get(i).toString());
                JsonObject d = new JsonObject();
                d.addProperty("dayTime", week.get(i).toString());
                String[][] cols = {{"client", "kpi2"}, {"teleNum", "kpi1"}, {"introduce", "kpi8"}, {"visit", "kpi9"}, {"demand", "kpi5"}};
                for (String[] c : cols) {
                    d.addProperty(c[0], k == null ? "0" : s(k, c[1]));
                }
                r.add(names[i], d);
            }
            r.addProperty("start", req.get("startTime"));
            r.addProperty("stop", req.get("stopTime"));
            return Backend.ok(r);
        });

        // ---- company figures for UM and above ----
        b.route("/jt/index/queryCompanyData", req -> {
            LocalDate today = LocalDate.now();
            List<JsonObject> sellers = b.table("users").stream().filter(u -> "TSR".equals(s(u, "identity"))
                    && s(u, "companyType").equals(req.get("orgCode"))).collect(Collectors.toList());
            List<JsonObject> kpis = kpis(b, sellers, today.withDayOfMonth(1), today);
            double money = sum(kpis, "kpi6");
            double target = monthTarget(b, sellers, today);
            int ratio = target == 0 ? 0 : (int) Math.round(money / target * 100);
            JsonObject r = new JsonObject();
            r.addProperty("orgTotalMoney", num(money));
            r.addProperty("orgTotalItem", num(sum(kpis, "kpi5")));
            r.addProperty("orgTotalCapacity", num(sellers.isEmpty() ? 0 : Math.round(money / sellers.size() * 100) / 100d));
            r.addProperty("dateTime", today.getYear() + "年" + today.getMonthValue() + "月");
            r.addProperty("proformanceRatio", ratio + "%");
            r.addProperty("proformanceRatioValue", String.valueOf(ratio));
            return Backend.ok(r);
        });
        // userType "3" lists the company's UMs, "2" its teams; ten to a page, best first
        b.route("/jt/index/queryManageData", req -> {
            LocalDate today = LocalDate.now();
            String identity = "3".equals(req.get("userType")) ? "UM" : "TL";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : b.table("users")) {
                if (identity.equals(s(m, "identity")) && s(m, "companyType").equals(req.get("orgCode"))) {
                    List<JsonObject> sellers = under(b, m);
                    double money = sum(kpis(b, sellers, today.withDayOfMonth(1), today), "kpi6");
                    double target = monthTarget(b, sellers, today);
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", s(m, "account"));
                    row.addProperty("nickname", s(m, "nickname"));
                    row.addProperty("teamName", teamName(b, m));
                    row.addProperty("tlNname", s(m, "nickname"));
                    row.addProperty("proformance", num(money));
                    row.addProperty("item", num(sum(kpis(b, sellers, today.withDayOfMonth(1), today), "kpi5")));
                    row.addProperty("capacity", num(sellers.isEmpty() ? 0 : Math.round(money / sellers.size() * 100) / 100d));
                    row.addProperty("proformanceRatio", (target == 0 ? 0 : Math.round(money / target * 100)) + "%");
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> Double.compare(num(s(y, "proformance")), num(s(x, "proformance"))));
            int page = Math.max(1, (int) num(req.get("pageNum")));
            JsonObject r = new JsonObject();
            r.add("list", Backend.array(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10))));
            r.addProperty("hasNextPage", rows.size() > page * 10);
            return Backend.ok(r);
        });

        // ---- a pushed team report: today's KPIs of the team it was sent for ----
        b.route("/jt/push/queryMsgLog", req -> {
            JsonObject msg = b.find("msgLogs", "msgCustomId", req.get("msgCustomId"));
            if (msg == null) {
                return Backend.fail("1", "消息不存在");
            }
            String[] keys = {"nickname", "kpi2", "kpi1", "kpi8", "kpi9", "kpi5", "kpi6"};
            String[] names = {"姓名", "触客数量", "有效沟通", "邀约成功", "当日面谈", "成交件数", "成交业绩"};
            JsonArray data = new JsonArray();
            for (JsonObject m : under(b, b.numbered(s(msg, "number")))) {
                JsonObject k = kpi(b, s(m, "account"), LocalDate.now().toString());
                JsonObject row = new JsonObject();
                row.addProperty("nickname", s(m, "nickname"));
                for (int i = 1; i < keys.length; i++) {
                    row.addProperty(keys[i], k == null ? "0" : s(k, keys[i]));
                }
                data.add(row);
            }
            JsonObject report = new JsonObject();
            report.add("reportKeyArray", strings(keys));
            report.add("reportNameArray", strings(names));
            report.add("reportDataArray", data);
            JsonObject custom = new JsonObject();
            custom.addProperty("customData", report.toString());
            JsonObject r = new JsonObject();
            r.addProperty("code", "0");
            r.addProperty("response", custom.toString());
            return r;
        });
    }

    // ---- people ----

    /** The sellers whose figures a user sees: himself as a TSR, his team as a TL, the company above that. */
    private static List<JsonObject> under(Backend b, JsonObject u) {
        if (u == null || "TSR".equals(s(u, "identity")) || s(u, "identity").isEmpty()) {
            return u == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(u));
        }
        String field = "TL".equals(s(u, "identity")) ? "team" : "companyType";
        return b.table("users").stream().filter(m -> "TSR".equals(s(m, "identity")) && s(m, field).equals(s(u, field)))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> subordinates(Backend b, JsonObject u) {
        String identity = s(u, "identity");
        if ("TL".equals(identity)) {
            return under(b, u);
        }
        String below = "UM".equals(identity) ? "TL" : "UM";
        return b.table("users").stream().filter(m -> below.equals(s(m, "identity")) && s(m, "companyType").equals(s(u, "companyType")))
                .collect(Collectors.toList());
    }

    private static String teamName(Backend b, JsonObject tl) {
        JsonObject team = b.find("teams", "team", s(tl, "team"));
        return team == null ? s(tl, "team") : s(team, "teamName");
    }

    // ---- rows ----

    private static JsonObject kpi(Backend b, String userId, String day) {
        for (JsonObject k : b.table("bankKpi")) {
            if (s(k, "userId").equals(userId) && s(k, "kpiTime").equals(day)) {
                return k;
            }
        }
        return null;
    }

    private static List<JsonObject> kpis(Backend b, List<JsonObject> people, LocalDate from, LocalDate to) {
        List<String> ids = people.stream().map(u -> s(u, "account")).collect(Collectors.toList());
        return b.table("bankKpi").stream().filter(k -> ids.contains(s(k, "userId"))
                && !day(s(k, "kpiTime")).isBefore(from) && !day(s(k, "kpiTime")).isAfter(to)).collect(Collectors.toList());
    }

    /** 团队成交业绩 kpi6, 件数 kpi5 and 件均 eachPiece, also as totalMoney / totalItem. */
    private static JsonObject totals(List<JsonObject> kpis) {
        double money = sum(kpis, "kpi6");
        double items = sum(kpis, "kpi5");
        JsonObject r = new JsonObject();
        r.addProperty("kpi6", num(money));
        r.addProperty("kpi5", num(items));
        r.addProperty("eachPiece", num(items == 0 ? 0 : Math.round(money / items * 100) / 100d));
        r.addProperty("totalMoney", num(money));
        r.addProperty("totalItem", num(items));
        return r;
    }

    private static JsonObject replay(Backend b, String userId, String day) {
        for (JsonObject r : b.table("replays")) {
            if (s(r, "userId").equals(userId) && s(r, "replayTime").equals(day)) {
                return r;
            }
        }
        return null;
    }

    private static void keepReplay(JsonObject row, Backend.Req req) {
        for (String k : new String[]{"userId", "userType", "goodJob", "badJob", "improve", "taskChildId"}) {
            row.addProperty(k, req.get(k));
        }
        row.addProperty("replayTime", day(req.get("replayTime")).toString());
        row.add("followIds", req.params.has("followIds") ? req.params.get("followIds") : new JsonArray());
    }

    private static List<JsonObject> targets(Backend b, String userId, String day) {
        return b.table("userTargets").stream().filter(t -> s(t, "userId").equals(userId) && s(t, "targetTime").equals(day))
                .collect(Collectors.toList());
    }

    private static long open(List<JsonObject> targets) {
        return targets.stream().filter(t -> !"1".equals(s(t, "isFinish"))).count();
    }

    private static Object saveTargets(Backend b, Backend.Req req) {
        for (JsonElement e : array(req.params, "targetList")) {
            JsonObject in = e.getAsJsonObject();
            if (s(in, "targetName").isEmpty()) {
                continue;
            }
            JsonObject row = b.find("userTargets", "id", s(in, "id"));
            if (row == null) {
                row = b.insert("userTargets", new JsonObject(), "id");
            }
            row.addProperty("userId", req.get("userId"));
            row.addProperty("userType", s(in, "userType"));
            row.addProperty("targetTime", req.get("targetTime"));
            row.addProperty("targetName", s(in, "targetName"));
            row.addProperty("targetNum", s(in, "targetNum"));
            row.addProperty("isFinish", s(in, "isFinish").isEmpty() ? "0" : s(in, "isFinish"));
        }
        return Backend.ok(null);
    }

    /** A follow-up record made that day, with its customer's name. */
    private static List<JsonObject> follows(Backend b, String userId, LocalDate d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : b.table("follows")) {
            if (s(f, "userId").equals(userId) && !s(f, "createTime").isEmpty()
                    && Instant.ofEpochMilli(Long.parseLong(s(f, "createTime"))).atZone(ZoneId.systemDefault()).toLocalDate().equals(d)) {
                JsonObject row = f.deepCopy();
                row.addProperty("name", s(b.find("customers", "id", s(f, "customerId")), "name"));
                list.add(row);
            }
        }
        return list;
    }

    /** A seller's day in the week list: KPIs, customers to invite, review, follow-ups. */
    private static JsonObject personDay(Backend b, JsonObject u, LocalDate d) {
        JsonObject row = new JsonObject();
        row.addProperty("dayName", d.toString());
        JsonObject k = kpi(b, s(u, "account"), d.toString());
        row.addProperty("kpiType", k == null ? "0" : "1");
        for (String key : TSR_KPIS) {
            if (k != null) {
                row.addProperty(key, s(k, key));
            }
        }
        dayRest(b, row, s(u, "account"), targets(b, s(u, "account"), d.toString()), d);
        return row;
    }

    /** A team's day: the members' deal totals, their customers to invite, the leader's review. */
    private static JsonObject teamDay(Backend b, JsonObject tl, LocalDate d) {
        List<JsonObject> members = under(b, tl);
        List<JsonObject> kpis = kpis(b, members, d, d);
        JsonObject row = totals(kpis);
        row.remove("totalMoney");
        row.remove("totalItem");
        row.addProperty("dayName", d.toString());
        row.addProperty("kpiType", kpis.isEmpty() ? "0" : "1");
        List<JsonObject> targets = new ArrayList<>();
        members.forEach(m -> targets.addAll(targets(b, s(m, "account"), d.toString())));
        dayRest(b, row, s(tl, "account"), targets, d);
        return row;
    }

    private static void dayRest(Backend b, JsonObject row, String account, List<JsonObject> targets, LocalDate d) {
        if (!targets.isEmpty()) {
            row.addProperty("targetType", "1");
            row.addProperty("followNum", String.valueOf(open(targets)));
        }
        JsonObject replay = replay(b, account, d.toString());
        row.addProperty("replayType", replay == null ? "0" : "1");
        if (replay != null) {
            row.addProperty("improve", s(replay, "improve"));
        }
        List<JsonObject> follows = follows(b, account, d);
        if (!follows.isEmpty()) {
            row.add("followLists", Backend.array(follows));
        }
    }

    /** Customers of the given sellers by step: 1 介绍, 2 需求分析, 3 促成, 4 转介绍. */
    private static JsonObject customerCounts(Backend b, List<JsonObject> people) {
        List<String> ids = people.stream().map(u -> s(u, "account")).collect(Collectors.toList());
        List<JsonObject> customers = b.table("customers").stream().filter(c -> ids.contains(s(c, "userId"))).collect(Collectors.toList());
        JsonObject row = new JsonObject();
        row.addProperty("totalNum", String.valueOf(customers.size()));
        String[] names = {"introduce", "analysis", "facilitate", "toIntroduce"};
        for (int i = 0; i < names.length; i++) {
            String step = String.valueOf(i + 1);
            row.addProperty(names[i], String.valueOf(customers.stream().filter(c -> step.equals(s(c, "followStep"))).count()));
        }
        row.addProperty("predictAmount", num(sum(customers.stream().filter(c -> "3".equals(s(c, "followStep"))).collect(Collectors.toList()), "amount")));
        row.addProperty("toIntroduceAmount", num(sum(customers.stream().filter(c -> "4".equals(s(c, "followStep"))).collect(Collectors.toList()), "amount")));
        row.addProperty("levelNum", String.valueOf(customers.stream().filter(c -> "1".equals(s(c, "followLevel"))).count()));
        return row;
    }

    /** One user's premium row for a product type and month / week, with its rate in percent. */
    private static JsonObject premium(Backend b, String userId, String type, String timeId) {
        JsonObject r = new JsonObject();
        r.addProperty("targetPremium", "0");
        r.addProperty("tlPremium", "0");
        for (JsonObject p : b.table("premiums")) {
            if (s(p, "userId").equals(userId) && s(p, "targetType").equals(type) && s(p, "timeId").equals(timeId)) {
                r.addProperty("targetPremium", s(p, "targetPremium"));
                r.addProperty("tlPremium", s(p, "tlPremium"));
            }
        }
        double target = num(s(r, "targetPremium"));
        r.addProperty("rate", target == 0 ? "0" : String.valueOf(Math.round(num(s(r, "tlPremium")) / target * 100)));
        return r;
    }

    /** The sellers' premium targets for the month over all product types. */
    private static double monthTarget(Backend b, List<JsonObject> sellers, LocalDate d) {
        String month = d.format(DateTimeFormatter.ofPattern("yyyyMM"));
        List<String> ids = sellers.stream().map(u -> s(u, "account")).collect(Collectors.toList());
        return sum(b.table("premiums").stream().filter(p -> ids.contains(s(p, "userId")) && month.equals(s(p, "timeId")))
                .collect(Collectors.toList()), "targetPremium");
    }

    private static List<JsonObject> tsrTargets(Backend b, String teamTargetId) {
        return b.table("tsrTargets").stream().filter(p -> s(p, "teamTargetId").equals(teamTargetId)).collect(Collectors.toList());
    }

    /** A team target with its members' targets summed (proformance) and the team's deals in the period (amount). */
    private static JsonObject teamTarget(Backend b, JsonObject t) {
        JsonObject r = t.deepCopy();
        r.addProperty("proformance", num(sum(tsrTargets(b, s(t, "id")), "proformance")));
        LocalDate from = Instant.ofEpochMilli(Long.parseLong(s(t, "startTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate to = Instant.ofEpochMilli(Long.parseLong(s(t, "stopTime"))).atZone(ZoneId.systemDefault()).toLocalDate();
        List<JsonObject> members = b.table("users").stream().filter(u -> "TSR".equals(s(u, "identity")) && s(u, "team").equals(s(t, "team")))
                .collect(Collectors.toList());
        r.addProperty("amount", num(sum(kpis(b, members, from, to), "kpi6")));
        return r;
    }

    // ---- values ----

    private static double num(String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static double sum(List<JsonObject> rows, String k) {
        return rows.stream().mapToDouble(r -> num(s(r, k))).sum();
    }

    private static String percent(double part, double whole) {
        return whole == 0 ? "0" : num(Math.round(part / whole * 10000) / 100d);
    }

    /** A yyyy-MM-dd day; empty means today. */
    private static LocalDate day(String v) {
        return v == null || v.isEmpty() ? LocalDate.now() : LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v);
    }

    /** The seven days of the week that begins on the given Monday. */
    private static List<LocalDate> week(String monday) {
        LocalDate d = day(monday).with(DayOfWeek.MONDAY);
        List<LocalDate> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(d.plusDays(i));
        }
        return days;
    }

    private static JsonArray strings(String[] values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
