/*
 * Shows a paged list of hearing experience entries in a pull-to-refresh RecyclerView and opens the
 * detail screen for a tapped entry. initView wires the adapter and listeners and sends the first
 * request. A refresh resets the cursor lastId to 0 and reloads, while load-more sends the last
 * item id of the previous page as the cursor. Each successful response either replaces the adapter
 * contents (when lastId was 0) or appends to them, then updates lastId and tells the list whether
 * more can be loaded. scontentLv is cleared on unbind, so the network callbacks check it before
 * use.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearing.adapter.HearExpListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HearExpContentFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.scontent_lv)
    OptimumRecyclerView scontentLv;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind scontentLv is null, which is
     * why the network callbacks null-check it.
     */
    Unbinder unbinder;

    private HearExpListAdapter adapter;
    LoadingDialog loadingDialog;
    /**
     * Paging cursor sent as the "id" parameter. A value of 0 asks for the first page and makes the
     * response replace the list. Otherwise it holds the id of the last entry received: after a
     * page ending with entry 57 it is 57, so the next request continues after that entry.
     */
    private int lastId=0;
    private String logTag="SpeakExpContentFragment";
    /**
     * Overwritten in initView from the "kind" argument, so the fragment must have arguments by the
     * time initView runs.
     */
    private int category=4;
    private String part;
    private String gambit="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakcontent;
    }

    @Override
    protected void initView(View view) {
        loadingDialog=ShowPopWinowUtil.initDialogNew(this);
        category=getArguments().getInt("kind");
        adapter = new HearExpListAdapter(this);
        scontentLv.setAdapter(adapter);
        scontentLv.setLayoutManager(new LinearLayoutManager(context));
        scontentLv.setRefreshListener(this);
        scontentLv.getLoadMoreContainer().setAutoLoadMore(false);
        scontentLv.setNumberBeforeMoreIsCalled(1);
        scontentLv.setLoadMoreHandler(this);
        loadData();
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

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // lastId is 0 before the first page arrives and after a page whose last entry has id 0, so
        // no request is sent in either case.
        if (lastId != 0) {
            loadData();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Collects the id of every loaded entry, in adapter order, so the detail screen can step
        // through them.
        ArrayList<Integer> idList=new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            idList.add(adapter.getData().get(i).getId());
        }
        Bundle bundle=new Bundle();
        // The "id" extra carries the tapped position, not an entry id; the detail activity reads
        // it as an index into idList.
        bundle.putInt("id",position);
        bundle.putIntegerArrayList("idList",idList);
        openActivity(HearExpDetailActivity.class,bundle);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Resetting the cursor makes the next response replace the adapter contents instead of
        // appending to them.
        lastId = 0;
        loadData();
    }

    private void loadData() {
        // Guarded because the dialog is created in initView.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Requests up to 20 entries after cursor lastId, filtered by category and the other
        // fields.
        OkGo.<String>get(HttpUrl.experienceListUrl)
                .tag(requestTag)
                .params("type", 3)
                .params("part", part)
                .params("id", lastId)
                .params("size", 20)
                .params("category", category)
                .params("gambit",gambit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(logTag, "onSuccess: " + response.body());
                        ReadExpDetailData data = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                        // Only a msg of "success" touches the list; any other msg leaves the list
                        // and load-more state as they were and just closes the dialog.
                        if (data.getMsg().equals("success")) {
                            if (data.getData().getExperienceList() != null && data.getData().getExperienceList().size() > 0) {
                                // lastId still holds the cursor sent with this request, so 0 means
                                // this response is a first page or a refresh.
                                if (lastId == 0) {
                                    adapter.update(data.getData().getExperienceList());
                                } else {
                                    adapter.addAll(data.getData().getExperienceList());
                                }
                                // The id of the last entry becomes the next cursor; a last id of 0
                                // is treated as the end of the list.
                                lastId = data.getData().getExperienceList().get(data.getData().getExperienceList().size() - 1).getId();
                                if (lastId == 0) {
                                    //不可加载
                                    if (scontentLv != null) {
                                        scontentLv.loadMoreFinish(false, false);
                                    }
                                } else {
                                    //可加载
                                    if (scontentLv != null) {
                                        scontentLv.loadMoreFinish(false, true);
                                    }
                                }
                            }else {
                                // A missing or empty list means there are no further pages, so
                                // load-more is closed.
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
                        if (scontentLv != null) {
                            // Load-more stays open after a network error so the user can retry;
                            // lastId is unchanged, so the retry asks for the same page.
                            scontentLv.loadMoreFinish(false, true);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
