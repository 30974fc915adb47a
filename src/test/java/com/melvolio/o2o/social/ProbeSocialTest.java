package com.melvolio.o2o.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeSocialTest {
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, sb, "");
        return sb.toString();
    }
    static void dump(View v, StringBuilder sb, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(ind).append(v.getClass().getSimpleName());
        try { if (v.getId() != View.NO_ID) sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) {}
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, ind + " ");
    }
    static void clickItem(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        System.out.println("RV items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }
    static Activity start(Intent i) {
        try {
            Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, i).setup().get();
            TestSupport.settle();
            System.out.println("=== " + c.getSimpleName() + "\n" + texts(a.getWindow().getDecorView()));
            return a;
        } catch (Throwable t) { System.out.println("START FAILED " + i); t.printStackTrace(System.out); return null; }
    }
    static void run(String name, Runnable r) {
        System.out.println("##### " + name);
        try { r.run(); } catch (Throwable t) { t.printStackTrace(System.out); }
    }

    static void clickText(RecyclerView rv, String text) {
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            if (h != null && texts(h.itemView).contains(text)) { h.itemView.performClick(); return; }
        }
        throw new AssertionError("no item " + text);
    }
    static JSONObject row(String table, String json) { return TestSupport.server().insert(table, com.alibaba.fastjson.JSON.parseObject(json)); }

    @Test
    public void probe() {
        TestSupport.server();
        JSONObject me = TestSupport.loggedInTechnician();
        JSONObject other = TestSupport.registeredUser(TestSupport.newPhone(), "pw");
        JSONObject subj = row("subject", "{name:'空调维修入门',examId:9,score:5,studyNumber:3,introduction:'从拆机开始',image:'',lessons:[{lessonId:1,lessonNumber:1,lessonTitle:'第一课',chapterList:[{chapterId:11,chapterDuration:'10:00',title:'拆机',video:'http://127.0.0.1:1/v.mp4'}]}]}");
        JSONObject cls = row("forumClassify", "{name:'维修交流',type:1}");
        JSONObject post = row("forumPost", "{classifyId:" + cls.get("id") + ",title:'压缩机不启动',content:'怎么办',userId:" + other.get("id") + "}");
        JSONObject cm = row("forum", "{postId:" + post.get("id") + ",mainId:0,parentId:0,content:'先查电容',userId:" + other.get("id") + ",companyName:'甲公司'}");
        row("live", "{userId:" + other.get("id") + ",articleId:55,liveStatus:1,title:'直播修空调',nickname:'乙'}");
        row("news", "{title:'行业新闻',type:1,content:'内容'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        TestSupport.settle();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.main_botton_switcher_container);
        RecyclerView major = (RecyclerView) main.findViewById(R.id.rv_major);
        major.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        major.layout(0, 0, 1080, 1920);
        View head = major.findViewHolderForAdapterPosition(0).itemView;
        run("tab0 dump", () -> System.out.println(texts(head)));
        for (int id : new int[]{R.id.ll_train, R.id.tv_live, R.id.tv_news_more, R.id.tv_forum_more, R.id.tv_quality_more, R.id.ll_monks, R.id.rl_notice, R.id.rl_cooperation_new}) {
            run("click " + main.getResources().getResourceEntryName(id), () -> {
                View v = head.findViewById(id);
                System.out.println("view " + v + (v == null ? "" : " vis=" + v.getVisibility()));
                v.performClick();
                start(shadowOf(main).getNextStartedActivity());
            });
        }
        for (String[] rvText : new String[][]{{"rv_college", "空调维修入门"}, {"rv_forum", "维修交流"}, {"rv_live", "直播修空调"}, {"rv_news", "行业新闻"}}) {
            run("item " + rvText[0], () -> {
                RecyclerView rv = (RecyclerView) head.findViewById(main.getResources().getIdentifier(rvText[0], "id", main.getPackageName()));
                clickText(rv, rvText[1]);
                start(shadowOf(main).getNextStartedActivity());
            });
        }
        run("tab4", () -> {
            tabs.getChildAt(4).performClick();
            TestSupport.settle();
            clickText((RecyclerView) main.findViewById(R.id.rv_tool), "客服中心");
            start(shadowOf(main).getNextStartedActivity());
        });
        run("tab4 free", () -> {
            clickText((RecyclerView) main.findViewById(R.id.rv_else), "免费电话");
            start(shadowOf(main).getNextStartedActivity());
        });
    }
}
