/* Part of the stand-in server (see StandInServer): goods, categories, brands, favourites (backend notes, section C)
 * and the buyer/seller goods orders (section D). */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.page;

final class GoodsApi {

    static void register(StandInServer s) {
        s.user("v3/publishGoods", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject g = r.i("goodsId", 0) > 0 ? s.find("goods", r.i("goodsId", 0)) : new JSONObject();
            if (g == null || (g.containsKey("userId") && g.getIntValue("userId") != r.uid)) {
                return fail("商品不存在");
            }
            OrderApi.copy(r, g, "images", "title", "content", "typeId", "parentTypeId", "price", "postage", "storeCount",
                    "originalPrice", "location", "regionCode", "locationX", "locationY");
            g.put("goodsType", r.i("pType", 0));
            g.put("name", r.p("title"));
            g.put("image", OrderApi.split(r.p("images")).isEmpty() ? null : OrderApi.split(r.p("images")).get(0));
            JSONObject type = s.find("goodsType", r.i("typeId", 0));
            g.put("typeName", type == null ? null : type.get("name"));
            if (!g.containsKey("id")) {
                g.put("userId", r.uid);
                g.put("nickname", me.get("nickname"));
                g.put("mphone", me.get("mphone"));
                g.put("avator", me.get("avator"));
                g.put("isSale", 1);
                s.insert("goods", g);
                g.put("goodsDetailUrl", "goods_detail.html?goodsId=" + g.get("id"));
                g.put("shareUrl", "goods_share.html?goodsId=" + g.get("id"));
            }
            return null;
        });
        s.user("v3/selectGoodsById", r -> {
            JSONObject g = s.find("goods", r.i("goodsId", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            g.put("viewerNum", g.getIntValue("viewerNum") + 1);
            return view(s, r.uid, g);
        });
        s.user("v3/deleteGoods", r -> {
            s.table("goods").remove(own(s, r));
            return null;
        });
        s.user("v3/editSale", r -> {
            own(s, r).put("isSale", r.i("saleType", 0));
            return null;
        });
        s.user("v3/myGoods", r -> page(views(s, r.uid, g -> g.getIntValue("userId") == r.uid
                && listed(g, r.i("goodsType", 0))), r));
        s.user("v3/selectUserGoods2", r -> page(views(s, r.uid, g -> g.getIntValue("userId") == r.i("otherUserId", 0)
                && g.getIntValue("goodsType") == r.i("goodsType", 0) && g.getIntValue("isSale") == 1), r));
        s.user("v3/search", r -> {
            int type = r.i("goodsType", 0), typeId = r.i("typeId", 0), brandId = r.i("brandId", 0);
            String name = r.p("goodsName"), region = region(r.p("regionCode")), city = r.p("cityName");
            List<JSONObject> rows = views(s, r.uid, g -> listed(g, type) && onShow(s, g)
                    && (name == null || name.isEmpty() || (g.getString("name") + g.getString("content")).contains(name))
                    && (typeId == 0 || g.getIntValue("typeId") == typeId || g.getIntValue("parentTypeId") == typeId)
                    && (brandId == 0 || g.getIntValue("brandId") == brandId)
                    && (region.isEmpty() || String.valueOf(g.get("regionCode")).startsWith(region))
                    && (type != 4 || city == null || String.valueOf(g.get("location")).contains(city)));
            sort(rows, "createTime", r.i("timeSort", 0));
            sort(rows, "price", r.i("priceSort", 0));
            sort(rows, "salesSum", r.i("hotSort", 0));
            return page(rows, r);
        });
        s.user("v3/goodsTypes", r -> types(s, r.i("parentId", 0), r.i("category", 1)));
        s.user("v3/queryTypeLevelOneGoods", r -> types(s, 0, 1));
        s.user("v3/goodsBannerList", r -> s.where("banner", "position", "goods"));
        s.user("typeBanner", r -> {
            JSONObject type = s.find("goodsType", r.i("type", 0));
            return type == null ? null : type.get("banner");
        });
        s.user("v3/queryGoodsBrands", r -> s.table("brand"));
        s.user("v3/queryGoodsListByBrand", r -> {
            List<JSONObject> rows = views(s, r.uid, g -> g.getIntValue("brandId") == r.i("brandId", 0) && onShow(s, g));
            sort(rows, r.i("orderType", 0) == 0 ? "createTime" : "price", r.i("orderType", 0) == 0 ? 1 : r.i("orderType", 0));
            return page(rows, r);
        });
        s.user("v3/queryGoodsImage", r -> s.config.get("goodsImage"));
        s.user("cart/queryCartGoodsCount", r -> s.where("cart", "userId", r.uid).size());
        // favourites: type 0 collects, 1 cancels
        s.user("v3/collection", r -> {
            JSONObject g = s.find("goods", r.i("goodsId", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            JSONObject fav = favourite(s, r.uid, g.getIntValue("id"));
            if (r.i("type", 0) == 0 && fav == null) {
                fav = new JSONObject();
                fav.put("userId", r.uid);
                fav.put("goodsId", g.getIntValue("id"));
                s.insert("favourite", fav);
            } else if (r.i("type", 0) == 1 && fav != null) {
                s.table("favourite").remove(fav);
            }
            return 1;
        });
        s.user("v3/goodsCollectList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fav : s.where("favourite", "userId", r.uid)) {
                JSONObject g = s.find("goods", fav.getIntValue("goodsId"));
                if (g != null) {
                    JSONObject c = view(s, r.uid, g);
                    c.put("goodsId", g.get("id"));
                    c.put("goodsName", g.get("name"));
                    c.put("goodsImage", g.get("image"));
                    c.put("goodsPrice", g.get("price"));
                    c.put("createTime", fav.get("createTime"));
                    rows.add(c);
                }
            }
            return page(rows, r);
        });
        s.user("v3/limitRemind", r -> {
            if (remind(s, r) == null) {
                JSONObject row = new JSONObject();
                row.put("userId", r.uid);
                row.put("goodsId", r.i("goodsId", 0));
                row.put("tosBuyLimitId", r.i("tosBuyLimitId", 0));
                s.insert("remind", row);
            }
            return null;
        });
        s.user("v3/limitUnRemind", r -> {
            s.table("remind").remove(remind(s, r));
            return null;
        });
        s.user("v3/queryDistributeGoods", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : s.where("distribute", "userId", r.uid)) {
                JSONObject row = new JSONObject();
                row.put("id", d.get("id"));
                JSONObject g = s.find("goods", d.getIntValue("goodsId"));
                row.put("goods", g == null ? null : view(s, r.uid, g));
                rows.add(row);
            }
            return page(rows, r);
        });
        s.user("v3/delDistributeGoods", r -> {
            JSONObject d = s.find("distribute", r.i("distributeId", 0));
            if (d != null && d.getIntValue("userId") == r.uid) {
                s.table("distribute").remove(d);
            }
            return null;
        });
        s.user("v3/submitTosGoodsMessage", r -> {
            JSONObject row = new JSONObject();
            row.put("userId", r.uid);
            OrderApi.copy(r, row, "goodsId", "goodsName", "remark", "phone");
            s.insert("consult", row);
            return null;
        });
        s.user("v3/shareDetailAdd", r -> {
            JSONObject row = new JSONObject();
            row.put("userId", r.uid);
            row.put("materialId", r.i("materialId", 0));
            s.insert("materialShare", row);
            return null;
        });
        s.user("v3/updateMaterialCollection", r -> {
            for (JSONObject c : s.where("materialCollect", "userId", r.uid)) {
                if (c.getIntValue("materialId") == r.i("materialId", 0)) {
                    s.table("materialCollect").remove(c);
                }
            }
            if (r.i("actionType", 0) == 0) {
                JSONObject row = new JSONObject();
                row.put("userId", r.uid);
                row.put("materialId", r.i("materialId", 0));
                s.insert("materialCollect", row);
            }
            return null;
        });
        // integral goods are paid with the user's integrals
        s.user("v3/createTosIntegralsOrder", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject goods = s.find("integralsGoods", r.i("goodsId", 0));
            if (goods == null) {
                return fail("商品不存在");
            }
            int cost = goods.getIntValue("serverNeededIntegrals");
            if (me.getIntValue("integrals") < cost) {
                return fail("积分不足");
            }
            me.put("integrals", me.getIntValue("integrals") - cost);
            JSONObject row = new JSONObject();
            row.put("userId", r.uid);
            OrderApi.copy(r, row, "goodsId", "mphone", "userName", "provinceCode", "cityCode", "areaCode", "address", "remarks");
            row.put("integrals", cost);
            row.put("goodsName", goods.get("name"));
            s.insert("integralsOrder", row);
            return null;
        });
        s.user("v3/homeDistricts", r -> s.table("city"));
        s.user("v3/queryRecommendTypeList", r -> types(s, r.i("classifyId", 0), r.i("classifyType", 3) == 1 ? 1 : 3));
        s.user("cart/ListCartGoods", r -> s.where("cart", "userId", r.uid));
        // share material for goods: published by users, collected and shared by others
        s.user("v3/commitMaterial", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject m = new JSONObject();
            m.put("userId", r.uid);
            OrderApi.copy(r, m, "goodsId", "description", "images");
            m.put("videoUrl", OrderApi.split(r.p("images")).isEmpty() ? null : OrderApi.split(r.p("images")).get(0));
            m.put("providerName", me.get("nickname"));
            m.put("providerHeader", me.get("avator"));
            s.insert("material", m);
            m.put("materialId", m.get("id"));
            return null;
        });
        s.user("v3/queryGoodsShareDetail", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.where("material", "goodsId", r.i("goodsId", 0))) {
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(m));
                List<JSONObject> collects = s.where("materialCollect", "materialId", m.get("id"));
                row.put("likeCount", collects.size());
                row.put("saveCount", s.where("materialShare", "materialId", m.get("id")).size());
                row.put("collect", collects.stream().anyMatch(c -> c.getIntValue("userId") == r.uid) ? 1 : 0);
                out.add(row);
            }
            return out;
        });
        // integral goods are operator content (table "integralsGoods": name, serverNeededIntegrals, ...)
        s.user("v3/queryTosIntegralsGoodsList", r -> s.table("integralsGoods"));
        s.user("v3/queryTosIntegralsGoodsInfo", r -> s.find("integralsGoods", r.i("integralsGoodsId", 0)));
        s.user("v3/queryTosIntegralsOrderList", r -> s.where("integralsOrder", "userId", r.uid));
        s.user("cart/queryOrderList", r -> page(bought(s, r.uid, "userId"), r));
        s.user("cart/queryShareOrderList", r -> page(bought(s, r.uid, "shareUserId"), r));

        // ---- goods orders: orderType 0 = bought by me, 1 = sold (or repaired) by me
        s.user("v3/goodsOrder", r -> page(shown(s, orders(s, r)), r));
        s.user("v3/goodsOrderMessage", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : orders(s, r)) {
                JSONObject m = new JSONObject(new java.util.LinkedHashMap<>(o));
                m.put("title", o.get("typeName"));
                m.put("content", o.get("orderSn"));
                m.put("orderGoods", o.getIntValue("goodsType") == 4 ? OrderApi.service(o) : o.get("orderGoodsDetail"));
                m.put("user", UserApi.others(s.find("user", o.getIntValue(r.i("orderType", 0) == 0 ? "sellerUserId" : "userId"))));
                rows.add(m);
            }
            return page(rows, r);
        });
        s.user("cart/queryOrder", r -> payable(OrderApi.order(s, r)));
        s.user("v3/cancelOrder", r -> {
            JSONObject o = party(s, r);
            if (o.getIntValue("orderStatus") != 1 && o.getIntValue("orderStatus") != OrderApi.HALL) {
                return fail("订单当前状态不能取消");
            }
            o.put("orderStatus", -1);
            return 1;
        });
        s.user("v3/deleteOrder", r -> {
            JSONObject o = party(s, r);
            if (o.getIntValue("orderStatus") != -1) {
                return fail("请先取消订单");
            }
            o.put("deleted" + (o.getIntValue("userId") == r.uid ? "ByBuyer" : "BySeller"), 1);
            return 1;
        });
        s.user("v3/updateOrderPriceByOrderId", r -> {
            JSONObject o = OrderApi.order(s, r);
            if (o.getIntValue("sellerUserId") != r.uid || o.getIntValue("orderStatus") != 1) {
                return fail("只能修改待付款订单的价格");
            }
            o.put("orderAmount", new BigDecimal(r.p("orderAmount")));
            o.put("totalAmount", new BigDecimal(r.p("orderAmount")));
            return 1;
        });
        s.user("v3/payment/payOrder", r -> pay(s, r));
        s.user("v3/sendGoods", r -> {
            JSONObject o = OrderApi.order(s, r);
            if (o.getIntValue("sellerUserId") != r.uid || o.getIntValue("orderStatus") != 2) {
                return fail("订单当前状态不能发货");
            }
            o.put("shippingCode", r.p("shippingCode"));
            o.put("orderStatus", 3);
            return 1;
        });
        s.user("v3/addComments", r -> {
            JSONObject row = new JSONObject();
            row.put("userId", r.uid);
            OrderApi.copy(r, row, "goodsId", "orderId", "goodsType", "content");
            s.insert("comment", row);
            JSONObject o = s.find("order", r.i("orderId", 0));
            if (o != null) {
                o.put("commentCount", o.getIntValue("commentCount") + 1);
            }
            JSONObject g = s.find("goods", r.i("goodsId", 0));
            if (g != null) {
                g.put("commentCount", g.getIntValue("commentCount") + 1);
            }
            return 1;
        });
        s.user("credit/queryUserCoinSumByPrice2", r -> {
            BigDecimal amount = payable(OrderApi.order(s, r)).getBigDecimal("payment");
            int n = 0;
            for (JSONObject c : s.where("coin", "userId", r.uid)) {
                if (c.getIntValue("used") == 0 && c.getBigDecimal("action").compareTo(amount) <= 0) {
                    n++;
                }
            }
            JSONObject out = new JSONObject();
            out.put("userCoinsSum", n);
            return out;
        });
    }

    /** payType 1 Alipay (order string), 2 WeChat (pay parameters), 3 balance (debited at once). */
    private static Object pay(StandInServer s, StandInServer.Req r) {
        JSONObject me = UserApi.me(s, r);
        JSONObject o = payable(OrderApi.order(s, r));
        if (o.getIntValue("userId") != r.uid || o.getIntValue("orderStatus") != 1) {
            return fail("订单不是待付款状态");
        }
        BigDecimal amount = o.getBigDecimal("payment");
        JSONObject coin = s.find("coin", r.i("userCoinId", 0));
        if (coin != null && coin.getIntValue("userId") == r.uid && coin.getIntValue("used") == 0) {
            amount = amount.subtract(coin.getBigDecimal("price")).max(BigDecimal.ZERO);
        }
        int payType = r.i("payType", 0);
        // The Alipay branch builds the order string itself, with a fixed app_id and the amount
        // after the coin discount, and signs nothing. A real Alipay app order string carries a
        // signature made with the merchant key, so the client SDK cannot complete a payment with
        // this one. Nothing here changes the order, so it stays at status 1.
        if (payType == 1) {
            return "app_id=standin&out_trade_no=" + o.get("orderSn") + "&total_amount=" + amount;
        }
        if (payType == 2) {
            // Every WeChat app-pay field here is made up locally: appid and partnerid are a fixed
            // string, prepayid is built from the order number, and noncestr and sign are random
            // tokens. WeChat Pay issues the prepayid from its own unified-order call and checks a
            // sign computed over these fields, so it would reject this set.
            JSONObject wx = new JSONObject();
            wx.put("appid", "standin");
            wx.put("partnerid", "standin");
            wx.put("prepayid", "wx" + o.get("orderSn"));
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", StandInServer.token());
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", StandInServer.token());
            return wx;
        }
        if (payType != 3) {
            return fail("不支持的支付方式");
        }
        BigDecimal balance = new BigDecimal(me.getString("balance"));
        if (balance.compareTo(amount) < 0) {
            return fail("余额不足");
        }
        if (coin != null && coin.getIntValue("userId") == r.uid) {
            coin.put("used", 1);
        }
        WalletApi.funds(s, r.uid, -1, amount, "订单支付", WalletApi.PAYMENT, o, 1, true);
        o.put("payType", 3);
        o.put("paymentAmount", amount);
        o.put("payTime", StandInServer.now());
        o.put("orderStatus", 2);
        return 1;
    }

    /**
     * Goods orders as the order list reads them (TosGoodsOrder): with a shipping price (0 when free), and the goods line
     * (kept with its unit price) priced as the line total, which the list divides by the count.
     */
    private static List<JSONObject> shown(StandInServer s, List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(o));
            row.putIfAbsent("shippingPrice", 0);
            JSONObject line = o.getJSONObject("orderGoodsDetail");
            if (line != null) {
                line = new JSONObject(new java.util.LinkedHashMap<>(line));
                line.put("price", line.getBigDecimal("price").multiply(BigDecimal.valueOf(line.getIntValue("num"))));
                row.put("orderGoodsDetail", line);
            }
            out.add(row);
        }
        return out;
    }

    /** The order with its amount due ("payment") filled in. */
    private static JSONObject payable(JSONObject o) {
        if (o.get("payment") == null || o.getIntValue("orderStatus") == 1) {
            o.put("payment", o.getBigDecimal("totalAmount") == null ? BigDecimal.ZERO : o.getBigDecimal("totalAmount"));
        }
        return o;
    }

    private static List<JSONObject> orders(StandInServer s, StandInServer.Req r) {
        boolean bought = r.i("orderType", 0) == 0;
        int g = r.i("goodsType", 0);
        // list codes of the order tabs: 2 goods (new or mall goods), 10 second-hand, 3 repair (the publish page maps 10 to 1 too)
        int type = g == 2 ? 0 : g == 10 ? 1 : g == 3 ? 4 : g;
        int status = r.i("orderStatus", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.table("order")) {
            int st = o.getIntValue("orderStatus");
            if (o.getIntValue(bought ? "userId" : "sellerUserId") == r.uid
                    && (o.getIntValue("goodsType") == type || (g == 2 && o.getIntValue("goodsType") == 2))
                    && o.getIntValue(bought ? "deletedByBuyer" : "deletedBySeller") == 0
                    && (status == 0 || st == status || (status == 23 && (st == 2 || st == 3 || st == 16 || st == 17))
                    || (status == 5 && st == OrderApi.SETTLEMENT))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        return out;
    }

    /** Goods orders (not repair orders, none the buyer deleted) whose buyer (or sharer) is uid, newest first. */
    private static List<JSONObject> bought(StandInServer s, int uid, String who) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.where("order", who, uid)) {
            if (o.getIntValue("goodsType") != 4 && o.getIntValue("deletedByBuyer") == 0) {
                out.add(0, payable(o));
            }
        }
        return out;
    }

    /** The order the acting user buys or sells in. */
    private static JSONObject party(StandInServer s, StandInServer.Req r) {
        JSONObject o = OrderApi.order(s, r);
        if (o.getIntValue("userId") != r.uid && o.getIntValue("sellerUserId") != r.uid) {
            throw new IllegalStateException("订单不存在");
        }
        return o;
    }

    private static JSONObject own(StandInServer s, StandInServer.Req r) {
        JSONObject g = s.find("goods", r.i("goodsId", 0));
        if (g == null || g.getIntValue("userId") != r.uid) {
            throw new IllegalStateException("商品不存在");
        }
        return g;
    }

    /** Whether goods belong to a list code of the goods pages: 10 second-hand (1), 56 recycling (5 or 6), else the type itself. */
    static boolean listed(JSONObject g, int code) {
        int t = g.getIntValue("goodsType");
        return code == 10 ? t == 1 : code == 56 ? t == 5 || t == 6 : t == code;
    }

    /** Goods shown to buyers: on sale, and repair demands only while their order waits in the hall. */
    static boolean onShow(StandInServer s, JSONObject g) {
        if (g.getIntValue("goodsType") != 4) {
            return g.getIntValue("isSale") == 1;
        }
        JSONObject o = order(s, g);
        return o != null && o.getIntValue("orderStatus") == OrderApi.HALL;
    }

    static List<JSONObject> views(StandInServer s, int uid, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.table("goods")) {
            if (test.test(g)) {
                out.add(view(s, uid, g));
            }
        }
        out.sort(Comparator.comparing((JSONObject g) -> String.valueOf(g.get("createTime"))).reversed());
        return out;
    }

    /** The goods as TosGoods reads it, for the user uid. */
    static JSONObject view(StandInServer s, int uid, JSONObject g) {
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(g));
        boolean fav = favourite(s, uid, g.getIntValue("id")) != null;
        out.put("collect", fav);
        out.put("isCollect", fav ? 1 : 0);
        out.put("imageList", OrderApi.split(g.getString("images")));
        JSONObject type = s.find("goodsType", g.getIntValue("typeId"));
        out.put("goodsTypeName", type == null ? null : type.get("name"));
        JSONObject o = order(s, g);
        if (o != null) {
            out.put("orderId", o.get("id"));
            out.put("orderStatus", o.get("orderStatus"));
            out.put("goodsSn", o.get("orderSn"));
        }
        return out;
    }

    private static JSONObject order(StandInServer s, JSONObject g) {
        if (g.getIntValue("goodsType") != 4) {
            return null;
        }
        List<JSONObject> rows = s.where("order", "goodsId", g.getIntValue("id"));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JSONObject favourite(StandInServer s, int uid, int goodsId) {
        for (JSONObject f : s.where("favourite", "userId", uid)) {
            if (f.getIntValue("goodsId") == goodsId) {
                return f;
            }
        }
        return null;
    }

    private static JSONObject remind(StandInServer s, StandInServer.Req r) {
        for (JSONObject row : s.where("remind", "userId", r.uid)) {
            if (row.getIntValue("goodsId") == r.i("goodsId", 0)) {
                return row;
            }
        }
        return null;
    }

    static boolean reminded(StandInServer s, int uid, int goodsId) {
        for (JSONObject row : s.where("remind", "userId", uid)) {
            if (row.getIntValue("goodsId") == goodsId) {
                return true;
            }
        }
        return false;
    }

    /** Categories under parentId of one category (1 goods, 3 repair), each with its children. */
    static JSONArray types(StandInServer s, int parentId, int category) {
        JSONArray out = new JSONArray();
        for (JSONObject t : s.where("goodsType", "parentId", parentId)) {
            if (t.getIntValue("category") == category) {
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(t));
                row.put("childTypes", types(s, t.getIntValue("id"), category));
                out.add(row);
            }
        }
        return out;
    }

    /** A region code as a prefix: 440100 (a city) matches 440106 (its districts); 0 or empty matches all. */
    private static String region(String code) {
        String c = code == null || code.equals("0") ? "" : code;
        while (c.endsWith("00")) {
            c = c.substring(0, c.length() - 2);
        }
        return c;
    }

    /** Sorts by key: 1 descending, 2 ascending, anything else leaves the order. */
    private static void sort(List<JSONObject> rows, String key, int how) {
        if (how == 1 || how == 2) {
            Comparator<JSONObject> c = Comparator.comparing(g -> g.get(key) == null ? "" : g.get(key).toString().matches("[\\d.]+")
                    ? String.format("%020.4f", g.getDoubleValue(key)) : g.getString(key));
            rows.sort(how == 1 ? c.reversed() : c);
        }
    }
}
