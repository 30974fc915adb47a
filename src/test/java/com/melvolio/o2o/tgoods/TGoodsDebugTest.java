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
          .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append('\n');
        if (v instanceof ViewGroup && ind.length() < 40) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ", sb);
    }
    @Test
    public void debug() {
        com.melvolio.o2o.GoodsSteps.goods(1, "dbg-goods", 0, 3);
        android.app.Activity main = Robolectric.buildActivity(com.melvolio.o2o.mvp.ui.activity.GoodsSourceActivity.class).setup().get();
        TestSupport.settle();
        StringBuilder sb = new StringBuilder();
        dump(main.getWindow().getDecorView(), "", sb);
        System.out.println("=====DUMP=====\n" + sb);
    }
}
