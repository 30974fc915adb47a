/* Part of the stand-in server (see StandInServer): user and account endpoints (backend notes, section A). */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import static standin.server.StandInServer.fail;

final class UserApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.user("sendMsg", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(r.p("mphone"), code);
            return null;
        });
        s.user("checkCode", r -> codeMatches(s, r) ? null : fail("验证码错误"));
        s.user("register", r -> {
            if (!codeMatches(s, r)) {
                return fail("验证码错误");
            }
            if (!s.where("user", "mphone", r.p("mphone")).isEmpty()) {
                return fail("该手机号已注册");
            }
            JSONObject user = new JSONObject();
            user.put("mphone", r.p("mphone"));
            user.put("password", r.p("password"));
            user.put("nickname", r.p("nickname"));
            user.put("userFrom", r.i("userFrom", 2));
            user.put("userType", 2);
            user.put("serverStatus", 0);
            user.put("balance", "0.00");
            user.put("frozen", "0.00");
            user.put("token", StandInServer.token());
            return s.insert("user", user);
        });
        s.user("login", r -> {
            for (JSONObject user : s.where("user", "mphone", r.p("mphone"))) {
                if (user.getString("password").equals(r.p("password"))) {
                    user.put("token", StandInServer.token());
                    return user;
                }
            }
            return fail("账号或密码错误");
        });
        s.user("resetPwd", r -> {
            if (!codeMatches(s, r)) {
                return fail("验证码错误");
            }
            for (JSONObject user : s.where("user", "mphone", r.p("mphone"))) {
                user.put("password", r.p("password"));
                return 1;
            }
            return fail("该手机号未注册");
        });
        s.user("logout", r -> {
            JSONObject me = s.find("user", r.uid);
            if (me != null) {
                me.put("token", StandInServer.token());
            }
            return null;
        });
        s.user("userInfo", r -> {
            int other = r.i("otherUserId", 0);
            JSONObject user = s.find("user", other > 0 ? other : r.uid);
            return user == null ? fail("用户不存在") : user;
        });
        s.user("v3/checkPassword", r -> me(s, r).getString("password").equals(r.p("password")) ? 1 : 0);
        s.user("v3/modifyUserPhone", r -> {
            if (!codeMatches(s, r)) {
                return fail("验证码错误");
            }
            if (!s.where("user", "mphone", r.p("mphone")).isEmpty()) {
                return fail("该手机号已注册");
            }
            me(s, r).put("mphone", r.p("mphone"));
            return 1;
        });
        s.user("v3/removeAccount", r -> {
            s.table("user").remove(me(s, r));
            return null;
        });
        // The newest app build is a setting of the server (config "version"); the app compares builds.
        s.user("updateClientVersion", r -> s.config.get("version"));
        s.user("updateClientVerion", r -> s.config.get("version"));
    }

    static JSONObject me(StandInServer s, StandInServer.Req r) {
        JSONObject user = s.find("user", r.uid);
        if (user == null) {
            throw new IllegalStateException("请先登录");
        }
        return user;
    }

    /** The code sent to the phone, given plain or as its MD5. */
    private static boolean codeMatches(StandInServer s, StandInServer.Req r) {
        String sent = s.smsCodes.get(r.p("mphone"));
        String given = r.p("code");
        return sent != null && given != null && (given.equals(sent) || given.equalsIgnoreCase(md5(sent)));
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
