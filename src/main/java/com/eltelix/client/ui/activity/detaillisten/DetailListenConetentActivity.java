/*
 * Runs a sentence-by-sentence listening screen. It downloads an article's sentence list with time
 * stamps, gives it to two fragments in a ViewPager (index 0 and index 1), and plays one audio file
 * through the inherited mediaPlayer. Playback is driven by integer-coded handler messages:
 * playSection seeks to a sentence and posts 1715, which polls every 100 ms until the end stamp
 * passes and then posts 1560; 1560 stops, replays or waits through 1928. The click handlers, the
 * message cases and the seek listener share playMode, currentSentence, pauseDelay and
 * allSentenceMode. Most of them read sectionData and the fragments list, so loadData must have
 * filled both first.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.ShareBackData;
import com.eltelix.client.entity.clock.ClockFinishData;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.netbody.ClockFinishBodyNoContent;
import com.eltelix.client.entity.section.SectionQuestionDataNew;
import com.eltelix.client.eventbus.MessageEvent;
import com.eltelix.client.eventbus.SentCollectEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.me.Test2Activity;
import com.eltelix.client.ui.base.BaseDetailListenActivity;
import com.eltelix.client.utils.AnimationUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mediaPlayer, handler, cardId, requestTag, showToast and openActivity are not declared here and
 * come from BaseDetailListenActivity. handleMessage below overrides the base version, and its
 * cases match the codes that this class and its fragments exchange. Fragments receive state
 * through codes sent to their own public handler fields.
 */
