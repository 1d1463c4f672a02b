/*
 * Shows a paged list of speaking experience entries for the part and category given in the
 * fragment arguments. initView sets up the list with pull-to-refresh and load-more handlers, then
 * loads the first page. loadData, onLoadMore and onRefresh share lastId as a paging cursor. With
 * lastId 0 a reply replaces the list; otherwise the reply is appended, and the cursor then moves
 * to the last entry's id. Tapping an entry opens SpeakPart1Activity with the ids of all loaded
 * entries and the tapped position.
 */
package com.eltelix.client.ui.activity.speak;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.eltelix.client.ui.activity.speak.adapter.SContentAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Paged list of speaking experience entries.
 */

public class SpeakExpContentFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.scontent_lv)
    OptimumRecyclerView scontentLv;
    private SContentAdapter adapter;

    private String type;
    private LoadingDialog loadingDialog;
    private ReadExpDetailData data;
    /**
     * Paging cursor, sent as the id parameter. At 0 the next successful reply replaces the list;
     * any other value is the id of the last entry loaded, and the next reply is appended.
     */
    private int lastId = 0;
    private String logTag = "SpeakExpContentFragment";
    /**
     * Stays -1 until initView reads the "kind" argument; sent as the category parameter.
     */
    private int category = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakcontent;
    }

    @Override
    protected void initView(View view) {
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        type = getArguments().getString("type");
        category = getArguments().getInt("kind");
        adapter = new SContentAdapter(this, this);
        scontentLv.setAdapter(adapter);
        scontentLv.setLayoutManager(new LinearLayoutManager(context));
        scontentLv.setRefreshListener(this);
        // Automatic load-more is switched off; onLoadMore below is the handler for load-more
        // requests.
        scontentLv.getLoadMoreContainer().setAutoLoadMore(false);
        scontentLv.setNumberBeforeMoreIsCalled(1);
        scontentLv.setLoadMoreHandler(this);
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound view field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Collects the id of every loaded entry in list order, so the position indexes this list.
        // For example, tapping the third row sends pos 2 with the full id list.
        ArrayList<Integer> idList = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            idList.add(adapter.getData().get(i).getId());
        }
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("idList",idList);
        bundle.putInt("pos",position);
        bundle.putString("type", type);
        openActivity(SpeakPart1Activity.class,bundle);


    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // A load-more request loads a page only while the cursor is nonzero; with cursor 0 it does
        // nothing.
        if(lastId != 0){
            loadData();
        }

    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Resetting the cursor makes the next reply replace the list instead of appending to it.
        lastId =0;
        loadData();
    }
    private void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // type 1 and size 20 are fixed. part is the "type" argument, id is the cursor, and
        // category is the "kind" argument.
        OkGo.<String>get(HttpUrl.experienceListUrl)
                .tag(requestTag)
                .params("type", 1)
                .params("part", type)
                .params("id", lastId)
                .params("size", 20)
                .params("category", category)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        data = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                        if (data != null && data.getData() != null && data.getData().getExperienceList() != null && data.getData().getExperienceList().size() > 0) {
                            // A zero cursor means this reply answers a first-page request, so it
                            // replaces the list.
                            if (lastId != 0)
                                adapter.addAll(data.getData().getExperienceList());
                            else
                                adapter.update(data.getData().getExperienceList());
                            // The new cursor is the id of the last entry on this page. For
                            // example, a page ending with id 512 makes the next request send id
                            // 512. loadMoreFinish gets true as its second argument only when that
                            // id is nonzero.
                            lastId = data.getData().getExperienceList().get(data.getData().getExperienceList().size() - 1).getId();
                            if(lastId != 0){
                                scontentLv.loadMoreFinish(false, true);
                            }else {
                                scontentLv.loadMoreFinish(false, false);
                            }

                        } else {
                            // An unparsable reply or empty page passes false but leaves lastId
                            // unchanged.
                            scontentLv.loadMoreFinish(false, false);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getAppContext(), "net_error");
                        // The second argument is true only when a cursor exists, matching the
                        // success path's rule.
                        scontentLv.loadMoreFinish(false, lastId != 0);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
