/*
 * Shows one check-in card: it loads the card by the id in the launching intent, fills a header
 * with the user's name, day count and content, and picks one of three list adapters by the card's
 * clock type to show its questions. For type-1 rows, a handler message downloads the row's
 * reference audio and user recording into local storage and stores their durations on the row. A
 * full-screen popup lists comments in pages of 20, and a bottom input popup posts new ones. Like
 * requests flip the card's or a comment's like state only after the server answers success. The
 * fields commentAdapter and commentRv are created by initPopupWindow, which must run before any
 * comment call, and the share and item-click handlers read the card held in cardQuestionData.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.clock.CardQuestionData;
import com.eltelix.client.entity.clock.ClockCommentData;
import com.eltelix.client.entity.clock.CommentBackData;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.netbody.ClockCommentBody;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.speakhot.AudioListPublicData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockCommentListAdapt;
import com.eltelix.client.ui.activity.clock.Adapter.ClockGenduListAdapter;
import com.eltelix.client.ui.activity.hearhot.FrameGuidenceActivity;
import com.eltelix.client.ui.activity.hearhot.adapter.SceneListContentAdapter;
import com.eltelix.client.ui.activity.speak.adapter.Part1Adapter2;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.HuaWeiBottomUtils;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also receives item clicks: it passes itself as the second constructor argument of
 * Part1Adapter2 and SceneListContentAdapter, and onItemClick handles the rl_record_tag and
 * iv_msg_like ids.
 */
public class ClockListActivity extends BaseActivity implements ItemClickListener {

    private String logTag = "ClockListActivity";
    /**
     * -1 means no row is selected; handleMessage collapses the row at this index before it selects
     * a new one.
     */
    private int selectedPosition = -1;//选中的position

    /**
     * Card id taken from the intent extra "id" (0 when absent); it is sent as id to the card,
     * comment list, card like and save-comment requests.
     */
    private int clockId = 0;
    /**
     * Next comment page to request, starting at 1; the comment button resets it to 1 and
     * loadComments advances it after a full page of 20.
     */
    private int commentPage = 1;

    /**
     * Only one of these three adapters is attached to optimumRv, chosen by the clock type in
     * loadCardQuestion; the other two stay configured but unused for that card.
     */
    private Part1Adapter2 speakAdapter;
    private SceneListContentAdapter sceneAdapter;
    private ClockGenduListAdapter genduAdapter;

    /**
     * 1 when the card is liked, otherwise 0; starts from the intent extra "isLike" and is flipped
     * only by a successful type-1 toggleLike.
     */
    private int likeStatus = 0;

