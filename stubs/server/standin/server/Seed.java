/* Part of the stand-in server (see StandInServer): the lists the app reads but never writes. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

final class Seed {
    static void load(StandInServer s) {
        JSONObject version = new JSONObject();
        version.put("appType", 1);
        version.put("build", 1);
        version.put("clientVersion", "1.0");
        version.put("description", "");
        version.put("url", "");
        version.put("updateType", 0);
        s.config.put("version", version);
    }
}
