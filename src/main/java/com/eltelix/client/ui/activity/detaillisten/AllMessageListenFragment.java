/*
 * Lists the sentences of one listening passage in a RecyclerView; for a chosen sentence it asks
 * the host to play that stretch of audio, records the learner reading it, has a speech engine
 * score the recording and colors each word of the sentence by its score. Taps reach onItemClick or
 * the touch listener installed by bindItemViews. Both set currentPosition and currentListenId,
 * then bindItemViews copies the chosen row's child views into fields that the scoring and playback
 * code later writes to. Server replies and outside commands all pass through handleMessage's
 * switch on message codes. The static PlayAudioListener flags (isLocked while recording, isPlaying
 * while a recording plays) gate most actions, and EventBus events keep other screens in step.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvatia.core.CoreType;
import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.util.constant.ErrorCode;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.netbody.FlagWordBody;
import com.eltelix.client.entity.oral.RSDetailList2;
import com.eltelix.client.entity.oral.WordPhonetic;
import com.eltelix.client.entity.scores.DetailListenRecordData;
import com.eltelix.client.entity.scores.DetailListenScore;
import com.eltelix.client.entity.section.SectionQuestionDataNew;
import com.eltelix.client.eventbus.CancelWordFlagEvent;
import com.eltelix.client.eventbus.GetGenduDataEvent;
import com.eltelix.client.eventbus.SentCollectEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.detaillisten.adapter.AllMessageListAdapter;
import com.eltelix.client.ui.activity.newspeak.SpeakAnswerDetailActivity;
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.ui.base.BaseDetailListenActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.MyCountDownTimer;
import com.eltelix.client.utils.RecordUtil;
import com.eltelix.client.utils.UploadRecordUtil;
import com.eltelix.client.widgets.MyClickListener;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to AllMessageListAdapter in initView as both constructor arguments, so row clicks
 * come back through onItemClick with the clicked view and its adapter position.
 */
public class AllMessageListenFragment extends BaseFragment implements ItemClickListener {


    /**
     * ButterKnife binds this field and nestScroll in onCreateView and releases them in
     * onDestroyView; the list sits inside nestScroll, so some scrolling goes through the outer
     * view.
     */
    @BindView(R.id.rv_allmessage)
    RecyclerView allmessageRv;

    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;

    private AllMessageListAdapter adapter;
    private RecordUtil recordUtil;      // 录音实例

    /**
     * These row-level view fields are not bound by ButterKnife: bindItemViews fills them from
     * whichever row it last found on screen, so they stay null until a row is first bound and then
     * point at that row's views.
     */
    private FabButton recordFab;
    private TextView num0TextView;  // 总分
    private TextView num1TextView;  // 流利度
    private TextView num2TextView;// 发音
    private TextView testScoreText;// 测评分数
    private ImageView recordAgainButton;// 播放录音、录音停止按钮
    TextView wordCollectText;
    ImageView wordCollectIcon;

    private ProgressBar bar0;
    private ProgressBar bar1;
    private ProgressBar bar2;
    private TextView originalTextView;
    private TextView changeRecordText; // 录制/获取记录
    private ImageView playMessageButton;//原文转化
    private ImageView displayMessageButton;//原文转化
    private TextView myRecordText;  // 我的录音
    /**
     * Previous and selected position/sub-index pairs use -1 for none; only messages 957 and 958
     * move them, and both also set the item's selectOne flag.
     */
    private int previousPosition = -1;
    private int previousSubIndex = -1;
    private int selectedPosition = -1;
    private int selectedSubIndex = -1;
    /**
     * Reference text for the engine; the default branch of onItemClick sets it from the tapped
     * item with any speaker prefix removed.
     */
    private String sentence;
    private String logTag = "AllMessageListenFragment";
    /**
     * Everything up to and including the first colon of a sentence, e.g. "Tom:" for "Tom: Hi
     * there"; it is kept out of scoring and drawn in a neutral color by showWordScores.
     */
    private String speakerPrefix;
    /**
     * Length of the recording countdown in seconds; the default branch of onItemClick resets it to
     * 40 before each recording, matching the 40000 ms limit passed to the engine.
     */
    private int maxSeconds = 40;// 最大评测时间

    private int recordProgress = 0;
    Unbinder unbinder;
    public SectionQuestionDataNew sectionData;
    private int currentPosition = 0;
    private MediaPlayer recordPlayer;
    /**
     * Sent as the "fid" or "listenId" request parameter; tap handlers compare a tapped item's id
     * against it to decide whether a new record fetch is needed.
     */
    private int currentListenId = 0; // 当前播放/测评的音频id
    private AnimationDrawable wordAnimation;
    private MediaPlayer wordPlayer; // 查词
    private MyCountDownTimer countDownTimer;
    private DetailListenScore scoreResult;
    private RecordFile recordFile;
    /**
     * Compared with equals against "RecordMode" and "PlayMode"; it is one value for the whole
     * fragment, set by record fetches and score results, and checkStatus turns it into the replay
     * button's state.
     */
    private String mode = "RecordMode"; // RecordMode:录制模式  PlayMode:播放录音模式

    /**
     * Set by messages 1044 and 1045; while false, taps on a sentence only send its time range to
     * the host and skip binding, fetching and recording.
     */
    private boolean canSwitchMode = true;   //是否可以切换录制/播放模式

    /**
     * Cast from the host activity in initView; its cardId decides both whether fetched records are
     * parsed (cardId 0 only) and whether recorded positions are tracked (cardId not 0).
     */
    private BaseDetailListenActivity hostActivity;
    /**
     * Shared by two scroll listeners: the NestedScrollView listener stores a scroll offset here,
     * while the RecyclerView listener stores the last dy.
     */
    private int lastScrollY = 0;  //上次滚动时y坐标
    private SharedPreferences prefs;
    /**
     * Read from the "isShowSign" preference with a default of 1; tapping tv_cancel_sign writes 0
     * so later fragments start with the sign hidden.
     */
    private int showSignFlag = 1; // 0:不显示 1:显示
    private int textSize = 15;
    /**
     * Index last requested by message 201520; initView scrolls to it if the view is built again
     * after such a request.
     */
    private int scrollTargetPosition = -1;
    /**
     * Record fetched in the background; message 957 or 121155 hands it to the adapter item and
     * clears it, so each fetched record is applied once.
     */
    private DetailListenRecordData pendingRecord; // 暂存异步获取的录音数据
    /**
     * True when the tapped sentence has the same id as currentListenId, which lets the tap
     * handlers skip a repeat fetch.
     */
    private boolean sameItemSelected = false;     // 标记是否点击了当前已选中的条目
    /**
     * Created only when the host's cardId is not 0; each place that adds to it checks the same
     * condition, and getRecordIds turns it into record ids.
     */
    private List<Integer> recordedPositions;

    private int pendingCount = 0;

