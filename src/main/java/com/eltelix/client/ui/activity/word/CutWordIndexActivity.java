/*
 * Shows the currently chosen word library (name, reader count, cover image, play mode) above four
 * practice categories, and opens the practice screen for the chosen category. On start it reads
 * the library saved as JSON under "wordDepoData" in the "data" SharedPreferences. If nothing is
 * saved, it fetches a library list, saves the first entry and then loads the counts. loadData
 * sends two requests at the same time: one fills the four category counts into depoShowList, the
 * other stores depoDetailData, whose learnWords value is passed to practice. A non-empty
 * "saveComitWord" entry means an unchecked session exists, so posting opens a choice dialog, and
 * handleMessage handles two message codes that either resume that session or discard it and start
 * fresh.
 */
package com.eltelix.client.ui.activity.word;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.netbody.WordDepoIdBody;
import com.eltelix.client.entity.word.SaveComitWordData;
import com.eltelix.client.entity.word.WordDepoDetailData;
import com.eltelix.client.entity.word.WordDepoListData;
import com.eltelix.client.entity.word.WordDepoShowData;
import com.eltelix.client.entity.word.WordIdListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.activity.word.adapter.SelectWordDepoAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the RecyclerView item listener; the adapter gets `this` in its constructor, so
 * row taps arrive in onItemClick.
 */
