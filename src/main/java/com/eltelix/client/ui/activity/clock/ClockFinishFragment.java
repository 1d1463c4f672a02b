/*
 * Builds a shareable check-in card for card types 1 to 5, draws it off screen, captures it as a
 * bitmap and offers share, save or join actions for it. The arguments from newInstance pick the
 * card type, the record id and clockType. initView inflates the matching card layout without
 * attaching it to the window, wires the two buttons and starts loadCardData. loadCardData fetches
 * the card JSON with OkGo and fills the card's views; most branches post a handler message at once
 * or after a Glide image arrives. handleMessage maps message numbers 1450 to 1453 to a capture of
 * the matching layout, stores it in cardBitmap and shows it in ivCard, and the share and save
 * listeners later read that shared bitmap.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.clock.CardQuestionData;
import com.eltelix.client.entity.ielts.HearDetailData;
import com.eltelix.client.entity.speakhot.AudioListPublicData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.Adapter.ClockGenduListAdapterSmall;
import com.eltelix.client.ui.activity.hearhot.adapter.SceneListContentAdapterSmall;
import com.eltelix.client.ui.activity.speak.adapter.Part1Adapter1;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.CopyUtils;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.IsInstallWeChatOrAliPay;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ScreenShotUtils;
import com.eltelix.client.utils.ScreenUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.MyImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment that hosts one card; it also serves as the click listener handed to Part1Adapter1 and
 * SceneListContentAdapterSmall.
 */
