/*
 * Shows the test categories of one domain, chosen by canNum, in a pull-to-refresh RecyclerView.
 * The first list comes from a JSON string in the fragment's arguments. A pull refetches every
 * domain for topicType over HTTP and swaps in the categories whose camNum equals canNum. Both
 * paths pass categoryBeans to TabItemAdapter.update, and handleMessage later indexes the same
 * list, so categoryBeans must match what the adapter shows.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.hear_list_rv)
    OptimumRecyclerView recyclerView;
    Unbinder unbinder;
    private TabItemAdapter adapter;
    /**
     * initView and each successful refresh replace this list outright; the empty list only holds
     * until initView runs.
     */
    private List<SectionListData.DataBean.DomainListBean.CategoryTestDomainsBean> categoryBeans = new ArrayList<>();
    /**
     * On refresh this is compared with each domain's camNum to pick which categories to show; it
     * is also passed to the adapter.
     */
    private int canNum;
    private int topicType;
    private LoadingDialog loadingDialog;
    private SectionListData listData;

    private GuideView guideView;
    private String logTag = "TabFragment";

    /**
     * The values go into the arguments Bundle rather than into fields, so the fragment can read
     * them back if the system recreates it.
     */
    public static TabFragment newInstance(int mTopicType, int mCanNum, String jsonString) {
        Bundle args = new Bundle();
        args.putInt("canNum", mCanNum);
        args.putInt("topicType", mTopicType);
        args.putString("jsonString", jsonString);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x740:
                if (guideView != null) {
                    guideView.hide();
                }
                break;
            case 0x18CF7:
                // arg2 picks the category and arg1 the section within it, and arg1 is also the
                // adapter position that is redrawn. For arg2 = 1 and arg1 = 3, the fourth section
                // of the second category is marked read and item 3 is refreshed. Indices out of
                // range throw.
                categoryBeans.get(msg.arg2).getSectionNumDomainList().get(msg.arg1).setRead(true);
                adapter.refreshItem(msg.arg1);
                break;

        }
    }

    @Override
    protected void initView(View view) {
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        topicType = getArguments().getInt("topicType");
        canNum = getArguments().getInt("canNum");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The argument holds a single DomainListBean that the caller has already picked, while
        // onRefresh parses the full SectionListData and picks the domain itself.
        SectionListData.DataBean.DomainListBean domainListBean = GsonUtil.fromJson(getArguments().getString("jsonString"), SectionListData.DataBean.DomainListBean.class);
        categoryBeans = domainListBean.getCategoryTestDomains();
        adapter = new TabItemAdapter(this, topicType, canNum);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        adapter.update(categoryBeans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView is null and must not be used.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Tagging with requestTag lets OkGo cancel this request along with others that share the
        // tag.
        OkGo.<String>get(HttpUrl.ieltsCategoryListUrl).tag(requestTag)
                .params("topicType", topicType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        listData = GsonUtil.fromJson(response.body(), SectionListData.class);
                        // Any msg other than "success" leaves the list as it was and shows a toast
                        // containing the server's msg.
                        if (listData.getMsg().equals("success")) {
                            // replace the list with the categories of the matching Cambridge book
                            for (int i = 0; i < listData.getData().getDomainList().size(); i++) {
                                // If several domains share camNum, each match calls update and the
                                // last one wins; if none match, the list is unchanged.
                                if (canNum == listData.getData().getDomainList().get(i).getCamNum()) {
                                    categoryBeans = listData.getData().getDomainList().get(i).getCategoryTestDomains();
                                    adapter.update(categoryBeans);
                                }
                            }
                        } else {
                            showToast("网络异常" + listData.getMsg());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain hear_list_rv, because the binder requires that view.
        return R.layout.tab_fragment;
    }

}