    /**
     * Packs the arguments initView reads back: the section under "jsonString" (it must be
     * Serializable) and type 1.
     */
    public static AllMessageListenFragment createFragment(int topicType, int canNum, SectionQuestionDataNew sectionData) {
        Bundle b = new Bundle();
        b.putInt("canNum", canNum);
        b.putInt("topicType", topicType);
        b.putInt("type", 1);
        b.putSerializable("jsonString", sectionData);
        AllMessageListenFragment fragment = new AllMessageListenFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Read from the arguments in initView; the value 2 changes how message 1752 shows the text and
     * is passed on with each score upload.
     */
    private int type;

    /**
     * Writes 2 as the bundle's "type", so a fragment built here takes the type-2 branches of
     * handleMessage and uploads.
     */
    public static AllMessageListenFragment createFragmentWithType(int topicType, int canNum, SectionQuestionDataNew sectionData, int type) {
        Bundle b = new Bundle();
        b.putInt("canNum", canNum);
        b.putInt("topicType", topicType);
        b.putSerializable("jsonString", sectionData);
        b.putInt("type", 2);
        AllMessageListenFragment fragment = new AllMessageListenFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Handles every message sent to this fragment's handler, both the ones it posts itself (957,
     * 1916, 119421, 121155) and the codes sent from outside; unknown codes fall through with no
     * effect.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Codes 1749 and 1750 turn the adapter's translation on and off; 1751 and 1752 hide
            // and show the full text.
            case 1749:
                adapter.setShowTranslation(true);
                break;
            case 1750:
                adapter.setShowTranslation(false);
                break;
            case 1751:
                adapter.setAllMessageShown(false);
                break;
            case 1752:
                // Fragments built with type 2 use the silent setter with a second argument of
                // false instead of setAllMessageShown(true).
                if (type == 2) {
                    adapter.setAllMessageShownSilently(true, false);
                } else {
                    adapter.setAllMessageShown(true);
                }
                break;
            // Re-enabling record mode needs the current row's views cached and its record
            // reloaded; the id is taken from currentPosition first because fetchRecordData sends
            // currentListenId as "fid".
            case 1044: // 开启录制模式
                canSwitchMode = true;
                adapter.setRecordDetailShown(canSwitchMode);
                currentListenId = sectionData.getData().getOriginalList().get(currentPosition).getId();
                bindItemViews(currentPosition);
                fetchRecordData();
                break;
            case 1045: // 关闭录制模式
                canSwitchMode = false;
                adapter.setRecordDetailShownAndNotify(canSwitchMode);
                break;
            // Stops and releases the recording player, then nulls it so a later replay tap builds
            // a fresh MediaPlayer; recordUtil data is cleared before the activity finishes.
            case 121427: // 释放录音资源并关闭页面
                if (recordPlayer != null) {
                    recordPlayer.stop();
                    recordPlayer.release();
                    recordPlayer = null;
                }
                recordUtil.clearData();
                getActivity().finish();
                break;
            // Item selection coming from outside: arg1 is the position (-1 is ignored) and arg2 a
            // sub-index. A recording in progress is stopped first; the record fetch then posts 957
            // with the same two values.
            case 111702: // 列表条目被点击
                if (canSwitchMode && msg.arg1 != -1) {
                    if (PlayAudioListener.isLocked) {
                        stopRecording();
                    }
                    currentPosition = msg.arg1;
                    currentListenId = sectionData.getData().getOriginalList().get(msg.arg1).getId();
                    fetchRecordAndNotify(msg.arg1, msg.arg2);
                }
                break;
            // The target index is also kept for initView. It is used with getChildAt, so it counts
            // laid-out child views; the scroll leaves 200 px above the child, e.g. a child at
            // y=650 scrolls to 450, one at y=120 scrolls to 0.
            case 201520: // 滚动到指定条目
                int iindex = (int) msg.obj;
                scrollTargetPosition = (int) msg.obj;
                if (allmessageRv.getChildCount() > iindex) {
                    int iheight = (int) allmessageRv.getChildAt(iindex).getY();
                    int iscroll_index = 0;
                    if (iheight > 200) iscroll_index = iheight - 200;
                    nestScroll.smoothScrollTo(0, iscroll_index);
                }
                break;
            // Shows a score for the current row: number labels, the short score text and three
            // progress bars, word coloring, and the record stored on both the adapter item and the
            // section item. It then posts a "single" GetGenduDataEvent and switches to PlayMode.
            // The num0TextView check stands for the whole row, since bindItemViews sets all these
            // fields together.
            case 11942:
                DetailListenRecordData recordData = (DetailListenRecordData) msg.obj;
                if (recordData != null && recordData.getData() != null && num0TextView != null) {
                    num0TextView.setText(recordData.getData().getOverall() + "");
                    num1TextView.setText(recordData.getData().getFluency() + "");
                    num2TextView.setText(recordData.getData().getPronunciation() + "");
                    adapter.getItem(currentPosition).setOverall(recordData.getData().getOverall());
                    adapter.getItem(currentPosition).setRecordData(recordData);
                    testScoreText.setText(recordData.getData().getOverall() + "");
                    bar0.setProgress(recordData.getData().getOverall());
                    bar1.setProgress(recordData.getData().getFluency());
                    bar2.setProgress(recordData.getData().getPronunciation());
                    showWordScores(originalTextView, recordData.getData().getWords());
                    sectionData.getData().getOriginalList().get(currentPosition).setRecordData(recordData);
                    EventBus.getDefault().post(new GetGenduDataEvent("single", sectionData.getData().getOriginalList().get(currentPosition).getOriginal(), recordData, currentListenId));
                    mode = "PlayMode";
                    checkStatus();
                }
                break;
            // Same display as 11942 for a result sent through showGenduData, but it also records
            // the position for getRecordIds when cardId is not 0, and posts no GetGenduDataEvent.
            case 119421: // 检查测评回来的数据显示数据
                DetailListenRecordData data = (DetailListenRecordData) msg.obj;
                if (data != null && data.getData() != null && num0TextView != null) {
                    num0TextView.setText(data.getData().getOverall() + "");
                    num1TextView.setText(data.getData().getFluency() + "");
                    num2TextView.setText(data.getData().getPronunciation() + "");
                    adapter.getItem(currentPosition).setOverall(data.getData().getOverall());
                    if (hostActivity != null && hostActivity.cardId != 0) {
                        recordedPositions.add(currentPosition);
                    }
                    adapter.getItem(currentPosition).setRecordData(data);
                    testScoreText.setText(data.getData().getOverall() + "");
                    bar0.setProgress(data.getData().getOverall());
                    bar1.setProgress(data.getData().getFluency());
                    bar2.setProgress(data.getData().getPronunciation());
                    showWordScores(originalTextView, data.getData().getWords());
                    sectionData.getData().getOriginalList().get(currentPosition).setRecordData(data);
                    mode = "PlayMode";
                    checkStatus();
                }
                break;
            // Posted by fetchRecordAndNotify once its request returns. It deselects the old row,
            // selects arg1, applies any pending record before the row is refreshed so the refresh
            // shows it, recaches views and scrolls to the row; arg1 of -1 clears the current
            // selection and scrolls to the top.
            case 957: // 选中条目并显示测评记录
                if (msg.arg1 != -1) {
                    if (selectedPosition != -1) {
                        previousPosition = selectedPosition;
                        previousSubIndex = selectedSubIndex;
                        sectionData.getData().getOriginalList().get(previousPosition).setSelectOne(false);
                    }
                    selectedPosition = msg.arg1;
                    selectedSubIndex = msg.arg2;
                    currentPosition = selectedPosition;
                    sectionData.getData().getOriginalList().get(selectedPosition).setSelectOne(true);
                    // Only a different earlier row needs its own refresh; reselecting the same row
                    // refreshes it once below.
                    if (previousPosition != selectedPosition)
                        adapter.notifyItemChanged(previousPosition);
                    if (pendingRecord != null && pendingRecord.getData() != null) {
                        adapter.getData().get(selectedPosition).setRecordData(pendingRecord);
                        pendingRecord = null;
                    }
                    bindItemViews(selectedPosition);
                    adapter.notifyItemChanged(selectedPosition);
                    // 滚动到选中的项
                    allmessageRv.scrollToPosition(selectedPosition);
                } else if (msg.arg1 == -1) {
                    sectionData.getData().getOriginalList().get(selectedPosition).setSelectOne(false);
                    adapter.notifyItemChanged(selectedPosition);
                    allmessageRv.scrollToPosition(0);
                }

                break;
            // Moves the selection like 957 but neither applies a pending record nor rebinds views
            // nor scrolls to the row; clearing with -1 smooth-scrolls to the top.
            case 958: // 仅切换选中条目

                if (msg.arg1 != -1) {
                    if (selectedPosition != -1) {
                        previousPosition = selectedPosition;
                        previousSubIndex = selectedSubIndex;
                        sectionData.getData().getOriginalList().get(previousPosition).setSelectOne(false);
                    }
                    selectedPosition = msg.arg1;
                    selectedSubIndex = msg.arg2;
                    currentPosition = selectedPosition;
                    sectionData.getData().getOriginalList().get(selectedPosition).setSelectOne(true);
                    if (previousPosition != selectedPosition)
                        adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(selectedPosition);
                } else if (msg.arg1 == -1) {
                    sectionData.getData().getOriginalList().get(selectedPosition).setSelectOne(false);
                    adapter.notifyItemChanged(selectedPosition);
                    allmessageRv.smoothScrollToPosition(0);
                }

                break;
            // Makes the cached play-text icon match whether the host is playing audio; it does
            // nothing before a row has been bound, when playMessageButton is still null.
            case 1916: // 同步原文播放按钮图标
                if (hostActivity != null) {
                    if (hostActivity.isAudioPlaying()) {
                        if (playMessageButton != null)
                            playMessageButton.setImageResource(R.drawable.icon_textstop);

                    } else {
                        if (playMessageButton != null)
                            playMessageButton.setImageResource(R.drawable.icon_textplay);
                    }
                }
                break;
            // Replays the current sentence through playItem, which also refetches its record in
            // record mode.
            case 1753:
                playItem(currentPosition);
                break;
            // Posted by fetchRecordData when a record was found; applying it here on the handler
            // and then refreshing the row lets the adapter draw it.
            case 121155: // 刷新当前条目
                if (pendingRecord != null && pendingRecord.getData() != null) {
                    adapter.getData().get(currentPosition).setRecordData(pendingRecord);
                    pendingRecord = null;
                }
                adapter.notifyItemChanged(currentPosition);
                break;
            // The new size arrives as an Integer in obj; 0 or less is ignored, and only text
            // already between 14 and 17 sp is resized (see setTextSizeRecursive).
            case 561527: // 调整字号
                textSize = (int) msg.obj;
                if (allmessageRv != null && textSize > 0) setTextSizeRecursive(allmessageRv, textSize);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allmessage;
    }

