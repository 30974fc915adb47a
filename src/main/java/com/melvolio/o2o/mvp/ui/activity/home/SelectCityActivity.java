/*
 * Lets the user pick a city from an alphabetised list, with a grid of hot cities on top and a
 * letter index at the side. initData adds the grid as the list's header, asks the presenter for
 * cities and requests coarse location permission if it is not held. The contract callbacks
 * initAllCity(List) and initHotCityAdapter(List) fill the list and the grid; initAllCity also
 * attaches a letter overlay to the window. Touching a letter scrolls to its section and briefly
 * shows the letter. Choosing a city updates the shared city in DataCenter, posts a SelectCityEvent
 * when it changed, removes the overlay and closes the screen.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.CharacterParser;
import com.melvolio.o2o.app.utils.CityPinyinComparator;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.home.DaggerSelectCityComponent;
import com.melvolio.o2o.di.module.home.SelectCityModule;
import com.melvolio.o2o.event.home.SelectCityEvent;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.entity.City;
import com.melvolio.o2o.mvp.presenter.home.SelectCityPresenter;
import com.melvolio.o2o.mvp.ui.adapter.CityListAdapter;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;
import com.melvolio.o2o.mvp.ui.widget.LetterListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SelectCityActivity extends WEActivity< SelectCityPresenter > implements SelectCityContract.View {

    private CityListAdapter cityListAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private GridView gv_city_hot;

    private CommonAdapter<String> hotCityAdapter;

    /**
     * The overlay is added straight to the WindowManager rather than to the layout, so it must be
     * removed by hand; overlayAdded records whether it is attached.
     */
    private TextView             overlay;
    private boolean              overlayAdded;
    /**
     * 城市索引字母
     */
    @BindView(R.id.lv_city_letter_list)
    LetterListView lvCityLetterList;
    /**
     * 城市列表
     */
    @BindView(R.id.lv_select_city_list)
    ListView       lvSelectCityList;


    /**
     * handler and overlayThread hide the overlay after a delay; both, like overlay, are only set
     * by initOverlay.
     */
    private Handler        handler;
    private OverlayThread  overlayThread;
    private CharacterParser characterParser;

    private CityPinyinComparator cityPinyinComparator;
    /**
     * Replaced by the presenter's list in initAllCity(List); until then it is empty, so taps on
     * hot cities find no match.
     */
    private List<City>           mCityNames   = new ArrayList<City>();
    private List<String>         hotCityList = new ArrayList<String>();
    private final String[] hotcity      = {"北京", "上海", "深圳", "广州", "杭州", "南京", "武汉", "成都", "重庆", "天津", "西安", "苏州"};

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectCityComponent
                .builder()
                .appComponent(appComponent)
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_select_city, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("选择城市");
        LayoutInflater   localLayoutInflater = (LayoutInflater)getSystemService("layout_inflater");
        // Inflating against the list with attachToRoot false gives the header list layout params
        // without attaching it; addHeaderView attaches it.
        View layout_select_city_hot = localLayoutInflater.inflate(R.layout.layout_select_city_hot, this.lvSelectCityList, false);
        gv_city_hot = (GridView) layout_select_city_hot.findViewById(R.id.gv_city_hot);
        // The header takes list position 0 and shifts every city row down by one, which is why the
        // item click skips position 0 and the letter index adds 1.
        lvSelectCityList.addHeaderView(layout_select_city_hot);
        mPresenter.getCityList();
        lvCityLetterList.setOnTouchingLetterChangedListener(new LetterListViewListener());
        int checkPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request in the permission result.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
        }
    }

    @OnClick(R.id.iv_common_back)
    public void onViewClicked() {
        finish();
    }

    private void initAllCity() {
        // 根据a-z进行排序
        Collections.sort(mCityNames, cityPinyinComparator);
        if(mCityNames!=null){
            cityListAdapter = new CityListAdapter(this, mCityNames, R.layout.item_all_city) {
                @Override
                public void convert(ViewHolder helper, City item, int position) {

                    View line_top = helper.getView(R.id.allcity_line_top);
                    View line_bottom = helper.getView(R.id.allcity_line_bottom);
                    TextView tv_letter_alpha = (TextView) helper.getView(R.id.tv_letter_alpha);
                    helper.setText(R.id.tv_letter_city,getCityName(mCityNames.get(position).getCityName()));
                    // A row starts a section when its sort letter differs from the previous row's.
                    // The first row compares with a space, which filledData never assigns, so it
                    // always starts one. Example with sorts B, B, C: row 0 shows B with no top
                    // line, row 1 hides the letter and shows a bottom line, row 2 shows C with a
                    // top line.
                    String currentStr = mCityNames.get(position).getCitySort();
                    String beforeStr;
                    if ((position - 1) >= 0) {
                        beforeStr = mCityNames.get(position - 1).getCitySort();
                    } else {
                        beforeStr = " ";
                    }
                    if (!beforeStr.equals(currentStr)) {
                        if(position==0){
                            line_top.setVisibility(View.GONE);
                        }else{
                            line_top.setVisibility(View.VISIBLE);
                        }

                        line_bottom.setVisibility(View.GONE);
                        tv_letter_alpha.setVisibility(View.VISIBLE);
                        tv_letter_alpha.setText(currentStr);
                    } else {
                        line_top.setVisibility(View.GONE);
                        line_bottom.setVisibility(View.VISIBLE);
                        tv_letter_alpha.setVisibility(View.GONE);
                    }
                }
            };

            lvSelectCityList.setAdapter(cityListAdapter);

            lvSelectCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the hot-city header. parent.getAdapter() is the list's
                    // header-wrapping adapter, so getItem(position) already skips the header and
                    // returns the matching City.
                    if (position > 0) {
                        City city = (City) parent.getAdapter().getItem(position);
                        changeCity(city.getCityName(),city.getCityID());
                    }
                }
            });
        }

    }

    private void initHotCityAdapter() {
        hotCityAdapter = new CommonAdapter<String>(this, hotCityList, R.layout.item_hot_city) {
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.tv_item_hot_city, getCityName(hotCityList.get(position)));
            }
        };
        this.gv_city_hot.setAdapter(hotCityAdapter);
        this.gv_city_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The short hot-city name is passed to changeCity and stored, not the full name
                // that matched, while the id comes from the matched city. If nothing matches,
                // takeFirst completes empty and nothing changes.
                final String  selectHotCityName = hotCityList.get(position);
                // Matches with contains, so a hot name like "北京" also matches a full name such as
                // "北京市". Only the first matching city calls changeCity.
                Observable.from(mCityNames)
                        .takeFirst(new Func1<City, Boolean>() {
                            @Override
                            public Boolean call(City city) {
                                return city.getCityName().contains(selectHotCityName);
                            }
                        })
                        .subscribe(new Action1<City>() {
                            @Override
                            public void call(City city) {
                                changeCity(selectHotCityName,city.getCityID());
                            }
                        });
            }
        });
    }

    /**
     * The shared city object is changed in place and its area list is cleared. The change event is
     * posted only when the name actually differs. The overlay is removed on both paths, if it is
     * still shown.
     */
    private void changeCity(String selectCityName, int selectCityId) {
        City defaultcity = DataCenter.getInstance().getCity();
        // TextUtils.equals treats two nulls as equal. Names are compared as plain strings, so
        // picking hot city 北京 while 北京市 is stored counts as a change.
        if (!TextUtils.equals(defaultcity.getCityName(), selectCityName)) {
            defaultcity.setCityName(selectCityName);
            defaultcity.setCityID(selectCityId);
            defaultcity.setAreaList(null);
            DataCenter.getInstance().setCity(defaultcity);
            //发送切换城市的事件
            SelectCityEvent selectCityEvent=new SelectCityEvent(false,false,null);
            selectCityEvent.isSuccess=true;

            EventBus.getDefault().post(selectCityEvent);
        }
        // The overlay belongs to the window, not to the activity layout, so it is removed before
        // finishing; the later removeOverlay in onDestroy then sees overlayAdded false and does
        // nothing.
        removeOverlay();
        finish();
    }

    private void removeOverlay() {
        if (overlayAdded) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(overlay);
            overlayAdded = false;
        }
    }

    private void initOverlay() {
        // Creates the handler, the hide task and the overlay that the letter listener uses; until
        // this runs they are null.
        this.handler = new Handler();
        this.overlayThread = new OverlayThread();
        this.overlay = (TextView) LayoutInflater.from(this).inflate(R.layout.item_ovarlay, null);
        // Starts hidden; FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE let touches and key input pass
        // through it to the list below.
        this.overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
        overlayAdded = true;
    }

    @Override
    public void initAllCity(List<City> cityNames) {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        cityPinyinComparator = new CityPinyinComparator();
        this.mCityNames = filledData(cityNames);
        initAllCity();
        this.initOverlay();
    }

    @Override
    public void initHotCityAdapter(List<String> hotcityList) {
        // Names are appended to hotCityList, the same list the grid adapter reads and the click
        // handler indexes.
        this.hotCityList.addAll( hotcityList );
        initHotCityAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Sets each city's citySort in place and returns the same list. The sort key is the first
     * character of characterParser.getSelling's result, uppercased: a result starting with b gives
     * B, and one starting with a digit or symbol gives #. An empty result makes substring throw.
     */
    private List<City> filledData(List<City> yCityNames) {
        for(int i=0;i<yCityNames.size();i++){
            String sortString = characterParser.getSelling(yCityNames.get(i).getCityName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                yCityNames.get(i).setCitySort(sortString.toUpperCase());
            } else {
                yCityNames.get(i).setCitySort("#");
            }
        }
        return yCityNames;
    }
    // 索引字母触摸监听
    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s) {
            // Letters missing from the adapter's alphabet index are ignored, so touching a letter
            // with no cities does nothing.
            if (cityListAdapter.getAlphaIndexer().get(s) != null) {
                int position = cityListAdapter.getAlphaIndexer().get(s);
                //列表带有头部视图，定位时加上偏移
                lvSelectCityList.setSelection(position + 1);
                overlay.setText(mCityNames.get(position).getCitySort());
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting again restarts the 1.5 second timer, so
                // while the finger moves across letters the overlay stays up, and it hides 1.5 s
                // after the last change.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500L);
            }

        }

    }

    /**
     * A plain Runnable posted to the handler, not a separate thread; it runs on the handler's
     * looper and hides the overlay.
     */
    private class OverlayThread implements Runnable {
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 去掉城市名字末尾的 市，名字为空时返回默认城市
     */
    private String getCityName(String cName) {
        // Example: 杭州市 becomes 杭州, 北京 is returned unchanged, and null or empty gives 杭州.
        String result = cName;
        if (cName == null || cName.length() == 0) {
            result = "杭州";
        } else {
            String lastChar = cName.charAt(cName.length() - 1)+"";
            if ("市".equals(lastChar)) {
                result = cName.replace("市", "");
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Removes the window overlay before the activity is torn down, in case no city was chosen.
        removeOverlay();
        super.onDestroy();
    }
}
