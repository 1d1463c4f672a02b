package com.eltelix.client.ui.activity.webview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;

/**
 * 网页/视频：按传入的 url 在 WebView 中打开，title 为空时显示网页标题
 */
public class PlayVideoWebActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wv_m)
    WebView wvM;

    private String title;
    private View customView;
    private FrameLayout fullscreenHolder;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video_web;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Callers pass "url" and "title". The title may be empty, and then the page's own title
        // fills the header.
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        title = extras.getString("title");
        tvTitle.setText(title);

        WebSettings wSet = wvM.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        // Lets video start without a tap.
        wSet.setMediaPlaybackRequiresUserGesture(false);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        wvM.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                if (webUrl.startsWith("alpacaieltspro://clock")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                } else {
                    webView.loadUrl(webUrl);
                }
                return true;
            }
        });
        wvM.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at exactly 100, and any lower value shows it again.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed in by the caller always wins over the page title.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {// 视频，全屏
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() { // 视频，退出全屏
                hideCustomView();
            }
        });
        wvM.loadUrl(url);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps in this order: leave fullscreen video first, then go back in WebView history,
        // and only then close the screen.
        if (customView != null) {
            hideCustomView();
        } else if (wvM.canGoBack()) {
            wvM.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is showing is declined through its callback. The
        // current view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fullscreenHolder = new FrameLayout(this);
        fullscreenHolder.setBackgroundColor(0xff000000);
        fullscreenHolder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) getWindow().getDecorView()).addView(fullscreenHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // customView is set only after the view is attached. onBackPressed and hideCustomView use
        // it as the fullscreen flag.
        customView = view;
        customViewCallback = callback;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        // The WebView is told the custom view is gone only after it has been removed from the
        // decor view.
        customViewCallback.onCustomViewHidden();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Always returns to portrait, whatever the orientation was before fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvM.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvM.onResume();
    }

    @Override
    protected void onDestroy() {
        // wvM is destroyed before super.onDestroy. No WebView calls may follow this line.
        wvM.destroy();
        super.onDestroy();
    }
}