public class DetailListenConetentActivity extends BaseDetailListenActivity {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_head_collect)
    ImageView ivHeadCollect;
    @BindView(R.id.iv_head_message)
    ImageView ivHeadMessage;
    @BindView(R.id.iv_head_translate)
    ImageView ivHeadTranslate;
    @BindView(R.id.iv_head_more)
    ImageView ivHeadMore;
    /**
     * Header row. toggleBottomPanel(false) hides it, toggleBottomPanel(true) shows it, and the
     * single-sentence area button also shows it.
     */
    @BindView(R.id.rl_head_detail)
    LinearLayout rlHeadDetail;
    /**
     * initView calls setPagingEnabled(false). In this class the page changes only through the
     * tv_area_all and tv_area_single clicks, which call setCurrentItem.
     */
    @BindView(R.id.detail_listen_vp)
    CustomViewPager detailListenVp;
    @BindView(R.id.rl_change_gendu)
    LinearLayout rlChangeGendu;
    @BindView(R.id.tv_section_play)
    TextView tvSectionPlay;
    @BindView(R.id.rl_section_play)
    LinearLayout rlSectionPlay;
    @BindView(R.id.rl_play_mode)
    LinearLayout rlPlayMode;
    @BindView(R.id.rl_last_index)
    LinearLayout rlLastIndex;
    @BindView(R.id.rl_next_index)
    LinearLayout rlNextIndex;
    @BindView(R.id.iv_change_gendu)
    ImageView ivChangeGendu;
    @BindView(R.id.tv_change_gendu)
    TextView tvChangeGendu;
    @BindView(R.id.section_start)
    TextView sectionStart;
    /**
     * Hidden in initView. switchPlayMode shows it, together with line11 and line22, when the
     * playMode on entry was neither 0 nor 1, and hides all three otherwise.
     */
    @BindView(R.id.section_time)
    TextView sectionTime;
    @BindView(R.id.section_play)
    ImageView sectionPlay;
    @BindView(R.id.tv_play_mode)
    TextView tvPlayMode;
    /**
     * switchPlayMode writes modes 0, 3 and 4 to ivPlayMode and tvPlayMode, and modes 1, 2 and 5 to
     * ivOnce and tvOnce. Each pair therefore shows a different group of settings.
     */
    @BindView(R.id.iv_play_mode)
    ImageView ivPlayMode;
    @BindView(R.id.iv_last_index)
    ImageView ivLastIndex;
    @BindView(R.id.tv_last_index)
    TextView tvLastIndex;
    @BindView(R.id.iv_next_index)
    ImageView ivNextIndex;
    @BindView(R.id.tv_next_index)
    TextView tvNextIndex;
    /**
     * Main seek bar. preparePlayer sets its max to the audio duration in milliseconds. The 1539
     * tick moves it, and its stop-tracking listener jumps playback to the sentence under the
     * dropped position.
     */
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_mode_all)
    TextView tvModeAll;
    @BindView(R.id.tv_mode_gendu)
    TextView tvModeGendu;
    @BindView(R.id.tv_area_all)
    TextView tvAreaAll;
    @BindView(R.id.tv_area_single)
    TextView tvAreaSingle;
    @BindView(R.id.line_1_1)
    TextView line11;
    @BindView(R.id.line_2_2)
    TextView line22;
    @BindView(R.id.tv_blank_0)
    TextView tvBlank0;
    @BindView(R.id.tv_blank_2)
    TextView tvBlank2;
    @BindView(R.id.tv_blank_5)
    TextView tvBlank5;
    @BindView(R.id.tv_one_circle)
    TextView tvOnce;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_line_mode)
    TextView tvLineMode;
    @BindView(R.id.tv_cl_speed)
    TextView tvClSpeed;
    @BindView(R.id.tv_cl_area)
    TextView tvClArea;
    @BindView(R.id.tv_cl_mode)
    TextView tvClMode;
    @BindView(R.id.tv_cl_blank)
    TextView tvClBlank;
    @BindView(R.id.ai_menu)
    LinearLayout rlAiMenu;
    @BindView(R.id.max_bottom)
    LinearLayout rlMaxbottom;
    /**
     * Settings panel. rl_change_gendu toggles it; mode changes, area changes and toggleBottomPanel
     * close it.
     */
    @BindView(R.id.bottom_menu)
    LinearLayout rlBottomMenu;
    /**
     * Shows a rounded speed label (0.8, 1.0, 1.2, 1.5). The exact value is kept in the
     * playbackSpeed string.
     */
    @BindView(R.id.tv_speed_num)
    TextView tvSpeedNum;
    @BindView(R.id.tv_add_speed)
    TextView tvAddSpeed;
    @BindView(R.id.tv_cut_speed)
    TextView tvCutSpeed;
    @BindView(R.id.iv_section_once)
    ImageView ivOnce;
    @BindView(R.id.iv_speed)
    ImageView ivSpeed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Second progress bar that the 1539 tick keeps equal to sbProgress. In this class only
     * sbProgress gets a change listener. This bar is shown on the single-sentence page and when
     * the header is hidden.
     */
    @BindView(R.id.sb_progress1)
    SeekBar sbProgress1;
    /**
     * Shown in initView only when the activity was opened with a nonzero cardId. Clicking it
     * uploads the record ids of fragment 0; message 300942 swaps its image.
     */
    @BindView(R.id.iv_finish_card)
    ImageView ivFinishCard;
    @BindView(R.id.section_add)
    TextView sectionAdd;
    @BindView(R.id.section_redo)
    TextView sectionRedo;
    @BindView(R.id.section_num)
    TextView sectionNum;
    @BindView(R.id.section_reduce)
    TextView sectionReduce;
    @BindView(R.id.section_translation)
    TextView sectionTranslation;
    @BindView(R.id.section_speed)
    TextView sectionSpeed;
    /**
     * Shows the 1-based number of currentSentence. The 1539 tick, case 2022, moveToSentence and
     * loadData rewrite it as currentSentence + 1.
     */
    @BindView(R.id.tv_section_sentnum)
    TextView tvSectionSentnum;
    /**
     * Play bar. The pager listener keeps it visible on page 0 and hides it on page 1;
     * toggleBottomPanel also hides or shows it.
     */
    @BindView(R.id.play_bottom)
    LinearLayout playBottom;


    /**
     * Pages for MyPagerAdapter, added once in loadData's success callback. Index 0 is cast to
     * AllMessageListenFragment and index 1 to SingleListenFragment throughout this class, so the
     * add order there is a contract that every cast relies on.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initView but set on the pager only after loadData has added both fragments.
     */
    private MyPagerAdapter pagerAdapter;

    /**
     * Adapter that reads the outer fragments and titles lists directly. getCount follows
     * fragments.size(), so the pager has no pages until loadData fills the lists.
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
            // Titles are empty strings, added in step with the fragments so that every position
            // below getCount has an entry.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Preferences file "data", opened with MODE_MULTI_PROCESS. It holds
     * detail_listen_guide_version, which initView reads into guideVersion and showGuide writes.
     */
    private SharedPreferences prefs;
    private String guideVersion;
    /**
     * Counts clicks on the guide overlay: 0 is the first target, 1 the second, and 2 hides the
     * overlay.
     */
    private int guideStep;
    private GuideView guideView;
    /**
     * Shown when loadData starts. Dismissed on load error, at the end of a successful
     * preparePlayer, and again at the end of loadData's success callback.
     */
    private LoadingDialog loadingDialog;
    /**
     * Current speed as text, one of "0.75", "1.0", "1.25" or "1.5". The speed buttons use it as
     * their switch key and parse it into the float given to setPlaybackSpeed.
     */
    private String playbackSpeed = "1.0";
    private String logTag = DetailListenConetentActivity.class.getSimpleName();
    /**
     * Playback mode read by every play path: 0 plays on continuously with sentence tracking; 1, 2
     * and 3 play the current sentence 1, 2 and 5 times; 4 repeats it with Integer.MAX_VALUE
     * passes. switchPlayMode sets it from its own, different mode numbering.
     */
    private int playMode = 1;
    public int extraCount = 0;
    /**
     * Gap in milliseconds before a sentence is replayed. The three blank buttons set 0, 2000 or
     * 5000, and case 1560 handles exactly these three values.
     */
    public int pauseDelay = 0;
    /**
     * Toggled by iv_head_translate, which sends 1749 to both fragments when turning it on and 1750
     * when turning it off.
     */
    public boolean translationOn = false;
    /**
     * Toggled by iv_head_message, which sends 1752 when turning it on and 1751 when turning it
     * off. isFollowOriginal exposes it.
     */
    private boolean followOriginal = false;

    /**
     * Changed only by setFollowMode. It decides whether moveToSentence sends 111702 or 957 to
     * fragment 0, and whether rl_section_play notifies fragment 0.
     */
    public boolean allSentenceMode = true;

    /**
     * Index into the original list of the sentence being played, or -1 before one is chosen.
     * adjustTimeBound reads it to find the neighbours, so callers set it before they compute
     * bounds.
     */
    private int currentSentence = -1;
    /**
     * Stays -1 until a sentence is first entered, then becomes 0. switchPlayMode starts playback
     * at once only when this and currentSentence are both not -1. moveToSentence passes it to
     * fragment 0 as arg2.
     */
    private int repeatIndex = -1;

    /**
     * Parsed response of loadData, null until that request succeeds. Most methods below
     * dereference it without checking.
     */
    private SectionQuestionDataNew sectionData;
    /**
     * Article id from the launching intent. It is sent as id when loading and as eid when
     * collecting.
     */
    private int articleId = 0;
    private int dataId = 0;
    /**
     * Filled in initView with six labels in the order that the play-mode numbering uses.
     */
    private List<String> playModeLabels = new ArrayList<>();

    /**
     * 1 while a 561011 toggle is being debounced. Message 561102, posted 300 ms later, resets it
     * to 0, and 561011 messages arriving in that window are ignored.
     */
    private int debounceFlag = 0;
    /**
     * Selected text size, from 14 to 17 and 15 by default. showMoreMenu highlights the matching
     * option and sends the value to both fragments with code 561527; the field keeps it between
     * menu openings.
     */
    private int fontSizeId = 15;
    /**
     * Sentence id to open at, from the sentId extra, or -1 when none is given. loadData turns it
     * into currentSentence, and preparePlayer then starts there with moveToSentence(3).
     */
    private int targetSentId = -1;

    /**
     * Reads the launch extras and preferences, hides the controls that start hidden, wires the
     * pager listener, then shows the guide and starts the asynchronous load. getExtras() must not
     * be null; a missing id reads as 0, and sentId and cardId fall back to -1 and 0.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        prefs = getSharedPreferences("data", MODE_MULTI_PROCESS);
        guideVersion = prefs.getString("detail_listen_guide_version", "");
        // Six labels, at indexes 0 to 5.
        playModeLabels.add("跟读模式");
        playModeLabels.add("单句播放");
        playModeLabels.add("单句两遍");
        playModeLabels.add("单句五遍");
        playModeLabels.add("单句循环");
        playModeLabels.add("顺序播放");
        loadingDialog = ShowPopWinowUtil.initDialog(DetailListenConetentActivity.this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        articleId = getIntent().getExtras().getInt("id");
        targetSentId = getIntent().getExtras().getInt("sentId",-1);
        cardId = getIntent().getExtras().getInt("cardId", 0);
        // cardId also changes the load request (loadData) and turns off the 561011 header toggle.
        if (cardId != 0) {
            ivFinishCard.setVisibility(View.VISIBLE);
        }
        sectionTime.setVisibility(View.GONE);
        sbProgress1.setVisibility(View.INVISIBLE);
        rlBottomMenu.setVisibility(View.GONE);
        line22.setVisibility(View.GONE);
        line11.setVisibility(View.GONE);
        // The adapter is attached in loadData once both fragments exist, so getCount is 2 when the
        // pager first uses it.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        detailListenVp.setPagingEnabled(false);
        detailListenVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 keeps the play bar. On page 1 it is hidden, matching what the
                // tv_area_single click does itself.
                if (position == 0) {
                    playBottom.setVisibility(View.VISIBLE);
                } else {
                    playBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // loadData only starts the request. Everything that needs sectionData or the fragments
        // waits for its success callback.
        showGuide();
        loadData();
    }

    /**
     * Central dispatcher for the integer codes sent to handler. One sentence plays as a chain:
     * playSection posts 1715, 1715 re-posts itself every 100 ms until the position passes the end
     * and then posts 1560, and 1560 stops, replays through playSection, or posts 1928 after
     * pauseDelay. 1539 is the 100 ms progress tick. The remaining codes jump, pause, resume,
     * forward sentence changes to the fragments, update collection flags, or toggle panels.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Sent by toggleCollect after the server accepts. postCollection has already been
            // flipped by then, so the icon and the analytics event show the new value, and the
            // MessageEvent broadcasts the value together with the item id.
            case 1005: {
                // 收藏状态变化
                if (sectionData != null && sectionData.getData() != null) {
                    if (sectionData.getData().getPostCollection() == 1) {
                        MobclickAgent.onEvent(this, "Shadow_read_favorites_button", "true");
                        ivHeadCollect.setImageResource(R.drawable.collect_on_190430);
                    } else {
                        MobclickAgent.onEvent(this, "Shadow_read_favorites_button", "false");
                        ivHeadCollect.setImageResource(R.drawable.collect_off_190430);
                    }
                }
                EventBus.getDefault().post(new MessageEvent("isCollect", sectionData.getData().getPostCollection(), sectionData.getData().getId()));
                break;
            }
            // Progress tick. While playing, it updates both bars and the remaining time, then
            // re-posts itself after 100 ms. Once the player pauses, the chain ends, and the play
            // paths restart it with sendEmptyMessage(1539). An exception skips the re-post and
            // also ends the chain.
            case 1539:
                // 刷新播放进度
                try {
                    if (mediaPlayer.isPlaying()) {
                        sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                        sbProgress1.setProgress(mediaPlayer.getCurrentPosition());
                        sectionStart.setText(formatTime(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()));
                        // In continuous mode the tick also finds the sentence that holds the
                        // position. Example: sentences at 0.0–3.5 s and 3.5–7.2 s with the
                        // position at 5000 ms. The first fails because 5000 < 3500 is false, the
                        // second matches, so currentSentence becomes 1, the label shows 2, and
                        // 2023 is sent. Later ticks inside the same sentence change nothing.
                        if (playMode == 0) {
                            int startTime2Ms = 0;
                            int endTime2Ms = 0;
                            for (int i = 0; i < sectionData.getData().getOriginalList().size(); i++) {
                                ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(i);
                                // A begin or end stamp that is null, empty or the text null leaves
                                // the value from the previous iteration in place. A last sentence
                                // without an end uses the audio duration, so the tail of the audio
                                // still matches.
                                if (listenListBean.getTimeBeg() != null && !TextUtils.isEmpty(listenListBean.getTimeBeg()) && !listenListBean.getTimeBeg().equals("null")) {
                                    if (listenListBean.getTimeBeg().indexOf(".") != -1) {
                                        startTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                                    } else {
                                        startTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                                    }
                                }
                                if (listenListBean.getTimeEnd() != null && !TextUtils.isEmpty(listenListBean.getTimeEnd()) && !listenListBean.getTimeEnd().equals("null")) {
                                    if (listenListBean.getTimeEnd().indexOf(".") != -1) {
                                        endTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                                    } else {
                                        endTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                                    }
                                } else {
                                    if (i == sectionData.getData().getOriginalList().size() - 1) {
                                        endTime2Ms = mediaPlayer.getDuration();
                                    }
                                }
                                // The comparisons are strict, so a position exactly on a boundary
                                // or in a gap between stamps matches no sentence on that tick.
                                if (mediaPlayer.getCurrentPosition() > startTime2Ms && mediaPlayer.getCurrentPosition() < endTime2Ms) {
                                    if (currentSentence != i) {
                                        String start = listenListBean.getTimeBeg();
                                        String end = listenListBean.getTimeEnd();
                                        currentSentence = i;
                                        repeatIndex = 0;
                                        tvSectionSentnum.setText("第" + (currentSentence + 1) + "句");
                                        // obj carries the raw begin and end stamps joined by |.
                                        // Case 2023 forwards index i to both fragments.
                                        Message msg2 = Message.obtain(handler, 2023,i,0,start+"|"+end);
                                        msg2.sendToTarget();
                                    }
                                    break;
                                }
                            }
                        }
                        handler.sendEmptyMessageDelayed(1539, 100);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            // End of one pass. obj is start|end|remaining, as built in playSection. Example with
            // two passes: playSection(s, e, 2) posts remaining 1. Here 1 is not 0, so it replays
            // with playSection(s, e, 1), which posts remaining 0. The next 1560 pauses, shows the
            // play icon and sends 1916 to fragment 0. The isPlaying check drops the message if the
            // user paused in between.
            case 1560:
                // 一遍播放结束，按剩余遍数和停顿时间继续
                try {
                    if (mediaPlayer.isPlaying()) {
                        String startAndEnd = msg.obj.toString();
                        // start is the text before the first |, end the text between the first and
                        // the last |, and the count the text after the last |. For example,
                        // 12.4|null|0 gives 12.4, null and 0.
                        String start = startAndEnd.substring(0, msg.obj.toString().indexOf("|"));
                        String end = startAndEnd.substring(startAndEnd.indexOf("|") + 1, startAndEnd.lastIndexOf("|"));
                        int repeatCount = Integer.parseInt(startAndEnd.substring(startAndEnd.lastIndexOf("|") + 1, startAndEnd.length()));
                        if (repeatCount == 0) {
                            mediaPlayer.pause();
                            Log.i(logTag, "handleMes: " + mediaPlayer.getCurrentPosition());
                            sectionPlay.setImageResource(R.drawable.play_20190116);
                            AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                            if (fragment != null && fragment.handler != null) {
                                Message msg2 = Message.obtain(fragment.handler, 1916);
                                msg2.sendToTarget();
                            }
                        } else {
                            mediaPlayer.pause();
                            Log.i(logTag, "handleMes: " + mediaPlayer.getCurrentPosition());
                            // With no gap the sentence replays at once. With 2000 or 5000 ms the
                            // replay is deferred to 1928 with the same text, and the player stays
                            // paused during the wait.
                            if (pauseDelay == 0) {
                                playSection(start, end, repeatCount);
                            } else if (pauseDelay == 2000) {
                                Message msg1 = Message.obtain(handler, 1928, startAndEnd);
                                handler.sendMessageDelayed(msg1, pauseDelay);
                            } else if (pauseDelay == 5000) {
                                Message msg1 = Message.obtain(handler, 1928, startAndEnd);
                                handler.sendMessageDelayed(msg1, pauseDelay);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Polls for the end of the current pass. arg1 and arg2 are the start and end in
            // milliseconds, obj the start|end|remaining text. Because it re-posts every 100 ms,
            // the pause comes up to about 100 ms after the end stamp. If playback was paused, the
            // chain stops without sending 1560.
            case 1715: {
                // 检查当前句是否播放到结束时间
                if (mediaPlayer.isPlaying()) {
                    int endMs = msg.arg2;
                    int startMs = msg.arg1;
                    Message pauseMsg = Message.obtain(handler, 1560, msg.obj.toString());
                    if (mediaPlayer.getCurrentPosition() > endMs) {
                        handler.sendMessage(pauseMsg);
                    } else {
                        Message checkMsg = Message.obtain(handler, 1715, startMs, endMs, pauseMsg.obj.toString());
                        handler.sendMessageDelayed(checkMsg, 100);
                    }
                }
                break;
            }
            // Pauses without changing the icon or notifying the fragments.
            case 1806:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            // Replay after a gap. It parses the same start|end|remaining text as 1560, pauses,
            // shows the play icon, and replays while passes remain. A remaining count of 0 ends
            // the sequence here.
            case 1928:
                String startAndEnd = msg.obj.toString();
                String start1 = startAndEnd.substring(0, msg.obj.toString().indexOf("|"));
                String end1 = startAndEnd.substring(startAndEnd.indexOf("|") + 1, startAndEnd.lastIndexOf("|"));
                int repeatCount = Integer.parseInt(startAndEnd.substring(startAndEnd.lastIndexOf("|") + 1, startAndEnd.length()));
                mediaPlayer.pause();
                sectionPlay.setImageResource(R.drawable.play_20190116);
                if (repeatCount != 0) {
                    playSection(start1, end1, repeatCount);
                }
                break;
            // Restarts the current sentence, but only when nothing is playing. Pending pass, gap
            // and tick messages are removed first so that an old chain does not resume alongside
            // the new one. The bounds are then clamped to the neighbours, and playMode chooses the
            // pass count. currentSentence must be a valid index.
            case 1807:
                if (!mediaPlayer.isPlaying()) {
                    handler.removeMessages(1560);
                    handler.removeMessages(1715);
                    handler.removeMessages(1928);
                    handler.removeMessages(1539);
                    String start = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    // Clamped bounds: the start is no earlier than the previous sentence's end,
                    // and the end no later than the next sentence's begin (see adjustTimeBound).
                    String audioStartNow = adjustTimeBound(start, true);
                    String audioEndNow = adjustTimeBound(end, false);
                    switch (playMode) {
                        case 0:
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStartNow) * 1000));
                            } else {
                                mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStartNow) * 1000));
                                mediaPlayer.start();
                            }
                            sectionPlay.setImageResource(R.drawable.stop_20190116);
                            handler.sendEmptyMessage(1539);
                            break;
                        case 1:
                            playSection(audioStartNow, audioEndNow, 1);
                            break;
                        case 2:
                            playSection(audioStartNow, audioEndNow, 2);
                            break;
                        case 3:
                            playSection(audioStartNow, audioEndNow, 5);
                            break;
                        case 4:
                            playSection(audioStartNow, audioEndNow, Integer.MAX_VALUE);
                            break;
                    }
                }
                break;
            // Forwards sentence arg1 to fragment 0 (code 957 with arg1 and arg2) and to fragment 1
            // (code 1726 with the collection flag, the index and the original|translation text).
            // Nothing is sent unless both fragments have handlers.
            case 2023:
                AllMessageListenFragment fragment2 = (AllMessageListenFragment) fragments.get(0);
                SingleListenFragment fragment3 = (SingleListenFragment) fragments.get(1);
                String sentenceContent1 = sectionData.getData().getOriginalList().get(msg.arg1).getOriginal() + "|" + sectionData.getData().getOriginalList().get(msg.arg1).getTranslation();
                if (fragment2 != null && fragment2.handler != null && fragment3 != null && fragment3.handler != null) {
                    Message msg3 = Message.obtain(fragment2.handler, 957, msg.arg1, msg.arg2);
                    msg3.sendToTarget();
                    Message msg4 = Message.obtain(fragment3.handler, 1726,
                            sectionData.getData().getOriginalList().get(msg.arg1).getIsCollection(), msg.arg1, sentenceContent1);
                    msg4.sendToTarget();
                }
                break;
            // Jumps to sentence arg1. It cancels the running chain, makes arg1 current with
            // repeatIndex 0, tells fragment 0 with code 958 (where 2023 uses 957) and fragment 1
            // with 1726, then plays the sentence per playMode.
            case 2022:
                handler.removeMessages(1560);
                handler.removeMessages(1715);
                handler.removeMessages(1928);
                handler.removeMessages(1539);
                currentSentence = msg.arg1;
                repeatIndex = 0;
                tvSectionSentnum.setText("第" + (currentSentence + 1) + "句");
                String start_1 = sectionData.getData().getOriginalList().get(msg.arg1).getTimeBeg();
                String end_1 = sectionData.getData().getOriginalList().get(msg.arg1).getTimeEnd();
                AllMessageListenFragment fragment4 = (AllMessageListenFragment) fragments.get(0);
                SingleListenFragment fragment5 = (SingleListenFragment) fragments.get(1);
                String sentenceContent2 = sectionData.getData().getOriginalList().get(msg.arg1).getOriginal() + "|" + sectionData.getData().getOriginalList().get(msg.arg1).getTranslation();
                if (fragment4 != null && fragment4.handler != null && fragment5 != null && fragment5.handler != null) {
                    Message msg5 = Message.obtain(fragment4.handler, 958, msg.arg1, msg.arg2);
                    msg5.sendToTarget();
                    Message msg6 = Message.obtain(fragment5.handler, 1726,
                            sectionData.getData().getOriginalList().get(msg.arg1).getIsCollection(), msg.arg1, sentenceContent2);
                    msg6.sendToTarget();
                }
                // adjustTimeBound runs after currentSentence has been set, so the clamps use the
                // neighbours of the new sentence.
                String audioStart_1 = adjustTimeBound(start_1, true);
                String audioEnd_1 = adjustTimeBound(end_1, false);
                switch (playMode) {
                    case 0:
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStart_1) * 1000));
                        } else {
                            mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStart_1) * 1000));
                            mediaPlayer.start();
                        }
                        sectionPlay.setImageResource(R.drawable.stop_20190116);
                        handler.sendEmptyMessage(1539);
                        break;
                    case 1:
                        playSection(audioStart_1, audioEnd_1, 1);
                        break;
                    case 2:
                        playSection(audioStart_1, audioEnd_1, 2);
                        break;
                    case 3:
                        playSection(audioStart_1, audioEnd_1, 5);
                        break;
                    case 4:
                        playSection(audioStart_1, audioEnd_1, Integer.MAX_VALUE);
                        break;
                }
                break;
            // Pause request. It pauses, shows the play icon and sends 1916 to both fragments.
            // Pending 1715 polls then find the player stopped and end.
            case 101734:
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    Log.i(logTag, "handleMes: " + mediaPlayer.getCurrentPosition());
                    sectionPlay.setImageResource(R.drawable.play_20190116);
                    SingleListenFragment fragment8 = (SingleListenFragment) fragments.get(1);
                    AllMessageListenFragment fragment9 = (AllMessageListenFragment) fragments.get(0);
                    if (fragment8 != null && fragment8.handler != null) {
                        Message msg3 = Message.obtain(fragment8.handler, 1916);
                        msg3.sendToTarget();
                    }
                    if (fragment9 != null && fragment9.handler != null) {
                        Message msg3 = Message.obtain(fragment9.handler, 1916);
                        msg3.sendToTarget();
                    }
                }
                break;
            // Resume request. It clears the tick, then either continues in continuous mode or
            // replays the current sentence from its start with the mode's pass count; with no
            // sentence chosen it just starts. Both fragments then get 1916. Raw stamps are passed
            // here because playSection clamps them itself.
            case 101735:
                handler.removeMessages(1539);
                if (mediaPlayer != null) {
                    sectionPlay.setImageResource(R.drawable.stop_20190116);
                    if (currentSentence != -1) {
                        String start_2 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                        String end_2 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                        switch (playMode) {
                            case 0:
                                mediaPlayer.start();
                                handler.sendEmptyMessage(1539);
                                break;
                            case 1:
                                playSection(start_2, end_2, 1);
                                break;
                            case 2:
                                playSection(start_2, end_2, 2);
                                break;
                            case 3:
                                playSection(start_2, end_2, 5);
                                break;
                            case 4:
                                playSection(start_2, end_2, Integer.MAX_VALUE);
                                break;
                        }
                    } else {
                        mediaPlayer.start();
                        handler.sendEmptyMessage(1539);
                    }
                    SingleListenFragment fragment10 = (SingleListenFragment) fragments.get(1);
                    AllMessageListenFragment fragment11 = (AllMessageListenFragment) fragments.get(0);
                    if (fragment10 != null && fragment10.handler != null) {
                        Message msg3 = Message.obtain(fragment10.handler, 1916);
                        msg3.sendToTarget();
                    }
                    if (fragment11 != null && fragment11.handler != null) {
                        Message msg3 = Message.obtain(fragment11.handler, 1916);
                        msg3.sendToTarget();
                    }
                }
                break;
            case 300942:
                ivFinishCard.setImageResource(R.drawable.play_card190530);
                break;
            // Shows or hides the header and play bar, debounced for 300 ms. The local playMode
            // shadows the field and holds msg.obj: 0 hides through toggleBottomPanel(false), and
            // any other value shows. With a nonzero cardId nothing toggles, but the debounce still
            // starts.
            case 561011:
                int playMode = (int) msg.obj;
                if (debounceFlag == 0) {
                    if (cardId == 0) {
                        if (playMode == 0) {
                            toggleBottomPanel(false);
                        } else {
                            toggleBottomPanel(true);
                        }
                    }
                    debounceFlag = 1;
                    handler.sendEmptyMessageDelayed(561102, 300);
                }
                break;
            case 561102:
                debounceFlag = 0;
                break;
            // Copies a sentence's collection flag into sectionData, with msg.obj as the sentence
            // index. 591453 clears the flag and 591454 sets it, so later 1726 messages carry the
            // current value.
            case 591453:
                int setIsCollection0 = (int) msg.obj;
                sectionData.getData().getOriginalList().get(setIsCollection0).setIsCollection(0);
                break;
            case 591454:
                int setIsCollection1 = (int) msg.obj;
                sectionData.getData().getOriginalList().get(setIsCollection1).setIsCollection(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detaillistencontent;
    }

    /**
     * Stops and releases the player, then sets it to null so that handler cases which test
     * mediaPlayer != null skip it. The screen flag and the analytics page record are closed here
     * to match onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobclickAgent.onPageEnd(logTag);
    }

    /**
     * Keeps the screen on, binds the views, and opens the analytics page record that onDestroy
     * closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        MobclickAgent.onPageStart(logTag);
    }

    /**
     * 处理点击事件 将状态告诉fragment
     *
     * @param v 点击控件
     */
    @OnClick({R.id.tv_area_all, R.id.tv_area_single, R.id.iv_head_collect,
            R.id.iv_head_message, R.id.iv_head_translate, R.id.iv_head_more,
            R.id.rl_change_gendu, R.id.rl_section_play, R.id.rl_next_index,
            R.id.rl_last_index, R.id.rl_play_mode, R.id.tv_blank_0,
            R.id.tv_blank_2, R.id.tv_blank_5, R.id.tv_add_speed, R.id.tv_cut_speed,
            R.id.tv_mode_all, R.id.tv_mode_gendu, R.id.iv_left, R.id.iv_finish_card})
    public void onViewClicked(View v) {
        // Clicks are ignored until loadData has added both fragments, because the branches below
        // cast indexes 0 and 1.
        if (fragments == null || fragments.size() <= 1) {
            return;
        }
        AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
        SingleListenFragment fragment1 = (SingleListenFragment) fragments.get(1);

        switch (v.getId()) {
            case R.id.iv_left:
                // Leaving is blocked while either fragment is recording or playing a recording;
                // otherwise both fragments get 121427. The mode, play and sentence-step buttons
                // use the same check.
                if (!(fragment.isRecording() || fragment.isPlaying()) && !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())) {
                    if (fragment != null && fragment.handler != null) {
                        Message msg1 = Message.obtain(fragment.handler, 121427);
                        msg1.sendToTarget();
                    }
                    if (fragment1 != null && fragment1.handler != null) {
                        Message msg1 = Message.obtain(fragment1.handler, 121427);
                        msg1.sendToTarget();
                    }
                } else {
                    showToast("请先停止录音或者播放录音");
                }
                break;
            case R.id.iv_head_collect:
                toggleCollect();
                break;
            // Toggles followOriginal: turning it on sends 1752 to both fragments and turning it
            // off sends 1751. The flag and the icon change only when both fragments have handlers,
            // so they stay in step.
            case R.id.iv_head_message:
                if (fragment != null && fragment.handler != null && fragment1 != null && fragment1.handler != null) {
                    if (followOriginal) {
                        MobclickAgent.onEvent(DetailListenConetentActivity.this, "Shadow_following_the_original_button", "false");
                        Message msg1 = Message.obtain(fragment.handler, 1751);
                        Message msg2 = Message.obtain(fragment1.handler, 1751);
                        msg1.sendToTarget();
                        msg2.sendToTarget();
                        ivHeadMessage.setImageResource(R.drawable.text_ff_190430);
                        followOriginal = false;
                    } else {
                        MobclickAgent.onEvent(DetailListenConetentActivity.this, "Shadow_following_the_original_button", "true");
                        Message msg1 = Message.obtain(fragment.handler, 1752);
                        Message msg2 = Message.obtain(fragment1.handler, 1752);
                        msg1.sendToTarget();
                        msg2.sendToTarget();
                        ivHeadMessage.setImageResource(R.drawable.text_on_190430);
                        followOriginal = true;
                    }
                }
                break;
            // Same toggle pattern for translationOn, with codes 1749 for on and 1750 for off.
            case R.id.iv_head_translate:
                SingleListenFragment fragment11 = (SingleListenFragment) fragments.get(1);
                if (fragment != null && fragment.handler != null && fragment11 != null && fragment11.handler != null) {
                    if (translationOn) {
                        MobclickAgent.onEvent(DetailListenConetentActivity.this, "Shadow_and_read_translation_button", "false");
                        Message msg1 = Message.obtain(fragment.handler, 1750);
                        Message msg2 = Message.obtain(fragment11.handler, 1750);
                        msg1.sendToTarget();
                        msg2.sendToTarget();
                        ivHeadTranslate.setImageResource(R.drawable.trans_off_190430);
                        translationOn = false;
                    } else {
                        MobclickAgent.onEvent(DetailListenConetentActivity.this, "Shadow_and_read_translation_button", "true");
                        Message msg1 = Message.obtain(fragment.handler, 1749);
                        Message msg2 = Message.obtain(fragment11.handler, 1749);
                        msg1.sendToTarget();
                        msg2.sendToTarget();
                        ivHeadTranslate.setImageResource(R.drawable.trans_on_190430);
                        translationOn = true;
                    }
                }
                break;
            case R.id.iv_head_more:
                showMoreMenu();
                break;
            // Turns follow mode off (second argument false) and keeps the pass setting. playMode 0
            // maps to mode 4, which sets 0 again; 1 maps to mode 0, which sets 1; 4 maps to mode
            // 3, which sets 4. In playMode 2 or 3 no case matches, so only the labels change.
            // Pending pass and gap messages are dropped first.
            case R.id.tv_mode_all:
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())){
                    //全文精听
                    handler.removeMessages(1560);
                    handler.removeMessages(1715);
                    handler.removeMessages(1928);
                    tvModeAll.setTextColor(Color.parseColor("#006aff"));
                    tvModeGendu.setTextColor(Color.parseColor("#333333"));
                    tvChangeGendu.setText("全文精听");
                    ivChangeGendu.setImageResource(R.drawable.mode_jignting_190505);
                    rlBottomMenu.setVisibility(View.GONE);
                    switch (playMode) {
                        case 0:
                            switchPlayMode(4, false);
                            break;
                        case 1:
                            switchPlayMode(0, false);
                            break;
                        case 4:
                            switchPlayMode(3, false);
                            break;
                    }
                }else{
                    showToast("请先停止录音或者播放录音");
                }
                break;
            // Same as tv_mode_all, but with follow mode on. When a sentence has been chosen,
            // switchPlayMode replays it.
            case R.id.tv_mode_gendu:
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())){
                    //影子跟读
                    handler.removeMessages(1560);
                    handler.removeMessages(1715);
                    handler.removeMessages(1928);
                    tvModeGendu.setTextColor(Color.parseColor("#006aff"));
                    tvModeAll.setTextColor(Color.parseColor("#333333"));
                    tvChangeGendu.setText("影子跟读");
                    ivChangeGendu.setImageResource(R.drawable.icon_gendu);
                    rlBottomMenu.setVisibility(View.GONE);
                    switch (playMode) {
                        case 0:
                            switchPlayMode(4, true);
                            break;
                        case 1:
                            switchPlayMode(0, true);
                            break;
                        case 4:
                            switchPlayMode(3, true);
                            break;
                    }
                }else{
                    showToast("请先停止录音或者播放录音");
                }
                break;
            // Play/pause toggle. Pausing leaves pending 1715 polls to end on their isPlaying
            // check. When a sentence is chosen, resuming replays it from its start per playMode.
            // Continuous mode and the case with no sentence chosen continue from the current
            // position instead.
            case R.id.rl_section_play:
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())){
                    //播放
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            sectionPlay.setImageResource(R.drawable.play_20190116);
                        } else {
                            sectionPlay.setImageResource(R.drawable.stop_20190116);
                            if (currentSentence != -1) {
                                String start = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                                String end = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                                switch (playMode) {
                                    case 0:
                                        mediaPlayer.start();
                                        handler.sendEmptyMessage(1539);
                                        break;
                                    case 1:
                                        playSection(start, end, 1);
                                        break;
                                    case 2:
                                        playSection(start, end, 2);
                                        break;
                                    case 3:
                                        playSection(start, end, 5);
                                        break;
                                    case 4:
                                        playSection(start, end, Integer.MAX_VALUE);
                                        break;
                                }
                            } else {
                                mediaPlayer.start();
                                handler.sendEmptyMessage(1539);
                            }
                        }
                        // Fragment 1 gets 1916 on each toggle; fragment 0 gets it only in
                        // allSentenceMode.
                        SingleListenFragment fragment2 = (SingleListenFragment) fragments.get(1);
                        if (fragment2 != null && fragment2.handler != null) {
                            Message msg2 = Message.obtain(fragment2.handler, 1916);
                            msg2.sendToTarget();
                        }
                        if (allSentenceMode) {
                            AllMessageListenFragment fragment21 = (AllMessageListenFragment) fragments.get(0);
                            if (fragment21 != null && fragment21.handler != null) {
                                Message msg2 = Message.obtain(fragment21.handler, 1916);
                                msg2.sendToTarget();
                            }
                        }
                    }
                }else {
                    showToast("请先停止录音或者播放录音");
                }
                break;
            // Toggles the settings panel. Both inner branches show it, whatever state playBottom
            // is in.
            case R.id.rl_change_gendu:
                //跟读模式
                if (rlBottomMenu.getVisibility() == View.VISIBLE) {
                    rlBottomMenu.setVisibility(View.GONE);
                } else {
                    if (playBottom.getVisibility() == View.VISIBLE) {
                        rlBottomMenu.setVisibility(View.VISIBLE);
                    } else {
                        rlBottomMenu.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Previous sentence is flag 2 and next sentence is flag 1. At the first or last
            // sentence, moveToSentence shows a message and stops.
            case R.id.rl_last_index:
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())) {
                    moveToSentence(2);
                }else{
                    showToast("请先停止录音或者播放录音");
                }
                break;
            case R.id.rl_next_index:
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())) {
                    moveToSentence(1);
                }else{
                    showToast("请先停止录音或者播放录音");
                }
                break;
            // Cycles continuous (0) → once (1) → loop (4) → continuous. switchPlayMode numbers
            // modes differently: mode 0 gives playMode 1, mode 3 gives 4, and mode 4 gives 0. From
            // playMode 2 or 3 the button does nothing.
            case R.id.rl_play_mode:
                switch (playMode) {
                    case 0:
                        switchPlayMode(0, allSentenceMode);
                        ivPlayMode.setImageResource(R.drawable.icon_danju_1);
                        break;
                    case 1:
                        switchPlayMode(3, allSentenceMode);
                        ivPlayMode.setImageResource(R.drawable.icon_danjuxunhuna);
                        break;
                    case 4:
                        switchPlayMode(4, allSentenceMode);
                        ivPlayMode.setImageResource(R.drawable.icon_shunxu);
                        break;
                }
                break;
            // Steps up through 0.75, 1.0, 1.25 and 1.5, with labels 0.8 and 1.2 for 0.75 and 1.25.
            // At 1.5 a message is shown and the unchanged speed is applied again.
            case R.id.tv_add_speed:
                switch (playbackSpeed) {
                    case "1.0":
                        tvSpeedNum.setText("1.2");
                        playbackSpeed = "1.25";
                        break;
                    case "1.25":
                        tvSpeedNum.setText("1.5");
                        playbackSpeed = "1.5";
                        break;
                    case "1.5":
                        showToast("已经是最快速度了");
                        break;
                    case "0.75":
                        tvSpeedNum.setText("1.0");
                        playbackSpeed = "1.0";
                        break;
                }
                // Runs for every click on this button, including the limit case where
                // playbackSpeed did not change.
                setPlaybackSpeed(Float.parseFloat(playbackSpeed));
                break;
            // Steps down the same ladder. At 0.75 it stops with a message and reapplies the same
            // speed.
            case R.id.tv_cut_speed:
                switch (playbackSpeed) {
                    case "1.0":
                        tvSpeedNum.setText("0.8");
                        playbackSpeed = "0.75";
                        break;
                    case "1.25":
                        tvSpeedNum.setText("1.0");
                        playbackSpeed = "1.0";
                        break;
                    case "1.5":
                        tvSpeedNum.setText("1.2");
                        playbackSpeed = "1.25";
                        break;
                    case "0.75":
                        showToast("已经是最慢速度了");
                        break;
                }
                setPlaybackSpeed(Float.parseFloat(playbackSpeed));
                break;
            // The three gap buttons act as one segmented control. Each click removes the highlight
            // from the button that matches the old pauseDelay, highlights its own button, and
            // stores the new delay, which case 1560 reads at the end of the next pass.
            case R.id.tv_blank_0:
                switch (pauseDelay) {
                    case 0:
                        break;
                    case 2000:
                        tvBlank2.setBackgroundResource(R.drawable.bg_area_center_unchecked);
                        tvBlank2.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 5000:
                        tvBlank5.setBackgroundResource(R.drawable.bg_area_right_unchecked);
                        tvBlank5.setTextColor(Color.parseColor("#333333"));
                        break;
                }
                tvBlank0.setBackgroundResource(R.drawable.bg_area_left);
                tvBlank0.setTextColor(Color.parseColor("#ffffff"));
                pauseDelay = 0;
                break;
            case R.id.tv_blank_2:
                switch (pauseDelay) {
                    case 0:
                        tvBlank0.setBackgroundResource(R.drawable.bg_area_left_unchecked);
                        tvBlank0.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 2000:
                        break;
                    case 5000:
                        tvBlank5.setBackgroundResource(R.drawable.bg_area_right_unchecked);
                        tvBlank5.setTextColor(Color.parseColor("#333333"));
                        break;
                }
                tvBlank2.setBackgroundResource(R.drawable.bg_area_center);
                tvBlank2.setTextColor(Color.parseColor("#ffffff"));
                pauseDelay = 2000;
                break;
            case R.id.tv_blank_5:
                switch (pauseDelay) {
                    case 0:
                        tvBlank0.setBackgroundResource(R.drawable.bg_area_left_unchecked);
                        tvBlank0.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 2000:
                        tvBlank2.setBackgroundResource(R.drawable.bg_area_center_unchecked);
                        tvBlank2.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 5000:
                        break;
                }
                tvBlank5.setBackgroundResource(R.drawable.bg_area_right);
                tvBlank5.setTextColor(Color.parseColor("#ffffff"));

                pauseDelay = 5000;
                break;
            // Page 0. It switches the pager if needed and hides the settings panel and the thin
            // bar. When the page changes, the pager listener shows playBottom.
            case R.id.tv_area_all:
                //全文
                if (detailListenVp.getCurrentItem() == 0) {
                    //已经是全文
                } else {
                    tvAreaAll.setTextColor(Color.parseColor("#ffffff"));
                    tvAreaAll.setBackgroundResource(R.drawable.bg_area_left);
                    tvAreaSingle.setTextColor(Color.parseColor("#333333"));
                    tvAreaSingle.setBackgroundResource(R.drawable.bg_area_right_unchecked);
                    detailListenVp.setCurrentItem(0);
                }
                rlBottomMenu.setVisibility(View.GONE);
                sbProgress1.setVisibility(View.GONE);
                break;
            // Page 1. It shows the header and the thin bar and hides playBottom directly, in
            // addition to what the pager listener does.
            case R.id.tv_area_single:
                //逐句
                if (detailListenVp.getCurrentItem() == 1) {
                    //已经是逐句
                } else {
                    tvAreaAll.setTextColor(Color.parseColor("#333333"));
                    tvAreaAll.setBackgroundResource(R.drawable.bg_area_left_unchecked);
                    tvAreaSingle.setTextColor(Color.parseColor("#ffffff"));
                    tvAreaSingle.setBackgroundResource(R.drawable.bg_area_right);
                    detailListenVp.setCurrentItem(1);
                }
                rlBottomMenu.setVisibility(View.GONE);
                rlHeadDetail.setVisibility(View.VISIBLE);
                sbProgress1.setVisibility(View.VISIBLE);
                playBottom.setVisibility(View.GONE);
                break;
            // Sends the record ids of fragment 0 to complete the check-in (see uploadClockFinish).
            case R.id.iv_finish_card:
                uploadClockFinish(fragment.getRecordIds());
                break;
        }
    }

    /**
     * 链接切换音频
     *
     * @param url
     */
    private void preparePlayer(String url) {
        // Loads url into the player and prepares it synchronously, reusing the same MediaPlayer
        // after reset(). It then installs the completion and seek listeners, sizes both bars to
        // the duration, dismisses the dialog, and starts at the target sentence or the first one.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            // An empty url or a failed prepare shows a message and returns before any listener is
            // set and before a sentence starts. loadData then dismisses the dialog after this
            // call.
            if (url != null && !TextUtils.isEmpty(url)) {
                try {
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("音频丢失");
                    return;
                }
            } else {
                showToast("音频丢失");
                return;
            }
            // At the end of the file it resets the icon, both bars and the remaining time, and
            // sends 957 with arg1 -1 to fragment 0.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    sectionPlay.setImageResource(R.drawable.play_20190116);
                    sbProgress.setProgress(0);
                    sbProgress1.setProgress(0);
                    sectionStart.setText(formatTime(mediaPlayer.getDuration()));
                    AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                    if (fragment != null && fragment.handler != null) {
                        Message msg2 = Message.obtain(fragment.handler, 957, -1, 0);
                        msg2.sendToTarget();
                    }
                }
            });
            sectionStart.setText(formatTime(mediaPlayer.getDuration()));
            sbProgress.setMax(mediaPlayer.getDuration());
            sbProgress1.setMax(mediaPlayer.getDuration());
        }
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, the remaining time is the duration minus the thumb position. For
                // example, 180,000 − 45,000 ms shows 02:15.
                sectionStart.setText(formatTime(mediaPlayer.getDuration() - progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release it removes every pending pass, gap and tick message, then looks for the
            // sentence that strictly contains the dropped position, using the same rules as the
            // 1539 tick. A match becomes current, sends 2023 and plays per playMode. No match,
            // such as a gap or a boundary, seeks to the raw position and plays on regardless of
            // playMode.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeMessages(1560);
                handler.removeMessages(1715);
                handler.removeMessages(1928);
                handler.removeMessages(1539);
                int progress = seekBar.getProgress();
                int startTime2Ms = 0;
                int endTime2Ms = 0;
                String start = "";
                String end = "";
                for (int i = 0; i < sectionData.getData().getOriginalList().size(); i++) {
                    ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(i);
                    if (listenListBean.getTimeBeg() != null && !TextUtils.isEmpty(listenListBean.getTimeBeg()) && !listenListBean.getTimeBeg().equals("null")) {
                        if (listenListBean.getTimeBeg().indexOf(".") != -1) {
                            startTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                        } else {
                            startTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                        }
                    }
                    if (listenListBean.getTimeEnd() != null && !TextUtils.isEmpty(listenListBean.getTimeEnd()) && !listenListBean.getTimeEnd().equals("null")) {
                        if (listenListBean.getTimeEnd().indexOf(".") != -1) {
                            endTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                        } else {
                            endTime2Ms = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                        }
                    } else {
                        // A last sentence without an end stamp runs to the audio duration.
                        if (i == sectionData.getData().getOriginalList().size() - 1) {
                            endTime2Ms = mediaPlayer.getDuration();
                        }
                    }
                    if (progress > startTime2Ms && progress < endTime2Ms) {
                        start = listenListBean.getTimeBeg();
                        end = listenListBean.getTimeEnd();
                        currentSentence = i;
                        // sendMessage queues 2023, which runs after this callback returns;
                        // currentSentence already points at i by then.
                        Message msg2 = Message.obtain(handler, 2023, i, 0, start + "|" + end);
                        handler.sendMessage(msg2);
                        break;
                    } else {
                        continue;
                    }
                }
                // start stays empty when no sentence matched.
                if (!start.equals("")) {
                    switch (playMode) {
                        case 0:
                            // In continuous mode the seek goes to the sentence's raw begin stamp,
                            // not the clamped start that the other play paths use.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.seekTo(startTime2Ms);
                            } else {
                                mediaPlayer.seekTo(startTime2Ms);
                                mediaPlayer.start();
                            }
                            sectionPlay.setImageResource(R.drawable.stop_20190116);
                            handler.sendEmptyMessage(1539);
                            break;
                        case 1:
                            playSection(start, end, 1);
                            break;
                        case 2:
                            playSection(start, end, 2);
                            break;
                        case 3:
                            playSection(start, end, 5);
                            break;
                        case 4:
                            playSection(start, end, Integer.MAX_VALUE);
                            break;
                    }
                    sectionStart.setText(formatTime(mediaPlayer.getDuration() - startTime2Ms));
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(progress);
                    } else {
                        mediaPlayer.seekTo(progress);
                        mediaPlayer.start();
                    }
                    sectionPlay.setImageResource(R.drawable.stop_20190116);
                    handler.sendEmptyMessage(1539);
                }
                if (mediaPlayer != null) {
                    if (mediaPlayer.getDuration() != 0) {
                        sectionStart.setText(formatTime(mediaPlayer.getDuration() - progress));
                    }
                }
            }
        });
        // Playback starts at the target sentence that loadData found (flag 3, with currentSentence
        // already set), or at the first sentence (flag 1 from -1 gives index 0). With the default
        // playMode 1, that sentence plays once.
        loadingDialog.dismiss();
        if(targetSentId != -1){
            moveToSentence(3);
        }else {
            moveToSentence(1);
        }
    }

    /**
     * 播放
     *
     * @param start
     * @param end
     */
    private void playSection(String start, String end, int pauseCount) {
        // Plays one pass of a sentence and schedules the rest. start and end may be h:m:s stamps,
        // seconds text or null-like text. Both become seconds, are clamped against the neighbours
        // of currentSentence, then become milliseconds. pauseCount is the number of passes
        // including this one, and the text posted with 1715 carries pauseCount - 1 for case 1560.
        // Nothing plays when the player is null, the start is at or past the duration, or
        // pauseCount is 0 or less.
        if (mediaPlayer == null) {
            return;
        }
        String startTAudioTime = String.valueOf(parseTimeToSeconds(start));
        String endTAudioTime = String.valueOf(parseTimeToSeconds(end));
        String audioStartNow = adjustTimeBound(startTAudioTime, true);
        String audioEndNow = adjustTimeBound(endTAudioTime, false);
        // A poll left from an earlier call is removed so it cannot send 1560 for old bounds.
        handler.removeMessages(1715);
        // 将开始时间戳转换成对应的秒数，转换成毫秒数
        int start1 = (int) (Double.parseDouble(audioStartNow) * 1000);
        // 确认是否有第一个结束时间
        int end1 = 0;
        //当起始点小于音频时长的时候播放，否则不播放
        if (start1 < mediaPlayer.getDuration()) {
            //再次确认是否有存在一个结束时间戳
            if (audioEndNow != null && !TextUtils.isEmpty(audioEndNow) && !"null".equals(audioEndNow) && !"\"null\"".equals(audioEndNow)) {
                end1 = (int) (Double.parseDouble(audioEndNow) * 1000);
            } else {
                // With no usable end, the poll limit is 1200 s (1,200,000 ms), the same fallback
                // that parseTimeToSeconds returns for unusable input.
                end1 = 1200 * 1000;
            }
            if (pauseCount > 0) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(start1);
                } else {
                    mediaPlayer.seekTo(start1);
                    mediaPlayer.start();
                }
                sectionPlay.setImageResource(R.drawable.stop_20190116);
                // 更新UI，实时更新播放进度条
                handler.sendEmptyMessage(1539);
                // Example: start 12.4, end 15.0 and pauseCount 2 give start1 12400, end1 15000 and
                // the text 12.4|15.0|1.
                String startAndEnd = audioStartNow + "|" + audioEndNow + "|" + (pauseCount - 1);
                Message msg = Message.obtain(handler, 1715, start1, end1, startAndEnd);
                handler.sendMessage(msg);
                // Fragment 1 gets 1916 for every pass started here.
                SingleListenFragment fragment = (SingleListenFragment) fragments.get(1);
                if (fragment != null && fragment.handler != null) {
                    Message msg2 = Message.obtain(fragment.handler, 1916);
                    msg2.sendToTarget();
                }
            }
        }
    }

    /**
     * Clamps a sentence bound against its neighbours in sectionData, using currentSentence, and
     * returns seconds as text. For a start (start2end true), the result is the later of the stamp
     * and the previous sentence's end, so 12.0 after a sentence ending at 12.4 becomes 12.4. For
     * an end, the result is the earlier of the stamp and the next sentence's begin, so 15.0 before
     * a sentence starting at 14.6 becomes 14.6. Colon stamps are converted to seconds first.
     */
    private String adjustTimeBound(String timeSec, boolean start2end) {
        if (timeSec != null) {
            if (timeSec.indexOf(":") != -1) {
                timeSec = parseTimeToSeconds(timeSec) + "";
            }
            if (start2end) {
                //更新起始时间戳：当前句子不等于0的时候，判断上一句的结束时间是否大于当前所选的句子的起始时间戳
                if (currentSentence > 0) {
                    //上一句的结束时间戳
                    double lastSentence = parseTimeToSeconds(sectionData.getData().getOriginalList().get(currentSentence - 1).getTimeEnd());
                    // Sentence 0 has no previous sentence, so its start is kept.
                    if (lastSentence > Double.parseDouble(timeSec)) {
                        timeSec = lastSentence + "";
                    }
                }
            } else {
                //更新结束时间戳：当前句子不是最后一句的时候，判断下一句的起始时间戳是否小于当前所选的句子的结束时间戳
                if (currentSentence < sectionData.getData().getOriginalList().size() - 1) {
                    //下一句的起始时间戳
                    if (sectionData.getData().getOriginalList().get(currentSentence + 1).getTimeBeg() == null || "null".equals(sectionData.getData().getOriginalList().get(currentSentence + 1).getTimeBeg())) {
                        // A next sentence without a begin stamp gives null, so playSection uses
                        // its 1200 s limit.
                        timeSec = "null";
                    } else {
                        double nextSentence = parseTimeToSeconds(sectionData.getData().getOriginalList().get(currentSentence + 1).getTimeBeg());
                        if (nextSentence < Double.parseDouble(timeSec)) {
                            timeSec = nextSentence + "";
                        }
                    }
                } else {
                    // The last sentence gets null, so its pass runs to the end of the audio unless
                    // the audio is longer than 1200 s.
                    timeSec = "null";
                }
            }
        } else {
            // A null input also gives the text null, which playSection treats as a missing end.
            timeSec = "null";
        }
        return timeSec;
    }

    /**
     * 将进度时间转换成秒
     *
     * @param timestamp 时分秒的时间戳
     * @return double - 返回秒的double
     */
    public double parseTimeToSeconds(String timestamp) {
        // Returns seconds for three input shapes. 01:02:03 gives 3723. 00:01:05.500 gives 65.5,
        // because the digits after the dot are read as milliseconds. 12.5 gives 12.5. Colon forms
        // must contain two colons. Text with a minus sign, null, empty text, null as text, or an
        // unparsable number returns 1200.
        if (timestamp != null) {
            //含有"-"时按无效时间处理
            if (timestamp.indexOf("-") != -1) {
                // A minus sign anywhere, including in a negative number, gives the 1200 fallback.
                return 1200;
            }
            //判断存在":"
            if (timestamp.indexOf(":") != -1) {
                int h = 0;
                int i = 0;
                int s = 0;
                double ms = 0;
                //判断存在"."
                if (timestamp.indexOf(".") != -1) {
                    int index1 = timestamp.indexOf(":");//3
                    int index2 = timestamp.indexOf(":", index1 + 1);//6
                    int index3 = timestamp.indexOf(".", index2 + 1);//9
                    try {
                        // Hours, minutes and whole seconds are read from the parts between the
                        // colons, and the fraction after the dot is read as milliseconds.
                        h = Integer.parseInt(timestamp.substring(0, index1));
                        i = Integer.parseInt(timestamp.substring(index1 + 1, index2));
                        s = Integer.parseInt(timestamp.substring(index2 + 1, index3));
                        ms = Double.parseDouble(timestamp.substring(index3 + 1, timestamp.length()));
                    } catch (NumberFormatException e) {
                        showToast("时间转换类型异常");
                        return 1200;
                    }
                    // For example, 00:00:03.250 gives 3 + 250 / 1000 = 3.25.
                    return h * 60 * 60 + i * 60 + s + ms / 1000;
                } else {
                    int index1 = timestamp.indexOf(":");
                    int index2 = timestamp.indexOf(":", index1 + 1);
                    try {
                        h = Integer.parseInt(timestamp.substring(0, index1));
                        i = Integer.parseInt(timestamp.substring(index1 + 1, index2));
                        s = Integer.parseInt(timestamp.substring(index2 + 1, timestamp.length()));
                    } catch (NumberFormatException e) {
                        showToast("时间转换类型异常");
                        return 1200;
                    }
                    return h * 60 * 60 + i * 60 + s;
                }
            } else {
                if (timestamp == null || TextUtils.isEmpty(timestamp) || "null".equals(timestamp) || "\"null\"".equals(timestamp)) {
                    return 1200;
                }
                try {
                    // Text without colons is read as plain seconds, so 7 gives 7.0.
                    return Double.parseDouble(timestamp);
                } catch (NumberFormatException e) {
                    return 1200;
                }
            }
        } else {
            return 1200;
        }
    }

    /**
     * 将毫秒格式化为 分:秒
     */
    @Override
    public String formatTime(int milliSecond) {
        // Splits whole seconds into hours, minutes and seconds, but both branches print only
        // mm:ss. 125,000 ms gives 02:05, and 3,725,000 ms also gives 02:05 because the hour is
        // left out. Fractions of a second are dropped by the integer division.
        int second = milliSecond / 1000;
        // 小时
        int hh = second / 3600;
        // 分钟
        int mm = second % 3600 / 60;
        // 秒
        int ss = second % 3600 % 60;
        if (hh > 1) {
            return String.format("%02d:%02d", mm, ss);
        } else {
            // 分秒
            return String.format("%02d:%02d", mm, ss);
        }
    }

    //设置倍速
    @TargetApi(23)
    public void setPlaybackSpeed(float speed) {
        // Does nothing when there is no player or below API 23, where MediaPlayer has no speed
        // setting. On a playing player the new speed applies immediately. On a stopped player,
        // setting a nonzero speed can start playback, so the check that follows pauses it again.
        // The IllegalStateException raised in an unsuitable player state is caught only in that
        // branch.
        if (mediaPlayer == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } else {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean isAudioPlaying() {
        // Returns false when the player is null, for example after onDestroy.
        if (mediaPlayer == null) {
            return false;
        } else {
            return mediaPlayer.isPlaying();
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Shows the dialog and requests the sentence list for articleId. On success with a
        // non-empty list it builds both pages, resolves targetSentId, sets the collect icon and
        // prepares the audio. An empty or missing list leaves fragments empty, so the click and
        // key guards skip the fragment-dependent code.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HttpParams params = new HttpParams();
        params.put("id", articleId);
        if (cardId != 0) {
            // With a nonzero cardId, the request adds isExercise=1 when AppContext.isDebug is set
            // and clockId otherwise.
            if (AppContext.isDebug) {
                params.put("isExercise", 1);
            } else {
                params.put("clockId", cardId);
            }
        }
        OkGo.<String>get(HttpUrl.listenGetListenListUrl)
                .tag(requestTag)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        sectionData = GsonUtil.fromJson(response.body(), SectionQuestionDataNew.class);
                        if (sectionData.getData() != null && sectionData.getData().getOriginalList() != null && sectionData.getData().getOriginalList().size() > 0) {
                            // Both fragments are added before setAdapter so that getCount is
                            // already 2. The order, index 0 then index 1, is what every cast in
                            // this class relies on.
                            titles.add("");
                            titles.add("");
                            fragments.add(AllMessageListenFragment.createFragment(1, 1, sectionData));
                            fragments.add(SingleListenFragment.newInstance(1, 1, sectionData));
                            detailListenVp.setAdapter(pagerAdapter);
                            dataId = sectionData.getData().getId();
                            // Finds the sentence whose id equals targetSentId. With duplicate ids
                            // the last match wins; with no match currentSentence stays -1.
                            if(targetSentId != -1){
                                for (int i = 0; i < sectionData.getData().getOriginalList().size(); i++) {
                                    ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(i);
                                    if(targetSentId == listenListBean.getId()){
                                        currentSentence = i;
                                    }
                                }
                            }
                            if (sectionData != null && sectionData.getData() != null) {
                                if (sectionData.getData().getPostCollection() == 1) {
                                    ivHeadCollect.setImageResource(R.drawable.collect_on_190430);
                                } else {
                                    ivHeadCollect.setImageResource(R.drawable.collect_off_190430);
                                }
                            }
                            // preparePlayer blocks until the audio is prepared, then starts the
                            // target sentence or the first one.
                            preparePlayer(sectionData.getData().getListenAudio());
                            tvSectionSentnum.setText("第" + (currentSentence + 1) + "句");
                        }
                        // Runs whether or not the list contained any sentences.
                        loadingDialog.dismiss();
                        ShowPopWinowUtil.showDetailListenSign(DetailListenConetentActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error only the dialog is closed; sectionData and the pages stay as
                        // they were.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 收藏
     */
    private void toggleCollect() {
        // Asks the server to toggle collection of this article (type 2, with the item's genre). A
        // body that contains success flips postCollection locally and sends 1005 to refresh the
        // icon and broadcast the change; other replies leave the state unchanged. sectionData must
        // already be loaded.
        OkGo.<String>get(HttpUrl.experienceCollectionUrl)
                .tag(requestTag)
                .params("eid", articleId)
                .params("type", 2)
                .params("genre", sectionData.getData().getGenre())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success is detected by a substring match on the raw body; the body is
                        // not parsed.
                        if (response.body().indexOf("success") != -1) {
                            if (sectionData.getData().getPostCollection() == 1) {
                                sectionData.getData().setPostCollection(0);
                            } else {
                                sectionData.getData().setPostCollection(1);
                            }
                            handler.sendEmptyMessage(1005);
                        }
                    }
                });
    }

    /**
     * 跟读模式
     *
     * @param isTrue
     */
    private void setFollowMode(boolean isTrue) {
        // Sets allSentenceMode and tells both fragments: true sends 1044 and false sends 1045.
        // Messages go out only on an actual change, so repeating the same value sends nothing.
        // Without handlers on both fragments, the flag is left unchanged.
        AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
        SingleListenFragment fragment1 = (SingleListenFragment) fragments.get(1);
        if (fragment != null && fragment.handler != null && fragment1 != null && fragment1.handler != null) {
            if (isTrue) {
                if (!allSentenceMode) {
                    Message msg = Message.obtain(fragment.handler, 1044);
                    Message msg2 = Message.obtain(fragment1.handler, 1044);
                    msg.sendToTarget();
                    msg2.sendToTarget();
                    allSentenceMode = true;
                }
            } else {
                if (allSentenceMode) {
                    Message msg = Message.obtain(fragment.handler, 1045);
                    Message msg2 = Message.obtain(fragment1.handler, 1045);
                    msg.sendToTarget();
                    msg2.sendToTarget();
                    allSentenceMode = false;
                }
            }
        }
    }

    /**
     * 模式转换
     *
     * @param mode 0 单句1遍 1 单句2遍 2 单句5遍 3 单句循环 4 顺序播放 5 跟读模式
     */
    private void switchPlayMode(int mode, boolean isColsed) {
        // Maps the menu's mode numbers onto playMode (0→1, 1→2, 2→3, 3→4, 4→0, 5→1), updates the
        // matching icon and label, and applies the follow flag through setFollowMode. When a
        // sentence has been chosen, it starts that sentence at once with the new pass count. The
        // visibility block reads playMode as it was on entry, before the switch changes it.
        if (playMode == 0 || playMode == 1) {
            sectionTime.setVisibility(View.GONE);
            line11.setVisibility(View.GONE);
            line22.setVisibility(View.GONE);
        } else {
            sectionTime.setVisibility(View.VISIBLE);
            line11.setVisibility(View.VISIBLE);
            line22.setVisibility(View.VISIBLE);
        }
        // Immediate playback needs both indexes to be set. Before the first sentence starts, only
        // the labels and the state change.
        if (currentSentence != -1 && repeatIndex != -1) {
            switch (mode) {
                case 0:
                    ivPlayMode.setImageResource(R.drawable.icon_danju_1);
                    tvPlayMode.setText("单句1遍");
                    setFollowMode(isColsed);
                    playMode = 1;
                    String start1 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end1 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    // A sentence that lacks either stamp is not played here, but the mode still
                    // changes.
                    if (!TextUtils.isEmpty(start1) && !TextUtils.isEmpty(end1)) {
                        playSection(start1, end1, 1);
                    }
                    break;
                case 1:
                    ivOnce.setImageResource(R.drawable.icon_danju_2);
                    tvOnce.setText("单句2遍");
                    setFollowMode(isColsed);
                    playMode = 2;
                    String start2 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end2 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    if (!TextUtils.isEmpty(start2) && !TextUtils.isEmpty(end2)) {
                        playSection(start2, end2, 2);
                    }
                    break;
                case 2:
                    ivOnce.setImageResource(R.drawable.icon_danju_5);
                    tvOnce.setText("单句5遍");
                    setFollowMode(isColsed);
                    playMode = 3;
                    String start3 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end3 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    if (!TextUtils.isEmpty(start3) && !TextUtils.isEmpty(end3)) {
                        playSection(start3, end3, 5);
                    }
                    break;
                case 3:
                    ivPlayMode.setImageResource(R.drawable.icon_danjuxunhuna);
                    tvPlayMode.setText("单句循环");
                    setFollowMode(isColsed);
                    playMode = 4;
                    String start4 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end4 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    if (!TextUtils.isEmpty(start4) && !TextUtils.isEmpty(end4)) {
                        playSection(start4, end4, Integer.MAX_VALUE);
                    }
                    break;
                // Continuous mode clears the old chains, then resumes from the current position
                // rather than the sentence start and restarts the tick.
                case 4:
                    handler.removeMessages(1560);
                    handler.removeMessages(1715);
                    handler.removeMessages(1928);
                    handler.removeMessages(1539);
                    ivPlayMode.setImageResource(R.drawable.icon_shunxu);
                    tvPlayMode.setText("顺序播放");
                    setFollowMode(isColsed);
                    playMode = 0;
                    mediaPlayer.start();
                    handler.sendEmptyMessage(1539);
                    break;
                case 5:
                    ivOnce.setImageResource(R.drawable.icon_gendu);
                    tvOnce.setText("跟读模式");
                    setFollowMode(isColsed);
                    playMode = 1;
                    String start5 = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
                    String end5 = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
                    if (!TextUtils.isEmpty(start5) && !TextUtils.isEmpty(end5)) {
                        playSection(start5, end5, 1);
                    }
                    break;
            }
        } else {
            switch (mode) {
                case 0:
                    ivPlayMode.setImageResource(R.drawable.icon_danju_1);
                    tvPlayMode.setText("单句1遍");
                    setFollowMode(isColsed);
                    playMode = 1;
                    break;
                case 1:
                    ivOnce.setImageResource(R.drawable.icon_danju_2);
                    tvOnce.setText("单句2遍");
                    setFollowMode(isColsed);
                    playMode = 2;
                    break;
                case 2:
                    ivOnce.setImageResource(R.drawable.icon_danju_5);
                    tvOnce.setText("单句5遍");
                    setFollowMode(isColsed);
                    playMode = 3;
                    break;
                case 3:
                    ivPlayMode.setImageResource(R.drawable.icon_danjuxunhuna);
                    tvPlayMode.setText("单句循环");
                    setFollowMode(isColsed);
                    playMode = 4;
                    break;
                case 4:
                    ivPlayMode.setImageResource(R.drawable.icon_shunxu);
                    tvPlayMode.setText("顺序播放");
                    setFollowMode(isColsed);
                    playMode = 0;
                    break;
                case 5:
                    ivOnce.setImageResource(R.drawable.icon_gendu);
                    tvOnce.setText("跟读模式");
                    setFollowMode(isColsed);
                    playMode = 1;
                    break;
            }
        }
    }

    /**
     * @param flag 1 下一句 2 上一句 3 定位到指定句子
     */
    private void moveToSentence(int flag) {
        // Changes currentSentence according to flag, refreshes the label and both fragments, then
        // plays the sentence per playMode. Flag 1 moves forward and flag 2 moves back; at the last
        // or first sentence a message is shown and the method returns. From -1 either flag lands
        // on 0. Flag 3 keeps currentSentence and first sends it to fragment 0 with code 201520.
        // Example: with 10 sentences and index 4, flag 1 gives index 5 and the label shows 6.
        handler.removeMessages(1560);
        handler.removeMessages(1715);
        handler.removeMessages(1928);
        AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
        SingleListenFragment fragment1 = (SingleListenFragment) fragments.get(1);
        if (flag == 1) {
            if (currentSentence != -1) {
                if (currentSentence >= sectionData.getData().getOriginalList().size() - 1) {
                    showToast("已经是最后一句了");
                    return;
                } else {
                    currentSentence = currentSentence + 1;
                }
            } else {
                currentSentence = 0;
                repeatIndex = 0;
            }
        } else if (flag == 2) {
            if (currentSentence != -1) {
                if (currentSentence == 0) {
                    showToast("已经是第一句了");
                    return;
                } else {
                    currentSentence = currentSentence - 1;
                }
            } else {
                currentSentence = 0;
                repeatIndex = 0;
            }
        } else {
            if (fragment != null && fragment.handler != null) {
                Message msg1 = Message.obtain(fragment.handler, 201520, currentSentence);
                msg1.sendToTarget();
            }
        }
        tvSectionSentnum.setText("第" + (currentSentence + 1) + "句");
        String start = sectionData.getData().getOriginalList().get(currentSentence).getTimeBeg();
        String end = sectionData.getData().getOriginalList().get(currentSentence).getTimeEnd();
        String sentenceContent = sectionData.getData().getOriginalList().get(currentSentence).getOriginal() + "|" + sectionData.getData().getOriginalList().get(currentSentence).getTranslation();
        if (fragment != null && fragment.handler != null && fragment1 != null && fragment1.handler != null) {
            // Fragment 0 gets 111702 in allSentenceMode and 957 otherwise, both with the index and
            // repeatIndex. Fragment 1 gets 1726, as in case 2023.
            if (allSentenceMode) {
                Message msg1 = Message.obtain(fragment.handler, 111702, currentSentence, repeatIndex);
                msg1.sendToTarget();
            } else {
                Message msg1 = Message.obtain(fragment.handler, 957, currentSentence, repeatIndex);
                msg1.sendToTarget();
            }
            Message msg2 = Message.obtain(fragment1.handler, 1726,
                    sectionData.getData().getOriginalList().get(currentSentence).getIsCollection(), currentSentence, sentenceContent);
            msg2.sendToTarget();
        }
        // The bounds are clamped after currentSentence has changed, so the neighbours of the new
        // sentence apply.
        String audioStart = adjustTimeBound(start, true);
        String audioEnd = adjustTimeBound(end, false);
        Log.i(logTag, "nextLine: " + (int) (parseTimeToSeconds(audioStart) * 1000));
        switch (playMode) {
            case 0:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStart) * 1000));
                } else {
                    mediaPlayer.seekTo((int) (parseTimeToSeconds(audioStart) * 1000));
                    mediaPlayer.start();
                }
                sectionPlay.setImageResource(R.drawable.stop_20190116);
                handler.sendEmptyMessage(1539);
                break;
            case 1:
                playSection(audioStart, audioEnd, 1);
                break;
            case 2:
                playSection(audioStart, audioEnd, 2);
                break;
            case 3:
                playSection(audioStart, audioEnd, 5);
                break;
            case 4:
                playSection(audioStart, audioEnd, Integer.MAX_VALUE);
                break;
        }
    }

    /**
     * Takes over Back and the volume keys. Once the pages exist, the first Back key-down (no
     * repeats) is consumed: both fragments get 121427 unless a recording is running or playing, in
     * which case a message asks the user to stop first. Volume up and down change the music stream
     * with the system volume UI on key-down, and both key-down and key-up are consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 获取声音控制对象 得到控制音量的AudioManager
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragments != null && fragments.size() > 0) {
                AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                SingleListenFragment fragment1 = (SingleListenFragment) fragments.get(1);
                if(!(fragment.isRecording() || fragment.isPlaying()) &&  !(fragment1.isRecordingActive() || fragment1.isPlayingRecord())){
                    if (fragment != null && fragment.handler != null) {
                        Message msg1 = Message.obtain(fragment.handler, 121427);
                        msg1.sendToTarget();
                    }
                    if (fragment1 != null && fragment1.handler != null) {
                        Message msg1 = Message.obtain(fragment1.handler, 121427);
                        msg1.sendToTarget();
                    }
                }else{
                    showToast("请先停止录音或者播放录音");
                }
            } else {
                // Before the pages exist, Back falls through to the default handling.
                return super.dispatchKeyEvent(event);
            }
            // Back is consumed here; this method does not finish the activity.
            return true;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP: // 增大音量
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:// 降低音量
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * false hides the header and the play bar with AnimationUtil animations and shows the thin
     * progress bar; true does the reverse. The settings panel is closed in both cases.
     */
    private void toggleBottomPanel(boolean next) {
        if (!next) {
            rlHeadDetail.setVisibility(View.GONE);
            rlHeadDetail.setAnimation(AnimationUtil.moveToViewBottom());
            playBottom.setVisibility(View.GONE);
            playBottom.setAnimation(AnimationUtil.alphaToViewHide());
            sbProgress1.setVisibility(View.VISIBLE);
        } else {
            rlHeadDetail.setAnimation(AnimationUtil.moveToViewLocation());
            rlHeadDetail.setVisibility(View.VISIBLE);
            playBottom.setVisibility(View.VISIBLE);
            playBottom.setAnimation(AnimationUtil.alphaToViewShow());
            sbProgress1.setVisibility(View.INVISIBLE);
        }
        rlBottomMenu.setVisibility(View.GONE);
    }

    /**
     * 显示右上角菜单
     */
    private void showMoreMenu() {
        // Builds a full-screen popup menu from layout_popupwindow_style28, with font size,
        // practice, feedback and share entries, and shows it at the bottom, raised by the
        // navigation bar height. Touches outside do not close it; tv_back does, and the practice,
        // feedback and share entries close it after acting. It needs sectionData, which is loaded
        // by the time onViewClicked lets this run.
        final PopupWindow popup = new PopupWindow(DetailListenConetentActivity.this);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置菜单内容
        View menuView = LayoutInflater.from(DetailListenConetentActivity.this).inflate(R.layout.layout_popupwindow_style28, null);
        popup.setContentView(menuView);
        popup.setBackgroundDrawable(new ColorDrawable(0x11000000));

        popup.setOutsideTouchable(false);//点击外边不消失
        popup.setFocusable(true);
        //显示位置
        popup.showAtLocation(View.inflate(DetailListenConetentActivity.this, R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(DetailListenConetentActivity.this));

        LinearLayout goPractice = (LinearLayout) menuView.findViewById(R.id.rl_more_gopractice);
        LinearLayout fadeback = (LinearLayout) menuView.findViewById(R.id.rl_fadeback);
        LinearLayout share = (LinearLayout) menuView.findViewById(R.id.rl_share);
        TextView fontSmall = (TextView) menuView.findViewById(R.id.tv_font_small);
        TextView fontMid = (TextView) menuView.findViewById(R.id.tv_font_mid);
        TextView fontLarge = (TextView) menuView.findViewById(R.id.tv_font_large);
        TextView fontMax = (TextView) menuView.findViewById(R.id.tv_font_max);
        TextView tvBack = (TextView) menuView.findViewById(R.id.tv_back);

        // The practice entry is shown only for a nonzero category id. It opens SectionActivity
        // with that id and topicType 1.
        if (sectionData.getData().getIeltsCategoryId() != 0) {//对应专项练习
            goPractice.setVisibility(View.VISIBLE);
        } else {
            goPractice.setVisibility(View.GONE);
        }
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        // Highlights the saved size, which persists between openings because fontSizeId is a
        // field.
        switch (fontSizeId) {
            case 14:
                fontSmall.setTextColor(Color.parseColor("#1966ff"));
                break;
            case 15:
                fontMid.setTextColor(Color.parseColor("#1966ff"));
                break;
            case 16:
                fontLarge.setTextColor(Color.parseColor("#1966ff"));
                break;
            case 17:
                fontMax.setTextColor(Color.parseColor("#1966ff"));
                break;
        }
        // One listener serves the four size options. It clears the old highlight, records and
        // highlights the new size, then sends 561527 with the size to both fragments.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                SingleListenFragment fragment1 = (SingleListenFragment) fragments.get(1);
                //清除其他选中
                switch (fontSizeId) {
                    case 14:
                        fontSmall.setTextColor(Color.parseColor("#b3b3b3"));
                        break;
                    case 15:
                        fontMid.setTextColor(Color.parseColor("#b3b3b3"));
                        break;
                    case 16:
                        fontLarge.setTextColor(Color.parseColor("#b3b3b3"));
                        break;
                    case 17:
                        fontMax.setTextColor(Color.parseColor("#b3b3b3"));
                        break;
                }
                switch (view.getId()) {
                    case R.id.tv_font_small:
                        fontSizeId = 14;
                        fontSmall.setTextColor(Color.parseColor("#1966ff"));
                        break;
                    case R.id.tv_font_mid:
                        fontSizeId = 15;
                        fontMid.setTextColor(Color.parseColor("#1966ff"));
                        break;
                    case R.id.tv_font_large:
                        fontSizeId = 16;
                        fontLarge.setTextColor(Color.parseColor("#1966ff"));
                        break;
                    case R.id.tv_font_max:
                        fontSizeId = 17;
                        fontMax.setTextColor(Color.parseColor("#1966ff"));
                        break;
                    default:
                        break;
                }
                //通知其他
                if (fragment != null && fragment.handler != null) {
                    Message msg = Message.obtain(fragment.handler, 561527, fontSizeId);
                    msg.sendToTarget();
                }
                if (fragment1 != null && fragment1.handler != null) {
                    Message msg = Message.obtain(fragment1.handler, 561527, fontSizeId);
                    msg.sendToTarget();
                }
            }
        };

        fontSmall.setOnClickListener(onClickListener);
        fontMid.setOnClickListener(onClickListener);
        fontLarge.setOnClickListener(onClickListener);
        fontMax.setOnClickListener(onClickListener);
        goPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putInt("id", sectionData.getData().getIeltsCategoryId());
                bundle.putInt("topicType", 1);
                openActivity(SectionActivity.class, bundle);
                popup.dismiss();
            }
        });
        fadeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Test2Activity for feedback, then closes the menu.
                openActivity(Test2Activity.class);
                popup.dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareEssence();
                popup.dismiss();
            }
        });
    }

    /**
     * Requests a share record for the loaded item. When msg is success, it opens the share popup
     * with a link built from the returned id, a host chosen by AppContext.isDebug, a fixed title
     * and description, and the launcher icon. Other replies do nothing.
     */
    private void shareEssence() {
        OkGo.<String>get(HttpUrl.listenShareUrl)
                .tag(requestTag)
                .params("themeId", sectionData.getData().getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShareBackData shareBackData = GsonUtil.fromJson(response.body(), ShareBackData.class);
                        if ("success".equals(shareBackData.getMsg())) {
                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(DetailListenConetentActivity.this, "http://dev.listenshare.example/static/appPage/EssenceListensShare/EssenceListensShare.html?id=" + shareBackData.getData().getId(),
                                        "我正在挑战小鹿英语影子跟读，一起来战吧！",
                                        "烤鸭们都在用的高效提分学习法，听力口语一箭双雕！",
                                        R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(DetailListenConetentActivity.this, "http://listenshare.example/static/appPage/EssenceListensShare/EssenceListensShare.html?id=" + shareBackData.getData().getId(),
                                        "我正在挑战小鹿英语影子跟读，一起来战吧！",
                                        "烤鸭们都在用的高效提分学习法，听力口语一箭双雕！",
                                        R.mipmap.ic_launcher);
                            }
                        }
                    }
                });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * EventBus subscriber that runs on the main thread. Only events whose type is activity update
     * the collection flag at event.index, so later 1726 messages use the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentCollect(SentCollectEvent event) {
        if("activity".equals(event.type)){
            sectionData.getData().getOriginalList().get(event.index).setIsCollection(event.isCollection);
        }
    }
    /**
     * Reports the state that iv_head_message toggles.
     */
    public boolean isFollowOriginal() {
        return followOriginal;
    }

    /**
     * 跟着原声点击完成打卡
     *
     * @param ids
     */
    private void uploadClockFinish(List<Integer> ids) {
        // Posts cardId and the record ids as JSON. A success reply logs an analytics event and
        // opens ClockFinishActivity with the returned id, type 1, clockType 5 and the returned
        // content; any other reply shows the server's msg.
        OkGo.<String>post(HttpUrl.clockAddDynamicUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new ClockFinishBodyNoContent(cardId, ids)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClockFinishData clockBackData = GsonUtil.fromJson(response.body(), ClockFinishData.class);
                        if (clockBackData.getMsg().equals("success")) {
                            MobclickAgent.onEvent(DetailListenConetentActivity.this, "Listen_to_the_completion_of_the_punch_button");
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", clockBackData.getData().getId());
                            bundle.putInt("type",1);
                            bundle.putInt("clockType",5);
                            bundle.putString("content", clockBackData.getData().getContent());
                            openActivity(ClockFinishActivity.class, bundle);
                        } else {
                            showToast(clockBackData.getMsg());
                        }
                    }
                });
    }

    /**
     * 显示引导图
     */
    public void showGuide() {
        // Two-step overlay, shown when no guide version has been stored. The first highlight
        // targets rlChangeGendu with image jtgd3; a click moves it to rlPlayMode with jtgd4; the
        // next click hides it. The version is written as soon as the overlay shows, so leaving
        // mid-guide still skips it next time.
        if ("".equals(guideVersion)) {
            guideStep = 0;
            ImageView textGuideView = new ImageView(this);
            textGuideView.setImageResource(R.drawable.jtgd3);
            textGuideView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView customGuideView = new ImageView(this);
            // The image is measured without constraints so that its height plus 10 can serve as
            // the offset of the guide text.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            textGuideView.measure(w, h);
            int height = textGuideView.getMeasuredHeight();
            guideView = GuideView.Builder
                    .newInstance(this)
                    .setTargetView(rlChangeGendu)
                    .setTextGuideView(textGuideView)
                    .setCustomGuideView(customGuideView)
                    .setOffset(0, height + 10)
                    .setGuideMargin(0, 10, 0, 0)
                    .setDirection(GuideView.Direction.TOP)
                    .setShape(GuideView.MyShape.RECTANGULAR)
                    .setRadius(10)
                    .setOutsideTouchable(false)
                    .setBgColor(Color.parseColor("#cc000000"))
                    .setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onGuideClicked() {
                            guideView.hide();
                            guideStep += 1;
                            // guideStep counts clicks: 1 retargets the overlay and 2 hides it;
                            // later clicks match no case.
                            switch (guideStep) {
                                case 1:
                                    guideView.setTargetView(rlPlayMode);
                                    textGuideView.setImageResource(R.drawable.jtgd4);
                                    guideView.setTextGuideView(textGuideView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    int w = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    textGuideView.measure(w, h);
                                    int height = textGuideView.getMeasuredHeight();
                                    guideView.setOffsetY(height + 10);
                                    guideView.setDirection(GuideView.Direction.TOP);
                                    guideView.show();
                                    break;
                                case 2:
                                    guideView.hide();
                                    break;
                            }
                        }
                    })
                    .build();
            guideView.show();
            // commit() writes the preference synchronously on this thread.
            prefs.edit().putString("detail_listen_guide_version", "1").commit();
        }
    }
}
