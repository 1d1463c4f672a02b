/*
 * Shows one speaking-practice exam entry, fetched by its id. The entry has an optional gambit card
 * (topicIndex -1) and numbered topics; each card has question audio, the user's own last answer
 * and a pager of recordings. loadDetail fills heardDetail and showTopic draws the current index.
 * The previous/next buttons and AddSentEvent change topicIndex and call switchTopic, which checks
 * bounds, clears the lists and pages, and redraws. A full-screen popup records AAC audio, replays
 * it and uploads it against the gambit theme id or the topic id, while PlayAudioListener.isLocked
 * blocks topic changes during recording. Other actions mark the exam as taken through a date, city
 * and exam point picker chain, toggle collection, share, and run a guide that is shown once.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;
import com.bigkoo.pickerview.view.TimePickerView;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ExamAdressList;
import com.eltelix.client.entity.ShareBackData;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.eventbus.AddSentEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.adapter.RightAudioAdapter;
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.activity.speak.adapter.PracticeHScrollRvAdapter;
import com.eltelix.client.ui.base.BaseAudioActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.UpLoadUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getLayoutId, initView and handleMessage override hooks of BaseAudioActivity, and handler,
 * showToast and openActivity come from it; the handler's message codes are the ones switched in
 * handleMessage below.
 */
public class SpeakSentListActivity extends BaseAudioActivity {

