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
        com.alibaba.fastjson.JSONObject b = new com.alibaba.fastjson.JSONObject(); b.put("name","DBGBRAND"); b.put("hot",1);
        com.melvolio.o2o.TestSupport.server().insert("brand", b);
        StringBuilder sb = new StringBuilder();
        com.melvolio.o2o.GoodsSteps.goods(1, "DBGGOODS", 0, 5).put("brandId", b.getIntValue("id"));
        com.melvolio.o2o.mvp.model.entity.MajorBrandBean bean = new com.melvolio.o2o.mvp.model.entity.MajorBrandBean(); bean.setId(b.getIntValue("id")); bean.setName("DBGBRAND");
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.melvolio.o2o.mvp.ui.activity.BrandGoodsActivity.class); i.putExtra("MajorBrandBean", bean);
        android.app.Activity a = Robolectric.buildActivity(com.melvolio.o2o.mvp.ui.activity.BrandGoodsActivity.class, i).setup().get();
        TestSupport.settle();
        dump(a.getWindow().getDecorView(), "", sb);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println("=====DUMP=====\n" + sb);
    }
}
