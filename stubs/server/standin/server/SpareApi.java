/* Part of the stand-in server (see StandInServer): spare parts for a repair order (backend notes, section F).
 * A part moves spareApply (applied) -> spareShipping (sent by the platform) -> spareAccept (received by the
 * technician); returning it adds a "back" record. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.fail;

final class SpareApi {
    private static final String[][] STATUS = {{"spareApply", "已申请"}, {"spareShipping", "已发货"},
            {"spareAccept", "已签收"}, {"spareBack", "已返还"}};
    /** The return types the app offers (SelectRepairPopup.setSpareBackList). */
    private static final String[][] BACK = {{"DOA", "原件到损"}, {"Unused", "原件未用返还"}, {"Used", "原件已用返还"}};

    static void register(StandInServer s) {
        s.user("hp/spareApply", r -> {
            JSONObject o = OrderApi.order(s, r);
            JSONObject spare = new JSONObject();
            spare.put("userId", r.uid);
            spare.put("spareType", "apply");
            spare.put("orderId", o.get("id"));
            spare.put("orderSn", o.get("orderSn"));
            spare.put("spareSn", "S" + System.currentTimeMillis());
            OrderApi.copy(r, spare, "name", "mobile", "provinceCode", "provinceName", "cityCode", "cityName", "areaCode",
                    "areaName", "address", "type", "intro", "remark");
            spare.put("typeName", r.p("type"));
            spare.put("district", AddressApi.join(r.p("provinceName"), r.p("cityName"), r.p("areaName")));
            status(spare, "spareApply");
            s.insert("spare", spare);
            spare.put("spareOrderId", spare.get("id"));
            o.put("hasSpareOrder", 1);
            return null;
        });
        s.user("hp/querySpareOrderList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject spare : s.where("spare", "orderSn", r.p("orderSn"))) {
                if (spare.getIntValue("userId") == r.uid) {
                    out.add(spare);
                }
            }
            return out;
        });
        s.user("hp/querySpareOrderDetail", r -> spare(s, r.uid, s.find("spare", r.i("spareOrderId", 0))));
        s.user("hp/spareReceive", r -> {
            JSONObject spare = spare(s, r.uid, applied(s, r.p("spareSn")));
            if (!"spareShipping".equals(spare.getString("status"))) {
                return fail("备件尚未发货");
            }
            spare.put("receiveTime", StandInServer.now());
            spare.put("imageList", OrderApi.split(r.p("images")));
            spare.put("receiveRemark", r.p("remark"));
            status(spare, "spareAccept");
            return null;
        });
        s.user("hp/querySpareReceiveDetail", r -> {
            JSONObject spare = spare(s, r.uid, applied(s, r.p("spareSn")));
            JSONObject out = new JSONObject();
            for (String k : new String[]{"createTime", "receiveTime", "imageList", "receiveRemark"}) {
                out.put(k, spare.get(k));
            }
            return out;
        });
        s.user("hp/queryBackAddress", r -> s.config.get("spareBackAddress"));
        s.user("hp/spareBack", r -> {
            JSONObject spare = spare(s, r.uid, applied(s, r.p("spareSn")));
            if ("spareBack".equals(spare.getString("status"))) {
                return StandInServer.fail("500", "该备件已经申请返还，请勿重复提交");
            }
            if (!"spareAccept".equals(spare.getString("status"))) {
                return fail("备件尚未签收");
            }
            status(spare, "spareBack");
            JSONObject back = new JSONObject();
            back.put("userId", r.uid);
            back.put("spareType", "back");
            OrderApi.copy(r, back, "orderId", "orderSn", "spareSn", "name", "mobile", "address", "expressName", "express",
                    "backType", "type", "intro", "remark");
            back.put("typeName", r.p("type"));
            back.put("backImageList", OrderApi.split(r.p("images")));
            for (String[] b : BACK) {
                if (b[0].equals(r.p("backType"))) {
                    back.put("backTypeName", b[1]);
                }
            }
            status(back, "spareBack");
            s.insert("spare", back);
            back.put("spareOrderId", back.get("id"));
            return null;
        });
        s.user("hp/queryHPTypeList", r -> s.table("hpType"));
        s.user("hp/queryHPTypeSpecList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject spec : s.table("hpSpec")) {
                for (JSONObject type : s.table("hpType")) {
                    if (spec.getIntValue("typeId") == type.getIntValue("id")
                            && (type.getString("key").equals(r.p("type")) || type.getString("name").equals(r.p("type")))) {
                        out.add(spec);
                    }
                }
            }
            return out;
        });
    }

    private static void status(JSONObject spare, String status) {
        for (String[] st : STATUS) {
            if (st[0].equals(status)) {
                spare.put("status", st[0]);
                spare.put("statusName", st[1]);
            }
        }
    }

    /** The apply record of a part. */
    private static JSONObject applied(StandInServer s, String spareSn) {
        for (JSONObject spare : s.where("spare", "spareSn", spareSn)) {
            if ("apply".equals(spare.getString("spareType"))) {
                return spare;
            }
        }
        return null;
    }

    private static JSONObject spare(StandInServer s, int uid, JSONObject spare) {
        if (spare == null || spare.getIntValue("userId") != uid) {
            throw new IllegalStateException("备件单不存在");
        }
        return spare;
    }
}
