/*
 * Shows the answer-check screen after a word practice session. It reads the session data and the
 * id lists from the launching intent, fills a RecyclerView adapter with the practised words, and
 * counts mastered and strange words. The mode string picks the adapter view type and how the
 * counts start: for view types 0 and 2 they come from each word's isCut value, and for view type 1
 * every word starts as mastered. Marking events from the list move word ids between masterIds and
 * strangeIds and update the shown strange count. The commit button posts the id lists as
 * comma-joined strings and, on a success reply, opens CutWordFinishActivity with both the session
 * and server counts.
 */
package com.eltelix.client.ui.activity.word;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.netbody.UpWordCutBody;
import com.eltelix.client.entity.word.UpLoadWordCutData;
import com.eltelix.client.entity.word.WordPracticeDetailData;
import com.eltelix.client.eventbus.ChangeWordCutEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.adapter.WordVerifyAdapter;
import com.eltelix.client.ui.base.BaseAudioActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordVerifyActivity extends BaseAudioActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_word_verify)
    RecyclerView rvWordVerify;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_sign_cl)
    TextView tvSignCl;
    @BindView(R.id.tv_strange_num)
    TextView tvStrangeNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_sign_cl1)
    TextView tvSignCl1;
    private String TAG = "WordVerifyActivity";
    private String model;
    private WordVerifyAdapter adapter;
    private WordPracticeDetailData practiceData;
    private MediaPlayer mediaPlayer;
    private int wordId = 0;
    private int practiceTime = 0;
    /**
     * Replaced in initView by the list passed in the intent, as are the other id lists below; ids
     * of words counted as mastered, sent as one comma-joined string on commit.
     */
    private List<Integer> masterIds = new ArrayList<>();
    private ArrayList<Integer> pendingIds = new ArrayList<>();
    private ArrayList<String> remainIds = new ArrayList<>();//未练
    private ArrayList<Integer> studyIds = new ArrayList<>();//已学
    private List<Integer> strangeIds = new ArrayList<>();//生疏
    /**
     * Session counts forwarded to the finish screen, kept apart from the server's overall totals
     * returned on commit.
     */
    private int strangeCount = 0;
    private int masterCount = 0;
    private SharedPreferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wordverify;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("正误核对");
        preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // The intent must carry these extras; model must be non-null, because a switch on a null
        // String throws NullPointerException.
        model = getIntent().getExtras().getString("model");
        wordId = getIntent().getExtras().getInt("id");
        practiceTime = getIntent().getExtras().getInt("time");
        remainIds = getIntent().getExtras().getStringArrayList("remainIds");
        studyIds = getIntent().getExtras().getIntegerArrayList("studyIds");
        masterIds = getIntent().getExtras().getIntegerArrayList("masterIds");
        strangeIds = getIntent().getExtras().getIntegerArrayList("strangeIds");
        practiceData = (WordPracticeDetailData) getIntent().getExtras().getSerializable("data");
        adapter = new WordVerifyAdapter(this, this);
        rvWordVerify.setLayoutManager(new LinearLayoutManager(this));
        rvWordVerify.setAdapter(adapter);

        switch (model) {
            case "拼写":
            case "提示拼写":
                adapter.setViewType(2);
                tvSignCl.setText("答错单词已加入错词库");
                collectCutResults(practiceData);
                tvCommit.setText("完成查阅");
                break;
            case "速记":
                adapter.setViewType(0);
                tvSignCl.setText("答错单词已加入错词库");
                collectCutResults(practiceData);
                tvCommit.setText("完成查阅");
                break;
            case "听写":
                adapter.setViewType(1);
                tvSignCl.setText("请标记自己的");
                tvSignCl1.setText("【模糊词/生词】");
                // In view type 1 every word starts as mastered: masterCount is the word count,
                // strangeCount stays 0, and the user then marks the strange ones through
                // ChangeWordCutEvent.
                masterCount = practiceData.getData().size();
                tvStrangeNum.setText("" + strangeCount);
                tvAllNum.setText("/" + practiceData.getData().size());
                for (int i = 0; i < practiceData.getData().size(); i++) {
                    masterIds.add(practiceData.getData().get(i).getId());
                    // Wrapping the id in an Integer calls remove(Object), so the matching id value
                    // is removed; remove(int) would treat the id as an index.
                    strangeIds.remove(new Integer(practiceData.getData().get(i).getId()));
                }
                tvCommit.setText("确认提交");
                break;
            default:
                break;
        }
        ivLeft.setVisibility(View.INVISIBLE);
        // One false flag per word in each list keeps both state lists index-aligned with the
        // adapter data.
        List<Boolean> states = new ArrayList<>();
        List<Boolean> states1 = new ArrayList<>();
        for (int i = 0; i < practiceData.getData().size(); i++) {
            states.add(false);
            states1.add(false);
        }
        adapter.setCutStates(states1);
        adapter.setUncutStates(states);
        adapter.update(practiceData.getData());
    }

    // Sorts words into mastered (isCut == 2) and strange (isCut == 1) and shows the strange count
    private void collectCutResults(WordPracticeDetailData data) {
        // Words whose isCut is neither 2 nor 1, such as 0, are added to neither list nor either
        // count.
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getIsCut() == 2) {
                masterCount++;
                masterIds.add(data.getData().get(i).getId());
                strangeIds.remove(new Integer(data.getData().get(i).getId()));
            } else if (data.getData().get(i).getIsCut() == 1) {
                strangeCount++;
                strangeIds.add(data.getData().get(i).getId());
                masterIds.remove(new Integer(data.getData().get(i).getId()));
            }
        }
        tvStrangeNum.setText("" + strangeCount);
        tvAllNum.setText("/" + practiceData.getData().size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the commit click handler through the generated
        // WordVerifyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_word_play:
                // The player is created once and reused; its prepared listener starts playback as
                // soon as asynchronous preparation finishes.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                }
                // reset returns the player to the idle state so setDataSource can be called again
                // for another word; prepareAsync then prepares without blocking the UI thread.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(adapter.getData().get(position).getAudioUK());
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void submitWordCut() {
        // Each id list is flattened by stripBrackets, so [12, 7] is sent as "12,7" and an empty
        // list as "".
        final UpWordCutBody wordCutBody = new UpWordCutBody(
                0,
                wordId,
                stripBrackets(masterIds.toString()),
                stripBrackets(strangeIds.toString()),
                stripBrackets(studyIds.toString()),
                practiceTime,
                remainIds);

        OkGo.<String>post(HttpUrl.lexiconSaveUserSigInUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(wordCutBody))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UpLoadWordCutData data = GsonUtil.fromJson(response.body(), UpLoadWordCutData.class);
                        // Only an exact "success" message counts; any other message is shown to
                        // the user and the screen stays open.
                        if ("success".equals(data.getMsg())) {
                            if ("听写".equals(model)) {
                                showToast("所选单词已成功加入生词本");
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("model", model);
                            bundle.putInt("id", wordId);
                            bundle.putInt("time", practiceTime);
                            bundle.putInt("allCount", data.getData().getLexiconCount());//总单词
                            bundle.putInt("remainCount", data.getData().getRemainingCount());//未学
                            bundle.putInt("masterCount", masterCount);//本次已掌握
                            bundle.putInt("masterSize", data.getData().getMasterCount());//一共已掌握
                            bundle.putInt("strangeCount", strangeCount);//本次生疏
                            bundle.putInt("strangeSize", data.getData().getStrangeCount());//一共生疏
                            // commit writes the cleared entry synchronously before the finish
                            // screen is opened.
                            preferences.edit().putString("saveComitWord", "").commit();
                            openActivity(CutWordFinishActivity.class, bundle);

                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        submitWordCut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWordCut(ChangeWordCutEvent event) {
        // The shown strange count is the bound for these moves; for example, the text "3" parses
        // to 3.
        int size = new Integer(tvStrangeNum.getText().toString());
        // Marking a word as mastered lowers the count only while it is above zero, so 3 becomes 2,
        // and the word's id moves from strangeIds to masterIds.
        if (event.isMaster()) {//是否标记为已掌握
            if (size > 0) {
                size--;
                masterCount++;
                strangeCount--;
                strangeIds.remove(new Integer(event.getWordId()));
                masterIds.add(event.getWordId());
            }
        } else if (size < practiceData.getData().size()
                && (adapter.getData().get(event.getPosition()).getIsCut() == 0
                || adapter.getData().get(event.getPosition()).getIsCut() == 1)) {
            // Marking a word as strange only counts while the count is below the word total and
            // the adapter item's isCut is 0 or 1; for example, 2 of 10 becomes 3.
            size++;
            masterCount--;
            strangeCount++;
            strangeIds.add(event.getWordId());
            masterIds.remove(new Integer(event.getWordId()));
        }
        tvStrangeNum.setText("" + size);
    }

    /**
     * Turns a List.toString result into a plain comma list: "[1, 2, 3]" becomes "1,2,3".
     */
    private String stripBrackets(String value) {
        return value.replace("[", "").replace("]", "").replace(" ", "");
    }
}
