package com.melvolio.o2o.mvp.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.luck.picture.lib.PictureSelector;
import com.melvolio.o2o.R;
import com.melvolio.o2o.TestSupport;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.iwf.photopicker.PhotoPicker;

/** Steps of the wallet/profile job tests: the "my" tab of the main screen, the screens it leads to, their pickers. */
public final class MyTab {
    public static MainActivity main;

    private MyTab() {
    }

    /** The main screen switched to its "my" tab (tab 4), after the tab's first refresh. */
    public static MyFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.main_botton_switcher_container)).getChildAt(4));
        MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("MyFragment");
        TextView name = (TextView) my.getView().findViewById(R.id.tv_name); // the user's name once the user info is in
        TestSupport.waitFor(() -> !TosUserInfo.getInstance().isLogin() || name.getText().toString().equals(TosUserInfo.getInstance().getNickname()));
        TestSupport.settle();
        return my;
    }

    /** Clicks a view and lets the click (ButterKnife debounce, posted work) run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of the view as laid out: the window hands it to whatever takes touches there. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the "my" tab and starts the screen it opens. */
    public static <T extends Activity> T tap(MyFragment my, int id) {
        click(my.getView().findViewById(id));
        return next(main);
    }

    /** Clicks the entry with this label in the tab's grids, as laid out on the screen, and starts the screen it opens. */
    public static <T extends Activity> T tapGrid(MyFragment my, String label) {
        for (int grid : new int[]{R.id.rv_mine, R.id.rv_else, R.id.rv_tool}) {
            RecyclerView rv = (RecyclerView) my.getView().findViewById(grid);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (find(rv.getChildAt(i), label) != null) {
                    click(rv.getChildAt(i));
                    return next(main);
                }
            }
        }
        throw new AssertionError("no grid entry " + label);
    }

    /** Starts the screen the activity asks for (waiting for it) and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen asked for a result, lets the step run on it, and hands its result back. */
    public static void forResult(Activity from, Consumer<Activity> step) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity(); // the same start, in the list of all starts
        Activity sub = start(asked.intent);
        step.accept(sub);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(from).receiveResult(asked.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            TestSupport.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list measured at its full height (which lays out all its rows). */
    public static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return rv;
    }

    /** Clicks the row at this position of the list and starts the screen it opens. */
    public static <T extends Activity> T tapRow(Activity activity, int listId, int position) {
        click(laidOut((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position));
        return next(activity);
    }

    /** The texts shown in the list, row by row (a row's texts joined by '|'). */
    public static List<String> rows(Activity activity, int listId) {
        RecyclerView rv = laidOut((RecyclerView) activity.findViewById(listId));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(texts(rv.getChildAt(i), new StringBuilder()).toString());
        }
        return out;
    }

    private static StringBuilder texts(View view, StringBuilder into) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            into.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** A picture in the device gallery (both pickers), whose bytes are the text given. */
    public static void galleryPicture(String text) {
        try {
            File file = File.createTempFile("picture", ".jpg");
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            PhotoPicker.setGalleryPhotos(file.getPath());
            PictureSelector.setGalleryFiles(file.getPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device stands at this point, which the map search knows by the address given. */
    public static void deviceAt(double lat, double lng, String province, String city, String district, String street) {
        BDLocation here = new BDLocation();
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationClient.setDevicePosition(here);
        ReverseGeoCodeResult.AddressComponent place = new ReverseGeoCodeResult.AddressComponent();
        place.province = province;
        place.city = city;
        place.district = district;
        place.street = street;
        GeoCoder.addPlace(new LatLng(lat, lng), place);
    }

    /** Forgets the device position and the map's places, which would outlive the test. */
    public static void leavePlaces() {
        LocationClient.setDevicePosition(null);
        GeoCoder.clearPlaces();
    }

    /** On the map screen asked for: waits for the device's address, saves it and hands it back. */
    public static void pickOnMap(Activity from) {
        forResult(from, map -> {
            TestSupport.waitFor(() -> text(map, R.id.et_address).length() > 0);
            click(map.findViewById(R.id.tv_save));
        });
    }

    /** In the region popup showing now: picks province, city and area by name. */
    public static void pickRegion(String... names) {
        ListView list = find(popup().getContentView(), ListView.class);
        for (String name : names) {
            for (int i = 0; i < list.getCount(); i++) {
                if (name.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /** On the category screen asked for: ticks the first category and confirms. */
    public static void pickFirstCategory(Activity from) {
        forResult(from, types -> {
            TestSupport.waitFor(() -> !rows(types, R.id.rv_list).isEmpty());
            click(laidOut((RecyclerView) types.findViewById(R.id.rv_list)).getChildAt(0));
            click(types.findViewById(R.id.tv_confirm));
        });
    }

    /** The first view of this type inside root, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return (V) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view showing exactly this text inside the view, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The popup window shown last, or null when none is showing. */
    public static PopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window;
    }

    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
