/*
 * Shows speaking-framework guidance for one scene as a horizontal tab strip over a vertical
 * content list. Both are fed from the serialized ScenePraticeListData and the starting tab index
 * passed in the launching intent. initView builds the tabs, appends one idiom tab taken from the
 * first type2 entry, marks the starting tab selected and loads its content, and each tab click
 * repeats that selection and load. selectedTabIndex, selectedId and contentType are shared between
 * the click handler and loadContent, so they must be set before each request is sent. Content type
 * 1 fills framework sentences and vocabulary, and type 2 fills recommended idioms.
 */
package com.eltelix.client.ui.activity.hearhot;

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

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.speakhot.FrameGuidenceContentData;
import com.eltelix.client.entity.speakhot.FremeXiyuData;
import com.eltelix.client.entity.speakhot.ScenePraticeListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearhot.adapter.FrameGuideContentAdapter;
import com.eltelix.client.ui.activity.hearhot.adapter.FrameGuideTabAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 口语框架指导
 */
public class FrameGuidenceActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.rv_frame_table)
    RecyclerView rvFrameTable;
    @BindView(R.id.rv_frame_content)
    RecyclerView rvFrameContent;
    private FrameGuideTabAdapter frameTabAdapter;
    private FrameGuideContentAdapter frameContentAdapter;
    private ScenePraticeListData practiceData;
    /**
     * Index into the type1 list, which after initView also holds the appended idiom tab; -1 makes
     * the click handler skip deselecting a previous tab.
     */
    private int selectedTabIndex = -1;//选中的tab索引
    private int contentType = 1;//框架指导内容类型 1-框架内容 2-习语推荐  根据tab判定

    /**
     * Id of the selected tab's entry, sent as the id parameter of every content request.
     */
    private int selectedId = 0;//tab的id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frameguidence;
    }

    /**
     * The activity is handed to FrameGuideContentAdapter as its click listener; this handler takes
     * no action, and tab clicks go through the listener built in initView.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    private String tag = "FrameGuidenceActivity";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Requires the launching intent to carry extras holding a serializable "data" entry;
        // getExtras() returns null when there are no extras, which would throw here.
        practiceData = (ScenePraticeListData) getIntent().getExtras().getSerializable("data");
        if (practiceData != null && practiceData.getData() != null) {
            selectedTabIndex = getIntent().getExtras().getInt("index");
            // Compared before the idiom tab is appended below, so an index equal to the original
            // type1 size points at the slot the idiom tab will take; e.g. with 3 framework tabs,
            // index 3 opens idioms (type 2) while 0–2 open framework content (type 1).
            if (selectedTabIndex == practiceData.getData().getType1().size()) {
                contentType = 2;
                tvTabTitle.setText("推荐运用的习语");
            } else {
                contentType = 1;
                tvTabTitle.setText("" + practiceData.getData().getType1().get(selectedTabIndex).getName());
            }

            tvTitle.setText("框架指导");
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            rvFrameContent.setLayoutManager(new LinearLayoutManager(this));


            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvFrameTable.setLayoutManager(layoutManager);
            // Clears the old tab's flag and flags the new one, refreshing both rows, then
            // recomputes the id and content type before reloading.
            frameTabAdapter = new FrameGuideTabAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (selectedTabIndex != -1) {
                        frameTabAdapter.getData().get(selectedTabIndex).setIsSelection(0);
                        frameTabAdapter.notifyItemChanged(selectedTabIndex);
                    }


                    frameTabAdapter.getData().get(position).setIsSelection(1);
                    frameTabAdapter.notifyItemChanged(position);
                    selectedTabIndex = position;
                    selectedId = frameTabAdapter.getItem(position).getId();
                    // The last tab is the appended idiom tab, so only it requests type 2.
                    if (position == frameTabAdapter.getData().size() - 1) {
                        contentType = 2;

                    } else {
                        contentType = 1;
                    }
                    // The fixed idiom heading is used only when the tab name is exactly "习语"; any
                    // other name is shown as is.
                    if ("习语".equals(frameTabAdapter.getItem(position).getName())) {
                        tvTabTitle.setText("推荐运用的习语");
                    } else {
                        tvTabTitle.setText(frameTabAdapter.getItem(position).getName());
                    }


                    loadContent();
                }
            });
            rvFrameTable.setAdapter(frameTabAdapter);

            // Only the first type2 entry becomes a tab; its name and id are copied into a new
            // Type1Bean appended to the same type1 list that is handed to the tab adapter below.
            if (practiceData.getData().getType2() != null) {
                ScenePraticeListData.DataBean.Type1Bean praticeBean = new ScenePraticeListData.DataBean.Type1Bean();
                praticeBean.setName("" + practiceData.getData().getType2().get(0).getName());
                praticeBean.setId(practiceData.getData().getType2().get(0).getId());
                practiceData.getData().getType1().add(praticeBean);

            }


            // Runs after the append, so a start index pointing at the idiom tab is in range.
            practiceData.getData().getType1().get(selectedTabIndex).setIsSelection(1);
            frameTabAdapter.update(practiceData.getData().getType1());
            selectedId = practiceData.getData().getType1().get(selectedTabIndex).getId();
            frameContentAdapter = new FrameGuideContentAdapter(this);
            rvFrameContent.setAdapter(frameContentAdapter);
            loadContent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void loadContent() {
        GetRequest<String> request = OkGo.<String>get(HttpUrl.experienceFrameInfoUrl)
                .tag(requestTag);
        // onSuccess reads contentType when the response arrives, so the parser is chosen from the
        // type of the tab that is selected at that moment.
        request.params("id", selectedId);
        request.params("type", contentType); // 接口请求类型 1-框架内容 2-习语推荐  根据tab判定
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (contentType == 1) {//获取框架指导内容信息
                    FrameGuidenceContentData mFrameGuidenceContentData = GsonUtil.fromJson(response.body(), FrameGuidenceContentData.class);
                    // A msg other than "success" leaves the previous content on screen.
                    if ("success".equals(mFrameGuidenceContentData.getMsg())) {
                        frameContentAdapter.setSentences(mFrameGuidenceContentData.getData().getFrameSentences());
                        frameContentAdapter.setVocabularies(mFrameGuidenceContentData.getData().getFrameVocabularys());

                        // Two empty-string entries are passed as the list, so the adapter holds
                        // two items next to the sentences and vocabularies set just above.
                        List<String> grids = new ArrayList<>();
                        grids.add("");
                        grids.add("");
                        frameContentAdapter.update(grids);
                    }
                } else {//推荐运用习语信息
                    FremeXiyuData mFremeXiyuData = GsonUtil.fromJson(response.body(), FremeXiyuData.class);
                    if ("success".equals(mFremeXiyuData.getMsg())) {
                        frameContentAdapter.setIdioms(mFremeXiyuData.getData().getFrameIdioms());
                        // One "1" entry per idiom, e.g. 5 idioms give 5 items.
                        List<String> grids = new ArrayList<>();
                        for (int i = 0; i < mFremeXiyuData.getData().getFrameIdioms().size(); i++) {
                            grids.add("1");
                        }
                        frameContentAdapter.update(grids);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure only records a "net_error" Umeng event; the content list is left
                // unchanged.
                MobclickAgent.onEvent(getContext(), "net_error");
            }
        });
    }
}
