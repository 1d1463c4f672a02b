/*
 * Shows a paged list of reading practice items fetched from READ_PRACTICE_LIST with type 3, twenty
 * per page, and keeps each entry's read and collected flags in step with the rest of the app.
 * initView sets up the header, the filter buttons and the recycler view, then starts the first
 * loadData. Pull-to-refresh, the filter buttons and load-more all call loadData, which sends the
 * shared paging state lastId and page and advances it after each successful response.
 * handleMessage and the ReadCollectEvent subscriber both patch one child entry in place, addressed
 * by itemPosition and subPosition, so a collect event updates whichever entry the last such
 * message recorded.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.ReadPracticeData;
import com.eltelix.client.eventbus.ReadCollectEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.read.adapter.ReadExpListAdapter;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with forecastRv as both load-more handler and refresh listener, so the list
 * calls back into onLoadMore and onRefresh.
 */
public class ReadExpListActivity extends BaseActivity implements LoadMoreHandler, OnRefreshListener {

    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.forecast_rv)
    OptimumRecyclerView forecastRv;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.forecast_rb1)
    RadioButton forecastRb1;
    @BindView(R.id.forecast_rb2)
    RadioButton forecastRb2;
    @BindView(R.id.forecast_rb3)
    RadioButton forecastRb3;
    @BindView(R.id.forecast_rb4)
    RadioButton forecastRb4;
    @BindView(R.id.radio_gp)
    RadioGroup radioGp;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.hear_head_intr)
    TextView hearHeadIntr;
    @BindView(R.id.hear_head_cl)
    TextView hearHeadCl;
    @BindView(R.id.hear_head_num)
    TextView hearHeadNum;


    private LoadingDialog loadingDialog;
    private ReadExpListAdapter adapter;
    /**
     * Labels for the filter radio buttons. initView adds three, so its switch takes the
     * three-button case and leaves forecastRb4 with its layout settings.
     */
    private List<String> filterTitles = new ArrayList<>();
    /**
     * Id of the final child entry of the final item last loaded, sent as the id parameter. It
     * starts at -1, is reset to 0 on refresh or filter change, and is moved forward by each
     * successful load.
     */
    private int lastId = -1;
    private int forecastType = 4; // 预测类型
    private String query = "";

    private String logTag = "ReadExpListActivity";
    /**
     * Page number sent with each request. Page 1 replaces the adapter contents and later pages
     * append; it grows only when a response returns a multiple of 20 items.
     */
    private int page = 1;

    /**
     * Adapter position and child index of the entry last opened, written by handleMessage and
     * reused by CollcecSuc.
     */
    private int itemPosition = 0;
    private int subPosition = 0;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 列表条目被点开，标记为已读
        if (msg.what == 231558) {
            itemPosition = msg.arg1;
            subPosition = msg.arg2;
            // Only an empty list is checked for here, so arg1 and arg2 must point to an existing
            // item and child.
            if (adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>0){
                // The adapter is touched only when the flag actually changes, so reopening an
                // entry that is already read causes no redraw.
                if (!adapter.getItem(itemPosition).getSectionNumDomainList().get(subPosition).isRead()){
                    adapter.getItem(itemPosition).getSectionNumDomainList().get(subPosition).setRead(true);
                    adapter.notifyItemChanged(itemPosition);
                }
            }
        }
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("阅读真经");

        filterTitles.add("新增");
        filterTitles.add("未读");
        filterTitles.add("全部");
        ivRight.setImageResource(R.drawable.ziliaoquan_190701);
        ivRight.setVisibility(View.VISIBLE);
        radioGp.setVisibility(View.GONE);

        // With three titles this takes case 3: rb1 to rb3 get the texts in order and are made
        // visible.
        switch (filterTitles.size()) {
            case 1:
                forecastRb1.setText(filterTitles.get(0));
                forecastRb1.setVisibility(View.VISIBLE);
                break;
            case 2:
                forecastRb1.setText(filterTitles.get(0));
                forecastRb2.setText(filterTitles.get(1));
                forecastRb1.setVisibility(View.VISIBLE);
                forecastRb2.setVisibility(View.VISIBLE);
                break;
            case 3:
                forecastRb1.setText(filterTitles.get(0));
                forecastRb2.setText(filterTitles.get(1));
                forecastRb3.setText(filterTitles.get(2));
                forecastRb1.setVisibility(View.VISIBLE);
                forecastRb2.setVisibility(View.VISIBLE);
                forecastRb3.setVisibility(View.VISIBLE);
                break;
            case 4:
                forecastRb1.setText(filterTitles.get(0));
                forecastRb2.setText(filterTitles.get(1));
                forecastRb3.setText(filterTitles.get(2));
                forecastRb4.setText(filterTitles.get(3));
                forecastRb1.setVisibility(View.VISIBLE);
                forecastRb2.setVisibility(View.VISIBLE);
                forecastRb3.setVisibility(View.VISIBLE);
                forecastRb4.setVisibility(View.VISIBLE);
                break;
        }


        // 绑定Adapter
        adapter = new ReadExpListAdapter(this, 3, 10010);
        forecastRv.setAdapter(adapter);
        forecastRv.setLayoutManager(new LinearLayoutManager(this));
        forecastRv.setRefreshListener(this);
        // Automatic load-more is turned off and this activity is registered as the handler, so
        // further pages are requested through onLoadMore.
        forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
        forecastRv.setNumberBeforeMoreIsCalled(1);
        forecastRv.setLoadMoreHandler(this);
        // setChecked does not fire the click listener, so the first request below still uses
        // lastId -1 and page 1 rather than the reset done in onViewClicked.
        forecastRb1.setChecked(true);

        loadData();

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hearhotlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // ReadExpListActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_right, R.id.forecast_rb1, R.id.forecast_rb2, R.id.forecast_rb3, R.id.forecast_rb4})
    public void onViewClicked(View view) {
        // Each filter button restarts paging at page 1 with lastId 0 and reloads. forecast_rb4 is
        // bound but has no case, so a click on it does nothing.
        switch (view.getId()) {
            case R.id.forecast_rb1:  // 新增
                forecastType = 6;
                lastId = 0;
                page = 1;
                loadData();
                break;
            case R.id.forecast_rb2:  // 未读
                forecastType = 5;
                lastId = 0;
                page = 1;
                loadData();
                break;
            case R.id.forecast_rb3:  // 全部
                forecastType = 4;
                lastId = 0;
                page = 1;
                loadData();
                break;
            case R.id.iv_right:  // 进入各自的知识圈
                MobclickAgent.onEvent(this, "Data_circle_reading_entrance");
                openActivity(KnowledgeCircleActivity.class);
                break;
        }
    }

    @Override
    public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
        // Decides from the total already held by the adapter, not from the last response. For
        // example, 40 loaded items means another page may exist and loadData runs, while 37 ends
        // load-more. A total of 0 also passes the check and triggers a load.
        if (adapter.getData().size() % 20 == 0) {// 每页20条，数量为20的整数倍时可能还有下一页
            loadData();
        } else {// 不足一页，说明已经没有下一页了
            if (null != forecastRv) {
                // Closes load-more and reports that no further pages exist.
                forecastRv.loadMoreFinish(false, false);
            }
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Refresh goes back to the first page, so the response replaces the list instead of
        // appending to it.
        lastId = 0;
        page = 1;
        loadData();
    }

    /**
     * 收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollcecSuc(ReadCollectEvent responseData) {
        // Writes the event's collected flag into the entry recorded by the last handleMessage
        // call, then redraws that row.
        if (adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>0){
            adapter.getItem(itemPosition).getSectionNumDomainList().get(subPosition).setCollection(responseData.collected);
            adapter.notifyItemChanged(itemPosition);
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Sends type 3 with the current lastId and page and a fixed size of 20, tagged with
        // requestTag.
        OkGo.<String>get(HttpUrl.READ_PRACTICE_LIST)//
                .tag(requestTag)//
                .params("type", 3)//
                .params("id", lastId)//
                .params("page", page)//
                .params("size", 20)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ReadPracticeData homeData = GsonUtil.fromJson(response.body(), ReadPracticeData.class);
                        // Any msg other than "success" skips all list updates, but the dialog is
                        // still dismissed at the end of this method.
                        if (homeData.getMsg().equals("success")) {
                            // A missing or empty item list ends load-more without touching the
                            // header or the adapter.
                            if (homeData.getData() != null && homeData.getData().getCategoryTestDomains() != null && homeData.getData().getCategoryTestDomains().size() > 0) {
                                hearHeadIntr.setText(homeData.getData().getTestTotal() + "套测试，" + homeData.getData().getExerciseTotal() + "篇练习");
                                hearHeadNum.setText(homeData.getData().getHaveReadNum()+"");
                                if (page == 1) {
                                    adapter.update(homeData.getData().getCategoryTestDomains());
                                } else {
                                    adapter.addAll(homeData.getData().getCategoryTestDomains());
                                }
                                adapter.setCanNum(homeData.getData().getCamNum());
                                // lastId becomes the id of the final child of the final item in
                                // this response. For example, if the last item holds children with
                                // ids 7 and 9, lastId is 9. This requires that item to have at
                                // least one child.
                                lastId = homeData.getData().getCategoryTestDomains().get(homeData.getData().getCategoryTestDomains().size() - 1).getSectionNumDomainList().get(homeData.getData().getCategoryTestDomains().get(homeData.getData().getCategoryTestDomains().size() - 1).getSectionNumDomainList().size() - 1).getId();
                                // Here the count is this response's item count: 20 advances page
                                // and leaves load-more open, while 13 marks this as the last page.
                                if (homeData.getData().getCategoryTestDomains().size() % 20 == 0) {
                                    page++;
                                    if (null != forecastRv) {
                                        forecastRv.loadMoreFinish(false, true);
                                    }
                                } else {
                                    if (null != forecastRv) {
                                        forecastRv.loadMoreFinish(false, false);
                                    }
                                }
                            } else {
                                if (null != forecastRv) {
                                    forecastRv.loadMoreFinish(false, false);
                                }
                            }

                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                        if (null != forecastRv) {
                            // After a network error load-more stays open, and page and lastId are
                            // unchanged, so the next attempt asks for the same page again.
                            forecastRv.loadMoreFinish(false, true);
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
