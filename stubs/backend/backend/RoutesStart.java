package backend;

import com.google.gson.JsonObject;

/** Sign-in, register, verification codes, forgotten password and what the start screens ask for. */
public class RoutesStart {
    public static void register(Backend b) {
        b.route("/ulogin/userlogin.do", req -> {
            JsonObject user = b.find("users", "phone", req.get("phone"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            if (!user.get("password").getAsString().equals(req.get("password"))) {
                return Backend.fail("1", "密码错误");
            }
            user.addProperty("token", "token-" + user.get("account").getAsString());
            user.addProperty("pushtoken", req.get("pushtoken"));
            JsonObject answer = new JsonObject();
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            answer.add("user", shown);
            answer.add("number", user.get("number"));
            answer.add("identity", user.get("identity"));
            return Backend.ok(answer);
        });
        // A code is "sent" to a phone by keeping it; register and forgotPassword check it.
        b.route("/ulogin/pushCode.do", req -> {
            String code = String.valueOf(100000 + (req.get("phone").hashCode() & 0x7ffff) % 900000);
            JsonObject row = new JsonObject();
            row.addProperty("phone", req.get("phone"));
            row.addProperty("code", code);
            b.table("codes").removeIf(r -> r.get("phone").getAsString().equals(req.get("phone")));
            b.insert("codes", row, "id");
            System.out.println("[backend] verification code for " + req.get("phone") + ": " + code);
            return Backend.ok(null);
        });
        b.route("/ulogin/register.do", req -> {
            Object refused = checkCode(b, req);
            if (refused != null) {
                return refused;
            }
            if (b.find("users", "phone", req.get("phone")) != null) {
                return Backend.fail("1", "该手机号已注册");
            }
            JsonObject user = new JsonObject();
            user.addProperty("phone", req.get("phone"));
            user.addProperty("password", req.get("password"));
            user.addProperty("nickname", req.get("phone"));
            user.addProperty("identity", "NEW");
            user.addProperty("companyType", "ORG01");
            user.addProperty("corporateName", "内勤保险一部");
            user.addProperty("userState", "1");
            user = b.insert("users", user, "account");
            user.add("number", user.get("account"));
            return Backend.ok(null);
        });
        b.route("/ulogin/forgotPassword.do", req -> {
            Object refused = checkCode(b, req);
            if (refused != null) {
                return refused;
            }
            JsonObject user = b.find("users", "phone", req.get("phone"));
            if (user == null) {
                return Backend.fail("1", "账号不存在");
            }
            user.addProperty("password", req.get("password"));
            return Backend.ok(null);
        });
        b.route("/jt/team_login/isShowBigLecture", req -> {
            JsonObject response = new JsonObject();
            response.addProperty("isShowBigLecture", "1");
            return Backend.ok(response);
        });
        b.route("/jt/team_login/registerIm", req -> {
            JsonObject response = new JsonObject();
            response.addProperty("integral", req.get("userId"));
            response.addProperty("usersig", "sig-" + req.get("userId"));
            return Backend.ok(response);
        });
        b.route("/share/startPage.do", req -> Backend.ok(""));
        // the first-start agreement's links (port 80)
        for (String agreement : new String[]{"/agreement/agreement.html", "/agreement/userAgreement.html"}) {
            b.route(agreement, req -> Backend.page(b.find("pages", "path", req.path)));
        }
        b.route("/user/updateUserPush.do", req -> Backend.ok(null));
    }

    private static Object checkCode(Backend b, Backend.Req req) {
        JsonObject sent = b.find("codes", "phone", req.get("phone"));
        if (sent == null || !sent.get("code").getAsString().equals(req.get("verCode"))) {
            return Backend.fail("1", "验证码错误");
        }
        return null;
    }
}
