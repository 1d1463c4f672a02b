/*
 * Shows a paged list of listening practice items fetched over HTTP, filtered by a pattern (kind)
 * and a topic id (gambitId). initView sets up the list and adapter and makes the first request.
 * Pull-to-refresh, load-more, the three tab clicks and a topic message from the host all reset or
 * advance page before calling loadData, which replaces the adapter rows for page 1 and appends
 * them for later pages. kind, gambitId and page are the shared state that every request reads.
 * Tapping a row opens SectionActivity with that row's numbers.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.HearPracticeData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearing.adapter.HearPracticeListAdapter;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HearPracticeContentFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.scontent_lv)
    OptimumRecyclerView scontentLv;
    @BindView(R.id.tv_topicTypes)
    TextView tvTopicTypes;
    @BindView(R.id.ChoiceType)
    LinearLayout ChoiceType;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_orderBy)
    TextView tvOrderBy;
    @BindView(R.id.tv_nodo)
    TextView tvNodo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.radio_gp)
    LinearLayout radioGp;
    Unbinder unbinder;

    private HearPracticeListAdapter adapter;
    private BaseCompatActivity activity;

    private int sortIndex = 0;

    private String tagName = "SpeakExpContentFragment";
    /**
     * Sent as the "pattern" query parameter; values 1, 2 and 3 also choose which of tvCurrent,
     * tvOrderBy and tvNodo is highlighted.
     */
    private int kind = 1;
    private String filter = "";
    /**
     * Stays 0 until a topic message sets it from msg.arg1.
     */
    private int gambitId = 0;//话题id
    /**
     * Page to request next: 1 means the result replaces the list, a higher value means it is
     * appended; it only grows after a full batch arrives.
     */
    private int page = 1;
    LoadingDialog loadingDialog;

    /**
     * initView reads "kind" back through getArguments(), so the fragment needs these arguments set
     * before its view is built.
     */
    public static HearPracticeContentFragment newInstance(int kind) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("kind", kind);
        HearPracticeContentFragment fragment = new HearPracticeContentFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A 240958 message carries the topic label in obj and its id in arg1; one particular label
        // is shown with different text, and the list is cleared and reloaded from page 1 for the
        // new topic.
        if (msg.what == 240958) {
            String topic = msg.obj.toString();
            if ("全部".equals(topic)) {
                tvTopicTypes.setText("全题型");
            } else {
                tvTopicTypes.setText(topic);
            }
            gambitId = msg.arg1;
            page = 1;
            adapter.clear();
            loadData();
        }
    }

    @Override
    protected void initView(View view) {
        // The host activity's handler is what the ChoiceType click posts to.
        activity = (BaseCompatActivity) getActivity();
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        kind = getArguments().getInt("kind");
        adapter = new HearPracticeListAdapter(this);
        scontentLv.setAdapter(adapter);
        scontentLv.setLayoutManager(new LinearLayoutManager(context));
        scontentLv.setRefreshListener(this);
        // Load-more goes to onLoadMore with automatic loading turned off and the trigger threshold
        // set to one item.
        scontentLv.getLoadMoreContainer().setAutoLoadMore(false);
        scontentLv.setNumberBeforeMoreIsCalled(1);
        scontentLv.setLoadMoreHandler(this);
        tvCurrent.setTextColor(Color.parseColor("#5076e6"));
        tvCurrent.getPaint().setFakeBoldText(true);
        // First request uses the kind from the arguments, with gambitId 0 and page 1.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound on the root that the base class inflates; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakcontent;
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // page only moves past 1 after a batch of exactly 20 rows, so if the first load returned
        // fewer rows or none, no further request is made.
        if (page != 1) loadData();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Passes the tapped row's numbers, id and collection flag to SectionActivity, with
        // topicType fixed at 1 and showCollect set to true.
        MobclickAgent.onEvent(getContext(), "Listening_practice_items");
        Bundle bundle = new Bundle();
        bundle.putInt("topicType", 1);
        bundle.putInt("canNum", adapter.getItem(position).getCamNum());
        bundle.putInt("testNum", adapter.getItem(position).getTestNum());
        bundle.putInt("section", adapter.getItem(position).getSectionNum());
        bundle.putInt("id", adapter.getItem(position).getId());
        bundle.putBoolean("showCollect",true);
        bundle.putBoolean("collect", adapter.getItem(position).isCollection());
        openActivity(SectionActivity.class, bundle);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Restarting at page 1 makes a successful response replace the rows instead of appending
        // them.
        page = 1;
        loadData();
    }

    private void loadData() {
        // The dialog is shown for every request and dismissed in both onSuccess and onError.
        if (null!=loadingDialog)loadingDialog.show();
        // Each request asks for 20 rows of type 1 with the current pattern, topic and page.
        OkGo.<String>get(HttpUrl.experienceList2Url)
                .tag(requestTag)
                .params("type", 1)
                .params("size", 20)//加载大小
                .params("pattern", kind)
                .params("gambitId", gambitId)//话题id
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HearPracticeData data = GsonUtil.fromJson(response.body(), HearPracticeData.class);
                        // Only a "success" message changes the list; any other message leaves the
                        // rows as they are and just closes the dialog.
                        if (data.getMsg().equals("success")) {
                            List<HearPracticeData.DataBean> dataBeans = data.getData();
                            if (dataBeans != null && dataBeans.size() > 0) {
                                if (page == 1) {
                                    adapter.update(data.getData());
                                } else {
                                    adapter.addAll(data.getData());
                                }
                                // A batch whose size is a multiple of 20 is taken to mean more may
                                // follow: 20 rows move page from 1 to 2 and report that more data
                                // exists, while 13 rows leave page unchanged and report the end.
                                if (data.getData().size() % 20 == 0) {
                                    page++;
                                    // The null check covers a response that arrives after
                                    // onDestroyView has cleared the bound views.
                                    if (scontentLv != null) {
                                        scontentLv.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (scontentLv != null) {
                                        scontentLv.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (scontentLv != null) {
                                    scontentLv.loadMoreFinish(false, false);
                                }
                            }
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                        if (null != loadingDialog) loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Each tab click has to call resetTabStyle before changing kind, because that method
     * un-highlights the tab of the old kind.
     */
    @OnClick({R.id.ChoiceType, R.id.tv_current, R.id.tv_orderBy, R.id.tv_nodo, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ChoiceType:
                // Posts what 231011 to the host activity's handler, but only when both the
                // activity and its handler exist.
                if (null != activity && null != activity.handler) {
                    Message.obtain(activity.handler, 231011).sendToTarget();
                }
                MobclickAgent.onEvent(getContext(), "Question_type_screening_button");
                break;
            case R.id.tv_current:
                resetTabStyle();
                kind = 1;
                page = 1;
                // Clearing before the request empties the list while the new pattern loads; page 1
                // then replaces the rows.
                adapter.clear();
                tvCurrent.setTextColor(Color.parseColor("#5076e6"));
                tvCurrent.getPaint().setFakeBoldText(true);
                loadData();
                break;
            case R.id.tv_orderBy:
                resetTabStyle();
                kind = 2;
                page = 1;
                adapter.clear();
                tvOrderBy.setTextColor(Color.parseColor("#5076e6"));
                tvOrderBy.getPaint().setFakeBoldText(true);
                loadData();
                break;
            case R.id.tv_nodo:
                resetTabStyle();
                kind = 3;
                page = 1;
                adapter.clear();
                tvNodo.setTextColor(Color.parseColor("#5076e6"));
                tvNodo.getPaint().setFakeBoldText(true);
                loadData();
                break;
        }
    }

    /**
     * Restores normal colour and weight on the tab matching the current kind; any other kind value
     * changes nothing.
     */
    private void resetTabStyle() {
        switch (kind) {
            case 1:
                tvCurrent.setTextColor(Color.parseColor("#333333"));
                tvCurrent.getPaint().setFakeBoldText(false);
                break;
            case 2:
                tvOrderBy.setTextColor(Color.parseColor("#333333"));
                tvOrderBy.getPaint().setFakeBoldText(false);
                break;
            case 3:
                tvNodo.setTextColor(Color.parseColor("#333333"));
                tvNodo.getPaint().setFakeBoldText(false);
                break;
        }
    }
}
