/*
 * Shows the speaking experience list for one part, with four sort tabs and a topic-type filter.
 * initView first shows any cached reply for the part and the starting tab, then loads from the
 * network. loadData builds the query from part, cursor, tab and optional type, replaces or appends
 * entries, and saves each non-empty reply to the cache. Tab clicks, a chosen type and
 * pull-to-refresh all reset the cursor before loading. Load-more goes on only while the list size
 * is a multiple of 20. Tapping an entry opens SpeakSentListActivity.
 */
package com.eltelix.client.ui.activity.speak;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.SpeakSentListActivity;
import com.eltelix.client.ui.activity.speak.adapter.SContentAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Speaking experience list.
 * category: 1 tv_current, 2 tv_orderBy, 3 tv_nodo, 4 tv_all
 */

public class SpeakExpFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {
    Unbinder unbinder;

    private String type;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_orderBy)
    TextView tvOrderBy;
    @BindView(R.id.tv_nodo)
    TextView tvNodo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.forecast_rv)
    OptimumRecyclerView forecastRv;
    private SContentAdapter adapter;
    @BindView(R.id.ChoiceType)
    LinearLayout ChoiceType;
    @BindView(R.id.radio_gp)
    LinearLayout radioGp;
    @BindView(R.id.tv_topicTypes)
    TextView tvTopicTypes;
    private LoadingDialog loadingDialog;
    private ArrayList<SpeakExpContentFragment> fragments = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private ReadExpDetailData data;
    /**
     * Reply cache keyed by "SpeakCache" + part + orderType, so each part and tab has its own
     * entry. For example, part "2" on tab 3 uses "SpeakCache23".
     */
    private SharedPreferences prefs;
    /**
     * Kept so the type-filter click can post a message to the host's handler.
     */
    private BaseActivity activity;
    private String logTag = "SpeakExpFragment";
    /**
     * Selected tab, sent as the category parameter. It starts at 1, which initView marks bold.
     */
    private int orderType = 1;
    /**
     * Paging cursor, sent as id. At 0 the next reply replaces the list; otherwise the reply is
     * appended, and the cursor moves to that page's last entry id.
     */
    private int lastId = 0;
    /**
     * Topic-type filter id; 0 means no filter, and typeId is then left out of the request.
     */
    private int typeId = 0;

    public static SpeakExpFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SpeakExpFragment fragment = new SpeakExpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forecast;
    }

    @Override
    protected void initView(View view) {
        prefs = getContext().getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        activity = (BaseActivity) getActivity();
        type = getArguments().getString("type");
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        adapter = new SContentAdapter(this, this);
        forecastRv.setAdapter(adapter);
        forecastRv.setLayoutManager(new LinearLayoutManager(context));
        forecastRv.setRefreshListener(this);
        forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
        forecastRv.setNumberBeforeMoreIsCalled(1);
        forecastRv.setLoadMoreHandler(this);
        // A cached reply for this part and tab is shown before the network reply arrives. Because
        // data is then non-null, loadData does not show the loading dialog.
        if (!prefs.getString("SpeakCache" + type + orderType, "").equals("")) {
            data = GsonUtil.fromJson(prefs.getString("SpeakCache" + type + orderType, ""), ReadExpDetailData.class);
            adapter.update(data.getData().getExperienceList());
        }
        tvCurrent.getPaint().setFakeBoldText(true);
        loadData();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // topic type chosen
            case 240958:
                // obj holds the text to show and arg1 the type id. Clearing cursor, data and list
                // makes the load start from the first page with the loading dialog.
                String obj = msg.obj.toString();
                if ("全部".equals(obj)) {
                    tvTopicTypes.setText("全类型");
                } else {
                    tvTopicTypes.setText(obj);
                }
                this.typeId = msg.arg1;
                lastId = 0;
                data = null;
                adapter.clear();
                loadData();
                break;
            // clear the clock hint
            case 241705:
                clearHistory();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ChoiceType, R.id.tv_current, R.id.tv_orderBy, R.id.tv_nodo, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ChoiceType:
                MobclickAgent.onEvent(getContext(),"first_partial-type_screening",type);
                // The picker is not opened here. A message is posted to the host activity's
                // handler, and only when both the activity and its handler exist.
                if (activity != null && activity.handler != null) {
                    Message.obtain(activity.handler, 231011).sendToTarget();
                }
                break;
            case R.id.tv_all:
                // Every tab case runs the same steps: unstyle the old tab, switch orderType, reset
                // cursor, list and data, highlight the new tab and reload. resetCurrentTab must
                // run before orderType changes, or it would unstyle the new tab instead of the old
                // one.
                resetCurrentTab();
                orderType = 4;
                lastId = 0;
                adapter.clear();
                data = null;
                tvAll.setTextColor(Color.parseColor("#5076e6"));
                tvAll.getPaint().setFakeBoldText(true);
                loadData();
                break;
            case R.id.tv_current:
                resetCurrentTab();
                orderType = 1;
                lastId = 0;
                adapter.clear();
                data = null;
                tvCurrent.setTextColor(Color.parseColor("#5076e6"));
                tvCurrent.getPaint().setFakeBoldText(true);
                loadData();
                break;
            case R.id.tv_nodo:
                resetCurrentTab();
                orderType = 3;
                lastId = 0;
                adapter.clear();
                data = null;
                tvNodo.setTextColor(Color.parseColor("#5076e6"));
                tvNodo.getPaint().setFakeBoldText(true);
                loadData();
                break;
            case R.id.tv_orderBy:
                resetCurrentTab();
                orderType = 2;
                lastId = 0;
                adapter.clear();
                data = null;
                tvOrderBy.setTextColor(Color.parseColor("#5076e6"));
                tvOrderBy.getPaint().setFakeBoldText(true);
                loadData();
                break;
        }
    }

    private void loadData() {
        // The dialog appears only when data is null: a first load without cache, or after a tab or
        // filter reset. Refreshes and later pages load without it.
        if (loadingDialog != null && data == null) {
            loadingDialog.show();
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 1);
        httpParams.put("part", type);
        httpParams.put("id", lastId);
        httpParams.put("size", 20);
        httpParams.put("category", orderType);
        // With typeId 0 the parameter is omitted rather than sent as 0.
        if (typeId != 0) {
            httpParams.put("typeId", typeId);
        }
        OkGo.<String>get(HttpUrl.experienceListUrl)
                .tag(requestTag)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        LogUtil.printJson(logTag, response.body(), "");
                        data = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                        if (data != null && data.getData() != null && data.getData().getExperienceList() != null && data.getData().getExperienceList().size() > 0) {
                            // Only non-empty replies are cached. The key does not include the
                            // cursor, so a later page overwrites the first page's entry for that
                            // part and tab.
                            prefs.edit().putString("SpeakCache" + type + orderType, response.body()).commit();
                            // Both branches pass the page's clock hint, so a page without one
                            // clears any earlier hint.
                            if (data.getData().getClockHint() != null) {
                                adapter.setClockHint(data.getData().getClockHint());
                            } else {
                                adapter.setClockHint(null);
                            }
                            if (lastId != 0)
                                adapter.addAll(data.getData().getExperienceList());
                            else
                                adapter.update(data.getData().getExperienceList());
                            // For example, a page whose last entry has id 731 sets the cursor to
                            // 731 for the next request.
                            lastId = data.getData().getExperienceList().get(data.getData().getExperienceList().size() - 1).getId();
                            if (lastId != 0) {
                                if (forecastRv != null)
                                    forecastRv.loadMoreFinish(false, true);
                            } else {
                                if (forecastRv != null)
                                    forecastRv.loadMoreFinish(false, false);
                            }
                        } else {
                            if (forecastRv != null)
                                forecastRv.loadMoreFinish(false, false);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                        // Unlike the empty-page case, an error passes true as the second argument.
                        if (forecastRv != null)
                            forecastRv.loadMoreFinish(false, true);
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {

        // The page size is 20, so a count that is a multiple of 20 may mean another page exists.
        // For example, 40 entries load more, while 37 stop. An empty list, size 0, also loads.
        if (adapter.getData().size() % 20 == 0) {
            loadData();
        } else {
            if (forecastRv != null)
                forecastRv.loadMoreFinish(false, false);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            default:
                MobclickAgent.onEvent(getContext(),"Part1_entry_quantity",type);
                Bundle bundle = new Bundle();
                // Passes the entry id, its exam flag, and its theme as the title when non-empty,
                // otherwise its title.
                bundle.putInt("id", adapter.getItem(position).getId());
                bundle.putInt("exam", adapter.getItem(position).getIsExamed());
                if (!TextUtils.isEmpty(adapter.getItem(position).getTheme())) {
                    bundle.putString("title", adapter.getItem(position).getTheme());
                } else {
                    bundle.putString("title", adapter.getItem(position).getTitle());
                }
                openActivity(SpeakSentListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Only the cursor resets; data stays set, so the refresh shows no loading dialog and its
        // reply replaces the list.
        lastId = 0;
        loadData();

    }

    /**
     * Unstyles the tab named by the current orderType; any value outside 1 to 4 changes nothing.
     */
    private void resetCurrentTab() {
        switch (orderType) {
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
            case 4:
                tvAll.setTextColor(Color.parseColor("#333333"));
                tvAll.getPaint().setFakeBoldText(false);
                break;
        }
    }

    private void clearHistory() {
        // Posts with "1" appended to the URL. The hint is cleared locally only when the reply's
        // msg is "success".
        OkGo.<String>post(HttpUrl.clockHimtLogSaveUrl + "1")
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if ("success".equals(baseData.getMsg())) {
                            adapter.setClockHint(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                    }
                });
    }
}
