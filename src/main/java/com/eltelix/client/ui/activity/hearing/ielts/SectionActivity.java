/*
 * Plays a listening section's audio and shows two tabbed pages for it: a ProblemFragment and an
 * OriginalFragement. initView reads the launch extras and sets the header icons, then
 * loadSectionData fetches the section. The response handler builds a MediaPlayer, wires the seek
 * bar and completion listener, starts playback and calls setupTabs. A self-rescheduling handler
 * message (187181614) refreshes the seek bar, the time label and the OriginalFragement position
 * about once a second, and three other message codes are forwarded to that fragment. Header clicks
 * toggle the collect state, cycle the speed, and either upload a clock entry or open a detail
 * page; onDestroy stops the tick and releases the player.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.ClockFinishData;
import com.eltelix.client.entity.netbody.ClockFinishBody;
import com.eltelix.client.entity.section.SectionQuestionData;
import com.eltelix.client.eventbus.CanClockEvent;
import com.eltelix.client.eventbus.ReadCollectEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.TimeUtils;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SectionActivity extends BaseActivity {
    @BindView(R.id.head_tab)
    SlidingTabLayout headTab;
    @BindView(R.id.section_vp)
    CustomViewPager sectionVp;
    @BindView(R.id.section_play)
    ImageView sectionPlay;
    @BindView(R.id.section_start)
    TextView sectionStart;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.section_speed)
    TextView sectionSpeed;
    @BindView(R.id.play_bottom)
    LinearLayout playBottom;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    /**
     * Filled only by setupTabs: index 0 is the ProblemFragment and index 1 the OriginalFragement,
     * which handleMessage reads back by position.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Tab titles added in initView in the same order setupTabs adds fragments, so title i labels
     * fragment i.
     */
    private List<String> titles = new ArrayList<String>();
    /**
     * Stays null until a response carries an audio URL; onDestroy releases it and sets it back to
     * null, and the click and speed paths check for null first.
     */
    private MediaPlayer mediaPlayer;
    private String logTag = "SectionActivity";
    private SectionQuestionData sectionData;
    /**
     * The same object as fragments.get(1), kept in a field so the progress tick can reach its
     * handler directly.
     */
    private OriginalFragement originalFragment;
    private float playbackSpeed = 1.0f;
    private int listenCount = -1;
    /**
     * A non-zero id selects the id-based request in loadSectionData, and toggleCollect appends it
     * to the collect URL.
     */
    private int id = 0;
    /**
     * Non-zero means clock mode: tvRight shows a clock icon, and clicking it can upload an entry
     * for this card.
     */
    private int cardId = 0;
    /**
     * Set to 1 only by the CanClock event, and only when cardId is non-zero; tv_right uploads only
     * while it is 1.
     */
    private int canClock = 0;
    private LoadingDialog loadingDialog;
    private boolean showCollect = false;
    /**
     * Filled from intent extras in initView; topicType, canNum, testNum and section default to -1,
     * and a topicType of -1 makes loadSectionData do nothing.
     */
    private int topicType, canNum, testNum, section, pattern, typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    /**
     * Runs on the activity handler. Every message first resolves the OriginalFragement at index 1
     * and builds the three forwarding messages, so it requires setupTabs to have added both
     * fragments.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        OriginalFragement orginalFragement = null;
        if (topicType == 1) {
            orginalFragement = (OriginalFragement) fragments.get(1);
        } else {
            orginalFragement = (OriginalFragement) fragments.get(1);
        }
        // Codes 187181629, 187181630 and 187181631 arrive here and are passed on to the fragment
        // as 187181632, 187181633 and 187181634 respectively.
        Message alllabelMsgGo = Message.obtain(orginalFragement.handler, 187181632);
        Message alllabelMsgStop = Message.obtain(orginalFragement.handler, 187181633);
        Message alllabelMsgClear = Message.obtain(orginalFragement.handler, 187181634);
        switch (msg.what) {
            // 1002 carries a time string in msg.obj. It seeks there, restarts the tick and resumes
            // playback; without a player it is ignored.
            case 1002:
                if (mediaPlayer != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss.SS");
                    try {
                        // A null or empty obj returns before any seek, so the player keeps its
                        // position and play state.
                        if (msg.obj == null) {
                            return;
                        }
                        if (msg.obj.toString() == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(msg.obj.toString())) {
                            return;
                        }
                        // Only minutes and seconds count, so "01:23.45" seeks to (1*60+23)*1000 =
                        // 83000 ms and the hundredths are dropped. A ParseException is only
                        // logged.
                        Date date = sdf.parse(msg.obj.toString());
                        mediaPlayer.seekTo((date.getMinutes() * 60 + date.getSeconds()) * 1000);
                        // Removing before sending keeps a single tick chain alive; otherwise each
                        // seek would add another chain and the updates would multiply.
                        handler.removeMessages(187181614);
                        handler.sendEmptyMessage(187181614);
                        sectionPlay.setImageResource(R.drawable.tingli_stop_190524);
                        mediaPlayer.start();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The tick sets the seek bar to the position in ms, sends that position as what 1650
            // to the fragment, updates the "elapsed/total" label, and reposts itself after 1000
            // ms. Only removeMessages(187181614) ends the chain, which happens on pause,
            // completion and onDestroy.
            case 187181614:
                sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                // originalFragment is assigned only in setupTabs, so both it and its handler are
                // checked before forwarding.
                if (null != originalFragment) {
                    if (null != originalFragment.handler) {
                        Message alllabelMsgProgress = Message.obtain(originalFragment.handler, 1650,
                                mediaPlayer.getCurrentPosition());
                        alllabelMsgProgress.sendToTarget();
                    }
                }
                sectionStart.setText(TimeUtils.getFormatHMS(mediaPlayer.getCurrentPosition()) + "/"
                        + TimeUtils.getFormatHMS(mediaPlayer.getDuration()));
                handler.sendEmptyMessageDelayed(187181614, 1000);
                break;
            case 187181629:
                alllabelMsgGo.sendToTarget();
                break;
            case 187181630:
                alllabelMsgStop.sendToTarget();
                break;
            case 187181631:
                alllabelMsgClear.sendToTarget();
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        /***************初始化dialog***************/
        loadingDialog = ShowPopWinowUtil.initDialog(this);

        // Extras default as follows: pattern 1, typeId/id/cardId 0, listenCount 0, and the topic
        // fields -1.
        Intent intent = getIntent();
        id = getIntent().getIntExtra("id", 0);
        pattern = getIntent().getIntExtra("pattern", 1);
        typeId = getIntent().getIntExtra("typeId", 0);
        cardId = getIntent().getIntExtra("cardId", 0);
        topicType = intent.getIntExtra("topicType", -1);
        canNum = intent.getIntExtra("canNum", -1);
        testNum = intent.getIntExtra("testNum", -1);
        section = intent.getIntExtra("section", -1);
        listenCount = intent.getIntExtra("listenCount", 0);
        if (cardId == 0) {
            tvRight.setVisibility(View.GONE);
        }
        // This runs after the cardId check, so its setVisibility wins. Together with the block at
        // 202: cardId 0 with topicType 2 leaves tvRight gone, while cardId 5 with topicType 2
        // hides it here and shows it again there with the clock icon.
        if (topicType == 1) {
            playBottom.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            playBottom.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }
        /*********控制收藏地方******************/
        showCollect = intent.getBooleanExtra("showCollect", false);
        // The collect icon is always visible. Its image comes from the "collect" extra only when
        // showCollect is set, and the response later overwrites it from isCollection.
        ivRight1.setVisibility(View.VISIBLE);
        if (showCollect) {
            if (intent.getBooleanExtra("collect", false)) {
                ivRight1.setImageResource(R.drawable.collect_yellow190528);
            } else {
                ivRight1.setImageResource(R.drawable.collect_ggrey190528);
            }
        }
        if (cardId != 0) {
            tvRight.setImageResource(R.drawable.r_l_dakahui190314);
            tvRight.setVisibility(View.VISIBLE);
        }
        titles.add("题目");
        titles.add("原文");
        // Called last so the views and the extras it reads are already in place.
        loadSectionData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The analytics page key is logTag plus topicType, e.g. "SectionActivity1". onDestroy ends
        // the page with the same concatenation.
        MobclickAgent.onPageStart(logTag + topicType);
    }

    @OnClick({R.id.iv_left, R.id.iv_right1, R.id.section_play, R.id.section_speed, R.id.tv_right})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            // Every path here calls finish, whether or not fragments exist.
            case R.id.iv_left:
                if (null == fragments || fragments.size() <= 0) {
                    finish();
                    break;
                }
                if (fragments.get(0) instanceof ProblemFragment) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_right1:
                toggleCollect();
                break;
            // Pausing also removes the tick so the label freezes; resuming posts one tick to start
            // the chain again.
            case R.id.section_play:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        sectionPlay.setImageResource(R.drawable.tingli_play_190524);
                        handler.removeMessages(187181614);
                    } else {
                        mediaPlayer.start();
                        sectionPlay.setImageResource(R.drawable.tingli_stop_190524);
                        Message.obtain(handler, 187181614).sendToTarget();
                    }
                }
                break;
            case R.id.section_speed:
                // The label text is the speed state and cycles x1.0 → x1.2 → x1.5 → x0.8 → x1.0.
                // Text outside these four leaves both the speed and the label unchanged.
                switch (sectionSpeed.getText().toString()) {
                    case "x1.0":
                        sectionSpeed.setText("x1.2");
                        playbackSpeed = 1.2f;
                        setPlaybackSpeed(playbackSpeed);
                        break;
                    case "x1.2":
                        sectionSpeed.setText("x1.5");
                        playbackSpeed = 1.5f;
                        setPlaybackSpeed(playbackSpeed);
                        break;
                    case "x1.5":
                        sectionSpeed.setText("x0.8");
                        playbackSpeed = 0.8f;
                        setPlaybackSpeed(playbackSpeed);
                        break;
                    case "x0.8":
                        sectionSpeed.setText("x1.0");
                        playbackSpeed = 1.0f;
                        setPlaybackSpeed(playbackSpeed);
                        break;
                }
                break;
            case R.id.tv_right:
                if (cardId != 0) {
                    // Joins every string of every inner list in HttpUrl.cachedCategoryList with
                    // newlines, then cuts the trailing one. For example, [["a","b"],["c"]] builds
                    // "a\nb\nc\n" and uploads "a\nb\nc".
                    if (canClock == 1) {
                        String list = "";
                        for (int m = 0; m < HttpUrl.cachedCategoryList.size(); m++) {
                            List<String> arrayList = HttpUrl.cachedCategoryList.get(m);
                            for (int n = 0; n < arrayList.size(); n++) {
                                // The first element starts the string and later ones append, which
                                // gives the same result as appending to the initial "".
                                if (m == 0 && n == 0) {
                                    list = arrayList.get(n) + "\n";
                                } else {
                                    list = list + arrayList.get(n) + "\n";
                                }
                            }
                        }
                        list = list.substring(0, list.length() - 1);
                        uploadClockFinish(list);
                    }
                } else {
                    // Without a card, only topicType 1 with a non-zero listen id opens the detail
                    // page, passing that id and the topic type.
                    if (this.topicType == 1) {
                        if (sectionData != null && sectionData.getData() != null && sectionData.getData().getPteListenId() != 0) {
                            bundle = new Bundle();
                            bundle.putInt("id", sectionData.getData().getPteListenId());
                            bundle.putInt("topicType", this.topicType);
                            openActivity(DetailListenConetentActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick is removed before the player is released, so no queued tick reaches a released
        // or null player.
        handler.removeMessages(187181614);
        // The shared category list read by the tv_right upload is emptied when this screen goes
        // away.
        HttpUrl.cachedCategoryList.clear();
        if (mediaPlayer != null) {
            // stop is called only while playing; release follows in either case and the field is
            // nulled.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MobclickAgent.onPageEnd(logTag + topicType);
    }

    private void loadSectionData() {
        // A topicType of -1 skips everything: no dialog, no request and no tabs.
        if (topicType != -1) {
            if (loadingDialog != null) loadingDialog.show();
            // A non-zero id fetches by id and pattern, and typeId is added only for pattern 2.
            // Otherwise the section is fetched by topic, number, test and section.
            if (this.id != 0) {
                HttpParams params = new HttpParams();
                params.put("id", this.id);
                params.put("pattern", pattern);
                if (pattern == 2) {
                    params.put("typeId", typeId);
                }
                Log.i(logTag, "getListData: " + params.toString());
                Log.i(logTag, "getListData: " + params);
                OkGo.<SectionQuestionData>get(HttpUrl.ieltsCategoryTermInfoUrl).tag(requestTag).params(params).execute(new NetCallback<SectionQuestionData>(this) {
                    @Override
                    protected void onCallResponse(SectionQuestionData result) {
                        handleSectionData(result);
                    }

                    // The response is stored in the activity field, which this parameter shadows,
                    // so setupTabs and the click handlers can read it.
                    protected void handleSectionData(SectionQuestionData sectionData) {
                        SectionActivity.this.sectionData = sectionData;
                        if (sectionData.getData().getAudioUrl() != null) {
                            mediaPlayer = new MediaPlayer();
                            try {
                                // setDataSource and prepare run synchronously on this callback's
                                // thread. An IOException is only logged and the setup below still
                                // proceeds.
                                mediaPlayer.setDataSource(sectionData.getData().getAudioUrl());
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The maximum is the duration in ms, so progress values and seekTo
                            // share the same unit.
                            sbProgress.setMax(mediaPlayer.getDuration());
                            sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    //进度变化时触发
                                    if (fromUser) {
                                        // Only user drags seek. Progress set by the tick reports
                                        // fromUser false and so does not seek back.
                                        mediaPlayer.seekTo(progress);//如果是用户触发的改变，则调整当前播放位置
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    //滚动条开始拖动时触发
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    //滚动条停止拖动时触发
                                }
                            });
                            sectionStart.setText(TimeUtils.getFormatHMS(mediaPlayer.getCurrentPosition()) + "/"
                                    + TimeUtils.getFormatHMS(mediaPlayer.getDuration()));
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    sbProgress.setProgress(0);
                                    sectionStart.setText(TimeUtils.getFormatHMS(0L) + "/"
                                            + TimeUtils.getFormatHMS(mediaPlayer.getDuration()));
                                    sectionPlay.setImageResource(R.drawable.tingli_play_190524);
                                    handler.removeMessages(187181614);
                                }
                            });
                            // Playback starts automatically, and one tick is posted to begin the
                            // progress chain.
                            mediaPlayer.start();
                            sectionPlay.setImageResource(R.drawable.tingli_stop_190524);
                            Message.obtain(handler, 187181614).sendToTarget();
                        }
                        // When the serial number contains the substring "10010" and no card is
                        // set, tvRight is hidden; only the id-based branch does this.
                        if (sectionData.getData().getSerialNumber() != null && sectionData.getData().getSerialNumber().indexOf("10010") != -1) {
                            if (cardId == 0) {
                                tvRight.setVisibility(View.GONE);
                            }
                        }
                        // The server's isCollection value (1 = collected) overrides the icon
                        // chosen from the intent.
                        if (sectionData.getData().getIsCollection() == 1) {
                            ivRight1.setImageResource(R.drawable.collect_yellow190528);
                        } else {
                            ivRight1.setImageResource(R.drawable.collect_ggrey190528);
                        }
                        // Tabs are built only after a successful response, and setupTabs also
                        // dismisses the loading dialog.
                        setupTabs();
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        // On failure the message is shown and the dialog dismissed; no fragments
                        // or tabs are created.
                        showToast(msg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onAfter() {
                    }
                });
            } else {
                // The query key "camNum" carries the canNum field.
                OkGo.<SectionQuestionData>get(HttpUrl.ieltsCategoryQuestionUrl).tag(requestTag)
                        .params("topicType", topicType).
                        params("camNum", canNum).
                        params("testNum", testNum).
                        params("section", section).execute(new NetCallback<SectionQuestionData>(this) {
                    @Override
                    protected void onCallResponse(SectionQuestionData result) {
                        handleSectionData(result);
                    }

                    protected void handleSectionData(SectionQuestionData sectionData) {
                        SectionActivity.this.sectionData = sectionData;
                        if (sectionData.getData().getAudioUrl() != null) {
                            Uri myUri1 = Uri.parse(sectionData.getData().getAudioUrl());
                            // MediaPlayer.create returns a player that is already prepared, which
                            // is why no prepare call follows here.
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), myUri1);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            sbProgress.setMax(mediaPlayer.getDuration());
                            sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    //进度变化时触发
                                    if (fromUser) {
                                        mediaPlayer.seekTo(progress);//如果是用户触发的改变，则调整当前播放位置
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    //滚动条开始拖动时触发
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    //滚动条停止拖动时触发
                                }
                            });
                            sectionStart.setText(TimeUtils.getFormatHMS(mediaPlayer.getCurrentPosition()) + "/"
                                    + TimeUtils.getFormatHMS(mediaPlayer.getDuration()));
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    sbProgress.setProgress(0);
                                    sectionStart.setText(TimeUtils.getFormatHMS(0L) + "/"
                                            + TimeUtils.getFormatHMS(mediaPlayer.getDuration()));
                                    sectionPlay.setImageResource(R.drawable.tingli_play_190524);
                                    handler.removeMessages(187181614);
                                }
                            });
                            mediaPlayer.start();
                            sectionPlay.setImageResource(R.drawable.tingli_stop_190524);
                            Message.obtain(handler, 187181614).sendToTarget();
                        }
                        if (sectionData.getData().getIsCollection() == 1) {
                            ivRight1.setImageResource(R.drawable.collect_yellow190528);
                        } else {
                            ivRight1.setImageResource(R.drawable.collect_ggrey190528);
                        }
                        setupTabs();
                    }

                    @Override
                    protected void onCallError(int code, String msg, Call call, Exception e) {
                        showToast(msg);
                        loadingDialog.dismiss();
                    }

                    @Override
                    protected void onAfter() {
                    }
                });
            }
        }
    }

    /**
     * Adds the ProblemFragment (fixed first argument 1, serial number, data as JSON, cardId) and
     * then the OriginalFragement. It binds both to the pager and tab strip, then dismisses the
     * loading dialog.
     */
    private void setupTabs() {
        sectionVp.setPagingEnabled(true);
        fragments.add(ProblemFragment.newInstance(1, sectionData.getData().getSerialNumber(), GsonUtil.toJson(sectionData.getData()), cardId));
        originalFragment = OriginalFragement.newInstance(topicType, sectionData,
                sectionData.getData().getSerialNumber());
        fragments.add(originalFragment);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        sectionVp.setAdapter(adapter);
        headTab.setViewPager(sectionVp);
        loadingDialog.dismiss();
    }

    /**
     * EventBus delivers this on the main thread. Outside clock mode it does nothing; otherwise it
     * enables the upload and switches tvRight to the active clock icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CanClock(CanClockEvent event) {
        if (cardId != 0) {
            canClock = 1;
            tvRight.setImageResource(R.drawable.r_l_daka190314);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置播放速度
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        // Without a player the call is a no-op, although the caller has already changed the label.
        if (null == mediaPlayer) {
            return;
        }
        // Playback params exist only from API 23 on. Below that the speed never changes, even
        // though the label cycles.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
            } else {
                // Setting params on a paused player can start it, so the code pauses it right
                // after. The tick and stop icon are sent before that pause. An
                // IllegalStateException is swallowed and leaves the speed as it was.
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
                        Message.obtain(handler, 187181614).sendToTarget();
                        sectionPlay.setImageResource(R.drawable.tingli_stop_190524);
                        mediaPlayer.pause();
                    }
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    /**
     * Posts the card id and the joined text as JSON. Only a "success" msg opens the finish screen;
     * any other msg is shown as a toast. No error callback is overridden, so network failures
     * change nothing on screen.
     */
    private void uploadClockFinish(String s) {
        OkGo.<String>post(HttpUrl.clockAddDynamicUrl)
                .tag(this.requestTag)
                .upJson(GsonUtil.toJson(new ClockFinishBody(cardId, s)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClockFinishData clockFinishData = GsonUtil.fromJson(response.body(), ClockFinishData.class);
                        if (clockFinishData.getMsg().equals("success")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", clockFinishData.getData().getId());
                            bundle.putInt("type", 5);
                            // clockType is 2 for topicType 1 and 3 for every other topic type;
                            // type is always 5.
                            if (topicType == 1) {
                                bundle.putInt("clockType", 2);
                            } else {
                                bundle.putInt("clockType", 3);
                            }
                            bundle.putString("content", clockFinishData.getData().getContent());
                            openActivity(ClockFinishActivity.class, bundle);
                        } else
                            showToast(clockFinishData.getMsg());
                    }
                });
    }

    private void toggleCollect() {
        // The section id is appended directly to the collect URL, so id 42 posts to that URL
        // followed by "42".
        OkGo.<String>post(HttpUrl.categoryCollectCollectionUrl + id).tag(requestTag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i(logTag, "onSuccess: " + response.body());
                // The raw body is matched by substring rather than parsed. A body without
                // "success" changes nothing; with "success", containing "true" means the item is
                // now collected and anything else means it was removed.
                if (response.body().indexOf("success") != -1) {
                    if (response.body().indexOf("true") != -1) {
                        MobclickAgent.onEvent(SectionActivity.this, "Collection_button", "true");
                        ivRight1.setImageResource(R.drawable.collect_yellow190528);
                        showToast("收藏成功");
                        // The new collected state is broadcast so other subscribers can update
                        // their own collect display.
                        postEvent(new ReadCollectEvent(true));
                    } else {
                        MobclickAgent.onEvent(SectionActivity.this, "Collection_button", "false");
                        showToast("取消收藏成功");
                        ivRight1.setImageResource(R.drawable.collect_ggrey190528);
                        postEvent(new ReadCollectEvent(false));
                    }
                }
            }
        });
    }
}
