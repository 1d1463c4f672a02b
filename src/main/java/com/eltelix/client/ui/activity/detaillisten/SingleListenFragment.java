/*
 * Shows one sentence of a listening passage with its translation and lets the user record
 * themselves reading it aloud. It also sends the recording to a speech-evaluation engine, then
 * shows the overall, fluency and pronunciation scores and colours each word by its score. The host
 * DetailListenConetentActivity drives the fragment by sending Messages into handleMessage, and the
 * fragment signals back through the activity's own handler. Buttons coordinate through the static
 * flags PlayAudioListener.isLocked (a recording is running) and PlayAudioListener.isPlaying (the
 * user's own recording is playing). EventBus events keep scores, sentence collection and flagged
 * words in step with other screens. Tapping a word opens a popup with its phonetics, audio and
 * translation, where the word can be flagged on the server.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanvatia.core.CoreType;
import com.lanvatia.core.OnLaunchProcessListener;
import com.lanvatia.cube.output.JsonResult;
import com.lanvatia.cube.output.RecordFile;
import com.lanvatia.cube.param.CoreLaunchParam;
import com.lanvatia.cube.util.constant.ErrorCode;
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
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.MyCountDownTimer;
import com.eltelix.client.utils.RecordUtil;
import com.eltelix.client.utils.UploadRecordUtil;
import com.eltelix.client.widgets.MyClickListener;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示单句及录音
 */
