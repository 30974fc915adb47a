/* Part of the stand-in server (see StandInServer): buying mall goods. Goods specs (operator data, table "goodsSpec":
 * goodsId, keyName "颜色:红色 尺寸:大号", price, storeCount), the cart, the buyer's orders made from a goods or the cart
 * (unpaid, stock taken), and the buyer's cancel, delete and receipt of them. */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;

final class CartApi {

    static void register(StandInServer s) {
        // the goods' attributes (from its specs' key names, in the order first seen) and the specs with their prices
        s.user("v3/queryGoodsSpec", r -> {
            Map<String, List<String>> names = new LinkedHashMap<>();
            List<JSONObject> specs = s.where("goodsSpec", "goodsId", r.i("goodsId", 0));
            for (JSONObject spec : specs) {
                for (String part : spec.getString("keyName").split(" ")) {
                    List<String> items = names.computeIfAbsent(part.split(":")[0], k -> new ArrayList<>());
                    if (!items.contains(part.split(":")[1])) {
                        items.add(part.split(":")[1]);
                    }
                }
            }
            JSONArray specList = new JSONArray();
            for (Map.Entry<String, List<String>> e : names.entrySet()) {
                JSONArray items = new JSONArray();
                for (String item : e.getValue()) {
                    items.add(new JSONObject().fluentPut("item", item));
                }
                specList.add(new JSONObject().fluentPut("name", e.getKey()).fluentPut("itemList", items));
            }
            return new JSONObject().fluentPut("specList", specList).fluentPut("priceList", specs);
        });
        // what "buy now" buys: the goods, at its spec's price and stock when a spec is chosen
        s.user("v3/selectBuyGoods", r -> {
            JSONObject g = s.find("goods", r.i("goodsId", 0));
            if (g == null) {
                return fail("商品不存在");
            }
            JSONObject out = GoodsApi.view(s, r.uid, g);
            JSONObject spec = spec(s, g, r.i("skuId", 0));
            if (spec != null) {
                out.put("price", spec.get("price"));
                out.put("storeCount", spec.get("storeCount"));
                out.put("model", spec.get("keyName"));
                out.put("modelId", spec.get("id"));
            }
            return out;
        });
        s.user("v3/createOrder", r -> order(s, r, Arrays.asList(line(s, r.i("goodsId", 0), 0, r.i("goodsNum", 1)))));
        s.user("v3/createSpecGoodsOrder", r -> order(s, r, Arrays.asList(line(s, r.i("goodsId", 0), r.i("skuId", 0), r.i("goodsNum", 1)))));
        s.user("cart/addGoods2Cart", r -> {
            JSONObject l = line(s, r.i("goodsId", 0), r.i("skuId", 0), r.i("goodsNum", 1));
            JSONObject row = null;
            for (JSONObject c : s.where("cart", "userId", r.uid)) {
                if (c.getIntValue("goodsId") == r.i("goodsId", 0) && c.getIntValue("skuId") == r.i("skuId", 0)) {
                    row = c;
                }
            }
            int num = l.getIntValue("num") + (row == null ? 0 : row.getIntValue("goodsNum"));
            if (num > l.getIntValue("storeCount")) {
                return fail("库存不足");
            }
            if (row == null) {
                JSONObject g = l.getJSONObject("goods");
                row = new JSONObject();
                row.put("userId", r.uid);
                row.put("goodsId", g.get("id"));
                row.put("skuId", r.i("skuId", 0));
                row.put("sku", l.get("specName"));
                row.put("goodsName", g.get("name"));
                row.put("goodsImage", g.get("image"));
                row.put("price", l.get("price"));
                row.put("postAmount", g.getBigDecimal("postage") == null ? BigDecimal.ZERO : g.getBigDecimal("postage"));
            }
            row.put("goodsNum", num);
            row.put("storeCount", l.get("storeCount"));
            if (!row.containsKey("id")) {
                s.insert("cart", row);
            }
            return 1;
        });
        s.user("cart/updateCartGoods", r -> {
            JSONObject row = cartRow(s, r, r.i("cartId", 0));
            JSONObject l = line(s, row.getIntValue("goodsId"), row.getIntValue("skuId"), r.i("goodsNum", 0));
            if (l.getIntValue("num") < 1 || l.getIntValue("num") > l.getIntValue("storeCount")) {
                return fail("库存不足");
            }
            row.put("goodsNum", l.getIntValue("num"));
            row.put("storeCount", l.get("storeCount"));
            return 1;
        });
        s.user("cart/deletedCartGoods", r -> {
            s.table("cart").remove(cartRow(s, r, r.i("cartId", 0)));
            return 1;
        });
        // one order of the chosen cart rows (cartIds "3,5"), which leave the cart
        s.user("cart/createCartOrder", r -> {
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> lines = new ArrayList<>();
            for (String id : String.valueOf(r.p("cartIds")).split(",")) {
                if (id.trim().matches("\\d+")) {
                    JSONObject row = cartRow(s, r, Integer.parseInt(id.trim()));
                    rows.add(row);
                    lines.add(line(s, row.getIntValue("goodsId"), row.getIntValue("skuId"), row.getIntValue("goodsNum")));
                }
            }
            if (rows.isEmpty()) {
                return fail("请选择商品");
            }
            Object id = order(s, r, lines);
            if (id instanceof Integer) {
                s.table("cart").removeAll(rows);
            }
            return id;
        });
        s.user("cart/cancelOrder", r -> {
            JSONObject o = mine(s, r, 1, "只能取消待支付的订单");
            for (Object l : o.containsKey("orderGoodsList") ? o.getJSONArray("orderGoodsList") : new JSONArray()) {
                JSONObject stock = stock(s, (JSONObject) l);
                if (stock != null) {
                    stock.put("storeCount", stock.getIntValue("storeCount") + ((JSONObject) l).getIntValue("num"));
                }
            }
            o.put("orderStatus", -1);
            return 1;
        });
        s.user("cart/deletedOrder", r -> {
            mine(s, r, -1, "只能删除已取消的订单").put("deletedByBuyer", 1);
            return 1;
        });
        s.user("cart/confirmReceipt", r -> {
            JSONObject o = mine(s, r, 3, "订单还未发货");
            o.put("orderStatus", 4);
            o.put("confirmTime", StandInServer.now());
            return 1;
        });
    }

