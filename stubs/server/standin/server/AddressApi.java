/* Part of the stand-in server (see StandInServer): the user's address book and service address (backend notes, section H). */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class AddressApi {
    /** The TosUserAddress fields the address form may send. */
    private static final String[] FIELDS = {"contact", "contactPhone", "provinceid", "provinceName", "cityid", "cityName",
            "areaid", "areaName", "address", "addressDetail", "latitude", "longitude"};

    static void register(StandInServer s) {
        // the technician's own service address (type 1), one per user
        s.user("v3/saveUserAddress", r -> {
            JSONObject a = new JSONObject();
            OrderApi.copy(r, a, "type", "provinceCode", "provinceName", "cityCode", "cityName", "areaCode", "areaName",
                    "latitude", "longitude", "address");
            a.put("location", join(a.get("provinceName"), a.get("cityName"), a.get("areaName")));
            UserApi.me(s, r).put("serverAddress", a);
            return null;
        });
        s.user("v3/queryTosServerAddress", r -> UserApi.me(s, r).get("serverAddress"));
        s.user("v3/addressIsRight", r -> UserApi.me(s, r).get("serverAddress") == null ? 0 : 1);
        // the address book
        s.user("v3/addresses", r -> StandInServer.page(s.where("address", "userId", r.uid), r));
        s.user("v3/addressDetail", r -> mine(s, r));
        s.user("v3/selectDefaultAddress", r -> {
            for (JSONObject a : s.where("address", "userId", r.uid)) {
                if (a.getIntValue("isDefault") == 1) {
                    return a;
                }
            }
            return null;
        });
        s.user("v3/editAddress", r -> {
            JSONObject a = r.i("id", r.i("addressId", 0)) > 0 ? mine(s, r) : new JSONObject();
            OrderApi.copy(r, a, FIELDS);
            if (r.p("addressDetail") == null) {
                a.put("addressDetail", join(a.get("provinceName"), a.get("cityName"), a.get("areaName"), a.get("address")));
            }
            if (!a.containsKey("id")) {
                a.put("userId", r.uid);
                a.put("isDefault", s.where("address", "userId", r.uid).isEmpty() ? 1 : 0);
                s.insert("address", a);
            }
            if (r.i("isDefault", 0) == 1) {
                makeDefault(s, r.uid, a);
            }
            return 1;
        });
        s.user("v3/defaultAddress", r -> {
            makeDefault(s, r.uid, mine(s, r));
            return 1;
        });
        s.user("v3/delAddress", r -> {
            JSONObject a = mine(s, r);
            s.table("address").remove(a);
            List<JSONObject> rest = s.where("address", "userId", r.uid);
            if (a.getIntValue("isDefault") == 1 && !rest.isEmpty()) {
                rest.get(0).put("isDefault", 1);
            }
            return 1;
        });
    }

    /** The parts given, one after the other. */
    static String join(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(part == null ? "" : part);
        }
        return out.toString();
    }

    private static void makeDefault(StandInServer s, int uid, JSONObject chosen) {
        for (JSONObject a : s.where("address", "userId", uid)) {
            a.put("isDefault", a == chosen ? 1 : 0);
        }
    }

    /** The acting user's address named by addressId (or id). */
    private static JSONObject mine(StandInServer s, StandInServer.Req r) {
        JSONObject a = s.find("address", r.i("addressId", r.i("id", 0)));
        if (a == null || a.getIntValue("userId") != r.uid) {
            throw new IllegalStateException("地址不存在");
        }
        return a;
    }
}