public class SingleListenFragment extends BaseFragment {
    /**
     * Toggles the host activity's passage audio; its icon is also refreshed every 500 ms by the
     * self-reposting message 2333.
     */
    @BindView(R.id.iv_record_playmsg)
    ImageView ivRecordPlaymsg;//文本播放暂停
    @BindView(R.id.iv_userplay)
    ImageView ivUserplay;//源音播放暂停
    @BindView(R.id.tv_my_record)
    TextView tvMyRecord;
    /**
     * Filled by GlideUtil from HttpUrl.channelName in initView; it is not otherwise touched here.
     */
    @BindView(R.id.iv_record_again1)
    RoundedImageView ivRecordAgain1;
    /**
     * Plays or stops the recording saved in recordData; the icon switches between the small play
     * and stop drawables to match PlayAudioListener.isPlaying.
     */
    @BindView(R.id.iv_record_again)
    ImageView ivRecordAgain;
    /**
     * Progress ring capped at 40, one step per elapsed second of recording; each click either
     * starts a recording or, while isLocked is set, stops it.
     */
    @BindView(R.id.iv_record)
    FabButton ivRecord;
    @BindView(R.id.tv_change_record)
    TextView tvChangeRecord;
    /**
     * Shown by message 1044 and hidden by 1045, together with rlHideforrecord.
     */
    @BindView(R.id.rl_detail_record)
    RelativeLayout rlDetailRecord;
    /**
     * Displays the sentence, possibly starting with a prefix up to a colon; its exact text is also
     * the key showGenduData compares against, so recolouring must keep the same characters.
     */
    @BindView(R.id.single_line_tv)
    TextView singleLineTv;//英文
    @BindView(R.id.single_line_trans)
    TextView singleLineTrans;//中文
    @BindView(R.id.tv_overall)
    TextView tvOverall;
    @BindView(R.id.tv_overall_score)
    TextView tvOverallScore;
    @BindView(R.id.bar_overall)
    ProgressBar barOverall;
    @BindView(R.id.rl_overall)
    RelativeLayout rlOverall;
    @BindView(R.id.tv_fluency_score)
    TextView tvFluencyScore;
    @BindView(R.id.tv_fluency)
    TextView tvFluency;
    @BindView(R.id.bar_fluency)
    ProgressBar barFluency;
    @BindView(R.id.rl_fluency)
    RelativeLayout rlFluency;
    @BindView(R.id.tv_pronunciation_score)
    TextView tvPronunciationScore;
    @BindView(R.id.tv_pronunciation0)
    TextView tvPronunciation0;
    @BindView(R.id.tv_pronunciation1)
    TextView tvPronunciation1;
    @BindView(R.id.bar_pronunciation)
    ProgressBar barPronunciation;
    @BindView(R.id.rl_pronunciation)
    RelativeLayout rlPronunciation;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.rl_hideforrecord)
    TextView rlHideforrecord;
    /**
     * Root whose text children adjustTextSize resizes when message 561527 arrives.
     */
    @BindView(R.id.single_show)
    LinearLayout rlSingleAll;
    @BindView(R.id.iv_singleplay)
    ImageView ivSingleplay;
    @BindView(R.id.q_record)
    LinearLayout qRecord;
    @BindView(R.id.tv_pronunciationscore)
    TextView tvPronunciation;
    @BindView(R.id.iv_show_content)
    ImageView ivShowContent;
    @BindView(R.id.iv_record_load)
    ImageView ivRecordLoad;
    /**
     * Cover drawn over the sentence when modeFlag is 0; its height is set to the measured
     * lineHeight so it occupies the sentence's space.
     */
    @BindView(R.id.iv_display_message)
    ImageView ivDisplayMessage;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Point at the views of the most recently opened word popup, so toggleWordFlag's callback can
     * update them; each new popup replaces them.
     */
    TextView collectWordText;
    ImageView collectWordIcon;
    /**
     * True while the sentence is shown through the iv_show_content toggle; false after the user
     * hides it.
     */
    private boolean containerChange = true;
    /**
     * Whether the translation is meant to be visible; set by messages 1749 and 1750, and read when
     * the hidden sentence is revealed again.
     */
    private boolean lineChange = false;
    /**
     * Mirrors the record panel visibility set by messages 1044 and 1045.
     */
    private boolean recordChange = true;
    /**
     * Holds only the last started word-audio animation, so stopPlayAnimation stops that one.
     */
    private AnimationDrawable wordPlayAnimation;
    private SectionQuestionDataNew sectionData;
    private DetailListenConetentActivity listenActivity;
    private RecordUtil recordUtil;
    /**
     * Text sent to the evaluator: the displayed sentence without any colon prefix and without one
     * leading space.
     */
    private String sentence;
    /**
     * Text up to and including the first colon; colorWordScores puts it back in a neutral colour
     * before the scored words.
     */
    private String sentencePrefix;
    /**
     * Last evaluation result parsed from the engine's JSON.
     */
    private DetailListenScore recordScore;
    private RecordFile recordFile;
    private String logTag = "SingleListenFragment";
    private MediaPlayer recordPlayer;
    private MediaPlayer wordPlayer;
    /**
     * Drives the FabButton progress during a recording; cancelled and set to null by
     * cancelCountdown.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * Length of one recording in seconds; also the FabButton's max progress, and matches the
     * evaluator timeout of 40000 ms.
     */
    private int countdownSeconds = 40;
    private int recordProgress = 0;
    /**
     * Server id of the current sentence, used for collecting and uploading; only showGenduData
     * assigns it here.
     */
    private int listenId = 0;
    /**
     * 1 means the sentence is collected and gets the collected text colour; any other value gets
     * the default colour.
     */
    private int collectState = 0;
    /**
     * Index into sectionData's original list, used to read and change the word flags and to build
     * the flag request.
     */
    private int sentenceIndex = 0;
    /**
     * Latest saved score for this sentence; null makes message 581542 clear the score views.
     */
    private DetailListenRecordData recordData;
    /**
     * 1 shows the sentence text directly; 0 hides it behind ivDisplayMessage until the user taps
     * the cover.
     */
    private int modeFlag = 0;
    /**
     * Cover height in pixels; 0 means not yet measured, and message 591700 resets it to 0 so the
     * next layout measures again.
     */
    private int lineHeight = 0;
    /**
     * Last size received through message 561527.
     */
    private int fontSize = 15;

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation; the section goes in
     * with putSerializable, so it must be Serializable, and initView reads it back under
     * "jsonString".
     */
    public static SingleListenFragment newInstance(int type, int canNum, SectionQuestionDataNew sectionQuestionDataNew) {
        Bundle bundle = new Bundle();
        bundle.putInt("canNum", canNum);
        bundle.putInt("topicType", type);
        bundle.putSerializable("jsonString", sectionQuestionDataNew);
        SingleListenFragment f = new SingleListenFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singlelisten;
    }

    @Override
    protected void initView(View view) {
        // Starts a loop: the 2333 handler branch reposts itself every 500 ms to keep the text-play
        // icon in step with the activity's playback.
        handler.sendEmptyMessage(2333);
        // The fragment must be hosted by DetailListenConetentActivity, otherwise this cast throws
        // ClassCastException.
        listenActivity = (DetailListenConetentActivity) getActivity();
        recordUtil = RecordUtil.getInstance(listenActivity);
        sectionData = (SectionQuestionDataNew) getArguments().getSerializable("jsonString");//section对象
        // The completion listener resets the shared isPlaying flag and the "my recording" label
        // when the user's recording ends by itself.
        recordPlayer = new MediaPlayer();
        recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.pause();
                PlayAudioListener.isPlaying = false;
                tvMyRecord.setText("我的录音");
                ivRecordAgain.setImageResource(R.drawable.play_small190509);
            }
        });
        // Follow-original mode shows the text directly; otherwise the text starts covered.
        if (listenActivity.isFollowOriginal()) {
            modeFlag = 1;
        } else {
            modeFlag = 0;
        }
        // INVISIBLE keeps the translation's space in the layout until message 1749 shows it.
        singleLineTrans.setVisibility(View.INVISIBLE);
        GlideUtil.loadUrl(HttpUrl.channelName, ivRecordAgain1);
        ivRecordPlaymsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The passage audio may only be toggled while no recording is running and the
                // user's own recording is not playing; otherwise a toast asks to stop those first.
                if (!PlayAudioListener.isLocked && !PlayAudioListener.isPlaying) {
                    DetailListenConetentActivity activity = (DetailListenConetentActivity) getActivity();
                    if (activity != null) {
                        // When the activity reports audio playing, the icon changes to play and
                        // 101734 is sent; otherwise the icon changes to stop and 101735 is sent.
                        if (activity.isAudioPlaying()) {
                            ivRecordPlaymsg.setImageResource(R.drawable.icon_textplay);
                            Message.obtain(activity.handler, 101734).sendToTarget();
                        } else {
                            ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);
                            Message.obtain(activity.handler, 101735).sendToTarget();
                        }
                    }
                } else {
                    showToast("请先停止录音或者播放录音");
                }
            }
        });
        ivRecordAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until a saved score with data exists, because the recording
                // path comes from recordData.
                if (recordData!=null && recordData.getData()!=null) {
                    if (!PlayAudioListener.isLocked) {
                        // Message 121427 releases the player and sets it to null, so it is
                        // recreated here before use.
                        if (recordPlayer == null) {
                            recordPlayer = new MediaPlayer();
                        }
                        if (PlayAudioListener.isPlaying) {
                            stopRecordPlayback();
                        } else {
                            // Sends the activity the same 101734 that the text-play button sends
                            // while passage audio is playing, then plays the saved file.
                            Message.obtain(listenActivity.handler, 101734).sendToTarget();
                            String recordPath = recordData.getData().getRecordPath();
                            playRecordFile(recordPath);
                        }
                    } else {
                        showToast("请先停止录音或者播放录音");
                    }
                }
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The passage icon is reset and any playback of the user's recording is stopped
                // before a new recording begins.
                ivRecordPlaymsg.setImageResource(R.drawable.icon_textplay);
                if (PlayAudioListener.isPlaying) {
                    stopRecordPlayback();
                }
                // Each press restores the full 40-second budget for both the ring and the timer.
                ivRecord.setMaxProgress(40);
                countdownSeconds = 40;
                // isLocked false means no recording is running, so this press starts one;
                // otherwise the same button stops it.
                if (!PlayAudioListener.isLocked) {
                    sentence = singleLineTv.getText().toString();
                    // Splits at the first colon, for example "A: Good morning." gives prefix "A:"
                    // and sentence "Good morning."; only one leading space is removed.
                    if (sentence.indexOf(":") != -1) {
                        sentencePrefix = sentence.substring(0, sentence.indexOf(":") + 1);
                        sentence = sentence.substring(sentence.indexOf(":") + 1, sentence.length());
                        if (sentence.indexOf(" ") == 0) {
                            sentence = sentence.substring(1, sentence.length());
                        }
                    }
                    tvChangeRecord.setText("录制中");
                    Message.obtain(listenActivity.handler, 101734).sendToTarget();

                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });
        // Single tap brings back the cover, double tap toggles the sentence's collection on the
        // server, and tapping a word looks it up.
        singleLineTv.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
            @Override
            public void onSingleTap() {
                ivDisplayMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDoubleTap() {
                toggleCollect();
            }

            @Override
            public void onTextTap(String text) {
                // Blank or single-space taps are ignored, so no lookup request is sent for them.
                if (!" ".equals(text) && !"".equals(text)) {
                    lookupWord(text);
                }
            }
        }));

        // Tapping the cover hides it and reveals the sentence underneath.
        ivDisplayMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivDisplayMessage.setVisibility(View.GONE);
                singleLineTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class, so the @BindView fields are set
        // once this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound fields back to null, which is why some handler
        // branches check views for null.
        unbinder.unbind();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Syncs the single-play icon with the activity's current playback state.
            case 1916:
                DetailListenConetentActivity activity = (DetailListenConetentActivity) getActivity();
                if (activity != null) {
                    if (activity.isAudioPlaying()) {
                        ivSingleplay.setImageResource(R.drawable.stop_20190117);
                    } else {
                        ivSingleplay.setImageResource(R.drawable.paly_20190117);
                    }
                }
                break;
            case 2333:
                DetailListenConetentActivity activity1 = (DetailListenConetentActivity) getActivity();
                if (activity1 != null) {
                    if (!activity1.isAudioPlaying()) {
                        ivRecordPlaymsg.setImageResource(R.drawable.icon_textplay);
                    } else {
                        ivRecordPlaymsg.setImageResource(R.drawable.icon_textstop);
                    }
                }
                // Reposts itself, which keeps the loop started in initView running every 500 ms.
                handler.sendEmptyMessageDelayed(2333, 500);
                break;
            // msg.obj must be a DetailListenRecordData; the score views refresh through 581542,
            // and a non-empty result is broadcast with type "all" keyed by the displayed sentence
            // and listenId.
            case 11942:
                recordData = (DetailListenRecordData) msg.obj;
                handler.sendEmptyMessage(581542);
                if (recordData != null && recordData.getData() != null) {
                    EventBus.getDefault().post(new GetGenduDataEvent("all", singleLineTv.getText().toString(), recordData, listenId));
                }
                break;
            case 581542:
                // A null view here means the views are already unbound, so nothing is drawn.
                if (tvOverallScore != null) {
                    if (recordData != null && recordData.getData() != null) {
                        tvOverallScore.setText("" + recordData.getData().getOverall());
                        tvFluencyScore.setText("" + recordData.getData().getFluency());
                        tvPronunciationScore.setText("" + recordData.getData().getPronunciation());
                        barOverall.setProgress(recordData.getData().getOverall());
                        barFluency.setProgress(recordData.getData().getFluency());
                        barPronunciation.setProgress(recordData.getData().getPronunciation());
                        // Colours every word of the sentence by its score, using the words JSON
                        // stored with the record.
                        colorWordScores(singleLineTv, recordData.getData().getWords());
                    } else {
                        tvOverallScore.setText("");
                        tvFluencyScore.setText("");
                        tvPronunciationScore.setText("");
                        barOverall.setProgress(0);
                        barFluency.setProgress(0);
                        barPronunciation.setProgress(0);
                    }
                }
                break;
            // Frees the player, sets it to null so ivRecordAgain builds a new one, and clears
            // recordUtil's data.
            case 121427:
                if (recordPlayer != null) {
                    recordPlayer.stop();
                    recordPlayer.release();
                    recordPlayer = null;
                }
                recordUtil.clearData();
                break;
            case 1044:
                recordChange = true;
                rlDetailRecord.setVisibility(View.VISIBLE);
                rlHideforrecord.setVisibility(View.VISIBLE);
                break;
            case 1045:
                recordChange = false;
                rlDetailRecord.setVisibility(View.INVISIBLE);
                rlHideforrecord.setVisibility(View.GONE);
                break;
            case 1749:
                lineChange = true;
                singleLineTrans.setVisibility(View.VISIBLE);
                break;
            case 1750:
                lineChange = false;
                singleLineTrans.setVisibility(View.INVISIBLE);
                break;
            // msg.obj is "english|translation", arg1 the collect state and arg2 the sentence
            // index; the text must contain "|", since substring(0, -1) would throw.
            case 1726:
                String sentence=msg.obj.toString();
                collectState=msg.arg1;
                sentenceIndex=msg.arg2;
                if (collectState==1){
                    singleLineTv.setTextColor(Color.parseColor("#f27318"));
                }else {
                    singleLineTv.setTextColor(Color.parseColor("#1966ff"));
                }
                // For "Hello.|你好", s1 becomes "Hello." (before the last bar) and s2 becomes "你好"
                // (after the first bar).
                String s1 = sentence.substring(0, sentence.lastIndexOf("|"));
                String s2 = sentence.substring(sentence.indexOf("|") + 1, sentence.length());
                singleLineTrans.setText(s2+"");
                // Flagged words get highlighted; otherwise the plain sentence is set.
                if (sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags()!=null&&sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().size()>0){
                    highlightWords(singleLineTv, s1+"", sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags());
                }else {
                    singleLineTv.setText(s1 + "");
                }
                // Measures the text after layout: with 3 lines and a density of 2, lineHeight is 3
                // × 42 = 126 px, and 591700 then sizes the cover. The listener removes itself
                // after the first callback even if nothing was measured yet.
                singleLineTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (singleLineTv.getHeight() > 0 && lineHeight == 0 && singleLineTv.getLineCount() > 0) {
                            lineHeight = singleLineTv.getLineCount() * DensityUtil.dip2px(getContext(), 21);
                            handler.sendEmptyMessage(591700);
                        }
                        singleLineTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                break;
            // Switches to covered mode and measures again so 591700 can place a cover of the right
            // height.
            case 1751:
                modeFlag = 0;
                singleLineTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (singleLineTv.getHeight() > 0 && lineHeight == 0 && singleLineTv.getLineCount() > 0) {
                            lineHeight = singleLineTv.getLineCount() * DensityUtil.dip2px(getContext(), 21);
                            handler.sendEmptyMessage(591700);
                        }
                        singleLineTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                break;
            // Switches to shown mode; 591700 then hides the cover and shows the text.
            case 1752:
                modeFlag = 1;
                singleLineTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (singleLineTv.getHeight() > 0 && lineHeight == 0 && singleLineTv.getLineCount() > 0) {
                            lineHeight = singleLineTv.getLineCount() * DensityUtil.dip2px(getContext(), 21);
                            handler.sendEmptyMessage(591700);
                        }
                        singleLineTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                break;
            // Re-applies the colour after sentCollect changes collectState.
            case 591507:
                if (collectState==1){
                    singleLineTv.setTextColor(Color.parseColor("#f27318"));
                }else {
                    singleLineTv.setTextColor(Color.parseColor("#1966ff"));
                }
                break;
            case 561527:
                // msg.obj must be an Integer, because the cast unboxes it; a zero or negative size
                // leaves the text alone.
                fontSize = (int) msg.obj;
                if (rlSingleAll != null && fontSize > 0) {
                    adjustTextSize(rlSingleAll, fontSize);
                }
                break;
            case 591700:
                // In covered mode the text is INVISIBLE rather than GONE, so it keeps its place
                // under the cover sized to lineHeight.
                if (modeFlag == 1) {
                    if (ivDisplayMessage != null) {
                        ivDisplayMessage.setVisibility(View.GONE);
                        singleLineTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivDisplayMessage != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivDisplayMessage.getLayoutParams();
                        layoutParams.height = lineHeight;
                        ivDisplayMessage.setLayoutParams(layoutParams);
                        ivDisplayMessage.setVisibility(View.VISIBLE);
                        singleLineTv.setVisibility(View.INVISIBLE);
                    }
                }
                // Reset so the next layout callback measures again instead of reusing an old
                // height.
                lineHeight = 0;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_show_content, R.id.iv_singleplay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_content:
                // Hiding uses GONE for the sentence, which collapses its space, and INVISIBLE for
                // the translation; showing brings the translation back only if lineChange says it
                // should be visible.
                if (containerChange) {
                    singleLineTrans.setVisibility(View.INVISIBLE);
                    singleLineTv.setVisibility(View.GONE);
                    ivShowContent.setImageResource(R.drawable.reveal_20190117);
                    containerChange = false;
                } else {
                    if (lineChange) {
                        singleLineTrans.setVisibility(View.VISIBLE);
                    }
                    singleLineTv.setVisibility(View.VISIBLE);
                    ivShowContent.setImageResource(R.drawable.hide_20190117);
                    containerChange = true;
                }
                break;
            case R.id.iv_singleplay:
                // The icon is flipped and 1806 or 1807 is sent to the activity, depending on
                // whether it currently reports audio playing.
                DetailListenConetentActivity activity = (DetailListenConetentActivity) getActivity();
                if (activity != null) {
                    if (activity.isAudioPlaying()) {
                        ivSingleplay.setImageResource(R.drawable.paly_20190117);
                        Message.obtain(activity.handler, 1806).sendToTarget();
                    } else {
                        ivSingleplay.setImageResource(R.drawable.stop_20190117);
                        Message.obtain(activity.handler, 1807).sendToTarget();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request carries only listenId, so the server flips the collection, and the local state
     * is flipped from the old collectState on success. Posting "activity" and "all" events does
     * not loop back here, because sentCollect only handles type "single". The request is tagged
     * with context, so OkGo can cancel it by that tag.
     */
    private void toggleCollect() {
        //收藏本句
        GetRequest request = OkGo.get(HttpUrl.listenCollectionUrl).tag(context);
        request.params("listenId", listenId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                if ("success".equals(baseData.getMsg())) {
                    if (collectState == 1) {
                        showToast("已取消收藏本句");
                        collectState = 0;
                        singleLineTv.setTextColor(Color.parseColor("#1966ff"));
                    } else {
                        showToast("成功收藏本句");
                        collectState = 1;
                        singleLineTv.setTextColor(Color.parseColor("#f27318"));
                    }
                    EventBus.getDefault().post(new SentCollectEvent("activity", sentenceIndex, collectState));
                    EventBus.getDefault().post(new SentCollectEvent("all", sentenceIndex, collectState));
                } else {
                    showToast(baseData.getMsg());
                }
            }
        });
    }

    /**
     * A word counts as flagged only if it equals a stored flag exactly, case included; the
     * server's own isFlag is then overwritten with this local result before the popup opens.
     */
    private void lookupWord(String word) {
        boolean flag = false;
        if (sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags() != null && sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().size() > 0) {
            for (int i = 0; i < sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().size(); i++) {
                if (word.equals(sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().get(i))) {
                    flag = true;
                }
            }
        }
        final boolean flag2 = flag;
        GetRequest request = OkGo.get(HttpUrl.listenGetByWordUrl).tag(context);
        request.params("word", word);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WordPhonetic baseData = GsonUtil.fromJson(response.body(), WordPhonetic.class);
                if ("success".equals(baseData.getMsg())) {
                    if (flag2) {
                        baseData.getData().setIsFlag(1);
                    } else {
                        baseData.getData().setIsFlag(0);
                    }
                    showWordPopup(baseData);
                } else {
                    showToast(baseData.getMsg());
                }
            }
        });
    }

    /**
     * Opening the popup sends 101734 to the activity and either back button sends 101735; the
     * detail link dismisses the popup without sending 101735.
     */
    private void showWordPopup(final WordPhonetic wordPhonetic) {
        Message.obtain(listenActivity.handler, 101734).sendToTarget();
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindow_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow_style29, null);
        popupWindow.setContentView(popupWindow_view);
        // The background is almost fully transparent, so the full-screen popup barely shades the
        // screen; with focusable true it takes key input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x01000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        // The popup is anchored to the bottom and lifted by the navigation bar height, so its
        // content sits above the system buttons.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(getContext()));
        TextView tvPop29Back = popupWindow_view.findViewById(R.id.tv_pop29_back);
        LinearLayout llCollectWord = popupWindow_view.findViewById(R.id.rl_collect_word);
        TextView tvBack = popupWindow_view.findViewById(R.id.tv_back);
        TextView tvPostDetail = popupWindow_view.findViewById(R.id.tv_postdetail);
        collectWordText = popupWindow_view.findViewById(R.id.tv_collect_word);
        collectWordIcon = popupWindow_view.findViewById(R.id.iv_collect_word);
        TextView tvWord = popupWindow_view.findViewById(R.id.tv_pop29_word);
        TextView tvUkPhonetic = popupWindow_view.findViewById(R.id.tv_pop29_phonetic);
        TextView tvPop29Translate = popupWindow_view.findViewById(R.id.tv_pop29_translate);
        ImageView ivPlayEn = popupWindow_view.findViewById(R.id.iv_play_en);
        ImageView ivPlayCa = popupWindow_view.findViewById(R.id.iv_play_ca);
        TextView tvUsPhonetic = popupWindow_view.findViewById(R.id.tv_pop29_phonetic_ca);
        // A missing audio URL hides its play button; a missing phonetic hides both the text and
        // its button.
        if (wordPhonetic.getData().getAudio() == null) {
            ivPlayEn.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getAudioAm() == null) {
            ivPlayCa.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhonetic() != null) {
            tvUkPhonetic.setText("英    " + wordPhonetic.getData().getPhonetic());
        } else {
            tvUkPhonetic.setVisibility(View.INVISIBLE);
            ivPlayEn.setVisibility(View.INVISIBLE);
        }
        if (wordPhonetic.getData().getPhoneticAm() != null) {
            tvUsPhonetic.setText("美    " + wordPhonetic.getData().getPhoneticAm());
        } else {
            tvUsPhonetic.setVisibility(View.INVISIBLE);
            ivPlayCa.setVisibility(View.INVISIBLE);
        }
        // An empty or null translation shows a "no definition" placeholder instead.
        if (wordPhonetic.getData().getTranslation() != null && !TextUtils.isEmpty(wordPhonetic.getData().getTranslation())) {
            tvPop29Translate.setText(wordPhonetic.getData().getTranslation());
        } else {
            tvPop29Translate.setText("暂无释义");
        }
        // Only the flagged state is drawn here; unflagged words keep the layout's default label
        // and icon.
        if (wordPhonetic.getData().getIsFlag() == 1) {
            collectWordText.setText("已标记");
            collectWordIcon.setImageResource(R.drawable.mark_success190505);
        }
        llCollectWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleWordFlag(wordPhonetic);
            }
        });
        tvWord.setText(wordPhonetic.getData().getWord());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message.obtain(listenActivity.handler, 101735).sendToTarget();
                popupWindow.dismiss();
            }
        };
        tvBack.setOnClickListener(onClickListener);
        tvPop29Back.setOnClickListener(onClickListener);
        tvPostDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("word", wordPhonetic.getData().getWord());
                openActivity(WordDetailActivity.class, bundle);
                popupWindow.dismiss();
            }
        });
        // Flag 0 plays getAudio and flag 1 plays getAudioAm; the clicked icon animates until
        // playback completes.
        ivPlayEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWordAudio((ImageView) v, 0, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });
        ivPlayCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWordAudio((ImageView) v, 1, wordPhonetic);
                startPlayAnimation((ImageView) v);
            }
        });
    }

    /**
     * Reports the shared static isLocked flag, so it answers for any recording started through
     * PlayAudioListener, not just this fragment's.
     */
    public boolean isRecordingActive() {
        boolean isRecordingActive = false;
        if (PlayAudioListener.isLocked) {
            isRecordingActive = true;
        } else {
            isRecordingActive = false;
        }
        return isRecordingActive;
    }

    /**
     * Reports the shared static isPlaying flag in the same way.
     */
    public boolean isPlayingRecord() {
        boolean isPlayingRecord = false;
        if (PlayAudioListener.isPlaying) {
            isPlayingRecord = true;
        } else {
            isPlayingRecord = false;
        }
        return isPlayingRecord;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGenduData(GetGenduDataEvent event) {
        if ("single".equals(event.type) && event.sentence.equals(singleLineTv.getText().toString())) {
            this.recordData = event.recordData;
            this.listenId = event.listenId;
            handler.sendEmptyMessage(581542);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sentCollect(SentCollectEvent event) {
        if ("single".equals(event.type)) {
            collectState = event.state;
            sentenceIndex = event.position;
            handler.sendEmptyMessage(591507);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWordFlag(CancelWordFlagEvent cancelWordFlagEvent) {
        if (cancelWordFlagEvent.getFlag()) {
            sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().add(cancelWordFlagEvent.getWord());
            highlightWords(singleLineTv, singleLineTv.getText().toString(), sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags());
        } else {
            sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags().remove(cancelWordFlagEvent.getWord());
            highlightWords(singleLineTv, singleLineTv.getText().toString(), sectionData.getData().getOriginalList().get(sentenceIndex).getWordFlags());
        }
    }

    /**
     * After stop the player must be reset before the next setDataSource, which playRecordFile does
     * first.
     */
    private void stopRecordPlayback() {
        if (recordPlayer == null) {
            return;
        }
        if (PlayAudioListener.isPlaying) {
            recordPlayer.pause();
            recordPlayer.stop();
        }
        PlayAudioListener.isPlaying = false;
        tvMyRecord.setText("我的录音");
        ivRecordAgain.setImageResource(R.drawable.play_small190509);
    }

    /**
     * STREAM_VOICE_CALL routes playback to the call audio stream, and prepare() blocks until the
     * file is ready. An IOException puts the flag and label back so the buttons work again.
     */
    private void playRecordFile(String recordPath) {
        PlayAudioListener.isPlaying = true;
        tvMyRecord.setText("停止");
        ivRecordPlaymsg.setImageResource(R.drawable.icon_textplay);
        recordPlayer.reset();
        if (recordPath != null && !TextUtils.isEmpty(recordPath)) {
            try {
                recordPlayer.setDataSource(recordPath);
                recordPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                recordPlayer.prepare();
                recordPlayer.start();
                ivRecordAgain.setImageResource(R.drawable.stop_small190509);
            } catch (IOException e) {
                e.printStackTrace();
                PlayAudioListener.isPlaying = false;
                tvMyRecord.setText("我的录音");
            }
        }
    }

    /**
     * Another active listener is stopped first, then isLocked is set, which blocks the text-play
     * and record-playback buttons until stopRecording clears it.
     */
    private void startRecording() {
        if (PlayAudioListener.currentListener != null) {
            if (PlayAudioListener.isPlaying) {
                PlayAudioListener.currentListener.stop();
            }
        }
        PlayAudioListener.isLocked = true;
        startCountdown();
        beginRecording();
    }

    /**
     * With 40 seconds, a tick at 37 s remaining sets the progress to 40 - 37 = 3; when the timer
     * finishes, onFinish calls stopRecording.
     */
    private void startCountdown() {
        countDownTimer = null;
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(countdownSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ivRecord.setProgress(countdownSeconds - millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    stopRecording();
                }
            };
        }
        countDownTimer.start();
    }

    private void beginRecording() {
        // Evaluation proceeds only when isNullEngine returns true; otherwise a toast reports that
        // the engine failed to load.
        if (recordUtil.isNullEngine()) {
            // If the engine already reports recording, this call stops it instead of starting a
            // second one.
            if (!recordUtil.isRecording()) {
                evaluateSentence(CoreType.en_sent_score, sentence, 40000L);
                ivRecord.setIcons(R.drawable.icon_stop, R.drawable.icon_record);
            } else {
                stopRecording();
            }
        } else {
            showToast("测评引擎加载错误，请重试");
        }
    }

    /**
     * The lock is cleared and the timer cancelled before stopping the engine, so a later onFinish
     * cannot run stopRecording again; the ring and label then return to their idle state.
     */
    private void stopRecording() {
        PlayAudioListener.isLocked = false;
        cancelCountdown();
        recordUtil.stopRecord();
        ivRecord.setIcons(R.drawable.icon_record, R.drawable.icon_stop);
        recordProgress = 0;
        tvChangeRecord.setText("录音");
        ivRecord.setProgress(recordProgress);
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * After normalising the sentence, it builds launch parameters through recordUtil and starts a
     * timed recording on the static engine service; the results arrive in the listener below.
     */
    private void evaluateSentence(final CoreType type, String evlSentence, long timeout) {
        // 全角/特殊标点统一为半角，供评测引擎识别
        evlSentence = evlSentence.replace("\u3000", " ");
        evlSentence = evlSentence.replace("\u00a0", " ");
        evlSentence = evlSentence.replace("‘", "'");
        evlSentence = evlSentence.replace("’", "'");
        evlSentence = evlSentence.replace("“", "\"");
        evlSentence = evlSentence.replace("”", "\"");
        evlSentence = evlSentence.replace("’", "'");
        evlSentence = evlSentence.replace("`", "'");
        evlSentence = evlSentence.replace("\u201a", ",");
        evlSentence = evlSentence.replace("，", ",");
        evlSentence = evlSentence.replace("；", ";");
        evlSentence = evlSentence.replace("｡", ".");
        evlSentence = evlSentence.replace("？", "?");
        evlSentence = evlSentence.replace("！", "!");
        // Runs before the dash replacements: "---" becomes "--", because replace works left to
        // right without overlap.
        evlSentence = evlSentence.replace("--", "-");
        evlSentence = evlSentence.replace("—", "-");
        evlSentence = evlSentence.replace("–", "-");
        CoreLaunchParam launchParam = recordUtil.recordToStart(type, evlSentence);
        RecordUtil.service.recordStart(getContext(), RecordUtil.mEngine, timeout, launchParam, new OnLaunchProcessListener() {
            @Override
            public void onRealTimeVolume(double volume) {
            }

            @Override
            public void onBeforeLaunch(long requestDuration) {
            }

            @Override
            public void onAfterLaunch(int errorCode, JsonResult jsonResult, RecordFile record) {
                if (listenActivity != null && listenActivity.handler != null) {
                    Message.obtain(listenActivity.handler, 300942).sendToTarget();
                }
                if (errorCode == 3 || errorCode == 4 || errorCode == 5) {
                    recordScore = GsonUtil.fromJson(jsonResult.toString(), DetailListenScore.class);
                    if (recordScore != null) {
                        recordFile = record;
                        String seg = GsonUtil.toJson(recordScore.getResult().getDetails());
                        // The decimal scores are cut to int for upload, so 87.6 becomes 87; the
                        // details array is sent as a JSON string.
                        UploadRecordUtil.postVoiceTest(sectionData.getData().getGenre(), (int) recordScore.getResult().getWavetime(), recordScore.getRecordId(), (int) recordScore.getResult().getFluency().getOverall(), (int) recordScore.getResult().getOverall(), (int) recordScore.getResult().getPron(), (int) recordScore.getResult().getIntegrity(), listenId, sectionData.getData().getId(), recordScore.getAudioUrl(), seg, context, SingleListenFragment.this, 1);
                        // Tip ids 10000 to 10005 choose the warning shown for missing, incomplete,
                        // quiet or noisy audio; other ids show nothing.
                        if (recordScore.getResult().getInfo().getTipId() == 10001 || recordScore.getResult().getInfo().getTipId() == 10002 || recordScore.getResult().getInfo().getTipId() == 10003) {
                            showToast("本次录音不完整，请重新尝试录制");
                        } else if (recordScore.getResult().getInfo().getTipId() == 10000) {
                            showToast("未检测到声音，请重新尝试录制");
                        } else if (recordScore.getResult().getInfo().getTipId() == 10004) {
                            showToast("本次录音声音较小，建议离麦克风位置近一点后尝试");
                        } else if (recordScore.getResult().getInfo().getTipId() == 10005) {
                            showToast("本次录音声音嘈杂，建议离麦克风位置远一点后尝试");
                        }
                    } else {
                        showToast("评分数据异常，请重试");
                    }
                } else if (errorCode == 1) {
                    recordScore = GsonUtil.fromJson(jsonResult.toString(), DetailListenScore.class);
                    // A full-concurrency error gets the busy message; any other error text is
                    // shown with a retry hint.
                    if (recordScore.getError().equals("unauthorized: record concurrency is full")) {
                        showToast("抱歉由于当前测评人数较多,请稍后尝试");
                    } else {
                        showToast(recordScore.getError() + "录音时出现问题，请重新试一下");
                    }
                }
                // Clears the running flag whatever the outcome, so a new recording can start.
                recordUtil.setRunning(false);
            }

            @Override
            public void onError(int errorCode, ErrorCode.ErrorMsg errorMsg) {
                MobclickAgent.onEvent(getContext(), "review_err", errorCode + errorMsg.getDescription() + errorMsg.getReason());
                if (errorCode == 41030) {
                    showToast("抱歉由于当前测评人数较多,请稍后尝试");
                }
                recordUtil.setRunning(false);
                dismissLoading();
            }
        });
    }

    /**
     * Runs only when the words JSON is longer than 100 characters. It wraps the array as {"words":
     * ...} for parsing, and beginindex and endindex are inclusive offsets into the sentence
     * without its prefix.
     */
    private void colorWordScores(TextView singleLineTv, String words) {
        if (words != null) {
            if (words.length() > 100) {
                String sentence = singleLineTv.getText().toString();
                if (sentence.indexOf(":") != -1) {
                    sentencePrefix = sentence.substring(0, sentence.indexOf(":") + 1);
                    sentence = sentence.substring(sentence.indexOf(":") + 1, sentence.length());
                }
                if (sentence.indexOf(" ") == 0) {
                    sentence = sentence.substring(1, sentence.length());
                }
                String wordList = "{\"words\":" + words + "}";
                RSDetailList2 rsDetailList2 = GsonUtil.fromJson(wordList, RSDetailList2.class);
                SpannableStringBuilder builder = new SpannableStringBuilder();

                if (!TextUtils.isEmpty(sentencePrefix)) {
                    Spannable se = Spannable.Factory.getInstance().newSpannable(sentencePrefix);
                    se.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, sentencePrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(se);
                }

                // If the last word ends beyond the sentence, nothing is rebuilt and the text stays
                // as it was.
                if (sentence.length() >= rsDetailList2.getWords().get(rsDetailList2.getWords().size() - 1).getEndindex()) {
                    if (rsDetailList2.getWords() != null && rsDetailList2.getWords().size() > 0 && rsDetailList2.getWords().get(0)!=null) {
                        for (int j = 0; j < rsDetailList2.getWords().size(); j++) {
                            Spannable span;
                            if (rsDetailList2.getWords().get(j).getEndindex() < sentence.length()) {
                                // A word ending inside the sentence takes begin through end
                                // inclusive; one ending at the last index runs to the end of the
                                // string.
                                span = Spannable.Factory.getInstance().newSpannable(sentence.substring(rsDetailList2.getWords().get(j).getBeginindex(), rsDetailList2.getWords().get(j).getEndindex() + 1));
                            } else {
                                span = Spannable.Factory.getInstance().newSpannable(sentence.substring(rsDetailList2.getWords().get(j).getBeginindex(), sentence.length()));
                            }

                            // Above 95 uses the first colour, above 70 up to 95 the second, and 70
                            // or less the third.
                            if (rsDetailList2.getWords().get(j).getScore() > 95) {
                                span.setSpan(new ForegroundColorSpan(Color.parseColor("#17b017")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (rsDetailList2.getWords().get(j).getScore() > 70) {
                                span.setSpan(new ForegroundColorSpan(Color.parseColor("#414a4e")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                span.setSpan(new ForegroundColorSpan(Color.parseColor("#e43f3f")), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (span != null) {
                                builder.append(span);
                            }
                            if (j == rsDetailList2.getWords().size() - 1) {
                                //最后一个记录结尾之后的内容
                                if (rsDetailList2.getWords().get(j).getEndindex() < sentence.length() - 1) {
                                    // Text after the last scored word, such as a final period, is
                                    // appended in the neutral colour.
                                    Spannable spana = Spannable.Factory.getInstance().newSpannable(sentence.substring(rsDetailList2.getWords().get(j).getEndindex() + 1, sentence.length()));
                                    spana.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spana.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(spana);
                                }
                            } else {
                                //不是最后一个记录当前结尾到下一个开头的内容
                                if (rsDetailList2.getWords().get(j).getEndindex() == rsDetailList2.getWords().get(j + 1).getBeginindex() - 1) {
                                    Spannable spanb = Spannable.Factory.getInstance().newSpannable(" ");
                                    spanb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spanb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(spanb);
                                } else if (rsDetailList2.getWords().get(j).getBeginindex() == rsDetailList2.getWords().get(j).getEndindex()) {
                                    Spannable spanc = Spannable.Factory.getInstance().newSpannable(" ");
                                    spanc.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spanc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(spanc);
                                } else {
                                    Spannable spand = Spannable.Factory.getInstance().newSpannable(sentence.substring(rsDetailList2.getWords().get(j).getEndindex() + 1, rsDetailList2.getWords().get(j + 1).getBeginindex()));
                                    spand.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spand.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(spand);
                                }
                            }
                        }
                    }
                    singleLineTv.setMovementMethod(LinkMovementMethod.getInstance());
                    singleLineTv.setText(builder);
                }
            }
        }
    }

    /**
     * Walks the view tree recursively and resizes only text views whose current size, in sp, is
     * between 14 and 17 inclusive. So a 12 sp caption stays, and a 15 sp line takes the new size,
     * which setTextSize reads as sp.
     */
    public void adjustTextSize(ViewGroup vg, int size) {

        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof TextView || v instanceof EditText) {
                if (DensityUtil.px2sp(getContext(), (int) ((TextView) v).getTextSize()) < 14) {

                } else if (DensityUtil.px2sp(getContext(), (int) ((TextView) v).getTextSize()) > 17) {

                } else {
                    ((TextView) v).setTextSize(size);
                }
            } else if (v instanceof ViewGroup) {
                adjustTextSize((ViewGroup) v, size);
            }
        }
    }

    /**
     * Posts the sentence id and word as JSON; the server toggles the flag, and on success the
     * local isFlag, the open popup views and a CancelWordFlagEvent carrying the new state follow
     * it. dealWordFlag handles that event to update the highlight.
     */
    private void toggleWordFlag(WordPhonetic wordPhonetic) {
        FlagWordBody body = new FlagWordBody(sectionData.getData().getOriginalList().get(sentenceIndex).getId(), wordPhonetic.getData().getWord());
        PostRequest request = OkGo.post(HttpUrl.listenFlagWordUrl).tag(context);
        request.upJson(GsonUtil.toJson(body));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                if (baseData != null) {
                    if ("success".equals(baseData.getMsg())) {
                        if (wordPhonetic.getData().getIsFlag() == 1) {
                            showToast("已为您取消标记");
                            wordPhonetic.getData().setIsFlag(0);
                            if (collectWordText != null) {
                                collectWordText.setText("标记生词");
                                collectWordIcon.setImageResource(R.drawable.mark_word190505);
                            }
                            postEvent(new CancelWordFlagEvent(wordPhonetic.getData().getWord(), false));
                        } else {
                            showToast("标记成功");
                            wordPhonetic.getData().setIsFlag(1);
                            if (collectWordText != null) {
                                collectWordText.setText("已标记");
                                collectWordIcon.setImageResource(R.drawable.mark_success190505);
                            }
                            postEvent(new CancelWordFlagEvent(wordPhonetic.getData().getWord(), true));
                        }
                    } else {
                        showToast(baseData.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Reuses one player for all word audio: reset before each new source, then prepareAsync with
     * start in onPrepared. The completion listener stops the icon animation of the button that
     * started playback.
     */
    private void playWordAudio(final ImageView ivPlayEn, int flag, WordPhonetic wordPhonetic) {
        if (wordPlayer == null) {
            wordPlayer = new MediaPlayer();
        }
        try {
            wordPlayer.reset();
            if (flag == 0) {
                wordPlayer.setDataSource(wordPhonetic.getData().getAudio());
            } else {
                wordPlayer.setDataSource(wordPhonetic.getData().getAudioAm());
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
                public void onCompletion(MediaPlayer mp) {
                    stopPlayAnimation(ivPlayEn);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The drawable must be an AnimationDrawable for this cast to succeed.
     */
    private void startPlayAnimation(ImageView imageView) {
        imageView.setImageResource(R.drawable.anim_word_play);
        wordPlayAnimation = (AnimationDrawable) imageView.getDrawable();
        wordPlayAnimation.start();
    }

    /**
     * Restores the static speaker icon; the animation stopped is whichever one started last.
     */
    private void stopPlayAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.voice1);
            if (wordPlayAnimation != null) {
                wordPlayAnimation.stop();
            }
        }
    }

    /**
     * Each flagged word is compiled as a regex and every match is coloured, so a flag "art" also
     * colours part of "start". The result replaces the TextView's text entirely.
     */
    private void highlightWords(TextView singleLineTv, String text, List<String> words) {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#2ec7e6"));
        SpannableString spannableString = new SpannableString(text);
        spannableString.removeSpan(span);
        for (int i = 0; i < words.size(); i++) {
            Pattern p = Pattern.compile(words.get(i) + "");
            Matcher m = p.matcher(spannableString);
            //查找符合p规则的被匹配的对象
            while (m.find()) {
                //在整个对象中查找符合正则表达式的子序列，并返回起始、结束index
                int wordStart = m.start();
                int wordEnd = m.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ec7e6")), wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        singleLineTv.setText(spannableString);
    }
}
