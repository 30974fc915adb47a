/*
 * Exercises the college screens as a logged-in technician. setUp seeds one course of type 3 with
 * exam 9 and one lesson of two 600-second chapters, then launches the app. The tests open the
 * course from the home head's college list and end each chapter's video by calling
 * onAutoCompletion directly, then open the exam. They also check the chapter and certification
 * gates on the exam, the study record written when the course page is destroyed, and the type and
 * module lists. Finally they cover the video page reached through the score web view's script
 * bridge, where records can be listed, switched and deleted.
 */
package com.melvolio.o2o.mvp.ui.activity;

import static com.melvolio.o2o.SocialSteps.homeHead;
import static com.melvolio.o2o.SocialSteps.launchApp;
import static com.melvolio.o2o.SocialSteps.next;
import static com.melvolio.o2o.SocialSteps.put;
import static com.melvolio.o2o.SocialSteps.row;
import static com.melvolio.o2o.SocialSteps.start;
import static com.melvolio.o2o.SocialSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.JavaScriptObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JZVideoPlayerStandard;

/** The college: the home entries, a course's videos, its exam and the learning time. */
@RunWith(RobolectricTestRunner.class)
public class CollegeDetailActivityTest {
    private JSONObject me;
    private JSONObject subject;
    private MainActivity main;

    @Before
    public void setUp() {
        me = TestSupport.loggedInTechnician();
        // studyNumber starts at 3. Opening the course is expected to raise it to 4, which both the
        // course test and the video page's '4人在学' check rely on.
        subject = put("subject", "{name:'空调维修入门" + System.nanoTime() + "',typeId:3,examId:9,score:5,studyNumber:3,"
                + "introduction:'从拆机开始',lessons:[{lessonId:1,lessonNumber:1,lessonTitle:'拆装',chapterList:["
                + "{chapterId:11,chapterDuration:600,title:'拆机',video:'http://127.0.0.1:9/v1.mp4'},"
                + "{chapterId:12,chapterDuration:600,title:'装机',video:'http://127.0.0.1:9/v2.mp4'}]}]}");
        main = launchApp();
    }

    /**
     * Taps the course's row in the home head's college list and returns the activity that tap
     * starts.
     */
    private Activity openFromHome() {
        row((RecyclerView) homeHead(main).findViewById(R.id.rv_college), subject.getString("name")).performClick();
        return next(main);
    }

    /** The course's video plays to its end. */
    private static void videoEnds(Activity course) {
        ((JZVideoPlayerStandard) course.findViewById(R.id.vp_colleges)).onAutoCompletion();
        // Settles after each end so the page has finished reacting to one chapter before the next
        // call.
        TestSupport.settle();
    }

