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
    // as the app reads them (OrderDetailActivity, RepairOrderItemHelper, MineOrderFragment): 7 hall, 8 taken,
    // 2/3 repairing, 16 acceptance form in, awaiting the write-off code (writeOffStatus 1 once the platform has
    // checked the form), 17 written off, awaiting settlement
    static final int HALL = 7, ACCEPTED = 8, REPAIRING = 2, UPLOADED = 3, WRITE_OFF = 16, SETTLEMENT = 17;
    /** Statuses of an order a technician holds and has not finished. */
    static final List<Integer> OPEN = Arrays.asList(ACCEPTED, REPAIRING, UPLOADED, 16, WRITE_OFF);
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
            order.put("cancelStatus", 1);
            order.put("serviceType", 0);
            order.put("typeId", r.i("typeId", 0));
            JSONObject type = s.find("goodsType", r.i("typeId", 0));
            order.put("typeName", type == null ? r.p("title") : type.getString("name"));
            order.put("location", r.p("location"));
            order.put("fault", r.p("content"));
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
        // taken orders in the current city
        s.user("v3/queryHistoryAcceptRepairOrder", r -> {
            JSONArray out = new JSONArray();
            String current = r.p("currentCity");
            for (JSONObject o : s.table("order")) {
                if (o.getIntValue("sellerUserId") > 0 && current != null && String.valueOf(o.get("location")).contains(current)) {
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
            setOut(s, o);
            return 1;
        });
        s.user("v3/saveOrUpdateServerPosition4", r -> {
            JSONObject point = new JSONObject();
            point.put("orderId", r.i("orderId", 0));
            point.put("userId", r.uid);
            point.put("latitude", r.p("latitude"));
            point.put("longitude", r.p("longitude"));
            s.insert("position", point);
            // the first position posted for one of his accepted orders: he has set out
            JSONObject o = s.find("order", point.getIntValue("orderId"));
            if (o != null && o.getIntValue("sellerUserId") == r.uid && o.getIntValue("orderStatus") == ACCEPTED && o.getIntValue("setOut") == 0) {
                setOut(s, o);
            }
            return null;
        });
        // the order's place (its address, and the position its customer gave on its demand) and the positions posted on it
        s.user("v3/queryUserPositionByOrderId", r -> {
            JSONObject o = order(s, r);
            JSONObject demand = s.find("goods", o.getIntValue("goodsId"));
            JSONObject out = new JSONObject();
            out.put("address", o.get("location"));
            out.put("latitude", demand == null ? null : demand.get("locationX"));
            out.put("longitude", demand == null ? null : demand.get("locationY"));
            out.put("positions", s.where("position", "orderId", o.getIntValue("id")));
            return out;
        });
        s.user("v3/sendMsgSigIn3", r -> {
            order(s, r).put("checkCode", String.format("%04d", RANDOM.nextInt(10000)));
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
            o.put("orderStatus", WRITE_OFF);
            o.put("writeOffStatus", 0);
            log(s, o, "上传验收单");
            return null;
        });
        // the older scene-upload page: on-site images (= sign-in), then the voucher image (= uploaded)
        s.user("v3/updateOrderRepair", r -> {
            JSONObject o = order(s, r);
            if (!"images".equals(r.p("column"))) {
                return fail("不能修改该字段");
            }
            o.put("images", r.p("content"));
            if (o.getIntValue("orderStatus") == ACCEPTED) {
                o.put("arriveDate", System.currentTimeMillis());
                o.put("orderStatus", REPAIRING);
                log(s, o, "现场签到");
            }
            return 1;
        });
        s.user("v3/uploadOrderRepairVoucherImage", r -> {
            JSONObject o = order(s, r);
            o.put("voucherImage", r.p("voucherImage"));
            o.put("uploadVoucherTime", System.currentTimeMillis());
            o.put("orderStatus", UPLOADED);
            log(s, o, "上传验收单");
            return 1;
        });
        s.user("v3/reUploadUserOrderRepairVoucher", r -> {
            JSONObject o = order(s, r);
            copy(r, o, "images", "repairFrontImages", "repairAfterImages", "voucherImage", "sendBackImage",
                    "voucherSendBackImage", "realityFaultId", "realityFault", "realityRepairMethodId", "realityRepairMethod");
            o.put("rejectedStatus", 0);
            o.remove("rejected");
            // a receipt rejected while repairing (rejectReceipt) is in again, as uploadUserOrderRepairVoucher7 leaves it
            if (o.getIntValue("rejectReceipt") == 1 && o.getIntValue("orderStatus") == REPAIRING) {
                o.put("orderStatus", WRITE_OFF);
                o.put("writeOffStatus", 0);
            }
            o.put("rejectReceipt", 0);
            log(s, o, "重新上传照片");
            return null;
        });
        s.user("v3/submitWriteOffCode3", r -> {
            JSONObject o = order(s, r);
            String code = o.getString("checkCode");
            if (code == null || !code.equals(r.p("code"))) {
                return fail("核销码错误");
            }
            copy(r, o, "sendBackImage", "voucherSendImage", "expressCompanyId", "expressCompanySn");
            o.put("orderStatus", SETTLEMENT);
            o.put("completeTime", System.currentTimeMillis());
            log(s, o, "核销完成");
            // the technician's pay, locked until it settles (WalletApi)
            WalletApi.funds(s, o.getIntValue("sellerUserId"), 1, o.getBigDecimal("totalAmount"), "维修收入",
                    WalletApi.REPAIR_INCOME, o, 2, false);
            return null;
        });
        s.user("repair/appraise/assign", r -> {
            JSONObject o = order(s, r);
            o.put("appraiseStatus", 1);
            o.put("evaluation", JSON.toJSON(r.params));
            return null;
        });
        // -1 none applied, 0 applied and waiting, 1 accepted, 2 rejected (the platform's review; may apply again)
        s.user("v3/dryRun/check2", r -> order(s, r).get("dryRun") == null ? -1 : order(s, r).getIntValue("dryRunStatus"));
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
        s.user("v3/order/queryHangUpOrder", r -> page(listed(s, mine(s, r.uid, o -> o.getIntValue("hangUpStatus") == 1)), r));
        s.user("v3/order/queryEarlyWarningOrder", r -> page(listed(s, mine(s, r.uid, o -> late(o, r.i("type", 0)))), r));
        // my orders at one step of the flow (NormalOrderActivity tabs 1-7: to book, to depart, to sign in, to upload,
        // to write off, to settle, finished)
        s.user("v3/order/queryGivenOrder2", r -> page(listed(s, mine(s, r.uid, o -> step(o) == r.i("type", 0))), r));
        s.user("v3/cancelRepairOrder", r -> back(s, r, "取消订单 " + r.p("cancelReason") + " " + r.p("cancelRemark")));
        // a member hands an order his team leader gave him back to the leader (no leader: back to the hall)
        s.user("v3/returnOrder2TeamLeader", r -> {
            JSONObject o = order(s, r);
            if (o.getIntValue("groupLeaderUserId") <= 0) {
                return back(s, r, "退回");
            }
            o.put("sellerUserId", o.get("groupLeaderUserId"));
            o.put("sellerUserChanged", 0);
            log(s, o, "退回团队长");
            return null;
        });
        s.user("v3/cancelOrderByService", r -> {
            back(s, r, "取消订单");
            return 1;
        });
        // reasons, lists and labels the app offers (seeded, see Seed)
        s.user("v3/order/queryHangUpReasonList2", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject reason : s.where("hangUpReason", "parentId", r.i("parentId", 0))) {
                if (reason.getIntValue("level") == r.i("level", 1)) {
                    out.add(reason);
                }
            }
            return out;
        });
        s.user("v3/notSureOrderReason", r -> s.table("appointReason"));
        s.user("v3/queryAppExpressList", r -> s.table("express"));
        s.user("v3/querySceneRealityFaultList", r -> s.table("fault"));
        s.user("v3/queryRealityRepairMethodList2", r -> s.where("repairMethod", "faultId", r.i("realityFaultId", 0)));
        s.user("v3/querySparePartEquipmentBrandList", r -> s.table("brand"));
        s.user("v3/querySparePartFaultTypeList", r -> s.table("spareFaultType"));
        s.user("queryLabelList", r -> {
            JSONObject out = new JSONObject();
            for (String level : new String[]{"bumanyi", "yiban", "manyi"}) {
                out.put(level, s.where("evaluateLabel", "level", level));
            }
            return out;
        });
        s.user("queryComplaintType", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject first : s.where("complaintType", "parentId", 0)) {
                JSONObject row = new JSONObject();
                row.put("first", first.get("name"));
                row.put("second", s.where("complaintType", "parentId", first.getIntValue("id")));
                out.add(row);
            }
            return out;
        });
        s.user("v3/queryTypeLevel2", r -> GoodsApi.types(s, 0, 3));
        s.user("v3/queryTypeMap", r -> GoodsApi.types(s, 0, r.i("type", 3) == 1 ? 1 : 3));
        // hall lists by repair type, and the city (pageType 0: currentCity or the user's service city) or national (1) page
        s.user("repair/queryRepairOrderListByDistrictAndType2", r -> {
            JSONArray out = new JSONArray();
            for (Object b : hall(s)) {
                JSONObject o = s.find("order", ((JSONObject) b).getIntValue("id"));
                JSONObject g = s.find("goods", o.getIntValue("goodsId"));
                int typeId = r.i("typeId", 0);
                if (typeId == 0 || o.getIntValue("typeId") == typeId || (g != null && g.getIntValue("parentTypeId") == typeId)) {
                    out.add(b);
                }
            }
            return out;
        });
        s.user("v3/queryDistrictRepairOrderPage", r -> {
            JSONObject me = s.find("user", r.uid);
            JSONObject address = me == null ? null : me.getJSONObject("serverAddress");
            String city = r.p("currentCity") != null ? r.p("currentCity") : address == null ? null : address.getString("cityName");
            List<Object> rows = new ArrayList<>();
            for (Object b : hall(s)) {
                if (r.i("pageType", 0) == 1 || city == null || String.valueOf(((JSONObject) b).get("location")).contains(city)) {
                    rows.add(b);
                }
            }
            return page(rows, r);
        });
        s.user("myUploadOrderList", r -> page(s.where("order", "userId", r.uid), r));
        // appointments past their time that the technician has not yet kept
        s.user("repair/queryDelayRepairOrderInfoList", r -> mine(s, r.uid, o -> o.getIntValue("orderStatus") == ACCEPTED
                && o.getString("serverSetTime") != null && o.getString("serverSetTime").compareTo(now()) < 0));
        s.user("repair/addDelayReason", r -> {
            order(s, r).put("delayReason", r.p("remark"));
            return null;
        });
        s.user("v3/setServerSetTimeMemo", r -> {
            JSONObject o = order(s, r);
            JSONObject reason = s.find("appointReason", r.i("reasonId", 0));
            o.put("appointReason", reason == null ? null : reason.get("typeName"));
            o.put("appointRemark", r.p("remark"));
            return null;
        });
        s.user("v3/order/addHangUpReason", r -> {
            JSONObject o = order(s, r);
            JSONObject reason = s.find("hangUpReason", r.i("reasonId", 0));
            o.put("hangUpStatus", 1);
            o.put("hangUpTime", now());
            o.put("hangUpName", reason == null ? null : reason.get("typeName"));
            o.put("hangUpReason", reason == null ? null : reason.get("typeName"));
            o.put("hangUpMark", r.p("remark"));
            log(s, o, "挂起");
            return null;
        });
        // bidding on an order in the hall
        s.user("v3/addOrderBidding", r -> {
            JSONObject o = order(s, r);
            JSONObject me = UserApi.me(s, r);
            if (o.getIntValue("orderStatus") != HALL) {
                return fail("订单已被接走");
            }
            JSONObject bid = new JSONObject();
            bid.put("orderId", o.get("id"));
            bid.put("userId", r.uid);
            bid.put("nickName", me.get("nickname"));
            bid.put("bond", me.get("bond") == null ? 0 : me.get("bond"));
            bid.put("paymentAmount", r.i("paymentAmount", 0));
            s.insert("bidding", bid);
            o.put("isBidding", 1);
            o.put("biddingCount", s.where("bidding", "orderId", o.get("id")).size());
            return null;
        });
        s.user("v3/queryOrderBiddingList", r -> s.where("bidding", "orderId", r.i("orderId", 0)));
        s.user("v3/queryBiddingList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject bid : s.where("bidding", "userId", r.uid)) {
                JSONObject o = s.find("order", bid.getIntValue("orderId"));
                if (o != null && !out.contains(o)) {
                    out.add(o);
                }
            }
            return out;
        });
        s.user("v3/insertSparePartOrder", r -> {
            JSONObject o = order(s, r);
            JSONObject row = new JSONObject();
            row.put("orderId", o.get("id"));
            row.put("userId", r.uid);
            row.put("list", JSON.parseArray(r.p("list")));
            s.insert("sparePartOrder", row);
            o.put("hasSpareOrder", 1);
            return null;
        });
        // teams: members carry their leader's id (teamLeaderId); the leader may hand an order to a member
        s.user("v3/queryTeamUserList", r -> team(s, r.uid));
        s.user("v3/queryTeamUserListByOrderId", r -> team(s, r.uid));
        s.user("v3/changeGoodsOrderSellerUser", r -> {
            JSONObject o = order(s, r);
            JSONObject member = s.find("user", r.i("userId", 0));
            if (o.getIntValue("sellerUserId") != r.uid || member == null || member.getIntValue("teamLeaderId") != r.uid) {
                return fail("只能把自己的订单转给团队成员");
            }
            o.put("sellerUserId", member.get("id"));
            o.put("groupLeaderUserId", r.uid);
            o.put("sellerUserChanged", 1);
            log(s, o, "转给 " + member.get("nickname"));
            return null;
        });
        s.user("repair/repairOrderBanner2", r -> s.where("banner", "position", "repairHall"));
        // rankings: technicians by repairs finished in the last week, month and year
        s.user("repair/queryTop3Server", r -> {
            JSONObject out = new JSONObject();
            String[] periods = {"week", "month", "year"};
            long[] days = {7, 30, 365};
            for (int i = 0; i < periods.length; i++) {
                long since = System.currentTimeMillis() - days[i] * 86400000L;
                java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
                for (JSONObject o : s.where("order", "orderStatus", SETTLEMENT)) {
                    if (o.getLongValue("completeTime") >= since) {
                        counts.merge(o.getIntValue("sellerUserId"), 1, Integer::sum);
                    }
                }
                List<JSONObject> top = new ArrayList<>();
                counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(3)
                        .forEach(e -> top.add(UserApi.others(s.find("user", e.getKey()))));
                top.removeIf(u -> u == null);
                out.put(periods[i], top);
            }
            out.put("announcement", s.config.get("rankingAnnouncement"));
            return out;
        });
        s.user("repair/queryRepairOrderStatisticsInfo", r -> {
            String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(r.p("dateTemp") == null
                    ? System.currentTimeMillis() : Long.parseLong(r.p("dateTemp"))));
            JSONObject out = new JSONObject();
            out.put("orderCount", mine(s, r.uid, o -> String.valueOf(o.get("createTime")).startsWith(month)).size());
            return out;
        });
        // a team member's figures for the team leader
        s.user("v3/queryTeamUserOrderInfo", r -> {
            java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
            List<JSONObject> done = mine(s, r.i("memberId", 0), o -> o.getIntValue("orderStatus") == SETTLEMENT);
            for (JSONObject o : done) {
                paid = paid.add(o.getBigDecimal("totalAmount") == null ? java.math.BigDecimal.ZERO : o.getBigDecimal("totalAmount"));
            }
            JSONObject out = new JSONObject();
            out.put("orderCount", done.size());
            out.put("paymentAmountAll", paid);
            return out;
        });
        s.user("v3/addComplaint", r -> {
            JSONObject o = order(s, r);
            JSONObject c = new JSONObject();
            c.put("userId", r.uid);
            c.put("orderId", o.getIntValue("id"));
            c.put("orderSn", o.getString("orderSn"));
            copy(r, c, "role", "type", "feedback", "complaintMark");
            JSONObject type = s.find("complaintType", r.i("type", 0));
            c.put("typeName", type == null ? null : type.get("name"));
            c.put("status", 0);
            s.insert("complaint", c);
            return null;
        });
        s.user("queryComplaintList", r -> page(s.where("complaint", "userId", r.uid), r));
        // orderStatus: one status or several comma-joined ("2,3"); 0 = all
        s.user("repair/queryRepairOrderInfoList2", r -> {
            List<String> wanted = Arrays.asList(String.valueOf(r.p("orderStatus")).split(","));
            return page(listed(s, mine(s, r.uid, o -> wanted.contains("0") || wanted.contains(o.getString("orderStatus")))), r);
        });
        s.user("repair/queryRepairOrderInfoCount3", r -> counts(s, r.uid));
        s.user("repair/queryRepairOrderInfoCount2", r -> counts(s, r.uid));
        s.user("v3/order/queryKindOrderNumber", r -> {
            JSONObject out = new JSONObject();
            JSONObject warning = new JSONObject();
            warning.put("earlyWarningOrderNotInTime", mine(s, r.uid, o -> late(o, 1)).size());
            warning.put("earlyWarningOrderNotDoor", mine(s, r.uid, o -> late(o, 2)).size());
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
        // masked call: the call platform binds a middle number to caller and called and hands it out to dial
        s.user("qimo/queryQimoMidNum", r -> {
            JSONObject bind = new JSONObject();
            bind.put("orderId", order(s, r).get("id"));
            copy(r, bind, "caller", "called", "callingType");
            bind.put("midNum", String.format("170%08d", s.nextId()));
            s.insert("midNum", bind);
            return bind.get("midNum");
        });
        s.user("v3/agreeProjectOrderAgreement", r -> {
            UserApi.me(s, r).put("agreementNew", 1);
            return null;
        });
        // the course the order's category requires (operator data: the category's subjectId), unless its exam is passed
        s.user("v3/queryTypePassByOrderId", r -> {
            JSONObject type = s.find("goodsType", order(s, r).getIntValue("typeId"));
            JSONObject subject = type == null ? null : s.find("subject", type.getIntValue("subjectId"));
            return subject == null || s.where("examPass", "userId", r.uid).stream()
                    .anyMatch(pass -> pass.getIntValue("examId") == subject.getIntValue("examId")) ? null : subject;
        });
        // the technician refuses the spare-part quote awaiting him (sparePartOrderStatus 1): 3 refused
        s.user("v3/refusalOfQuotation", r -> {
            order(s, r).put("sparePartOrderStatus", 3);
            return null;
        });
        // notices and checklists per repair type are operator content (tables "typeNotice", "verify")
        s.user("v3/queryTypeNotice", r -> {
            JSONObject n = notice(s, r);
            return n == null ? "" : n.getString("msg");
        });
        s.user("v3/queryGetOrderNotice", r -> notice(s, r));
        s.user("v3/queryVerifyList", r -> {
            JSONArray answers = order(s, r).getJSONObject("verify") == null ? new JSONArray()
                    : order(s, r).getJSONObject("verify").getJSONArray("list");
            JSONArray out = new JSONArray();
            for (JSONObject v : s.table("verify")) {
                if (v.getIntValue("typeId") != 0 && v.getIntValue("typeId") != r.i("typeId", 0)) {
                    continue;
                }
                String chosen = "";
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.getJSONObject(i).getIntValue("id") == v.getIntValue("id")) {
                        chosen = "," + answers.getJSONObject(i).getString("verifyOptions") + ",";
                    }
                }
                JSONObject item = new JSONObject(new java.util.LinkedHashMap<>(v));
                JSONArray options = new JSONArray();
                for (String name : v.getString("verifyOptions").split(",")) {
                    JSONObject option = new JSONObject();
                    option.put("optionsName", name);
                    option.put("checkedStatus", chosen.contains("," + name + ",") ? 1 : 0);
                    options.add(option);
                }
                item.put("optionsList", options);
                out.add(item);
            }
            return out;
        });
        // the platform's tip on the order's process (operator data: table "processTip" by orderId and customProcessType)
        s.user("v3/queryRepairProcessTip", r -> {
            for (JSONObject tip : s.where("processTip", "orderId", order(s, r).get("id"))) {
                if (tip.getIntValue("customProcessType") == r.i("customProcessType", 0)) {
                    return tip;
                }
            }
            return null;
        });
        s.user("v3/judgeTosArticleListByOrderIsEmpty", r -> CollegeApi.list(s, r.uid, order(s, r).getIntValue("typeId"), null).isEmpty() ? 0 : 1);
        s.user("v3/addTosArticleCensusRecord", r -> null);
        // the order's voucher settings (operator data on the order): the similarity asked of the receipt photo and
        // the vendor's sample documents; 0 and none while unset
        s.user("v3/queryOrderVoucher", r -> {
            JSONObject o = order(s, r);
            JSONObject out = new JSONObject();
            out.put("voucherImageLikeRatio", o.getIntValue("voucherImageLikeRatio"));
            out.put("vendorDocumentImages", o.get("vendorDocumentImages") == null ? "" : o.get("vendorDocumentImages"));
            return out;
        });
        s.user("v3/saveVerifyOrder", r -> {
            order(s, r).put("verify", JSON.parse(r.body));
            return null;
        });
        // custom processes: the steps are operator content (table "processStep"; typeId 0 = every repair type),
        // merged with what was uploaded
        s.user("v3/queryCurrentCustomAcceptanceProcessList", r -> {
            JSONArray done = order(s, r).getJSONArray("stepsDone");
            JSONArray out = new JSONArray();
            for (JSONObject step : s.where("processStep", "customProcessType", r.i("customProcessType", 0))) {
                if (step.getIntValue("typeId") != 0 && step.getIntValue("typeId") != order(s, r).getIntValue("typeId")) {
                    continue;
                }
                JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(step));
                for (int i = 0; done != null && i < done.size(); i++) {
                    if (done.getJSONObject(i).getIntValue("customAcceptanceProcessId") == step.getIntValue("customAcceptanceProcessId")) {
                        row.putAll(done.getJSONObject(i));
                    }
                }
                out.add(row);
            }
            return out;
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
            done.removeIf(d -> ((JSONObject) d).getIntValue("customAcceptanceProcessId") == step.getIntValue("customAcceptanceProcessId"));
            done.add(step);
            if (!"1".equals(r.p("lastStep")) && !"true".equals(r.p("lastStep"))) {
                return 0;
            }
            // the last step of the custom sign-in (4) or upload (5) process counts as that step of the flow
            List<JSONObject> process = s.where("processStep", "customAcceptanceProcessId", step.get("customAcceptanceProcessId"));
            int type = process.isEmpty() ? 0 : process.get(0).getIntValue("customProcessType");
            if (type == 4 && o.getIntValue("orderStatus") == ACCEPTED) {
                o.put("arriveDate", System.currentTimeMillis());
                o.put("orderStatus", REPAIRING);
                log(s, o, "现场签到");
            } else if (type == 5 && o.getIntValue("orderStatus") == REPAIRING) {
                o.put("uploadVoucherTime", System.currentTimeMillis());
                o.put("orderStatus", WRITE_OFF);
                o.put("writeOffStatus", 0);
                log(s, o, "上传验收单");
            } else if (type >= 1 && type <= 3) {
                // the on-site work is done: the order page offers the acceptance form next
                o.put("showRepairOrderCustomProcess", 0);
                log(s, o, "现场作业");
            }
            return 1;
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
                "serviceType", "createTime", "totalAmount", "fault")) {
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
            o.put("showCancel", 1);
            o.put("accepteDate", System.currentTimeMillis());
        }
        log(s, o, "接单");
        return 1;
    }

    private static List<JSONObject> team(StandInServer s, int leader) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : s.where("user", "teamLeaderId", leader)) {
            JSONObject m = new JSONObject();
            m.put("userId", u.get("id"));
            m.put("nickname", u.get("nickname"));
            m.put("mphone", u.get("mphone"));
            out.add(m);
        }
        return out;
    }

    private static void setOut(StandInServer s, JSONObject o) {
        o.put("setOut", 1);
        o.put("showCancel", 0);
        log(s, o, "出发");
    }

    /** Orders as RepairOrderItemHelper draws a row: with the customer, the amount to be paid and the ordered service. */
    private static List<JSONObject> listed(StandInServer s, List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            JSONObject item = new JSONObject(new java.util.LinkedHashMap<>(o));
            item.put("user", UserApi.others(s.find("user", o.getIntValue("userId"))));
            item.put("paymentAmount", o.get("totalAmount") == null ? 0 : o.get("totalAmount"));
            item.putIfAbsent("repairAddress", o.get("location"));
            item.put("orderGoods", service(o));
            // the scores of its rating (repair/appraise/assign), 0 while unrated: the grade (0 good, 1 poor, 2 fair)
            // gives 5, 1 or 3 service points, each label picked one completion point
            JSONObject rating = o.getJSONObject("evaluation");
            int service = rating == null ? 0 : new int[]{5, 1, 3}[rating.getIntValue("type")];
            int completion = rating == null ? 0 : split(rating.getString("labelIds")).size();
            item.put("servicePoints", service);
            item.put("completionScore", completion);
            item.put("servicePointsCount", service + completion);
            out.add(item);
        }
        return out;
    }

    /** The flow step of my order as NormalOrderActivity's tabs count them (1 to book ... 7 finished), 0 none. */
    private static int step(JSONObject o) {
        int st = o.getIntValue("orderStatus");
        if (st == ACCEPTED) {
            return o.get("serverSetTime") == null ? 1 : o.getIntValue("setOut") == 1 ? 3 : 2;
        }
        return st == REPAIRING ? 4 : st == WRITE_OFF ? 5 : st == SETTLEMENT ? 6 : st == 1 || st == 5 ? 7 : 0;
    }

    /** Early warnings: 1 not booked within the hour after taking it (the detail page's countdown), 2 booked time passed. */
    private static boolean late(JSONObject o, int type) {
        if (o.getIntValue("orderStatus") != ACCEPTED) {
            return false;
        }
        String set = o.getString("serverSetTime");
        return type == 1 ? set == null && o.getLongValue("accepteDate") + 3600000L < System.currentTimeMillis()
                : type == 2 && set != null && set.compareTo(now()) < 0;
    }

    private static Object back(StandInServer s, StandInServer.Req r, String what) {
        JSONObject o = order(s, r);
        o.put("orderStatus", HALL);
        o.put("sellerUserId", 0);
        // the next technician books and departs anew
        for (String k : Arrays.asList("serverSetTime", "serverSetTimeRemarks", "setOut", "insured", "groupLeaderUserId")) {
            o.remove(k);
        }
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

    /** The repair order's ordered service, as the order's goods part. */
    static JSONObject service(JSONObject o) {
        JSONObject goods = new JSONObject();
        goods.put("goodsId", o.get("goodsId"));
        goods.put("goodsName", o.get("typeName"));
        goods.put("goodsTypeName", o.get("typeName"));
        goods.put("image", o.get("typeIcon"));
        return goods;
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
        // the region, then the street of the address the demand was placed with (none: the order's location alone)
        JSONObject demand = s.find("goods", o.getIntValue("goodsId"));
        JSONObject address = demand == null ? null : s.find("address", demand.getIntValue("addressId"));
        d.put("userAddress", address == null ? o.get("location")
                : AddressApi.join(address.get("provinceName"), address.get("cityName"), address.get("areaName")));
        d.put("publishAddress", address == null ? "" : AddressApi.join(address.get("address")));
        d.put("appointment", o.get("accepteDate"));
        d.put("timestamp", System.currentTimeMillis());
        // the progress page reads the hang-up time in milliseconds
        d.put("hangUpTime", o.getDate("hangUpTime") == null ? 0 : o.getDate("hangUpTime").getTime());
        d.put("repairImages", split(o.getString("images")));
        JSONObject owner = s.find("user", o.getIntValue("userId"));
        if (owner != null) {
            d.put("recipients", owner.get("nickname"));
            d.put("recipientsPhoneNum", owner.get("mphone"));
        }
        JSONArray statuses = new JSONArray();
        int st = o.getIntValue("orderStatus");
        String[][] steps = {{"接单", "8"}, {"签到", "2"}, {"上传", "3"}, {"核销", "18"}};
        int reached = st == ACCEPTED ? 1 : st == REPAIRING ? 2 : st == UPLOADED || st == WRITE_OFF ? 3 : st == SETTLEMENT ? 4 : 0;
        for (int i = 0; i < steps.length; i++) {
            JSONObject step = new JSONObject();
            step.put("label", steps[i][0]);
            step.put("finished", i < reached);
            statuses.add(step);
        }
        d.put("orderStatusList", statuses);
        return d;
    }

    /** The operator's notice for the order's repair type at a step (status 1 appoint, 2 sign-in, 3 upload, 5 take). */
    private static JSONObject notice(StandInServer s, StandInServer.Req r) {
        JSONObject o = order(s, r);
        for (JSONObject n : s.where("typeNotice", "status", r.i("status", 0))) {
            if (n.getIntValue("typeId") == 0 || n.getIntValue("typeId") == o.getIntValue("typeId")) {
                return n;
            }
        }
        return null;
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
        // the fault and the method come back (with the reviewer's remark) only when they were rejected
        for (String k : Arrays.asList("realityFault", "realityRepairMethod")) {
            boolean bad = rejected != null && rejected.containsKey(k);
            out.put(k, bad ? o.get(k) : null);
            out.put(k + "Remarks", bad ? rejected.getString(k) : null);
        }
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
        // the customer has news on the order (getMessageReadStatus)
        JSONObject customer = s.find("user", o.getIntValue("userId"));
        if (customer != null) {
            customer.put("isReadMessageMaintenance", 1);
        }
    }
}
