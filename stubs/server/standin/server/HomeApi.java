/* Part of the stand-in server (see StandInServer): the main shell, home and my tab, uploads (sections B, G, I, L). */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.page;

final class HomeApi {

    static void register(StandInServer s) {
        // content the operator publishes (tables "banner", "notice", "brand", ... filled by whoever runs the server)
        s.user("v3/banners5", r -> s.where("banner", "position", "home"));
        s.user("v3/queryUserHomeBanner", r -> first(s.where("banner", "position", "my")));
        s.user("v3/selectActiveBanner", r -> first(s.where("banner", "position", "boot")));
        s.user("active/homePageActive", r -> first(s.where("banner", "position", "active")));
        s.user("v3/groundByPositionBanner", r -> first(s.where("banner", "position", r.p("position"))));
        s.user("v3/groundByPositionBannerList", r -> s.where("banner", "position", r.p("position")));
        s.user("v3/queryAppNoticeList", r -> s.table("notice"));
        s.user("v3/queryBrand", r -> s.table("brand"));
        s.user("v3/queryHomeRecommendLiveRoomList", r -> s.table("live"));
        s.user("v3/queryNewsHome2", r -> s.table("news"));
        s.user("v3/queryHomePagePlans", r -> s.table("plan"));
        s.user("v3/queryHomeAboutUs", r -> s.table("aboutUs"));
        s.user("v3/queryHomeTopIcon", r -> s.config.get("homeTopIcon"));
        s.user("v3/queryBottomNavIcon", r -> s.config.get("bottomNavIcon"));
        s.user("community/queryCommunityList", r -> s.table("forumClassify"));
        s.user("v3/queryCollegeRecommend", r -> CollegeApi.recommend(s, r.uid));
        s.user("v3/banners", r -> s.where("banner", "position", "home"));
        s.user("v3/queryBrand2", r -> r.i("type", 2) == 1 ? s.where("brand", "hot", 1) : s.table("brand"));
        s.user("plans/queryGoodsPlans", r -> s.table("plan"));
        s.user("plans/queryGoodsPlansList", r -> s.table("plan"));
        s.user("plans/queryHomePagePlansList", r -> s.table("plan"));
        s.on("json/share_attract_business.json", r -> s.config.get("shareAttractBusiness"));
        // everything on show, newest first: goods on sale and repair demands still in the hall
        s.user("v3/homePage", r -> page(GoodsApi.views(s, r.uid, g -> GoodsApi.onShow(s, g)), r));
        s.user("v3/queryHomePage", r -> {
            JSONObject out = new JSONObject();
            out.put("repairOrders", OrderApi.hall(s));
            out.put("repairOrderLogs", s.table("orderLog"));
            out.put("plans", s.table("plan"));
            out.put("activityGoods", sale(s));
            out.put("liveRoom", first(s.table("live")));
            out.put("goodsTypes", GoodsApi.types(s, 0, 3));
            return out;
        });
        // goods published in the mall (goods types other than repair demands)
        s.user("v3/queryHomePageGoods", r -> page(goods(s, "0"), r));
        s.user("v3/queryTryoutGoods", r -> goods(s, "tryout"));
        s.user("v3/querySpecialGoods", r -> goods(s, "special"));
        s.user("v3/queryBuyLimit", r -> sale(s));
        s.user("v3/queryBuyLimitGoods", r -> {
            JSONObject out = new JSONObject();
            JSONArray limited = new JSONArray();
            for (JSONObject g : goods(s, "buyLimit")) {
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(g));
                row.put("isRemind", GoodsApi.reminded(s, r.uid, g.getIntValue("id")) ? 1 : 0);
                limited.add(row);
            }
            out.put("goods", limited);
            out.put("nextGoods", new JSONArray());
            out.put("current", StandInServer.now());
            return out;
        });
        s.user("v3/queryThreeImage", r -> new JSONObject());
        s.user("v3/queryRepairOrderLogs", r -> s.table("orderLog"));
        s.user("v3/queryOrderAndUserInfo", r -> {
            JSONObject out = new JSONObject();
            out.put("orderAll", s.table("order").size());
            out.put("userAll", s.table("user").size());
            return out;
        });
        s.user("v3/queryPartnerCount", r -> {
            JSONObject out = new JSONObject();
            out.put("partnerCurrent", s.where("user", "serverStatus", 1).size());
            out.put("partnerAll", s.table("user").size());
            return out;
        });
        s.user("v3/queryShowPosition", r -> {
            JSONObject me = s.find("user", r.uid);
            JSONObject out = new JSONObject();
            for (String k : new String[]{"giftPosition", "homeHeadPosition", "agreementNew"}) {
                out.put(k, me == null ? 0 : me.getIntValue(k));
            }
            return out;
        });
        s.user("v3/closeShowPosition", r -> {
            JSONObject me = s.find("user", r.uid);
            // positionType: 1 the gift layer, 2 the home top notice (MajorFragment), 4 the order agreement (OrderDetailActivity)
            String flag = r.i("positionType", 0) == 1 ? "giftPosition" : r.i("positionType", 0) == 2 ? "homeHeadPosition"
                    : r.i("positionType", 0) == 4 ? "agreementNew" : r.p("positionType");
            if (me != null) {
                me.put(flag, 1);
            }
            return null;
        });
        // the new-user gift: the operator's new-user coupons (table "rookieCoin") become the user's coupons ("coin"), once
        s.user("active/rookieCoinActive", r -> {
            JSONObject me = UserApi.me(s, r);
            if (me.getIntValue("rookieCoin") == 1) {
                return StandInServer.fail("新人专属福利已领取");
            }
            for (JSONObject gift : s.table("rookieCoin")) {
                JSONObject coin = new JSONObject(new java.util.LinkedHashMap<>(gift));
                coin.remove("id");
                coin.remove("createTime");
                coin.put("userId", r.uid);
                s.insert("coin", coin);
            }
            me.put("rookieCoin", 1);
            return null;
        });
        s.user("v3/addSubjectUser", r -> {
            JSONObject subject = s.find("subject", r.i("subjectId", 0));
            if (subject != null) {
                subject.put("studyNumber", subject.getIntValue("studyNumber") + 1);
            }
            return null;
        });
        // main shell
        s.user("v3/getMessageCountNew2", r -> {
            JSONObject out = new JSONObject();
            out.put("systemNotifyMessageCount", unread(s, r.uid, "system"));
            out.put("activeMessageCount", unread(s, r.uid, "active"));
            out.put("communityMessageCount", unread(s, r.uid, "community"));
            return out;
        });
        s.user("v3/getMessageReadStatus", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject out = new JSONObject();
            out.put("isReadMessageGoods", me.getIntValue("isReadMessageGoods"));
            out.put("isReadMessageMaintenance", me.getIntValue("isReadMessageMaintenance"));
            return out;
        });
        s.user("webIM/queryCustomerService", r -> s.config.get("customerService"));
        s.user("webIM/queryGroupRemind", r -> {
            JSONObject out = new JSONObject();
            for (JSONObject remind : s.where("groupRemind", "userId", r.uid)) {
                out.put("remind_" + remind.getString("groupId"), remind);
            }
            return out;
        });
        // my tab
        s.user("queryMyBond", r -> UserApi.me(s, r).getBigDecimal("bond") == null ? 0 : UserApi.me(s, r).getBigDecimal("bond"));
        s.user("v3/queryEarnestMoneyInfo", r -> UserApi.me(s, r).get("bondStatus"));
        s.user("queryServerStatus", r -> {
            JSONObject out = new JSONObject();
            out.put("remarks", UserApi.me(s, r).getString("serverRemarks"));
            return out;
        });
        // uploads: stored and served back by URL
        s.user("uploadImg", r -> upload(s, r));
        s.user("uploadVideo", r -> upload(s, r));
        s.user("uploadImgs", r -> upload(s, r));
    }

    private static Object upload(StandInServer s, StandInServer.Req r) {
        StringBuilder urls = new StringBuilder();
        for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
            String name = r.params.get(file.getKey() + ".filename");
            urls.append(urls.length() == 0 ? "" : ",").append(s.store(name == null ? file.getKey() : name, file.getValue()));
        }
        return urls.length() == 0 ? StandInServer.fail("没有文件") : urls.toString();
    }

    static List<JSONObject> goods(StandInServer s, String kind) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject g : s.table("goods")) {
            if (g.getIntValue("goodsType") != 4 && (kind.equals("0") || kind.equals(g.getString("activity")))) {
                out.add(g);
            }
        }
        return out;
    }

    private static int unread(StandInServer s, int uid, String kind) {
        int n = 0;
        for (JSONObject m : s.where("message", "kind", kind)) {
            if (m.getIntValue("userId") == uid && m.getIntValue("read") == 0) {
                n++;
            }
        }
        return n;
    }

    /** The first flash sale with the server's current time (concurrent), which the home pages compare with its start and end. */
    private static JSONObject sale(StandInServer s) {
        List<JSONObject> sales = goods(s, "buyLimit");
        JSONObject out = sales.isEmpty() ? null : new JSONObject(new java.util.LinkedHashMap<>(sales.get(0)));
        if (out != null) {
            out.put("concurrent", StandInServer.now());
        }
        return out;
    }

    private static Object first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
