// Stands in for com.shuyu.action.web.CustomActionWebView (CustomActionWebView): a WebView whose text
// selection actions run through JavaScript; a() readies it by turning JavaScript on.
package com.shuyu.action.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomActionWebView extends WebView {

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        getSettings().setJavaScriptEnabled(true);
    }
}
