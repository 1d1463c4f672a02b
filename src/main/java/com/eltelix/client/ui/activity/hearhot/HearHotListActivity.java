/*
 * Lists Part 2 speaking topic groups loaded from the gambit type list endpoint and opens
 * ScenePracticeActivity for the topic the user taps. loadData fetches FrequencyListData, fills the
 * list adapter and shows the cover image; when a video URL is present, it also makes the video
 * area open a web video player. Each row has two item views, and onItemClick maps them to the
 * first or second gambit type of the tapped group, flags it, passes the whole model to the next
 * screen and then clears the flag. The right header icon opens KnowledgeCircleActivity.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.eltelix.client.entity.frequency.FrequencyListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearhot.adapter.HearHotListAdapter;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity1;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

/**
 * 口语
 */

public class HearHotListActivity extends BaseActivity implements ItemClickListener {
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
    @BindView(R.id.rl_speak_video)
    RelativeLayout rlSpeakVideo;
    @BindView(R.id.iv_speak_video)
    ImageView ivSpeakVideo;
    @BindView(R.id.rv_speak_list)
    RecyclerView rvSpeakList;
    private HearHotListAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Set by loadData's success callback; the list rows and the video click listener exist only
     * after it is set.
     */
    private FrequencyListData frequencyData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hearhotlist1;
    }

    /**
     * rl_item1 selects gambit type 0 of the group at position and rl_item2 selects type 1; the
     * chosen name is sent as the Umeng event value.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_item1:
                MobclickAgent.onEvent(this, "frame_character_class_title", frequencyData.getData().getTopGambitTypes().get(position).getGambitTypes().get(0).getName());
                frequencyData.getData().getTopGambitTypes().get(position).getGambitTypes().get(0).setIsSelection(1);
                break;

            case R.id.rl_item2:
                MobclickAgent.onEvent(this, "frame_character_class_title", frequencyData.getData().getTopGambitTypes().get(position).getGambitTypes().get(1).getName());
                frequencyData.getData().getTopGambitTypes().get(position).getGambitTypes().get(1).setIsSelection(1);
                break;

        }
        // The full model is passed, not one item; the selection flag marks which type was tapped.
        bundle.putSerializable("data", frequencyData);
        openActivity(ScenePracticeActivity.class, bundle);

        // Clears the same flag so the list's model carries no selection afterward; any view id
        // other than rl_item2 resolves to index 0 here.
        frequencyData.getData().getTopGambitTypes().get(position).getGambitTypes().get(view.getId() == R.id.rl_item2 ? 1 : 0).setIsSelection(0);

    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        }
    }

    private String tag = "HearHotListActivity";
    private int pageType = 1;
     private int pageId=0;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("口语框架—攻坚面试Part2");
        // The dialog is created before loadData so the first request can show it.
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        adapter = new HearHotListAdapter(this);
        rvSpeakList.setLayoutManager(new LinearLayoutManager(this));
        rvSpeakList.setAdapter(adapter);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ziliaoquan_190701);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(HearHotListActivity.this, "Data_circle_frame_entrance");

                openActivity(KnowledgeCircleActivity.class);

            }
        });

        loadData();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        GetRequest<String> request = OkGo.<String>get(HttpUrl.gambitTypeListUrl)
                .tag(requestTag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                frequencyData = GsonUtil.fromJson(response.body(), FrequencyListData.class);
                // Rows, cover image and video are set only when parsing yields data with at least
                // one top group; otherwise the screen stays empty.
                if (frequencyData != null && frequencyData.getData() != null && frequencyData.getData().getTopGambitTypes().size() > 0) {
                    adapter.update(frequencyData.getData().getTopGambitTypes());
                    GlideUtil.loadUrl(frequencyData.getData().getConfigInfo().getImageUrl(), ivSpeakVideo);
                    // The video listener is attached only for a non-empty URL; otherwise this
                    // method puts no listener on the video area.
                    if (frequencyData.getData().getConfigInfo().getVideoUrl() != null && !TextUtils.isEmpty(frequencyData.getData().getConfigInfo().getVideoUrl())) {
                        rlSpeakVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(HearHotListActivity.this, "Framework_guidance_video");


                                Bundle bundle = new Bundle();
                                // The URL is read from frequencyData at click time, and the title
                                // is passed empty.
                                bundle.putString("url", frequencyData.getData().getConfigInfo().getVideoUrl());
                                bundle.putString("title", "");
                                openActivity(PlayVideoWebActivity1.class, bundle);
                            }
                        });
                    }
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog is dismissed; the list stays empty.
                super.onError(response);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

}
