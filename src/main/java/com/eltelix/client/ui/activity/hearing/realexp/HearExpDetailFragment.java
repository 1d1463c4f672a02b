/*
 * Shows one article. It fetches the article's detail JSON by id, renders its HTML body in a
 * WebView, plays an optional audio track with a seek bar and a speed toggle, and adds a comment
 * tab below. startLoading has to run after the views are bound, because it configures the WebView
 * and then sends the request whose success callback fills every view. Image taps inside the page
 * reach Java through a JavaScript bridge, which posts handler messages so the full-screen preview
 * popup is loaded and shown from handleMessage. Audio is prepared asynchronously and becomes the
 * shared mediaPlayer only once it is ready; after that, message 1539 drives a progress loop that
 * repeats every 500 ms.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HearExpDetailFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;
    @BindView(R.id.wv_load)
    CustomActionWebView wvLoad;
    @BindView(R.id.view_empty)
    View viewEmpty;
    /**
     * Assigned from every successful HTTP response before the msg check, so it may hold a response
     * that was not accepted.
     */
    public WriteDetailData detailData;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_add_detail)
    LinearLayout llAddDetail;
    @BindView(R.id.vp_b)
    CustomViewPager vpB;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.player_all)
    LinearLayout playerAll;
    private int articleId;
    private int indexValue;
    /**
     * loadedArticleId and loadedIndex are written only after a response whose msg equals success,
     * taken from articleId and indexValue at that moment.
     */
    private int loadedArticleId;
    private int loadedIndex;
    private int pageIndex = 1;
    private LoadingDialog loadingDialog;
    private String logTag = "ReadExpDetailFragment";
    private boolean loadError = false;
    private boolean pendingFlag = false;
    private int selectedIndex = -1;
    /**
     * Becomes 1 once the comment tab is built, so a later successful load does not add a second
     * tab.
     */
    private int initCount = 0;


    /**
     * Stays null until a player prepared in the background is adopted in playAudio; the play and
     * speed handlers check for null, so taps before that do nothing.
     */
    private MediaPlayer mediaPlayer;
    /**
     * The rate last chosen by the speed toggle; it cycles 1.0, 1.2, 1.5, 0.8 and back to 1.0.
     */
    private float playbackSpeed = 1.0f;
    private PopupWindow popupWindow;
    private PinchImageView picture;
    /**
     * Holds either the cover image taken from the theme HTML or the src of a tapped image; message
     * 1405 loads whatever value it has when handled.
     */
    private String imageUrl;
    private MyPagerAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists indexed by page position and read by MyPagerAdapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_new1;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 刷新播放进度
            case 1539:
                try {
                    // The loop reschedules itself only while playing, so a pause or the end of the
                    // track stops it; the play button starts it again. A null player throws here
                    // and the catch absorbs it.
                    if (mediaPlayer.isPlaying()) {
                        sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                        // Shows remaining time: a duration of 180000 ms at position 60000 ms gives
                        // formatTime(120000), which is "02:00".
                        tvStart.setText(formatTime(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                        handler.sendEmptyMessageDelayed(1539, 500);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 加载预览图片
            case 1405:
                // Loads imageUrl into the pinch-zoom view inside the popup.
                GlideUtil.loadUrl0(imageUrl, picture);

                break;
            // 显示图片预览弹窗
            case 1406:
                View inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
                // A newly inflated, unattached view serves as the popup's anchor.
                popupWindow.showAsDropDown(inflate2);
                break;
        }
    }

    /**
     * Only articleId goes into the arguments; initView reads it back with a default of 1.
     */
    public static HearExpDetailFragment newInstance(BaseCompatActivity context, int articleId) {

        Bundle args = new Bundle();
        args.putInt("articleId", articleId);

        HearExpDetailFragment fragment = new HearExpDetailFragment();
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    protected void initView(View rootView) {

        loadingDialog = ShowPopWinowUtil.initDialogNew(HearExpDetailFragment.this);
        articleId = getArguments().getInt("articleId", 1);
        // Sends message 1417 to the host's handler; the cast requires the host activity to be a
        // HearExpDetailActivity.
        Message.obtain(((HearExpDetailActivity) getActivity()).handler, 1417).sendToTarget();


        // Builds a full-screen white popup that holds a pinch-zoom image; the close icon dismisses
        // it.
        popupWindow = new PopupWindow(getContext());

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style18, null);
        popupWindow.setContentView(inflate);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        picture = (PinchImageView) inflate.findViewById(R.id.pic);
        ImageView close = (ImageView) inflate.findViewById(R.id.pop18_back);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The adapter is created here but attached to the pager only after the first accepted
        // response adds its page.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding has to follow super.onCreateView, which returns the root view the annotated
        // fields are looked up in.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so isWebViewReady returns false once the
        // view is gone.
        unbinder.unbind();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Reuses the dialog from initView and creates one if it is missing.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = ShowPopWinowUtil.initDialogNew(this);
            loadingDialog.show();
        }
        // The request is tagged so OkGo can cancel it by tag; eid carries articleId.
        OkGo.<String>get(HttpUrl.experienceGetExperienceUrl).tag(requestTag).params("eid", articleId)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        detailData = GsonUtil.fromJson(response.body(), WriteDetailData.class);

                        if (ValidateUtil.isNotEmpty(detailData) && detailData.getMsg().equals("success")) {
                            loadedArticleId = articleId;
                            loadedIndex = indexValue;

                            // newInstance puts no postion key, so for fragments built there the
                            // default of -1 skips this notification to a PracticeDetailActivity
                            // host.
                            if (getArguments().getInt("postion", -1) == 0) {
                                PracticeDetailActivity activity = (PracticeDetailActivity) getActivity();
                                if (activity != null && activity.handler != null) {
                                    Message.obtain(activity.handler, 187251820).sendToTarget();
                                }

                            }
                            // A non-empty audio URL starts background preparation and shows the
                            // player bar; otherwise the bar is hidden.
                            if (detailData.getData().getAudioUrl() != null && (!TextUtils.isEmpty(detailData.getData().getAudioUrl()))) {
                                playAudio(detailData.getData().getAudioUrl());
                                playerAll.setVisibility(View.VISIBLE);
                            } else {
                                playerAll.setVisibility(View.GONE);
                            }
                            if (detailData.getData().getTitle() != null && (!TextUtils.isEmpty(detailData.getData().getTitle()))) {
                                tvTitle0.setText(detailData.getData().getTitle());
                            }
                            // A transparent background lets the fragment layout show through
                            // behind the page.
                            wvLoad.setBackgroundColor(0);
                            if (detailData.getData().getTitle() != null) {
                                imageUrl = detailData.getData().getTheme();
                                // The cover is extracted only when img src comes before alt. For
                                // <p><img src="a.png" alt="x"> the start is 4 + 9 = 13 and the end
                                // is 20 - 2 = 18, which gives a.png.
                                int img = imageUrl.indexOf("img src=\"");
                                int alt = imageUrl.indexOf("alt=");
                                if (img != -1 && img < alt) {
                                    imageUrl = imageUrl.substring(imageUrl.indexOf("img src=\"") + 9, imageUrl.indexOf("alt=") - 2);
                                    handler.sendEmptyMessage(1405);
                                } else {
                                    // Clearing the field keeps an earlier cover from being shown.
                                    imageUrl = null;
                                }


                                // The theme HTML is loaded only after fitImagesHtml has resized
                                // its images.
                                wvLoad.loadDataWithBaseURL(null, fitImagesHtml(detailData.getData().getTheme()), "text/html", "utf-8", null);

                            }
                            // 初始化pager
                            if (initCount == 0) {
                                titles.add("互动留言");
                                fragments.add(PopCommentFragment.newInstance(1, detailData.getData().getId()));
                                vpB.setAdapter(pagerAdapter);
                                vpB.setPagingEnabled(true);
                                tablayout.setViewPager(vpB);
                                initCount++;
                            }


                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        loadError = true;
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, so the dialog is dismissed either
                        // way.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Jsoup wraps the fragment into a full document. Every img gets width 100% and height auto, so
     * images scale to the WebView's width, and the rewritten HTML is returned.
     */
    private String fitImagesHtml(String htmlStr) {
        Document doc = Jsoup.parse(htmlStr);

        Elements imgs = doc.select("img");
        for (Element element : imgs) {
            element.attr("width", "100%")
                    .attr("height", "auto");
        }


        Log.i("VACK", doc.toString());
        return doc.toString();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private void setupWebView() {

        // Does nothing when the views are not bound yet.
        if (wvLoad != null) {
            // 处理ssl
            wvLoad.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // The dialog's two buttons and a released back key all call cancel, so a
                    // certificate error always ends the page load.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("ssl证书验证失败");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override

                        /**
                         * 证书验证失败，不继续加载
                         */
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        /**
                         * 取消，终止加载
                         */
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
                    builder.create().show();
                }
            });

            wvLoad.a();


            // 添加支持图像缩放
            wvLoad.getSettings().setBuiltInZoomControls(true);
            wvLoad.getSettings().setDisplayZoomControls(false);

            // 支持javascript
            wvLoad.getSettings().setJavaScriptEnabled(true);
            // The name imagelistner must match window.imagelistner in the script injected by
            // injectImageClickScript.
            wvLoad.addJavascriptInterface(new JsInterface(getContext()), "imagelistner");
            wvLoad.setWebViewClient(new MyWebViewClient());
            // Lets images in the page load over the network.
            wvLoad.getSettings().setBlockNetworkImage(false);

            WebSettings webSettings = wvLoad.getSettings();
            webSettings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用

        }

    }


    /**
     * The WebView is configured first because the success callback in loadData calls
     * loadDataWithBaseURL on it.
     */
    public void startLoading() {
        setupWebView();
        loadData();
    }

    /**
     * True only between binding and unbinding, so callers can check it before calling
     * startLoading.
     */
    public boolean isWebViewReady() {
        return wvLoad != null;
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Injecting once the page has finished means every img element already exists when the
            // click handlers are attached.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            Log.i("chen", "加载完成-----" + url);
            //加载完成后注入图片点击控制方法
            injectImageClickScript();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("ssl证书验证失败");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override

                /**
                 * 证书验证失败，不继续加载
                 */
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                /**
                 * 取消，终止加载
                 */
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
            builder.create().show();
        }
    }

    /**
     * 注入JS,实现图片查看
     */
    public void injectImageClickScript() {
        // Gives every img element an onclick that passes its src to the bridge's openImage method.
        if (wvLoad != null)
            wvLoad.loadUrl(
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{"
                            + "    objs[i].onclick=function() " +
                            "     {" +
                            "          window.imagelistner.openImage(this.src); " +//通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                            "     }  " +
                            "}" +
                            "})()");
    }

    /**
     * js通信接口
     */
    class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        /**
         * JavaScript calls this off the UI thread, so it only stores the URL and posts 1405 to
         * load the image and 1406 to show the popup.
         */
        @JavascriptInterface
        public void openImage(String img) {
            // 显示图片预览弹窗
            if (img != null) {
                imageUrl = img;
                handler.sendEmptyMessage(1405);
                handler.sendEmptyMessage(1406);
            }
        }
    }

    @OnClick({R.id.iv_audio_play, R.id.tv_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_audio_play:
                // Until the prepared player is adopted, taps on play do nothing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        ivAudioPlay.setImageResource(R.drawable.paly);
                    } else {
                        ivAudioPlay.setImageResource(R.drawable.stop);
                        mediaPlayer.start();
                        // Starting playback also starts the progress loop in handleMessage.
                        handler.sendEmptyMessage(1539);
                    }
                }
                break;
            case R.id.tv_speed:

                String s = tvSpeed.getText().toString();
                // An unexpected label leaves playbackSpeed unchanged, and that rate is simply
                // applied again.
                switch (s) {
                    case "x1.0"://切换到x1.2
                        playbackSpeed = 1.2f;
                        tvSpeed.setText("x1.2");
                        break;
                    case "x1.2"://切换到x1.5
                        playbackSpeed = 1.5f;
                        tvSpeed.setText("x1.5");
                        break;
                    case "x1.5"://切换到x0.8
                        playbackSpeed = 0.8f;
                        tvSpeed.setText("x0.8");
                        break;
                    case "x0.8"://切换到x1.0
                        playbackSpeed = 1.0f;
                        tvSpeed.setText("x1.0");
                        break;
                }
                setPlaybackSpeed(playbackSpeed);


                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releasing here works with the isAdded check in onPrepared, which releases a player that
        // finishes preparing after the fragment has gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Works in two phases. The first call creates a player, starts prepareAsync and returns while
     * mediaPlayer is still null. onPrepared then adopts the player and calls this method again,
     * and that second pass skips creation and wires up the listeners, the seek bar and the
     * duration text.
     */
    private void playAudio(String audioUrl) {
        if (mediaPlayer == null) {
            Uri parse = Uri.parse(audioUrl);
            // 网络音频在后台准备，准备好后再初始化播放器
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(getContext(), parse);
            } catch (IOException | IllegalArgumentException | SecurityException e) {
                // A data source that fails to set up releases the player, and the audio is dropped
                // silently.
                player.release();
                return;
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 数据加载两次时只留先准备好的播放器；页面已关闭时不再使用
                    if (mediaPlayer != null || !isAdded()) {
                        mp.release();
                        return;
                    }
                    mediaPlayer = mp;
                    playAudio(audioUrl);
                }
            });
            player.prepareAsync();
        }
        // 创建失败或尚未准备好时不初始化播放器
        if (mediaPlayer == null) {
            return;
        }

        // Routes the sound through the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivAudioPlay.setImageResource(R.drawable.paly);
                sbProgress.setProgress(0);
                // After the track ends, the icon returns to play, the bar resets, and the full
                // duration is shown again.
                tvStart.setText(formatTime(mediaPlayer.getDuration()));
            }
        });
        tvStart.setText(formatTime(mediaPlayer.getDuration()));
        // The seek bar is measured in milliseconds, so progress maps directly to player positions.
        sbProgress.setMax(mediaPlayer.getDuration());
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both user drags and loop updates, so the remaining time follows the
                // thumb.
                tvStart.setText(formatTime(mediaPlayer.getDuration() - progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The player seeks only when the thumb is released, not on every step of a drag.
                mediaPlayer.seekTo(progress);
                tvStart.setText(formatTime(mediaPlayer.getDuration() - progress));
            }
        });
    }

    /**
     * @param time 毫 秒
     */
    public String formatTime(int time) {
        // Hours are dropped: 125500 ms gives 02:05, and 3725000 ms gives minute 62 % 60 = 2, also
        // 02:05.
        int second = time / 1000;
        int minute = second / 60;
        int hour = minute / 60;
        int remainSecond = second % 60;
        return String.format("%02d:%02d", minute % 60, remainSecond);
    }

    /**
     * 设置播放的倍速
     *
     * @param speed 速率
     */
    public void setPlaybackSpeed(float speed) {
        if (mediaPlayer == null) {
            return;
        }
        // Below API 23 the method does nothing, and playback stays at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mediaPlayer.isPlaying()) {

                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));

            } else if (mediaPlayer != null) {
                try {
                    // Setting a non-zero speed may start a paused player, so the pause afterwards
                    // keeps it paused.
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (IllegalStateException e) {
                    Log.i(logTag, "changeplayerSpeed: " + e.getMessage() + "\n" + e.getLocalizedMessage());
                }
            }
        }
    }


    /**
     * Serves the fragments and titles lists; its count grows only when loadData adds the comment
     * tab.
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
         * The empty body keeps the base class from detaching a page's fragment when it leaves the
         * screen.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
