/*
 * Shows a classes web page inside a pull-to-refresh frame. Any other page the WebView starts
 * loading is opened in PlayVideoWebActivity1, and the WebView is sent back to the list page.
 * initView sets up the header, reads the url argument, configures and loads the WebView, and
 * triggers a refresh 100 ms later. On the first run a guide version is saved to preferences and
 * the page loads with a first=1 query; loadState tracks this so that only the first refresh
 * repeats it. Fullscreen web video goes into a black overlay on the window's decor view. Back and
 * pause/resume requests arrive as handler messages.
 */
package com.eltelix.client.ui.activity.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.main.MainActivity;
import com.eltelix.client.ui.base.BaseFragment;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 公开课
 */

public class ClassesFragemt extends BaseFragment {



    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_m)
    WebView wvM;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    @BindView(R.id.head_all)
    LinearLayout headAll;

    private String url;
    /**
     * The last URL handed to PlayVideoWebActivity1. A page start with the same URL does not open
     * it again. It is reset to empty whenever the WebView is sent back to the list page.
     */
    private String lastUrl = "";
    private SharedPreferences prefs;
    /**
     * Non-null only while a web video is shown fullscreen. Back handling and showCustomView both
     * test it.
     */
    private View customView;
    private FrameLayout fullscreenHolder;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Stays 0 unless initWebView did the first-run load, which sets it to 1. The first refresh
     * then uses first=1 and sets it to 2. Refreshes in any state other than 1 load the plain list
     * page.
     */
    private int loadState = 0;

    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch so that none pass through to the views beneath the overlay.
            return true;
        }
    }

    /**
     * The same match-parent params are used for the video inside the overlay and for the overlay
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private String logTag = "ClassesFragemt";

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop reloads the current page in the WebView.
        wvM.reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes this WebView. resumeTimers resumes WebView timers for the whole process, and
        // onPause pauses them again.
        wvM.onResume();
        wvM.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvM.onPause();
        wvM.pauseTimers();
    }


    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Back goes through three steps in order. First it leaves fullscreen video. If there
            // is none, it goes back in the WebView history. Otherwise it posts code 1540 to
            // MainActivity's handler, after checking both the activity and its handler for null.
            case 1537: {
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                } else {
                    MainActivity activity = (MainActivity) getActivity();
                    if (null != activity && null != activity.handler) {
                        Message.obtain(activity.handler, 1540).sendToTarget();
                    }
                }
            }
            break;
            case 1608: {
                try {
                    // onPause is looked up and called by reflection. Any failure only prints a
                    // stack trace, so the WebView keeps running in that case. Code 1609 does the
                    // same with onResume.
                    Method pause = wvM.getClass().getMethod("onPause");
                    pause.invoke(wvM, (Object[]) null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

            }
            break;
            case 1609: {
                try {
                    Method resume = wvM.getClass().getMethod("onResume");
                    resume.invoke(wvM, (Object[]) null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }

            }
            break;
        }
    }

    @Override
    protected void initView(View rootView) {
        headAll.setVisibility(View.VISIBLE);
        // The left icon starts hidden. When clicked, its listener repeats the first two back steps
        // but never hands off to the activity.
        ivLeft.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customView != null) {
                    hideCustomView();
                } else if (wvM.canGoBack()) {
                    wvM.goBack();
                }
            }
        });
        tvTitle.setText("主页");
        // getArguments must be non-null and hold a url. initWebView loads that url, with ?first=1
        // appended as a new query string on the first run.
        url = getArguments().getString("url");
        prefs = this.getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        initWebView();

        // Finger movement is divided by 4, and a pull must pass 1.2 header heights to refresh.
        // Horizontal drags are ignored so that sideways swipes are not taken as pulls.
        ptrframe.setResistance(4);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull counts only when the WebView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvM, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Example: the first run loads the page with first=1 and sets loadState to 1, so
                // the automatic refresh reloads with first=1 and moves loadState to 2. Every later
                // refresh loads the plain page for the debug or release host.
                if (loadState == 1) {
                    if (AppContext.isDebug) {
                        wvM.loadUrl("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html?first=1");
                    } else {
                        wvM.loadUrl("http://winielts.com/appPageIelts/publicClass/publicClass.html?first=1");
                    }
                    loadState = 2;
                } else {
                    if (AppContext.isDebug) {
                        wvM.loadUrl("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html");
                    } else {
                        wvM.loadUrl("http://winielts.com/appPageIelts/publicClass/publicClass.html");
                    }
                }

            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        // 刷新结束时返回原位的动画时间
        ptrframe.setDurationToClose(200);
        // 处于刷新状态时，Header停留的时间
        ptrframe.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release rather than when the threshold
        // is crossed. The header then stays until onPageFinished calls refreshComplete.
        ptrframe.setPullToRefresh(false);

        ptrframe.setKeepHeaderWhenRefresh(true);
        // Posting with a 100 ms delay runs autoRefresh after initView returns. autoRefresh shows
        // the header and calls onRefreshBegin.
        ptrframe.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }


    @RequiresApi
    public void initWebView() {
        // An empty stored version marks the first run. The version is then set to 1 with commit,
        // which writes synchronously, so later runs load the plain url.
        String version = prefs.getString("h5_guide_version", "");
        if (version.equals("")) {
            prefs.edit().putString("h5_guide_version", "1").commit();
            wvM.loadUrl(url + "?first=1");
            loadState = 1;
        } else {
            wvM.loadUrl(url);
        }

        WebChromeClient wvcc = new WebChromeClient();
        WebSettings wSet = wvM.getSettings();
        // JavaScript and DOM storage are enabled for the page scripts, and media may play without
        // a tap. Wide viewport with overview mode fits the page to the screen width. Mixed content
        // is allowed only on Lollipop and later, where that setting exists.
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        String appCacheDir = AppContext.getInstance().getCacheDir().getAbsolutePath();
        wSet.setAppCachePath(appCacheDir);
        wSet.setMediaPlaybackRequiresUserGesture(false);
        wSet.setUseWideViewPort(true);
        wSet.setAllowFileAccess(true);
        wSet.setSupportZoom(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setCacheMode(WebSettings.LOAD_NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // This plain chrome client is replaced later in this method by the one that handles
        // progress and fullscreen video.
        wvM.setWebChromeClient(wvcc);

        final WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String webUrl) {
                // Links with the clock scheme prefix are sent to an Android VIEW intent, and any
                // other link loads in this WebView. Returning true tells the WebView the link was
                // handled here.
                if (webUrl.startsWith("alpacaieltspro://clock")) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webUrl));
                    if (webUrl.indexOf("gambitId") != -1) {
                        // The id starts 9 characters after gambitId, which skips the name and one
                        // separator. For a link ending gambitId=42, the text is 42 and ftypeId is
                        // 42. Non-numeric text after it throws NumberFormatException.
                        String idText = webUrl.substring(webUrl.indexOf("gambitId") + 9, webUrl.length());
                        int ftypeId = Integer.parseInt(idText);
                        intent.putExtra("ftypeId", ftypeId);
                    }
                    startActivity(intent);
                } else {
                    wvM.loadUrl(webUrl);
                }
                return true;
            }


            //处理https请求
            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        // Back-key release cancels the pending load, dismisses the dialog and
                        // consumes the key. Other keys fall through.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starting any page other than the four list-page addresses opens it in
                // PlayVideoWebActivity1 instead of here. The four addresses cover the debug and
                // release hosts, each with and without first=1.
                if (!url.equals("http://winielts.com/appPageIelts/publicClass/publicClass.html") &&
                        !url.equals("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html") &&
                        !url.equals("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html?first=1") &&
                        !url.equals("http://winielts.com/appPageIelts/publicClass/publicClass.html?first=1")) {
                    // lastUrl blocks a second open for the same URL. If the WebView's current URL
                    // is not the plain list page for this build, the list page is reloaded and
                    // lastUrl is cleared, so the same link can be opened again later.
                    if (!lastUrl.equals(url)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", wvM.getTitle());
                        openActivity(PlayVideoWebActivity1.class, bundle);
                        lastUrl = url;
                        if (AppContext.isDebug) {
                            if (!wvM.getUrl().equals("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html")) {
                                wvM.loadUrl("http://dev.winielts.com/appPageIelts/publicClass/publicClass.html");
                                lastUrl = "";
                            }
                        } else {
                            if (!wvM.getUrl().equals("http://winielts.com/appPageIelts/publicClass/publicClass.html")) {
                                wvM.loadUrl("http://winielts.com/appPageIelts/publicClass/publicClass.html");
                                lastUrl = "";
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // ptrframe is null after unbinding, so a late page finish is ignored. Otherwise
                // the refresh header closes.
                if (null != ptrframe)
                    ptrframe.refreshComplete();
            }


        };


        wvM.setWebViewClient(webViewClient);


        wvM.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the video loading view.
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);

            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar hides at 100 and otherwise shows the percentage. The null
                // checks cover callbacks that arrive after unbinding.
                if (newProgress == 100) {

                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);

                        progressBar.setProgress(newProgress);
                    }
                }

            }


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {// 视频，全屏

                // The video is placed in the overlay before the activity is locked to landscape.
                // onHideCustomView removes the overlay and then restores portrait.
                showCustomView(view, callback);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }


            @Override
            public void onHideCustomView() { // 视频，退出全屏


                hideCustomView();

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }


        });
        wvM.loadUrl(url);
    }


    /**
     * Only one fullscreen view is allowed at a time, so a second request is closed at once through
     * its own callback. Otherwise the video fills a FullscreenHolder added to the decor view, and
     * setFullscreen(false) sets the window's fullscreen flag. The callback is kept for
     * hideCustomView.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getActivity().getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();

        fullscreenHolder = new FullscreenHolder(getActivity());
        fullscreenHolder.addView(view, fullScreenParams);
        decor.addView(fullscreenHolder, fullScreenParams);
        customView = view;
        setFullscreen(false);
        customViewCallback = callback;
    }


    /**
     * Does nothing when no fullscreen view is shown. Otherwise it clears the fullscreen flag and
     * removes the overlay from the decor view. It resets both fields, tells the kept callback the
     * view is hidden, and makes the WebView visible.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setFullscreen(true);
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        decor.removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        wvM.setVisibility(View.VISIBLE);

    }


    private void setFullscreen(boolean enabled) {
        // true clears the fullscreen window flag, false sets it
        int flags = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    public void onDestroy() {
        // The WebView is stopped and detached from both clients before destroy, so its callbacks
        // no longer refer to this fragment. The field is then cleared so that a second onDestroy
        // skips this block.
        if (wvM != null) {
            wvM.stopLoading();
            wvM.setWebChromeClient(null);
            wvM.setWebViewClient(null);
            wvM.destroy();
            wvM = null;
        }
        super.onDestroy();

    }


}
