package com.melvolio.o2o.tgoods;

import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGoodsDebugTest {
    static void dump(View v, String ind, StringBuilder sb) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        sb.append(ind).append(v.getClass().getSimpleName()).append(' ').append(id).append(" vis=").append(v.getVisibility())
          .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
        if (v instanceof ViewGroup && ind.length() < 40) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ", sb);
    }
    @Test
    public void debug() {
        StringBuilder sb = new StringBuilder();
        com.alibaba.fastjson.JSONObject me = TestSupport.loggedInTechnician();
        com.alibaba.fastjson.JSONObject order = new com.alibaba.fastjson.JSONObject();
        order.put("userId", me.getIntValue("id")); order.put("orderStatus", 2); order.put("goodsType", 2); order.put("totalAmount", 45); order.put("orderSn", "GODBG");
        TestSupport.server().insert("order", order);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.melvolio.o2o.R.id.main_botton_switcher_container)).getChildAt(1).performClick();
        TestSupport.settle();
        main.findViewById(com.melvolio.o2o.R.id.rb_goods).performClick();
        TestSupport.settle();
        dump(main.getWindow().getDecorView(), "", sb);
        System.out.println("=====DUMP=====\n" + sb);
    }
}
