/* Part of the stand-in server (see StandInServer): user and account endpoints (backend notes, section A). */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

import static standin.server.StandInServer.fail;

final class UserApi {
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        s.user("sendMsg", r -> {
            // four digits, as ChangePhoneActivity checks
            String code = String.format("%04d", RANDOM.nextInt(10000));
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
            return user == null ? fail("用户不存在") : view(s, r.uid, user);
        });
        s.user("v3/checkPassword", r -> me(s, r).getString("password").equals(r.p("password")) ? 1 : 0);
        s.user("v3/modifyUserPhone", r -> {
            if (!codeMatches(s, r)) {
                return fail("验证码错误");
            }
            if (!s.where("user", "mphone", r.p("mphone")).isEmpty()) {
                return fail("该手机号已注册");
            }
            if (!me(s, r).getString("password").equals(r.p("password"))) {
                return fail("密码错误");
            }
            me(s, r).put("mphone", r.p("mphone"));
            return 1;
        });
        s.user("v3/removeAccount", r -> {
            s.table("user").remove(me(s, r));
            return null;
        });
        // one profile column (column, content) the user may change himself
        s.user("v3/updateUserColumn", r -> {
            if (!java.util.Arrays.asList("nickname", "sex", "birthday", "sign", "info").contains(r.p("column"))) {
                return fail("不能修改该项");
            }
            me(s, r).put(r.p("column"), r.p("content"));
            return 1;
        });
        s.user("v3/updateUserAvator", r -> {
            byte[] file = r.files.get("imgFile");
            if (file == null) {
                return fail("没有文件");
            }
            String url = s.store("avator.jpg", file);
            me(s, r).put("avator", url);
            return url;
        });
        // partner certification: what is sent is kept as the user's server info, then reviewed
        s.user("v3/addServerInfo3", r -> {
            JSONObject me = me(s, r);
            JSONObject info = new JSONObject(new java.util.LinkedHashMap<>(r.params));
            info.remove("token");
            me.put("serverInfo", info);
            for (String k : new String[]{"realName", "idNo", "sex", "bussinessScope", "bussinessScopeId", "serverRegion",
                    "serverRegionStr", "storeImage", "licenceImage", "idImagePos", "idImageNeg", "serviceType"}) {
                if (r.p(k) != null) {
                    me.put(k, r.p(k));
                }
            }
            me.put("name", r.p("realName"));
            me.put("serverStatus", 2);
            return 1;
        });
        // the ID-card reader is a host service: it knows the cards a run or test lists in table "idCard", by the URL
        // of the picture or by the picture itself (its bytes as text in "picture")
        s.user("getIDCardInfo", r -> {
            JSONObject out = new JSONObject();
            String url = String.valueOf(r.p("imageUrl"));
            byte[] picture = s.uploads.get(url.substring(url.lastIndexOf('/') + 1));
            List<JSONObject> cards = s.where("idCard", "imageUrl", url);
            if (cards.isEmpty() && picture != null) {
                cards = s.where("idCard", "picture", new String(picture, StandardCharsets.UTF_8));
            }
            out.put("code", cards.isEmpty() ? 400 : 200);
            if (!cards.isEmpty()) {
                JSONObject front = new JSONObject();
                front.put("name", cards.get(0).get("name"));
                front.put("card_no", cards.get(0).get("card_no"));
                JSONObject data = new JSONObject();
                data.put("front_side", front);
                out.put("data", data);
            }
            return out;
        });
        s.user("v3/queryUserNeedSupplement", r -> {
            JSONObject me = me(s, r);
            JSONObject out = new JSONObject();
            for (String k : SUPPLEMENT) {
                out.put(k, me.get(k));
            }
            out.put("needSupplement", !identified(me));
            return out;
        });
        s.user("v3/saveUserSupplement", r -> {
            JSONObject me = me(s, r);
            OrderApi.copy(r, me, SUPPLEMENT);
            me.put("name", r.p("realName"));
            return null;
        });
        s.user("v3/queryServerConfirmDetail", r -> identified(me(s, r)) ? 1 : 0);
        s.user("v3/updateServerConfirmDetail", r -> {
            JSONObject me = me(s, r);
            OrderApi.copy(r, me, "realName", "idNo");
            me.put("name", r.p("realName"));
            return null;
        });
        // what the user has completed, as label: state, and the extra information as stored
        s.user("v3/queryServerPerfectInfo", r -> {
            JSONObject me = me(s, r);
            JSONObject out = new JSONObject(true);
            out.put("实名信息", identified(me) ? "已完善" : "未完善");
            out.put("服务地址", me.get("serverAddress") == null ? "未完善" : "已完善");
            out.put("资质认证", me.getIntValue("serverStatus") == 1 ? "已认证" : me.getIntValue("serverStatus") == 2 ? "审核中" : "未认证");
            for (String k : EXTRA_INFO) {
                out.put(k, me.get(k));
            }
            return out;
        });
        s.user("v3/addServerExtraInfo", r -> {
            OrderApi.copy(r, me(s, r), EXTRA_INFO);
            return null;
        });
        s.user("v3/getDistrict", r -> s.config.get("district"));
        // ranks 0..15 grow with what the user has done: goods published, repairs finished, goods sold
        s.user("credit/queryUserCredit", r -> {
            int uid = r.i("otherUserId", 0) > 0 ? r.i("otherUserId", 0) : r.uid;
            JSONObject out = new JSONObject();
            out.put("dealerRank", Math.min(15, s.where("goods", "userId", uid).size()));
            out.put("repairRank", Math.min(15, OrderApi.mine(s, uid, o -> o.getIntValue("orderStatus") == OrderApi.SETTLEMENT).size()));
            int sold = 0;
            for (JSONObject g : s.where("goods", "userId", uid)) {
                sold += g.getIntValue("salesSum");
            }
            out.put("saleRank", Math.min(15, sold));
            return out;
        });
        s.user("v3/clickService", r -> {
            JSONObject server = s.find("user", r.i("serverId", 0));
            if (server != null) {
                server.put("clickCount", server.getIntValue("clickCount") + 1);
            }
            return null;
        });
        // 0 not subscribed yet, 1 subscribed, 2 asked; set by the WeChat side (a run or test), not by the app
        s.user("v3/isWechatSubscribe2", r -> me(s, r).getIntValue("wechatSubscribe"));
        // preferences: the choices come from the category tree (goods categories for the new-goods 0, second-hand 1 and
        // 服务 56 sections, repair categories for 4), the user's settings are stored as sent
        s.user("v3/listGoodsTypeDefaultPreference", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : s.where("goodsType", "parentId", 0)) {
                for (String type : t.getIntValue("category") == 3 ? new String[]{"4"} : new String[]{"0", "1", "56"}) {
                    JSONObject item = new JSONObject();
                    item.put("id", t.get("id"));
                    item.put("name", t.get("name"));
                    item.put("publishType", type);
                    out.add(item);
                }
            }
            return out;
        });
        s.user("v3/getGoodsTypePreferenceByUserId", r -> {
            Object prefs = me(s, r).get("preferences");
            return prefs == null ? new JSONArray() : prefs;
        });
        s.user("v3/settingPreference", r -> {
            me(s, r).put("preferences", JSON.parseArray(r.p("settingPrefsList")));
            return 1;
        });
        // contacts
        s.user("v3/listAllContactByUserId", r -> StandInServer.page(s.where("contact", "userId", r.uid), r));
        s.user("v3/insertContactByUserId", r -> {
            JSONArray list = JSON.parseArray(r.p("tosMessageContactList"));
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject c = list.getJSONObject(i);
                if (contact(s, r.uid, c.getString("mobile")) == null) {
                    JSONObject row = new JSONObject();
                    row.put("userId", r.uid);
                    row.put("name", c.getString("name"));
                    row.put("contactName", c.getString("name"));
                    row.put("mobile", c.getString("mobile"));
                    row.put("phoneNumber", c.getString("mobile"));
                    List<JSONObject> known = s.where("user", "mphone", c.getString("mobile"));
                    row.put("isExist", known.isEmpty() ? "0" : "1");
                    row.put("contactUserId", known.isEmpty() ? 0 : known.get(0).getIntValue("id"));
                    row.put("avator", known.isEmpty() ? null : known.get(0).get("avator"));
                    s.insert("contact", row);
                }
            }
            return 1;
        });
        s.user("v3/updateContactByPhone", r -> {
            JSONObject c = contact(s, r.uid, r.p("mobile"));
            if (c == null) {
                return fail("联系人不存在");
            }
            c.put("nickname", r.p("nickname"));
            return "1";
        });
        s.user("v3/deleteContactByPhone", r -> {
            JSONObject c = contact(s, r.uid, r.p("mobile"));
            return c != null && s.table("contact").remove(c) ? "1" : "0";
        });
        s.user("v3/feedback", r -> {
            JSONObject f = new JSONObject();
            f.put("userId", r.uid);
            OrderApi.copy(r, f, "type", "content", "relateId");
            s.insert("feedback", f);
            return 1;
        });
        s.user("v3/selectFeedbacks", r -> StandInServer.page(s.where("feedback", "userId", r.uid), r));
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

    /** The partner's extra information (TosUser fields): introduction, hiring staff 1/0, commonweal 1/0. */
    private static final String[] EXTRA_INFO = {"info", "isRecruit", "commonweal"};

    private static final String[] SUPPLEMENT = {"provinceCode", "provinceName", "cityCode", "cityName", "areaCode",
            "areaName", "fullPathName", "latitude", "longitude", "address", "serviceType", "serviceTypeStr", "storeImage",
            "licenceImage", "idImagePos", "idImageNeg", "realName", "idNo"};

    /** Identity is complete once a real name and an ID number are on file. */
    private static boolean identified(JSONObject user) {
        return user.getString("realName") != null && user.getString("idNo") != null;
    }

    /** The user as userInfo shows it to uid: with the server figures and, for another user, uid's contact entry. */
    private static JSONObject view(StandInServer s, int uid, JSONObject user) {
        WalletApi.settle(s, user.getIntValue("id"));
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(user));
        List<JSONObject> sold = OrderApi.mine(s, user.getIntValue("id"), o -> o.getIntValue("orderStatus") == OrderApi.SETTLEMENT);
        BigDecimal money = BigDecimal.ZERO;
        for (JSONObject o : sold) {
            money = money.add(o.getBigDecimal("totalAmount") == null ? BigDecimal.ZERO : o.getBigDecimal("totalAmount"));
        }
        JSONObject stats = new JSONObject();
        stats.put("clickCount", user.getIntValue("clickCount"));
        stats.put("orderCount", sold.size());
        stats.put("money", money);
        out.put("tosServerStatisticsVo", stats);
        // the city of the service address, or of the address given for certification
        JSONObject address = user.getJSONObject("serverAddress") != null ? user.getJSONObject("serverAddress") : user.getJSONObject("serverInfo");
        if (address != null) {
            out.put("serverCityName", address.get("cityName"));
        }
        if (uid != user.getIntValue("id")) {
            out.remove("password");
            out.remove("token");
            out.put("contactUser", contact(s, uid, user.getString("mphone")));
        }
        return out;
    }

    /** Another user as lists show them: without password and token. */
    static JSONObject others(JSONObject user) {
        if (user == null) {
            return null;
        }
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(user));
        out.remove("password");
        out.remove("token");
        return out;
    }

    private static JSONObject contact(StandInServer s, int uid, String mobile) {
        for (JSONObject c : s.where("contact", "userId", uid)) {
            if (c.getString("mobile") != null && c.getString("mobile").equals(mobile)) {
                return c;
            }
        }
        return null;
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
