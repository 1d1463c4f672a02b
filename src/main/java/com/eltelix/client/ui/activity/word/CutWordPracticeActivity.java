/*
 * Runs a timed word-practice session in one of four modes chosen by the "model" extra. A handler
 * countdown starts the session and fetches the word-id list for the chosen lexicon type, and then
 * detail for the word at `position`, which the adapter shows one word at a time while its audio
 * plays. Progress state (`position`, `dataIndex`, `learnCount`, `studiedWords` and the four id
 * lists) is shared by the handler cases, click handlers, `goNext` and the EventBus subscriber. In
 * "听写" with auto mode, a self-rescheduling message advances words every `blankTime` ms; otherwise
 * the next button advances. Handler cases save everything as JSON under "saveComitWord", which
 * `initView` reads back when `isBreakPoint` is 1.
 */
package com.eltelix.client.ui.activity.word;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.netbody.WordDepoIdBody;
import com.eltelix.client.entity.word.SaveComitWordData;
import com.eltelix.client.entity.word.WordIdListData;
import com.eltelix.client.entity.word.WordPracticeDetailData;
import com.eltelix.client.eventbus.CutWordDataDealEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.adapter.WordPracticeDetailAdapter;
import com.eltelix.client.ui.base.BaseAudioActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 斩词练习界面，支持听写、拼写、速记、提示拼写四种模式
 */
