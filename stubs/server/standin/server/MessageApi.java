/* Part of the stand-in server (see StandInServer): messages, read flags, chat-group helpers, live status
 * (backend notes, section I; the order messages are in GoodsApi). */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import static standin.server.StandInServer.page;

final class MessageApi {

    static void register(StandInServer s) {
        // system notices for the user (table "message", kind "system"); listing them reads them
        s.user("v3/listAllSysMessage", r -> {
            List<JSONObject> rows = s.where("message", "userId", r.uid);
            rows.removeIf(m -> !"system".equals(m.getString("kind")));
            JSONArray out = page(rows, r);
            for (Object m : out) {
                ((JSONObject) m).put("read", 1);
            }
            return out;
        });
        s.user("v3/queryAppNoticeListAll", r -> page(s.table("notice"), r));
        // the read-state flags are 1 while there is news to read (the app then shows a dot); reading clears them
        s.user("v3/setGoodsMessage", r -> {
            UserApi.me(s, r).put("isReadMessageGoods", 0);
            return "1";
        });
        s.user("v3/setMaintenanceMessage", r -> {
            UserApi.me(s, r).put("isReadMessageMaintenance", 0);
            return "1";
        });
        // @-reminders in group chats: one row per reminded user, read back by webIM/queryGroupRemind
        s.user("webIM/saveGroupRemind", r -> {
            for (String user : r.p("userIds") == null ? new String[0] : r.p("userIds").split(",")) {
                if (!user.trim().isEmpty()) {
                    JSONObject remind = new JSONObject();
                    remind.put("userId", Integer.parseInt(user.trim()));
                    remind.put("fromUserId", r.uid);
                    remind.put("groupId", r.p("groupId"));
                    remind.put("cid", r.p("cid"));
                    s.insert("groupRemind", remind);
                }
            }
            return null;
        });
        s.user("webIM/setGroupRemindRead", r -> {
            s.table("groupRemind").removeIf(g -> g.getIntValue("userId") == r.uid && g.getString("groupId").equals(r.p("groupId")));
            return null;
        });
        // chat groups live in the IM cloud; the server knows their members (table "chatGroup": groupId, userIds)
        s.user("chatGroup/queryGroupUserList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject group : s.where("chatGroup", "groupId", r.p("groupId"))) {
                for (String id : group.getString("userIds").split(",")) {
                    JSONObject user = s.find("user", Integer.parseInt(id.trim()));
                    if (user != null) {
                        JSONObject member = new JSONObject();
                        member.put("userId", user.get("id"));
                        member.put("easemobId", String.valueOf(user.get("id")));
                        member.put("avator", user.get("avator"));
                        member.put("nickname", user.get("nickname"));
                        member.put("tel", user.get("mphone"));
                        out.add(member);
                    }
                }
            }
            return out;
        });
        s.user("v3/queryLiveRoomList", r -> s.table("live"));
        // the host's rooms, each with its name as the title the room page shows
        s.user("queryLiveHistoryList", r -> StandInServer.copiesWith(s.where("live", "userId", r.i("liveUserId", 0)), "title", "name"));
        s.user("queryLiveStatusByArticleId", r -> {
            List<JSONObject> rooms = s.where("live", "articleId", r.p("articleId"));
            return rooms.isEmpty() ? null : rooms.get(0);
        });
    }
}
