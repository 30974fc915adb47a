/* Part of the stand-in server (see StandInServer): the any-call (VoIP) host's number lookup and the app's action
 * log (backend notes, section M). The any-call accounts are that host's data (table "anyCallAccount":
 * ParentId, Name, nums). */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class AnyCallApi {

    static void register(StandInServer s) {
        // the any-call host answers {errorCode:2000, json:"<array text>"} or an error code with the message in data
        s.on("/SbdVoip/getParentNums", r -> {
            List<JSONObject> accounts = s.where("anyCallAccount", "ParentId", r.p("ParentId"));
            JSONObject out = new JSONObject();
            out.put("errorCode", accounts.isEmpty() ? 4004 : 2000);
            out.put("json", accounts.isEmpty() ? "" : JSON.toJSONString(accounts));
            out.put("data", accounts.isEmpty() ? "账号不存在" : "");
            return new StandInServer.Raw(out);
        });
        // the any-call host's sale categories (table "anyCallSaleCategory": categoryId, categoryName) and items (table
        // "anyCallSaleGoods": categoryId, brandId, brandName, name, imgUrl, sellPrice, officialPrice), by category or brand
        s.on("/SbdVoip/getSaleCategory", r -> list(s.table("anyCallSaleCategory")));
        s.on("/SbdVoip/getSaleGoods", r -> list(r.p("BrandId") != null ? s.where("anyCallSaleGoods", "brandId", r.p("BrandId"))
                : s.where("anyCallSaleGoods", "categoryId", r.p("CategoryId"))));
        s.on("event/actionListener", r -> {
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(r.params));
            row.remove("token");
            s.insert("actionLog", row);
            return null;
        });
    }

    private static StandInServer.Raw list(List<JSONObject> rows) {
        JSONObject out = new JSONObject();
        out.put("errorCode", 2000);
        out.put("json", JSON.toJSONString(rows));
        return new StandInServer.Raw(out);
    }
}
