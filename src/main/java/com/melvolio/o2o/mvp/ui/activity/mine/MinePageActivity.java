/*
 * Base for the hand-built pages under mine. setPage installs the layout and captures the body and
 * list, and the add helpers then append views to the body in call order. Data arrives in one of
 * two ways. send's answer comes to the subclass's onSucceed, where it is checked with isOk and
 * unpacked with dataObject or dataArray. call runs a Retrofit observable from service().
 * Subclasses route their own clicks in onClick and pass the rest here for the back arrow.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.api.service.CommonService;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Plain page shared by the mine, wallet, deposit and any-call screens (layout mine_page): a title
 * bar with a back button, a body of text rows, input fields and buttons, and a list. Requests go
 * out through BaseActivity.doHttpRequest and come back to onSucceed/onFailed.
 */
public abstract class MinePageActivity extends BaseActivity {
    /**
     * Set by setPage; every add and show helper writes to these, so setPage must run first or
     * those helpers throw NullPointerException.
     */
    protected LinearLayout mBody;
    protected RecyclerView mList;

    protected void setPage(String title) {
        setContentView(R.layout.mine_page);
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText(title);
        mBody = getViewById(R.id.ll_page_body);
        mList = getViewById(R.id.rv_page_list);
    }

    protected TextView addRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        // Padding is in pixels: 12 px above and below each row.
        row.setPadding(0, 12, 0, 12);
        mBody.addView(row);
        return row;
    }

    protected EditText addField(String hint, String value) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setText(value);
        mBody.addView(field);
        return field;
    }

    /** The button's clicks come to onClick. */
    protected Button addButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        mBody.addView(button);
        return button;
    }

    /** Shows a web page in the body, with the app's JavaScript bridge. */
    protected WebView showWeb(String url) {
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this view instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Page scripts reach the JavaScriptObject as window.tosO2O.
        webView.addJavascriptInterface(new JavaScriptObject(this), "tosO2O");
        mBody.addView(webView);
        webView.loadUrl(url);
        return webView;
    }

    protected void showList(RecyclerView.Adapter adapter) {
        mList.setVisibility(View.VISIBLE);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
    }

    /** Sends key/value pairs (values as text) to url; the answer comes to onSucceed with what. */
    protected void send(int what, String url, RequestMethod method, Object... keyValues) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, method, BaseEntity.class);
        // Arguments are read as key, value pairs; for example ("page", 2, "size", 10) adds
        // page="2" and size="10". An odd last key with no value is dropped because i + 1 must stay
        // in range.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            request.add(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        doHttpRequest(what, request, false, false);
    }

    protected CommonService service() {
        // Looked up through the application's component on every call.
        return WEApplication.getInstance().getAppComponent().serviceManager().getCommonService();
    }

    /** Runs a Retrofit call; a successful answer goes to onSuccess, anything else is shown. */
    protected <T> void call(Observable<BaseJson<T>> observable, final Action1<BaseJson<T>> onSuccess) {
        // Subscribes on the IO scheduler and observes on the main thread, so onSuccess and the
        // toasts run on the UI thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseJson<T>>() {
                    @Override
                    public void call(BaseJson<T> baseJson) {
                        if (baseJson.isSuccess()) {
                            onSuccess.call(baseJson);
                        } else {
                            ToastUtils.showShortToast(baseJson.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error, whatever its cause, shows the same network message.
                        ToastUtils.showShortToast("网络异常");
                    }
                });
    }

    /** True for status "200"; otherwise shows the server's message. */
    protected boolean isOk(BaseEntity entity) {
        // The constant comes first, so a null status gives false instead of an exception.
        if ("200".equals(entity.status)) {
            return true;
        }
        ToastUtils.showShortToast(entity.message);
        return false;
    }

    protected JSONObject dataObject(BaseEntity entity) {
        // data is serialised and parsed back to get a JSONObject whatever its runtime type; null
        // gives an empty object, so callers need no null check.
        return entity.data == null ? new JSONObject() : JSON.parseObject(JSON.toJSONString(entity.data));
    }

    protected JSONArray dataArray(BaseEntity entity) {
        // Same round trip for lists; null data yields an empty array, so a for-each over it adds
        // nothing.
        return entity.data == null ? new JSONArray() : JSON.parseArray(JSON.toJSONString(entity.data));
    }

    @Override
    public void onClick(View v) {
        // iv_left is the title bar's back image, wired to this listener in setPage.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