public class ClockFinishFragment extends BaseFragment implements ItemClickListener {
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife nulls the bound fields on
     * unbind, which is why handleMessage checks ivCard before using it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_finish_commit)
    TextView tvFinishCommit;
    @BindView(R.id.tv_finish_sava)
    TextView tvFinishSava;
    /**
     * On-screen preview that shows the captured cardBitmap; the card layouts themselves are never
     * attached to the window.
     */
    @BindView(R.id.iv_card)
    MyImageView ivCard;
    private String logTag = "ClockFinishFragment";
    // 视图控制件
    private CardQuestionData cardData;
    /**
     * Roots of the card layouts, inflated in initView, and only the one for the active type is
     * non-null. For type 5, speakCardLayout holds the read card's root, so types 1 and 5 both
     * capture through message 1450.
     */
    private RelativeLayout speakCardLayout, dayCardLayout, inviteCardLayout, achievementCardLayout;
    /**
     * Which of these are bound depends on type: dayCountText, userNameText and speakContentText
     * for types 1 and 5, readContentText for 5, the card* group for 2 and 4, and the invite and
     * day texts for 3. The ones a type does not bind stay null.
     */
    private TextView dayCountText, userNameText, speakContentText,
            cardUsernameText, cardTitleText, cardScoreText, cardSchoolText, cardPersonText, cardHmDayText,
            cardLearnDayText, dayDateText,
            inviteNameText, dayText,
            readContentText,
            noScoreText, cardSchoolClassText, cardScoreClassText;
    private TextView cardContentText;
    /**
     * cardBackgroundImage is bound for types 2, 3 and 4 and receives the Glide image whose arrival
     * triggers the capture; cardIcon is bound for types 2 and 4.
     */
    private ImageView cardBackgroundImage, cardIcon, speakCardIcon, inviteIcon, clockImage;
    /**
     * List inside the speak card, bound only for type 1; its adapter is chosen per response from
     * the clock's own type.
     */
    private OptimumRecyclerView recyclerView;
    // 类型
    private int type = 0;
    /**
     * Sent as dynamicId in the card request and appended as the id query value of the shared link.
     */
    private int id = 0;
    /**
     * Chooses the title and description pair in shareListener and is sent unchanged as clockType
     * in the request.
     */
    private int clockType = 0;
    /**
     * Capture width and height; initView replaces the real screen size with one of three fixed
     * sizes.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Three list adapters for the speak card; loadCardData installs one of them on recyclerView
     * depending on the clock type in the response.
     */
    private Part1Adapter1 part1Adapter;
    private ClockGenduListAdapterSmall genduListAdapter;
    private SceneListContentAdapterSmall sceneAdapter;
    /**
     * Latest captured card image. handleMessage writes it, and the save and picture-share
     * listeners read it; it is null until the first capture message runs.
     */
    private Bitmap cardBitmap;
    /**
     * Code copied by joinListener; it is assigned only in the type 1 branch of the response
     * handler.
     */
    private String wxCode;

    /**
     * Stores the three ints under the keys initView reads back. A missing key reads as 0 there,
     * and type 0 inflates no card layout.
     */
    public static ClockFinishFragment newInstance(int type, int id, int clockType) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        args.putInt("clockType", clockType);
        ClockFinishFragment fragment = new ClockFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each message number names one card root: 1450 is the speak or read card, 1451 the day card,
     * 1452 the invite card and 1453 the achievement card. The layout is passed to
     * ScreenShotUtils.createBitmap3 with the bucketed screenWidth and screenHeight. ivCard is
     * checked because a delayed message can arrive after onDestroyView has unbound it.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1450:
                cardBitmap = ScreenShotUtils.createBitmap3(speakCardLayout, screenWidth, screenHeight);
                if (ivCard != null) {
                    ivCard.setImageBitmap(cardBitmap);
                }
                break;
            case 1451:
                cardBitmap = ScreenShotUtils.createBitmap3(dayCardLayout, screenWidth, screenHeight);
                if (ivCard != null) {
                    ivCard.setImageBitmap(cardBitmap);
                }
                break;
            case 1452:
                cardBitmap = ScreenShotUtils.createBitmap3(inviteCardLayout, screenWidth, screenHeight);
                if (ivCard != null) {
                    ivCard.setImageBitmap(cardBitmap);
                }
                break;
            case 1453:
                cardBitmap = ScreenShotUtils.createBitmap3(achievementCardLayout, screenWidth, screenHeight);
                if (ivCard != null) {
                    ivCard.setImageBitmap(cardBitmap);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clockfinish;
    }

    /**
     * Reads the arguments, picks the capture size, builds the adapters and inflates the card
     * layout for type. It then wires the buttons and requests the card data. The views bound here
     * are the ones loadCardData's callback later fills for the same type.
     */
    @Override
    protected void initView(View view) {
        id = getArguments().getInt("id", 0);
        type = getArguments().getInt("type", 0);
        clockType = getArguments().getInt("clockType", 0);
        screenHeight = ScreenUtil.getScreenHeight(getContext());
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Buckets the real height into three fixed capture sizes, each with height/width 1.575
        // (1008/640, 1260/800, 1512/960). For example, a 1080x1920 screen is not under 1920, so it
        // captures at 960x1512, while a 720x1280 screen is at most 1370 and captures at 640x1008.
        // The real width is not used.
        if (screenHeight <= 1370) {
            screenHeight = 1008;
            screenWidth = 640;
        } else if (screenHeight < 1920) {
            screenHeight = 1260;
            screenWidth = 800;
        } else {
            screenHeight = 1512;
            screenWidth = 960;
        }
        // All three adapters are built whatever the type, though only the speak card (type 1)
        // installs them. part1Adapter's flags are given constant values here, before any data
        // arrives.
        part1Adapter = new Part1Adapter1(this, this);
        sceneAdapter = new SceneListContentAdapterSmall(this, this);
        genduListAdapter = new ClockGenduListAdapterSmall(this);
        part1Adapter.setRecordEnabled(0);
        part1Adapter.setHideSections(1);
        part1Adapter.setPartType(1);
        part1Adapter.setAutoPlayMode(1);
        // Each case inflates with a null parent and attachToRoot false, so the card view stays out
        // of the window and is only drawn into a bitmap later. The case also decides which view
        // fields are bound, and the others stay null.
        switch (type) {
            case 1:
                View speakCardView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_clockcardspeak, null, false);
                dayCountText = speakCardView.findViewById(R.id.tv_jb_day);
                userNameText = speakCardView.findViewById(R.id.tv_speak_name);
                speakContentText = speakCardView.findViewById(R.id.tv_speak_content);
                speakCardIcon = speakCardView.findViewById(R.id.iv_speak_card_icon);
                recyclerView = speakCardView.findViewById(R.id.optimum_rv);
                // Auto load-more is off; the list is filled by a single update call from the
                // response.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.getLoadMoreContainer().setAutoLoadMore(false);
                recyclerView.setNumberBeforeMoreIsCalled(1);
                speakCardLayout = speakCardView.findViewById(R.id.rl_card1);
                break;
            case 2:
                View dayCardView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_clockcardday, null, false);
                dayDateText = dayCardView.findViewById(R.id.tv_day_date);
                cardUsernameText = dayCardView.findViewById(R.id.tv_card_name);
                cardTitleText = dayCardView.findViewById(R.id.tv_card_title);
                cardBackgroundImage = dayCardView.findViewById(R.id.iv_card_bg);
                cardIcon = dayCardView.findViewById(R.id.iv_card_icon);
                dayCardLayout = dayCardView.findViewById(R.id.rl_card1);
                break;
            case 3:
                View inviteCardView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_clockcard, null, false);
                cardContentText = inviteCardView.findViewById(R.id.tv_content);
                cardBackgroundImage = inviteCardView.findViewById(R.id.iv_card_bg);
                inviteIcon = inviteCardView.findViewById(R.id.iv_invite_icon);
                clockImage = inviteCardView.findViewById(R.id.iv_icon);
                inviteNameText = inviteCardView.findViewById(R.id.tv_invite_name);
                dayText = inviteCardView.findViewById(R.id.tv_day);
                inviteCardLayout = inviteCardView.findViewById(R.id.rl_card1);
                break;
            case 4:
                View achievementCardView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_clockcardach, null, false);
                cardBackgroundImage = achievementCardView.findViewById(R.id.iv_card_bg);
                cardUsernameText = achievementCardView.findViewById(R.id.tv_card_username);
                cardIcon = achievementCardView.findViewById(R.id.iv_card_icon);
                cardScoreText = achievementCardView.findViewById(R.id.tv_card_score);
                cardSchoolText = achievementCardView.findViewById(R.id.tv_card_school);
                cardPersonText = achievementCardView.findViewById(R.id.tv_card_person);
                cardTitleText = achievementCardView.findViewById(R.id.tv_card_title);
                cardHmDayText = achievementCardView.findViewById(R.id.tv_card_hmday);
                noScoreText = achievementCardView.findViewById(R.id.tv_no_score);
                cardLearnDayText = achievementCardView.findViewById(R.id.tv_card_learnday);
                cardSchoolClassText = achievementCardView.findViewById(R.id.tv_card_schoolcl);
                cardScoreClassText = achievementCardView.findViewById(R.id.tv_card_scorecl);
                achievementCardLayout = achievementCardView.findViewById(R.id.rl_card1);
                break;
            // The read card reuses the speak card's field names and stores its root in
            // speakCardLayout, so message 1450 captures it.
            case 5:
                View readCardView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_clockcardread, null, false);
                dayCountText = readCardView.findViewById(R.id.tv_jb_day);
                userNameText = readCardView.findViewById(R.id.tv_speak_name);
                speakContentText = readCardView.findViewById(R.id.tv_speak_content);
                speakCardIcon = readCardView.findViewById(R.id.iv_speak_card_icon);
                readContentText = readCardView.findViewById(R.id.tv_read_content);
                speakCardLayout = readCardView.findViewById(R.id.rl_card1);
                break;
            default:
                break;
        }
        // Logs an analytics event, then shares a link for types 1 and 5 or the captured picture
        // for every other type. The link goes to the same share page with id appended, on a debug
        // or release host chosen by AppContext.isDebug. clockType only picks the title and
        // description texts, and 2 and 3 share one pair. A clockType outside 1 to 5 shares nothing
        // after the event.
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "Share_after_signing_in");
                if (type == 1 || type == 5) {
                    switch (clockType) {
                        case 1:
                            if (AppContext.isDebug)
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://dev.cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", 0);
                            else
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "注意！雅思口语又变难，来和我一起练习话题：Describe\u00a0the\u00a0last\u00a0book\u00a0you\u00a0read.", "微信群打卡，名师在线点评", 0);
                            break;
                        case 2:
                        case 3:
                            if (AppContext.isDebug)
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://dev.cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", 0);
                            else
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "我完成了今日雅思真经打卡！雅思站团邀请你一起屠鸭", "最新真经、预测已上线，羊驼战团更有名师免费点评！", 0);
                            break;
                        case 4:
                            if (AppContext.isDebug)
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://dev.cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", 0);
                            else
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "用羊驼逻辑法练习30天，90%烤鸭口语都涨了一分，好东西强烈推荐！", "你练的都是真题预测必考题库", 0);
                            break;
                        case 5:
                            if (AppContext.isDebug)
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://dev.cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", 0);
                            else
                                ShowPopWinowUtil.showShareLink(ClockFinishFragment.this, "http://cardshare.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id,
                                        "AI影子跟读法，15天听力提一分，比背单词高效百倍！", "AI实时评分，不仅练听力，还能练口语！", 0);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Passes whichever bitmap the most recent capture message stored.
                    ShowPopWinowUtil.showSharePic(ClockFinishFragment.this, cardBitmap, R.mipmap.ic_launcher);
                }
            }
        };
        // Bound only for types other than 1 and 5, whose cards are offered as images; it saves the
        // current cardBitmap and then shows the toast.
        View.OnClickListener saveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenShotUtils.saveImageToGallery(getContext(), cardBitmap);
                showToast("保存成功");
            }
        };
        // Copies wxCode to the clipboard. If IsInstallWeChatOrAliPay.isWeixinAvilible passes, it
        // also starts the launcher activity named in the ComponentName in a new task.
        View.OnClickListener joinListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copyString(getContext(), wxCode);
                showToast("已复制微信号");
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(getContext())) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                }
            }
        };
        // For types 1 and 5, tvFinishSava shares the link and tvFinishCommit runs joinListener.
        // For other types, tvFinishSava saves and tvFinishCommit shares the picture.
        if (type == 1 || type == 5) {
            tvFinishSava.setText("找老师点评");
            tvFinishSava.setOnClickListener(shareListener);
            tvFinishCommit.setText("加入打卡团");
            tvFinishCommit.setOnClickListener(joinListener);
        } else {
            tvFinishSava.setText("保存");
            tvFinishSava.setOnClickListener(saveListener);
            tvFinishCommit.setText("打卡");
            tvFinishCommit.setOnClickListener(shareListener);
        }
        // First request; onResume issues it again, and each response replaces cardData and redraws
        // the card.
        loadCardData();
    }

    /**
     * Issues a GET to clockGetShareCardUrl, tagged with requestTag, with dynamicId, type and
     * clockType. The callback branches on this fragment's type, not on typeValue, so a type 5
     * fragment still takes the read-card branch. A branch that returns early on missing data posts
     * no capture, so ivCard keeps whatever it showed before.
     */
    private void loadCardData() {
        // the read card (type 5) is requested as type 1
        int typeValue = type == 5 ? 1 : type;
        OkGo.<String>get(HttpUrl.clockGetShareCardUrl).tag(requestTag)
                .params("dynamicId", id)
                .params("type", typeValue)
                .params("clockType", clockType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        // The parsed result may be null. Each branch checks it before reading
                        // data, and types 3 and 4 load their icon first.
                        cardData = GsonUtil.fromJson(response.body(), CardQuestionData.class);
                        switch (type) {
                            case 1:
                                if (cardData == null)
                                    break;
                                // Any msg other than "success" is shown as a toast, and nothing is
                                // drawn or captured.
                                if ("success".equals(cardData.getMsg())) {
                                    // wxCode is taken before the clock check, so it is set even
                                    // when the branch then stops because clock is missing.
                                    if (cardData.getData() != null)
                                        wxCode = cardData.getData().getWxCode();
                                    if (cardData.getData() == null || cardData.getData().getClock() == null)
                                        break;
                                    // The speak card's list follows the clock's own type in the
                                    // response: 1 uses part1Adapter, 4 uses sceneAdapter and 5
                                    // uses genduListAdapter. Any other value fills nothing and
                                    // posts no capture.
                                    if (cardData.getData().getClock().getType() == 1) {
                                        recyclerView.setAdapter(part1Adapter);
                                        dayCountText.setText("坚持打卡：" + cardData.getData().getUserClockCount() + "天");
                                        userNameText.setText(cardData.getData().getUserName() + "");
                                        speakContentText.setText("打卡内容：" + cardData.getData().getContent());
                                        part1Adapter.setUserIconUrl(cardData.getData().getUserImage());
                                        // The icon load is skipped while the activity is missing
                                        // or finishing; the clock types 4 and 5 below load without
                                        // that guard.
                                        if (cardData.getData().getUserImage() != null && getActivity() != null && !getActivity().isFinishing())
                                            GlideUtil.loadUrl(cardData.getData().getUserImage(), speakCardIcon);
                                        // Only a non-empty topic list leads to a capture; with a
                                        // null or empty one, the list only ends its load-more
                                        // state.
                                        if (cardData.getData().getQuestions().getTopicList() != null && cardData.getData().getQuestions().getTopicList().size() > 0) {
                                            // When a gambieDomain exists, a built first row
                                            // holding its user audio and theme id goes ahead of
                                            // the topics, so 3 topics become 4 rows with that row
                                            // at index 0. Either way the list is copied into a
                                            // fresh ArrayList and written back. Each reload parses
                                            // a new cardData, so the extra row is not stacked
                                            // twice.
                                            if (cardData.getData().getQuestions().getGambieDomain() != null) {
                                                HearDetailData.DataBean.TopicListBean gamelist = new HearDetailData.DataBean.TopicListBean();
                                                gamelist.setUserAudio(cardData.getData().getQuestions().getGambieDomain().getUserAudio());
                                                gamelist.setId(cardData.getData().getQuestions().getGambieDomain().getThemeId());
                                                part1Adapter.setGambieDomain(cardData.getData().getQuestions().getGambieDomain());
                                                List<HearDetailData.DataBean.TopicListBean> list = new ArrayList<>();
                                                list.add(gamelist);
                                                list.addAll(cardData.getData().getQuestions().getTopicList());
                                                cardData.getData().getQuestions().setTopicList(list);
                                            } else {
                                                List<HearDetailData.DataBean.TopicListBean> list = new ArrayList<>();
                                                list.addAll(cardData.getData().getQuestions().getTopicList());
                                                cardData.getData().getQuestions().setTopicList(list);
                                            }
                                            part1Adapter.setPartType(1);
                                            part1Adapter.update(cardData.getData().getQuestions().getTopicList());
                                            // Posted at once, unlike the image-driven cards, which
                                            // wait 100 ms after their image is set.
                                            handler.sendEmptyMessage(1450);
                                        } else
                                            recyclerView.loadMoreFinish(false, false);
                                    } else if (cardData.getData().getClock().getType() == 4) {
                                        recyclerView.setAdapter(sceneAdapter);
                                        dayCountText.setText("坚持打卡：" + cardData.getData().getUserClockCount() + "天");
                                        userNameText.setText(cardData.getData().getUserName() + "");
                                        speakContentText.setText("打卡内容：" + cardData.getData().getContent());
                                        GlideUtil.loadUrl(cardData.getData().getUserImage(), speakCardIcon);
                                        sceneAdapter.setShareMode(1);
                                        sceneAdapter.setXiyuWord(cardData.getData().getQuestions().getGambitType().getName());
                                        sceneAdapter.setCardContent(cardData.getData().getQuestions().getGambitCard());
                                        sceneAdapter.setCardTitle(cardData.getData().getQuestions().getTheme());
                                        // Rows for the scene adapter are all type1 frames, plus
                                        // one row copied from the first type3 entry (name, gambit
                                        // type id and recording) when type3 has any. For example,
                                        // 2 type1 entries and 3 type3 entries give 3 rows.
                                        List<ScenePraticeListData.DataBean.Type1Bean> type1Items = new ArrayList<>();
                                        type1Items.addAll(cardData.getData().getQuestions().getExperienceFrameMaps().getType1());
                                        if (cardData.getData().getQuestions().getExperienceFrameMaps().getType3() != null && cardData.getData().getQuestions().getExperienceFrameMaps().getType3().size() > 0) {
                                            ScenePraticeListData.DataBean.Type1Bean type1Bean = new ScenePraticeListData.DataBean.Type1Bean();
                                            type1Bean.setName(cardData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getName() + "");
                                            type1Bean.setGambitTypeId(cardData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getGambitTypeId());
                                            type1Bean.setExperienceFrameRecording(cardData.getData().getQuestions().getExperienceFrameMaps().getType3().get(0).getExperienceFrameRecording());
                                            type1Items.add(type1Bean);
                                        }
                                        if (sceneAdapter != null) {
                                            sceneAdapter.setType1Items(type1Items);
                                            ScenePraticeListData lisData = new ScenePraticeListData();
                                            lisData.setData(cardData.getData().getQuestions().getExperienceFrameMaps());
                                            sceneAdapter.setPracticeListData(lisData);
                                            // update receives one empty FrameRecordingsBean, so
                                            // the list holds a single item, while the row data,
                                            // card text and practice data are handed over through
                                            // the setters before it.
                                            AudioListPublicData.DataBean.FrameRecordingsBean itemBeanss = new AudioListPublicData.DataBean.FrameRecordingsBean();
                                            List<AudioListPublicData.DataBean.FrameRecordingsBean> list = new ArrayList<>();
                                            list.add(itemBeanss);
                                            sceneAdapter.update(list);
                                            handler.sendEmptyMessage(1450);
                                        }
                                    } else if (cardData.getData().getClock().getType() == 5) {
                                        recyclerView.setAdapter(genduListAdapter);
                                        dayCountText.setText("坚持打卡：" + cardData.getData().getUserClockCount() + "天");
                                        userNameText.setText(cardData.getData().getUserName() + "");
                                        speakContentText.setText("打卡内容：" + cardData.getData().getContent());
                                        GlideUtil.loadUrl(cardData.getData().getUserImage(), speakCardIcon);
                                        genduListAdapter.setUserIconUrl(cardData.getData().getUserImage());
                                        // The original list is passed as it comes, with no empty
                                        // check, and the capture is posted right away.
                                        genduListAdapter.update(cardData.getData().getQuestions().getOriginalList());
                                        handler.sendEmptyMessage(1450);
                                    }
                                } else
                                    showToast(cardData.getMsg());
                                break;
                            case 2:
                                if (cardData == null || cardData.getData() == null)
                                    break;
                                // Day card: the title comes from the response, the icon is loaded
                                // from HttpUrl.channelName, and the name line is built from
                                // HttpUrl.deviceId. The capture waits for the background image.
                                cardTitleText.setText(cardData.getData().getTitle());
                                GlideUtil.loadUrl(HttpUrl.channelName, cardIcon);
                                cardUsernameText.setText(HttpUrl.deviceId + "       正在参加");
                                // The \n in the pattern splits year, month and day onto three
                                // lines; the date is the device's current time, not a value from
                                // the response.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年\nMM月\ndd日");
                                Date date = new Date(System.currentTimeMillis());
                                dayDateText.setText(dateFormat.format(date));
                                // The background loads through a Glide SimpleTarget. Only when the
                                // drawable is ready is it set and message 1451 posted 100 ms
                                // later, so the capture runs on a later handler turn after the
                                // image is in the view. The target has no failure override, so a
                                // failed load sends no capture message.
                                Glide.with(ClockFinishFragment.this).load(cardData.getData().getImageUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        setCardDrawable(resource, transition);
                                    }

                                    public void setCardDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                        cardBackgroundImage.setImageDrawable(drawable);
                                        handler.sendEmptyMessageDelayed(1451, 100);
                                    }
                                });
                                break;
                            case 3:
                                // Runs before the null check, so the invite icon is requested even
                                // when the response did not parse.
                                GlideUtil.loadUrl(HttpUrl.channelName, inviteIcon);
                                if (cardData == null || cardData.getData() == null || cardData.getData().getClock() == null)
                                    break;
                                Log.i(logTag, "onSuccess: " + cardData.getData().getQrCodeUrl());
                                GlideUtil.loadUrl(cardData.getData().getClock().getImage(), clockImage);
                                inviteNameText.setText(HttpUrl.deviceId + "      邀您一起屠鸭");
                                cardContentText.setText(cardData.getData().getClock().getContent());
                                // The day label has no space, so hmDay 12 gives DAY12, while the
                                // achievement card inserts two spaces.
                                dayText.setText("DAY" + cardData.getData().getClock().getHmDay());
                                // The QR code image is what goes into cardBackgroundImage; once it
                                // is set, message 1452 is posted 100 ms later.
                                Glide.with(ClockFinishFragment.this).load(cardData.getData().getQrCodeUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        setCardDrawable(resource, transition);
                                    }

                                    public void setCardDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                        cardBackgroundImage.setImageDrawable(drawable);
                                        handler.sendEmptyMessageDelayed(1452, 100);
                                    }
                                });
                                break;
                            case 4:
                                GlideUtil.loadUrl(HttpUrl.channelName, cardIcon);

                                if (cardData == null || cardData.getData() == null)
                                    break;
                                // cardLearnDayText shows getUserCount, and the name line is
                                // HttpUrl.deviceId on its own.
                                cardLearnDayText.setText(cardData.getData().getUserCount() + "");
                                cardUsernameText.setText(HttpUrl.deviceId);
                                cardTitleText.setText(cardData.getData().getTitle());
                                // With a target, the four scores are joined by single spaces in
                                // speaking, writing, hearing, reading order (6.5, 6, 7 and 7.5
                                // give "6.5 6 7 7.5"), and the score views replace noScoreText.
                                // Without one, only noScoreText shows.
                                if (cardData.getData().getTarget() != null) {
                                    cardScoreText.setText(cardData.getData().getTarget().getSpeaking() + " " + cardData.getData().getTarget().getWriting() + " " + cardData.getData().getTarget().getHearing() + " " + cardData.getData().getTarget().getReading() + "");
                                    cardSchoolText.setText(cardData.getData().getTarget().getTarget());
                                    noScoreText.setVisibility(View.GONE);
                                    cardScoreText.setVisibility(View.VISIBLE);
                                    cardSchoolText.setVisibility(View.VISIBLE);
                                    cardSchoolClassText.setVisibility(View.VISIBLE);
                                    cardScoreClassText.setVisibility(View.VISIBLE);
                                } else {
                                    noScoreText.setVisibility(View.VISIBLE);
                                    cardScoreText.setVisibility(View.GONE);
                                    cardSchoolText.setVisibility(View.GONE);
                                    cardSchoolClassText.setVisibility(View.GONE);
                                    cardScoreClassText.setVisibility(View.GONE);
                                }
                                cardHmDayText.setText("DAY  " + cardData.getData().getHmDay());
                                cardPersonText.setText(cardData.getData().getParticipant() + "人屠鸭战团我是默默备考的一员");
                                // The achievement capture (1453) also waits for its background
                                // image and runs 100 ms after the image is set.
                                Glide.with(ClockFinishFragment.this).load(cardData.getData().getBackground()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        setCardDrawable(resource, transition);
                                    }

                                    public void setCardDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                        cardBackgroundImage.setImageDrawable(drawable);
                                        handler.sendEmptyMessageDelayed(1453, 100);
                                    }
                                });
                                break;
                            case 5:
                                // Read card: there is no list or image load, so the capture is
                                // posted directly, still 100 ms later. It uses 1450 because
                                // speakCardLayout holds the read card root.
                                if (cardData == null || cardData.getData() == null || cardData.getData().getClock() == null)
                                    break;
                                dayCountText.setText("坚持打卡：" + cardData.getData().getUserClockCount() + "天");
                                userNameText.setText(cardData.getData().getUserName() + "");
                                speakContentText.setText("打卡内容：" + cardData.getData().getTitle());
                                readContentText.setText(cardData.getData().getContent());
                                handler.sendEmptyMessageDelayed(1450, 100);
                                break;
                            default:
                                break;
                        }
                    }

                    // Only records an analytics event after the base handling; no capture is
                    // posted, so ivCard keeps any earlier image.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }

    /**
     * Click callback for the adapters built in initView; clicks on card rows do nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Binds the ButterKnife fields onto the view returned by the base class and keeps the Unbinder
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Unbinding nulls the bound views, which the ivCard checks in handleMessage rely on when a
     * delayed message arrives late.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Drops this fragment's reference to the captured bitmap; the bitmap itself is not recycled
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cardBitmap != null && !cardBitmap.isRecycled()) {
            cardBitmap = null;
        }
    }

    /**
     * Reloads the card on each resume, on top of the request at the end of initView, so returning
     * to the fragment refreshes both the data and the capture.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCardData();
    }
}
