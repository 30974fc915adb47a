/* Part of the stand-in server (see StandInServer): live rooms. The rooms are operator data in table "live"
 * (userId of the host, articleId, name, image, liveStatus 0 coming / 1 live / 2 replay, viewerNum, playUrl of a
 * replay); the host's own start and finish move liveStatus and give the stream addresses; who watches now is
 * kept in "liveViewer" (articleId, userId). */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.fail;

final class LiveApi {

    static void register(StandInServer s) {
        s.user("liveInfo", r -> {
            JSONObject live = room(s, r);
            if (live == null) {
                return fail("直播不存在");
            }
            JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(live));
            JSONObject host = s.find("user", live.getIntValue("userId"));
            out.put("nickname", host == null ? null : host.get("nickname"));
            out.put("avator", host == null ? null : host.get("avator"));
            return out;
        });
        // a viewer counts once while inside; every entry counts to the room's views
        s.user("enterLive", r -> {
            JSONObject live = room(s, r);
            if (live == null) {
                return fail("直播不存在");
            }
            if (viewer(s, r) == null) {
                JSONObject row = new JSONObject();
                row.put("articleId", live.getIntValue("articleId"));
                row.put("userId", r.uid);
                s.insert("liveViewer", row);
            }
            live.put("viewerNum", live.getIntValue("viewerNum") + 1);
            return null;
        });
        s.user("leaveLive", r -> {
            JSONObject row = viewer(s, r);
            if (row != null) {
                s.table("liveViewer").remove(row);
            }
            return null;
        });
        s.user("queryLiveViewerList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : s.where("liveViewer", "articleId", r.i("articleId", 0))) {
                JSONObject user = s.find("user", row.getIntValue("userId"));
                JSONObject viewer = new JSONObject();
                viewer.put("userId", row.get("userId"));
                viewer.put("avator", user == null ? null : user.get("avator"));
                viewer.put("nickname", user == null ? null : user.get("nickname"));
                out.add(viewer);
            }
            return out;
        });
        // only the host starts and finishes the room's live
        s.user("startLive", r -> {
            JSONObject live = room(s, r);
            if (live == null || live.getIntValue("userId") != r.uid) {
                return fail("只能开始自己的直播");
            }
            String stream = "rtmp://127.0.0.1:" + s.port() + "/live/" + live.getIntValue("articleId");
            live.put("liveStatus", 1);
            live.put("screenType", r.i("screenType", 0));
            live.put("pushUrl", stream);
            live.put("playUrl", stream);
            return live;
        });
        s.user("finishLive", r -> {
            JSONObject live = room(s, r);
            if (live == null || live.getIntValue("userId") != r.uid) {
                return fail("只能结束自己的直播");
            }
            live.put("liveStatus", 2);
            s.table("liveViewer").removeAll(s.where("liveViewer", "articleId", live.getIntValue("articleId")));
            return null;
        });
    }

    private static JSONObject room(StandInServer s, StandInServer.Req r) {
        java.util.List<JSONObject> rooms = s.where("live", "articleId", r.i("articleId", 0));
        return rooms.isEmpty() ? null : rooms.get(0);
    }

    private static JSONObject viewer(StandInServer s, StandInServer.Req r) {
        for (JSONObject row : s.where("liveViewer", "articleId", r.i("articleId", 0))) {
            if (row.getIntValue("userId") == r.uid) {
                return row;
            }
        }
        return null;
    }
}