    /** The lessons and chapters as the video list shows them on a phone-sized screen. */
    private static String chapters(Activity course) {
        View list = course.findViewById(R.id.el_video);
        // The list is given an exact 1080 by 1920 size and laid out so its rows exist before
        // texts() reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    @Test
    public void aCourseIsWatchedChapterByChapterAndThenItsExamOpens() {
        Activity course = openFromHome();
        assertEquals(4, subject.getIntValue("studyNumber"));
        assertTrue(texts(course).contains(subject.getString("name")));
        // The lesson heading is '第1课' followed by the lesson title, and each chapter title follows
        // on its own line.
        assertTrue(chapters(course).contains("第1课 拆装\n拆机\n装机"));

        // One end per chapter: the first marks 拆机 as learned and the second 装机, which gives this
        // user two learned rows.
        videoEnds(course);
        videoEnds(course);
        assertTrue(chapters(course).contains("拆机（已学）\n装机（已学）"));
        assertEquals(2, TestSupport.server().where("learned", "userId", me.get("id")).size());

        course.findViewById(R.id.tv_exams).performClick();
        // The exam replaces the course page, which finishes, and the started intent carries the
        // question URL with this user's id.
        TestSupport.waitFor(course::isFinishing);
        Intent exam = shadowOf(course).getNextStartedActivity();
        assertTrue(exam.getStringExtra("url").contains("app_question.html?userId=" + me.get("id")));
    }

    @Test
    public void theExamStaysClosedUntilEveryChapterIsLearned() {
        Activity course = openFromHome();
        // Only one of the two chapters is ended, so the exam is refused with a toast and the page
        // stays open.
        videoEnds(course);
        course.findViewById(R.id.tv_exams).performClick();
        TestSupport.waitFor(() -> "请先学完全部课程再参加考试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!course.isFinishing());
    }

    @Test
    public void anUncertifiedTechnicianIsSentToCertificationBeforeTheExam() {
        // Both chapters are marked learned beforehand, so the only gate left is the server status,
        // set to 0 on the shared user info.
        put("learned", "{userId:" + me.get("id") + ",chapterId:11}");
        put("learned", "{userId:" + me.get("id") + ",chapterId:12}");
        com.melvolio.o2o.mvp.model.entity.TosUserInfo.getInstance().setServerStatus(0);
        Activity course = openFromHome();
        course.findViewById(R.id.tv_exams).performClick();
        TestSupport.waitFor(() -> "请先前往我的页面进行资质认证".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!course.isFinishing());
    }

    @Test
    public void leavingTheCourseRecordsTheLearningTime() {
        row((RecyclerView) homeHead(main).findViewById(R.id.rv_college), subject.getString("name")).performClick();
        // start() takes the raw intent and returns a controller, which lets the test drive pause,
        // stop and destroy itself.
        ActivityController<? extends Activity> course = start(shadowOf(main).getNextStartedActivity());
        course.pause().stop().destroy();
        // Destroying the page is expected to post a study record for this user whose endTime is
        // not before its beginTime.
        TestSupport.waitFor(() -> !TestSupport.server().where("studyRecord", "userId", me.get("id")).isEmpty());
        JSONObject record = TestSupport.server().where("studyRecord", "userId", me.get("id")).get(0);
        assertEquals(subject.getString("id"), record.getString("subjectId"));
        assertTrue(record.getLongValue("endTime") >= record.getLongValue("beginTime"));
    }

    @Test
    public void theCollegeHomeListsCoursesByRepairType() {
        homeHead(main).findViewById(R.id.ll_train).performClick();
        Activity college = next(main);
        row((RecyclerView) college.findViewById(R.id.rv_list), "家电维修").performClick();
        Activity type = next(college);
        assertTrue(texts(type).contains("家电维修"));
        row((RecyclerView) type.findViewById(R.id.rv_list), subject.getString("name")).performClick();
        Activity course = next(type);
        assertTrue(course instanceof CollegeDetailActivity);
        assertTrue(texts(course).contains("从拆机开始"));
        // tv_exams is expected to be visible on a course reached through the type list, as it is
        // from the home head.
        assertEquals(View.VISIBLE, course.findViewById(R.id.tv_exams).getVisibility());
    }

    /** As Navigation.goCollegeBasicPage opens it (no screen calls it): a type's course modules over its courses. */
    @Test
    public void aCourseModuleOfTheTypeListsItsOwnCourses() {
        JSONObject modular = put("modular", "{name:'制冷原理" + System.nanoTime() + "',typeId:3}");
        // The module has typeId 3, and a second course joins it through modularId, so the type
        // page lists the module beside the seeded course.
        JSONObject inModular = put("subject", "{name:'压缩机检修" + System.nanoTime() + "',typeId:3,modularId:" + modular.get("id") + "}");
        Navigation.goCollegeBasicPage(main, 3, "空调维修");
        Activity page = next(main);
        assertTrue(texts(page).contains("空调维修"));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_list);
        row(list, subject.getString("name"));
        // The module row holds its own RecyclerView, and the tap goes to that view's row of the
        // same name. The wait then expects two items before the module's course is opened.
        row((RecyclerView) row(list, modular.getString("name")), modular.getString("name")).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, inModular.getString("name")).performClick();
        assertTrue(next(page) instanceof CollegeDetailActivity);
    }

    @Test
    public void theVideoPageListsStudyRecordsAndExamsAndARecordIsRemoved() {
        JSONObject record = put("studyRecord", "{userId:" + me.get("id") + ",subjectId:" + subject.get("id") + "}");
        put("examPass", "{userId:" + me.get("id") + ",examId:9}");
        Activity course = openFromHome();
        // The score web view registers a JavaScriptObject under 'tosO2O'. Calling it with action
        // to_college_video_page opens the video page the way the page's own script would.
        JavaScriptObject bridge = (JavaScriptObject) shadowOf((WebView) course.findViewById(R.id.wv_score)).getJavascriptInterface("tosO2O");
        bridge.callAndroidApp("{\"action\":\"to_college_video_page\"}");
        Activity videos = next(course);
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.rv_list);
        assertTrue(texts(row(list, subject.getString("name"))).contains("4人在学"));

        // tv_record, tv_exam and tv_study switch the tabs in the '我的记录' header row. Each switch is
        // followed by settle so the list has reloaded before its rows are read.
        row(list, "我的记录").findViewById(R.id.tv_record).performClick();
        TestSupport.settle();
        // The record tab shows the record's createTime followed by a delete link.
        assertTrue(texts(row(list, subject.getString("name"))).contains("最近学习：" + record.get("createTime") + "\n删除"));
        row(list, "我的记录").findViewById(R.id.tv_exam).performClick();
        TestSupport.settle();
        assertTrue(texts(row(list, subject.getString("name"))).contains("考试已通过"));

        row(list, "我的记录").findViewById(R.id.tv_record).performClick();
        TestSupport.settle();
        row(list, subject.getString("name")).findViewById(R.id.tv_delete).performClick();
        // Deleting is expected to set deleted to 1 on the seeded record and to leave one item in
        // the list.
        TestSupport.waitFor(() -> record.getIntValue("deleted") == 1);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, "我的记录").findViewById(R.id.tv_study).performClick();
        TestSupport.settle();
        row(list, subject.getString("name")).performClick();
        assertTrue(next(videos) instanceof CollegeDetailActivity);
    }
}
