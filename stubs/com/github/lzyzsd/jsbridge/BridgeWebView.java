// Stand-in for JsBridge (com.github.lzyzsd.jsbridge.BridgeWebView): a WebView with JavaScript on
// that keeps link navigation inside itself (so canGoBack/goBack walk its own history). The app
// registers no bridge handlers and calls none, so the JS bridge itself is left out.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        // Only a plain WebViewClient here; JsBridge's own client also injects its bridge script.
        setWebViewClient(new WebViewClient());
    }
}
