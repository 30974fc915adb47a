// Stand-in for com.friends.fast.hollyucjar.XMWebView (a vendor's customer-service web-chat jar;
// the vendor's chat host is not rebuilt). initWebView shows a local chat page for the merchant
// account, the chat id and the extra parameters; without an account or chat id it reports
// onFailure, as the vendor's host refuses such a request.
package com.friends.fast.hollyucjar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

public class XMWebView extends WebView {
    public interface InitCallBack {
        void onFailure();
    }

    public XMWebView(Context context) {
        super(context);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWebView(String accountId, String chatId, Map<?, ?> parameters, InitCallBack callBack) {
        if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(chatId)) {
            callBack.onFailure();
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h3>在线客服</h3><p>")
                .append(TextUtils.htmlEncode(accountId)).append(" / ").append(TextUtils.htmlEncode(chatId)).append("</p>");
        if (parameters != null) {
            for (Map.Entry<?, ?> entry : parameters.entrySet()) {
                html.append("<p>").append(TextUtils.htmlEncode(String.valueOf(entry.getKey()))).append(": ")
                        .append(TextUtils.htmlEncode(String.valueOf(entry.getValue()))).append("</p>");
            }
        }
        loadDataWithBaseURL(null, html.append("</body></html>").toString(), "text/html", "UTF-8", null);
    }
}
