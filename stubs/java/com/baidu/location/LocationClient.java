// Stand-in for com.baidu.location.LocationClient (Baidu location SDK; the device and Baidu's
// location server are not rebuilt). The device position is the one a run or test sets with
// setDevicePosition; until then fixes carry no position (see BDLocation). A started client
// reports a fix on start() and requestLocation(), and, when its scan span is 1000 ms or more,
// again each time the device position is set. Fixes are delivered on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final List<LocationClient> STARTED = new CopyOnWriteArrayList<>();
    private static volatile BDLocation devicePosition;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets where the device is (null: no position); started periodic clients report it. */
    public static void setDevicePosition(BDLocation position) {
        devicePosition = position == null ? null : new BDLocation(position);
        for (LocationClient client : STARTED) {
            if (client.option.scanSpan >= 1000) client.report();
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void start() {
        if (started) return;
        started = true;
        STARTED.add(this);
        report();
    }

    public void stop() {
        started = false;
        STARTED.remove(this);
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) return 1;
        report();
        return 0;
    }

    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation position = devicePosition;
                BDLocation fix = position == null ? new BDLocation() : new BDLocation(position);
                for (BDLocationListener listener : listeners) listener.onReceiveLocation(fix);
            }
        });
    }
}
