/*
 * Registers the profile, role, organisation, collection-count, password, help, feedback and
 * fund-tool routes on the given Backend, each reading or changing rows of the lists that
 * Backend.table returns (users, collections, userFunds, helps, feedbacks and others); the paged
 * routes share page, which slices a list by pageNum and pageSize, defaulting to 1 and 10.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The "mine" tab: the signed-in user, their organisations, counts, profile, password, sign-out. */
public class RoutesMine {
    public static void register(Backend b) {
        b.route("/user/getUser.do", req -> {
            JsonObject user = b.find("users", "account", req.get("account"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            JsonObject answer = new JsonObject();
            answer.add("user", shown);
            answer.add("number", user.get("number"));
            answer.add("identity", user.get("identity"));
            return Backend.ok(answer);
        });
        b.route("/user/queryIdentity.do", req -> {
            JsonObject user = b.find("users", "account", req.get("userId"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            // a super CCM picks among organisations; a user with two roles (identities) may switch between
            // them (MineFragment's 切换为管理职 / 切换为UM); a plain CCM has no other role; others have their one role
            String identity = user.get("identity").getAsString();
            int roles = Math.max(1, Backend.array(user, "identities").size());
            JsonObject answer = new JsonObject();
            answer.addProperty("isSuperCCM", "isSuperCCM".equals(identity) ? "1" : "0");
            answer.addProperty("isCCM", "CCM".equals(identity) && roles == 1 ? "1" : "0");
            answer.addProperty("identity", String.valueOf(roles));
            answer.addProperty("type", identity);
            return Backend.ok(answer);
        });
        b.route("/user/queryOrgCode.do", req -> Backend.ok(Backend.array(b.table("orgs"))));
        b.route("/share/personalCollection.do", req -> {
            JsonObject counts = new JsonObject();
            for (String type : new String[]{"classNum", "topicNum", "recordNum", "conNum"}) {
                long n = b.table("collections").stream()
                        .filter(r -> req.get("userId").equals(r.get("userId").getAsString())
                                && type.equals(r.get("kind").getAsString())).count();
                counts.addProperty(type, String.valueOf(n));
            }
            return Backend.ok(counts);
        });
        b.route("/team/selectUserInfo.do", req -> {
            JsonObject user = b.find("users", "account", req.get("userId"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            return Backend.ok(shown);
        });
        b.route("/team/updateUserInfo.do", req -> {
            JsonObject user = b.find("users", "account", req.get("userId"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            user.addProperty("nickname", req.get("nickname"));
            user.addProperty("mysign", req.get("mysign"));
            return Backend.ok(null);
        });
        b.route("/user/updatePassword.do", req -> {
            JsonObject user = b.find("users", "account", req.get("account"));
            if (user == null || !user.get("password").getAsString().equals(req.get("oldPassword"))) {
                return Backend.fail("1", "原密码错误");
            }
            user.addProperty("password", req.get("password"));
            return Backend.ok(null);
        });
        b.route("/ulogin/logout.do", req -> Backend.ok(null));
        // 关于我们 (HtmlActivity) and the like: the page of that type
        b.route("/chain/userAgreeMent.do", req -> Backend.page(b.find("pages", "type", req.get("type"))));
        b.route("/help/saveUserFeedback.do", req -> Backend.ok(b.insert("feedbacks", req.params, "id")));
        // the fund tool: a catalogue of funds (looked up by code) and each user's customers' holdings
        b.route("/jt/fundUtil/queryFundByCode", req -> {
            JsonArray found = new JsonArray();
            b.table("funds").stream().filter(f -> f.get("code").getAsString().contains(req.get("keyword"))).forEach(found::add);
            return Backend.ok(found);
        });
        b.route("/jt/fundUtil/addOrUpdateUserFund", req -> {
            JsonObject fund = b.find("funds", "code", req.get("code"));
            if (fund == null) {
                return Backend.fail("1", "基金代码不存在");
            }
            // the same customer's holding of the same fund is updated, anything else added
            JsonObject held = b.table("userFunds").stream().filter(r -> req.get("id").isEmpty()
                    ? req.get("userId").equals(r.get("userId").getAsString()) && req.get("customerName").equals(r.get("customerName").getAsString())
                    && req.get("code").equals(r.get("code").getAsString())
                    : req.get("id").equals(r.get("id").getAsString())).findFirst().orElse(null);
            if (held == null) {
                return Backend.ok(b.insert("userFunds", req.params, "id"));
            }
            req.params.remove("id"); // the form's id is empty: the holding keeps its own
            req.params.entrySet().forEach(e -> held.add(e.getKey(), e.getValue()));
            return Backend.ok(held);
        });
        b.route("/jt/fundUtil/queryUserFundList", req -> {
            // one row per fund the user's customers hold
            List<JsonObject> rows = new ArrayList<>();
            Set<String> codes = new HashSet<>();
            for (JsonObject r : b.table("userFunds")) {
                String code = r.get("code").getAsString();
                if (req.get("userId").equals(r.get("userId").getAsString())
                        && (code.contains(req.get("keyword")) || r.get("fundName").getAsString().contains(req.get("keyword"))) && codes.add(code)) {
                    rows.add(r);
                }
            }
            return Backend.ok(page(rows, req));
        });
        b.route("/jt/fundUtil/queryUserFundInfoList", req -> Backend.ok(page(b.table("userFunds").stream()
                .filter(r -> req.get("userId").equals(r.get("userId").getAsString()) && req.get("code").equals(r.get("code").getAsString()))
                .collect(Collectors.toList()), req)));
        b.route("/jt/fundUtil/queryCustomerFundInfo", req -> {
            JsonObject fund = b.find("funds", "code", req.get("code"));
            if (fund == null) {
                return Backend.fail("1", "基金代码不存在");
            }
            JsonArray customers = new JsonArray();
            b.table("userFunds").stream().filter(r -> req.get("userId").equals(r.get("userId").getAsString())
                    && req.get("customerName").equals(r.get("customerName").getAsString())).forEach(customers::add);
            JsonObject answer = new JsonObject();
            answer.add("fundInfo", fund);
            answer.add("customerFundList", customers);
            return Backend.ok(answer);
        });
        // help: articles searched by title or content, and read one by one
        b.route("/help/searchUseHelp.do", req -> Backend.ok(page(b.table("helps").stream()
                .filter(h -> h.get("title").getAsString().contains(req.get("keyWord")) || h.get("content").getAsString().contains(req.get("keyWord")))
                .collect(Collectors.toList()), req)));
        b.route("/help/queryQaInfo.do", req -> {
            JsonObject help = b.find("helps", "id", req.get("id"));
            return help == null ? Backend.fail("1", "内容不存在") : Backend.ok(help);
        });
        b.route("/help/useHelpInfo.do", req -> {
            JsonObject help = b.find("helps", "id", req.get("id"));
            return help == null ? "" : "<h3>" + help.get("title").getAsString() + "</h3><p>" + help.get("content").getAsString() + "</p>";
        });
        b.route("/help/useFeedbackInfo.do", req -> {
            JsonObject feedback = b.find("feedbacks", "id", req.get("id"));
            return feedback == null ? "" : "<p>" + feedback.get("content").getAsString() + "</p>";
        });
        b.route("/help/userFeedbackList.do", req -> {
            JsonArray mine = new JsonArray();
            b.table("feedbacks").stream().filter(r -> req.get("userId").equals(r.get("userId").getAsString())).forEach(mine::add);
            return Backend.ok(mine);
        });
    }

    /** One page of rows in the paged shape the lists parse: list, currentPage, hasNext. */
    static JsonObject page(List<JsonObject> rows, Backend.Req req) {
        int num = req.get("pageNum").isEmpty() ? 1 : Integer.parseInt(req.get("pageNum"));
        int size = req.get("pageSize").isEmpty() ? 10 : Integer.parseInt(req.get("pageSize"));
        JsonObject answer = new JsonObject();
        answer.add("list", Backend.array(rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size))));
        answer.addProperty("currentPage", num);
        answer.addProperty("hasNext", rows.size() > num * size);
        return answer;
    }
}