    /** The buyer's order (orderId) in the state named, else the message. */
    private static JSONObject mine(StandInServer s, StandInServer.Req r, int status, String message) {
        JSONObject o = OrderApi.order(s, r);
        if (o.getIntValue("userId") != r.uid || o.getIntValue("orderStatus") != status) {
            throw new IllegalStateException(message);
        }
        return o;
    }

    private static JSONObject cartRow(StandInServer s, StandInServer.Req r, int id) {
        JSONObject row = s.find("cart", id);
        if (row == null || row.getIntValue("userId") != r.uid) {
            throw new IllegalStateException("购物车里没有这件商品");
        }
        return row;
    }

    private static JSONObject spec(StandInServer s, JSONObject goods, int skuId) {
        JSONObject spec = s.find("goodsSpec", skuId);
        return spec != null && spec.getIntValue("goodsId") == goods.getIntValue("id") ? spec : null;
    }

    /** num of a goods (at its spec's price, stock and name when skuId names one of its specs). */
    private static JSONObject line(StandInServer s, int goodsId, int skuId, int num) {
        JSONObject g = s.find("goods", goodsId);
        if (g == null || g.getIntValue("isSale") != 1) {
            throw new IllegalStateException("商品已下架");
        }
        JSONObject spec = spec(s, g, skuId);
        if (skuId > 0 && spec == null) {
            throw new IllegalStateException("请选择规格");
        }
        JSONObject from = spec == null ? g : spec;
        JSONObject l = new JSONObject();
        l.put("goods", g);
        l.put("goodsId", goodsId);
        l.put("skuId", spec == null ? 0 : skuId);
        l.put("specName", spec == null ? null : spec.get("keyName"));
        l.put("price", from.getBigDecimal("price"));
        l.put("storeCount", from.getIntValue("storeCount"));
        l.put("num", num);
        return l;
    }

    /** The row whose stock a line takes: its spec, else its goods. */
    private static JSONObject stock(StandInServer s, JSONObject line) {
        return line.getIntValue("skuId") > 0 ? s.find("goodsSpec", line.getIntValue("skuId")) : s.find("goods", line.getIntValue("goodsId"));
    }

    /** An unpaid order of the lines for the acting user, shipped to the default address; its id, or why not. */
    private static Object order(StandInServer s, StandInServer.Req r, List<JSONObject> lines) {
        for (JSONObject l : lines) {
            if (l.getIntValue("num") < 1 || l.getIntValue("num") > l.getIntValue("storeCount")) {
                return fail("库存不足");
            }
        }
        BigDecimal goodsPrice = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        JSONArray goodsList = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject g = l.getJSONObject("goods");
            JSONObject stock = stock(s, l);
            stock.put("storeCount", stock.getIntValue("storeCount") - l.getIntValue("num"));
            BigDecimal amount = l.getBigDecimal("price").multiply(BigDecimal.valueOf(l.getIntValue("num")));
            goodsPrice = goodsPrice.add(amount);
            shipping = shipping.add(g.getBigDecimal("postage") == null ? BigDecimal.ZERO : g.getBigDecimal("postage"));
            JSONObject og = new JSONObject();
            og.put("goodsId", g.get("id"));
            og.put("skuId", l.get("skuId"));
            og.put("goodsName", g.get("name"));
            og.put("image", g.get("image"));
            og.put("num", l.get("num"));
            og.put("price", l.get("price"));
            og.put("specName", l.get("specName"));
            og.put("totalAmount", amount);
            goodsList.add(og);
        }
        JSONObject first = lines.get(0).getJSONObject("goods");
        JSONObject o = new JSONObject();
        o.put("userId", r.uid);
        o.put("sellerUserId", first.getIntValue("userId"));
        o.put("goodsId", first.get("id"));
        o.put("goodsType", first.getIntValue("goodsType"));
        o.put("goodsFrom", "0");
        o.put("orderStatus", 1);
        o.put("cancelStatus", 1);
        o.put("sku", lines.get(0).get("specName") == null ? 0 : 1);
        o.put("keyName", lines.get(0).get("specName"));
        o.put("goodsPrice", goodsPrice);
        o.put("shippingPrice", shipping);
        o.put("orderAmount", goodsPrice.add(shipping));
        o.put("totalAmount", goodsPrice.add(shipping));
        o.put("payment", goodsPrice.add(shipping));
        o.put("orderGoods", goodsList.get(0));
        o.put("orderGoodsDetail", goodsList.get(0)); // the orders tab reads the line here (GoodsApi.shown)
        o.put("orderGoodsList", goodsList);
        for (JSONObject a : s.where("address", "userId", r.uid)) {
            if (a.getIntValue("isDefault") == 1) {
                o.put("customerAddressid", a.get("id"));
                o.put("customerName", a.get("contact"));
                o.put("customerPhone", a.get("contactPhone"));
                o.put("customerAddress", a.get("addressDetail"));
            }
        }
        o.put("id", s.nextId());
        o.put("orderSn", "G" + System.currentTimeMillis() + o.getIntValue("id"));
        s.insert("order", o);
        return o.getIntValue("id");
    }
}
