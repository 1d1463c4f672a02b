/*
 * Shows one spoken answer as a list of timed transcript segments plus its audio recording, and
 * lets the user play it whole, play a single segment, or seek. initView reads the content id and
 * type from the intent and calls loadTopicData, which fetches the segments, stores them in
 * sectionData, creates the one transcript fragment and starts playAudio. Playback is driven by
 * handler messages: 1539 polls progress every 100 ms and, in whole-audio mode, works out which
 * segment is playing, while playSegment posts 1715 polls that fire 1560 once the segment's end is
 * passed. mediaPlayer, currentIndex and playMode are shared by all these paths, and the fragment
 * learns of state changes through its own handler.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.ArtcleData;
import com.eltelix.client.entity.section.SectionQuestionDataNew;
import com.eltelix.client.entity.speak.AnswerListenDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.detaillisten.AllMessageListenFragment;
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.base.BaseDetailListenActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * mediaPlayer, handler, requestTag, showToast and formatTime used below are inherited from
 * BaseDetailListenActivity.
 */
public class SpeakAnswerDetailActivity extends BaseDetailListenActivity {
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_remianTime)
    TextView tvRemianTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.g_question_two)
    TextView gQTv;
    @BindView(R.id.headall)
    LinearLayout headAll;
    @BindView(R.id.g_topic)
    TextView gTopicTv;
    @BindView(R.id.question_text)
    TextView tvQuestion;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.headback)
    TextView tvHeadback;
    @BindView(R.id.q_num_text)
    TextView tvQNum;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_AnswerIcon)
    RoundedImageView ivAnswerIcon;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.appbar21)
    AppBarLayout appbar21;

    /**
     * Pager holding the single transcript fragment; its adapter is attached only after that
     * fragment has been added in loadTopicData.
     */
    @BindView(R.id.vp_allmessage)
    CustomViewPager allmessageRv;
    /**
     * Wraps the answer's segments as its original list; stays null until the request succeeds with
     * results, and the progress, seek and segment paths all read it.
     */
    private SectionQuestionDataNew sectionData;
    private AnswerListenDetailData answerDetail;
    /**
     * Both defaults are replaced in initView by the intent's id and type extras (type falls back
     * to 2); they become the request path and the type query parameter.
     */
    private int contentId = 6;
    private int contentType = 1;

    private LoadingDialog loadingDialog;
    private MyPagerAdapter pagerAdapter;
    /**
     * Filled in loadTopicData; index 0 is the transcript fragment that every fragments.get(0) cast
     * expects, and MyPagerAdapter reads this list directly.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String tag;
    private String logTag = "SpeakAnswerDetailActivity";
    /**
     * Index of the segment that is playing or was last chosen; -1 until one is picked, which makes
     * the resume message continue the whole audio instead of a segment. getBoundaryTime reads it
     * to find the neighbouring segments.
     */
    private int currentIndex = -1;
    //播放模式 0 全部播放 1分段播放
    private int playMode = 0;
    /**
     * Whether the transcript text is shown; flipped by the right header icon together with that
     * icon's image.
     */
    private boolean titleVisible = true;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speakanswerdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 处理handler消息
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dispatches the internal codes: 101735 and 101734 resume and pause, 1539 is the progress
        // poll, 1715 and 1560 run segment playback, 2022 starts a chosen segment and 2023 tells
        // the fragment which segment is current.
        switch (msg.what) {
            // Any pending progress poll is removed first so that resuming does not leave two 1539
            // loops running side by side.
            case 101735:
                //播放音频
                handler.removeMessages(1539);
                if (mediaPlayer != null) {
                    ivPlay.setImageResource(R.drawable.zanting);
                    // With a segment chosen, resuming replays that segment once from its start
                    // instead of continuing the whole audio; playSegment converts and clamps the
                    // raw strings itself.
                    if (currentIndex != -1) {
                        playSegment(sectionData.getData().getOriginalList().get(currentIndex).getTimeBeg(), sectionData.getData().getOriginalList().get(currentIndex).getTimeEnd(), 1);
                    } else {
                        mediaPlayer.start();
                        handler.sendEmptyMessage(1539);
                    }
                    // The transcript fragment is sent 1916 after this play state change, as in the
                    // pause, segment-end and play-button paths.
                    AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                    if (fragment!= null && fragment.handler != null){
                        Message.obtain(fragment.handler, 1916).sendToTarget();
                    }
                }
                break;
            case 101734:
                //暂停播放
                if (mediaPlayer != null) {
                    ivPlay.setImageResource(R.drawable.playspeak);
                    // Pausing is enough to stop the 1539 and 1715 polls at their next run, since
                    // both reschedule themselves only while the player is playing.
                    mediaPlayer.pause();
                    AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                    if (fragment!= null && fragment.handler != null){
                        Message.obtain(fragment.handler, 1916).sendToTarget();
                    }
                }
                break;
            case 1539:
                //刷新播放进度
                try {
                    // A null player throws here and is caught below, ending the loop; when the
                    // player is not playing nothing is rescheduled, so the loop stays stopped
                    // until something sends 1539 again.
                    if (mediaPlayer.isPlaying()) {
                        ivPlay.setImageResource(R.drawable.zanting);
                        // The seek bar's max is the duration in milliseconds (set in onPrepared),
                        // so the current position in ms maps straight onto it.
                        sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                        tvRemianTime.setText(formatTime(mediaPlayer.getCurrentPosition()));
                        // Only in whole-audio mode is the current segment recomputed; in segment
                        // mode currentIndex stays on the chosen segment.
                        if (playMode == 0) {
                            int beginTime = 0;
                            int endTime = 0;
                            // Linear scan for the segment whose span holds the current position,
                            // with times converted to ms; for example "00:00:03.500" parses to 3.5
                            // s and becomes 3500. A missing start or end keeps the previous
                            // segment's value, and a missing end on the last segment becomes the
                            // full duration. The comparisons are strict, so a position exactly on
                            // a boundary matches no segment.
                            for (int i = 0; i < sectionData.getData().getOriginalList().size(); i++) {
                                ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(i);
                                if (listenListBean.getTimeBeg() != null && !TextUtils.isEmpty(listenListBean.getTimeBeg()) && !listenListBean.getTimeBeg().equals("null")) {
                                    if (listenListBean.getTimeBeg().indexOf(".") != -1) {
                                        beginTime = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                                    } else {
                                        beginTime = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                                    }
                                }
                                if (listenListBean.getTimeEnd() != null && !TextUtils.isEmpty(listenListBean.getTimeEnd()) && !listenListBean.getTimeEnd().equals("null")) {
                                    if (listenListBean.getTimeEnd().indexOf(".") != -1) {
                                        endTime = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                                    } else {
                                        endTime = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                                    }
                                } else {
                                    if (i == sectionData.getData().getOriginalList().size() - 1) {
                                        endTime = mediaPlayer.getDuration();
                                    }
                                }
                                if (mediaPlayer.getCurrentPosition() > beginTime && mediaPlayer.getCurrentPosition() < endTime) {
                                    // 2023 goes out only when the segment changes, so the fragment
                                    // is not re-notified on every 100 ms tick; obj carries the raw
                                    // "begin|end" strings.
                                    if (currentIndex != i) {
                                        String beginTime2 = listenListBean.getTimeBeg();
                                        String endTime2 = listenListBean.getTimeEnd();
                                        currentIndex = i;
                                        Message message = Message.obtain(handler, 2023, i, 0, beginTime2 + "|" + endTime2);
                                        message.sendToTarget();
                                    }
                                    break;
                                }
                            }
                        }
                        // Reschedules itself every 100 ms while playing.
                        handler.sendEmptyMessageDelayed(1539, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1560:
                //分段播放结束
                try {
                    if (mediaPlayer.isPlaying()) {
                        // obj is "begin|end|remaining" as built in playSegment, with begin and end
                        // already in seconds after clamping.
                        String messageStr = msg.obj.toString();
                        String beginSection = messageStr.substring(0, msg.obj.toString().indexOf("|"));
                        String endSection = messageStr.substring(messageStr.indexOf("|") + 1, messageStr.lastIndexOf("|"));
                        int times = Integer.parseInt(messageStr.substring(messageStr.lastIndexOf("|") + 1, messageStr.length()));
                        // No plays left: pause at the segment end and update the button and the
                        // fragment.
                        if (times == 0) {
                            mediaPlayer.pause();
                            ivPlay.setImageResource(R.drawable.playspeak);
                            AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                            if (fragment!= null && fragment.handler != null){
                                Message.obtain(fragment.handler, 1916).sendToTarget();
                            }
                        } else {
                            // Plays left: replay the same span with the remaining count, which
                            // playSegment decrements again.
                            mediaPlayer.pause();
                            playSegment(beginSection, endSection, times);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1715:
                //监听分段播放进度
                if (mediaPlayer.isPlaying()) {
                    // arg1 and arg2 hold the segment's begin and end in ms from playSegment; obj
                    // is handed on unchanged to 1560 once the position passes the end.
                    int endSection = msg.arg2;
                    int beginSection = msg.arg1;
                    Message retrunMessage = Message.obtain(handler, 1560, msg.obj.toString());
                    // Checked every 100 ms, so playback can run up to roughly that long past the
                    // end before 1560 acts.
                    if (mediaPlayer.getCurrentPosition() > endSection) {
                        handler.sendMessage(retrunMessage);
                    } else {
                        Message message = Message.obtain(handler, 1715, beginSection, endSection, retrunMessage.obj.toString());
                        handler.sendMessageDelayed(message, 100);
                    }
                }
                break;
            case 2022:
                //分段播放指定段落
                playMode = 1;
                // Segment mode stops 1539 from moving currentIndex; pending polls and segment-end
                // messages are cancelled so an earlier segment's 1715 check cannot pause the new
                // one.
                handler.removeMessages(1560);
                handler.removeMessages(1715);
                handler.removeMessages(1928);
                handler.removeMessages(1539);
                // currentIndex must be set before getBoundaryTime runs, because the clamping reads
                // the neighbours of this index.
                currentIndex = msg.arg1;
                String beginTime = sectionData.getData().getOriginalList().get(msg.arg1).getTimeBeg();
                String endTime = sectionData.getData().getOriginalList().get(msg.arg1).getTimeEnd();

                AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                if (fragment!= null && fragment.handler != null){
                    // Message 958 forwards the chosen index in arg1, plus arg2, to the fragment.
                    Message.obtain(fragment.handler, 958, msg.arg1, msg.arg2).sendToTarget();
                }

                // The times are clamped against the neighbouring segments here and again inside
                // playSegment, and the segment plays once.
                playSegment(getBoundaryTime(beginTime, true), getBoundaryTime(endTime, false), 1);
                break;
            case 2023:
                //同步当前段落
                fragment = (AllMessageListenFragment) fragments.get(0);
                if (fragment!= null && fragment.handler != null){
                    Message.obtain(fragment.handler, 957, msg.arg1, msg.arg2).sendToTarget();
                }
                break;
        }
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        // getExtras() is dereferenced directly, so this screen must be started with an extras
        // bundle carrying id, and normally type, tag and title.
        contentId = getIntent().getExtras().getInt("id");
        contentType = getIntent().getExtras().getInt("type", 2);
        tag = getIntent().getExtras().getString("tag");
        title = getIntent().getExtras().getString("title");
        ivRight.setImageResource(R.drawable.hide_title);
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setText(title);


        // The tag chooses the header: "Topic" shows the topic views, any other value hides them
        // and shows the tag itself in the question-number view.
        if ("Topic".equals(tag)) {
            gQTv.setVisibility(View.VISIBLE);
            gTopicTv.setVisibility(View.VISIBLE);

            tvQNum.setVisibility(View.GONE);
            tvQuestion.setVisibility(View.GONE);
        } else {
            gQTv.setVisibility(View.GONE);
            gTopicTv.setVisibility(View.GONE);

            tvQNum.setVisibility(View.VISIBLE);
            tvQuestion.setVisibility(View.VISIBLE);
            tvQNum.setText(tag);
        }
        // The adapter is created here but set on the pager only after the fragment is added in
        // loadTopicData.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        loadTopicData();
    }

    @OnClick({R.id.iv_play, R.id.iv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // While PlayAudioListener.isLocked is set playback is refused, and the toast asks
                // the user to stop recording first.
                if (!PlayAudioListener.isLocked){
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            ivPlay.setImageResource(R.drawable.playspeak);
                        } else {
                            ivPlay.setImageResource(R.drawable.zanting);
                            // Starting from this button always returns to whole-audio mode and
                            // restarts the 1539 poll, so segment tracking resumes from the current
                            // position.
                            playMode = 0;
                            mediaPlayer.start();
                            handler.sendEmptyMessage(1539);
                        }
                        AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                        if (fragment!= null && fragment.handler != null){
                            Message.obtain(fragment.handler, 1916).sendToTarget();
                        }
                    }
                }else {
                    showToast("请先停止录音");
                }

                break;
            case R.id.iv_right:
                // The fragments list is empty until data loads, so this toggle does nothing before
                // then.
                AllMessageListenFragment fragment = fragments.isEmpty() ? null : (AllMessageListenFragment) fragments.get(0);
                if (fragment!= null && fragment.handler != null){
                    // 1751 is sent when turning the text off and 1752 when turning it on; the icon
                    // and titleVisible flip to match, and the analytics event records the new
                    // visibility as a string.
                    if (titleVisible) {
                        MobclickAgent.onEvent(this, "Shadow_following_the_original_button", "false");
                        Message.obtain(fragment.handler, 1751).sendToTarget();
                        ivRight.setImageResource(R.drawable.show_title);
                        titleVisible = false;
                    } else {
                        MobclickAgent.onEvent(this, "Shadow_following_the_original_button", "true");
                        Message.obtain(fragment.handler, 1752).sendToTarget();
                        ivRight.setImageResource(R.drawable.hide_title);
                        titleVisible = true;
                    }
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void loadTopicData() {
        // The dialog stays up while the answer is fetched from experienceResultSentencesUrl plus
        // contentId, with type as a query parameter.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        HttpParams params = new HttpParams();
        params.put("type", contentType);
        OkGo.<String>get(HttpUrl.experienceResultSentencesUrl + contentId)
                .tag(requestTag)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With no topic results nothing is built: sectionData stays null, no
                        // fragment is added and only the dialog is dismissed.
                        answerDetail = GsonUtil.fromJson(response.body(), AnswerListenDetailData.class);
                        if (answerDetail.getData() != null && answerDetail.getData().getTopicResults() != null && answerDetail.getData().getTopicResults().size() > 0) {
                            sectionData = new SectionQuestionDataNew();
                            // The topic results become the original list that all playback code
                            // indexes by segment.
                            sectionData.getData().setOriginalList(answerDetail.getData().getTopicResults());

                            // Only one fragment is created; every fragments.get(0) elsewhere
                            // relies on it.
                            fragments.add(AllMessageListenFragment.createFragmentWithType(1, 1, sectionData, 2));
                            allmessageRv.setAdapter(pagerAdapter);

                            // Type 2 shows the title in the question view, any other type in the
                            // topic view.
                            if (contentType == 2) {
                                tvQuestion.setText(answerDetail.getData().getTopicInfo().getTitle());
                            } else {
                                gTopicTv.setText(answerDetail.getData().getTopicInfo().getTitle());
                            }
                            // When a result audio URL is present, playback starts automatically
                            // once the player is prepared.
                            if (answerDetail.getData().getTopicInfo().getResultAudio() != null) {
                                playAudio(answerDetail.getData().getTopicInfo().getResultAudio());
                            }

                            AllMessageListenFragment fragment = (AllMessageListenFragment) fragments.get(0);
                            if (fragment!= null && fragment.handler != null){
                                // 1752 puts the fragment in the text-shown state, matching
                                // titleVisible's initial true.
                                Message.obtain(fragment.handler, 1752).sendToTarget();
                            }
                        }

                        // The dialog is dismissed after success with or without results, and in
                        // onError below.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void playAudio(String url) {
        // One player is created lazily and reused; reset returns it to the idle state so a new
        // data source can be set.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            // An empty URL shows an audio-missing toast and returns before the completion and seek
            // bar listeners are attached.
            if (url == null || TextUtils.isEmpty(url)) {
                showToast("音频丢失");
                return;
            }
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Preparation is asynchronous, and only here are the duration and seek bar
                        // range known, so playback, the 1539 poll and the seek bar max all start
                        // in this callback; the label first shows the total duration.
                        playMode = 0;
                        player.start();

                        ivPlay.setImageResource(R.drawable.zanting);
                        handler.sendEmptyMessage(1539);
                        tvRemianTime.setText(formatTime(player.getDuration()));
                        sbProgress.setMax(player.getDuration());
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // On completion the button and bar go back to the start and the label shows
                    // the full duration; currentIndex and playMode are left unchanged.
                    ivPlay.setImageResource(R.drawable.playspeak);
                    sbProgress.setProgress(0);
                    tvRemianTime.setText(formatTime(mediaPlayer.getDuration()));
                }
            });
        }

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the time label in step with the bar, both for user drags and for the
                // setProgress calls made by 1539.
                tvRemianTime.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // All pending poll and segment messages are cancelled before acting on the dropped
                // position.
                handler.removeMessages(1560);
                handler.removeMessages(1715);
                handler.removeMessages(1928);
                handler.removeMessages(1539);

                int timeTmp = seekBar.getProgress();
                int beginTime = 0;
                int endTime = 0;
                String time = "";
                String endTime2 = "";
                String beginTime2 = "";
                // Same segment lookup as in the 1539 poll, run against the dropped position in ms;
                // a hit sets currentIndex and tells the fragment through 2023.
                for (int i = 0; i < sectionData.getData().getOriginalList().size(); i++) {
                    ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(i);
                    if (listenListBean.getTimeBeg() != null && !TextUtils.isEmpty(listenListBean.getTimeBeg()) && !listenListBean.getTimeBeg().equals("null")) {
                        if (listenListBean.getTimeBeg().indexOf(".") != -1) {
                            beginTime = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                        } else {
                            beginTime = (int) (parseTimeToSeconds(listenListBean.getTimeBeg()) * 1000);
                        }
                    }
                    if (listenListBean.getTimeEnd() != null && !TextUtils.isEmpty(listenListBean.getTimeEnd()) && !listenListBean.getTimeEnd().equals("null")) {
                        if (listenListBean.getTimeEnd().indexOf(".") != -1) {
                            endTime = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                        } else {
                            endTime = (int) (parseTimeToSeconds(listenListBean.getTimeEnd()) * 1000);
                        }
                    } else {
                        if (i == sectionData.getData().getOriginalList().size() - 1) {
                            endTime = mediaPlayer.getDuration();
                        }
                    }
                    if (timeTmp > beginTime && timeTmp < endTime) {
                        time = listenListBean.getTimeBeg();
                        beginTime2 = listenListBean.getTimeBeg();
                        endTime2 = listenListBean.getTimeEnd();
                        currentIndex = i;
                        Message message = Message.obtain(handler, 2023, i, 0, beginTime2 + "|" + endTime2);
                        handler.sendMessage(message);
                        break;
                    }
                }

                // Dropping inside a segment replays that segment once from its clamped start
                // rather than from the exact point; outside every segment the player seeks to the
                // exact position, keeps or starts playing, and restarts the poll.
                if (!time.equals("")) {
                    playSegment(beginTime2, endTime2, 1);
                    tvRemianTime.setText(formatTime(beginTime));
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.seekTo(timeTmp);
                    } else {
                        mediaPlayer.seekTo(timeTmp);
                        mediaPlayer.start();
                    }
                    ivPlay.setImageResource(R.drawable.zanting);
                    handler.sendEmptyMessage(1539);
                }
                // With a non-zero duration this replaces the label set above, so it ends up
                // showing the dropped position.
                if (mediaPlayer != null && mediaPlayer.getDuration() != 0) {
                    tvRemianTime.setText(formatTime(timeTmp));
                }
            }
        });
    }

    /**
     * Converts a time string to seconds. It accepts "h:m:s.fff" (the part after the dot divided by
     * 1000), "h:m:s" and a plain number; for example "01:02:03.250" gives 3600 + 120 + 3 + 0.25 =
     * 3723.25. Null, a string containing "-", empty, "null" or "\"null\"" and unparseable numbers
     * fall back to the player's duration minus one, or 20 * 60 when there is no player.
     */
    public double parseTimeToSeconds(String time) {

        if (time == null || time.indexOf("-") != -1) {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration() - 1;
            } else {
                return 20 * 60;
            }

        } else {
            if (time.indexOf(":") != -1) {
                // The three fields are cut at the first two colons and at the first dot after the
                // second colon.
                if (time.indexOf(".") != -1) {
                    int index1 = time.indexOf(":");
                    int index2 = time.indexOf(":", index1 + 1);
                    int index3 = time.indexOf(".", index2 + 1);
                    try {
                        int hour = Integer.parseInt(time.substring(0, index1));
                        int minute = Integer.parseInt(time.substring(index1 + 1, index2));
                        int seconds = Integer.parseInt(time.substring(index2 + 1, index3));
                        double miseconds = Double.parseDouble(time.substring(index3 + 1, time.length()));
                        return (hour * 60 * 60) + (minute * 60) + seconds + (miseconds / 1000);
                    } catch (NumberFormatException e) {
                        // Colon formats show a conversion-error toast before falling back; the
                        // plain-number path below falls back silently.
                        showToast("时间转换类型异常");
                        if (mediaPlayer != null) {
                            return mediaPlayer.getDuration() - 1;
                        } else {
                            return 20 * 60;
                        }
                    }
                } else {
                    int index1 = time.indexOf(":");
                    int index2 = time.indexOf(":", index1 + 1);
                    try {
                        int hour = Integer.parseInt(time.substring(0, index1));
                        int minute = Integer.parseInt(time.substring(index1 + 1, index2));
                        int seconds = Integer.parseInt(time.substring(index2 + 1, time.length()));
                        return (hour * 60 * 60) + (minute * 60) + seconds;
                    } catch (NumberFormatException e) {
                        showToast("时间转换类型异常");
                        if (mediaPlayer != null) {
                            return mediaPlayer.getDuration() - 1;
                        } else {
                            return 20 * 60;
                        }
                    }
                }
            } else {
                if (time != null && !TextUtils.isEmpty(time)) {
                    if ("null".equals(time) || "\"null\"".equals(time)) {
                        if (mediaPlayer != null) {
                            return mediaPlayer.getDuration() - 1;
                        } else {
                            return 20 * 60;
                        }
                    } else {
                        try {
                            return Double.parseDouble(time);
                        } catch (NumberFormatException e) {
                            if (mediaPlayer != null) {
                                return mediaPlayer.getDuration() - 1;
                            } else {
                                return 20 * 60;
                            }
                        }
                    }
                } else {
                    if (mediaPlayer != null) {
                        return mediaPlayer.getDuration() - 1;
                    } else {
                        return 20 * 60;
                    }
                }

            }
        }
    }

    /**
     * Plays the span from beginTime to endTime, with times counting the plays left including this
     * one. Both ends become seconds and are then clamped against the segments around currentIndex;
     * for example begin "3.5" and end "7.2", with the previous segment ending at 4.0 and the next
     * starting at 7.0, play from 4000 to 7000 ms.
     */
    private void playSegment(String beginTime, String endTime, int times) {
        if (mediaPlayer == null) {
            return;
        }
        beginTime = String.valueOf(parseTimeToSeconds(beginTime));
        endTime = String.valueOf(parseTimeToSeconds(endTime));
        String beginTime2 = getBoundaryTime(beginTime, true);
        String endTime2 = getBoundaryTime(endTime, false);
        // Any segment-end check from an earlier call is cancelled so only the new span is watched.
        handler.removeMessages(1715);
        int begin = (int) (Double.parseDouble(beginTime2) * 1000);
        // A start at or beyond the duration plays nothing.
        if (begin < mediaPlayer.getDuration()) {
            int end = -1;
            // An end of "null" (last segment, or a next segment without a start) means play up to
            // the duration minus one ms.
            if (endTime2 == null || TextUtils.isEmpty(endTime2) || "null".equals(endTime2) || "\"null\"".equals(endTime2)) {
                if (mediaPlayer != null) {
                    end = mediaPlayer.getDuration() - 1;
                } else {
                    end = 20 * 60 * 1000;
                }
            } else {
                end = (int) (Double.parseDouble(endTime2) * 1000);
            }

            // The player seeks and, if paused, starts; 1539 keeps the bar moving and 1715 watches
            // for the end. The string carries the count already decremented, so times 1 sends
            // "4.0|7.0|0" and 1560 then pauses at the end.
            if (times > 0) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(begin);
                } else {
                    mediaPlayer.seekTo(begin);
                    mediaPlayer.start();
                }
                handler.sendEmptyMessage(1539);
                String message = beginTime2 + "|" + endTime2 + "|" + (--times);
                Message messageObj = Message.obtain(handler, 1715, begin, end, message);
                handler.sendMessage(messageObj);
            }
        }
    }

    /**
     * Clamps one end of the current segment against its neighbours, converting colon times to
     * seconds first. For a start, a previous segment that ends later wins; for an end, a next
     * segment that starts earlier wins. An end becomes "null" when there is no next segment or its
     * start is missing, and a null input returns "null"; playSegment reads an end of "null" as the
     * end of the audio.
     */
    private String getBoundaryTime(String beginTime, boolean begin) {
        if (beginTime != null) {
            if (beginTime.indexOf(":") != -1) {
                beginTime = parseTimeToSeconds(beginTime) + "";
            }
            if (begin) {
                if (currentIndex > 0) {
                    ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(currentIndex - 1);
                    double previousEnd = parseTimeToSeconds(listenListBean.getTimeEnd());
                    if (previousEnd > Double.parseDouble(beginTime)) {
                        beginTime = previousEnd + "";
                    }
                }
            } else {
                if (currentIndex < sectionData.getData().getOriginalList().size() - 1) {
                    ArtcleData.OriginalListBean.ListenListBean listenListBean = sectionData.getData().getOriginalList().get(currentIndex + 1);
                    if (listenListBean.getTimeBeg() != null && !"null".equals(listenListBean.getTimeBeg())) {
                        double nextBegin = parseTimeToSeconds(listenListBean.getTimeBeg());
                        if (nextBegin < Double.parseDouble(beginTime)) {
                            beginTime = nextBegin + "";
                        }
                    } else {
                        beginTime = "null";
                    }
                } else {
                    beginTime = "null";
                }
            }
        } else {
            beginTime = "null";
        }

        return beginTime;
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and cleared, so the null checks in the play and pause cases and
        // in playSegment skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Inner class so it can read the activity's fragments list directly; the page count is that
     * list's size.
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