public class CutWordIndexActivity extends BaseActivity implements ItemClickListener{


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
    @BindView(R.id.rv_word_depository)
    RecyclerView rvWordDepository;
    @BindView(R.id.iv_edit_word_cl)
    ImageView ivEditWordCl;
    @BindView(R.id.tv_edit_word_cl)
    TextView tvEditWordCl;
    @BindView(R.id.iv_word_depository_cl)
    ImageView ivWordDepositoryCl;
    @BindView(R.id.tv_word_depository_cl)
    TextView tvWordDepositoryCl;
    @BindView(R.id.tv_word_post)
    TextView tvWordPost;
    @BindView(R.id.tv_cut_word_help)
    TextView tvCutWordHelp;
    @BindView(R.id.tv_depo_name)
    TextView tvDepoName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.rl_word_depository_pic)
    RelativeLayout rlWordDepositoryPic;
    @BindView(R.id.tv_edit_word_intr)
    TextView tvEditWordIntr;
    @BindView(R.id.iv_word_edit_change)
    ImageView ivWordEditChange;
    @BindView(R.id.iv_word_depository_show)
    ImageView ivWordDepositoryShow;
    @BindView(R.id.iv_area_pic)
    RoundedImageView ivAreaPic;
    private SelectWordDepoAdapter depoAdapter;

    /**
     * Four rows in a fixed order; loadData writes counts by index and startPractice maps row index
     * i to practice type i + 1, so the order must not change.
     */
    private List<WordDepoShowData> depoShowList = new ArrayList<>();
    /**
     * -1 means the user has not tapped a row yet; every reader then treats row 1 as selected,
     * matching the default highlight set in loadData.
     */
    private int selectedIndex= -1;
    /**
     * Id of the shown library; it is sent in both loadData requests and to the practice and list
     * screens, so it must be set before loadData runs.
     */
    private int depositoryId;
    private SharedPreferences preferences;
    private WordIdListData wordIdData;
    private LoadingDialog loadingDialog;
    /**
     * Set to 1 in onStop and never reset, so every onResume after the first stop calls loadData
     * again.
     */
    private int needReload;
    private String logTag = "CutWordIndexActivity";
    /**
     * Stays null until the second loadData request succeeds; both start methods then pass
     * learnWords as 0.
     */
    private WordDepoDetailData depoDetailData;
    /**
     * These request codes go to startActivityForResult, but onActivityResult branches only on
     * resultCode, not on these values.
     */
    private int settingRequestCode = 198;
    private int changeDepoRequestCode = 298;
    /**
     * Gap in milliseconds passed to practice; showDepoInfo sets it from the library's blank time
     * in seconds, for example 5 becomes 5000, with 4000 when that value is 0.
     */
    private int blankTime = 4000;

    @Override
    protected void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what){
            case 281916:
                // continue the saved practice, or go to verification if it is already finished
                String saveComitWord = preferences.getString("saveComitWord", "");
                SaveComitWordData saveComitWordData = GsonUtil.fromJson(saveComitWord, SaveComitWordData.class);
                // The saved type is 1-based, so type 2 reads row 1. Resume only if that row still
                // has more words than the saved position: count 30 with position 12 resumes, while
                // position 30 goes to verification.
                if( depoShowList.get(saveComitWordData.getType() - 1).getNum() > saveComitWordData.getPos() ){
                    startPracticePost(1, saveComitWordData.getType(), saveComitWordData.getId());
                } else {
                    showToast("该词库已练习完成，已为您前往核对");
                    // Carries the saved session to the verification screen. The list casts need
                    // the deserialized lists to be ArrayList instances, or a ClassCastException is
                    // thrown.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", saveComitWordData.getWordPracticeDetailData());
                    bundle.putString("model", saveComitWordData.getModell());
                    bundle.putInt("id", saveComitWordData.getId());
                    bundle.putInt("time", saveComitWordData.getMin());
                    bundle.putStringArrayList("remainIds", (ArrayList<String>) saveComitWordData.getRemainIds());
                    bundle.putIntegerArrayList("studyIds", (ArrayList<Integer>) saveComitWordData.getStudyIds());
                    bundle.putIntegerArrayList("strangeIds", (ArrayList<Integer>) saveComitWordData.getStrangeIds());
                    bundle.putIntegerArrayList("masterIds", (ArrayList<Integer>) saveComitWordData.getMasterIds());
                    openActivity(WordVerifyActivity.class, bundle);
                }
                break;
            case 281917:
                // start over and drop the saved practice
                startPractice(0, 0);
                // Clearing the saved session means the next post starts directly, without the
                // choice dialog.
                preferences.edit().putString("saveComitWord", "").commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The loading dialog is created before any request, because loadData shows it and both
        // loadData callbacks dismiss it.
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("词汇学习");
        preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String wordDepoData = preferences.getString("wordDepoData", "");

        rvWordDepository.setLayoutManager(new LinearLayoutManager(this));
        depoAdapter = new SelectWordDepoAdapter(this);
        // Rows are added before the adapter is attached; their counts are filled later by loadData
        // through depoAdapter.update.
        depoShowList.add(new WordDepoShowData("抽查词库"));
        depoShowList.add(new WordDepoShowData("攻坚剩余"));
        depoShowList.add(new WordDepoShowData("复习掌握"));
        depoShowList.add(new WordDepoShowData("扫荡生词"));
        rvWordDepository.setAdapter(depoAdapter);
        // An empty string means no library has been chosen yet, so the default library is fetched
        // from the server instead.
        if (!"".equals(wordDepoData)) {
            WordDepoListData.DataBean data = GsonUtil.fromJson(wordDepoData, WordDepoListData.DataBean.class);
            showDepoInfo(data);
            // depositoryId must be assigned before loadData, because both of its requests read it.
            depositoryId = data.getId();
            loadData();
        } else {
            loadDefaultDepo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutwordindex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // CutWordIndexActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.iv_word_depository_show, R.id.rl_word_depository_pic,
            R.id.tv_word_post, R.id.iv_word_edit_change, R.id.tv_cut_word_help})
    public void onViewClicked(View view) {
        // One bundle is shared by all branches; only the branches that open a screen fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_word_depository_pic:
                bundle.putInt("id", depositoryId);
                // Result handling in onActivityResult expects resultCode 299 with a "data" extra
                // from this screen.
                startActivityForResult(ChangeDepoActivity.class, changeDepoRequestCode, bundle);
                break;
            case R.id.tv_word_post:
                // Without a tap, the default is row 1, the row highlighted by loadData.
                if (selectedIndex == -1) {
                    selectedIndex = 1;
                }
                // A category with zero words never starts practice; only a positive count reaches
                // the saved-session check.
                if (depoShowList.get(selectedIndex).getNum() > 0) {
                    String saveComitWord = preferences.getString("saveComitWord", "");
                    // A non-empty saved session is left for the choice dialog to resolve; its
                    // outcome comes back through handleMessage.
                    if (!"".equals(saveComitWord)) {
                        //展示创建dialog
                        ShowPopWinowUtil.showChooseDialog(this, "上次听写尚未核对，是否继续?", "继续", "重新开始", "#3377ff", "#333333");
                    } else {
                        startPractice(0, 0);
                    }
                } else {
                    showToast("当前分类数量为0，" + "\n去别的分类学习吧");
                }

                break;
            case R.id.iv_word_depository_show:
                bundle.putInt("id", depositoryId);
                openActivity(WordDepoListActivity.class, bundle);
                break;
            case R.id.iv_word_edit_change:
                // Opened without a bundle; on return, resultCode 199 makes onActivityResult
                // re-read the saved library.
                startActivityForResult(WordSettingActivity.class, settingRequestCode);
                break;
            case R.id.tv_cut_word_help:
                bundle.putString("title", "词库指导");
                bundle.putString("url", "https://api.vocabapp.example/appPage/GuidanceLexicon.html");
                openActivity(PlayVideoWebActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears the previous highlight first. When nothing was tapped yet, the highlighted row is
        // the default row 1, so that row is the one cleared.
        if (selectedIndex != -1) {
            depoShowList.get(selectedIndex).setClick(false);
            depoAdapter.notifyItemChanged(selectedIndex);
        } else {
            depoShowList.get(1).setClick(false);
            depoAdapter.notifyItemChanged(1);
        }
        depoShowList.get(position).setClick(true);
        depoAdapter.notifyItemChanged(position);
        // The stored index later picks the practice type in startPractice: index i becomes type i
        // + 1.
        selectedIndex = position;
    }

    private void loadData() {
        //加载网络
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Posts depositoryId as JSON. On "success" it writes the library total, remaining,
        // mastered and unfamiliar counts into rows 0 to 3 in that order. Any other msg is shown as
        // a toast.
        OkGo.<String>post(HttpUrl.lexiconInquireByUidUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new WordDepoIdBody(depositoryId)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        wordIdData = GsonUtil.fromJson(response.body(), WordIdListData.class);
                        if ("success".equals(wordIdData.getMsg())) {
                            depoShowList.get(0).setNum(wordIdData.getData().getLexiconCount());
                            depoShowList.get(1).setNum(wordIdData.getData().getRemainingCount());
                            // The default highlight on row 1 is applied only while the user has
                            // not chosen a row, so reloads keep the user's selection.
                            if (selectedIndex == -1) {
                                depoShowList.get(1).setClick(true);
                            }
                            depoShowList.get(2).setNum(wordIdData.getData().getMasterCount());
                            depoShowList.get(3).setNum(wordIdData.getData().getStrangeCount());
                            depoAdapter.update(depoShowList);
                        } else {
                            showToast(wordIdData.getMsg());
                        }
                        // The dialog is shown once but dismissed by whichever of the two requests
                        // finishes, in both success and error paths.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        MobclickAgent.onEvent(getContext(), "net_error");
                        loadingDialog.dismiss();
                    }
                });
        // Runs alongside the count request and only fills depoDetailData for learnWords. Its msg
        // is not checked, so startPractice tests getData() for null.
        OkGo.<String>get(HttpUrl.lexiconGetStuUrl)
                .tag(requestTag)
                .params("libraryId", depositoryId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        depoDetailData = GsonUtil.fromJson(response.body(), WordDepoDetailData.class);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                        MobclickAgent.onEvent(getContext(), "net_error");
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Asks for the library list with type 1, keeps the first entry as the current library and
     * persists it, so later launches skip this call. An empty or null list leaves the screen
     * without a library and without counts.
     */
    private void loadDefaultDepo() {
        //加载网络
        OkGo.<String>get(HttpUrl.lexiconGetLexiconListUrl)
                .tag(requestTag)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WordDepoListData wordDepoData = GsonUtil.fromJson(response.body(), WordDepoListData.class);
                        if ("success".equals(wordDepoData.getMsg())) {
                            if (wordDepoData.getData() != null && wordDepoData.getData().size() > 0) {
                                depositoryId = wordDepoData.getData().get(0).getId();
                                // Persisting before loadData means initView takes the
                                // saved-library path on the next launch.
                                preferences.edit().putString("wordDepoData", GsonUtil.toJson(wordDepoData.getData().get(0))).commit();
                                showDepoInfo(wordDepoData.getData().get(0));
                                loadData();
                            }
                        } else {
                            showToast(wordDepoData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.body());
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * Fills the header from one library entry and sets blankTime and the play-mode text. It is
     * used on startup and after returning from the settings or library-change screens.
     */
    private void showDepoInfo(WordDepoListData.DataBean data) {
        tvDepoName.setText("《" + data.getName() + "》");
        tvPersonNum.setText(data.getReciting() + "人背过");
        GlideUtil.loadUrl(data.getImageUrl(), ivAreaPic);
        if (data.getBlankTime() != 0) {
            blankTime = data.getBlankTime() * 1000;
        } else {
            blankTime = 4000;
        }
        // The play mode is kept only as the text of tvEditWordIntr; getPlayModeCode maps that text
        // back to the mode code. A null or unknown mode shows the same text as the spelling mode,
        // so both turn into that code.
        if (data.getPlayMode() != null) {
            switch (data.getPlayMode()) {
                case "听写":
                    tvEditWordIntr.setText("听音纸笔写");
                    break;
                case "拼写":
                    tvEditWordIntr.setText("听音写单词");
                    break;
                case "提示拼写":
                    tvEditWordIntr.setText("看中义写单词");
                    break;
                case "速记":
                    tvEditWordIntr.setText("看词猜义");
                    break;
                default:
                    tvEditWordIntr.setText("听音写单词");
                    break;
            }
        } else {
            tvEditWordIntr.setText("听音写单词");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 199 re-reads the saved library and writes it back unchanged. Counts are not
        // reloaded here: onStop already set needReload, and onResume runs after this method, so
        // loadData runs with the updated depositoryId.
        if (resultCode == 199) {
            String wordDepoData = preferences.getString("wordDepoData", "");
            if (!"".equals(wordDepoData)) {
                WordDepoListData.DataBean data = GsonUtil.fromJson(wordDepoData, WordDepoListData.DataBean.class);
                showDepoInfo(data);
                preferences.edit().putString("wordDepoData", GsonUtil.toJson(data)).commit();
                depositoryId = data.getId();
            }
        } else if (resultCode == 299) {
            // Result 299 expects a non-null intent whose extras hold a serialized DataBean under
            // "data"; it becomes the current library and is persisted.
            WordDepoListData.DataBean dataBean = (WordDepoListData.DataBean) intent.getExtras().getSerializable("data");
            showDepoInfo(dataBean);
            depositoryId = dataBean.getId();
            preferences.edit().putString("wordDepoData", GsonUtil.toJson(dataBean)).commit();

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Launching any other screen stops this one, so returning always refreshes the counts.
        needReload = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume skips this because initView already started a load.
        if (needReload == 1) {
            loadData();
        }
    }

    /**
     * Opens practice for the current library. breakPoint 1 uses breakType as given; otherwise the
     * selected row picks the type, for example row 3 gives type 4, and no selection gives type 2.
     * This matches the default row 1.
     */
    private void startPractice(int breakPoint, int breakType) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", depositoryId);
        if (depoDetailData != null && depoDetailData.getData() != null) {
            bundle.putInt("learnWords", depoDetailData.getData().getLearnWords());
        } else {
            bundle.putInt("learnWords", 0);
        }
        if( breakPoint == 1) {
            bundle.putInt("type", breakType);
        } else {
            switch (selectedIndex) {
                case 0:
                    bundle.putInt("type", 1);
                    break;
                case 1:
                    bundle.putInt("type", 2);
                    break;
                case 2:
                    bundle.putInt("type", 3);
                    break;
                case 3:
                    bundle.putInt("type", 4);
                    break;
                default:
                    bundle.putInt("type", 2);
                    break;
            }
        }

        bundle.putInt("isBreakPoint", breakPoint);
        // The mode code comes from the displayed text, so it reflects whichever library
        // showDepoInfo last rendered.
        bundle.putString("model", getPlayModeCode());
        bundle.putInt("blankTime", blankTime);
        openActivity(CutWordPracticeActivity.class, bundle);
    }

    /**
     * Same bundle as startPractice, except the id comes from the saved session rather than
     * depositoryId. handleMessage calls it with breakPoint 1, so the saved type is used.
     */
    private void startPracticePost(int breakPoint, int breakType, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Log.i(logTag, "startPracticePost: " + id);
        if (depoDetailData != null && depoDetailData.getData() != null) {
            bundle.putInt("learnWords", depoDetailData.getData().getLearnWords());
        } else {
            bundle.putInt("learnWords", 0);
        }
        if( breakPoint == 1) {
            bundle.putInt("type", breakType);
        } else {
            switch (selectedIndex) {
                case 0:
                    bundle.putInt("type", 1);
                    break;
                case 1:
                    bundle.putInt("type", 2);
                    break;
                case 2:
                    bundle.putInt("type", 3);
                    break;
                case 3:
                    bundle.putInt("type", 4);
                    break;
                default:
                    bundle.putInt("type", 2);
                    break;
            }
        }

        bundle.putInt("isBreakPoint", breakPoint);
        bundle.putString("model", getPlayModeCode());
        bundle.putInt("blankTime", blankTime);
        openActivity(CutWordPracticeActivity.class, bundle);
    }

    /**
     * Reverses the text mapping in showDepoInfo. Any text it does not recognize falls back to the
     * spelling code, the same code that null or unknown server modes end up with.
     */
    private String getPlayModeCode() {
        switch (tvEditWordIntr.getText().toString()) {
            case "听音写单词":
                return "拼写";
            case "听音纸笔写":
                return "听写";
            case "看词猜义":
                return "速记";
            case "看中义写单词":
                return "提示拼写";
            default:
                return "拼写";
        }
    }


}
