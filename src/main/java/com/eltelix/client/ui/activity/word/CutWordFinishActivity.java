/*
 * Shows the summary screen after a word-study session. initView reads the session counts from the
 * launching Intent's extras into text views. drawProgress turns them into percentages for two
 * DecoView rings and a percentage label. loadDepoInfo fetches the word-list catalogue and fills in
 * the name, picture and learner count of the entry whose id came in the extras. The share button
 * swaps the bottom bars and captures rlShareAll for a share popup; a ShareFinishEvent swaps the
 * bars back, and onDestroy recycles the capture.
 */
package com.eltelix.client.ui.activity.word;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.WordDepoListData;
import com.eltelix.client.eventbus.ShareFinishEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.DensityUtil;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ScreenShotUtils;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习结束
 */

public class CutWordFinishActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_finish_day)
    TextView tvFinishDay;
    @BindView(R.id.tv_finish_type)
    TextView tvFinishType;
    @BindView(R.id.tv_master_num)
    TextView tvMasterNum;
    @BindView(R.id.tv_strange_num)
    TextView tvStrangeNum;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;

    @BindView(R.id.tv_master_cl)
    TextView tvMasterCl;
    @BindView(R.id.tv_strange_cl)
    TextView tvStrangeCl;
    @BindView(R.id.tv_study_time_cl)
    TextView tvStudyTimeCl;

    @BindView(R.id.iv_usericon)
    RoundedImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.iv_area_pic)
    RoundedImageView ivAreaPic;
    @BindView(R.id.tv_depo_name)
    TextView tvDepoName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;


    @BindView(R.id.sb_finish)
    DecoView sbFinish;
    @BindView(R.id.sb_finish1)
    DecoView sbFinish1;
    @BindView(R.id.tv_mysign_cl)
    TextView tvMysignCl;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;

    @BindView(R.id.tv_word_share)
    TextView tvWordShare;

    @BindView(R.id.head_all)
    LinearLayout headAll;

    @BindView(R.id.rl_study_data)
    LinearLayout rlStudyData;
    @BindView(R.id.rl_study_cl)
    LinearLayout rlStudyCl;
    @BindView(R.id.rl_user_data)
    RelativeLayout rlUserData;
    @BindView(R.id.rl_word_depository_pic)
    RelativeLayout rlWordDepositoryPic;
    @BindView(R.id.rl_sb_finish)
    RelativeLayout rlSbFinish;
    @BindView(R.id.rl_index_bottom)
    LinearLayout rlIndexBottom;
    @BindView(R.id.rl_share_bottom)
    LinearLayout rlShareBottom;

    @BindView(R.id.rl_share_all)
    RelativeLayout rlShareAll;

    @BindView(R.id.tv_percentage)
    TextView tvPercentage;

    @BindView(R.id.tv_word_back)
    TextView tvWordBack;

    /**
     * Latest capture taken by the share button, kept in a field so onDestroy can recycle it.
     */
    private Bitmap screenshotBitmap;

    private SharedPreferences prefs;
    /**
     * Id of the word list used in this session, read from the "id" extra; loadDepoInfo matches
     * catalogue entries against it, and Bundle.getInt gives 0 when the key is absent.
     */
    private int wordId = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cutwordfinish;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("学习结束");
        ivLeft.setVisibility(View.INVISIBLE);
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        // getExtras() must be non-null here, since every read below dereferences it; each getInt
        // falls back to 0 for a missing key.
        int allCount = getIntent().getExtras().getInt("allCount");
        int masterCount = getIntent().getExtras().getInt("masterCount");
        int remainCount = getIntent().getExtras().getInt("remainCount");
        int strangeCount = getIntent().getExtras().getInt("strangeCount");
        int time = getIntent().getExtras().getInt("time");
        wordId = getIntent().getExtras().getInt("id");

        tvAllCount.setText(allCount + "");
        tvMasterNum.setText(masterCount + "");
        tvStudyTime.setText(time + "");
        tvStrangeNum.setText(strangeCount + "");
        // The "model" extra is placed inside the label text.
        tvFinishType.setText("本次" + getIntent().getExtras().getString("model") + "学习");

        //统计信息
        drawProgress(allCount, remainCount, getIntent().getExtras().getInt("masterSize"));

        GlideUtil.loadUrl(HttpUrl.channelName, ivUsericon);
        tvUsername.setText(HttpUrl.deviceId + "      正在学习");
        // The finish date is the device's current time, formatted with the default locale and time
        // zone as year/month/day with slashes.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        Date d = new Date(System.currentTimeMillis());
        tvFinishDay.setText(sf.format(d));

        //加载词库相关信息
        loadDepoInfo();


    }

    /**
     * Uses integer division, so results truncate and allCount must be non-zero. For example,
     * allCount 20, remainCount 5 and masterCount 8 give masterProgress 8*100/20 = 40 and
     * finishProgress 15*100/20 = 75. The caller passes the "masterSize" extra as masterCount,
     * which is separate from the "masterCount" shown in tvMasterNum.
     */
    private void drawProgress(int allCount, int remainCount, int masterCount) {
        int masterProgress = masterCount * 100 / allCount;
        int finishProgress = (allCount - remainCount) * 100 / allCount;

        // Builds three foreground series: master and finish for sbFinish, with 13 passed through
        // DensityUtil.dip2px, and a second finish series for sbFinish1, with 2.
        SeriesItem.Builder seriesItemBuilder = new SeriesItem.Builder(Color.parseColor("#586be3"))
                .a(0f, 100f, masterProgress)
                .a(DensityUtil.dip2px(this, 13));

        SeriesItem seriesItem = seriesItemBuilder.a();

        SeriesItem.Builder seriesItemBuilder2 = new SeriesItem.Builder(Color.parseColor("#ffcc66"))
                .a(0f, 100f, finishProgress)
                .a(DensityUtil.dip2px(this, 13));

        SeriesItem seriesItem2 = seriesItemBuilder2.a();


        SeriesItem.Builder seriesItemBuilder3 = new SeriesItem.Builder(Color.parseColor("#586ae3"))
                .a(0f, 100f, finishProgress)
                .a(DensityUtil.dip2px(this, 2));


        SeriesItem seriesItem3 = seriesItemBuilder3.a();


        // Each view gets a background series fixed at 100 out of 100. Its width value matches that
        // view's foreground series, so the foreground series sit over a full ring.
        SeriesItem seriesItemBG = new SeriesItem.Builder(Color.parseColor("#e5eeff"))
                .a(0, 100, 100).a(false)
                .a(DensityUtil.dip2px(this, 13)).a();

        SeriesItem seriesItemBG1 = new SeriesItem.Builder(Color.parseColor("#ffffffff"))
                .a(0, 100, 100).a(false)
                .a(DensityUtil.dip2px(this, 2)).a();
        // Backgrounds are added before the foreground series. addSeries returns the index that the
        // later value events use to target a series, so finishSeries1 to 3 must come from these
        // calls.
        sbFinish.addSeries(seriesItemBG);
        sbFinish1.addSeries(seriesItemBG1);
        int finishSeries2 = sbFinish.addSeries(seriesItem2);
        int finishSeries1 = sbFinish.addSeries(seriesItem);
        int finishSeries3 = sbFinish1.addSeries(seriesItem3);

        // Both views get the same show event before any value event is queued.
        sbFinish.addEvent((new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true))
                .a(100L)
                .b(500L)
                .a());

        sbFinish1.addEvent((new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true))
                .a(100L)
                .b(500L)
                .a());

        // Value events move each series to its percentage. The finish series use 500L, and the
        // master series on sbFinish uses 1000L.
        sbFinish.addEvent(new DecoEvent.Builder(finishProgress).a(finishSeries2).a(500L).a());
        sbFinish1.addEvent(new DecoEvent.Builder(finishProgress).a(finishSeries3).a(500L).a());

        sbFinish.addEvent(new DecoEvent.Builder(masterProgress).a(finishSeries1).a(1000L).a());

        // Both views get identical angle settings so the two rings line up.
        sbFinish.configureAngles(360, 180);
        sbFinish1.configureAngles(360, 180);

        // The label uses float division with one decimal place, unlike the truncated ring value.
        // For masterCount 7 of 30, the label shows "23.3%" while the ring gets 23. A zero
        // masterCount is written as 0.0% directly.
        if (masterCount != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            float per = ((float) masterCount / allCount) * 100;
            tvPercentage.setText(df.format(per) + "%");
        } else {
            tvPercentage.setText("0.0%");
        }
    }


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds the generated CutWordFinishActivity_ViewBinding, which fills the
        // @BindView fields and attaches the click listeners that lead to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_word_back, R.id.tv_word_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_word_back:
                finish();

                break;
            // The bars are swapped before rlShareAll is captured. They stay swapped until showBack
            // runs.
            case R.id.tv_word_share:
                rlShareBottom.setVisibility(View.VISIBLE);
                rlIndexBottom.setVisibility(View.INVISIBLE);
                screenshotBitmap = ScreenShotUtils.getViewBp(rlShareAll);
                ShowPopWinowUtil.showSharePic(this, screenshotBitmap, R.mipmap.ic_launcher);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field is cleared after recycling so nothing else touches the recycled pixels.
        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
    }

    /**
     * Runs on the main thread when a ShareFinishEvent is posted and this instance is registered
     * with EventBus, restoring the bars that the share button swapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBack(ShareFinishEvent event) {
        rlShareBottom.setVisibility(View.INVISIBLE);
        rlIndexBottom.setVisibility(View.VISIBLE);
    }

    /*
     * 查询词表接口
     */
    private void loadDepoInfo() {
        // The request carries requestTag as its tag and asks for type 1 word lists.
        GetRequest getRequest = OkGo.get(HttpUrl.lexiconGetLexiconListUrl).tag(requestTag);
        getRequest.params("type", 1);//调用词库类型

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                WordDepoListData GetDepoListResult = GsonUtil.fromJson(response.body(), WordDepoListData.class);

                // Only a msg exactly equal to "success" is handled as a result; any other msg is
                // shown as a toast.
                if ("success".equals(GetDepoListResult.getMsg())) {

                    if (GetDepoListResult.getData() != null && GetDepoListResult.getData().size() > 0) {
                        // Every entry is checked. When several match wordId, the last one's data
                        // stays on screen; when none match, the three views keep their layout
                        // text.
                        for (int i = 0; i < GetDepoListResult.getData().size(); i++) {
                            WordDepoListData.DataBean dataBean = GetDepoListResult.getData().get(i);
                            if (dataBean.getId() == wordId) {
                                GlideUtil.loadUrl(dataBean.getImageUrl(), ivAreaPic);
                                tvDepoName.setText("《" + dataBean.getName() + "》");
                                tvPersonNum.setText(dataBean.getReciting() + "人背过");
                            }
                        }
                    }
                } else {
                    showToast(GetDepoListResult.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i(TAG, "onError: " + response.body());
                showToast(response.body());
                MobclickAgent.onEvent(getContext(),"net_error");
            }
        });


    }

}
