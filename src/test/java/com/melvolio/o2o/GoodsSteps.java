package com.melvolio.o2o;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.GoodsSourceActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.fragment.MyTab;

import org.robolectric.Robolectric;

/** Steps shared by the goods, cart and goods-order job tests (not a test). */
public final class GoodsSteps {
    private GoodsSteps() {
    }

    /** Stores the server's user row as the app's logged-in user. */
    public static JSONObject logIn(JSONObject user) {
        TosUserInfo.getInstance().update(JSON.parseObject(user.toJSONString(), TosUser.class));
        TosUserInfo.getInstance().sync();
        return user;
    }

    /** Goods the operator (or a seller) put on sale. */
    public static JSONObject goods(int sellerId, String name, int goodsType, double price) {
        JSONObject g = new JSONObject();
        g.put("userId", sellerId);
        g.put("name", name);
        g.put("title", name);
        g.put("content", name + " 说明");
        g.put("goodsType", goodsType);
        g.put("price", price);
        g.put("isSale", 1);
        g.put("images", "");
        return TestSupport.server().insert("goods", g);
    }

    /** A spec of the goods (operator data): keyName "属性:取值 属性:取值", its price and stock. */
    public static JSONObject spec(JSONObject goods, String keyName, double price, int storeCount) {
        JSONObject spec = new JSONObject();
        spec.put("goodsId", goods.getIntValue("id"));
        spec.put("keyName", keyName);
        spec.put("price", price);
        spec.put("storeCount", storeCount);
        return TestSupport.server().insert("goodsSpec", spec);
    }

    /** The goods mall, opened from the home tab of the main screen. */
    public static GoodsSourceActivity mallFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> clickable(root, R.id.ll_goods) != null);
        clickable(root, R.id.ll_goods).performClick();
        return follow(main, GoodsSourceActivity.class);
    }

    /** The visible TextView whose text contains text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView showing text, scrolling the page's lists row by row to bring it on screen. */
    public static TextView reveal(View root, String text) {
        TextView found = text(root, text);
        if (found == null && root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) root;
            for (int p = 0; found == null && p < rv.getAdapter().getItemCount(); p++) {
                rv.scrollToPosition(p);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                found = text(rv, text);
            }
        } else if (found == null && root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; found == null && i < ((ViewGroup) root).getChildCount(); i++) {
                found = reveal(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return found;
    }

    public static TextView waitForText(Activity activity, String text) {
        TestSupport.waitFor(() -> reveal(activity.getWindow().getDecorView(), text) != null);
        return reveal(activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows text. */
    public static View row(Activity activity, String text) {
        View v = waitForText(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id that listens for clicks (layouts may hold the id twice). */
    public static View clickable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row showing text in a list of the filter popup showing now. */
    public static void pick(int listId, String text) {
        View v = MyTab.find(MyTab.laidOut((RecyclerView) MyTab.popup().getContentView().findViewById(listId)), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        MyTab.click(v);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the page started last, started in turn with that intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the screen the page started for a result, lets pick act on it, and hands its result back. */
    public static <T extends Activity> void forResult(Activity from, Class<T> target, java.util.function.Consumer<T> pick) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || !target.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + target.getSimpleName() + " for a result");
        }
        T screen = Robolectric.buildActivity(target, started.intent).setup().get();
        pick.accept(screen);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
