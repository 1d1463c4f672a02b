/*
 * Drives a speaking-practice screen for one question set at a time. It fetches the set's topics by
 * id, shows them in a list, downloads each row's reference and user audio, and records, uploads
 * and attaches the user's spoken answers. Intent extras supply two parallel lists, idList and
 * examList, plus questionPos; the previous and next buttons move questionPos and reload through
 * loadTopics. The static PlayAudioListener.isLocked flag is shared with playback code and marks a
 * recording in progress: startRecording sets it, while stopRecording, a failed prepare and
 * onDestroy clear it. A non-zero cardId switches to clock mode, which swaps the bottom bar, adds
 * cardId to uploads, skips user-audio downloads and enables finishClock; collecting, sharing and
 * reporting an exam date, city and exam point work in both modes.
 */
package com.eltelix.client.ui.activity.speak;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.ExamAdressList;
import com.eltelix.client.entity.ShareBackData;
import com.eltelix.client.entity.clock.ClockFinishData;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.netbody.ClockFinishBody;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speak.ShowData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.ClockFinishActivity;
import com.eltelix.client.ui.activity.oral.adapter.PlayAudioListener;
import com.eltelix.client.ui.activity.speak.adapter.Part1Adapter;
import com.eltelix.client.ui.base.BaseAudioActivity;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.MyCountDownTimer;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.UpLoadUtil;
import com.eltelix.client.widgets.fabbutton.FabButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpeakPart1Activity extends BaseAudioActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.part1_lv)
    OptimumRecyclerView part1Lv;
    @BindView(R.id.kaoguo)
    ImageView kaoguo;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_speak_bottom)
    LinearLayout rlSpeakBottom;
    @BindView(R.id.post_clock)
    TextView postClock;
    @BindView(R.id.rl_clock_bottom)
    RelativeLayout rlClockBottom;

    /**
     * Parsed response of the latest loadTopics call; it stays null until the first successful
     * response, yet message 1005, uploadRecording and toggleCollect all read through it.
     */
    HearDetailData detailData;
    /**
     * Preferences file "data", used only to keep the question-visibility toggle between visits.
     */
    private SharedPreferences prefs;
    private ExamAdressList adressList;
    private LoadingDialog loadingDialog;
    private int firstIndex = -1;
    /**
     * Position in cityList of the last city picked, -1 until the city picker is first confirmed;
     * it is also handed back to that picker when it reopens.
     */
    private int cityIndex = -1;
    private int examPointIndex = -1; // 选项2的选中位置
    /**
     * Filled once in initView from the embedded address JSON, in the same order as adressDataList,
     * so a picker index maps straight back to the matching entry.
     */
    List<String> cityList = new ArrayList<>();
    /**
     * Replaced by the chosen city's exam point names each time the city picker is confirmed.
     */
    List<String> examPointList = new ArrayList<>();
    /**
     * Exam date picked in the date picker; it is kept across picker sessions and sent to the
     * server as epoch milliseconds.
     */
    Date examDate = null;
    /**
     * FabButton of the row tapped most recently, looked up again on every item click; the
     * countdown and the stop path update this button.
     */
    private FabButton recordButton;
    /**
     * Created lazily on the first recording and reused for later ones; onDestroy releases it and
     * sets it back to null.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Whether question text is shown; read from preferences in initView and written back in
     * onDestroy.
     */
    private boolean showQuest = false;
    private String tag = "SpeakPart1Activity";
    private String title;
    private List<ShowData> topics = new ArrayList<>();
    private Part1Adapter adapter;
    /**
     * Index of the row currently expanded, -1 when none; message 1539 collapses this row before it
     * expands another one.
     */
    private int lastPlayIndex = -1;
    private int pendingIndex = -1;
    /**
     * Index into both idList and examList; it stays between 0 and idList.size() - 1 because the
     * previous and next buttons check both ends before they move it.
     */
    private int questionPos = -1;
    private int recordProgress = 0;
    /**
     * Five minutes. This is both the record button's maximum progress and the countdown length,
     * 300 * 1000 ms.
     */
    private int maxRecordSeconds = 300;
    /**
     * Output file of the recording in progress; uploadRecording reads it back after the recorder
     * stops.
     */
    private String recordPath = "";
    /**
     * Row on which the current recording began; the upload and the attached audio go to this row
     * even if a different row is tapped to stop.
     */
    private int recordItemPos = -1;
    private MyCountDownTimer countDownTimer;
    /**
     * Taken from the intent extras and sent only as the label of the recording analytics event.
     */
    private String type = "";
    private List<Integer> idList = new ArrayList<>();
    /**
     * Parallel to idList, where 1 marks a question already examined; it decides which examined
     * icon is shown and whether the date picker may open.
     */
    private List<Integer> examList = new ArrayList<>();
    /**
     * Zero means normal practice mode; any other value means clock mode and is sent along with
     * uploads and with finishClock.
     */
    private int cardId = 0;/*打卡 卡id*/
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        int position = 0;
        switch (msg.what) {
            case 1005:
                // Sent by toggleCollect after the local collection flag has been flipped, so the
                // icon and the analytics value follow the new state.
                if (detailData.getData().getIsCollection() == 1) {
                    ivCollect.setImageResource(R.drawable.collect_yellow190703);
                    MobclickAgent.onEvent(this, "colloquial_collection", "true");
                } else {
                    ivCollect.setImageResource(R.drawable.collect_black190703);
                    MobclickAgent.onEvent(this, "colloquial_collection", "false");
                }
                break;
            case 1622://启用完成打卡按钮
                postClock.setText("完成打卡");
                postClock.setBackgroundResource(R.drawable.clock_speak_bottom1);
                break;
            case 1539://切换展开的题目
                position = (int) msg.obj;
                // Collapsing the previous row and releasing its player first keeps at most one row
                // expanded and holding audio.
                if (lastPlayIndex != -1) {
                    adapter.getData().get(lastPlayIndex).setShowDetail(false);
                    adapter.releaseAudio(lastPlayIndex);
                    adapter.notifyItemChanged(lastPlayIndex);
                }
                // The reference audio is fetched as kind 0 when the row also has a user-audio
                // field, otherwise as kind 1. The local file name is the URL from its last "/"
                // onward, slash included, so ".../x/abc.mp3" is saved as "/abc.mp3".
                if (adapter.getData().get(position).getAudioUrl() != null && !TextUtils.isEmpty(adapter.getData().get(position).getAudioUrl())) {
                    if (adapter.getData().get(position).getUserAudio() != null) {
                        downloadAudio(adapter.getData().get(position).getAudioUrl(), position, 0, adapter.getData().get(position).getAudioUrl().substring(adapter.getData().get(position).getAudioUrl().lastIndexOf("/"), adapter.getData().get(position).getAudioUrl().length()));
                    } else {
                        downloadAudio(adapter.getData().get(position).getAudioUrl(), position, 1, adapter.getData().get(position).getAudioUrl().substring(adapter.getData().get(position).getAudioUrl().lastIndexOf("/"), adapter.getData().get(position).getAudioUrl().length()));
                    }
                }

                // The user's own earlier recording is downloaded only in normal mode, as kind 2,
                // which stores it as the row's user audio.
                if (adapter.getData().get(position).getUserAudio() != null && !TextUtils.isEmpty(adapter.getData().get(position).getUserAudio())&&cardId==0) {
                    downloadAudio(adapter.getData().get(position).getUserAudio(), position, 2, adapter.getData().get(position).getUserAudio().substring(adapter.getData().get(position).getUserAudio().lastIndexOf("/"), adapter.getData().get(position).getUserAudio().length()));
                }

                lastPlayIndex = position;
                break;
            case 153911://下载该题音频
                // Same downloads as 1539 but with no collapse and no change to lastPlayIndex;
                // loadTopics sends this code with position 0 after it has expanded the first row
                // itself.
                position = (int) msg.obj;
                if (adapter.getData().get(position).getAudioUrl() != null && !TextUtils.isEmpty(adapter.getData().get(position).getAudioUrl())) {
                    if (adapter.getData().get(position).getUserAudio() != null) {
                        downloadAudio(adapter.getData().get(position).getAudioUrl(), position, 0, adapter.getData().get(position).getAudioUrl().substring(adapter.getData().get(position).getAudioUrl().lastIndexOf("/"), adapter.getData().get(position).getAudioUrl().length()));
                    } else {
                        downloadAudio(adapter.getData().get(position).getAudioUrl(), position, 1, adapter.getData().get(position).getAudioUrl().substring(adapter.getData().get(position).getAudioUrl().lastIndexOf("/"), adapter.getData().get(position).getAudioUrl().length()));
                    }
                }

                if (adapter.getData().get(position).getUserAudio() != null && !TextUtils.isEmpty(adapter.getData().get(position).getUserAudio())&&cardId==0) {
                    downloadAudio(adapter.getData().get(position).getUserAudio(), position, 2, adapter.getData().get(position).getUserAudio().substring(adapter.getData().get(position).getUserAudio().lastIndexOf("/"), adapter.getData().get(position).getUserAudio().length()));
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speakpart1;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Clears the keep-screen-on flag, so the display may sleep while this screen is open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        showQuest = prefs.getBoolean("user_speak_showquest", false);
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        // The intent must carry an extras bundle holding "pos", "idList" and "examList", because
        // questionPos is used at once to index examList.
        cardId=getIntent().getExtras().getInt("cardId",0);
        questionPos = getIntent().getExtras().getInt("pos");
        idList = getIntent().getExtras().getIntegerArrayList("idList");
        examList = getIntent().getExtras().getIntegerArrayList("examList");
        type = getIntent().getExtras().getString("type");
        title = getIntent().getExtras().getString("title", "My Ielts Diary");
        part1Lv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Part1Adapter(this, this);
        part1Lv.setAdapter(adapter);
        // Only the examined state gets its own icon here; the layout's default image stands for
        // "not yet examined".
        if (examList.get(questionPos) == 1) {
            kaoguo.setImageResource(R.drawable.kaoguo2_190703);
        }
        // Clock mode shows the clock bar instead of the previous/next bar and puts the adapter
        // into mode 1.
        if (cardId!=0){
            rlSpeakBottom.setVisibility(View.GONE);
            rlClockBottom.setVisibility(View.VISIBLE);
            adapter.setMode(1);
        }else{
            rlSpeakBottom.setVisibility(View.VISIBLE);
            rlClockBottom.setVisibility(View.GONE);
            adapter.setMode(0);
        }
        // Automatic load-more is turned off, because each question set is fetched whole by
        // loadTopics.
        part1Lv.getLoadMoreContainer().setAutoLoadMore(false);
        part1Lv.setNumberBeforeMoreIsCalled(1);
        ivRight1.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        // Embedded list of cities, each with its exam point names; the entry order fixes the city
        // indexes used by both pickers.
        String cityString = "{\n" +
                "  \"adressDataList\": [\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"中国农业大学\",\n" +
                "        \"北京外国语大学IELTS考试中心\",\n" +
                "        \"北京市教育考试指导中心\",\n" +
                "        \"北京语言大学\",\n" +
                "        \"首都经济贸易大学IELTS考试中心\",\n" +
                "        \"国试考试中心\",\n" +
                "        \"雅思北京机考中心\",\n" +
                "        \"对外贸易大学IELTS考试中心\",\n" +
                "        \"北京爱迪学校本校\",\n" +
                "        \"北京大学IELTS考试中心\",\n" +
                "        \"首都师范大学国际考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"北京\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"吉林大学\"\n" +
                "      ],\n" +
                "      \"city\": \"长春\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"湖南大众传媒学院\"\n" +
                "      ],\n" +
                "      \"city\": \"长沙\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"四川大学\",\n" +
                "        \"电子科技大学\",\n" +
                "        \"西华大学\"\n" +
                "      ],\n" +
                "      \"city\": \"成都\"\n" +
                "    },\n" +
                "\n" +
                "  {\n" +
                "      \"adress\": [\n" +
                "        \"四川外国语大学\",\n" +
                "        \"重庆大学\",\n" +
                "        \"西南大学\",\n" +
                "        \"重庆机考中心\"\n" +
                "      ],\n" +
                "      \"city\": \"重庆\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"辽宁师范大学\",\n" +
                "        \"大连教育学院雅思考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"大连\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"福建师范大学\"\n" +
                "      ],\n" +
                "      \"city\": \"福州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"广州外语外贸大学\",\n" +
                "        \"广州雅思考试中心（仲恺农业工程学院）\",\n" +
                "        \"广州雅思考试中心（体育职业技术学院）\",\n" +
                "        \"雅思广州机考中心\"\n" +
                "      ],\n" +
                "      \"city\": \"广州\"\n" +
                "    },\n" +
                "\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"贵州大学\"\n" +
                "      ],\n" +
                "      \"city\": \"贵阳\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"安徽中澳科技职业学院\",\n" +
                "        \"合肥工业大学（翡翠湖校区）\"\n" +
                "      ],\n" +
                "      \"city\": \"合肥\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"浙江教育考试服务中心（杭州）\",\n" +
                "        \"杭州电子科技大学\"\n" +
                "      ],\n" +
                "      \"city\": \"杭州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"内蒙古师范大学\"\n" +
                "      ],\n" +
                "      \"city\": \"呼和浩特\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"哈尔滨工业大学IELTS考试中心\",\n" +
                "        \"黑龙江大学\",\n" +
                "        \"哈尔滨工程大学雅思考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"哈尔滨\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"海南大学\"\n" +
                "      ],\n" +
                "      \"city\": \"海口\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"济南IELTS考试中心\",\n" +
                "        \"山东大学\",\n" +
                "        \"齐鲁工业大学雅思考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"济南\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"河南大学雅思考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"开封\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"云南财经大学\"\n" +
                "      ],\n" +
                "      \"city\": \"昆明\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"兰州IELTS考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"兰州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"东南大学\",\n" +
                "        \"东南大学（九龙湖校区）\",\n" +
                "        \"南京理工大学\"\n" +
                "      ],\n" +
                "      \"city\": \"南京\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"广西大学\"\n" +
                "      ],\n" +
                "      \"city\": \"南宁\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"南昌大学\"\n" +
                "      ],\n" +
                "      \"city\": \"南昌\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"农博大学\"\n" +
                "      ],\n" +
                "      \"city\": \"宁波\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"中国海洋大学\"\n" +
                "      ],\n" +
                "      \"city\": \"青岛\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"上海对外经贸大学（古北校区）\",\n" +
                "        \"上海应用技术学院（徐汇校区）\",\n" +
                "        \"上海财经大学（武川路校区）\",\n" +
                "        \"华东师范大学\",\n" +
                "        \"上海外国语大学\",\n" +
                "        \"东华大学\",\n" +
                "        \"上海对外经贸大学\",\n" +
                "        \"上海财经大学（ukvi）\",\n" +
                "        \"雅思上海机考中心\"\n" +
                "      ],\n" +
                "      \"city\": \"上海\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"西交利物浦大学\"\n" +
                "      ],\n" +
                "      \"city\": \"苏州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"沈阳师范大学\",\n" +
                "        \"辽宁大学\"\n" +
                "      ],\n" +
                "      \"city\": \"沈阳\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"石家庄信息工程职业学院（北院）\"\n" +
                "      ],\n" +
                "      \"city\": \"石家庄\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"深圳赛格人才培训中心\"\n" +
                "      ],\n" +
                "      \"city\": \"深圳\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"天津外国语大学\",\n" +
                "        \"南开大学IELTS考试中心\",\n" +
                "        \"天津大学IELTS考试中心\"\n" +
                "      ],\n" +
                "      \"city\": \"天津\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"太原理工大学\"\n" +
                "      ],\n" +
                "      \"city\": \"太原\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"浙江教育考试服务中心（温州）\"\n" +
                "      ],\n" +
                "      \"city\": \"温州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"新疆财经大学\"\n" +
                "      ],\n" +
                "      \"city\": \"乌鲁木齐\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"湖北大学考场\",\n" +
                "        \"武外大学考场\",\n" +
                "        \"武外英中IELTS考场\",\n" +
                "        \"武昌实验中学IELTS考场\",\n" +
                "        \"中国地质大学（武汉）\"\n" +
                "      ],\n" +
                "      \"city\": \"武汉\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"先外国语大学\",\n" +
                "        \"西北工业大学雅思考试中心\",\n" +
                "        \"西安交通大学\",\n" +
                "        \"陕西师范大学\"\n" +
                "      ],\n" +
                "      \"city\": \"西安\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"厦门大学\",\n" +
                "        \"厦门理工学院集美校区\",\n" +
                "        \"厦门理工学院\"\n" +
                "      ],\n" +
                "      \"city\": \"厦门\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"郑州轻工业大学\"\n" +
                "      ],\n" +
                "      \"city\": \"郑州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"中山职业技术学院\"\n" +
                "      ],\n" +
                "      \"city\": \"中山\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"江苏师范大学\"\n" +
                "      ],\n" +
                "      \"city\": \"徐州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"扬州大学\"\n" +
                "      ],\n" +
                "      \"city\": \"扬州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"中国民用航空飞行学院\"\n" +
                "      ],\n" +
                "      \"city\": \"德阳\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"常州大学\"\n" +
                "      ],\n" +
                "      \"city\": \"常州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"西南医科大学\"\n" +
                "      ],\n" +
                "      \"city\": \"泸州\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"西南医科大学\"\n" +
                "      ],\n" +
                "      \"city\": \"其他海外\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"香港考场\"\n" +
                "      ],\n" +
                "      \"city\": \"香港\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"台湾考场\"\n" +
                "      ],\n" +
                "      \"city\": \"台湾\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"新西兰考场\"\n" +
                "      ],\n" +
                "      \"city\": \"新西兰\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"澳大利亚考场\"\n" +
                "      ],\n" +
                "      \"city\": \"澳大利亚\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"adress\": [\n" +
                "        \"北美考场\"\n" +
                "      ],\n" +
                "      \"city\": \"北美\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // Parsing the embedded text once here means the city picker needs no network call.
        adressList = GsonUtil.fromJson(cityString, ExamAdressList.class);

        // cityList is built in the same order as adressDataList, so showCityPicker can use the
        // chosen index directly on adressDataList.
        for (int i = 0; i < adressList.getAdressDataList().size(); i++) {
            cityList.add(adressList.getAdressDataList().get(i).getCity());
        }
        // Fetches the first question set, selected by the questionPos read from the extras.
        loadTopics();
    }

    /**
     * Views are bound with ButterKnife after super.onCreate, and the page-start analytics call is
     * paired with the page-end call in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MobclickAgent.onPageStart(tag);//统计页面
    }


    /**
     * Single click handler for the header, the bottom bars and the examined icon, switching on the
     * view id.
     */
    @OnClick({R.id.iv_left, R.id.iv_share, R.id.iv_collect, R.id.iv_right1, R.id.kaoguo, R.id.tv_last, R.id.tv_next,R.id.post_clock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.iv_share:
                // The share button is disabled until shareTopic's success callback enables it
                // again, so repeated taps cannot start parallel share requests.
                ivShare.setEnabled(false);
                shareTopic();
                break;
            case R.id.iv_right1:
                // Flips question visibility and refreshes every row; adapter type 1 shows the
                // question text and type 0 hides it.
                if (showQuest) {
                    ivRight1.setImageResource(R.drawable.close_title20181212);
                    showQuest = false;
                    adapter.setType(0);
                    adapter.notifyDataSetChanged();
                    MobclickAgent.onEvent(this, "Oral_eye_switch", "false");//题目切换统计
                } else {
                    ivRight1.setImageResource(R.drawable.open_title20181212);
                    showQuest = true;
                    adapter.setType(1);
                    adapter.notifyDataSetChanged();
                    MobclickAgent.onEvent(this, "Oral_eye_switch", "true");//题目切换统计
                }
                break;
            // A question already marked examined ignores the tap; otherwise the chain of date,
            // city and exam point pickers starts.
            case R.id.kaoguo:
                if (examList.get(questionPos) == 1) {//考过了,1是已考过 0是未考过
                } else {
                    MobclickAgent.onEvent(this, "Oral_confirmation_test");//确认已考
                    showDatePicker();
                }

                break;
            // At index 0 only a toast is shown; otherwise the position moves back, the examined
            // icon is updated, the list is emptied and the previous set is fetched.
            case R.id.tv_last:
                if (questionPos == 0) {
                   showToast("已经是第一题了");
                } else {
                    questionPos--;
                    if (examList.get(questionPos) == 1) {
                        kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                    } else {
                        kaoguo.setImageResource(R.drawable.kaoguo_190703);
                    }
                    adapter.clear();
                    loadTopics();
                }
                break;
            case R.id.tv_next:
                // The last valid index is idList.size() - 1; moving forward follows the same steps
                // as moving back.
                if (questionPos == idList.size() - 1) {
                    showToast("已经是列表最后一题了");
                } else {
                    questionPos++;
                    if (examList.get(questionPos) == 1) {
                        kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                    } else {
                        kaoguo.setImageResource(R.drawable.kaoguo_190703);
                    }
                    adapter.clear();
                    loadTopics();
                }
                break;
            case R.id.post_clock:
                // The button acts only after message 1622 has set this exact label, so taps before
                // that do nothing.
                if (postClock.getText().toString().equals("完成打卡")) {
                    finishClock();
                } else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        recordButton = (FabButton) ((RelativeLayout) part1Lv.getRecyclerView().getLayoutManager().findViewByPosition(position)).findViewById(R.id.iv_record);
        recordButton.setMaxProgress(maxRecordSeconds);
        if (!PlayAudioListener.isLocked) {
            startRecording();
            recordItemPos = position;
        } else {
            stopRecording();
        }
    }

    private void startRecording() {
        // Any playing audio is stopped first, so playback and recording never overlap.
        if (PlayAudioListener.currentListener != null && PlayAudioListener.isPlaying) {
            PlayAudioListener.currentListener.stop();
        }
        MobclickAgent.onEvent(this, "Part_I_Oral_recording_button",type);//Part I 语音录制
        recordButton.setIcons(R.drawable.stop_190524, R.drawable.record_190524);
        // The lock is set before the recorder starts, so a tap arriving during preparation takes
        // the stop path; prepareRecorder clears the lock again if preparation fails.
        PlayAudioListener.isLocked = true;
        startCountdown();//录音倒计时
        prepareRecorder();//开始录音
    }

    /**
     * Sets up the shared recorder for microphone input as AAC in an ADTS stream, writing to a new
     * timestamped path on each call.
     */
    private void prepareRecorder() {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recordPath = buildRecordPath();
        mediaRecorder.setOutputFile(recordPath);
        try {
            // On an IOException the recorder is reset and the lock, the countdown and the button
            // icons are undone, so the next tap starts a fresh attempt.
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            mediaRecorder.reset();
            PlayAudioListener.isLocked = false;
            cancelCountdown();
            recordButton.setIcons(R.drawable.record_190524, R.drawable.stop_190524);
            showToast(e.getMessage());
        }
    }

    /**
     * Builds "<speak storage dir>rcd_<yyyy-MM-dd_hhmmss>.aac"; uploadRecording later drops the
     * "rcd_" prefix from this name.
     */
    public String buildRecordPath() {
        return FileUtil.customLocalStoragePath("speak") + "rcd_" + new SimpleDateFormat("yyyy-MM-dd_hhmmss").format(new Date()) + ".aac";
    }

    /**
     * Reached from a second row tap or from the countdown's onFinish; the lock is cleared and the
     * countdown cancelled before the upload, then the button is reset to zero progress.
     */
    private void stopRecording() {
        PlayAudioListener.isLocked = false;
        cancelCountdown();
        uploadRecording();
        recordProgress = 0;
        recordButton.setIcons(R.drawable.record_190524, R.drawable.stop_190524);
        recordButton.setProgress(recordProgress);
    }

    private void uploadRecording() {
        // Returns if no recording was ever started in this activity, because there is nothing to
        // stop.
        if (mediaRecorder == null) return;
        mediaRecorder.stop();
        // Four upload variants: clock mode adds cardId. Row 0 with a gambie domain is the
        // synthetic theme row built in loadTopics, so it is uploaded with the themeId and 0 as the
        // topic id; every other row sends 0 as the theme and its own topic id. When the storage
        // directory ends in a slash, "+ 5" skips "/rcd_", so ".../rcd_X.aac" is uploaded under the
        // name "X.aac".
        if (cardId!=0) {
            if (detailData.getData().getGambieDomain() != null&&recordItemPos==0) {
                UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), detailData.getData().getGambieDomain().getThemeId(), 0, cardId, this);
            } else {
                UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), 0, adapter.getItem(recordItemPos).getId(), cardId,this);
            }
        }else {
            if (detailData.getData().getGambieDomain() != null&&recordItemPos==0) {
                UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), detailData.getData().getGambieDomain().getThemeId(), 0);
            } else {
                UpLoadUtil.UpLoadFile(getContext(), new File(recordPath), recordPath.substring(recordPath.lastIndexOf("/") + 5, recordPath.length()), 0, adapter.getItem(recordItemPos).getId());
            }

        }
        // The finished file is opened once only to read its length; getDuration is in milliseconds
        // and integer division truncates, so 7850 ms becomes 7 seconds on the row's user audio.
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(recordPath);
            mediaPlayer.prepare();
            AudioData audioData = new AudioData(recordPath, mediaPlayer.getDuration() / 1000);
            adapter.getData().get(recordItemPos).setAudioDataUser(audioData);
            adapter.notifyItemChanged(recordItemPos);
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A live timer means a recording was in progress, so the static lock is cleared here;
        // otherwise it would outlive this screen and block the next start.
        if (countDownTimer != null) {
            PlayAudioListener.isLocked = false;
        }
        cancelCountdown();
        // The recorder holds the microphone until it is released.
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // commit writes the toggle synchronously, so the value is on disk before the activity goes
        // away.
        prefs.edit().putBoolean("user_speak_showquest", showQuest).commit();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobclickAgent.onPageEnd(tag);//统计页面
    }


    /**
     * Starts a fresh five-minute countdown that ticks once per second.
     */
    private void startCountdown() {
        countDownTimer = null;
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(maxRecordSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress is the elapsed whole seconds: with 297500 ms left, 300 - 297500 /
                    // 1000 = 300 - 297 = 3.
                    recordButton.setProgress(maxRecordSeconds - millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // Reaching the limit stops and uploads the recording exactly as a second tap
                    // would.
                    stopRecording();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * The timer is set to null after cancelling, so onDestroy's null check tells whether a
     * recording is still running.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Downloads one audio file into the "speak" storage folder and stores its path and length in
     * whole seconds on the given row. Kind 2 sets the user audio, kind 1 sets the reference audio,
     * and any other kind sets the reference audio without refreshing the list. The parameter named
     * type shadows the type field, so inside the callback it is this download kind, not the
     * analytics label. An empty URL returns before any request is made.
     */
    private void downloadAudio(String url, int position, int type, String fileName) {
        if (TextUtils.isEmpty(url))
            return;
        OkGo.<File>get(url)
                .execute(new FileCallback(FileUtil.customLocalStoragePath("speak"), fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        try {
                            // A temporary MediaPlayer reads the duration and is released again; a
                            // failure to prepare is only printed, so the row keeps its previous
                            // audio.
                            if (type == 2) {
                                MediaPlayer userAudio = new MediaPlayer();
                                userAudio.setDataSource(response.body().getPath());
                                userAudio.prepare();
                                AudioData userAudioData = new AudioData(response.body().getPath(), userAudio.getDuration() / 1000);
                                adapter.getData().get(position).setAudioDataUser(userAudioData);
                                adapter.notifyDataSetChanged();
                                userAudio.release();
                            } else if (type == 1) {
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(response.body().getPath());
                                mediaPlayer.prepare();
                                AudioData audioData = new AudioData(response.body().getPath(), mediaPlayer.getDuration() / 1000);
                                adapter.getData().get(position).setAudioData(audioData);
                                adapter.notifyDataSetChanged();
                                mediaPlayer.release();
                            } else {
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                mediaPlayer.setDataSource(response.body().getPath());
                                mediaPlayer.prepare();
                                AudioData audioData = new AudioData(response.body().getPath(), mediaPlayer.getDuration() / 1000);
                                adapter.getData().get(position).setAudioData(audioData);
                                mediaPlayer.release();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the exam-date picker, where startDate is five years before now and selectedDate is
     * now; confirming stores the date and moves on to the city picker.
     */
    private void showDatePicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        Date dateStart = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(dateStart);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(dateStart);
        startDate.add(Calendar.YEAR, -5);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void a(Date date, View v) {
                examDate = date;
                showCityPicker(cityList, 0);
            }
        })
                .a(new boolean[]{true, true, true, false, false, false})
                .b("取消")
                .a("下一步")
                .f(15)
                .c("选择时间")
                .e(13)
                .a(true)
                .c(Color.parseColor("#ffffff"))
                .a(selectedDate)
                .a(startDate, selectedDate)
                .b(false)
                .a();
        // examDate is non-null only after an earlier confirmation in this activity, in which case
        // that date is handed to the picker before it is shown.
        if (examDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(examDate);
            pvTime.a(cal);
        }
        pvTime.d();
    }

    /**
     * Second step of reporting an exam: a list of cities. Confirming one records its index, resets
     * the exam point index to 0 and opens the exam point picker with that city's names from
     * adressList.
     */
    private void showCityPicker(final List<String> items, int pre) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                cityIndex = options1;
                examPointIndex = 0;
                String city = items.get(options1);
                examPointList = adressList.getAdressDataList().get(cityIndex).getAdress();
                showExamPointPicker(examPointList, 0);
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }

        })
                .c(Color.parseColor("#ffffff"))
                .a("下一步")
                .b("上一步")
                .c("选择考点")
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions.a(items);
        pvOptions.b(cityIndex);
        pvOptions.d();
    }

    /**
     * Last step: a list of the chosen city's exam points. Confirming submits the point's name with
     * the date chosen in the first step, which is set whenever this picker is reached from that
     * chain.
     */
    private void showExamPointPicker(final List<String> items, int pre) {
        OptionsPickerView2 pvOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, int options4, View v) {
                examPointIndex = options1;
                String examPoint = items.get(options1);
                submitExamPoint(examPoint, examDate.getTime());
            }

            @Override
            public void a(int options1, int option2, int options3, int options4, int options5, View v) {

            }
        })
                .c(Color.parseColor("#ffffff"))
                .a("确认")
                .b("上一步")
                .c("选择考点")
                .f(15)
                .e(13)
                .b(Color.parseColor("#0080ff"))
                .a(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#808080"))
                .a();
        pvOptions.a(items);
        pvOptions.b(examPointIndex);
        pvOptions.d();
    }

    /**
     * Fetches the topics of the question set at questionPos and rebuilds the adapter list. A
     * loading dialog is shown here and dismissed on success and on error; the request is tagged
     * with the context so OkGo can cancel it along with the screen's other requests.
     */
    private void loadTopics() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkGo.<String>get(HttpUrl.experienceTopicListUrl)
                .tag(getContext())
                .params("fid", idList.get(questionPos))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(tag, response.body(), "");
                        detailData = GsonUtil.fromJson(response.body(), HearDetailData.class);
                        // An empty or unparsable response only ends the load-more state and leaves
                        // the list as it was.
                        if (detailData == null || detailData.getData() == null || detailData.getData().getTopicList() == null || detailData.getData().getTopicList().size() <= 0) {
                            part1Lv.loadMoreFinish(false, false);
                        } else {
                            // With a gambie domain, a synthetic first row carries the theme's id
                            // and user audio, which uploadRecording treats as the theme row. In
                            // normal mode two empty rows are added at the end. With 3 topics and a
                            // domain, normal mode gives 1 + 3 + 2 = 6 rows and clock mode gives 4.
                            if (detailData.getData().getGambieDomain() != null) {
                                HearDetailData.DataBean.TopicListBean cardDetail = new HearDetailData.DataBean.TopicListBean();
                                cardDetail.setUserAudio(detailData.getData().getGambieDomain().getUserAudio());
                                cardDetail.setId(detailData.getData().getGambieDomain().getThemeId());
                                adapter.setGambieDomain(detailData.getData().getGambieDomain());
                                List<HearDetailData.DataBean.TopicListBean> topicListBeans = new ArrayList<>();
                                topicListBeans.add(cardDetail);
                                topicListBeans.addAll(detailData.getData().getTopicList());
                                if (cardId==0) {
                                    topicListBeans.add(new HearDetailData.DataBean.TopicListBean());
                                    topicListBeans.add(new HearDetailData.DataBean.TopicListBean());
                                }
                                detailData.getData().setTopicList(topicListBeans);
                            } else {
                                List<HearDetailData.DataBean.TopicListBean> topicListBeans = new ArrayList<>();
                                topicListBeans.addAll(detailData.getData().getTopicList());
                                if (cardId==0) {
                                    topicListBeans.add(new HearDetailData.DataBean.TopicListBean());
                                    topicListBeans.add(new HearDetailData.DataBean.TopicListBean());
                                }
                                detailData.getData().setTopicList(topicListBeans);
                            }
                            tvTitle.setText(detailData.getData().getTitle());
                            if (detailData.getData().getIsCollection() == 1) {
                                ivCollect.setImageResource(R.drawable.collect_yellow190703);
                            } else {
                                ivCollect.setImageResource(R.drawable.collect_black190703);
                            }
                            // The visibility setting is applied again because the adapter is
                            // filled afresh for every question set.
                            if (showQuest) {
                                adapter.setType(1);
                            } else {
                                adapter.setType(0);
                            }
                            // The first row starts expanded and lastPlayIndex is set to match, so
                            // the next message 1539 collapses it correctly.
                            detailData.getData().getTopicList().get(0).setShowDetail(true);
                            lastPlayIndex = 0;
                            adapter.update(detailData.getData().getTopicList());
                            adapter.setExamedDomain(detailData.getData().getExamedDomain());
                            // The downloads for row 0 go through the handler as message 153911
                            // rather than being called directly.
                            handler.obtainMessage( 153911,0).sendToTarget();//下载语音
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Reports the exam point name and the exam time in epoch milliseconds for the current question
     * id; on success the examined icon is shown, otherwise the server's message is shown as a
     * toast.
     */
    private void submitExamPoint(String examPoint, long examDate) {
        OkGo.<String>get(HttpUrl.experienceExaminedUrl)
                .tag(getContext())
                .params("eid", idList.get(questionPos))
                .params("examPoint", examPoint)
                .params("examTime", examDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (baseData.getMsg().equals("success")) {
                            showToast("感谢您的反馈向理想目标冲刺吧！");
                            kaoguo.setImageResource(R.drawable.kaoguo2_190703);
                        } else {
                            showToast(baseData.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the same request whether the question is collected or not. A body containing "success"
     * anywhere flips the local flag, and message 1005 then redraws the icon from it.
     */
    private void toggleCollect() {
        OkGo.<String>get(HttpUrl.experienceCollectionUrl)
                .tag(getContext())
                .params("eid", idList.get(questionPos))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body().indexOf("success") != -1) {
                            if (detailData.getData().getIsCollection() == 1) {
                                detailData.getData().setIsCollection(0);
                                showToast("已为你取消收藏");
                            } else {
                                detailData.getData().setIsCollection(1);
                                showToast("收藏成功");
                            }
                            handler.sendEmptyMessage(1005);
                        }
                    }
                });
    }

    /**
     * Posts the clock completion for cardId with an empty second field; on success
     * ClockFinishActivity opens with the returned id and content and clock type 1, otherwise the
     * server message is shown.
     */
    private void finishClock(){
    OkGo.<String>post(HttpUrl.clockAddDynamicUrl)
                .tag(getContext())
                .upJson(GsonUtil.toJson(new ClockFinishBody(cardId,"")))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 ClockFinishData clockFinishData=GsonUtil.fromJson(response.body(),ClockFinishData.class);
                                 if (clockFinishData.getMsg().equals("success")){
                                     MobclickAgent.onEvent(SpeakPart1Activity.this, "Spoken_English_completion_card");//点击口语打卡完成以后事件
                                     Bundle bundle=new Bundle();
                                     bundle.putInt("id",clockFinishData.getData().getId());
                                     bundle.putInt("clockType",1);
                                     bundle.putString("content",clockFinishData.getData().getContent());
                                     openActivity(ClockFinishActivity.class,bundle);
                                 }else{
                                     showToast( clockFinishData.getMsg());
                                 }
                             }
                         }
                );
    }
    /**
     * Asks the server for a share record of the current question id and opens the share popup with
     * a link built from the returned id, choosing the debug or release host from
     * AppContext.isDebug.
     */
    private void shareTopic() {
        OkGo.<String>get(HttpUrl.experienceShareUrl)
                .tag(getContext())
                .params("themeId", idList.get(questionPos))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(tag, "onSuccess: " + response.body());
                        ShareBackData shareBackData = GsonUtil.fromJson(response.body(), ShareBackData.class);
                        if ("success".equals(shareBackData.getMsg())) {
                            if (AppContext.isDebug) {
                                ShowPopWinowUtil.showShareLink(SpeakPart1Activity.this, "http://dev.share-site.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id=" + shareBackData.getData().getId(), "这道雅思口语题值得你挑战！", "连线雅思考场最新真经！晨光英语为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                            } else {
                                ShowPopWinowUtil.showShareLink(SpeakPart1Activity.this, "http://share-site.example/static/appPage/SpokenCanonSharing/SpokenCanonSharing.html?id=" + shareBackData.getData().getId(), "这道雅思口语题值得你挑战！", "连线雅思考场最新真经！晨光英语为你推荐每周必看热门新题~", R.mipmap.ic_launcher);
                            }
                        }
                        // The share button is enabled again after any response that reaches this
                        // callback, whether or not it reported success.
                        ivShare.setEnabled(true);
                    }
                });
    }

    /**
     * Both volume keys adjust the media stream and show the system volume UI. The change happens
     * only on key down, but true is returned for down and up alike, so neither event reaches the
     * default handling; all other keys go to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager2 = (AudioManager) getSystemService(AUDIO_SERVICE);
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                    audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