    private LoadingDialog loadingDialog;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.optimumRv)
    OptimumRecyclerView optimumRv;
    @BindView(R.id.iv_speak_cardIcon)
    RoundedImageView ivSpeakCardIcon;
    @BindView(R.id.tv_speak_name)
    TextView tvSpeakName;
    @BindView(R.id.tv_speak_title)
    TextView tvSpeakTitle;
    @BindView(R.id.tv_speak_content)
    TextView tvSpeakContent;
    @BindView(R.id.tv_go_practice)
    TextView tvGoPractice;

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.rl_like)
    LinearLayout rlLike;
    @BindView(R.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_speak_head)
    RelativeLayout rlSpeakHead;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_jb_day)
    TextView tvJbDay;

    /**
     * Comment popup and its list, built once in initPopupWindow and reused each time the popup
     * opens, so earlier rows stay in commentAdapter until cleared.
     */
    private PopupWindow commentPopup;
    private OptimumRecyclerView commentRv;
    private ClockCommentListAdapt commentAdapter;
    private TextView noDataView;
    /**
     * Anchor view inflated by showCommentPopup and later handed to showInputDialog; it stays null
     * until the comment popup has been shown once.
     */
    private View popupView;

    /**
     * Last parsed card response; null until loadCardQuestion succeeds, then read by sharing and by
     * item clicks on the scene list.
     */
    private CardQuestionData cardQuestionData;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only message code 1539 is handled; its obj is the list position of the row to select.
        switch (msg.what) {
            case 1539:
                int pos = (Integer) msg.obj;
                // Collapses the previously selected row so that at most one row shows its detail
                // after this message.
                if (selectedPosition != -1) {
                    speakAdapter.getData().get(selectedPosition).setShowDetail(false);
                    speakAdapter.notifyItemChanged(selectedPosition);
                }

                //下载音频
                if (speakAdapter.getData().get(pos).getAudioUrl() != null && !TextUtils.isEmpty(speakAdapter.getData().get(pos).getAudioUrl())) {
                    playAudio(speakAdapter.getData().get(pos).getAudioUrl(), pos, false,
                            speakAdapter.getData().get(pos).getAudioUrl().substring(speakAdapter.getData().get(pos).getAudioUrl().lastIndexOf("/"), speakAdapter.getData().get(pos).getAudioUrl().length()));
                }

                //下载录音
                if (speakAdapter.getData().get(pos).getUserAudio() != null && !TextUtils.isEmpty(speakAdapter.getData().get(pos).getUserAudio())) {
                    playAudio(speakAdapter.getData().get(pos).getUserAudio(), pos, true,
                            speakAdapter.getData().get(pos).getUserAudio().substring(speakAdapter.getData().get(pos).getUserAudio().lastIndexOf("/"), speakAdapter.getData().get(pos).getUserAudio().length()));
                }
                // Stored after the downloads start, so the next message knows which row to
                // collapse.
                selectedPosition = pos;
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Created before loadCardQuestion, which shows it at once.
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        clockId = getIntent().getIntExtra("id",0);
        likeStatus = getIntent().getIntExtra("isLike",0);
        ivRight.setVisibility(View.VISIBLE);

        ivRight.setImageResource(R.drawable.share190610);

        optimumRv.setLayoutManager(new LinearLayoutManager(ClockListActivity.this));
        speakAdapter = new Part1Adapter2(this,this);
        sceneAdapter = new SceneListContentAdapter(this, this);
        genduAdapter = new ClockGenduListAdapter(this);

        // Display settings for speakAdapter; setViewMode(1) is applied again when type-1 data
        // arrives.
        speakAdapter.setSectionIndex(0);
        speakAdapter.setHideSection(1);
        speakAdapter.setViewMode(1);


        // Automatic load-more is switched off for the card list; the type-1 branch reports that
        // there are no further pages.
        optimumRv.getLoadMoreContainer().setAutoLoadMore(false);
        optimumRv.setNumberBeforeMoreIsCalled(1);
        //点赞图标
        if (likeStatus == 1){
            ivLike.setImageResource(R.drawable.bigheart_red_190528);
            tvGoPractice.setTextColor(Color.parseColor("#ff4c4c"));
        }else {
            ivLike.setImageResource(R.drawable.bigheart_grey_190528);
            tvGoPractice.setTextColor(Color.parseColor("#333333"));
        }

        // Must run before loadCardQuestion and before any comment action, because commentAdapter
        // and commentRv are created there.
        initPopupWindow();

        loadCardQuestion();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clocklist;
    }

    /**
     * 获取题目及打卡回馈信息
     */
    private void loadCardQuestion() {
        // The loading dialog is dismissed at the end of the success path and in onError.
        loadingDialog.show();
        Log.i(logTag, "initListData: " + clockId);

        ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockGetByCardUrl).tag(requestTag))
                .params("id", clockId))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        // Parsed into the field so that the share button and scene item clicks can
                        // use the same response later.
                        cardQuestionData = GsonUtil.fromJson(response.body(), CardQuestionData.class);

                        // A message other than "success" is shown as a toast; the header and list
                        // are filled only when data and its clock are both present.
                        if (cardQuestionData.getMsg().equals("success")) {
                            if (cardQuestionData.getData() != null && cardQuestionData.getData().getClock() != null) {
                                //展示头部
                                //填入数据
                                tvJbDay.setText("坚持打卡："+cardQuestionData.getData().getUserClockCount()+"天");
                                tvSpeakName.setText(""+cardQuestionData.getData().getUserName());
                                tvSpeakContent.setText("打卡内容："+cardQuestionData.getData().getContent());
                                // The title ends with the user's clock count, the same number
                                // shown in the header day text.
                                tvTitle.setText("羊驼雅思真经打卡-DAY" + cardQuestionData.getData().getUserClockCount());

                                // The avatar URL is given to speakAdapter as well as loaded into
                                // the header icon, so rows can show the same image.
                                speakAdapter.setUserIconUrl(cardQuestionData.getData().getUserImage());
                                GlideUtil.loadUrl(cardQuestionData.getData().getUserImage(), ivSpeakCardIcon);

                                //展示底部內容（试题内容列表）
                                if (cardQuestionData.getData().getClock().getType() ==1 ){
                                    //根据对应的类型，选择不同的列表适配器
                                    optimumRv.setAdapter(speakAdapter);
                                    // In both branches the topics are copied into a new list and
                                    // set back with setTopicList, so the adapter receives the list
                                    // held by cardQuestionData.
                                    if (cardQuestionData != null
                                            && cardQuestionData.getData() != null
                                            && cardQuestionData.getData().getQuestions().getTopicList() != null
                                            && cardQuestionData.getData().getQuestions().getTopicList().size() >0) {
                                        // When a gambie domain exists, a synthetic topic holding
                                        // its user audio and theme id is put first: with 3 parsed
                                        // topics the adapter gets 4, the added one at index 0.
                                        if (cardQuestionData.getData().getQuestions().getGambieDomain() != null){
                                            HearDetailData.DataBean.TopicListBean hisTopics = new HearDetailData.DataBean.TopicListBean();
                                            hisTopics.setUserAudio(cardQuestionData.getData().getQuestions().getGambieDomain().getUserAudio());
                                            hisTopics.setId(cardQuestionData.getData().getQuestions().getGambieDomain().getThemeId());
                                            speakAdapter.setGambieDomain(cardQuestionData.getData().getQuestions().getGambieDomain());

                                            List<HearDetailData.DataBean.TopicListBean> topicList = new ArrayList<>();
                                            topicList.add(hisTopics);
                                            topicList.addAll(cardQuestionData.getData().getQuestions().getTopicList());
                                            cardQuestionData.getData().getQuestions().setTopicList(topicList);

                                        }else {
                                            List<HearDetailData.DataBean.TopicListBean> topicList = new ArrayList<>();
                                            topicList.addAll(cardQuestionData.getData().getQuestions().getTopicList());
                                            cardQuestionData.getData().getQuestions().setTopicList(topicList);
                                        }

                                        // View mode is set again right before update so the rows
                                        // are bound in mode 1.
                                        speakAdapter.setViewMode(1);
                                        speakAdapter.update(cardQuestionData.getData().getQuestions().getTopicList());
                                        // The examed domain is set after update, once the topic
                                        // list is in place.
                                        speakAdapter.setExamedDomain(cardQuestionData.getData().getQuestions().getExamedDomain());

                                    }else{
                                        //无需分页
                                        optimumRv.loadMoreFinish(false, false);
                                    }
                                }else if (cardQuestionData.getData().getClock().getType() ==4){
                                    // Type 4 uses the scene adapter in user-audio mode 1, with its
                                    // word, card content and title taken from the questions.
                                    optimumRv.setAdapter(sceneAdapter);
                                    sceneAdapter.setUserAudioMode(1);
                                    sceneAdapter.setXiyuWord(cardQuestionData.getData().getQuestions().getGambitType().getName());
                                    sceneAdapter.setContent(cardQuestionData.getData().getQuestions().getGambitCard());
                                    sceneAdapter.setTitle(cardQuestionData.getData().getQuestions().getTheme());

                                    // The adapter's type-1 list is a copy of the parsed type1
                                    // entries plus, when type3 is non-empty, one bean built from
                                    // the first type3 entry's name, gambit type id and recording,
                                    // appended last.
                                    List<ScenePraticeListData.DataBean.Type1Bean> type1List = new ArrayList<>();
                                    type1List.addAll(cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType1());
                                    if (cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType3() != null && cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType3().size()>0){
                                        ScenePraticeListData.DataBean.Type1Bean type1Bean = new ScenePraticeListData.DataBean.Type1Bean();
                                        type1Bean.setName("" + cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getName());
                                        type1Bean.setGambitTypeId(cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getGambitTypeId());
                                        type1Bean.setExperienceFrameRecording(cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getExperienceFrameRecording());
                                        type1List.add(type1Bean);
                                    }

                                    if (sceneAdapter != null){
                                        sceneAdapter.updateType1List(type1List,-1);

                                        // Wraps the experience frame maps in a
                                        // ScenePraticeListData so onItemClick can pass it to
                                        // FrameGuidenceActivity as a serializable extra.
                                        ScenePraticeListData scnenData = new ScenePraticeListData();
                                        scnenData.setData(cardQuestionData.getData().getQuestions().getExperienceFrameMaps());
                                        sceneAdapter.setSceneData(scnenData);


                                        // A single empty recordings bean gives the adapter one row
                                        // to bind; the content of that row comes from the setters
                                        // above.
                                        AudioListPublicData.DataBean.FrameRecordingsBean audioBean = new  AudioListPublicData.DataBean.FrameRecordingsBean();
                                        List<AudioListPublicData.DataBean.FrameRecordingsBean> audioList = new ArrayList<>();
                                        audioList.add(audioBean);
                                        sceneAdapter.update(audioList);
                                    }

                                }else if(cardQuestionData.getData().getClock().getType() ==5){
                                    // Type 5 shows the original list with the user's avatar; any
                                    // other type attaches no adapter.
                                    optimumRv.setAdapter(genduAdapter);
                                    genduAdapter.setUserIconUrl(cardQuestionData.getData().getUserImage());
                                    genduAdapter.update(cardQuestionData.getData().getQuestions().getOriginalList());
                                }

                            }
                        } else {
                            showToast(cardQuestionData.getMsg());
                        }
                        // Reached on every parsed response, success or not, so the dialog closes
                        // after the header and list are filled.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        // Network failures are only counted as an analytics event; the screen
                        // keeps its current contents.
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * Click handler bound by ButterKnife for the back, share, comment, like and practice views.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.rl_comment, R.id.rl_like,R.id.tv_go_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //返回按钮
                finish();
                break;
            case R.id.iv_right://分享
                // Sharing does nothing until the card and its clock have loaded.
                if (cardQuestionData == null || cardQuestionData.getData() == null || cardQuestionData.getData().getClock() == null) {
                    break;
                }
                // ftypeId picks the share title and subtitle, with 2 and 3 sharing one text; any
                // other value shares nothing. In each case AppContext.isDebug picks between two
                // hosts for the same page, and the clock's fid is appended as its id.
                switch (cardQuestionData.getData().getClock().getFtypeId()) {
                        case 1:
                            if (AppContext.isDebug){
                                ShowPopWinowUtil.showShareLink(this, "http://dev.clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                            }else{
                                ShowPopWinowUtil.showShareLink(this, "http://clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", R.mipmap.ic_launcher);
                            }
                            break;
                        case 2:
                        case 3:
                            if (AppContext.isDebug){ //test
                                ShowPopWinowUtil.showShareLink(this, "http://dev.clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", R.mipmap.ic_launcher);
                            }else{
                                ShowPopWinowUtil.showShareLink(this, "http://clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", R.mipmap.ic_launcher);
                            }
                            break;
                        case 4:
                            if (AppContext.isDebug){//test
                                ShowPopWinowUtil.showShareLink(this, "http://dev.clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                            }else{
                                ShowPopWinowUtil.showShareLink(this, "http://clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", R.mipmap.ic_launcher);
                            }
                            break;
                        case 5:
                            if (AppContext.isDebug){//test
                                ShowPopWinowUtil.showShareLink(this, "http://dev.clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                            }else{
                                ShowPopWinowUtil.showShareLink(this, "http://clockshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + cardQuestionData.getData().getClock().getFid(), "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", R.mipmap.ic_launcher);
                            }
                        break;
                    }
                break;
            case R.id.rl_comment:
                // Resets to page 1 and clears old rows so the popup shows a fresh first page;
                // loadComments opens the popup once the page arrives.
                commentPage = 1;
                commentAdapter.clear();
                loadComments();
                break;
            case R.id.rl_like://点赞
                // Type 1 likes or unlikes the card itself; the position argument is used only for
                // comment likes.
                toggleLike(clockId, 1, 0);
                break;
            case R.id.tv_go_practice:
                // The practice button closes this screen, the same as the back button.
                finish();
                break;
        }
    }

    /**
     * Receives clicks from the adapters, told apart by the clicked view's id.
     */
    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()){
            case R.id.rl_record_tag:
                // Only real type1 entries open the guidance screen: with 3 type1 entries and a
                // type3 entry the list has positions 0 to 3, and position 3 is ignored.
                if (position < cardQuestionData.getData().getQuestions().getExperienceFrameMaps().getType1().size()){
                    Bundle bd = new Bundle();
                    bd.putInt("index", position);
                    bd.putSerializable("data", sceneAdapter.getSceneData());
                    openActivity(FrameGuidenceActivity.class, bd);
                }
                break;
            case R.id.iv_msg_like:
                // The comment's own id and its list position are passed so the matching row can be
                // updated when the like succeeds.
                toggleLike(commentAdapter.getItem(position).getId(), 2, position);  //评论的id，和评论列表项的Positon
                break;
        }
    }

    /**
     * 下载音频并记录时长
     *
     * @param url
     * @param position    列表中的postion
     * @param isUserAudio 是否为用户录音
     * @param saveData    音频文件名字
     */
    private void playAudio(String url, final int position, final boolean isUserAudio, String saveData) {
        //访问网络
        if (!TextUtils.isEmpty(url)) {
            // FileCallback saves the download under the local "speak" storage folder with the
            // given file name.
            OkGo.<File>get(url)//
                    .execute(new FileCallback(FileUtil.customLocalStoragePath("speak"), saveData) {  //文件下载时，需要指定下载的文件目录和文件名
                        @Override
                        public void onSuccess(Response<File> response) {
                            try {
                                // A user recording goes to setAudioDataUser and reference audio to
                                // setAudioData, both on the row at position.
                                if (isUserAudio) {
                                    // The file is prepared synchronously only to read its length:
                                    // getDuration gives milliseconds, and integer division gives
                                    // whole seconds, so 12500 ms becomes 12.
                                    MediaPlayer auMediaPlayer = new MediaPlayer();
                                    auMediaPlayer.setDataSource(response.body().getPath());
                                    auMediaPlayer.prepare();
                                    AudioData audioData = new AudioData(response.body().getPath(), auMediaPlayer.getDuration()/1000);
                                    speakAdapter.getData().get(position).setAudioDataUser(audioData);
                                    // Rebinds only the updated row so it can show the new audio
                                    // length.
                                    speakAdapter.notifyItemChanged(position);
                                    auMediaPlayer.release();
                                } else {
                                    MediaPlayer auMediaPlayer = new MediaPlayer();
                                    auMediaPlayer.setDataSource(response.body().getPath());
                                    auMediaPlayer.prepare();
                                    AudioData audioData = new AudioData(response.body().getPath(), auMediaPlayer.getDuration()/1000);
                                    speakAdapter.getData().get(position).setAudioData(audioData);
                                    speakAdapter.notifyItemChanged(position);
                                    auMediaPlayer.release();
                                }
                            } catch (IOException e) {
                                // A failure to prepare only prints the trace, and the row gets no
                                // audio data from this download.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 获取评论列表
     */
    private void loadComments() {
        ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockCommentListUrl).tag(requestTag))
                .params("perPage", 20))
                .params("page", commentPage))
                .params("id", clockId))
                .execute(new StringCallback() {
                    // Requests 20 comments for the current commentPage of this card.
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        ClockCommentData getTokentData = GsonUtil.fromJson(response.body(), ClockCommentData.class);
                        // Only a "success" message updates the list and opens the popup; any other
                        // message is shown as a toast.
                        if (getTokentData != null && getTokentData.getMsg().equals("success")) {
                            if (getTokentData.getData() != null && getTokentData.getData().size() > 0) {
                                // Page 1 replaces the rows; later pages are appended after the
                                // existing ones.
                                if (commentPage == 1) {
                                    commentAdapter.update(getTokentData.getData());
                                } else {
                                    commentAdapter.addAll(getTokentData.getData());
                                }
                                // A row count that is a multiple of 20 counts as a full page: 20
                                // rows move commentPage to 2 and report more to load, while 7 rows
                                // report the end. A full last page therefore takes one more
                                // request returning no rows before paging ends.
                                if (getTokentData.getData().size() % 20 == 0) {
                                    commentPage++;
                                    if (commentRv != null) {
                                        commentRv.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (commentRv != null) {
                                        commentRv.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                //无需分页
                                commentRv.loadMoreFinish(false, false);
                                // An empty page also ends any pull-to-refresh state on the list.
                                commentRv.refreshComplete();
                            }
                            // Called on every successful response, including load-more pages,
                            // while the popup is showing.
                            showCommentPopup();
                        } else {
                            showToast(getTokentData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only counted as an analytics event; commentPage stays
                        // unchanged, so the same page can be requested again.
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * 显示评论弹窗
     */
    private void showCommentPopup() {
        // A fresh anchor view is inflated on each call and kept in popupView for the input dialog.
        popupView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        // Raised above the bottom by the navigation bar height so the popup is not covered by it.
        commentPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(this));
    }

    /**
     * 切换点赞状态
     *
     * @param id   id
     * @param type 类型   1，点赞主体 2 点赞评论
     * @param position 评论列表中的位置
     */
    private void toggleLike(int id, final int type, final int position) {
        ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.clockAddLikeUrl).tag(requestTag))
                .params("id", id))
                .params("type", type))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The local state changes only after the server reports success, so a
                        // failed request leaves the icons and counts as they were.
                        Log.i(logTag, "onSuccess: " + response.body());
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if (baseData.getMsg().equals("success")) {
                           // Type 1 flips likeStatus between 0 and 1 and redraws the heart and
                           // text color to match.
                           if (type == 1){
                               if (likeStatus == 0){
                                   likeStatus = 1;
                               }else{
                                   likeStatus = 0;
                               }

                               if (likeStatus == 1){
                                   ivLike.setImageResource(R.drawable.bigheart_red_190528);
                                   tvGoPractice.setTextColor(Color.parseColor("#ff4c4c"));
                               }else {
                                   ivLike.setImageResource(R.drawable.bigheart_grey_190528);
                                   tvGoPractice.setTextColor(Color.parseColor("#333333"));
                               }
                           }else{
                               // Type 2 flips the comment's like flag and adjusts its count by
                               // one: isLike 0 with 3 likes becomes isLike 1 with 4; the reverse
                               // gives 0 and 3.
                               if (commentAdapter.getItem(position).getIsLike() == 0) {
                                   commentAdapter.getItem(position).setIsLike(1);
                                   commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() + 1);
                               } else {
                                   commentAdapter.getItem(position).setIsLike(0);
                                   commentAdapter.getItem(position).setLikeCount(commentAdapter.getItem(position).getLikeCount() - 1);
                               }
                               // Rebinds only the changed comment row.
                               commentAdapter.notifyItemChanged(position);
                           }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * 提交评论
     *
     * @param content        评论内容
     */
    private void submitComment(final String content, final int isAddView, int commentOpInput) {
        ((PostRequest) OkGo.post(HttpUrl.clockSaveCommentUrl).tag(requestTag))
                .upJson(GsonUtil.toJson(new ClockCommentBody(content, clockId, commentOpInput)))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The saved comment returned by the server is inserted at the top of the
                        // list.
                        CommentBackData baseData = GsonUtil.fromJson(response.body(), CommentBackData.class);
                        if (baseData.getMsg().equals("success")) {
                            commentAdapter.insert(baseData.getData(), 0);
                            commentAdapter.notifyDataSetChanged();
                            // Scrolls to the top so the new comment is visible.
                            commentRv.getRecyclerView().scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * 初始化评论弹出窗口
     */
    private void initPopupWindow() {
        // The comment popup covers the full width and height of the window.
        commentPopup = new PopupWindow(this);
        commentPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commentPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //获取填充后的弹出布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_style20, null);
        commentPopup.setContentView(contentView);

        //设置该属性，back按钮才会起效
        commentPopup.setBackgroundDrawable(new ColorDrawable(0x23000000));
        //true：点击空白处时，隐藏掉pop窗口
        commentPopup.setOutsideTouchable(false);
        //如果设置为true，一旦弹出窗口已经拥有焦点，后退键关闭弹出窗口的操作就会被截获。
        commentPopup.setFocusable(true);

        // The adapter and list are created here once, so later loadComments calls only update
        // their contents.
        commentAdapter = new ClockCommentListAdapt(this);
        commentRv = (OptimumRecyclerView) contentView.findViewById(R.id.comment_vp);
        commentRv.setAdapter(commentAdapter);
        commentRv.setLayoutManager(new LinearLayoutManager(this));
        commentRv.getLoadMoreContainer().setAutoLoadMore(false);
        commentRv.setNumberBeforeMoreIsCalled(1);

        // Load-more requests the page held in commentPage, which loadComments advances after each
        // full page.
        commentRv.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadComments();
            }
        });

        noDataView = (TextView) contentView.findViewById(R.id.no_data);
        ImageView imgCancel = (ImageView) contentView.findViewById(R.id.iv_back);
        TextView text_send = (TextView) contentView.findViewById(R.id.tv_send_msg);

        // The send button opens the input as a new top-level comment: parent id 0 and no reply
        // target.
        text_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInputDialog(0, -1, popupView);
            }
        });


        //退出
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the popup; the loaded comments stay in the adapter until the
                // next reset.
                commentPopup.dismiss();
            }
        });

        // Animation style used when the comment popup is shown and hidden.
        commentPopup.setAnimationStyle(R.style.popwin_anim_style);
    }

    /**
     * 弹出输入面板
     */
    private void showInputDialog(final int parentid, int position, View view) {
        // Builds a bottom input popup over the given anchor view and opens the keyboard for it.
        View cView = LayoutInflater.from(this).inflate(R.layout.layout_input_reply1, null);//自定义布局
        final EditText editText = (EditText) cView.findViewById(R.id.et_message);

        editText.setTextIsSelectable(true);

        final TextView dialog_send = (TextView) cView.findViewById(R.id.tv_confirm);
        ImageView imgReplyClose = (ImageView) cView.findViewById(R.id.reply_close);
        TextView textReplyName = (TextView) cView.findViewById(R.id.reply_name);

        // Position -1 means no reply target, so the reply name line is hidden.
        if (position != -1) {
            textReplyName.setVisibility(View.VISIBLE);
            textReplyName.setText("回复：" + commentAdapter.getItem(position).getNickName());
        } else {
            textReplyName.setVisibility(View.GONE);
        }

        // Parent id 0 labels the button as a new comment; any other id labels it as a reply and,
        // with a valid position, sets a hint naming the replied user.
        if (parentid == 0) {
            dialog_send.setText("留言");
        } else {
            dialog_send.setText("回复");

            if (position != -1) {
                editText.setHint("回复@" + commentAdapter.getItem(position).getNickName());
            }
        }

        final String etMsg = "";
        if (!TextUtils.isEmpty(etMsg)) {
            editText.setText(etMsg);
            editText.setSelection(etMsg.length());
        }

        // Full width and content height; SOFT_INPUT_ADJUST_RESIZE lets the keyboard push the input
        // up rather than covering it.
        final PopupWindow popupWindow = new PopupWindow(cView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        dialog_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is not sent, but the input popup closes in both
                // cases.
                String content = editText.getText().toString();

                if (!TextUtils.isEmpty(content.trim())) {
                    //调用接口
                    submitComment(content, 0, parentid);
                }
                popupWindow.dismiss();
            }
        });
        imgReplyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Tapping the text field toggles the soft keyboard.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager m = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        // Toggles the soft keyboard as the input popup opens so that typing can start at once.
        InputMethodManager m = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
