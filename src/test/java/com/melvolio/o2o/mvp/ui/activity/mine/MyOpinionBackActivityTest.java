/*
 * Checks the feedback page opened from the my tab's grid. Submitting empty only shows a toast.
 * Submitting text finishes the page and leaves exactly one feedback row for the user, holding that
 * content and type 1.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import static com.melvolio.o2o.mvp.ui.fragment.MyTab.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyOpinionBackActivityTest {

    @Test
    public void feedbackIsSentOnlyWithText() {
        JSONObject me = TestSupport.loggedInTechnician();
        MyOpinionBackActivity feedback = tapGrid(MyTab.open(), "意见反馈");
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        click(feedback.findViewById(R.id.tv_action_submit));
        // The later count of exactly one row also shows that this empty tap sent nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_base_content)).setText("抢单大厅刷新太慢");
        click(feedback.findViewById(R.id.tv_action_submit));
        // The page finishes only after a successful send, so the test waits for that before
        // reading the server.
        TestSupport.waitFor(feedback::isFinishing);
        List<JSONObject> sent = TestSupport.server().where("feedback", "userId", me.get("id"));
        assertEquals(1, sent.size());
        assertEquals("抢单大厅刷新太慢", sent.get(0).getString("content"));
        // Type 1 is the value the page stores for this entry point.
        assertEquals(1, sent.get(0).getIntValue("type"));
    }
}