    @BindView(R.id.g_iv_record)
    RoundedImageView gIvRecord;
    @BindView(R.id.g_q_tv)
    TextView gQTv;
    @BindView(R.id.g_q_record)
    LinearLayout gQRecord;
    @BindView(R.id.g_u_icon)
    RoundedImageView gUicon;
    @BindView(R.id.g_topic_tv)
    TextView gTopicTv;
    @BindView(R.id.g_user_sound)
    RecyclerView gUserSound;
    @BindView(R.id.rl_gambit)
    RelativeLayout rlGambit;
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.uicon)
    RoundedImageView uicon;
    @BindView(R.id.q_tag)
    TextView qTag;
    @BindView(R.id.q_tv)
    TextView qTv;
    @BindView(R.id.q_sound)
    RecyclerView qSound;
    @BindView(R.id.qRecord)
    LinearLayout qRecord;
    @BindView(R.id.user_sound)
    RecyclerView userSound;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_speak_bottom)
    LinearLayout rlSpeakBottom;
    @BindView(R.id.kaoguo)
    TextView kaoguo;
    @BindView(R.id.asq_hrv)
    RecyclerView asqHrv;
    @BindView(R.id.rl_speak_hrv)
    LinearLayout rlSpeakHrv;
    @BindView(R.id.vp_record_list)
    CustomViewPager vpRecordList;
    @BindView(R.id.tv_rv_line)
    TextView tvRvLine;
    @BindView(R.id.head_back)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_record)
    RoundedImageView ivRecord;
    @BindView(R.id.activity_sent_title)
    LinearLayout headAll;
    @BindView(R.id.speak_appbar)
    AppBarLayout appbar21;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.icon)
    RoundedImageView icon;

    /**
     * userAudioAdapter holds the user's own answer for the current card and questionAudioAdapter
     * holds the question audio; the boolean passed in initView tells them apart. Both serve the
     * gambit panel and the topic panel, and both are cleared on every switchTopic.
     */
    private RightAudioAdapter userAudioAdapter, questionAudioAdapter;
    /**
     * Created lazily in prepareRecorder and reused for each take; between takes it is stopped but
     * not released, and it is released only in onDestroy.
     */
    private MediaRecorder mediaRecorder;
    private PracticeHScrollRvAdapter userImageAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Parsed response of loadDetail; it stays null until that request succeeds.
     */
    private HearDetailData heardDetail;
    private MyPagerAdapter pagerAdapter;

    private String tag = "SpeakSentListActivity", title;
    /**
     * Loaded lazily in initGuideView from the data preferences file.
     */
    private SharedPreferences prefs;
    private String guideVersion;
    private GuideView guideView;
    /**
     * Counts taps through the guide; set back to 0 each time the guide starts.
     */
    private int guideStep = 0;

    /**
     * cityIndex and examPointIndex remember the last picker choices so a reopened picker starts
     * there; examPointIndex goes back to 0 whenever a city is picked.
     */
    private int lastIndex = -1, cityIndex = -1, examPointIndex = -1;
    /**
     * Filled in initView in the same order as the entries of examAddressList, so a city picker
     * index is also an index into getAdressDataList().
     */
    List<String> cityList = new ArrayList<>();
    List<String> examPointList = new ArrayList<>();
    /**
     * Date chosen in the date picker; a reopened date picker starts on it, and the exam point
     * picker reads it for submitExam.
     */
    Date examDate = null;
    /**
     * 录制的音频路径
     **/
    private String recordPath = "";
    /**
     * popwindow试听界面的录音状态
     **/
    private RelativeLayout playRecordLayout, recordLineLayout;

    /**
     * Seconds shown by the 271442 ticker; reset to 0 by switchTopic and dismissRecordPopup.
     */
    private int recordSeconds = 0;
    /**
     * Player for the popup's replay, separate from the adapters' players; created in playRecord
     * and released in onStop.
     */
    private MediaPlayer mediaPlayer;
    private VoiceLineView voiceLineView;
    private TextView recordTimeTv, finishRecordTv, deleteRecordTv, playTimeTv;//录音时间显示,完成/提交录音
    private ImageView playIv;
    private PopupWindow recordPopup;
    /**
     * Seconds shown by the 231501 replay ticker; reset when playback completes or the popup is
     * dismissed.
     */
    private int playSeconds = 0;

    /**
     * examId is the intent's id extra and is sent as fid, eid or themeId in requests; examDone is
     * 1 when the exam was already taken; topicIndex is -1 for the gambit card and 0 to size-1 for
     * topics.
     */
    private int examId = 0, examDone = 0, topicIndex = 0;
    /**
     * The same list object is handed to pagerAdapter.setFragments, so clearing it here also
     * empties the adapter. It holds the single UserRecordListFragment of the card on screen.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Parsed once in initView from an inline JSON list of cities, each with its exam addresses.
     */
    private ExamAdressList examAddressList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speaksentlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind wires the @BindView fields and the @OnClick handler to this activity's views.
        super.onCreate(savedInstanceState);
        //初始化ButterKnife
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Shown during loadDetail and switchTopic; handler message 281428 dismisses it.
        loadingDialog = ShowPopWinowUtil.initDialog(this);

        // getExtras() is dereferenced directly, so the intent must carry extras; the id and exam
        // extras default to 0.
        examId = getIntent().getExtras().getInt("id", 0);
        examDone = getIntent().getExtras().getInt("exam", 0);
        title = getIntent().getExtras().getString("title");
        // exam equal to 1 means the exam was already marked taken. onViewClicked later checks this
        // label text itself to refuse a second submission.
        if (examDone == 1) kaoguo.setText("已考过");
        else kaoguo.setText("确认考过");
        if (title != null) {
            tvTitle.setText(title);
        }

        // Static table of cities and their exam points; the picker chain reads it by index, first
        // the city and then the address within that city.
        examAddressList = GsonUtil.fromJson("{\"adressDataList\":[{\"adress\":[\"中国农业大学\",\"北京外国语大学IELTS考试中心\",\"北京市教育考试指导中心\",\"北京语言大学\",\"首都经济贸易大学IELTS考试中心\",\"国试考试中心\",\"雅思北京机考中心\",\"对外贸易大学IELTS考试中心\",\"北京爱迪学校本校\",\"北京大学IELTS考试中心\",\"首都师范大学国际考试中心\"],\"city\":\"北京\"},{\"adress\":[\"吉林大学\"],\"city\":\"长春\"},{\"adress\":[\"湖南大众传媒学院\"],\"city\":\"长沙\"},{\"adress\":[\"四川大学\",\"电子科技大学\",\"西华大学\"],\"city\":\"成都\"},{\"adress\":[\"四川外国语大学\",\"重庆大学\",\"西南大学\",\"重庆机考中心\"],\"city\":\"重庆\"},{\"adress\":[\"辽宁师范大学\",\"大连教育学院雅思考试中心\"],\"city\":\"大连\"},{\"adress\":[\"福建师范大学\"],\"city\":\"福州\"},{\"adress\":[\"广州外语外贸大学\",\"广州雅思考试中心（仲恺农业工程学院）\",\"广州雅思考试中心（体育职业技术学院）\",\"雅思广州机考中心\"],\"city\":\"广州\"},{\"adress\":[\"贵州大学\"],\"city\":\"贵阳\"},{\"adress\":[\"安徽中澳科技职业学院\",\"合肥工业大学（翡翠湖校区）\"],\"city\":\"合肥\"},{\"adress\":[\"浙江教育考试服务中心（杭州）\",\"杭州电子科技大学\"],\"city\":\"杭州\"},{\"adress\":[\"内蒙古师范大学\"],\"city\":\"呼和浩特\"},{\"adress\":[\"哈尔滨工业大学IELTS考试中心\",\"黑龙江大学\",\"哈尔滨工程大学雅思考试中心\"],\"city\":\"哈尔滨\"},{\"adress\":[\"海南大学\"],\"city\":\"海口\"},{\"adress\":[\"济南IELTS考试中心\",\"山东大学\",\"齐鲁工业大学雅思考试中心\"],\"city\":\"济南\"},{\"adress\":[\"河南大学雅思考试中心\"],\"city\":\"开封\"},{\"adress\":[\"云南财经大学\"],\"city\":\"昆明\"},{\"adress\":[\"兰州IELTS考试中心\"],\"city\":\"兰州\"},{\"adress\":[\"东南大学\",\"东南大学（九龙湖校区）\",\"南京理工大学\"],\"city\":\"南京\"},{\"adress\":[\"广西大学\"],\"city\":\"南宁\"},{\"adress\":[\"南昌大学\"],\"city\":\"南昌\"},{\"adress\":[\"农博大学\"],\"city\":\"宁波\"},{\"adress\":[\"中国海洋大学\"],\"city\":\"青岛\"},{\"adress\":[\"上海对外经贸大学（古北校区）\",\"上海应用技术学院（徐汇校区）\",\"上海财经大学（武川路校区）\",\"华东师范大学\",\"上海外国语大学\",\"东华大学\",\"上海对外经贸大学\",\"上海财经大学（ukvi）\",\"雅思上海机考中心\"],\"city\":\"上海\"},{\"adress\":[\"西交利物浦大学\"],\"city\":\"苏州\"},{\"adress\":[\"沈阳师范大学\",\"辽宁大学\"],\"city\":\"沈阳\"},{\"adress\":[\"石家庄信息工程职业学院（北院）\"],\"city\":\"石家庄\"},{\"adress\":[\"深圳赛格人才培训中心\"],\"city\":\"深圳\"},{\"adress\":[\"天津外国语大学\",\"南开大学IELTS考试中心\",\"天津大学IELTS考试中心\"],\"city\":\"天津\"},{\"adress\":[\"太原理工大学\"],\"city\":\"太原\"},{\"adress\":[\"浙江教育考试服务中心（温州）\"],\"city\":\"温州\"},{\"adress\":[\"新疆财经大学\"],\"city\":\"乌鲁木齐\"},{\"adress\":[\"湖北大学考场\",\"武外大学考场\",\"武外英中IELTS考场\",\"武昌实验中学IELTS考场\",\"中国地质大学（武汉）\"],\"city\":\"武汉\"},{\"adress\":[\"先外国语大学\",\"西北工业大学雅思考试中心\",\"西安交通大学\",\"陕西师范大学\"],\"city\":\"西安\"},{\"adress\":[\"厦门大学\",\"厦门理工学院集美校区\",\"厦门理工学院\"],\"city\":\"厦门\"},{\"adress\":[\"郑州轻工业大学\"],\"city\":\"郑州\"},{\"adress\":[\"中山职业技术学院\"],\"city\":\"中山\"},{\"adress\":[\"江苏师范大学\"],\"city\":\"徐州\"},{\"adress\":[\"扬州大学\"],\"city\":\"扬州\"},{\"adress\":[\"中国民用航空飞行学院\"],\"city\":\"德阳\"},{\"adress\":[\"常州大学\"],\"city\":\"常州\"},{\"adress\":[\"西南医科大学\"],\"city\":\"泸州\"},{\"adress\":[\"西南医科大学\"],\"city\":\"其他海外\"},{\"adress\":[\"香港考场\"],\"city\":\"香港\"},{\"adress\":[\"台湾考场\"],\"city\":\"台湾\"},{\"adress\":[\"新西兰考场\"],\"city\":\"新西兰\"},{\"adress\":[\"澳大利亚考场\"],\"city\":\"澳大利亚\"},{\"adress\":[\"北美考场\"],\"city\":\"北美\"}]}",ExamAdressList.class);
        for (int i = 0; i < examAddressList.getAdressDataList().size(); i++) {
            cityList.add(examAddressList.getAdressDataList().get(i).getCity());
        }

        // ivRight becomes the share button handled by shareSpeak.
        ivRight.setImageResource(R.drawable.share190909);
        ivRight.setVisibility(View.VISIBLE);

        userAudioAdapter = new RightAudioAdapter(this, true);
        questionAudioAdapter = new RightAudioAdapter(this, false);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        // initRecordPopup must run before loadDetail, because the layout listener in showTopic
        // reads recordLineLayout, which the popup setup creates.
        initRecordPopup();
        loadDetail();
    }


    /**
     * Pager over whatever BaseFragment list it is given. Because getItemPosition returns
     * POSITION_NONE, every notifyDataSetChanged destroys and recreates all pages, so moving to
     * another card replaces the recording list instead of keeping the previous fragment.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseFragment> fragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Keeps the caller's list by reference rather than copying it, then refreshes the pages.
         */
        public void setFragments(List<BaseFragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop throws IllegalStateException when the recorder is not recording, for example after
        // stopRecorder already stopped it; the exception is ignored so release still runs.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Callers change topicIndex first, and this method then checks it. Going forward past the end
     * clamps to the last topic: with 3 topics, index 2 becomes 3 and is set back to 2 with a
     * toast. Going back stops at 0, or at -1 when a gambit card exists. When the index is valid,
     * the method shows the loading dialog, clears both audio lists and the pages, resets the
     * record timer and redraws through showTopic.
     */
    private void switchTopic(boolean isNext) { // true 切换下一小题， false 切换上一小题或破冰
        if (isNext) {
            if (topicIndex >= heardDetail.getData().getTopicList().size()) {
                topicIndex = heardDetail.getData().getTopicList().size() - 1;
                showToast("已经到头了");
                return;
            }
        } else {
            if (heardDetail.getData() == null || heardDetail.getData().getGambieDomain() == null) {
                if (topicIndex < 0) {
                    topicIndex = 0;
                    showToast("已经到头了");
                    return;
                }
            } else {
                if (topicIndex < -1) {
                    topicIndex = -1;
                    showToast("已经到头了");
                    return;
                }
            }
        }
        loadingDialog.show();
        userAudioAdapter.clear();
        questionAudioAdapter.clear();

        // Clearing the shared fragments list and then notifying makes the pager drop its old page
        // before showTopic adds the new fragment.
        vpRecordList.removeAllViewsInLayout();
        fragments.clear();
        pagerAdapter.notifyDataSetChanged();

        recordSeconds = 0;
        showTopic();
    }

    /**
     * Draws the card at topicIndex: -1 switches to the gambit panel and any other value to the
     * numbered topic panel. Each branch fills the user-audio list, creates one
     * UserRecordListFragment, reattaches the pager, aligns the popup's voice line with the avatar,
     * and shows ivAnswer only when a sample answer audio exists.
     */
    private void showTopic() {
        if (topicIndex == -1) {
            rlNormal.setVisibility(View.GONE);
            rlGambit.setVisibility(View.VISIBLE);

            GlideUtil.loadUrl(HttpUrl.apiHost, gUicon);
            gTopicTv.setText(heardDetail.getData().getGambieDomain().getGambitCard());
            gUserSound.setLayoutManager(new LinearLayoutManager(this));
            gUserSound.setAdapter(userAudioAdapter);
            // The gambit list always gets one entry, with an empty URL when the user has no answer
            // yet.
            if (heardDetail.getData().getGambieDomain().getUserAudio() != null) {
                AudioData data = new AudioData();
                data.setDownLoadUrl(heardDetail.getData().getGambieDomain().getUserAudio());
                userAudioAdapter.add(data);
            } else {
                AudioData data = new AudioData();
                data.setDownLoadUrl("");
                userAudioAdapter.add(data);
            }
            // Type 1 with the gambit theme id; the topic branch uses type 2 with the topic id.
            fragments.add(UserRecordListFragment.newInstance(1, heardDetail.getData().getGambieDomain().getThemeId()));

            pagerAdapter.setFragments(fragments);
            vpRecordList.setAdapter(pagerAdapter);
            //在布局加载完成后获取控件的坐标和宽高
            gUicon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    gUicon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = new int[2];
                    gUicon.getLocationInWindow(position);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) recordLineLayout.getLayoutParams();
                    param.setMargins(0, position[1] + 10, 0, 0);
                }
            });
            if (heardDetail.getData().getGambieDomain().getResultAudio() != null) {//如果有范例答案音频，则展示语音播放按钮
                ivAnswer.setVisibility(View.VISIBLE);
            } else {
                ivAnswer.setVisibility(View.GONE);
            }
        } else {
            rlNormal.setVisibility(View.VISIBLE);
            rlGambit.setVisibility(View.GONE);
            GlideUtil.loadUrl(HttpUrl.apiHost, uicon);
            userSound.setLayoutManager(new LinearLayoutManager(this));
            userSound.setAdapter(userAudioAdapter);
            qSound.setLayoutManager(new LinearLayoutManager(this));
            qSound.setAdapter(questionAudioAdapter);
            if (heardDetail.getData().getTopicList().get(topicIndex).getAudioUrl() != null) {
                AudioData data = new AudioData();
                data.setDownLoadUrl(heardDetail.getData().getTopicList().get(topicIndex).getAudioUrl());
                questionAudioAdapter.add(data);
                // After 300 ms the adapter may have bound its play listener; if it has, the
                // question shows its playing animation, otherwise nothing happens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (questionAudioAdapter.getPlayAudioListener() != null) {
                            questionAudioAdapter.getPlayAudioListener().showPlayAnimation();
                        }
                    }
                }, 300);
            }
            if (heardDetail.getData().getTopicList().get(topicIndex).getUserAudio() != null) {
                AudioData data = new AudioData();
                data.setDownLoadUrl(heardDetail.getData().getTopicList().get(topicIndex).getUserAudio());
                userAudioAdapter.add(data);
            }
            // A label such as Q2/5 for topicIndex 1 of 5 topics; it is also passed as the tag when
            // the answer screen opens.
            qTag.setText("Q" + (topicIndex + 1) + "/" + heardDetail.getData().getTopicList().size());
            // The question text stays hidden behind a grey prompt until tapped; the click reads
            // topicIndex at the time of the tap.
            qTv.setText("点击查看考题");
            qTv.setTextColor(Color.parseColor("#b3b3b3"));
            qTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    qTv.setText(heardDetail.getData().getTopicList().get(topicIndex).getQuestions());
                    qTv.setTextColor(Color.parseColor("#333333"));
                }
            });
            fragments.add(UserRecordListFragment.newInstance(2, heardDetail.getData().getTopicList().get(topicIndex).getId()));

            pagerAdapter.setFragments(fragments);
            vpRecordList.setAdapter(pagerAdapter);
            //在布局加载完成后获取控件的坐标和宽高
            uicon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    uicon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] position = new int[2];
                    uicon.getLocationInWindow(position);
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) recordLineLayout.getLayoutParams();
                    param.setMargins(0, position[1] + 10, 0, 0);
                }
            });
            if (heardDetail.getData().getTopicList().get(topicIndex).getResultAudio() != null) {//如果有范例答案音频，则展示语音播放按钮
                ivAnswer.setVisibility(View.VISIBLE);
            } else {
                ivAnswer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the entry by fid=examId. On success it stores heardDetail, picks the start card,
     * draws it, sets the title and collection icon, and fills the horizontal list of user images
     * from getExamedDomain(). On error only the dialog is closed; after a success the dialog stays
     * open until message 281428.
     */
    private void loadDetail() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        OkGo.<String>get(HttpUrl.experienceTopicListUrl)
                .tag(getContext())
                .params("fid", examId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        heardDetail = GsonUtil.fromJson(response.body(), HearDetailData.class);
                        // The start index is -1 when a gambit card exists, else 0; the same rule
                        // sets the lower bound in switchTopic.
                        if (heardDetail.getData().getGambieDomain() != null) {
                            topicIndex = -1;
                        } else {
                            topicIndex = 0;
                        }
                        showTopic();
                        tvTitle.setText(heardDetail.getData().getTitle());
                        // The icon follows the server's flag; toggleCollect later flips this same
                        // flag locally.
                        if (heardDetail.getData().getIsCollection() == 1) {//0 未收藏  1 已经收藏
                            ivCollect.setImageResource(R.drawable.collect_yellow190703);
                        } else {
                            ivCollect.setImageResource(R.drawable.collect_black190703);
                        }

                        userImageAdapter = new PracticeHScrollRvAdapter(SpeakSentListActivity.this, heardDetail.getData().getExamedDomain().getUserImage());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpeakSentListActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        asqHrv.setLayoutManager(linearLayoutManager);
                        asqHrv.setAdapter(userImageAdapter);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * A single handler for all the bound buttons. While PlayAudioListener.isLocked is set
     * (recording), previous and next are refused with a toast. Otherwise they expand the app bar,
     * change topicIndex at once and call switchTopic 300 ms later.
     */
    @OnClick({R.id.g_iv_record, R.id.iv_answer, R.id.iv_collect, R.id.iv_left, R.id.iv_record, R.id.iv_right, R.id.iv_share, R.id.kaoguo, R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(this,"Teacher_dianpin");
                ShowPopWinowUtil.showWeChatClub(SpeakSentListActivity.this, HttpUrl.provinceName, "复制助教微信号，加入点评群");
                break;
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_next:
                if (!PlayAudioListener.isLocked) {
                    topicIndex++;
                    appbar21.setExpanded(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchTopic(true);
                        }
                    }, 300);
                } else {
                    showToast("请先停止录音");
                }
                break;
            case R.id.tv_last:
                if (!PlayAudioListener.isLocked) {
                    topicIndex--;
                    appbar21.setExpanded(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchTopic(false);
                        }
                    }, 300);
                } else {
                    showToast("请先停止录音");
                }
                break;
            case R.id.iv_record://录音
            case R.id.g_iv_record:
                showRecordPopup();
                break;
            case R.id.iv_right:
                MobclickAgent.onEvent(this, "share_speaking");
                shareSpeak();
                break;
            case R.id.iv_answer:
                // On the gambit card the answer screen gets type 1, the theme id and the tag
                // topic. On a topic it gets type 2, the topic id and the Qn/m label as tag.
                Bundle bundle = new Bundle();
                MobclickAgent.onEvent(this, "Answer_gendu");
                if (heardDetail.getData().getGambieDomain() != null && topicIndex == -1) {
                    bundle.putInt("id", heardDetail.getData().getGambieDomain().getThemeId());
                    bundle.putString("tag", "topic");
                    bundle.putInt("type", 1);
                } else {
                    bundle.putInt("id", heardDetail.getData().getTopicList().get(topicIndex).getId());
                    bundle.putString("tag", qTag.getText().toString());
                    bundle.putInt("type", 2);
                }
                bundle.putString("title", heardDetail.getData().getTitle());
                openActivity(SpeakAnswerDetailActivity.class, bundle);
                break;
            case R.id.kaoguo:
                // Once the label reads 已考过, set from examDone or after submitExam succeeds,
                // further taps do nothing.
                if (kaoguo.getText().toString().indexOf("已考过") != -1) return;
                showDatePicker();
                break;
        }
    }

    /**
     * First step of marking the exam taken: a year/month/day picker. Choosing a date stores
     * examDate and opens the city picker, which opens the exam point picker, which calls
     * submitExam.
     */
    private void showDatePicker() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        long millis = System.currentTimeMillis();
        Date now = new Date(millis);
        // Calendars for today and for the same day five years earlier bound the selectable dates.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(now);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(now);
        endDate.add(Calendar.YEAR, -5);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                examDate = date;
                showCityPicker(cityList, 0);
            }
        }).a(new boolean[]{true, true, true, false, false, false}).b("取消").a("下一步").f(15).c("选择时间").e(13).a(true).c(Color.parseColor("#ffffff")).a(startDate).a(endDate, startDate).b(false).a();
        // After an earlier choice, the picker opens on examDate.
        if (examDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(examDate);
            pvTime.a(calendar);
        }
        pvTime.d();
    }

    /**
     * Shows cityList. Picking a city stores its index, resets examPointIndex to 0 and loads that
     * city's addresses from examAddressList at the same index, then opens the exam point picker.
     */
    private void showCityPicker(final List<String> items, int stage) {
        OptionsPickerView2 areaOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                cityIndex = options1;
                examPointIndex = 0;
                String tx = items.get(options1);
                // Works because cityList was built in the order of getAdressDataList(); picking
                // index 3 loads the fourth entry's addresses.
                examPointList = examAddressList.getAdressDataList().get(cityIndex).getAdress();
                showExamPointPicker(examPointList, 0);
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }
        }).c(Color.parseColor("#ffffff")).a("下一步").b("上一步").c("选择考点").f(15).e(13).b(Color.parseColor("#0080ff")).a(Color.parseColor("#0080ff")).d(Color.parseColor("#808080")).a();
        areaOptions.a(items);
        areaOptions.b(cityIndex);
        areaOptions.d();
    }

    /**
     * Last picker of the chain: the chosen address text and examDate in milliseconds go to
     * submitExam. examDate is set by this point because the chain starts at the date picker.
     */
    private void showExamPointPicker(final List<String> items, int stage) {
        OptionsPickerView2 areaOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                examPointIndex = options1;
                String tx = items.get(options1);
                submitExam(tx, examDate.getTime());
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }
        }).c(Color.parseColor("#ffffff")).a("确认").b("上一步").c("选择考点").f(15).e(13).b(Color.parseColor("#0080ff")).a(Color.parseColor("#0080ff")).d(Color.parseColor("#808080")).a();
        areaOptions.a(items);
        areaOptions.b(examPointIndex);
        areaOptions.d();
    }

    /**
     * Sends eid, the exam point text and the exam time in epoch milliseconds. Only a msg of
     * exactly success changes the label to 已考过, which then blocks further submissions; any other
     * msg is shown as a toast.
     */
    private void submitExam(String examPoint, long examTime) {
        OkGo.<String>get(HttpUrl.experienceExaminedUrl)
                .tag(getContext())
                .params("eid", examId)
                .params("examPoint", examPoint)
                .params("examTime", examTime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData data = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (data.getMsg().equals("success")) {
                            showToast("感谢您的反馈向理想目标冲刺吧！");
                            kaoguo.setText("已考过");
                        } else {
                            showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks the server for a share record with themeId=examId. On a success msg it opens the share
     * popup with a page link built from the returned id, using the internal host in debug builds
     * and the public host otherwise.
     */
    private void shareSpeak() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkGo.<String>get(HttpUrl.experienceShareUrl)
                .tag(getContext())
                .params("themeId", examId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.dismiss();
                        ShareBackData data = GsonUtil.fromJson(response.body(), ShareBackData.class);
                        // msg is checked before data is read, and the constant sits on the left so
                        // a null msg gives false.
                        if ("success".equals(data.getMsg())) {
                            if (AppContext.isDebug) {//对内
                                ShowPopWinowUtil.showShareLink(SpeakSentListActivity.this, "http://dev.speaking-demo.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id="+data.getData().getId(), "这道雅思口语题值得你挑战！", "连线雅思考场最新真经！口语学堂为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                            } else {//对外
                                ShowPopWinowUtil.showShareLink(SpeakSentListActivity.this, "http://speaking-demo.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id="+data.getData().getId(), "这道雅思口语题值得你挑战！", "连线雅思考场最新真经！口语学堂为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                            }
                        }
                        ivShare.setEnabled(true);
                    }
                });
    }

    /**
     * The request carries no wanted state, so the server toggles. When the body contains success,
     * the local isCollection flag is flipped to match and message 1005 redraws the icon.
     */
    private void toggleCollect() {
        OkGo.<String>get(HttpUrl.experienceCollectionUrl)
                .tag(getContext())
                .params("eid", examId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A substring test on the raw body rather than on a parsed msg field.
                        if (response.body().indexOf("success") != -1) {
                            if (heardDetail.getData().getIsCollection() == 1) {
                                heardDetail.getData().setIsCollection(0);
                                showToast("已为你取消收藏");
                            } else {
                                heardDetail.getData().setIsCollection(1);
                                showToast("收藏成功");
                            }
                            handler.sendEmptyMessage(1005);
                        }
                    }
                });
    }
    /*
     *********************************************** recorder ********************************************
     */

    private void startRecord() {
        // Stops any audio playing through PlayAudioListener so playback and recording do not
        // overlap. It then sets isLocked, which blocks topic switching and AddSentEvent until
        // stopRecorder, finishRecording or dismissRecordPopup clears it.
        if (PlayAudioListener.currentListener != null && PlayAudioListener.isPlaying) {//正在播放
            PlayAudioListener.currentListener.stop();// 停止播放
        }
        MobclickAgent.onEvent(this, "Part_I_Oral_recording_button");
        PlayAudioListener.isLocked = true;
        prepareRecorder();//准备
    }

    /**
     * The calls follow MediaRecorder's state order: audio source, output format, encoder and
     * output file, then prepare and start; calling them out of order throws IllegalStateException.
     * Each take writes a new file from getRecordPath, kept in recordPath for replay and upload. An
     * IOException from prepare is shown as a toast.
     */
    private void prepareRecorder() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recordPath = getRecordPath();
        mediaRecorder.setOutputFile(recordPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            showToast(e.getMessage());
        }
    }

    public String getRecordPath() {
        // Builds the speak storage directory, then rcd_, a yyyy-MM-dd_hhmmss timestamp on the
        // 12-hour clock, and .aac.
        return FileUtil.customLocalStoragePath("speak") + "rcd_" + new SimpleDateFormat("yyyy-MM-dd_hhmmss").format(new Date()) + ".aac";
    }

    /**
     * Clears the recording lock, then uploads. Reached from the popup's second tap, after
     * stopRecorder has already stopped the recorder.
     */
    private void finishRecording() {
        PlayAudioListener.isLocked = false;
        uploadRecording();
    }

    /**
     * Returns at once if no recorder was ever created. On the gambit card the take is attached to
     * the theme id with topic id 0; otherwise it goes to the current topic id with theme id 0.
     */
    private void uploadRecording() {
        if (mediaRecorder == null) {
            return;
        }
        if (PlayAudioListener.isLocked) {
            mediaRecorder.stop();
        }
        if (heardDetail.getData().getGambieDomain() != null && topicIndex == -1) {
            // lastIndexOf("/") + 5 skips the slash and the four characters rcd_, so .../rcd_A.aac
            // gives A.aac.
            UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), heardDetail.getData().getGambieDomain().getThemeId(), 0);// 上传录音
        } else {
            UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), 0, heardDetail.getData().getTopicList().get(topicIndex).getId());// 上传录音
        }
        try {
            // A short-lived player reads the duration in milliseconds, and 12500 / 1000 gives 12
            // s. The user list is replaced with just this take, then the player is released.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepare();
            AudioData audioData = new AudioData(recordPath, mediaPlayer.getDuration() / 1000);
            if (userAudioAdapter != null) {
                userAudioAdapter.clear();
                userAudioAdapter.add(audioData);
            }
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Event bus handler on the main thread, ignored while recording. true moves to the next card
     * and false to the previous one, with the same bounds checks as the buttons but with no 300 ms
     * delay and no app bar expansion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSent(AddSentEvent event) {
        if (!PlayAudioListener.isLocked) {
            if (event.getSent()) {
                topicIndex++;
                switchTopic(true);
            } else {
                topicIndex--;
                switchTopic(false);
            }
        }
    }

    /**
     * 显示弹出窗口
     */
    private void showRecordPopup() {
        // Acts only after initRecordPopup has created the popup. showAtLocation needs a view for
        // its window, so an inflated layout is passed. The y offset equals the navigation bar
        // height, which raises the popup above that bar.
        if (recordPopup != null) {
            appbar21.setExpanded(true);
            View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main,//要选一个存在的父对象
                    null);
            recordPopup.showAtLocation(rootview, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
            // 开始录音第一件事 让声音线动起来
            voiceLineView.a();//启动动画
            // Starts the volume loop (271441) and the timer loop (271442); both reschedule
            // themselves in handleMessage until dismissRecordPopup removes them.
            handler.sendEmptyMessage(271441);
            handler.sendEmptyMessage(271442);
            startRecord();
        }
    }

    /**
     * Stops but does not release, so prepareRecorder can set up the same recorder again. Calling
     * stop on a recorder that is not recording throws IllegalStateException, which is ignored.
     * With no recorder it returns early and leaves the lock untouched.
     */
    private void stopRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (IllegalStateException e) {
        }
        PlayAudioListener.isLocked = false;
    }

    /**
     * 初始化录音窗口
     */
    public void initRecordPopup() {
        // Builds the full-screen recording popup once and wires its buttons. The finish button has
        // two states: 完成录音 stops recording, reveals replay and delete, renames itself 提交录音 and
        // plays the take; 提交录音 uploads and closes. Back stops and closes, delete closes without
        // uploading, and both reset the popup.
        recordPopup = new PopupWindow(this);
        recordPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        recordPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style33, null);
        recordLineLayout = (RelativeLayout) contentView.findViewById(R.id.rl_record_line);
        recordTimeTv = (TextView) contentView.findViewById(R.id.tv_record_time);
        voiceLineView = (VoiceLineView) contentView.findViewById(R.id.voicLine);
        finishRecordTv = (TextView) contentView.findViewById(R.id.tv_finish_record);
        RelativeLayout rlBack = (RelativeLayout) contentView.findViewById(R.id.rl_back);
        playRecordLayout = (RelativeLayout) contentView.findViewById(R.id.rl_playrecord);

        LinearLayout bottomLayout = (LinearLayout) contentView.findViewById(R.id.rl_record_bottom);
        playTimeTv = (TextView) contentView.findViewById(R.id.tv_record_playtime);
        deleteRecordTv = (TextView) contentView.findViewById(R.id.tv_record_del);
        deleteRecordTv.setVisibility(View.GONE);
        playIv = (ImageView) contentView.findViewById(R.id.iv_record_play);

        recordPopup.setContentView(contentView);//让popwindow包含某块视图
        recordPopup.setOutsideTouchable(true);//点击界面外部popwindow消失
        recordPopup.setFocusable(true);
        // A semi-transparent black overlay (alpha 0x33) behind the popup content.
        recordPopup.setBackgroundDrawable(new ColorDrawable(0x33000000));
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the shared isPlaying flag. Stopping cancels the replay ticker and stops the
                // player; starting calls playRecord, which plays recordPath from its beginning.
                if (PlayAudioListener.isPlaying) {//正在播放
                    playIv.setImageResource(R.drawable.recoding1);
                    handler.removeMessages(231501);
                    PlayAudioListener.isPlaying = false;
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                        } catch (Exception e) {
                        }
                    }
                } else {
                    playIv.setImageResource(R.drawable.recoding2);
                    playRecord();
                }
            }
        });
        finishRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text holds the popup's state: 提交录音 means the take has already been
                // stopped and can be sent.
                if ("提交录音".equals(finishRecordTv.getText().toString())) {//1 点击先结束录音   2点击并提交录音
                    finishRecording();
                    dismissRecordPopup(true);
                } else {//结束录音
                    playRecordLayout.setVisibility(View.VISIBLE);
                    deleteRecordTv.setVisibility(View.VISIBLE);
                    finishRecordTv.setText("提交录音");

                    stopRecorder();
                    // dismissRecordPopup(false) keeps the popup open but stops the timers and
                    // clears the flags before replay starts.
                    dismissRecordPopup(false);
                    playIv.setImageResource(R.drawable.recoding2);
                    playRecord();
                }
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRecorder();
                dismissRecordPopup(true);
            }
        });
        deleteRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way uploads nothing; the next take gets a new file.
                dismissRecordPopup(true);
            }
        });
    }

    /**
     * Shows the first-run guide while the speak_guide_version preference is not 1, starting on the
     * share icon. The preference is written right after showing, so the guide does not return even
     * if it was left midway. view is the first list item of the record-list fragment; when
     * present, its rl_record_content becomes a later step.
     */
    public void initGuideView(View view) {
        ImageView imageView;
        View target = view != null ? view.findViewById(R.id.rl_record_content) : null;
        if (prefs == null) {
            prefs = getSharedPreferences("data", MODE_MULTI_PROCESS);
        }
        guideVersion = prefs.getString("speak_guide_version", "");
        if (!"1".equals(guideVersion)) {
            guideStep = 0;
            imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.qiudianp);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            ImageView imageView1 = new ImageView(this);
            // Measuring with UNSPECIFIED gives the guide image's natural height, which plus 10 px
            // becomes the y offset of the image.
            imageView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = imageView.getMeasuredHeight();
            guideView = GuideView.Builder.newInstance(this)
                    .setTargetView(ivShare)//GuideView 需要绑定的view
                    .setTextGuideView(imageView)//引导图
                    .setCustomGuideView(imageView1)//箭头图
                    .setOffset(0, measuredHeight + 10)//引导图位置需要偏移的x和y
                    .setGuideMargin(0, 10, 0, 0)//箭头图的位置偏移
                    .setDirection(GuideView.Direction.TOP)//箭头图显示的方向
                    .setShape(GuideView.MyShape.RECTANGULAR)//形状
                    .setRadius(10)//形状的半径
                    .setTargetClickable(false)//是否显示控件的点击事件
                    .setBgColor(Color.parseColor("#cc000000"))//蒙板颜色
                    .setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onGuideClicked() {
                            // Each tap advances guideStep and shows the next available target,
                            // skipping absent ones. With both the list item and a visible answer
                            // icon the order is share, list item, answer, and the guide ends at
                            // step 3. With only one of them it ends at step 2, and with neither it
                            // ends on the first tap.
                            guideView.hide();
                            guideStep++;
                            if (target != null) {
                                if (ivAnswer.getVisibility() == View.VISIBLE) {
                                    switch (guideStep) {
                                        case 1:
                                            guideView.setTargetView(target);
                                            imageView.setImageResource(R.drawable.new2);
                                            guideView.setTextGuideView(imageView);
                                            guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                            guideView.setRadius(10);
                                            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                            imageView.measure(spec, spec);
                                            int height = imageView.getMeasuredHeight();
                                            guideView.setOffsetY(height + 10);
                                            guideView.setDirection(GuideView.Direction.TOP);
                                            guideView.show();
                                            break;
                                        case 2:
                                            guideView.setTargetView(ivAnswer);
                                            imageView.setImageResource(R.drawable.new3);
                                            guideView.setTextGuideView(imageView);
                                            guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                            guideView.setRadius(10);
                                            spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                            imageView.measure(spec, spec);
                                            height = imageView.getMeasuredHeight();
                                            guideView.setOffsetY(height + 10);
                                            guideView.setDirection(GuideView.Direction.TOP);
                                            guideView.show();
                                            break;
                                        case 3:
                                            guideView.hide();
                                            break;
                                    }
                                } else {
                                    switch (guideStep) {
                                        case 1:
                                            guideView.setTargetView(target);
                                            imageView.setImageResource(R.drawable.new2);
                                            guideView.setTextGuideView(imageView);
                                            guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                            guideView.setRadius(10);
                                            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                            imageView.measure(spec, spec);
                                            int height = imageView.getMeasuredHeight();
                                            guideView.setOffsetY(height + 10);
                                            guideView.setDirection(GuideView.Direction.TOP);
                                            guideView.show();
                                            break;
                                        case 2:
                                            guideView.hide();
                                            break;
                                    }
                                }
                            } else {
                                if (ivAnswer.getVisibility() == View.VISIBLE) {
                                    switch (guideStep) {
                                        case 1:
                                            guideView.setTargetView(ivAnswer);
                                            imageView.setImageResource(R.drawable.new3);
                                            guideView.setTextGuideView(imageView);
                                            guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                            guideView.setRadius(10);
                                            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                            imageView.measure(spec, spec);
                                            int height = imageView.getMeasuredHeight();
                                            guideView.setOffsetY(height + 10);
                                            guideView.setDirection(GuideView.Direction.TOP);
                                            guideView.show();
                                            break;
                                        case 2:
                                            guideView.hide();
                                            break;
                                    }
                                } else {
                                    guideView.hide();
                                }
                            }
                        }
                    }).build();
            guideView.show();
            // commit writes the flag synchronously, before the guide is dismissed.
            prefs.edit().putString("speak_guide_version", "1").commit();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 271441://音量
                if (mediaRecorder == null) {
                    return;
                }
                // getMaxAmplitude gives the peak since its previous call; dividing by 100 and
                // taking 20·log10 gives a rough level. 10000 gives a ratio of 100 and a level of
                // 40, while anything up to 100 gives 0. Repeats every 100 ms.
                double ratio = (double) mediaRecorder.getMaxAmplitude() / 100;
                double db = 0;// 分贝
                if (ratio > 1) {
                    db = 20 * Math.log10(ratio);
                }
                voiceLineView.setVolume((int) (db));
                handler.sendEmptyMessageDelayed(271441, 100);
                break;
            case 271442://录音时间
                // Shows the count, then increments it, so the first tick reads 0S; repeats every
                // second.
                recordTimeTv.setText("Recording time：" + recordSeconds + "S");
                recordSeconds++;
                handler.sendEmptyMessageDelayed(271442, 1000);
                break;
            case 281428:
                // Closes the loading dialog opened by loadDetail or switchTopic and starts the
                // guide from the first fragment's firstVisibleView.
                loadingDialog.dismiss();
                if (fragments != null && fragments.size() > 0) {
                    initGuideView(((UserRecordListFragment) fragments.get(0)).firstVisibleView);
                }
                break;
            case 231501:
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                // mm:ss of playSeconds, so 75 gives 01:15; ticks every second until completion,
                // pause or dismissal.
                playTimeTv.setText(timeFormat.format(new Date(playSeconds * 1000)));
                playSeconds++;
                handler.sendEmptyMessageDelayed(231501, 1000);
                break;
            case 1005:
                // Redraws the collect icon from the flag flipped in toggleCollect and logs an
                // analytics event with true or false.
                if (heardDetail.getData().getIsCollection() == 1) {
                    ivCollect.setImageResource(R.drawable.collect_yellow190703);
                    MobclickAgent.onEvent(this, "colloquial_collection", "true");
                } else {
                    ivCollect.setImageResource(R.drawable.collect_black190703);
                    MobclickAgent.onEvent(this, "colloquial_collection", "false");
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity leaves the screen, stops the adapters' playback and releases the popup
        // player; playRecord creates a new one next time.
        if (userAudioAdapter != null && userAudioAdapter.getPlayAudioListener() != null) {
            userAudioAdapter.getPlayAudioListener().stopPlay();
        }
        if (questionAudioAdapter != null && questionAudioAdapter.getPlayAudioListener() != null) {
            questionAudioAdapter.getPlayAudioListener().stopPlay();
        }

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
            }
        }
    }

    private void playRecord() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns a reused player to idle, so setDataSource is allowed again.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Sets isPlaying and starts the 231501 ticker; on completion the icon, ticker, counter
            // and flag all go back to idle.
            PlayAudioListener.isPlaying = true;
            handler.sendEmptyMessage(231501);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playIv.setImageResource(R.drawable.recoding1);
                    handler.removeMessages(231501);
                    playSeconds = 0;
                    playTimeTv.setText("00:00");
                    PlayAudioListener.isPlaying = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With cancel=true it closes the popup and restores its first state: label 完成录音, replay and
     * delete hidden. With cancel=false the popup stays open. Either way it stops replay, clears
     * isPlaying and isLocked, zeroes both counters and removes all three ticker messages, which
     * ends their self-rescheduling loops.
     */
    private void dismissRecordPopup(boolean cancel) {//取消并关闭
        if (recordPopup != null) {
            if (cancel) {
                recordPopup.dismiss();//关闭popwindow或对话框
                playRecordLayout.setVisibility(View.GONE);
                finishRecordTv.setText("完成录音");
                deleteRecordTv.setVisibility(View.GONE);
            }
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                }
            }
            PlayAudioListener.isPlaying = false;
            PlayAudioListener.isLocked = false;
            recordSeconds = 0;
            playSeconds = 0;
            handler.removeMessages(271441);
            handler.removeMessages(271442);
            handler.removeMessages(231501);
        }
    }

}
