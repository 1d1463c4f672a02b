/*
 * Shows the detail of one article in a fragment: it fetches the article by id, shows the title,
 * and renders the article's HTML in a web view with images scaled to the page width. Tapping an
 * image in the page calls back into Java through a JavaScript bridge, and the fragment then opens
 * that image full screen in a popup. The bridge cannot touch views directly, so it stores the
 * image URL in themeImageUrl and posts messages that handleMessage acts on. After the first
 * successful load, a single comment tab is added to the view pager below the article. Views come
 * from ButterKnife, so setupAndLoad must run only while the view is bound.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.entity.written.WriteDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.main.PopCommentFragment;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.eltelix.client.widgets.PinchImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.action.web.CustomActionWebView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Its view is built by BaseFragment from getLayoutId, and initView runs before any load is
 * started.
 */
public class ReadExpDetailFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.ll_add_detail)
    LinearLayout llAddDetail;
    public WriteDetailData detailData;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.wv_load)
    CustomActionWebView wvLoad;
    private LoadingDialog loadingDialog;
    private int articleId;//题目id
    /**
     * Holds the id of the last article that loaded successfully; articleId holds the one that was
     * requested.
     */
    private int loadedArticleId;
    private int pageNo = 1;
    @BindView(R.id.view_empty)
    View viewEmpty;
    private String logTag = "ReadExpDetailFragment";
    private boolean loadFailed = false;
    private boolean initialized = false;
    private int selectedIndex = -1;
    private int loadedId;
    private int pendingId;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Counts how many times the comment tab was set up; loadDetail builds the tab only while this
     * is 0, so reloading never adds a second tab.
     */
    private int tabsInitialized = 0;
    private PopupWindow popupWindow;
    /**
     * Shared by loadDetail, JsInterface and handleMessage: it is written first, then message 1405
     * loads it into picImage.
     */
    private String themeImageUrl;
    private PinchImageView picImage;

    /**
     * Runs on the handler's thread, so view work posted from the JavaScript bridge happens here.
     * 1405 loads themeImageUrl into the popup image, and 1406 shows the popup; openImage sends
     * them in that order.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1405:
                GlideUtil.loadUrl0(themeImageUrl, picImage);
                break;
            case 1406:
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
                popupWindow.showAsDropDown(rootView);
                break;
        }
    }

    /**
     * The id goes into the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment; the activity parameter is not used.
     */
    public static ReadExpDetailFragment newInstance(BaseCompatActivity activity, int articleId) {
        Bundle args = new Bundle();
        args.putInt("articleId", articleId);
        ReadExpDetailFragment fragment = new ReadExpDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(View mRootView) {
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        // Falls back to article 1 when no "articleId" argument was given.
        articleId = getArguments().getInt("articleId", 1);
        // Casts the host to ReadExpDetailActivity, so this fragment must be hosted by that
        // activity or the cast throws.
        Message.obtain(((ReadExpDetailActivity) getActivity()).handler, 1417).sendToTarget();

        // Builds the full-screen image viewer once, with a white background; it is focusable so it
        // takes key input while shown, and its back button dismisses it.
        popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style18, null);
        popupWindow.setContentView(inflate);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));// 设置背景
        popupWindow.setOutsideTouchable(false);// 设置外部不可触摸
        popupWindow.setFocusable(true);// 设置焦点
        picImage = (PinchImageView) inflate.findViewById(R.id.pic);
        inflate.findViewById(R.id.pop18_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout; binding here fills the @BindView fields that every
        // later method relies on.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; the fragment may live on without a
        // view, so callers can check hasWebView first.
        unbinder.unbind();
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Re-creates the dialog if it is missing so that onFinish always has a dialog to dismiss.
        if (loadingDialog != null)
            loadingDialog.show();
        else {
            loadingDialog = ShowPopWinowUtil.initDialogNew(this);
            loadingDialog.show();
        }
        // Asks for the article whose id is sent as "eid"; every callback below runs on the main
        // thread, so it may update views directly.
        OkGo.<String>get(HttpUrl.experienceGetExperienceUrl).tag(requestTag).params("eid", articleId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i(logTag, "onSuccess: " + response.body());
                detailData = GsonUtil.fromJson(response.body(), WriteDetailData.class);
                if (ValidateUtil.isNotEmpty(detailData)) {
                    // Only a reply whose msg is exactly "success" is used; any other reply leaves
                    // the screen as it was, with no error flag set.
                    if (detailData.getMsg().equals("success")) {
                        loadedArticleId = articleId;
                        loadedId = pendingId;
                        // The host is notified only when a "postion" argument equals 0; since the
                        // default is -1, nothing is sent when that argument is absent.
                        if (getArguments().getInt("postion", -1) == 0) {
                            PracticeDetailActivity activity = (PracticeDetailActivity) ReadExpDetailFragment.this.getActivity();
                            if (activity != null) {
                                if (activity.handler != null) {
                                    Message.obtain(activity.handler, 187251820).sendToTarget();
                                }

                            }
                        }
                        // An empty or missing title keeps whatever text the layout already shows.
                        if (detailData.getData().getTitle() != null && !TextUtils.isEmpty(detailData.getData().getTitle()))
                            tvTitle0.setText(detailData.getData().getTitle());
                        wvLoad.setBackgroundColor(0); // 设置背景色
                        themeImageUrl = detailData.getData().getTheme();
                        // Takes the first image URL out of the theme HTML. For <img src="a.png"
                        // alt="">, "img src=\"" starts at 1 and "alt=" at 17, so substring(10, 15)
                        // gives a.png; the -2 drops the closing quote and the space. When the src
                        // marker does not come before alt=, the URL is set to null instead.
                        if (themeImageUrl.indexOf("img src=\"") < themeImageUrl.indexOf("alt="))
                        {
                            themeImageUrl = themeImageUrl.substring(themeImageUrl.indexOf("img src=\"") + 9, themeImageUrl.indexOf("alt=") - 2);
                            handler.sendEmptyMessage(1405);
                        }

                else themeImageUrl = null;
                        // The full theme HTML, not the extracted URL, is rendered. A null base URL
                        // means relative links have no page to resolve against.
                        wvLoad.loadDataWithBaseURL(null, formatHtml(detailData.getData().getTheme()), "text/html", "utf-8", null);
                        // The title list and the fragment list grow together, so each page index
                        // has a title.
                        if (tabsInitialized == 0) {
                            titles.add("留言");
                            fragments.add(PopCommentFragment.newInstance(1, detailData.getData().getId()));
                            vpB.setAdapter(pagerAdapter);
                            vpB.setPagingEnabled(true);
                            tablayout.setViewPager(vpB);
                            tabsInitialized++;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Nothing else reacts to this flag here; the loading dialog is still closed by
                // onFinish.
                loadFailed = true;// 加载失败
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the dialog is closed on either path.
                loadingDialog.dismiss();// 关闭转动
            }
        });
    }

    /**
     * 格式化html字符串
     */
    private String formatHtml(String html) {
        // Jsoup wraps the fragment in a full html, head and body document; every img gets width
        // 100% and height auto so pictures fit the web view's width and keep their aspect ratio.
        Document doc = Jsoup.parse(html);
        Elements images = doc.select("img");
        for (Element img : images) {
            img.attr("width", "100%");
            img.attr("height", "auto");
        }
        Log.i("VACK", doc.toString());
        return doc.toString();
    }

    /**
     * Does nothing when the view is not bound, so it is safe to call only after onCreateView.
     */
    private void initWebView() {
        if (wvLoad != null) {

            wvLoad.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();

                        }
                    });
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler.cancel();

                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    });
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            wvLoad.a();
            wvLoad.getSettings().setBuiltInZoomControls(true);
            wvLoad.getSettings().setDisplayZoomControls(false);
            wvLoad.getSettings().setJavaScriptEnabled(true);
            // The name "imagelistner" must match window.imagelistner in injectImageClickScript, or
            // taps on images reach nothing.
            wvLoad.addJavascriptInterface(new JsInterface(getContext()), "imagelistner");
            // MyWebViewClient injects the image click script each time a page finishes loading.
            wvLoad.setWebViewClient(new MyWebViewClient());
            wvLoad.getSettings().setBlockNetworkImage(false);
            wvLoad.getSettings().setDomStorageEnabled(true);
        }
    }

    /**
     * 初始化并加载
     */
    public void setupAndLoad() {
        // The web view is configured before the content is requested, so the bridge and the client
        // are in place by the time the page finishes loading.
        initWebView();
        loadDetail();
    }

    /**
     * Lets callers check whether the view is still bound before calling setupAndLoad.
     */
    public boolean hasWebView() {
        return wvLoad != null;
    }


    //注入js函数监听
    public void injectImageClickScript() {
        // Sets an onclick on each img that exists when the script runs; images added to the page
        // later get no handler until the script is injected again.
        if (wvLoad != null)
            wvLoad.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()     " +
                    " {          window.imagelistner.openImage(this.src);     " +
                    " }  }" +
                    "})()");
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    /**
     * 设置布局ID
     *
     * @return 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_new;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @BindView(R.id.vp_b)
    CustomViewPager vpB;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * JavaScript calls into this object through the "imagelistner" name registered in initWebView.
     */
    class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        /**
         * The annotation exposes this method to page scripts. Such calls arrive on a web view
         * background thread, not the main thread.
         */
        @JavascriptInterface
        public void openImage(String img) {
            if (img != null) {
                themeImageUrl = img;
                // Views are not touched here; the two messages make the main thread load the image
                // and then show the popup.
                handler.sendEmptyMessage(1405);
                handler.sendEmptyMessage(1406);
            }
        }

    }

    /**
     * The pages come from the fragments list and their labels from titles, so both lists must keep
     * the same length and order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }




        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        /**
         * Left empty so the superclass never detaches a page's fragment when that page scrolls out
         * of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

    /**
     * Replaces the earlier client in initWebView, so its SSL handling is the one that applies.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript was already enabled in initWebView; it is enabled again here just before
            // the script is run.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            Log.i("webview", "加载完成-----" + url);
            // Injected after every finished load, because loadDataWithBaseURL replaces the
            // document and with it any handlers set before.
            injectImageClickScript();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("ssl证书验证失败");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();

                }
            });
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only releasing Back closes the dialog, and the event is consumed; every
                    // other key is passed on by returning false.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();

                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
