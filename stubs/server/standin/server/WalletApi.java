/* Part of the stand-in server (see StandInServer): wallet, funds ledger, withdrawal (backend notes, section G).
 * Ledger rows (TosFunds): sign 1 income / -1 expense. funds() is given status 1 done, 0 pending (withdrawal), 2 locked
 * (income that unlocks after config "unlockDays"); the row keeps "locked" and the status the app reads: a withdrawal's
 * 1 under review / 2 paid out / -1 refused, 0 for every other row. relateTypeId as the app reads it: 6 goods order,
 * 7 repair order (both open their order). Service-coin income (the user's "income") is booked by the platform in rows
 * with account "income". */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.page;

final class WalletApi {
    static final int PAYMENT = 6, REPAIR_INCOME = 7, WITHDRAW = 3, BOND = 4;

    static void register(StandInServer s) {
        s.user("v3/queryMyWallet", r -> {
            JSONObject me = UserApi.me(s, r);
            settle(s, r.uid);
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            JSONObject out = new JSONObject();
            out.put("lockBalance", sum(ledger(s, r.uid, f -> f.getBooleanValue("locked"))));
            out.put("income", money(me, "income"));
            out.put("yesterdayIncome", sum(ledger(s, r.uid, f -> f.getIntValue("sign") == 1
                    && f.getString("createTime").startsWith(yesterday))));
            out.put("incomeRate", s.config.getString("incomeRate"));
            return out;
        });
        s.user("v3/queryRepairingOrderFrozenAmountByUserId", r -> {
            BigDecimal frozen = BigDecimal.ZERO;
            for (JSONObject o : OrderApi.mine(s, r.uid, o -> OrderApi.OPEN.contains(o.getIntValue("orderStatus")))) {
                frozen = frozen.add(o.getBigDecimal("totalAmount") == null ? BigDecimal.ZERO : o.getBigDecimal("totalAmount"));
            }
            JSONObject out = new JSONObject();
            out.put("frozenAmount", frozen);
            return out;
        });
        s.user("v3/selectFundsNew2", r -> {
            settle(s, r.uid);
            return page(ledger(s, r.uid, f -> true), r);
        });
        s.user("v3/selectFunds", r -> page(ledger(s, r.uid, f -> true), r));
        s.user("v3/queryFundsAnalyse", r -> {
            JSONObject out = new JSONObject();
            for (int sign : new int[]{-1, 1}) {
                String side = sign == 1 ? "income" : "expend";
                List<JSONObject> rows = ledger(s, r.uid, f -> f.getIntValue("sign") == sign);
                Map<Integer, JSONObject> byType = new LinkedHashMap<>();
                for (JSONObject f : rows) {
                    JSONObject t = byType.computeIfAbsent(f.getIntValue("relateTypeId"), k -> new JSONObject());
                    t.put("sign", sign);
                    t.put("relateType", f.get("relateType"));
                    t.put("relateTypeId", f.get("relateTypeId"));
                    t.put("relateTypeCount", t.getIntValue("relateTypeCount") + 1);
                    t.put("amount", money(t, "amount").add(f.getBigDecimal("amount")));
                }
                out.put(side + "Count", rows.size());
                out.put(side + "Amount", sum(rows));
                out.put(side, new JSONArray(new ArrayList<>(byType.values())));
            }
            out.put("balance", money(UserApi.me(s, r), "balance"));
            return out;
        });
        s.user("v3/queryFundsListByType", r -> page(ledger(s, r.uid, f -> f.getIntValue("sign") == r.i("sign", 1)
                && f.getIntValue("relateTypeId") == r.i("relateTypeId", 0)), r));
        s.user("v3/queryIncomeSum", r -> sum(income(s, r)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        s.user("v3/queryIncomeList", r -> page(income(s, r), r));
        s.user("v3/queryLockBalanceList", r -> {
            settle(s, r.uid);
            return page(ledger(s, r.uid, f -> f.getBooleanValue("locked")), r);
        });
        // moneyType 0 from the balance, 1 from the income; cashOutType 0 Alipay, 2 WeChat
        s.user("v3/applyCash", r -> {
            JSONObject me = UserApi.me(s, r);
            BigDecimal cash = amount(r.p("cash"));
            String from = r.i("moneyType", 0) == 1 ? "income" : "balance";
            if (money(me, from).compareTo(cash) < 0) {
                return fail("提现金额大于可提现金额");
            }
            if (r.p("alipayNo") != null && !r.p("alipayNo").isEmpty() && me.get("alipay") == null) {
                me.put("alipay", r.p("alipayNo"));
                me.put("alipayName", r.p("trueName"));
            }
            if (from.equals("income")) {
                me.put("income", money(me, "income").subtract(cash));
            }
            funds(s, r.uid, -1, cash, r.i("cashOutType", 0) == 2 ? "微信提现" : "支付宝提现", WITHDRAW, null, 0, from.equals("balance"));
            return "提现申请已提交，请等待审核";
        });
        s.user("v3/applyCash2BankCard", r -> {
            JSONObject bank = s.find("bank", r.i("userBindBankId", 0));
            BigDecimal cash = amount(r.p("cash"));
            if (bank == null || bank.getIntValue("userId") != r.uid) {
                return fail("银行卡不存在");
            }
            if (money(UserApi.me(s, r), "balance").compareTo(cash) < 0) {
                return fail("提现金额大于账户余额");
            }
            funds(s, r.uid, -1, cash, "银行卡提现", WITHDRAW, null, 0, true);
            return null;
        });
        s.user("v3/queryTosUserBindBankList", r -> s.where("bank", "userId", r.uid));
        s.user("v3/queryWithdrawalAccount2", r -> {
            JSONObject me = reviewed(UserApi.me(s, r));
            if (me.get("alipay") == null) {
                return null;
            }
            JSONObject out = new JSONObject();
            out.put("account", me.get("alipay"));
            out.put("accountName", me.get("alipayName"));
            out.put("checkStatus", me.get("alipayCheckStatus") == null ? 1 : me.getIntValue("alipayCheckStatus"));
            return out;
        });
        s.user("v3/selectBank", r -> {
            JSONObject me = reviewed(UserApi.me(s, r));
            if (me.get("alipay") == null) {
                return null;
            }
            JSONObject out = new JSONObject();
            out.put("alipay", me.get("alipay"));
            out.put("alipayName", me.get("alipayName"));
            return out;
        });
        s.user("v3/checkInfo", r -> null);
        // a code to the user's phone confirms a withdrawal
        s.user("v3/sendApplyCashCode", r -> {
            s.smsCodes.put(UserApi.me(s, r).getString("mphone"), String.format("%06d", new java.util.Random().nextInt(1000000)));
            return null;
        });
        s.user("v3/checkApplyCashCode", r -> r.p("code") != null && r.p("code").equals(s.smsCodes.get(UserApi.me(s, r).getString("mphone")))
                ? null : fail("验证码错误"));
        // the withdrawal account: a first binding is in force at once, a change (alipayChange) waits for the platform's
        // review (alipayCheckStatus 0; the operator sets 1 when it passes, 2 when it is refused)
        s.user("v3/saveWithdrawalAccount", r -> account(s, r, 1));
        s.user("v3/saveWithdrawalAccount2", r -> account(s, r, 0));
        s.user("v3/queryTosSysBankList", r -> s.table("sysBank"));
        s.user("v3/saveTosUserBindBank", r -> {
            JSONObject bank = new JSONObject();
            bank.put("userId", r.uid);
            OrderApi.copy(r, bank, "bankId", "bankName", "cardNo", "name");
            s.insert("bank", bank);
            return null;
        });
        // coupons: 0 unused, 1 used, 2 expired
        s.user("credit/queryUserCoinListNew", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.where("coin", "userId", r.uid)) {
                int state = c.getIntValue("used") == 1 ? 1 : c.getString("expireTime") != null
                        && c.getString("expireTime").compareTo(StandInServer.now()) < 0 ? 2 : 0;
                if (state == r.i("type", 0)) {
                    out.add(c);
                }
            }
            return out;
        });
        // the deposit (bond): paid from the balance at once, or by Alipay/WeChat (recorded unpaid until the
        // payment side confirms); taking it out waits for review. The records list paid ones, newest first.
        s.user("v3/queryBondInfo", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : s.where("bondPay", "userId", r.uid)) {
                if (!row.getBooleanValue("unpaid")) {
                    out.add(0, row);
                }
            }
            return out;
        });
        s.user("v3/payment/payBondFromBalance2", r -> {
            JSONObject me = UserApi.me(s, r);
            BigDecimal money = amount(r.p("money"));
            if (money(me, "balance").compareTo(money) < 0) {
                return fail("余额不足");
            }
            funds(s, r.uid, -1, money, "缴纳保证金", BOND, null, 1, true);
            me.put("bond", money(me, "bond").add(money));
            bond(s, r.uid, money, 0, 0, true);
            return 1;
        });
        s.user("v3/payment/payBondFromAlipay2", r -> {
            JSONObject row = bond(s, r.uid, amount(r.p("money")), 2, 0, false);
            return "app_id=standin&out_trade_no=" + row.get("orderSn") + "&total_amount=" + row.get("money");
        });
        s.user("v3/payment/payBondFromWechat2", r -> {
            JSONObject row = bond(s, r.uid, amount(r.p("money")), 1, 0, false);
            JSONObject wx = new JSONObject();
            wx.put("appid", "standin");
            wx.put("partnerid", "standin");
            wx.put("prepayid", "wx" + row.get("orderSn"));
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", StandInServer.token());
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", StandInServer.token());
            return wx;
        });
        s.user("v3/addMarginForBalance", r -> {
            JSONObject me = UserApi.me(s, r);
            BigDecimal money = amount(r.p("money"));
            if (money(me, "bond").compareTo(money) < 0) {
                return fail("提取金额大于保证金");
            }
            JSONObject status = new JSONObject();
            status.put("status", 0);
            // the text DepositStatusActivity shows under the review notice
            status.put("checkDay", "预计" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L))
                    + "前审核完成");
            status.put("remark", "提取保证金 " + money.toPlainString() + " 元");
            me.put("bondStatus", status);
            bond(s, r.uid, money, 0, 1, true);
            return null;
        });
        s.user("v3/queryApplyCashTipList", r -> s.config.get("applyCashTips"));
        s.user("queryBondList", r -> s.config.get("bondAmounts"));
    }

    /**
     * Adds a ledger row for uid. A -1 row takes the amount off the balance at once when fromBalance; a +1 row
     * adds it when done (status 1), or later when it unlocks (status 2).
     */
    static JSONObject funds(StandInServer s, int uid, int sign, BigDecimal amount, String label, int typeId,
                            JSONObject order, int status, boolean fromBalance) {
        JSONObject user = s.find("user", uid);
        if ((sign < 0 && fromBalance) || (sign > 0 && status == 1)) {
            user.put("balance", money(user, "balance").add(sign > 0 ? amount : amount.negate()).toPlainString());
        }
        JSONObject f = new JSONObject();
        f.put("userId", uid);
        f.put("sign", sign);
        f.put("amount", amount);
        f.put("currentBalance", money(user, "balance"));
        f.put("relateType", label);
        f.put("relateTypeId", typeId);
        f.put("status", status == 0 ? 1 : 0);
        f.put("locked", status == 2);
        if (order != null) {
            f.put("relateId", order.get("id"));
            f.put("orderSn", order.get("orderSn"));
        }
        if (status == 2) {
            long unlock = System.currentTimeMillis() + s.config.getIntValue("unlockDays") * 86400000L;
            f.put("estimatedUnlockTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unlock)));
        }
        return s.insert("funds", f);
    }

    private static Object account(StandInServer s, StandInServer.Req r, int checkStatus) {
        if (r.p("account") == null || r.p("account").isEmpty()) {
            return fail("请填写账号");
        }
        JSONObject me = UserApi.me(s, r);
        JSONObject account = checkStatus == 0 ? new JSONObject() : me;
        account.put("alipay", r.p("account"));
        account.put("alipayName", r.p("accountName"));
        if (checkStatus == 0) {
            me.put("alipayChange", account);
        }
        me.put("alipayCheckStatus", checkStatus);
        return null;
    }

    /** The user with the account change in force once its review has passed. */
    private static JSONObject reviewed(JSONObject me) {
        JSONObject change = me.getJSONObject("alipayChange");
        if (change != null && me.getIntValue("alipayCheckStatus") == 1) {
            me.putAll(change);
            me.remove("alipayChange");
        }
        return me;
    }

    /**
     * A deposit record as DepositRecordAdapter reads it: payStatus 0 a payment (payType 0 balance, 1 WeChat, 2 Alipay),
     * 1 an extraction (status 0 under review, 1 done, 2 refused). A payment not yet paid is kept "unpaid" and not listed.
     */
    private static JSONObject bond(StandInServer s, int uid, BigDecimal money, int payType, int payStatus, boolean paid) {
        JSONObject row = new JSONObject();
        row.put("userId", uid);
        row.put("orderSn", "B" + System.currentTimeMillis());
        row.put("money", money.toPlainString());
        row.put("payType", payType);
        row.put("payStatus", payStatus);
        row.put("status", 0);
        row.put("unpaid", !paid);
        return s.insert("bondPay", row);
    }

    /** Locked income whose unlock time has come goes to the balance. */
    static void settle(StandInServer s, int uid) {
        String now = StandInServer.now();
        for (JSONObject f : ledger(s, uid, f -> f.getBooleanValue("locked") && f.getString("estimatedUnlockTime").compareTo(now) <= 0)) {
            JSONObject user = s.find("user", uid);
            user.put("balance", money(user, "balance").add(f.getBigDecimal("amount")).toPlainString());
            f.put("locked", false);
            f.put("currentBalance", money(user, "balance"));
        }
    }

    /** uid's rows, newest first. */
    private static List<JSONObject> ledger(StandInServer s, int uid, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : s.where("funds", "userId", uid)) {
            if (test.test(f)) {
                out.add(0, f);
            }
        }
        return out;
    }

    /** uid's service-coin income in the year (and month) asked, newest first. */
    private static List<JSONObject> income(StandInServer s, StandInServer.Req r) {
        String period = r.p("year") + (r.p("month") == null || r.p("month").isEmpty() ? "" : String.format("-%02d", r.i("month", 1)));
        return ledger(s, r.uid, f -> f.getIntValue("sign") == 1 && "income".equals(f.getString("account"))
                && f.getString("createTime").startsWith(period));
    }

    private static BigDecimal sum(List<JSONObject> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject f : rows) {
            total = total.add(f.getBigDecimal("amount"));
        }
        return total;
    }

    static BigDecimal money(JSONObject row, String key) {
        return row.get(key) == null || row.getString(key).isEmpty() ? BigDecimal.ZERO : new BigDecimal(row.getString(key));
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text);
            if (a.signum() > 0) {
                return a;
            }
        } catch (RuntimeException e) {
            // falls through
        }
        throw new IllegalStateException("请输入正确的提现金额");
    }
}
