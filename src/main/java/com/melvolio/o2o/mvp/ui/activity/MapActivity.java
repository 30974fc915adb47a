/*
 * Shows an order's address and the locations reported against it on a Baidu map. onCreate sets up
 * the title bar and map, then requests the location data for the orderId extra. A 200 reply marks
 * the order point with one icon and each reported position with another, then centres the map on
 * the order point. The MapView is sent onResume, onPause and onDestroy because the Baidu map view
 * needs the activity lifecycle passed on to it.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.Location;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

/**
 * 查看到订单地址的路线（orderId）：订单的地址与位置，以及服务者在这个订单上报的位置，标在百度地图上；
 * 路线规划由地图自己完成
 */
public class MapActivity extends BaseActivity {

    private MapView mv_map;
    private TextView tv_address;
    /**
     * Taken from mv_map once in onCreate and used for all overlays and camera moves.
     */
    private BaiduMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("查看路线");
        mv_map = getViewById(R.id.mv_map);
        tv_address = getViewById(R.id.tv_address);
        mMap = mv_map.getMap();
        getUserLocationRequest(getIntent().getIntExtra("orderId", 0));
    }

    // 查询订单位置与服务者位置
    private void getUserLocationRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getUserLocationUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        // The only request this page sends, so onSucceed does not check the id.
        doHttpRequest(1, request, false, false);
    }

    // 订单地址标在地图中心，服务者上报的位置逐个标出
    private void parseUserLocationResult(BaseEntity entity) {
        JSONObject content = JSON.parseObject(JSON.toJSONString(entity.data));
        tv_address.setText(content.getString("address"));
        // A missing latitude or longitude reads as 0.
        LatLng order = new LatLng(content.getDoubleValue("latitude"), content.getDoubleValue("longitude"));
        mMap.addOverlay(new MarkerOptions().position(order).icon(BitmapDescriptorFactory.fromResource(R.drawable.shape_common_red_bg)));
        // positions is read as a string and parsed as a list; when it is absent the list is null
        // and only the order marker is drawn.
        List<Location> positions = JSON.parseArray(content.getString("positions"), Location.class);
        if (positions != null) {
            for (Location position : positions) {
                mMap.addOverlay(new MarkerOptions().position(new LatLng(position.getLatitude(), position.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.shape_common_blue_bg)));
            }
        }
        // Moves to the order point at zoom level 15 with animation, whether or not any positions
        // were drawn.
        mMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(order, 15.0f));
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            parseUserLocationResult(entity);
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super so the map follows the activity's state.
        mv_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mv_map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mv_map.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back image is handled; other clicks do nothing.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
