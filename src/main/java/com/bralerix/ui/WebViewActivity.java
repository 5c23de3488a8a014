package com.bralerix.ui;

import android.view.View;
import android.webkit.WebView;

/** Shows the web page of the "url" extra under the "title" extra. */
public class WebViewActivity extends PageActivity {

    @Override
    protected View createContent() {
        setTitle(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        web.loadUrl(getIntent().getStringExtra("url"));
        return web;
    }
}
