/*
 * Lets the user pick a point on a map and returns its coordinates and address text to the caller.
 * The chosen point can come from three places: the first location fix after each resume, a map
 * drag by hand, or a keyword search in the city passed as "cityName". Each of these writes
 * mLatitude and mLongitude and puts address text in et_address. Fixes and drags get their address
 * through reverse geocoding in getLocationInfo, and searches take it from the first POI result.
 * onCreate's order matters, because views must be bound before initData reads mv_map, and mMap,
 * mUtils and mSearch must exist before initListener attaches listeners to them.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.BDLocationUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.MapLocationBean;

public class MapLocationActivity extends BaseActivity {

    /**
     * These are package-private so that MapLocationActivity_ViewBinding can assign them when
     * ButterKnife.bind runs in initView.
     */
    MapView mv_map;
    EditText et_address;
    TextView tv_save;

    private Context mContext;
    /**
     * mAddress starts as "" so the length check in onClick works before any address has arrived.
     * mCity limits the POI search and stays null when the intent has no "cityName".
     */
    private String mCity, mAddress = "";
    /**
     * This is the last chosen point. It stays 0 until a fix, drag or search sets it, and onClick
     * refuses to save while it is 0.
     */
    private double mLatitude, mLongitude;
    private BaiduMap mMap;
    private BDLocationUtils mUtils;
    /**
     * This is set on any map touch and cleared when a status change finishes. It tells a user drag
     * apart from the camera animations run by moveMapLocation, so those animations do not start
     * another reverse geocode.
     */
    private boolean isTouchMap;
    private PoiSearch mSearch;
    private MapLocationBean mLocationBean;   // 地址实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        // Binding, then data, then listeners: each step uses objects created by the step before
        // it.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_save.setOnClickListener(this);

        // 地址搜索
        et_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search. Returning false leaves the
                // editor's default handling in place.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchStr = v.getText().toString().trim();
                        // Input is trimmed first, so text made only of spaces counts as empty.
                        if ("".equals(searchStr)) {
                            ToastUtils.showShortToast("请输入地址");
                        } else {
                            PoiCitySearchOption citySearchOption = new PoiCitySearchOption()
                                    .city(mCity)
                                    .keyword(searchStr);
                            // The result arrives later in the OnGetPoiSearchResultListener set
                            // below, not here.
                            mSearch.searchInCity(citySearchOption);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                isTouchMap = true;
            }
        });

        mMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only a change that began with a touch is reverse geocoded. For example, if the
                // user drags the map and releases it, the final target becomes mLatitude and
                // mLongitude, and its address fills et_address.
                if (isTouchMap) {
                    Log.d("Logger", "onMapStatusChangeFinish.latitude: " + mapStatus.target.latitude);
                    Log.d("Logger", "onMapStatusChangeFinish.longitude: " + mapStatus.target.longitude);
                    isTouchMap = false;
                    getLocationInfo(mapStatus.target.latitude, mapStatus.target.longitude);
                }
            }
        });

        // 获取当前位置
        mUtils.setBDLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("Logger", "onReceiveLocation.latitude: " + bdLocation.getLatitude());
                Log.d("Logger", "onReceiveLocation.longitude: " + bdLocation.getLongitude());
                // Takes only the first fix: reverse-geocode it, centre the map on it, then stop
                // updates so later fixes don't move the user's choice. onResume starts location
                // again, so each resume re-centres once. A failed fix (Double.MIN_VALUE) is skipped.
                if (bdLocation.getLatitude() != Double.MIN_VALUE
                        && bdLocation.getLongitude() != Double.MIN_VALUE) {
                    getLocationInfo(bdLocation.getLatitude(), bdLocation.getLongitude());
                    moveMapLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
                }
                mUtils.stopBDLocation();
            }
        });

        // 地址搜索监听
        mSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only the first POI is used. An empty or null list shows a toast and leaves the
                // previous point unchanged.
                if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    Log.d("Logger", "onGetPoiResult.latitude: " + poiResult.getAllPoi().get(0).location.latitude);
                    Log.d("Logger", "onGetPoiResult.longitude: " + poiResult.getAllPoi().get(0).location.longitude);
                    Log.d("Logger", "onGetPoiResult.address: " + poiResult.getAllPoi().get(0).address);
                    Log.d("Logger", "onGetPoiResult.name: " + poiResult.getAllPoi().get(0).name);
                    double latitude = poiResult.getAllPoi().get(0).location.latitude;
                    double longitude = poiResult.getAllPoi().get(0).location.longitude;
                    String address = poiResult.getAllPoi().get(0).address;
                    String name = poiResult.getAllPoi().get(0).name;
                    mLatitude = latitude;
                    mLongitude = longitude;
                    // Address and name are joined with no separator, so address "X Road 1" and
                    // name "Park" become "X Road 1Park".
                    mAddress = address + name;
                    et_address.setText(address + name);
                    et_address.setSelection(et_address.getText().length());
                    // isTouchMap is cleared first, since a tap without a pan leaves it set, so
                    // this animation keeps the POI address just written in place.
                    isTouchMap = false;
                    moveMapLocation(latitude, longitude);
                } else {
                    ToastUtils.showShortToast("无法获取地址，请重新输入");
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }

    private void initData() {
        if (getIntent() != null) {
            mCity = getIntent().getStringExtra("cityName");
        }
        mLocationBean = new MapLocationBean();

        // mMap is created here, which is why initListener has to run after initData.
        mMap = mv_map.getMap();
        mMap.setMyLocationEnabled(true);
        mUtils = new BDLocationUtils(mContext);
        // "bd09ll" asks for coordinates in the map's own lat/lng system, so fixes can be passed
        // straight to the map and the geocoder.
        mUtils.initBDLocation("bd09ll", 0);
        mSearch = PoiSearch.newInstance();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("地图定位");
    }

    // 地图定位
    private void moveMapLocation(double latitude, double longitude) {
        // Moves the my-location marker to the point and animates the camera there at zoom 18. The
        // animation ends in onMapStatusChangeFinish, which ignores it unless isTouchMap is set.
        MyLocationData myLocationData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        mMap.setMyLocationData(myLocationData);
        // 定位图标自定义
        MyLocationConfiguration mLocationConfiguration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false,
                BitmapDescriptorFactory.fromResource(R.drawable.indicator_background)
        );
        // NORMAL mode leaves the camera where it is, false turns off the direction arrow, and the
        // marker uses a custom drawable.
        mMap.setMyLocationConfigeration(mLocationConfiguration);
        // 更新地图状态
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18.0f);
        mMap.animateMapStatus(status);
    }

    // 获取详细地址
    private void getLocationInfo(double latitude, double longitude) {
        // The coordinates are stored at once, while the address follows asynchronously. Until it
        // arrives, mAddress still holds the previous text.
        mLatitude = latitude;
        mLongitude = longitude;
        // A new GeoCoder is made for each call and destroyed in its own callback, so calls that
        // overlap do not share one.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(latitude, longitude));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                Log.d("Logger", "onGetReverseGeoCodeResult.getAddress: " + reverseGeoCodeResult.getAddress());
                // An empty address shows a toast and opens the system Settings screen. The stored
                // coordinates stay as they are.
                if (reverseGeoCodeResult.getAddress() != null && reverseGeoCodeResult.getAddress().length() > 0) {
                    mAddress = reverseGeoCodeResult.getAddress();
                    et_address.setText(reverseGeoCodeResult.getAddress());
                    et_address.setSelection(et_address.getText().length());
                } else {
                    ToastUtils.showShortToast("无法获取地址，请打开定位权限");
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
                geoCoder.destroy();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_map.onResume();
        // Location starts again on every resume. The listener stops it after the first fix, so
        // each resume centres the map once.
        mUtils.startBDLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_map.onPause();
        // Stopping here keeps fixes from arriving while the activity is in the background.
        mUtils.stopBDLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_map.onDestroy();
        // mSearch is created once in initData and released here. Each GeoCoder releases itself in
        // its callback.
        mSearch.destroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // iv_left is the back image set up by CommonTitleLayout in initView.
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_save) {
            // Save works only when both coordinates are positive and an address is present.
            // Otherwise the tap does nothing and the activity stays open.
            if (mLatitude > 0 && mLongitude > 0 && mAddress.length() > 0) {
                Intent intent = new Intent();
                intent.putExtra("latitude", mLatitude);
                intent.putExtra("longitude", mLongitude);
                intent.putExtra("address", mAddress);
                mLocationBean.setLatitude(mLatitude);
                mLocationBean.setLongitude(mLongitude);
                mLocationBean.setAddress(mAddress);
                // The values go both as separate extras and inside a MapLocationBean, so the
                // caller can read either form.
                intent.putExtra("mapLocationBean", mLocationBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
