/*
 * Registers handlers on the given Backend for the customer lists, single-customer edits,
 * follow-ups, labels, notes, sales-support courses, rates and spreadsheet import, each reading or
 * changing rows of the lists that Backend.table returns. Most list routes narrow rows to the
 * caller's userId, sort them newest first by createTime and cut one page in memory. Times are
 * stored as epoch milliseconds through ms and turned back into text by format, in the shape each
 * route answers with.
 */
package backend;

import static backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Customers and follow-ups.
 * <p>
 * A customer (table customers) is what NewCustomerActivity posts, kept under the owner's account
 * (userId), with its latest follow-up (followStep 1..4, followLevel 1..3, visitTime, amount,
 * remark) copied on it. Follow-up records are in follows; times are kept as epoch milliseconds
 * and shown as the screens expect them. Labels: categories with their labels are seed rows of
 * labelCategories; labels a user adds go to customLabels. Relationship notes in customerRemarks,
 * courses put under a customer's sales support in saleSupportClasses, rate records in rates.
 */
public class RoutesCustomers {
    private static final long DAY = 24L * 3600 * 1000;

    public static void register(Backend b) {
        // ---- lists ----
        b.route("/jt/customer/queryListNewTwo", req -> page(req, "pageNum", "hasNextPage", mine(b, req).stream()
                .filter(c -> contains(c, "name", req.get("name")))
                .filter(c -> inList(req, "followStep", s(c, "followStep")))
                .filter(c -> req.get("followLevel").isEmpty() || req.get("followLevel").equals(s(c, "followLevel")))
                .filter(c -> visitMatches(c, req.get("visitTime")))
                .map(RoutesCustomers::listRow).collect(Collectors.toList())));
        b.route("/jt/customer/queryIndexCustomerList", req -> page(req, "pageNum", "hasNextPage", mine(b, req).stream()
                .filter(c -> inList(req, "followStep", s(c, "followStep")))
                .map(RoutesCustomers::listRow).collect(Collectors.toList())));
        b.route("/jt/customer/followStepCount", req -> {
            List<JsonObject> list = mine(b, req).stream()
                    .filter(c -> req.get("followLevel").isEmpty() || req.get("followLevel").equals(s(c, "followLevel")))
                    .filter(c -> visitMatches(c, req.get("visitTime"))).collect(Collectors.toList());
            JsonObject r = new JsonObject();
            String[] names = {"introduce", "analysis", "facilitate", "toIntroduce", "toAddInsurance"};
            for (int i = 0; i < names.length; i++) {
                String step = String.valueOf(i + 1);
                r.addProperty(names[i], String.valueOf(list.stream().filter(c -> step.equals(s(c, "followStep"))).count()));
            }
            r.addProperty("totalNum", String.valueOf(list.size()));
            return Backend.ok(r);
        });
        b.route("/jt/customer/customerSearch", req -> Backend.ok(mine(b, req).stream()
                .filter(search(b, req)).map(RoutesCustomers::listRow).collect(Collectors.toList())));
        b.route("/jt/index/customerCalendar", req -> {
            Set<String> days = new HashSet<>();
            for (JsonObject c : mine(b, req)) {
                String day = format(ms(s(c, "visitTime")), "yyyy-MM-dd");
                if (day.startsWith(req.get("monthId"))) {
                    days.add(day);
                }
            }
            List<JsonObject> list = new ArrayList<>();
            for (String day : days) {
                JsonObject o = new JsonObject();
                o.addProperty("visitTime", day);
                list.add(o);
            }
            return Backend.ok(list);
        });
        b.route("/jt/customer/customerIntroduction", req -> Backend.ok(b.table("customers").stream()
                .filter(c -> s(c, "pid").equals(req.get("customerId")))
                .map(RoutesCustomers::listRow).collect(Collectors.toList())));

        // ---- one customer ----
        b.route("/jt/customer/createCustomer", req -> {
            if (req.get("name").trim().isEmpty()) {
                return Backend.fail("1", "请输入姓名");
            }
            JsonObject c = req.params.deepCopy();
            c.remove("id");
            c.remove("userCustomLabelList");
            c.add("userLabelList", labelIds(b, req));
            c.addProperty("createTime", System.currentTimeMillis());
            c.addProperty("visitTime", String.valueOf(ms(req.get("visitTime"))));
            c.addProperty("followStep", req.get("followProgress"));
            c = b.insert("customers", c, "id");
            c.addProperty("customerId", s(c, "id"));
            if (!req.get("followProgress").isEmpty()) {
                JsonObject f = new JsonObject();
                for (String k : new String[]{"userId", "followLevel", "remark", "amount", "productType"}) {
                    f.addProperty(k, req.get(k));
                }
                f.addProperty("customerId", s(c, "id"));
                f.addProperty("followStep", req.get("followProgress"));
                f.addProperty("visitTime", s(c, "visitTime"));
                f.addProperty("createTime", System.currentTimeMillis());
                b.insert("follows", f, "id");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s(c, "id"));
            r.addProperty("amount", s(c, "amount"));
            return Backend.ok(r);
        });
        b.route("/jt/customer/updateCustomerInfo", req -> {
            JsonObject c = b.find("customers", "id", req.get("id"));
            if (c == null) {
                return Backend.fail("1", "客户不存在");
            }
            for (String k : req.params.keySet()) {
                if (!k.equals("id") && !k.equals("userCustomLabelList") && !req.params.get(k).isJsonNull()) {
                    c.add(k, req.params.get(k).deepCopy());
                }
            }
            if (req.params.has("userLabelList")) {
                c.add("userLabelList", labelIds(b, req));
            }
            return Backend.ok(null);
        });
        b.route("/jt/customer/deleteCustomerInfo", req -> {
            String id = req.get("customerId");
            if (!b.table("customers").removeIf(c -> s(c, "id").equals(id))) {
                return Backend.fail("1", "客户不存在");
            }
            b.table("follows").removeIf(f -> s(f, "customerId").equals(id));
            return Backend.ok(null);
        });
        b.route("/jt/customer/queryCustomerInfo", req -> {
            JsonObject c = b.find("customers", "id", req.get("customerId"));
            if (c == null) {
                return Backend.fail("1", "客户不存在");
            }
            JsonObject r = c.deepCopy();
            r.addProperty("visitTime", ms(s(c, "visitTime")));
            r.add("userLabelNameList", labelNames(b, c));
            return Backend.ok(r);
        });
        b.route("/jt/customer/queryUserLabelList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject category : b.table("labelCategories")) {
                JsonObject copy = category.deepCopy();
                for (JsonObject label : b.table("customLabels")) {
                    if (s(label, "parentId").equals(s(category, "dataId")) && s(label, "userId").equals(req.get("userId"))) {
                        copy.getAsJsonArray("children").add(label.deepCopy());
                    }
                }
                list.add(copy);
            }
            return Backend.ok(list);
        });

        // ---- follow-ups ----
        b.route("/jt/follow/addFollowRecord", req -> {
            JsonObject c = b.find("customers", "id", req.get("customerId"));
            if (c == null) {
                return Backend.fail("1", "客户不存在");
            }
            JsonObject f = req.params.deepCopy();
            f.addProperty("visitTime", String.valueOf(ms(req.get("visitTime"))));
            f.addProperty("createTime", ms(req.get("createTime")));
            f = b.insert("follows", f, "id");
            for (String k : new String[]{"followStep", "followLevel", "visitTime", "amount", "remark", "productType"}) {
                c.addProperty(k, s(f, k));
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s(f, "id"));
            r.addProperty("amount", s(f, "amount"));
            return Backend.ok(r);
        });
        b.route("/jt/follow/queryFollowRecord", req -> page(req, "currentPage", "hasNext", follows(b, req.get("customerId")).stream()
                .filter(f -> req.get("communicateType").isEmpty() || req.get("communicateType").equals(s(f, "communicateType")))
                .collect(Collectors.toList())));
        b.route("/jt/follow/queryFollowHistory", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : follows(b, req.get("customerId"))) {
                if (ms(s(f, "visitTime")) > 0) {
                    JsonObject o = f.deepCopy();
                    o.addProperty("visitTime", format(ms(s(f, "visitTime")), "yyyy-MM-dd HH:mm"));
                    list.add(o);
                }
            }
            JsonObject r = new JsonObject();
            r.add("list", Backend.array(list));
            return Backend.ok(r);
        });
        b.route("/jt/follow/queryVisitTime", req -> {
            List<JsonObject> list = follows(b, req.get("customerId"));
            JsonObject r = new JsonObject();
            if (!list.isEmpty()) {
                r.addProperty("id", s(list.get(0), "id"));
                r.addProperty("visitTime", ms(s(list.get(0), "visitTime")));
            }
            return Backend.ok(r);
        });
        b.route("/jt/follow/updateLastStepTime", req -> {
            JsonObject f = b.find("follows", "id", req.get("id"));
            if (f == null) {
                return Backend.fail("1", "暂无跟进记录");
            }
            f.addProperty("visitTime", String.valueOf(ms(req.get("visitTime"))));
            JsonObject c = b.find("customers", "id", s(f, "customerId"));
            if (c != null) {
                c.addProperty("visitTime", s(f, "visitTime"));
            }
            return Backend.ok(null);
        });
        b.route("/jt/follow/queryLastStep", req -> {
            List<JsonObject> list = follows(b, req.get("customerId"));
            JsonObject r = new JsonObject();
            if (!list.isEmpty()) {
                r.addProperty("followStep", s(list.get(0), "followStep"));
            }
            return Backend.ok(r);
        });
        b.route("/jt/follow/queryFollowRecordInfo", req -> {
            JsonObject f = b.find("follows", "id", req.get("id"));
            if (f == null) {
                return Backend.fail("1", "暂无跟进记录");
            }
            JsonObject r = f.deepCopy();
            r.addProperty("visitTime", ms(s(f, "visitTime")));
            return Backend.ok(r);
        });

        // ---- relationship notes, sales support, rates ----
        b.route("/jt/customer/addCustomerRemark", req -> {
            if (req.get("remark").trim().isEmpty()) {
                return Backend.fail("1", "请输入内容");
            }
            JsonObject row = req.params.deepCopy();
            row.addProperty("createTime", System.currentTimeMillis());
            b.insert("customerRemarks", row, "id");
            return Backend.ok(null);
        });
        b.route("/jt/customer/getCustomerRemark", req -> Backend.ok(b.table("customerRemarks").stream()
                .filter(r -> s(r, "customerId").equals(req.get("customerId")))
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed())
                .map(r -> {
                    JsonObject o = r.deepCopy();
                    o.addProperty("remarkTime", format(r.get("createTime").getAsLong(), "yyyy-MM-dd HH:mm"));
                    return o;
                }).collect(Collectors.toList())));
        b.route("/jt/customer/addSaleSupportClass", req -> {
            b.table("saleSupportClasses").removeIf(r -> s(r, "customerId").equals(req.get("customerId"))
                    && s(r, "classId").equals(req.get("classId")));
            JsonObject row = req.params.deepCopy();
            row.addProperty("createTime", System.currentTimeMillis());
            b.insert("saleSupportClasses", row, "id");
            return Backend.ok(null);
        });
        b.route("/jt/customer/querySaleSupportLatelyClass", req -> Backend.ok(b.table("saleSupportClasses").stream()
                .filter(r -> s(r, "customerId").equals(req.get("customerId")))
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("createTime").getAsLong()).reversed())
                .map(r -> {
                    JsonObject course = b.find("courses", "id", s(r, "classId"));
                    JsonObject o = course == null ? new JsonObject() : course.deepCopy();
                    o.addProperty("classId", s(r, "classId"));
                    o.addProperty("createTime", r.get("createTime").getAsLong());
                    return o;
                }).collect(Collectors.toList())));
        b.route("/jt/rate/queryRate", req -> Backend.ok(b.table("rates").stream()
                .filter(r -> s(r, "customerId").equals(req.get("customerId"))).collect(Collectors.toList())));

        // ---- bulk import from a spreadsheet ----
        b.route("/jt/customer/batchCreateCustomer", req -> {
            JsonArray success = new JsonArray();
            JsonArray fail = new JsonArray();
            JsonElement rows = req.params.get("customerList");
            for (JsonElement e : rows == null || !rows.isJsonArray() ? new JsonArray() : rows.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                String reason = s(row, "name").trim().isEmpty() ? "姓名为空"
                        : !s(row, "phone").matches("1\\d{10}") ? "手机号格式不正确" : null;
                if (reason != null) {
                    JsonObject failed = row.deepCopy();
                    failed.addProperty("failInfo", reason);
                    fail.add(failed);
                    continue;
                }
                JsonObject c = new JsonObject();
                c.addProperty("userId", req.get("userId"));
                c.addProperty("name", s(row, "name").trim());
                c.addProperty("phone", s(row, "phone"));
                c.addProperty("sex", s(row, "sex").matches("女|2") ? "1" : "0");
                c.addProperty("birthday", ms(s(row, "birthday")) > 0 ? String.valueOf(ms(s(row, "birthday"))) : "");
                c.addProperty("remark", s(row, "remark"));
                c.addProperty("source", "1");
                c.addProperty("level", "A");
                c.addProperty("followStep", "1");
                c.addProperty("createTime", System.currentTimeMillis());
                c = b.insert("customers", c, "id");
                c.addProperty("customerId", s(c, "id"));
                success.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("successList", success);
            r.add("failList", fail);
            return Backend.ok(r);
        });
    }

    /** The customers of the account asked about, newest first. */
    private static List<JsonObject> mine(Backend b, Backend.Req req) {
        return b.table("customers").stream().filter(c -> s(c, "userId").equals(req.get("userId")))
                .sorted(Comparator.comparingLong((JsonObject c) -> c.has("createTime") ? c.get("createTime").getAsLong() : 0).reversed())
                .collect(Collectors.toList());
    }

    /** A customer's follow-up records, newest first. */
    private static List<JsonObject> follows(Backend b, String customerId) {
        return b.table("follows").stream().filter(f -> s(f, "customerId").equals(customerId))
                .sorted(Comparator.comparingLong((JsonObject f) -> f.get("createTime").getAsLong()).reversed())
                .collect(Collectors.toList());
    }

    /** A customer as the lists show it: the next visit as "yyyy-MM-dd HH:mm". */
    private static JsonObject listRow(JsonObject c) {
        JsonObject o = c.deepCopy();
        long visit = ms(s(c, "visitTime"));
        o.addProperty("visitTime", visit > 0 ? format(visit, "yyyy-MM-dd HH:mm") : "");
        return o;
    }

    private static JsonObject page(Backend.Req req, String pageField, String nextField, List<JsonObject> all) {
        int num = Math.max(1, toInt(req.get("pageNum"), 1));
        int size = Math.max(1, toInt(req.get("pageSize"), 10));
        JsonObject r = new JsonObject();
        r.addProperty(pageField, num);
        r.addProperty(nextField, num * size < all.size());
        r.add("list", Backend.array(all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size))));
        return Backend.ok(r);
    }

    /** The visit filter of the list: a day "yyyy-MM-dd", a number of days around today, or "999" for all. */
    private static boolean visitMatches(JsonObject c, String days) {
        if (days.isEmpty() || days.equals("999")) {
            return true;
        }
        long visit = ms(s(c, "visitTime"));
        if (days.contains("-")) {
            return visit > 0 && format(visit, "yyyy-MM-dd").equals(days);
        }
        return visit > 0 && Math.abs(visit - System.currentTimeMillis()) <= toInt(days, 0) * DAY;
    }

    /** What SearchAcquistionActivity asks for; a criterion that is not sent does not narrow. */
    private static Predicate<JsonObject> search(Backend b, Backend.Req req) {
        return c -> {
            long birthday = ms(s(c, "birthday"));
            long visit = ms(s(c, "visitTime"));
            long created = c.has("createTime") ? c.get("createTime").getAsLong() : 0;
            String id = s(c, "id");
            long referred = b.table("customers").stream().filter(o -> s(o, "pid").equals(id)).count();
            long deals = b.table("follows").stream().filter(f -> s(f, "customerId").equals(id) && "4".equals(s(f, "followStep"))).count();
            long followCount = b.table("follows").stream().filter(f -> s(f, "customerId").equals(id)).count();
            return contains(c, "name", req.get("name")) && equal(c, "sex", req.get("sex"))
                    && equal(c, "merried", req.get("merried")) && equal(c, "certificateID", req.get("certificateID"))
                    && equal(c, "source", req.get("source")) && contains(c, "phone", req.get("phone"))
                    && contains(c, "address", req.get("address"))
                    && atLeast(toInt(s(c, "age"), -1), req.get("ageStart")) && atMost(toInt(s(c, "age"), -1), req.get("ageEnd"))
                    && atLeast(birthday, req.get("birthdayStart")) && atMost(birthday, req.get("birthdayEnd"))
                    && atLeast(visit, req.get("preFollowStartTime")) && atMost(visit, req.get("preFollowEndTime"))
                    && atLeast(created, req.get("createStartTime")) && atMost(created, req.get("createEndTime"))
                    && atLeast((long) (toDouble(s(c, "amount")) * 100), req.get("amount").isEmpty() ? "" : String.valueOf((long) (toDouble(req.get("amount")) * 100)))
                    && atLeast(followCount, req.get("followNum")) && atLeast(referred, req.get("introduceNum"))
                    && atLeast(deals, req.get("dealNum")) && (req.get("hasIntroduce").isEmpty() || referred > 0)
                    && inList(req, "followStep", s(c, "followStep")) && inList(req, "followLevel", s(c, "followLevel"));
        };
    }

    /** The label ids a customer gets: the chosen ones and those of the labels the user added now. */
    private static JsonArray labelIds(Backend b, Backend.Req req) {
        JsonArray ids = new JsonArray();
        JsonElement chosen = req.params.get("userLabelList");
        if (chosen != null && chosen.isJsonArray()) {
            chosen.getAsJsonArray().forEach(ids::add);
        }
        JsonElement added = req.params.get("userCustomLabelList");
        if (added != null && added.isJsonArray()) {
            for (JsonElement e : added.getAsJsonArray()) {
                JsonObject label = new JsonObject();
                label.addProperty("parentId", s(e.getAsJsonObject(), "parentId"));
                label.addProperty("title", s(e.getAsJsonObject(), "title"));
                label.addProperty("userId", req.get("userId"));
                ids.add(s(b.insert("customLabels", label, "dataId"), "dataId"));
            }
        }
        return ids;
    }

    /** A customer's labels as "分类-标签/标签", one string per category. */
    private static JsonArray labelNames(Backend b, JsonObject c) {
        Set<String> ids = new HashSet<>();
        if (c.has("userLabelList") && c.get("userLabelList").isJsonArray()) {
            c.getAsJsonArray("userLabelList").forEach(e -> ids.add(e.getAsString()));
        }
        JsonArray names = new JsonArray();
        for (JsonObject category : b.table("labelCategories")) {
            List<String> titles = new ArrayList<>();
            List<JsonObject> labels = new ArrayList<>();
            category.getAsJsonArray("children").forEach(e -> labels.add(e.getAsJsonObject()));
            labels.addAll(b.table("customLabels").stream().filter(l -> s(l, "parentId").equals(s(category, "dataId"))).collect(Collectors.toList()));
            for (JsonObject label : labels) {
                if (ids.contains(s(label, "dataId"))) {
                    titles.add(s(label, "title"));
                }
            }
            if (!titles.isEmpty()) {
                names.add(s(category, "title") + "-" + String.join("/", titles));
            }
        }
        return names;
    }

    private static boolean inList(Backend.Req req, String field, String value) {
        JsonElement e = req.params.get(field);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement v : e.getAsJsonArray()) {
            if (v.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonObject c, String field, String part) {
        return part.isEmpty() || s(c, field).contains(part);
    }

    private static boolean equal(JsonObject c, String field, String value) {
        return value.isEmpty() || s(c, field).equals(value);
    }

    private static boolean atLeast(long value, String min) {
        return min.isEmpty() || value >= (long) toDouble(min);
    }

    private static boolean atMost(long value, String max) {
        return max.isEmpty() || (value >= 0 && value <= (long) toDouble(max));
    }

    private static int toInt(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time as the app sends it (milliseconds, "yyyy-MM-dd HH:mm" or a day) in milliseconds; 0 if none. */
    static long ms(String time) {
        String t = time.trim().replaceAll("\\s+", " ").replace('/', '-');
        if (t.matches("-?\\d+")) {
            return Long.parseLong(t);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(t).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0;
    }

    static String format(long ms, String pattern) {
        return ms <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(ms));
    }
}