public class CutWordPracticeActivity extends BaseAudioActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_day_study)
    TextView tvDayStudy;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.rv_word_content)
    RecyclerView rvWordContent;
    @BindView(R.id.iv_num)
    ImageView ivNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.sv_right)
    SwitchButton svRight;
    /////数据部分
    private int countdown = 3;
    /**
     * Lexicon selector from the "type" extra; `handleWordIdList` maps 1–4 to which id list to
     * practise, and it is also sent as the "type" parameter when fetching word detail.
     */
    private int practiceType = 2;
    private int listId = 0;
    /**
     * Mode name; `handleMessage`, `loadWordDetail`, `showNextWord`, `goNext` and `cutWordDeal` all
     * branch on string equality with it.
     */
    private String model = "拼写";
    private String logTag = "CutWordPracticeActivity";
    private WordIdListData wordIdListData;
    /**
     * Ordered ids of the words to practise; `position` indexes into it when fetching detail.
     */
    private List<Integer> wordIds = new ArrayList<>();
    /**
     * Word count reported by the server; the progress label and the end-of-list checks use it
     * rather than `wordIds.size()`.
     */
    private int totalCount = 0;
    /**
     * Zero-based index of the current word, shown as position + 1 over `totalCount`. In "听写" it
     * moves in `showNextWord`, `goNext` and the handler; in the other modes it moves in
     * `cutWordDeal` when a word is marked.
     */
    private int position = 0;
    private int studyMinutes = 0;
    /**
     * Delay in milliseconds between auto-advance ticks and before the first tick.
     */
    private int blankTime = 4000;
    /**
     * Last detail response for one word id. Before each save its data list is replaced by
     * `studiedWords`, so the snapshot and the verify screen carry the studied words.
     */
    private WordPracticeDetailData practiceDetail;
    /**
     * List handed to the adapter; `loadWordDetail` and `showNextWord` each clear it and add
     * exactly one word.
     */
    private List<WordPracticeDetailData.DataBean> currentWords = new ArrayList<>();
    /**
     * Index in `practiceDetail.getData()` of the next word to show. It is reset to 0 on each
     * fetch; once it passes the last element, the next advance fetches detail again.
     */
    private int dataIndex = 0;
    /**
     * Words studied today, shown in `tvDayStudy`; it comes from the "learnWords" extra or from the
     * saved snapshot when resumed on the same day.
     */
    private int learnCount = 0;
    /**
     * Stored "isAuto" preference read at start; in `loadWordDetail` it decides whether the first
     * load starts the auto-advance loop.
     */
    private int autoMode = 1;
    /**
     * Runtime auto-play state, flipped by the switch and by the iv_play_auto button; it decides
     * which way that button toggles.
     */
    private int autoPlaying = 1;
    /**
     * Every word recorded as studied. It becomes the saved data, and when it is non-empty, back
     * shows the confirm dialog instead of finishing.
     */
    private List<WordPracticeDetailData.DataBean> studiedWords = new ArrayList<>();
    /**
     * Filled only when `practiceType` is 3, from the server's master ids.
     */
    private ArrayList<Integer> masterIds = new ArrayList<>();//掌握列表

    /**
     * 获取当前布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutwordpractice;
    }


    /**
     * 初始化视图
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The dialog created here is shown and dismissed around every detail fetch in
        // `loadWordDetail`.
        loadingDialog = ShowPopWinowUtil.initDialog(CutWordPracticeActivity.this);
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        // Starts the countdown at once; the word-id request is sent from that countdown when it
        // reaches 1.
        handler.sendEmptyMessage(241133);
        // `getExtras()` is read without a null check; any int key that is absent yields 0 by
        // Bundle's default.
        listId = getIntent().getExtras().getInt("id");
        isBreakPoint = getIntent().getExtras().getInt("isBreakPoint");
        blankTime = getIntent().getExtras().getInt("blankTime");
        learnCount = getIntent().getExtras().getInt("learnWords");
        practiceType = getIntent().getExtras().getInt("type");
        model = getIntent().getExtras().getString("model");
        tvTitle.setText(model);
        autoMode = prefs.getInt("isAuto", 1);
        adapter = new WordPracticeDetailAdapter(this, this);
        // Applies the stored auto/manual choice to the switch, its label and the adapter before
        // the listener is attached, so this initial `setChecked` fires no callback.
        if (autoMode == 1) {
            autoPlaying = 1;
            svRight.setChecked(true);
            tvSwitch.setText("自动");
            adapter.setAutoPlayMode(1);
        } else {
            autoPlaying = 0;
            svRight.setChecked(false);
            tvSwitch.setText("手动");
            adapter.setAutoPlayMode(0);
        }
        // Persists each toggle and starts or stops the auto-advance loop immediately by sending or
        // removing message 281721.
        svRight.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    autoPlaying = 1;
                    tvSwitch.setText("自动");
                    adapter.setAutoPlayMode(1);
                    prefs.edit().putInt("isAuto", 1).commit();
                    handler.sendEmptyMessage(281721);
                } else {
                    autoPlaying = 0;
                    tvSwitch.setText("手动");
                    adapter.setAutoPlayMode(0);
                    prefs.edit().putInt("isAuto", 0).commit();
                    handler.removeMessages(281721);
                }
            }
        });
        rvWordContent.setLayoutManager(new LinearLayoutManager(this));
        // Each random index stays inside its array: `Math.random()` is below 1, so `(int)(0.999 *
        // 9)` gives 8, the last index of the nine-item arrays, and the eight-item arrays use 8.
        // Only "听写" keeps the auto switch visible.
        switch (model) {
            case "拼写":
                adapter.setPracticeMode(0);
                svRight.setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.INVISIBLE);
                tvTip.setText("Tips:" + tipsSpelling[(int) (Math.random() * 9)]);
                break;
            case "听写":
                adapter.setPracticeMode(1);
                tvTip.setText("Tips:" + tipsDictation[(int) (Math.random() * 8)]);
                break;
            case "速记":
                adapter.setPracticeMode(2);
                svRight.setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.INVISIBLE);
                tvTip.setText("Tips:" + tipsQuickNote[(int) (Math.random() * 9)]);
                break;
            case "提示拼写":
                adapter.setPracticeMode(3);
                svRight.setVisibility(View.INVISIBLE);
                tvSwitch.setVisibility(View.INVISIBLE);
                tvTip.setText("Tips:" + tipsHintSpelling[(int) (Math.random() * 8)]);
                break;
        }
        // Accent comes from "playType", 0 when unset, and the phonetic buttons in `onItemClick`
        // overwrite it.
        adapter.setAccentMode(prefs.getInt("playType", 0));//默认英音
        // Resuming restores position, studied words, remaining ids and studied ids from the saved
        // JSON. `strangeIds` and `masterIds` are set in `handleWordIdList` for types 4 and 3.
        if (isBreakPoint == 1) {
            SaveComitWordData saveComitWordData = GsonUtil.fromJson(prefs.getString("saveComitWord", ""), SaveComitWordData.class);
            position = saveComitWordData.getPos();
            studiedWords.addAll(saveComitWordData.getWordPracticeDetailData().getData());
            remainIds = (ArrayList<String>) saveComitWordData.getRemainIds();
            studyIds = (ArrayList<Integer>) saveComitWordData.getStudyIds();
            // Only the two-digit day of the month is compared: a save stamped "05" restores the
            // saved minutes and `learnCount` when the current day is also "05", while "06" resets
            // minutes to 0 and keeps `learnCount` from the extra.
            SimpleDateFormat sdf = new SimpleDateFormat("dd");
            String saveTime = sdf.format(new Date(saveComitWordData.getDate()));
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));
            if (currentTime.equals(saveTime)) {
                studyMinutes = saveComitWordData.getMin();
                learnCount = saveComitWordData.getLearnCount();
            } else {
                studyMinutes = 0;
            }
            tvDayStudy.setText("" + learnCount);
        } else {
            tvDayStudy.setText("" + learnCount);
        }
        tvStudyTime.setText(studyMinutes + " min");
        // Starts the study-time ticker; each 241429 message adds a minute and schedules the next
        // one 60 s later.
        handler.sendEmptyMessageDelayed(241429, 60000);
    }

    /**
     * Tip texts. Each array's length must stay equal to the multiplier used when picking a random
     * tip in `initView` (8 here, 9 for spelling and quick note).
     */
    private String[] tipsDictation = {"开始前，请准备好纸笔",
            "答案可反复查看，但不要过于依赖哦",
            "核对时，记得标记模糊单词与错词",
            "核对时，未标记的单词将会自动加入掌握单词库",
            "完成查阅后，不要忘记去生词库扫荡它们",
            "听写时，点击左上角的返回即可退出或核对答案",
            "猜对的单词不要存在侥幸心理，记得标记为生词",
            "自动模式下将会一直播放单词听写"};

    private String[] tipsQuickNote = {"点击英/美即可切换音标发音",
            "点击左上角的返回即可退出或核对答案",
            "核对时，记得标记模糊单词与错词",
            "中途意外退出时，再次进入可继续听写",
            "点击“斩”将该单词归为掌握词库",
            "点击“生疏”将该单词归为生疏词库",
            "选择“斩”/“生疏”后即可查看翻译及例句",
            "猜对的单词不要存在侥幸心理，记得复习哦",
            "完成查阅后，不要忘记去生词库扫荡它们"};

    private String[] tipsSpelling = {"单词猜对时，请点击“模糊”标记为生词",
            "不小心输错时，请点击“斩”标记为掌握",
            "核对时，记得标记模糊单词与错词",
            "核对后的单词将不会出现在剩余词库中",
            "完成查阅后，不要忘记去生词库扫荡它们",
            "听写时，点击左上角的返回即可退出或核对答案",
            "猜对的单词不要存在侥幸心理，记得标记为生词",
            "自动模式下将会一直播放单词听写",
            "不知道该单词时，点击键盘“Done”可查看答案"};

    private String[] tipsHintSpelling = {"该模式对写作单词训练有奇效哟",
            "不小心输错时，请点击“斩”标记为掌握",
            "核对后的单词将不会出现在剩余词库中",
            "完成查阅后，不要忘记去生词库扫荡它们",
            "听写中途意外退出时，再次进入可继续听写",
            "听写时，点击左上角的返回即可退出或核对答案",
            "猜对的单词不要存在侥幸心理，记得标记为生词",
            "不知道该单词时，点击键盘“Done”可查看答案"};

    /**
     * 1 means resume from the saved snapshot; it also stops `handleWordIdList` from refilling
     * `remainIds`, which was restored instead.
     */
    private int isBreakPoint = 0;
    /**
     * Stays 0 until the first word detail loads, so `loadWordDetail` starts the auto-advance loop
     * only once.
     */
    private int loadedFlag = 0;
    /**
     * Id of the word that `loadNextWords` fetches next.
     */
    private int nextWordId = 0;

    /**
     * 处理倒计时、学习计时、自动播放及提交核对的消息
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 241429:
                studyMinutes++;
                tvStudyTime.setText(studyMinutes + " min");
                handler.sendEmptyMessageDelayed(241429, 60000);
                break;
            // Timeline: "3" at 0 s, "2" at 1 s, "1" at 2 s (which also attaches the adapter and
            // requests the id list), and the overlay hides at 3 s, so the fetch overlaps the last
            // second.
            case 241133:
                if (countdown != 0) {
                    switch (countdown) {
                        case 2:
                            ivNum.setImageResource(R.drawable.n2_190725);
                            break;
                        case 1:
                            ivNum.setImageResource(R.drawable.n1_190725);
                            rvWordContent.setAdapter(adapter);
                            loadWordIdList();
                            break;
                        case 3:
                            ivNum.setImageResource(R.drawable.n3_190725);
                            break;
                    }
                    countdown--;
                    handler.sendEmptyMessageDelayed(241133, 1000);
                } else {
                    tvNum.setVisibility(View.GONE);
                    ivNum.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                }
                break;
            // Auto-advance tick. In "听写" it first records the shown word as studied and moves its
            // id from `remainIds` to `studyIds`, then either shows the next word or finishes.
            case 281721:
                if ("听写".equals(model)) {
                    learnCount++;
                    tvDayStudy.setText("" + learnCount);
                    studiedWords.addAll(adapter.getData());
                    if (adapter.getData().size() > 0) {
                        Integer id = new Integer(adapter.getData().get(0).getId());
                        studyIds.add(id);
                        remainIds.remove("" + adapter.getData().get(0).getId());
                    }
                }
                // A one-word list goes straight to verification; `position` is bumped to 1 so it
                // equals `totalCount`.
                if (totalCount == 1) {
                    showToast("当前词库已做完，太棒了\n已帮您前去核对答案");
                    position++;
                    Message.obtain(handler, 2819166).sendToTarget();
                    handler.removeMessages(281721);
                } else {
                    // With `totalCount` 3: at position 1, 2 < 3, so it advances; at position 2, 3
                    // == 3, so position becomes 3 and the save-and-verify message is sent. Once
                    // the prefetched list is used up it advances `position` itself before
                    // fetching; otherwise `showNextWord` advances it.
                    if (position + 1 < totalCount) {
                        if (dataIndex > practiceDetail.getData().size() - 1) {
                            position++;
                            tvReadCount.setText((position + 1) + "/" + totalCount);
                            loadWordDetail();
                        } else {
                            showNextWord();
                        }
                        // Rescheduling keeps the loop running; removing 281721 elsewhere is the
                        // only way to stop it.
                        handler.sendEmptyMessageDelayed(281721, blankTime);
                    } else if (position + 1 == totalCount) {
                        position++;
                        Message.obtain(handler, 2819166).sendToTarget();
                        handler.removeMessages(281721);
                    }
                }
                break;
            // Save and go to verification. In "听写" the current word is recorded and `position`
            // advanced first; the bundle carries the same data as the snapshot.
            case 281916:
                if ("听写".equals(model)) {
                    learnCount++;
                    position++;
                    tvDayStudy.setText("" + learnCount);
                    studiedWords.addAll(adapter.getData());
                    if (adapter.getData().size() > 0) {
                        Integer id = new Integer(adapter.getData().get(0).getId());
                        studyIds.add(id);
                        remainIds.remove("" + adapter.getData().get(0).getId());
                    }
                }
                // Replaces the fetched word data with all studied words, so the snapshot and
                // `WordVerifyActivity` see the whole session.
                practiceDetail.setData(studiedWords);
                SaveComitWordData saveComitWordData = new SaveComitWordData(practiceDetail,
                        practiceType, learnCount, position,
                        model, listId, studyMinutes,
                        remainIds, studyIds, strangeIds, masterIds);
                // The save time in milliseconds is what `initView` later compares by day of month.
                saveComitWordData.setDate(new Date(System.currentTimeMillis()).getTime());
                // `commit` writes synchronously, so the snapshot is stored before the next
                // activity opens or this one finishes.
                prefs.edit().putString("saveComitWord", GsonUtil.toJson(saveComitWordData)).commit();
                Bundle verifyBundle = new Bundle();
                verifyBundle.putSerializable("data", practiceDetail);
                verifyBundle.putString("model", model);
                verifyBundle.putInt("id", listId);
                verifyBundle.putInt("time", studyMinutes);
                verifyBundle.putStringArrayList("remainIds", remainIds);
                verifyBundle.putIntegerArrayList("studyIds", studyIds);
                verifyBundle.putIntegerArrayList("strangeIds", strangeIds);
                verifyBundle.putIntegerArrayList("masterIds", masterIds);
                openActivity(WordVerifyActivity.class, verifyBundle);
                break;
            // Same recording and save as 281916, but it then finishes without opening
            // verification.
            case 281917:
                if ("听写".equals(model)) {
                    learnCount++;
                    position++;
                    tvDayStudy.setText("" + learnCount);
                    studiedWords.addAll(adapter.getData());
                    if (adapter.getData().size() > 0) {
                        Integer id = new Integer(adapter.getData().get(0).getId());
                        studyIds.add(id);
                        remainIds.remove("" + adapter.getData().get(0).getId());
                    }
                }
                practiceDetail.setData(studiedWords);
                saveComitWordData = new SaveComitWordData(practiceDetail,
                        practiceType, learnCount, position,
                        model, listId, studyMinutes,
                        remainIds, studyIds, strangeIds, masterIds);
                saveComitWordData.setDate(new Date(System.currentTimeMillis()).getTime());
                prefs.edit().putString("saveComitWord", GsonUtil.toJson(saveComitWordData)).commit();
                finish();
                break;
            // Save and verify without recording the current word; the senders have already
            // recorded it and advanced `position`.
            case 2819166:
                practiceDetail.setData(studiedWords);
                saveComitWordData = new SaveComitWordData(practiceDetail,
                        practiceType, learnCount, position,
                        model, listId, studyMinutes,
                        remainIds, studyIds, strangeIds, masterIds);
                saveComitWordData.setDate(new Date(System.currentTimeMillis()).getTime());
                prefs.edit().putString("saveComitWord", GsonUtil.toJson(saveComitWordData)).commit();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", practiceDetail);
                bundle.putString("model", model);
                bundle.putInt("id", listId);
                bundle.putInt("time", studyMinutes);
                bundle.putStringArrayList("remainIds", remainIds);
                bundle.putIntegerArrayList("studyIds", studyIds);
                bundle.putIntegerArrayList("strangeIds", strangeIds);
                bundle.putIntegerArrayList("masterIds", masterIds);
                openActivity(WordVerifyActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//使屏幕保持唤醒，不黑屏
        ButterKnife.bind(this);
    }

    /**
     * POSTs `listId` as JSON under `requestTag`; a "success" message hands the parsed list on, and
     * any other message is shown as a toast.
     */
    private void loadWordIdList() {
        OkGo.<String>post(HttpUrl.lexiconInquireByUidUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new WordDepoIdBody(listId)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        wordIdListData = GsonUtil.fromJson(response.body(), WordIdListData.class);
                        if ("success".equals(wordIdListData.getMsg())) {
                            handleWordIdList(wordIdListData);
                        } else {
                            showToast(wordIdListData.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches detail for `wordIds[position]` and shows its first element, setting `dataIndex` to 1
     * so that later advances use `showNextWord` for the remaining elements of the same response.
     */
    private void loadWordDetail() {
        dataIndex = 0;
        currentWords.clear();
        if (null != loadingDialog) {
            loadingDialog.show();
        }
        // With an empty id list (for example an unmatched `practiceType`), nothing is requested.
        if (wordIds.isEmpty()) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            return;
        }
        // Clamps an out-of-range position to the last id: 5 ids with position 5 fetch index 4.
        if (position >= wordIds.size()) {
            position = wordIds.size() - 1;
        }
        OkGo.<String>get(HttpUrl.lexiconGetByWordUrl)
                .tag(requestTag)
                .params("id", wordIds.get(position))
                .params("type", practiceType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        practiceDetail = GsonUtil.fromJson(response.body(), WordPracticeDetailData.class);
                        if ("success".equals(practiceDetail.getMsg())) {
                            if (practiceDetail.getData() != null && practiceDetail.getData().size() > 0) {
                                currentWords.add(practiceDetail.getData().get(dataIndex));
                                adapter.update(currentWords);
                                // "提示拼写" shows the word without playing its audio; the other modes
                                // play it on load.
                                if (!"提示拼写".equals(model)) {
                                    playAudio();
                                }
                                dataIndex++;
                                // Only the first successful load in "听写" with stored auto mode
                                // starts the loop; later loads happen inside the loop, which
                                // reschedules itself.
                                if ("听写".equals(model) && autoMode == 1 && loadedFlag == 0) {
                                    handler.sendEmptyMessageDelayed(281721, blankTime);
                                }
                                if (loadedFlag == 0) {
                                    loadedFlag++;
                                }
                                loadingDialog.dismiss();
                            }
                        } else {
                            showToast(practiceDetail.getMsg());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingDialog.dismiss();
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * Prefetches following words by recursion, appending each response to `practiceDetail`'s data.
     * `times` 0 allows requests at depths 1, 2 and 3, and depth 4 stops, so there are at most
     * three requests.
     */
    private void loadNextWords(int times) {
        final int nextTimes = times + 1;
        if (nextTimes < 4) {
            OkGo.<String>get(HttpUrl.lexiconGetByWordUrl)
                    .tag(requestTag)
                    .params("id", nextWordId)
                    .params("type", practiceType)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            LogUtil.printJson(logTag, response.body(), "");
                            WordPracticeDetailData wordPracticeDetailData = GsonUtil.fromJson(response.body(), WordPracticeDetailData.class);
                            if (wordPracticeDetailData != null && wordPracticeDetailData.getData() != null && wordPracticeDetailData.getData().size() > 0) {
                                practiceDetail.getData().addAll(wordPracticeDetailData.getData());
                                // The next id sits at `position` plus the number of words already
                                // held. Recursion continues only while more than that many ids
                                // follow and the next id is not the list's last id.
                                if (wordIds.size() > position + practiceDetail.getData().size() + 1) {
                                    nextWordId = wordIds.get(position + practiceDetail.getData().size());
                                    if (wordIds.size() >= 1 && nextWordId != wordIds.get(wordIds.size() - 1)) {
                                        loadNextWords(nextTimes);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the three self-rescheduling messages stops ticks from reaching the handler
        // after the activity is destroyed.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeMessages(281721);
        handler.removeMessages(241429);
        handler.removeMessages(241133);
    }

    @OnClick(R.id.tv_headback)
    public void onViewClicked() {
        // Anything studied leads to a dialog offering to check answers or exit temporarily;
        // otherwise the activity just closes.
        if (studiedWords != null && studiedWords.size() > 0) {
            ShowPopWinowUtil.showChooseDialog(CutWordPracticeActivity.this,
                    "是否结束听写核对答案?\n（退出会保存本次听写进度)", "核对答案",
                    "临时退出", "#000000", "#ff3333");
        } else {
            finish();
        }
    }

    private WordPracticeDetailAdapter adapter;
    private SharedPreferences prefs;
    private MediaPlayer mediaPlayer;
    private LoadingDialog loadingDialog;

    private void handleWordIdList(WordIdListData bean) {
        // 1 uses the whole lexicon, 2 the remaining words, 3 the mastered words (also kept in
        // `masterIds`), 4 the unfamiliar words (also kept in `strangeIds`).
        switch (practiceType) {
            case 1:
                wordIds = bean.getData().getLexiconIds();
                totalCount = bean.getData().getLexiconCount();
                break;
            case 2:
                wordIds = bean.getData().getRemainingIds();
                totalCount = bean.getData().getRemainingCount();
                break;
            case 3:
                wordIds = bean.getData().getMasterIds();
                totalCount = bean.getData().getMasterCount();
                masterIds = (ArrayList<Integer>) bean.getData().getMasterIds();
                break;
            case 4:
                wordIds = bean.getData().getStrangeIds();
                totalCount = bean.getData().getStrangeCount();
                strangeIds = (ArrayList<Integer>) bean.getData().getStrangeIds();
                break;
        }
        // `remainIds` holds strings so that `remove("" + id)` removes by value; on a
        // `List<Integer>`, `remove(int)` would remove by index instead.
        if (isBreakPoint != 1 && bean.getData().getRemainingIds() != null) {
            for (int i = 0; i < bean.getData().getRemainingIds().size(); i++) {
                remainIds.add("" + bean.getData().getRemainingIds().get(i));
            }
        }
        // Shows the restored or starting position as 1-based before the first fetch.
        tvReadCount.setText((position + 1) + "/" + totalCount);
        loadWordDetail();
    }

    private ArrayList<String> remainIds = new ArrayList<>();//待背列表
    private ArrayList<Integer> studyIds = new ArrayList<>();//已背列表
    private ArrayList<Integer> strangeIds = new ArrayList<>();//生疏列表

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_change_answer:
                // Toggles the answer between shown (1) and hidden (0).
                if (adapter.getShowAnswer() == 1) {
                    adapter.setShowAnswer(0);
                } else {
                    adapter.setShowAnswer(1);
                }
                break;
            // Persists the accent choice and replays the current word in that accent.
            case R.id.rl_word_phonetic_uk:
                prefs.edit().putInt("playType", 0).commit();
                adapter.setAccentMode(0);
                playAudio();
                break;
            case R.id.rl_word_phonetic_us:
                prefs.edit().putInt("playType", 1).commit();
                adapter.setAccentMode(1);
                playAudio();
                break;
            // "生疏" sets isDetail 2 and isCut 1, while "斩" below sets isDetail 1 and isCut 2. Both
            // post `CutWordDataDealEvent`, which `cutWordDeal` handles to record the word.
            case R.id.tv_rusty://生疏
                adapter.getData().get(position).setIsDetail(2);
                adapter.getData().get(position).setIsCut(1);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CutWordDataDealEvent());
                break;
            case R.id.tv_cut://斩
                adapter.getData().get(position).setIsDetail(1);
                adapter.getData().get(position).setIsCut(2);
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new CutWordDataDealEvent());
                break;
            case R.id.iv_play_top:
                playAudio();
                break;
            case R.id.iv_play_status:
                playAudio();
                break;
            // When auto playback is on, this pauses audio and stops the loop; when off, it replays
            // the word and restarts the loop after `blankTime`.
            case R.id.iv_play_auto:
                if (autoPlaying == 1) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying())
                            mediaPlayer.pause();
                    }
                    ((ImageView) view).setImageResource(R.drawable.play_190729);
                    handler.removeMessages(281721);
                    autoPlaying = 0;
                } else {
                    ((ImageView) view).setImageResource(R.drawable.stop_190729);
                    playAudio();
                    handler.sendEmptyMessageDelayed(281721, blankTime);
                    autoPlaying = 1;
                }
                break;
            case R.id.tv_next:
                goNext((TextView) view);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the player on first use and starts playback only once asynchronous preparation
     * finishes. `reset` lets the same player load a new source each time, and index 0 is the
     * single word on screen.
     */
    private void playAudio() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
        mediaPlayer.reset();
        try {
            if (adapter.getAccentMode() == 1)
                mediaPlayer.setDataSource(adapter.getData().get(0).getAudioUS());
            else
                mediaPlayer.setDataSource(adapter.getData().get(0).getAudioUK());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the next prefetched word from the current response. In "听写" the position advances
     * here; the other modes advance it in `cutWordDeal`.
     */
    private void showNextWord() {
        currentWords.clear();
        currentWords.add(practiceDetail.getData().get(dataIndex));
        adapter.notifyDataSetChanged();
        dataIndex++;
        if ("听写".equals(model)) {
            position++;
        }
        tvReadCount.setText((position + 1) + "/" + totalCount);
        if (!"提示拼写".equals(model))
            playAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cutWordDeal(CutWordDataDealEvent e) {
        learnCount++;
        tvDayStudy.setText("" + learnCount);
        studiedWords.addAll(adapter.getData());
        Integer id = new Integer(adapter.getData().get(0).getId());
        studyIds.add(id);
        remainIds.remove("" + adapter.getData().get(0).getId());
        if (!"听写".equals(model)) {
            position++;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the header back button; volume keys adjust the music stream with the
        // system volume UI and are consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (studiedWords != null && studiedWords.size() > 0) {
                ShowPopWinowUtil.showChooseDialog(CutWordPracticeActivity.this,
                        "是否结束听写核对答案?\n（退出会保存本次听写进度)", "核对答案",
                        "临时退出", "#000000", "#ff3333");
            } else {
                finish();
            }
            return true;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void goNext(TextView tv) {
        // Dictation: record the shown word, then advance as the auto tick does; the button reads
        // "去核对" once the last word is shown, and pressing it there sends the snapshot to
        // verification.
        if ("听写".equals(model)) {
            learnCount++;
            tvDayStudy.setText("" + learnCount);
            studiedWords.addAll(adapter.getData());
            if (adapter.getData().size() > 0) {
                Integer id = new Integer(adapter.getData().get(0).getId());
                studyIds.add(id);
                remainIds.remove("" + adapter.getData().get(0).getId());
            }
            if (position + 1 < totalCount) {
                adapter.setTypedWord("");//每切换一个都要清零
                if (dataIndex > practiceDetail.getData().size() - 1) {
                    position++;
                    tvReadCount.setText((position + 1) + "/" + totalCount);
                    loadWordDetail();
                } else {
                    showNextWord();
                }
                if (position + 1 == totalCount) {
                    if (tv != null)
                        tv.setText("去核对");
                }
            } else if (position + 1 == totalCount) {
                showToast("当前词库已做完，太棒了\n已帮您前去核对答案");
                position++;
                Message.obtain(handler, 2819166).sendToTarget();
            }
        } else {
            // Other modes: `position` was already advanced when the word was marked, so it is not
            // incremented here. With `totalCount` 3, after the third mark position is 3: 4 <= 3
            // fails, 3 == 3 holds, and it goes to verification.
            if (position + 1 <= totalCount) {
                adapter.setTypedWord("");//每切换一个都要清零
                // When the prefetched list is used up, the fetch uses the already-advanced
                // `position` directly, so only the label is refreshed first.
                if (dataIndex > practiceDetail.getData().size() - 1) {
                    tvReadCount.setText((position + 1) + "/" + totalCount);
                    loadWordDetail();
                } else {
                    showNextWord();
                }
                if (position + 1 == totalCount) {
                    if (tv != null)
                        tv.setText("去核对");
                }
            } else if (position == totalCount) {
                showToast("当前词库已做完，太棒了\n已帮您前去核对答案");
                Message.obtain(handler, 2819166).sendToTarget();
            }
        }
    }
}
