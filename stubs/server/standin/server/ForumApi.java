/* Part of the stand-in server (see StandInServer): the community forum (backend notes, section K). Posts are in
 * table "forumPost" (by classifyId); comments on a post and replies to a comment (mainId) in "forum"; likes in
 * "forumLike"; articles and news are operator content in "news". */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.StandInServer.fail;

final class ForumApi {

    static void register(StandInServer s) {
        // the posts of a classify (-1: of every classify), of one author when userId is given (my posts)
        s.user("community/queryCommunityPostList", r -> {
            List<JSONObject> rows = new ArrayList<>(s.table("forumPost"));
            rows.removeIf(p -> (r.i("classifyId", -1) != -1 && p.getIntValue("classifyId") != r.i("classifyId", -1))
                    || (r.p("userId") != null && p.getIntValue("userId") != r.i("userId", 0)));
            return StandInServer.page(rows, r);
        });
        s.user("community/queryCommunityPostInfo", r -> {
            JSONObject post = s.find("forumPost", r.i("postId", 0));
            return post == null ? fail("帖子不存在") : post;
        });
        s.user("community/queryCommunityContentList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : s.where("forum", "postId", r.i("postId", 0))) {
                if (comment.getIntValue("mainId") == 0) {
                    rows.add(view(s, r.uid, comment));
                }
            }
            return StandInServer.page(rows, r);
        });
        s.user("community/queryCommunityAddPost", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject post = new JSONObject();
            post.put("userId", r.uid);
            OrderApi.copy(r, post, "classifyId", "title", "content");
            post.put("avatar", me.get("avator"));
            post.put("companyName", me.getString("compayName") == null ? me.get("nickname") : me.get("compayName"));
            s.insert("forumPost", post);
            return null;
        });
        s.user("community/deletedCommunityPost", r -> {
            JSONObject post = s.find("forumPost", r.i("postId", 0));
            if (post == null || post.getIntValue("userId") != r.uid) {
                return fail("只能删除自己的帖子");
            }
            s.table("forumPost").remove(post);
            s.table("forum").removeAll(s.where("forum", "postId", post.getIntValue("id")));
            return null;
        });
        s.user("community/queryArticleById", r -> article(s, r));
        s.user("community/queryTosArticleByIdNew", r -> article(s, r));
        s.user("community/queryNewsList2", r -> StandInServer.page(r.i("type", 0) == 0 ? s.table("news")
                : s.where("news", "type", r.i("type", 0)), r));
        s.user("community/queryMainContentInfo", r -> {
            JSONObject post = s.find("forum", r.i("contentId", 0));
            return post == null ? fail("内容不存在") : view(s, r.uid, post);
        });
        s.user("community/queryMainChildrenList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reply : s.where("forum", "mainId", r.i("mainId", 0))) {
                rows.add(view(s, r.uid, reply));
            }
            return StandInServer.page(rows, r);
        });
        s.user("community/queryAddContent", r -> {
            JSONObject me = UserApi.me(s, r);
            JSONObject reply = new JSONObject();
            reply.put("userId", r.uid);
            OrderApi.copy(r, reply, "postId", "mainId", "parentId", "content");
            reply.put("avatar", me.get("avator"));
            reply.put("companyName", me.getString("compayName") == null ? me.get("nickname") : me.get("compayName"));
            JSONObject parent = s.find("forum", r.i("parentId", 0));
            reply.put("otherCompanyName", parent == null ? null : parent.get("companyName"));
            s.insert("forum", reply);
            return null;
        });
        s.user("community/deletedMyselfContent", r -> {
            JSONObject post = s.find("forum", r.i("contentId", 0));
            if (post == null || post.getIntValue("userId") != r.uid) {
                return fail("只能删除自己的内容");
            }
            s.table("forum").remove(post);
            return null;
        });
        // status is the like state the app shows: 0 likes now, 1 takes the like back
        s.user("community/queryCommunityLike", r -> {
            JSONObject like = like(s, r.uid, r.i("likeId", 0));
            if (r.i("status", 0) == 0 && like == null) {
                like = new JSONObject();
                like.put("userId", r.uid);
                like.put("likeId", r.i("likeId", 0));
                s.insert("forumLike", like);
            } else if (r.i("status", 0) == 1 && like != null) {
                s.table("forumLike").remove(like);
            }
            return null;
        });
    }

    private static Object article(StandInServer s, StandInServer.Req r) {
        JSONObject article = s.find("news", r.i("articleId", 0));
        return article == null ? fail("文章不存在") : article;
    }

    private static JSONObject view(StandInServer s, int uid, JSONObject post) {
        JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(post));
        out.put("praisePoints", s.where("forumLike", "likeId", post.getIntValue("id")).size());
        out.put("likeType", like(s, uid, post.getIntValue("id")) == null ? 0 : 1);
        return out;
    }

    private static JSONObject like(StandInServer s, int uid, int id) {
        for (JSONObject like : s.where("forumLike", "likeId", id)) {
            if (like.getIntValue("userId") == uid) {
                return like;
            }
        }
        return null;
    }
}
