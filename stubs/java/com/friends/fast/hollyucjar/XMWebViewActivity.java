// Stand-in for com.friends.fast.hollyucjar.XMWebViewActivity (a vendor's customer-service
// web-chat jar): the host activity of an XMWebView; back goes back in the chat page first.
package com.friends.fast.hollyucjar;

import android.app.Activity;

public class XMWebViewActivity extends Activity {
    private XMWebView xmWebView;

    public void setXmWebView(XMWebView xmWebView) {
        this.xmWebView = xmWebView;
    }

    @Override
    public void onBackPressed() {
        if (xmWebView != null && xmWebView.canGoBack()) {
            xmWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
