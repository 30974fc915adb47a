/* Part of the stand-in server (see StandInServer): the college (backend notes, section J). Subjects are operator
 * content (table "subject": id, name, image, backImage, introduction, courseware, examId, score, studyNumber,
 * lessons [{lessonId, lessonNumber, lessonTitle, chapterList [{chapterId, chapterDuration, title, video}]}], modularId);
 * each user's progress is kept in "learned" and "studyRecord" (deleted 1 once removed from the user's records),
 * passed exams in "examPass". */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.fail;

final class CollegeApi {

    static void register(StandInServer s) {
        s.user("v3/querySubjectDetailById", r -> {
            JSONObject subject = s.find("subject", r.i("subjectId", 0));
            if (subject == null) {
                return fail("课程不存在");
            }
            JSONObject out = new JSONObject(new java.util.LinkedHashMap<>(subject));
            out.put("subjectName", subject.get("name"));
            out.put("subjectScore", subject.getIntValue("score"));
            out.put("qualified", passed(s, r.uid, subject.getIntValue("examId")) ? 1 : 0);
            // a copy, so the user's learned flags stay out of the subject
            JSONArray lessons = JSON.parseArray(JSON.toJSONString(subject.get("lessons") == null ? new JSONArray() : subject.get("lessons")));
            for (int i = 0; i < lessons.size(); i++) {
                JSONArray chapters = lessons.getJSONObject(i).getJSONArray("chapterList");
                for (int j = 0; chapters != null && j < chapters.size(); j++) {
                    chapters.getJSONObject(j).put("learned", learned(s, r.uid, chapters.getJSONObject(j).getIntValue("chapterId")) ? 1 : 0);
                }
            }
            out.put("lessonVoList", lessons);
            return out;
        });
        // course lists: the subjects of a repair type (typeId on the subject; 0 lists all), or found by name
        s.user("v3/querySubjectRecommendType", r -> GoodsApi.types(s, 0, 3));
        // a repair type's course modules (table "modular": name, image, typeId); modularId narrows its course list
        s.user("v3/queryKCModularList", r -> StandInServer.copiesWith(s.where("modular", "typeId", r.i("typeId", 0)), "modularId", "id"));
        s.user("v3/queryCollegeList", r -> {
            JSONArray out = list(s, r.uid, r.i("typeId", 0), null);
            out.removeIf(row -> r.i("modularId", 0) != 0 && ((JSONObject) row).getIntValue("modularId") != r.i("modularId", 0));
            return out;
        });
        s.user("article/queryGoodsTypeList", r -> list(s, r.uid, r.i("typeId", 0), null));
        s.user("v3/queryTosArticleListByOrder", r -> list(s, r.uid, r.i("typeId", 0), null));
        s.user("v3/queryCollegeSearch", r -> list(s, r.uid, r.i("typeId", 0), r.p("keyword")));
        s.user("article/queryRecommendTosArticleBandList", r -> s.table("brand"));
        s.user("v3/queryUserStudyPassRecord", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject pass : s.where("examPass", "userId", r.uid)) {
                for (JSONObject subject : s.where("subject", "examId", pass.getIntValue("examId"))) {
                    JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(pass));
                    row.put("subjectName", subject.get("name"));
                    out.add(row);
                }
            }
            return out;
        });
        // the college video page: subjects to study, the user's study records (removable), the exams
        s.user("v3/querySubjectRecommendList", r -> list(s, r.uid, 0, null));
        s.user("v3/queryUserStudyRecord", r -> {
            JSONArray out = new JSONArray();
            for (Object row : list(s, r.uid, 0, null)) {
                if (((JSONObject) row).containsKey("recordId")) {
                    out.add(row);
                }
            }
            return out;
        });
        s.user("v3/queryExamList", r -> {
            JSONArray out = new JSONArray();
            for (Object row : list(s, r.uid, 0, null)) {
                if (((JSONObject) row).getIntValue("examId") != 0) {
                    out.add(row);
                }
            }
            return out;
        });
        // removes the subject of the record from the user's records (all of its study times)
        s.user("v3/updateStudyRecord", r -> {
            JSONObject record = s.find("studyRecord", r.i("recordId", 0));
            if (record == null || record.getIntValue("userId") != r.uid) {
                return fail("记录不存在");
            }
            for (JSONObject row : s.where("studyRecord", "userId", r.uid)) {
                if (row.getIntValue("subjectId") == record.getIntValue("subjectId")) {
                    row.put("deleted", 1);
                }
            }
            return null;
        });
        s.user("v3/saveLessonArticleLog", r -> {
            if (!learned(s, r.uid, r.i("chapterId", 0))) {
                JSONObject row = new JSONObject();
                row.put("userId", r.uid);
                OrderApi.copy(r, row, "subjectId", "lessonId", "chapterId");
                s.insert("learned", row);
            }
            return null;
        });
        s.user("v3/addStudyRecord", r -> {
            JSONObject row = new JSONObject();
            row.put("userId", r.uid);
            OrderApi.copy(r, row, "subjectId", "beginTime", "endTime");
            s.insert("studyRecord", row);
            return null;
        });
        // the exam opens once every chapter of its subject is learned
        s.user("v3/verifyExam", r -> {
            for (JSONObject subject : s.where("subject", "examId", r.i("examId", 0))) {
                JSONArray lessons = subject.getJSONArray("lessons");
                for (int i = 0; lessons != null && i < lessons.size(); i++) {
                    JSONArray chapters = lessons.getJSONObject(i).getJSONArray("chapterList");
                    for (int j = 0; chapters != null && j < chapters.size(); j++) {
                        if (!learned(s, r.uid, chapters.getJSONObject(j).getIntValue("chapterId"))) {
                            return fail("请先学完全部课程再参加考试");
                        }
                    }
                }
            }
            return null;
        });
    }

    /** queryCollegeRecommend: the subjects with the user's last study date and exam result. */
    static JSONArray recommend(StandInServer s, int uid) {
        return list(s, uid, 0, null);
    }

    /** Subjects of a repair type (0: all) whose name holds keyword (null: any), as CollegeRecommendBean reads them. */
    static JSONArray list(StandInServer s, int uid, int typeId, String keyword) {
        JSONArray out = new JSONArray();
        for (JSONObject subject : s.table("subject")) {
            if ((typeId != 0 && subject.getIntValue("typeId") != typeId)
                    || (keyword != null && !String.valueOf(subject.get("name")).contains(keyword))) {
                continue;
            }
            JSONObject row = new JSONObject(new java.util.LinkedHashMap<>(subject));
            row.remove("lessons");
            row.put("userCount", subject.getIntValue("studyNumber"));
            row.put("pass", passed(s, uid, subject.getIntValue("examId")) ? 1 : 0);
            for (JSONObject record : s.where("studyRecord", "userId", uid)) {
                if (record.getIntValue("subjectId") == subject.getIntValue("id") && record.getIntValue("deleted") == 0) {
                    row.put("lastStudyDate", record.get("createTime"));
                    row.put("recordId", record.get("id"));
                }
            }
            out.add(row);
        }
        return out;
    }

    private static boolean learned(StandInServer s, int uid, int chapterId) {
        for (JSONObject row : s.where("learned", "userId", uid)) {
            if (row.getIntValue("chapterId") == chapterId) {
                return true;
            }
        }
        return false;
    }

    private static boolean passed(StandInServer s, int uid, int examId) {
        for (JSONObject row : s.where("examPass", "userId", uid)) {
            if (row.getIntValue("examId") == examId) {
                return true;
            }
        }
        return false;
    }
}
