/*
 * Shows one tab of the writing screen: a list of question categories at the top and the tests for
 * the chosen category below, under a pull-to-refresh frame. Loading runs in two steps. lazyLoad
 * fetches the categories, selects the first one and then fetches its tests. Picking another
 * category or pulling to refresh fetches tests again with the current typeId. The topicType and
 * pattern arguments from newInstance go with every request, and sectionListData also serves as the
 * flag that a first load has happened.
 */
package com.eltelix.client.ui.activity.ieltswriting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.ielts.NewSectionListData;
import com.eltelix.client.entity.ielts.NewSectionTypeListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.ieltswriting.adapter.TabItemAdapter;
import com.eltelix.client.ui.activity.ieltswriting.adapter.TypeListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class IeltsWritingFragment extends BaseFragment implements ItemClickListener {
    @BindView(R.id.write_screen_rv)
    RecyclerView writeScreenRv;
    @BindView(R.id.hear_head_intr)
    TextView hearHeadIntr;
    @BindView(R.id.hear_head_cl)
    TextView hearHeadCl;
    @BindView(R.id.hear_head_num)
    TextView hearHeadNum;
    @BindView(R.id.write_rv)
    RecyclerView writeRv;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private int topicType;
    private int pattern;
    /**
     * Category id sent with each test request; 4 is used until the first category response
     * replaces it.
     */
    private int typeId = 4;
    private int sectionPattern;
    /**
     * Index of the highlighted category, needed to clear its flag when another one is picked.
     */
    private int selectedPosition = 0;
    private LoadingDialog loadingDialog;
    /**
     * Non-null once a test response has been parsed; it makes lazyLoad skip and onResume refresh.
     */
    private NewSectionListData sectionListData;
    private NewSectionTypeListData typeListData;
    private TabItemAdapter tabItemAdapter;
    private TypeListAdapter typeListAdapter;
    private String logTag = "IeltsWritingFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ieltswrite;
    }

    /**
     * Values go into the arguments bundle, which Android restores when it recreates the fragment.
     */
    public static IeltsWritingFragment newInstance(int type, int pattern) {
        Bundle args = new Bundle();
        args.putInt("topicType", type);
        args.putInt("pattern", pattern);
        IeltsWritingFragment fragment = new IeltsWritingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        topicType = getArguments().getInt("topicType");
        pattern = getArguments().getInt("pattern");

        tabItemAdapter = new TabItemAdapter(IeltsWritingFragment.this, topicType, pattern);
        writeScreenRv.setLayoutManager(new LinearLayoutManager(getContext()));
        typeListAdapter = new TypeListAdapter(this, IeltsWritingFragment.this, topicType);
        writeScreenRv.setAdapter(typeListAdapter);

        writeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        writeRv.setAdapter(tabItemAdapter);

        // Horizontal drags are left alone so the surrounding pager can still swipe.
        ptrframe.setResistance(4.0f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the test list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, writeRv,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Until the categories arrive there is no category to load tests for, so the
                // refresh does nothing.
                if (typeListData != null) {
                    loadSectionList();
                }
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);

        // Starts a refresh shortly after setup; it fetches tests only if the categories have
        // loaded by then.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);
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

    public void lazyLoad() {
        // Fetches only until a test response has been parsed; later calls do nothing.
        if (sectionListData == null) {
            // Read from the arguments again, so the values are right whether or not initView has
            // run.
            topicType = getArguments().getInt("topicType");
            pattern = getArguments().getInt("pattern");

            loadTypes();
        }
    }

    private void loadSectionList() {
        // Shown for each request and dismissed in both callbacks.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        OkGo.<String>get(HttpUrl.ieltsCategoryListByTypeUrl)
                .tag(requestTag)
                .params("topicType", topicType)
                .params("pattern", pattern)
                .params("typeId", typeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        sectionListData = GsonUtil.fromJson(response.body(), NewSectionListData.class);
                        if (sectionListData != null && sectionListData.getData() != null) {
                            // An empty test list leaves the adapter unchanged; after a category
                            // change, onItemClick has already cleared it, so the list stays empty.
                            if (sectionListData.getData().getTests() != null && sectionListData.getData().getTests().size() > 0) {
                                tabItemAdapter.update(sectionListData.getData().getTests());
                            }
                            // Summary line built from the test count and the practice count; the
                            // number view gets the completed-test count.
                            hearHeadIntr.setText(sectionListData.getData().getTestCount() + "套测试，" + sectionListData.getData().getSectionCount() + "篇练习");
                            hearHeadNum.setText(sectionListData.getData().getTestOverCount() + "");
                        }

                        loadingDialog.dismiss();
                        // Called on both success and error, so the pull header closes either way.
                        ptrframe.refreshComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                        ptrframe.refreshComplete();
                    }
                });
    }

    private void loadTypes() {
        OkGo.<String>get(HttpUrl.ieltsCategoryTypesUrl)
                .tag(requestTag)
                .params("topicType", topicType)
                .params("pattern", pattern)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        typeListData = GsonUtil.fromJson(response.body(), NewSectionTypeListData.class);
                        // On each non-empty category response, the first category becomes the
                        // selection, and its id is given to the test adapter before tests are
                        // requested.
                        if (typeListData != null && typeListData.getData() != null && typeListData.getData().size() > 0) {
                            typeListData.getData().get(0).setSelected(true);
                            selectedPosition = 0;
                            typeListAdapter.update(typeListData.getData());
                            sectionPattern = typeListData.getData().get(0).getPattern();
                            typeId = typeListData.getData().get(0).getId();
                            tabItemAdapter.setTypeId(typeId);

                            // Tests are requested only after typeId has been set from this
                            // response.
                            loadSectionList();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            // Only clicks on a category row are handled; other ids do nothing.
            case R.id.rl_type:

                // The old selection is cleared by index before the new one is set, so tapping the
                // same row leaves it selected.
                typeListAdapter.getItem(selectedPosition).setSelected(false);
                typeListAdapter.getItem(position).setSelected(true);
                typeListAdapter.notifyDataSetChanged();

                sectionPattern = typeListAdapter.getItem(position).getPattern();
                typeId = typeListAdapter.getItem(position).getId();
                tabItemAdapter.setTypeId(typeId);
                // Clearing first keeps the previous category's tests from showing while the new
                // ones load.
                tabItemAdapter.clear();
                loadSectionList();

                // Updated last, after the old index has been used to deselect.
                selectedPosition = position;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新加载试卷列表
        if (sectionListData != null){
            // Skipped on the first resume, when nothing has loaded yet, so it does not repeat the
            // refresh that initView already schedules.
            ptrframe.autoRefresh();
        }
    }
}
