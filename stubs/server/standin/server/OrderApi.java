/* Part of the stand-in server (see StandInServer): repair orders, hall to write-off (backend notes, section E). */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.page;

final class OrderApi {
    static final int HALL = 7, ACCEPTED = 8, REPAIRING = 2, UPLOADED = 3, WRITE_OFF = 17, SETTLEMENT = 18;
    private static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        // a customer places a repair order: a demand (goods type 4) and its order in the hall
        s.user("v3/insertMaintenanceOrder", r -> {
            JSONObject goods = new JSONObject();
            goods.put("userId", r.uid);
            goods.put("goodsType", 4);
            for (String k : Arrays.asList("title", "content", "typeId", "parentTypeId", "price", "location",
                    "locationX", "locationY", "regionCode", "addressId", "repairType")) {
                goods.put(k, r.p(k));
            }
            goods.put("name", r.p("title"));
            goods.put("fault", r.p("content"));
            s.insert("goods", goods);
            JSONObject order = new JSONObject();
            order.put("orderSn", "R" + System.currentTimeMillis() + goods.getIntValue("id"));
            order.put("userId", r.uid);
            order.put("sellerUserId", 0);
            order.put("goodsId", goods.getIntValue("id"));
            order.put("goodsType", 4);
            order.put("goodsFrom", "0");
            order.put("orderStatus", HALL);
            order.put("serviceType", 0);
            order.put("typeId", r.i("typeId", 0));
            order.put("typeName", r.p("title"));
            order.put("location", r.p("location"));
            order.put("repairAddress", r.p("location"));
            order.put("orderAmount", r.i("price", 0));
            order.put("totalAmount", r.i("price", 0));
            s.insert("order", order);
            return null;
        });
        s.user("v3/queryHomePageRepairOrder3", r -> hall(s));
        s.user("v3/queryDistrictRepairOrder", r -> {
            JSONObject out = new JSONObject();
            JSONArray city = new JSONArray();
            String current = r.p("currentCity");
            for (Object o : hall(s)) {
                JSONObject row = (JSONObject) o;
                if (current != null && String.valueOf(row.get("location")).contains(current)) {
                    city.add(row);
                }
            }
            out.put("cityRepair", city);
            out.put("national", hall(s));
            return out;
        });
        s.user("v3/queryHistoryAcceptRepairOrder", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : s.table("order")) {
                if (o.getIntValue("sellerUserId") > 0) {
                    out.add(brief(o));
                }
            }
            return out;
        });
        s.user("v3/checkGoods", r -> {
            JSONObject o = byGoodsOrId(s, r);
            return o != null && o.getIntValue("orderStatus") == HALL && o.getIntValue("sellerUserId") == 0 ? 1 : 0;
        });
        // grab: the first technician wins
        s.user("v3/updateOrderStatusByOrderId3", r -> grab(s, r));
        s.user("v3/updateOrderStatusByOrderId", r -> grab(s, r));
        s.user("v3/selectGoodsOrderBaseInfo", r -> order(s, r));
        s.on("/od/order/{uid}/app/order/goodsOrderDetail3", r -> new StandInServer.Raw(detail(s, order(s, r))));
        s.user("v3/setServerSetTime2", r -> {
            JSONObject o = order(s, r);
            o.put("prevServerSetTime", o.get("serverSetTime"));
            o.put("prevServerSetTimeRemarks", o.get("serverSetTimeRemarks"));
            o.put("serverSetTime", r.p("serverSetTime"));
            o.put("serverSetTimeRemarks", r.p("serverSetTimeRemarks"));
            log(s, o, "预约上门时间 " + r.p("serverSetTime"));
            return null;
        });
        s.user("v3/updateRepairOrderCover", r -> {
            JSONObject o = order(s, r);
            o.put("insured", 1);
            o.put("setOut", 1);
            log(s, o, "出发");
            return 1;
        });
        s.user("v3/saveOrUpdateServerPosition4", r -> {
            JSONObject point = new JSONObject();
            point.put("orderId", r.i("orderId", 0));
            point.put("userId", r.uid);
            point.put("latitude", r.p("latitude"));
            point.put("longitude", r.p("longitude"));
            s.insert("position", point);
            return null;
        });
        s.user("v3/sendMsgSigIn3", r -> {
            order(s, r).put("checkCode", String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.user("v3/uploadOrderRepairSceneImageNew6", r -> {
            JSONObject o = order(s, r);
            copy(r, o, "images", "repairFrontImages", "latitude", "longitude");
            o.put("arriveDate", System.currentTimeMillis());
            o.put("customSignIn", 1);
            o.put("orderStatus", REPAIRING);
            log(s, o, "现场签到");
            return null;
        });
        s.user("v3/uploadUserOrderRepairVoucher7", r -> {
            JSONObject o = order(s, r);
            copy(r, o, "repairAfterImages", "voucherImage", "voucherImageRatio", "sendBackImage", "voucherSendImage",
                    "realityRepairCount", "realityFaultId", "realityFault", "realityRepairMethodId",
                    "realityRepairMethod", "productIds", "remarks");
            o.put("uploadVoucherTime", System.currentTimeMillis());
            o.put("orderStatus", UPLOADED);
            log(s, o, "上传验收单");
            return null;
        });
        s.user("v3/reUploadUserOrderRepairVoucher", r -> {
            JSONObject o = order(s, r);
            copy(r, o, "images", "repairFrontImages", "repairAfterImages", "voucherImage", "sendBackImage",
                    "voucherSendBackImage", "realityFaultId", "realityFault", "realityRepairMethodId", "realityRepairMethod");
            o.put("rejectedStatus", 0);
            o.remove("rejected");
            return null;
        });
        s.user("v3/submitWriteOffCode3", r -> {
            JSONObject o = order(s, r);
            String code = o.getString("checkCode");
            if (code == null || !code.equals(r.p("code"))) {
                return fail("核销码错误");
            }
            copy(r, o, "sendBackImage", "voucherSendImage", "expressCompanyId", "expressCompanySn");
            o.put("writeOffStatus", 1);
            o.put("orderStatus", SETTLEMENT);
            o.put("completeTime", System.currentTimeMillis());
            log(s, o, "核销完成");
            return null;
        });
        s.user("repair/appraise/assign", r -> {
            JSONObject o = order(s, r);
            o.put("appraiseStatus", 1);
            o.put("evaluation", JSON.toJSON(r.params));
            return null;
        });
        s.user("v3/dryRun/check2", r -> order(s, r).getIntValue("dryRunStatus") == 0 ? -1 : order(s, r).getIntValue("dryRunStatus"));
        s.user("v3/dryRun/apply", r -> {
            JSONObject o = order(s, r);
            o.put("dryRun", JSON.toJSON(r.params));
            o.put("dryRunStatus", 0);
            return null;
        });
        s.user("v3/order/cancelHangUp", r -> {
            order(s, r).put("hangUpStatus", 0);
            return null;
        });
        s.user("v3/order/queryHangUpOrder", r -> page(mine(s, r.uid, o -> o.getIntValue("hangUpStatus") == 1), r));
        s.user("v3/order/queryEarlyWarningOrder", r -> page(new ArrayList<>(), r));
        s.user("v3/order/queryGivenOrder2", r -> page(mine(s, r.uid, o -> o.getIntValue("groupLeaderUserId") == r.uid), r));
        s.user("v3/cancelRepairOrder", r -> back(s, r, "取消订单 " + r.p("cancelReason")));
        s.user("v3/returnOrder2TeamLeader", r -> back(s, r, "退回"));
        s.user("v3/addComplaint", r -> {
            JSONObject o = order(s, r);
            JSONObject c = new JSONObject();
            c.put("userId", r.uid);
            c.put("orderId", o.getIntValue("id"));
            c.put("orderSn", o.getString("orderSn"));
            copy(r, c, "role", "type", "feedback", "complaintMark");
            c.put("status", 0);
            s.insert("complaint", c);
            return null;
        });
        s.user("queryComplaintList", r -> page(s.where("complaint", "userId", r.uid), r));
        s.user("repair/queryRepairOrderInfoList2", r -> {
            int status = r.i("orderStatus", -1);
            return page(mine(s, r.uid, o -> status < 0 || o.getIntValue("orderStatus") == status), r);
        });
        s.user("repair/queryRepairOrderInfoCount3", r -> counts(s, r.uid));
        s.user("repair/queryRepairOrderInfoCount2", r -> counts(s, r.uid));
        s.user("v3/order/queryKindOrderNumber", r -> {
            JSONObject out = new JSONObject();
            JSONObject warning = new JSONObject();
            warning.put("earlyWarningOrderNotInTime", 0);
            warning.put("earlyWarningOrderNotDoor", 0);
            warning.put("earlyWarningOrderNotHangUp", 0);
            out.put("earlyWarningOrdeMore", warning);
            out.put("hangUpOrderNum", mine(s, r.uid, o -> o.getIntValue("hangUpStatus") == 1).size());
            out.put("complaintOrderNum", s.where("complaint", "userId", r.uid).size());
            return out;
        });
        s.user("repair/queryRepairOrderAmountStatisticsInfo", r -> {
            double finished = 0, open = 0;
            for (JSONObject o : mine(s, r.uid, o -> true)) {
                if (o.getIntValue("orderStatus") == SETTLEMENT) {
                    finished += o.getDoubleValue("totalAmount");
                } else {
                    open += o.getDoubleValue("totalAmount");
                }
            }
            JSONObject out = new JSONObject();
            out.put("accumulateAmount", finished + open);
            out.put("finishAmount", finished);
            out.put("unfinishedAmount", open);
            return out;
        });
        s.user("v3/queryOwnerPhoneByOrderId", r -> {
            JSONObject owner = s.find("user", order(s, r).getIntValue("userId"));
            return owner == null ? "" : owner.getString("mphone");
        });
        s.user("chatGroup/selectGroupId", r -> order(s, r).getString("groupChatId"));
        // masked call: the number to dial is the customer's, as the call platform would bridge it
        s.user("qimo/queryQimoMidNum", r -> {
            JSONObject owner = s.find("user", order(s, r).getIntValue("userId"));
            return owner == null ? "" : owner.getString("mphone");
        });
        s.user("v3/agreeProjectOrderAgreement", r -> {
            UserApi.me(s, r).put("agreementNew", 1);
            return null;
        });
        s.user("v3/queryTypePassByOrderId", r -> null);
        s.user("v3/refusalOfQuotation", r -> null);
        s.user("v3/queryTypeNotice", r -> "");
        s.user("v3/queryRepairProcessTip", r -> null);
        s.user("v3/judgeTosArticleListByOrderIsEmpty", r -> 0);
        s.user("v3/addTosArticleCensusRecord", r -> null);
        s.user("v3/queryOrderVoucher", r -> {
            JSONObject out = new JSONObject();
            out.put("voucherImageLikeRatio", 0);
            out.put("vendorDocumentImages", "");
            return out;
        });
        s.user("v3/saveVerifyOrder", r -> {
            order(s, r).put("verify", JSON.parse(r.body));
            return null;
        });
        s.user("v3/queryCurrentCustomAcceptanceProcessList", r -> {
            JSONObject o = order(s, r);
            JSONArray steps = o.getJSONArray("steps" + r.p("customProcessType"));
            return steps == null ? new JSONArray() : steps;
        });
        s.user("v3/submitRepairConfirmProcess2", r -> {
            JSONObject o = order(s, r);
            JSONObject step = new JSONObject();
            copy(r, step, "customAcceptanceProcessId", "uploadContents", "latitude", "longitude");
            step.put("checkStatus", 0);
            JSONArray done = o.getJSONArray("stepsDone");
            if (done == null) {
                o.put("stepsDone", done = new JSONArray());
            }
            done.add(step);
            return "1".equals(r.p("lastStep")) || "true".equals(r.p("lastStep")) ? 1 : 0;
        });
        s.user("repair/queryRepairOrderReUploadPicture2", r -> rejected(s, r));
        s.user("repair/queryRepairOrderReUploadPicture", r -> rejected(s, r));
    }

    /** The hall: orders waiting for a technician, as the hall adapters read them. */
    static JSONArray hall(StandInServer s) {
        JSONArray out = new JSONArray();
        for (JSONObject o : s.table("order")) {
            if (o.getIntValue("orderStatus") == HALL && o.getIntValue("sellerUserId") == 0 && o.getIntValue("goodsType") == 4) {
                out.add(brief(o));
            }
        }
        return out;
    }

    static JSONObject brief(JSONObject o) {
        JSONObject b = new JSONObject();
        for (String k : Arrays.asList("id", "goodsId", "orderSn", "orderStatus", "typeName", "typeIcon", "location",
                "serviceType", "createTime", "totalAmount")) {
            b.put(k, o.get(k));
        }
        b.put("orderId", o.get("id"));
        b.put("goodsTypeName", o.get("typeName"));
        b.put("icon", o.get("typeIcon"));
        b.put("appointment", o.get("serverSetTime"));
        b.put("price", o.get("totalAmount"));
        return b;
    }

    private static Object grab(StandInServer s, StandInServer.Req r) {
        JSONObject o = byGoodsOrId(s, r);
        if (r.uid <= 0) {
            return fail("请先登录");
        }
        synchronized (s) {
            if (o == null || o.getIntValue("orderStatus") != HALL || o.getIntValue("sellerUserId") != 0) {
                return 0;
            }
            o.put("sellerUserId", r.uid);
            o.put("orderStatus", ACCEPTED);
            o.put("accepteDate", System.currentTimeMillis());
        }
        log(s, o, "接单");
        return 1;
    }

    private static Object back(StandInServer s, StandInServer.Req r, String what) {
        JSONObject o = order(s, r);
        o.put("orderStatus", HALL);
        o.put("sellerUserId", 0);
        log(s, o, what);
        return null;
    }

    static JSONObject order(StandInServer s, StandInServer.Req r) {
        JSONObject o = s.find("order", r.i("orderId", 0));
        if (o == null) {
            throw new IllegalStateException("订单不存在");
        }
        return o;
    }

    private static JSONObject byGoodsOrId(StandInServer s, StandInServer.Req r) {
        int goodsId = r.i("goodsId", 0);
        if (goodsId > 0) {
            List<JSONObject> rows = s.where("order", "goodsId", goodsId);
            return rows.isEmpty() ? null : rows.get(0);
        }
        return s.find("order", r.i("orderId", 0));
    }

    static List<JSONObject> mine(StandInServer s, int uid, java.util.function.Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.table("order")) {
            if (o.getIntValue("sellerUserId") == uid && test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JSONObject counts(StandInServer s, int uid) {
        JSONObject c = new JSONObject();
        c.put("receivedOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == ACCEPTED).size());
        c.put("repairingOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == REPAIRING).size());
        c.put("uploadOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == UPLOADED).size());
        c.put("codeOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == WRITE_OFF).size());
        c.put("statementOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == SETTLEMENT).size());
        c.put("closureOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == WRITE_OFF).size());
        c.put("finishOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == SETTLEMENT).size());
        for (String k : Arrays.asList("reservedOrderCount", "readyToGoOrderCount", "signInOrderCount", "needReceiveOrderCount")) {
            c.put(k, 0);
        }
        c.put("reservedOrderCount", mine(s, uid, o -> o.getIntValue("orderStatus") == ACCEPTED && o.get("serverSetTime") != null).size());
        c.put("readyToGoOrderCount", mine(s, uid, o -> o.getIntValue("setOut") == 1 && o.getIntValue("orderStatus") == ACCEPTED).size());
        return c;
    }

    /** goodsOrderDetail3: the order as OrderDetailBean and OrderProgressBean read it. */
    private static JSONObject detail(StandInServer s, JSONObject o) {
        JSONObject d = new JSONObject();
        d.putAll(o);
        d.put("orderNo", o.get("orderSn"));
        d.put("type", o.get("typeName"));
        d.put("paymentAmount", String.valueOf(o.get("totalAmount")));
        d.put("userAddress", o.get("location"));
        d.put("appointment", o.get("accepteDate"));
        d.put("timestamp", System.currentTimeMillis());
        d.put("repairImages", split(o.getString("images")));
        JSONObject owner = s.find("user", o.getIntValue("userId"));
        if (owner != null) {
            d.put("recipients", owner.get("nickname"));
            d.put("recipientsPhoneNum", owner.get("mphone"));
        }
        JSONArray statuses = new JSONArray();
        int st = o.getIntValue("orderStatus");
        String[][] steps = {{"接单", "8"}, {"签到", "2"}, {"上传", "3"}, {"核销", "18"}};
        int reached = st == ACCEPTED ? 1 : st == REPAIRING ? 2 : st == UPLOADED ? 3 : st == SETTLEMENT ? 4 : 0;
        for (int i = 0; i < steps.length; i++) {
            JSONObject step = new JSONObject();
            step.put("label", steps[i][0]);
            step.put("finished", i < reached);
            statuses.add(step);
        }
        d.put("orderStatusList", statuses);
        return d;
    }

    private static JSONObject rejected(StandInServer s, StandInServer.Req r) {
        JSONObject o = order(s, r);
        JSONObject out = new JSONObject();
        JSONObject rejected = o.getJSONObject("rejected");
        for (String k : Arrays.asList("images", "repairFrontImages", "repairAfterImages", "voucherImage", "sendBackImage",
                "voucherSendBackImage")) {
            boolean bad = rejected != null && rejected.containsKey(k);
            out.put(k + "List", bad ? split(o.getString(k)) : new JSONArray());
            out.put(k + "Remarks", bad ? rejected.getString(k) : null);
        }
        out.put("realityFault", o.get("realityFault"));
        out.put("realityRepairMethod", o.get("realityRepairMethod"));
        return out;
    }

    static JSONArray split(String csv) {
        JSONArray out = new JSONArray();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.isEmpty()) {
                    out.add(part);
                }
            }
        }
        return out;
    }

    static void copy(StandInServer.Req r, JSONObject into, String... keys) {
        for (String k : keys) {
            if (r.p(k) != null) {
                into.put(k, r.p(k));
            }
        }
    }

    private static void log(StandInServer s, JSONObject o, String content) {
        JSONObject entry = new JSONObject();
        entry.put("orderId", o.getIntValue("id"));
        entry.put("typeName", o.get("typeName"));
        entry.put("content", content);
        s.insert("orderLog", entry);
    }
}
