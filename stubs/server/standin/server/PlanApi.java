/* Part of the stand-in server (see StandInServer): plans (方案/乐宝). Plans are operator data in table "plan"
 * (id, title, name, image, descriptions, content, typeId), their types in "planType" (id, name, newIcon);
 * enrolments ("planEnroll": plansId, userId) and comments ("planComment": plansId, userId, nickname, content)
 * are kept as the app posts them. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.server.StandInServer.fail;

final class PlanApi {

    static void register(StandInServer s) {
        s.user("plans/queryPlansList", r -> StandInServer.page(s.table("plan"), r));
        s.user("plans/queryPlansTypeInfo", r -> s.table("planType"));
        s.user("plans/queryPlansByTypeId", r -> StandInServer.page(s.where("plan", "typeId", r.i("typeId", 0)), r));
        // the most enrolled first, then the newest
        s.user("plans/queryPlansNewHot", r -> {
            List<JSONObject> rows = new ArrayList<>(s.table("plan"));
            rows.sort(Comparator.comparingInt((JSONObject p) -> -enrolments(s, p).size())
                    .thenComparing(p -> -p.getIntValue("id")));
            return StandInServer.page(rows, r);
        });
        s.user("plans/queryPlansById", r -> {
            JSONObject plan = s.find("plan", r.i("plansId", 0));
            if (plan == null) {
                return fail("方案不存在");
            }
            JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(plan));
            out.put("enrollCount", enrolments(s, plan).size());
            out.put("enrolled", enrolled(s, plan, r.uid) ? 1 : 0);
            out.put("comments", s.where("planComment", "plansId", plan.getIntValue("id")));
            return out;
        });
        s.user("plans/addPlansEnroll", r -> {
            JSONObject plan = s.find("plan", r.i("plansId", 0));
            if (plan == null) {
                return fail("方案不存在");
            }
            if (enrolled(s, plan, r.uid)) {
                return fail("您已报名");
            }
            JSONObject row = new JSONObject();
            row.put("plansId", plan.getIntValue("id"));
            row.put("userId", r.uid);
            s.insert("planEnroll", row);
            return null;
        });
        s.user("plans/addComments", r -> {
            if (s.find("plan", r.i("plansId", 0)) == null) {
                return fail("方案不存在");
            }
            JSONObject row = new JSONObject();
            row.put("plansId", r.i("plansId", 0));
            row.put("userId", r.uid);
            row.put("nickname", UserApi.me(s, r).get("nickname"));
            row.put("content", r.p("content"));
            s.insert("planComment", row);
            return null;
        });
    }

    private static List<JSONObject> enrolments(StandInServer s, JSONObject plan) {
        return s.where("planEnroll", "plansId", plan.getIntValue("id"));
    }

    private static boolean enrolled(StandInServer s, JSONObject plan, int uid) {
        for (JSONObject row : enrolments(s, plan)) {
            if (row.getIntValue("userId") == uid) {
                return true;
            }
        }
        return false;
    }
}