    /**
     * Builds everything in one pass: preferences, the recording player, the host reference, the
     * recorder, the adapter and scroll listeners. The section data is read last and handed to the
     * adapter; handleMessage cases that use sectionData or adapter need this method to have run
     * first.
     */
    @Override
    protected void initView(View view) {
        // The "data" preferences file is also written by the tv_cancel_sign click, which is what
        // keeps the sign hidden next time.
        prefs = getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        showSignFlag = prefs.getInt("isShowSign", 1);
        recordPlayer = new MediaPlayer();
        // On completion the player is paused rather than reset and the shared isPlaying flag,
        // label and icon go back to idle; playRecordedAudio resets the player before each new
        // start.
        recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.pause();
                PlayAudioListener.isPlaying = false;
                myRecordText.setText("我的录音");
                recordAgainButton.setImageResource(R.drawable.play_small190509);
            }
        });
        // The host must be one of these two activity types; the else branch casts without
        // checking. Only the first type can turn on position tracking.
        if (getActivity() instanceof DetailListenConetentActivity) {
            hostActivity = (DetailListenConetentActivity) getActivity();
            if (hostActivity.cardId != 0) recordedPositions = new ArrayList<>();
        } else {
            hostActivity = (SpeakAnswerDetailActivity) getActivity();
        }
        // 初始化录音机
        recordUtil = RecordUtil.getInstance(getActivity());
        // 设置布局管理器
        allmessageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置适配器
        adapter = new AllMessageListAdapter(this, this);
        allmessageRv.setAdapter(adapter);
        if (showSignFlag == 1) adapter.setSignVisible(true);
        else adapter.setSignVisible(false);
        // View.setOnScrollChangeListener exists only from API 23. Scrolling down (scrollY growing)
        // sends the host 561011 with obj 0, scrolling up sends 1, and an unchanged offset sends
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (hostActivity != null && hostActivity.handler != null) {
                        if (scrollY > lastScrollY) {
                            Message.obtain(hostActivity.handler, 561011, 0).sendToTarget();
                        } else if (scrollY < lastScrollY) {
                            Message.obtain(hostActivity.handler, 561011, 1).sendToTarget();
                        }
                        lastScrollY = scrollY;
                    }
                }
            });
        }
        // Sends the same direction codes for list scrolling, but only when the direction changes:
        // with dy 5 then 8, the first call sends 0 (stored value was 0) and the second sends
        // nothing (stored value 5).
        allmessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (hostActivity != null && hostActivity.handler != null) {
                    if (dy > 0) {
                        if (lastScrollY <= 0)
                            Message.obtain(hostActivity.handler, 561011, 0).sendToTarget();
                    } else if (dy < 0) {
                        if (lastScrollY >= 0)
                            Message.obtain(hostActivity.handler, 561011, 1).sendToTarget();
                    }
                    lastScrollY = dy;
                }
            }
        });
        // 关闭条目刷新时的变化动画
        ((SimpleItemAnimator) allmessageRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The arguments must carry a section with data; the title and the sentence list are given
        // to the adapter once here.
        sectionData = (SectionQuestionDataNew) getArguments().getSerializable("jsonString");
        type = getArguments().getInt("type");
        adapter.setTitle(sectionData.getData().getListenTitle() + "");
        adapter.update(sectionData.getData().getOriginalList());
        // 有需要跳转到指定item的情况下
        if (scrollTargetPosition != -1) allmessageRv.scrollToPosition(scrollTargetPosition);
    }

    /**
     * ButterKnife binds the annotated fields to the view that the base class returns, and the
     * returned Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the ButterKnife bindings after the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * @param view     view
     * @param position 条目位置
     */
    @Override
    public void onItemClick(View view, int position) {
        // Chooses the action by the id of the clicked view; any id not listed, such as the record
        // button, falls to default, which starts or stops recording.
        switch (view.getId()) {
            // commit writes the preference at once, and the flag is read again in initView.
            case R.id.tv_cancel_sign:

                prefs.edit().putInt("isShowSign", 0).commit();
                adapter.setSignVisible(false);

                break;
            // Sentence tap. While mode switching is allowed and nothing is recording or playing,
            // it marks whether the same sentence was tapped again, syncs the play icon (1916),
            // caches the row's views and sends the host 2022 with the position and "begin|end",
            // e.g. "3|7" for begin 3 and end 7. Only a different sentence triggers a record fetch.
            case R.id.original_all:
                currentPosition = position;
                if (canSwitchMode) {
                    if (PlayAudioListener.isLocked == false && PlayAudioListener.isPlaying == false) {
                        if (currentListenId != sectionData.getData().getOriginalList().get(position).getId()) {
                            currentListenId = sectionData.getData().getOriginalList().get(position).getId();
                            sameItemSelected = false;
                        } else {
                            sameItemSelected = true;
                        }
                        handler.sendEmptyMessage(1916);
                        bindItemViews(position);
                        String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                        Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                        if (!sameItemSelected) fetchRecordData();
                    } else {
                        showToast("请先停止录音或者播放录音");
                    }
                } else {
                    String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                    Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                }
                break;
            // On the selected row this icon just sets showMessage to true; on any other row it
            // behaves like a sentence tap without the icon sync.
            case R.id.iv_display_message:

                if (adapter.getItem(position).isSelectOne()) {

                    sectionData.getData().getOriginalList().get(position).setShowMessage(true);
                    adapter.notifyItemChanged(position);
                    handler.sendEmptyMessage(1916);

                } else {
                    currentPosition = position;
                    if (canSwitchMode) {
                        if (PlayAudioListener.isLocked == false && PlayAudioListener.isPlaying == false) {
                            if (currentListenId != sectionData.getData().getOriginalList().get(position).getId()) {
                                currentListenId = sectionData.getData().getOriginalList().get(position).getId();
                                sameItemSelected = false;
                            } else {
                                sameItemSelected = true;
                            }
                            bindItemViews(position);
                            String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                            Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                            if (!sameItemSelected) fetchRecordData();
                        } else {
                            showToast("请先停止录音或者播放录音");
                        }
                    } else {
                        String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                        Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                    }

                }
                break;
            // Replay only works outside RecordMode and while not recording. It toggles between
            // stopping and playing the recordPath stored on the item's record data, so that item
            // must already carry record data.
            case R.id.iv_record_again:
                if (!"RecordMode".equals(mode)) {
                    if (PlayAudioListener.isLocked == false) {
                        if (recordPlayer == null) {
                            recordPlayer = new MediaPlayer();
                        }
                        if (PlayAudioListener.isPlaying) {
                            stopPlayback();
                        } else {
                            Message.obtain(hostActivity.handler, 101734).sendToTarget();
                            playRecordedAudio(sectionData.getData().getOriginalList().get(position).getRecordData().getData().getRecordPath());
                        }
                    } else {
                        showToast("请先停止录音或者播放录音");
                    }
                }
                break;
            // Toggles the host's audio; the icon is set before the message goes out, so it shows
            // the state expected after the host acts.
            case R.id.iv_record_playmsg:
                if (PlayAudioListener.isLocked == false && PlayAudioListener.isPlaying == false) {
                    if (hostActivity != null) {
                        if (hostActivity.isAudioPlaying()) {
                            if (playMessageButton != null)
                                playMessageButton.setImageResource(R.drawable.icon_textplay);
                            Message.obtain(hostActivity.handler, 101734).sendToTarget();
                        } else {
                            if (playMessageButton != null)
                                playMessageButton.setImageResource(R.drawable.icon_textstop);
                            Message.obtain(hostActivity.handler, 101735).sendToTarget();
                        }
                    }
                } else {
                    showToast("请先停止录音或者播放录音");
                }
                break;
            // Listed so that this id does nothing instead of falling into default and starting a
            // recording.
            case R.id.iv_userplay:
                break;
            // Record button: any own playback is stopped and the limit reset to 40 s. When not
            // recording, the speaker prefix and one leading space are removed, so "Tom: How are
            // you?" becomes prefix "Tom:" and sentence "How are you?". When already recording, the
            // tap stops it.
            default:
                if (playMessageButton != null) {
                    playMessageButton.setImageResource(R.drawable.icon_textplay);
                }
                if (PlayAudioListener.isPlaying) stopPlayback();
                if (recordFab != null) recordFab.setMaxProgress(40);
                maxSeconds = 40;
                if (!PlayAudioListener.isLocked) {
                    sentence = sectionData.getData().getOriginalList().get(position).getOriginal();
                    currentListenId = sectionData.getData().getOriginalList().get(position).getId();
                    if (sentence.indexOf(":") != -1) {
                        speakerPrefix = sentence.substring(0, sentence.indexOf(":") + 1);
                        sentence = sentence.substring(sentence.indexOf(":") + 1, sentence.length());
                        if (sentence.indexOf(" ") == 0) {
                            sentence = sentence.substring(1, sentence.length());
                        }
                    }
                    changeRecordText.setText("录制中");
                    Message.obtain(hostActivity.handler, 101734).sendToTarget();
                    // Positions are tracked at the start of recording, so one tracked position may
                    // still have no record if scoring fails; getRecordIds skips those.
                    if (hostActivity != null && hostActivity.cardId != 0) {
                        recordedPositions.add(position);
                    }
                    startRecording();
                } else {
                    stopRecording();
                }
                break;
        }

    }

    /**
     * Stops playback held by another listener, then sets the shared lock before the countdown and
     * engine start, so the other tap handlers refuse actions until stopRecording clears it.
     */
    private void startRecording() {
        if (PlayAudioListener.currentListener != null && PlayAudioListener.isPlaying) {
            PlayAudioListener.currentListener.stop();
        }
        PlayAudioListener.isLocked = true;
        startCountdown();
        startEvaluation();
    }

    /**
     * Sets isPlaying before anything else. reset returns the player to idle, which setDataSource
     * needs, and the stream type is set before prepare as MediaPlayer requires. If the file can't
     * be read, the flag and label go back to idle; a null or empty path skips playback.
     */
    private void playRecordedAudio(String p) {
        PlayAudioListener.isPlaying = true;
        myRecordText.setText("停止");
        playMessageButton.setImageResource(R.drawable.icon_textplay);
        recordPlayer.reset();
        if (p != null && TextUtils.isEmpty(p) == false) {
            try {
                recordPlayer.setDataSource(p);
                recordPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL); // 设置音频流类型
                recordPlayer.prepare();
                recordPlayer.start();
                recordAgainButton.setImageResource(R.drawable.stop_small190509);
            } catch (IOException e) {
                e.printStackTrace();
                PlayAudioListener.isPlaying = false;
                myRecordText.setText("我的录音");
            }
        }
    }

    /**
     * 开始评测
     */
    private void startEvaluation() {
        // Scoring starts only when recordUtil.isNullEngine() returns true; false shows a toast
        // that the engine failed to load. If the recorder is already running, the call stops it
        // instead.
        if (recordUtil.isNullEngine()) {
            if (!recordUtil.isRecording()) {
                // 40000 ms is the engine's own limit; the countdown of maxSeconds stops the
                // recording on its side too.
                startScoring(CoreType.en_sent_score, sentence, 40000L);
                recordFab.setIcons(R.drawable.icon_stop, R.drawable.icon_record);
            } else {
                stopRecording();
            }
        } else {
            showToast("测评引擎加载错误，请重试");
        }
    }

    /**
     * 评测倒计时
     */
    private void startCountdown() {
        // A new timer is built for every recording so it uses the current maxSeconds. Progress is
        // elapsed whole seconds: with 40 s and 31500 ms left, 31500/1000 = 31, so progress is 9;
        // onFinish stops the recording when time is up.
        countDownTimer = null;
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(maxSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    recordFab.setProgress(maxSeconds - (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    stopRecording();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Safe to call with no player. pause and stop run only while the flag is set, and the label
     * and icon are reset only if a row has been bound; a stopped player needs the reset in
     * playRecordedAudio before it can play again.
     */
    private void stopPlayback() {
        if (recordPlayer == null) return;
        if (PlayAudioListener.isPlaying) {
            recordPlayer.pause();
            recordPlayer.stop();
        }
        PlayAudioListener.isPlaying = false;
        if (recordAgainButton != null) {
            myRecordText.setText("我的录音");
            recordAgainButton.setImageResource(R.drawable.play_small190509);
        }
    }

    /**
     * Clears the shared lock first, then cancels the countdown and stops the recorder, whose
     * result later arrives in onAfterLaunch. If a row is bound, it restores the button icons,
     * label and zero progress.
     */
    private void stopRecording() {
        PlayAudioListener.isLocked = false;
        // 停止倒计时
        cancelCountdown();
        // 停止测评
        recordUtil.stopRecord();
        if (recordFab != null) {
            // 切换测评按钮图标
            recordFab.setIcons(R.drawable.icon_record, R.drawable.icon_stop);
            recordProgress = 0;
            changeRecordText.setText("录音");
            recordFab.setProgress(recordProgress);
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Setting the field back to null leaves no reference to a cancelled timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 按单词得分给原文着色
    private void showWordScores(TextView textView, String jsonString) {
        // Word results of 100 characters or fewer are ignored and leave the text as it is.
        // Otherwise the bare word array is wrapped as {"words": ...} to parse, and the current
        // text loses its speaker prefix and one leading space, so the word indices count from the
        // start of the sentence body.
        if (jsonString != null && jsonString.length() > 100) {
            String oldText = textView.getText().toString();
            if (oldText.indexOf(":") != -1) {
                speakerPrefix = oldText.substring(0, oldText.indexOf(":") + 1);
                oldText = oldText.substring(oldText.indexOf(":") + 1, oldText.length());
            }
            if (oldText.indexOf(" ") == 0) {
                oldText = oldText.substring(1, oldText.length());
            }
            jsonString = "{\"words\":" + jsonString + "}";
            RSDetailList2 rsDetailList = GsonUtil.fromJson(jsonString, RSDetailList2.class);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(speakerPrefix)) {
                Spannable span = Spannable.Factory.getInstance().newSpannable(speakerPrefix);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, speakerPrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
            }
            // Coloring happens only when the text reaches the last word's end index; if not, the
            // TextView is left unchanged.
            if (oldText.length() >= rsDetailList.getWords().get(rsDetailList.getWords().size() - 1).getEndindex()) {
                if (rsDetailList.getWords() != null && rsDetailList.getWords().size() > 0 && rsDetailList.getWords().get(0) != null) {
                    for (int i = 0; i < rsDetailList.getWords().size(); i++) {
                        RSDetailList2.WordsBean wb = rsDetailList.getWords().get(i);
                        Spannable span = null;
                        // End indices are inclusive, hence end+1; a word ending at or past the
                        // text's end takes the rest of the text.
                        if (wb.getEndindex() < oldText.length()) {
                            span = Spannable.Factory.getInstance().newSpannable(oldText.substring(wb.getBeginindex(), wb.getEndindex() + 1)); // 文字块

                        } else {
                            span = Spannable.Factory.getInstance().newSpannable(oldText.substring(wb.getBeginindex(), oldText.length())); // 文字块
                        }

                        // Scores above 95 get the first color, above 70 the second, anything else
                        // the third, so 95 falls in the second band and 70 in the third.
                        if (wb.getScore() > 95) {
                            span.setSpan(new ForegroundColorSpan(Color.parseColor("#17b017")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (wb.getScore() > 70) {
                            span.setSpan(new ForegroundColorSpan(Color.parseColor("#414a4e")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            span.setSpan(new ForegroundColorSpan(Color.parseColor("#e43f3f")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (span != null) {
                            builder.append(span);
                        }
                        // After the last word, any trailing text such as a final "?" is appended
                        // in the neutral color.
                        if (i == rsDetailList.getWords().size() - 1) {
                            if (rsDetailList.getWords().get(i).getEndindex() < oldText.length() - 1) {
                                Spannable sp = Spannable.Factory.getInstance().newSpannable(oldText.substring(rsDetailList.getWords().get(i).getEndindex() + 1, oldText.length()));
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(sp);
                            }
                        } else {
                            // Gaps between words are copied from the text: for "How"(0–2) and
                            // "are"(4–6), the else branch adds substring(3,4), the space. Words
                            // with no gap (end = next begin − 1) and one-character words get one
                            // space inserted instead of the real gap.
                            if (rsDetailList.getWords().get(i).getEndindex() == rsDetailList.getWords().get(i + 1).getBeginindex() - 1) {
                                Spannable sp = Spannable.Factory.getInstance().newSpannable(" ");
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(sp);
                            } else if (rsDetailList.getWords().get(i).getBeginindex() == rsDetailList.getWords().get(i).getEndindex()) {
                                Spannable sp = Spannable.Factory.getInstance().newSpannable(" ");
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(sp);
                            } else {
                                Spannable sp = Spannable.Factory.getInstance().newSpannable(oldText.substring(rsDetailList.getWords().get(i).getEndindex() + 1, rsDetailList.getWords().get(i + 1).getBeginindex()));
                                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(sp);
                            }
                        }
                    }
                }
                // The movement method is set before the spans are shown so the text stays
                // touch-aware.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder);
            }
        }
    }

    // 获取测评数据，单句
    private void fetchRecordData() {
        // Fetches the saved score for currentListenId. The reply is parsed only when the host's
        // cardId is 0. A found record goes to pendingRecord with PlayMode and is applied through
        // 121155; otherwise the mode returns to RecordMode and the row is refreshed. A "single"
        // event with the record or null is posted either way, using currentPosition as it stands
        // when the reply arrives.
        OkGo.<String>get(HttpUrl.SENTENCE_RECORD)
                .tag(requestTag)
                .params("fid", currentListenId)
                .execute(new StringCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(Response<String> response) {
                        DetailListenRecordData data = null;
                        if (hostActivity.cardId == 0) {
                            data = GsonUtil.fromJson(response.body(), DetailListenRecordData.class);
                        }
                        if (data != null && data.getData() != null) {
                            pendingRecord = data;
                            mode = "PlayMode";
                            handler.sendEmptyMessage(121155);
                        } else {
                            mode = "RecordMode";
                            adapter.notifyItemChanged(currentPosition);
                        }
                        EventBus.getDefault().post(new GetGenduDataEvent("single", sectionData.getData().getOriginalList().get(currentPosition).getOriginal(), data, currentListenId));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only logs a "net_error" analytics event; mode and
                        // pendingRecord are left as they were.
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    // 获取测评数据，单句
    private void fetchRecordAndNotify(int position, int subIndex) {
        // Like fetchRecordData, but it always posts 957 with the position and sub-index captured
        // at call time, so the selection changes only after the reply, whether or not a record was
        // found.
        OkGo.<String>get(HttpUrl.SENTENCE_RECORD)
                .tag(requestTag)
                .params("fid", currentListenId)
                .execute(new StringCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(Response<String> response) {
                        DetailListenRecordData data = null;
                        if (hostActivity.cardId == 0) {
                            data = GsonUtil.fromJson(response.body(), DetailListenRecordData.class);
                        }
                        if (data != null && data.getData() != null) {
                            pendingRecord = data;
                            mode = "PlayMode";
                        } else {
                            mode = "RecordMode";
                        }
                        Message.obtain(handler, 957, position, subIndex).sendToTarget();
                        EventBus.getDefault().post(new GetGenduDataEvent("single", sectionData.getData().getOriginalList().get(currentPosition).getOriginal(), data, currentListenId));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    /**
     * 检查测评按钮的显示状态
     */
    private void checkStatus() {
        // PlayMode enables the replay button; RecordMode disables it and puts the record button
        // icons back. Both paths need bindItemViews to have run.
        if ("PlayMode".equals(mode)) {
            //将icon设置成录音后播放状态
            recordAgainButton.setImageResource(R.drawable.play_small190509);
            recordAgainButton.setEnabled(true);
        } else {
            recordFab.setIcons(R.drawable.icon_record, R.drawable.icon_stop);
            recordAgainButton.setImageResource(R.drawable.play_small190509);
            recordAgainButton.setEnabled(false);
        }
    }

    /**
     * 开始测评
     *
     * @param type      测评类型
     * @param tokenId   句子
     * @param extraTime 评测最大时间
     */
    private void startScoring(CoreType type, String tokenId, long extraTime) {
        // Removes one leading space, then maps full-width and typographic punctuation and special
        // spaces to plain ASCII before the text goes to the engine, e.g. "“Hi，there！”" becomes
        // "\"Hi,there!\""; "--" and dashes become "-".
        final String refText = tokenId.startsWith(" ") ? tokenId.substring(1, tokenId.length()) : tokenId;
        String tempText = refText.replace("\u3000", " ").replace("\u00a0", " ").replace("‘", "'").replace("’", "'").replace("“", "\"")
                .replace("”", "\"").replace("’", "'").replace("`", "'").replace("\u201a", ",").replace("，", ",").replace("；", ";")
                .replace("｡", ".").replace("？", "?").replace("！", "!").replace("--", "-").replace("—", "-").replace("–", "-");

        // 测评参数初始化 type句子测评:en_sent_score
        CoreLaunchParam coreLaunchParam = recordUtil.recordToStart(type, tempText);
        //开始测评 extraTime最大测评时间
        recordUtil.service.recordStart(getContext(), recordUtil.mEngine, extraTime, coreLaunchParam, new OnLaunchProcessListener() {
            // Nothing happens before launch or on live volume updates.
            @Override
            public void onBeforeLaunch(long extraTime) {
            }

            @Override
            public void onRealTimeVolume(double v) {
            }

            // The host gets 300942 first, whatever the outcome. For errId 3, 4 or 5 the JSON
            // result is parsed, uploaded and checked for tip codes; for errId 1 its error text is
            // shown. The engine's running flag is cleared at the end of every path.
            @Override
            public void onAfterLaunch(int errId, JsonResult result, RecordFile recordFile) {
                if (hostActivity != null && hostActivity.handler != null)
                    Message.obtain(hostActivity.handler, 300942).sendToTarget();
                if (errId == 3 || errId == 4 || errId == 5) {
                    // JsonResult评测最终数据 recordFile录音信息
                    scoreResult = GsonUtil.fromJson(result.toString(), DetailListenScore.class);
                    if (scoreResult != null) {
                        AllMessageListenFragment.this.recordFile = recordFile;

                        String details = GsonUtil.toJson(scoreResult.getResult().getDetails());
                        // The upload goes out before any tip toast, so incomplete or silent
                        // attempts are uploaded too; each score is cast to int, which drops any
                        // fractional part, e.g. 87.6 becomes 87.
                        UploadRecordUtil.postVoiceTest(sectionData.getData().getGenre(), (int) scoreResult.getResult().getWavetime(), scoreResult.getRecordId(), (int) scoreResult.getResult().getFluency().getOverall(), (int) scoreResult.getResult().getOverall(), (int) scoreResult.getResult().getPron(), (int) scoreResult.getResult().getIntegrity(), currentListenId, sectionData.getData().getId(), scoreResult.getAudioUrl(), details, requestTag, AllMessageListenFragment.this, AllMessageListenFragment.this.type);
                        // Tip codes map to toasts: 10001–10003 incomplete recording, 10000 no
                        // sound detected, 10004 too quiet, 10005 too noisy; any other code shows
                        // nothing.
                        if (scoreResult.getResult().getInfo().getTipId() == 10001 || scoreResult.getResult().getInfo().getTipId() == 10002 || scoreResult.getResult().getInfo().getTipId() == 10003) {
                            showToast("本次录音不完整，请重新尝试录制");
                        } else if (scoreResult.getResult().getInfo().getTipId() == 10000) {
                            showToast("未检测到声音，请重新尝试录制");
                        } else if (scoreResult.getResult().getInfo().getTipId() == 10004) {
                            showToast("本次录音声音较小，建议离麦克风位置近一点后尝试");
                        } else if (scoreResult.getResult().getInfo().getTipId() == 10005) {
                            showToast("本次录音声音嘈杂，建议离麦克风位置远一点后尝试");
                        }
                    } else {
                        showToast("评分数据异常，请重试");
                    }
                } else if (errId == 1) {
                    // 测评返回错误信息
                    scoreResult = GsonUtil.fromJson(result.toString(), DetailListenScore.class);
                    // One specific engine error string gets a "too many users" toast; any other
                    // error text is shown followed by a retry hint.
                    if (scoreResult.getError().equals("unauthorized: record concurrency is full")) {
                        showToast("抱歉由于当前测评人数较多,请稍后尝试");
                    } else showToast(scoreResult.getError() + "录音时出现问题，请重新试一下");
                }
                recordUtil.setRunning(false);
            }

            // Engine failures log a "review_err" analytics event built from the code, description
            // and reason. Code 41030 gets the busy toast; in every case the running flag is
            // cleared and any loading dialog dismissed.
            @Override
            public void onError(int errId, ErrorCode.ErrorMsg error) {
                MobclickAgent.onEvent(getContext(), "review_err", errId + error.getDescription() + error.getReason());
                if (errId == 41030) {
                    showToast("抱歉由于当前测评人数较多,请稍后尝试");
                }
                recordUtil.setRunning(false);
                dismissLoading();
            }
        });
    }

    // 填充displayview
    private void bindItemViews(int position) {
        // findViewByPosition returns null for rows that are not laid out, and then every field
        // keeps pointing at the previously bound row. Each row root must be a LinearLayout, and
        // all view fields are replaced together.
        LinearLayout linearLayout = (LinearLayout) (allmessageRv.getLayoutManager().findViewByPosition(position));
        if (linearLayout != null) {
            recordFab = (FabButton) (linearLayout.findViewById(R.id.iv_record));
            num0TextView = (TextView) (linearLayout.findViewById(R.id.tv_overall_score));
            num1TextView = (TextView) (linearLayout.findViewById(R.id.tv_fluency_score));
            num2TextView = (TextView) (linearLayout.findViewById(R.id.tv_pronunciation_score));
            bar0 = (ProgressBar) (linearLayout.findViewById(R.id.bar_overall));
            bar1 = (ProgressBar) (linearLayout.findViewById(R.id.bar_fluency));
            bar2 = (ProgressBar) (linearLayout.findViewById(R.id.bar_pronunciation));
            originalTextView = (TextView) (linearLayout.findViewById(R.id.original_tv1));
            testScoreText = (TextView) (linearLayout.findViewById(R.id.tv_test_score));
            changeRecordText = (TextView) (linearLayout.findViewById(R.id.tv_change_record));
            recordAgainButton = (ImageView) (linearLayout.findViewById(R.id.iv_record_again));
            playMessageButton = (ImageView) (linearLayout.findViewById(R.id.iv_record_playmsg));
            myRecordText = (TextView) (linearLayout.findViewById(R.id.tv_my_record));
            displayMessageButton = (ImageView) (linearLayout.findViewById(R.id.iv_display_message));
            // 单词点击/双击
            originalTextView.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
                @Override
                public void onSingleTap() {

                    // On the selected row a single tap sets showMessage to false, the opposite of
                    // the iv_display_message click; on other rows it acts as a sentence tap.
                    if (adapter.getItem(position).isSelectOne()) {

                        sectionData.getData().getOriginalList().get(position).setShowMessage(false);

                        adapter.notifyItemChanged(position);

                        handler.sendEmptyMessage(1916);
                    } else {
                        currentPosition = position;
                        if (canSwitchMode) {
                            if (PlayAudioListener.isLocked == false && PlayAudioListener.isPlaying == false) {
                                if (currentListenId != sectionData.getData().getOriginalList().get(position).getId()) {
                                    currentListenId = sectionData.getData().getOriginalList().get(position).getId();
                                    sameItemSelected = false;
                                } else {
                                    sameItemSelected = true;
                                }
                                // Rebinding the same row puts in a fresh listener and refreshes
                                // the fields, so the play icon below is set on this row's button.
                                bindItemViews(position);
                                playMessageButton.setImageResource(R.drawable.icon_textstop);
                                String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                                Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                                if (!sameItemSelected) fetchRecordData();
                            } else {
                                showToast("请先停止录音或者播放录音");
                            }
                        } else {
                            String timeS = sectionData.getData().getOriginalList().get(position).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(position).getTimeEnd();
                            Message.obtain(hostActivity.handler, 2022, position, 0, timeS).sendToTarget();
                        }
                    }

                }

                @Override
                public void onDoubleTap() {
                    // Uses currentPosition and currentListenId as they stand; a double tap does
                    // not move them to this row.
                    collectSentence();
                }

                @Override
                public void onTextTap(String word) {
                    // Empty strings and a lone space are not looked up.
                    if (!" ".equals(word) && !"".equals(word)) {
                        lookupWord(word);
                    }
                }
            }));

        }
    }

    /**
     * Reports the shared PlayAudioListener lock, so it is true while any recording holds it, not
     * only this fragment's.
     */
    public boolean isRecording() {
        if (PlayAudioListener.isLocked == false) {
            return false;
        }
        return true;
    }

    /**
     * Reports the shared isPlaying flag, which the other listeners using PlayAudioListener also
     * set.
     */
    public boolean isPlaying() {
        if (PlayAudioListener.isPlaying == false) {
            return false;
        } else
            return true;
    }


    // 递归方法
    public void setTextSizeRecursive(ViewGroup viewGroup, int size) {
        // Walks the whole view tree; a TextView whose size converts to between 14 and 17 sp
        // inclusive gets the new size in sp. Text moved out of that band is skipped next time: 15
        // sp set to 18 is left alone by a later call asking for 16.
        int childCount = viewGroup.getChildCount();

// 遍历
        for (int i = 0; i < childCount; i++) {
            // 获取当前Item
            View child = viewGroup.getChildAt(i);

            if (child instanceof TextView || child instanceof EditText) {
                if ((DensityUtil.px2sp(getContext(), (int) ((TextView) child).getTextSize()) >= 14) && (DensityUtil.px2sp(getContext(), (int) ((TextView) child).getTextSize()) <= 17)) {
                    ((TextView) child).setTextSize(size);
                }

            } else if (child instanceof ViewGroup) {
                // 递归调用
                setTextSizeRecursive((ViewGroup) child, size);
            }
        }
    }

    // 弹窗
    private void showWordPopup(final WordPhonetic phonetic) {
        // Sends the host 101734 when opening; both back buttons send 101735 before dismissing.
        Message.obtain(hostActivity.handler, 101734).sendToTarget();
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置布局
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style29, null);
        popupWindow.setContentView(v);
        ColorDrawable dw = new ColorDrawable(0x11000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        // The popup is placed at the bottom, raised by the navigation bar height, against a
        // freshly inflated layout used only as the anchor.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));

        TextView backTxt29 = v.findViewById(R.id.tv_pop29_back);
        LinearLayout rl_collect_word = v.findViewById(R.id.rl_collect_word);
        TextView backTv = v.findViewById(R.id.tv_back);
        wordCollectText = v.findViewById(R.id.tv_collect_word);
        wordCollectIcon = v.findViewById(R.id.iv_collect_word);
        TextView postdetailTxt = v.findViewById(R.id.tv_postdetail);
        TextView wordTxt = v.findViewById(R.id.tv_pop29_word);
        TextView phoneticTxt = v.findViewById(R.id.tv_pop29_phonetic);
        ImageView playEnBtn = v.findViewById(R.id.iv_play_en);
        ImageView playCaBtn = v.findViewById(R.id.iv_play_ca);
        TextView phoneticCaTxt = v.findViewById(R.id.tv_pop29_phonetic_ca);
        TextView translationTxt = v.findViewById(R.id.tv_pop29_translate);
        // A missing audio URL hides its play button; a missing phonetic hides both the text and
        // its button.
        if (phonetic.getData().getAudio() == null) {
            playEnBtn.setVisibility(View.INVISIBLE);
        }
        if (phonetic.getData().getAudioAm() == null) {
            playCaBtn.setVisibility(View.INVISIBLE);
        }
        if (phonetic.getData().getPhonetic() != null) {
            phoneticTxt.setText("英    " + phonetic.getData().getPhonetic());
        } else {
            phoneticTxt.setVisibility(View.INVISIBLE);
            playEnBtn.setVisibility(View.INVISIBLE);
        }
        if (phonetic.getData().getPhoneticAm() != null) {
            phoneticCaTxt.setText("美    " + phonetic.getData().getPhoneticAm());
        } else {
            phoneticCaTxt.setVisibility(View.INVISIBLE);
            playCaBtn.setVisibility(View.INVISIBLE);
        }
        if (phonetic.getData().getTranslation() != null && !TextUtils.isEmpty(phonetic.getData().getTranslation())) {
            translationTxt.setText(phonetic.getData().getTranslation());
        } else {
            translationTxt.setText("暂无释义");
        }

        // isFlag was set by lookupWord from the sentence's local word flags, not from the server
        // reply.
        if (phonetic.getData().getIsFlag() == 1) {
            wordCollectText.setText("已标记");
            wordCollectIcon.setImageResource(R.drawable.mark_success190505);
        }
        rl_collect_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flagWord(phonetic);
            }
        });
        wordTxt.setText(phonetic.getData().getWord());
        backTxt29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(hostActivity.handler, 101735).sendToTarget();
                popupWindow.dismiss();
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(hostActivity.handler, 101735).sendToTarget();
                popupWindow.dismiss();
            }
        });
        postdetailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("word", phonetic.getData().getWord());
                openActivity(WordDetailActivity.class, bundle);
                popupWindow.dismiss();
            }
        });
        // Starts the sound and then the frame animation; playWordAudio's completion listener stops
        // the animation.
        playEnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWordAudio((ImageView) v, 0, phonetic);
                startWordAnimation((ImageView) v);
            }
        });
        playCaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWordAudio((ImageView) v, 1, phonetic);
                startWordAnimation((ImageView) v);

            }
        });
    }
    // 接收genduevent

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGenduData(GetGenduDataEvent event) {
        // Only "all" events whose sentence equals the bound row's text pass on, as 119421 on the
        // handler; originalTextView must be bound before such an event arrives.
        if ("all".equals(event.type) && event.original.equals(originalTextView.getText().toString())) {
            Message.obtain(handler, 119421, event.data).sendToTarget();
        }
    }

    // 更改收藏状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentCollect(SentCollectEvent event) {
        // An "all" collection change is applied to the adapter item at currentPosition and that
        // row redrawn.
        if ("all".equals(event.type)) {
            adapter.getData().get(currentPosition).setIsCollection(event.isCollection);
            adapter.notifyItemChanged(currentPosition);
        }
    }

    //接收查词状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWordFlag(CancelWordFlagEvent event) {
        // Adds the word to or removes it from currentPosition's flag list, which must not be null;
        // remove drops the first match, and add does not check for duplicates.
        if (event.getFlag()) {
            sectionData.getData().getOriginalList().get(currentPosition).getWordFlags().add(event.getWord());
            adapter.notifyItemChanged(currentPosition);
        } else {
            sectionData.getData().getOriginalList().get(currentPosition).getWordFlags().remove(event.getWord());
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * The request carries only listenId. On "success" the local state flips: isCollection 1
     * becomes 0, anything else becomes 1, and the text color and toast follow. SentCollectEvents
     * for "activity" and "single" carry the new state (0 or 1) for currentPosition.
     */
    private void collectSentence() {
        OkGo.<String>get(HttpUrl.listenCollectionUrl)
                .tag(requestTag)
                .params("listenId", currentListenId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if ("success".equals(baseData.getMsg())) {
                            if (sectionData != null && sectionData.getData() != null && sectionData.getData().getOriginalList() != null && sectionData.getData().getOriginalList().size() > 0) {

                                int is = sectionData.getData().getOriginalList().get(currentPosition).getIsCollection();
                                int type = 0;
                                if (is == 1) {
                                    showToast("已取消收藏本句");
                                    sectionData.getData().getOriginalList().get(currentPosition).setIsCollection(0);
                                    originalTextView.setTextColor(Color.parseColor("#1966ff"));
                                } else {
                                    showToast("成功收藏本句");
                                    sectionData.getData().getOriginalList().get(currentPosition).setIsCollection(1);
                                    originalTextView.setTextColor(Color.parseColor("#f27318"));
                                    type = 1;
                                }
                                EventBus.getDefault().post(new SentCollectEvent("activity", currentPosition, type));
                                EventBus.getDefault().post(new SentCollectEvent("single", currentPosition, type));
                            }
                        } else {
                            showToast(baseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    // 查词
    private void lookupWord(final String word) {
        // The word counts as flagged if it exactly equals an entry in the current sentence's flag
        // list; that result overrides the server's isFlag before the popup shows.
        boolean flag = false;
        if (sectionData.getData().getOriginalList().get(currentPosition).getWordFlags() != null && sectionData.getData().getOriginalList().get(currentPosition).getWordFlags().size() > 0) {
            for (int index = 0; index < sectionData.getData().getOriginalList().get(currentPosition).getWordFlags().size(); index++) {
                if (word.equals(sectionData.getData().getOriginalList().get(currentPosition).getWordFlags().get(index))) {
                    flag = true;
                }
            }
        }
        final boolean flagFinal = flag;
        OkGo.<String>get(HttpUrl.listenGetByWordUrl)
                .tag(requestTag)
                .params("word", word)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        WordPhonetic phonetic = GsonUtil.fromJson(response.body(), WordPhonetic.class);
                        if ("success".equals(phonetic.getMsg())) {
                            if (flagFinal) {
                                phonetic.getData().setIsFlag(1);
                            } else {
                                phonetic.getData().setIsFlag(0);
                            }
                            showWordPopup(phonetic);
                        } else {
                            showToast(phonetic.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    /**
     * Plays sentence i the way a tap does but without the same-sentence check, so in record mode
     * its record is always fetched again.
     */
    private void playItem(int i) {
        if (canSwitchMode) {
            bindItemViews(i);
            String timeS = sectionData.getData().getOriginalList().get(i).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(i).getTimeEnd();
            Message.obtain(hostActivity.handler, 2022, i, 0, timeS).sendToTarget();
            fetchRecordData();
        } else {
            String timeS = sectionData.getData().getOriginalList().get(i).getTimeBeg() + "|" + sectionData.getData().getOriginalList().get(i).getTimeEnd();
            Message.obtain(hostActivity.handler, 2022, i, 0, timeS).sendToTarget();
        }
    }

    /**
     * Removes duplicate positions through a HashSet and keeps only those whose adapter item has
     * record data: positions [3, 1, 3] give at most two ids. With no tracked positions, or no list
     * at all, it returns null.
     */
    public List<Integer> getRecordIds() {
        if (recordedPositions != null && recordedPositions.size() > 0) {
            Collections.sort(recordedPositions);
            HashSet set = new HashSet(recordedPositions);
            recordedPositions.clear();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                recordedPositions.add((Integer) iterator.next());
            }
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < recordedPositions.size(); i++) {
                if (adapter.getItem(recordedPositions.get(i)).getRecordData() != null && adapter.getItem(recordedPositions.get(i)).getRecordData().getData() != null)
                    ids.add(adapter.getItem(recordedPositions.get(i)).getRecordData().getData().getId());
            }
            return ids;
        } else {
            return null;
        }
    }

    // 生词本标记
    private void flagWord(final WordPhonetic phonetic) {
        // Posts the sentence id and the word as JSON. On success the popup's isFlag and labels
        // flip, and a CancelWordFlagEvent carries the word and its new state for dealWordFlag.
        final FlagWordBody body = new FlagWordBody(sectionData.getData().getOriginalList().get(currentPosition).getId(), phonetic.getData().getWord());
        OkGo.<String>post(HttpUrl.listenFlagWordUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(body))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (baseData != null) {
                            if ("success".equals(baseData.getMsg())) {
                                if (phonetic.getData().getIsFlag() == 1) {
                                    showToast("已为您取消标记");
                                    phonetic.getData().setIsFlag(0);
                                    if (wordCollectText != null) {
                                        wordCollectText.setText("标记生词");
                                        wordCollectIcon.setImageResource(R.drawable.mark_word190505);
                                    }
                                    postEvent(new CancelWordFlagEvent(phonetic.getData().getWord(), false));
                                } else {
                                    showToast("标记成功");
                                    phonetic.getData().setIsFlag(1);
                                    if (wordCollectText != null) {
                                        wordCollectText.setText("已标记");
                                        wordCollectIcon.setImageResource(R.drawable.mark_success190505);
                                    }
                                    postEvent(new CancelWordFlagEvent(phonetic.getData().getWord(), true));
                                }
                            } else {
                                showToast(baseData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    //播放查词音频
    private void playWordAudio(final ImageView animationView, final int type, WordPhonetic phonetic) {
        // The word player is created once and reset for each use; type 0 plays getAudio, shown
        // next to the "英" phonetic, and 1 plays getAudioAm. prepareAsync with start in onPrepared
        // keeps loading off the main thread. An IOException is only printed, and the animation
        // started by the caller keeps running.
        if (wordPlayer == null) wordPlayer = new MediaPlayer();
        try {
            wordPlayer.reset();
            if (type == 0) {
                wordPlayer.setDataSource(phonetic.getData().getAudio());
            } else {
                wordPlayer.setDataSource(phonetic.getData().getAudioAm());
            }
            wordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            wordPlayer.prepareAsync();
            wordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stopWordAnimation(animationView);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The image must be an AnimationDrawable; only the last started animation is kept, which is
     * the one stopWordAnimation stops.
     */
    private void startWordAnimation(ImageView view) {
        view.setImageResource(R.drawable.anim_word_play);
        wordAnimation = (AnimationDrawable) view.getDrawable();
        wordAnimation.start();
    }

    /**
     * Puts the icon back before stopping the stored animation; with a null view nothing changes.
     */
    private void stopWordAnimation(ImageView view) {
        if (view != null) {
            view.setImageResource(R.drawable.voice1);
            if (wordAnimation != null) wordAnimation.stop();
        }

    }
}
