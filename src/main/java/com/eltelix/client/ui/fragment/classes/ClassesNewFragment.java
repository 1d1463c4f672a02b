/*
 * Course tab screen: a pull-to-refresh list whose adapter shows live videos, a middle banner,
 * public-class shortcuts and the course list. A refresh, started automatically shortly after setup
 * or by the user pulling down, runs four requests strictly in sequence: live videos, mid banner,
 * public classes, then the course list. Each step starts the next whether it succeeds or fails, so
 * one failed request never stalls the chain. Only the final course-list step ends the refresh
 * animation. Item clicks read back the data the chain stored in the adapter to decide which screen
 * to open.
 */
package com.eltelix.client.ui.fragment.classes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.classes.CourseListData;
import com.eltelix.client.entity.classes.LiveVideoData;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.entity.classes.PublicClassesData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.webview.PublicClassesActivity;
import com.eltelix.client.ui.activity.webview.SpecialClassesActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.fragment.classes.adapter.CourseListAdapter1;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassesNewFragment extends BaseFragment implements ItemClickListener {

    @BindView(R.id.rv_course_list)
    OptimumRecyclerView rvCourseList;
    @BindView(R.id.ptrframe)
    PtrClassicFrameLayout ptrframe;
    private CourseListAdapter1 courseListAdapter;
    /**
     * Page name reported to the analytics page start and end calls.
     */
    private int currentPosition = 0;
    private View bannerView;
    private String pageName = "ClassesNewFragment";
    Unbinder unbinder;
    GuideView guideView;
    public static ClassesNewFragment newInstance() {

        Bundle args = new Bundle();

        ClassesNewFragment fragment = new ClassesNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is created before initRefresh because the delayed auto-refresh and its callbacks
     * write into it.
     */
    @Override
    protected void initView(View v) {
        rvCourseList.getRecyclerView().setScrollBarSize(0);
        courseListAdapter = new CourseListAdapter1(this, this);
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        // Pull resistance 4.0 makes the header move a quarter of the finger distance. A refresh
        // triggers once it is pulled to 1.2 times its own height.
        ptrframe.setResistance(4.0f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);
        ptrframe.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Checks the inner RecyclerView rather than the wrapper, so a pull only starts a
                // refresh when the list is already scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rvCourseList.getRecyclerView(), view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadLiveVideo();
            }
        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // default is false
        ptrframe.setPullToRefresh(false);
        // default is true
        ptrframe.setKeepHeaderWhenRefresh(true);
        // The first load goes through autoRefresh after 100 ms, so the initial data arrives by the
        // same request chain as a manual pull and the header is shown while it loads.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrframe.autoRefresh();
            }
        }, 100);
    }

    private void initRecyclerView() {
        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseList.setAdapter(courseListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * The four skill buttons map to fixed indices 0 to 3 of the public-classes list, so that list
     * must hold at least four entries before these buttons are tapped.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_speak:
                bundle.putInt("typeId", courseListAdapter.getPublicClassesData().getData().get(0).getId());
                bundle.putString("title", courseListAdapter.getPublicClassesData().getData().get(0).getTitle());
                openActivity(SpecialClassesActivity.class, bundle);
                break;
            case R.id.iv_listen:
                bundle.putInt("typeId", courseListAdapter.getPublicClassesData().getData().get(1).getId());
                bundle.putString("title", courseListAdapter.getPublicClassesData().getData().get(1).getTitle());
                openActivity(SpecialClassesActivity.class, bundle);
                break;
            case R.id.iv_read:
                bundle.putInt("typeId", courseListAdapter.getPublicClassesData().getData().get(2).getId());
                bundle.putString("title", courseListAdapter.getPublicClassesData().getData().get(2).getTitle());
                openActivity(SpecialClassesActivity.class, bundle);
                break;
            case R.id.iv_write:
                bundle.putInt("typeId", courseListAdapter.getPublicClassesData().getData().get(3).getId());
                bundle.putString("title", courseListAdapter.getPublicClassesData().getData().get(3).getTitle());
                openActivity(SpecialClassesActivity.class, bundle);
                break;
            // Index 1 is the first real course, because loadCourseList puts a placeholder at index
            // 0.
            case R.id.iv_loadmore:
                bundle.putSerializable("videoData", (Serializable) courseListAdapter.getData().get(1));
                openActivity(PublicClassesActivity.class, bundle);
                break;
            default:
                // The position is the adapter position, so it counts the leading placeholder. For
                // example, position 2 opens the second course from the server.
                bundle.putSerializable("videoData", (Serializable) courseListAdapter.getData().get(position));
                openActivity(PublicClassesActivity.class, bundle);
                break;

        }
    }

    /**
     * Last step of the refresh chain. It builds the adapter list as a placeholder, then the server
     * courses, then a second placeholder. An empty, missing or unparsable response therefore still
     * gives a two-item list. For example, three courses give five items.
     */
    private void loadCourseList() {
        GetRequest<String> request = OkGo.<String>get(HttpUrl.courseListUrl).tag(requestTag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CourseListData courseListData = GsonUtil.fromJson(response.body(), CourseListData.class);
                List<Object> data = new ArrayList<>();
                data.add(new CourseListData.DataBean.ListBean());
                if (courseListData != null && courseListData.getData() != null && courseListData.getData().getList() != null && courseListData.getData().getList().size() > 0) {
                    data.addAll(courseListData.getData().getList());
                }
                data.add(new CourseListData.DataBean.ListBean());
                courseListAdapter.update(data);
                // Runs once, after the adapter update has been laid out, to keep a reference to
                // the banner pager inside the first visible row. The listener then removes itself
                // so later layouts do not repeat the lookup.
                rvCourseList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //将特殊的item，也就是普通课程的banner保存起来了，
                        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) rvCourseList.getLayoutManager());
                        LinearLayout layout = ((LinearLayout) linearLayoutManager.getChildAt(linearLayoutManager.findFirstVisibleItemPosition()));
                        if (layout != null) {
                            bannerView = layout.findViewById(R.id.vp_topbannner);
                        }
                        rvCourseList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // Ends the header animation started by the auto-refresh or the user's pull. On the
                // error path this is the only place the refresh stops.
                ptrframe.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ptrframe.refreshComplete();
            }
        });

    }
    /**
     * First step of the chain, started from onRefreshBegin. Success stores the live-video data in
     * the adapter, and both outcomes continue to the mid banner.
     */
    private void loadLiveVideo() {
        GetRequest<String> request = OkGo.<String>get(HttpUrl.courseLivesUrl).tag(requestTag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LiveVideoData liveVideoData = GsonUtil.fromJson(response.body(), LiveVideoData.class);
                courseListAdapter.setLiveVideoData(liveVideoData);
                loadMidBanner();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadMidBanner();
            }
        });
    }
    /**
     * Second step. On failure the adapter keeps whatever banner data it already had, and the chain
     * moves on to the public classes.
     */
    private void loadMidBanner() {
        GetRequest<String> request = OkGo.<String>get(HttpUrl.courseAppCoverListUrl).tag(requestTag);
        request.params("type",3);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MidBannerData bannerData = GsonUtil.fromJson(response.body(), MidBannerData.class);
                courseListAdapter.setMidBannerData(bannerData);
                loadPublicClasses();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadPublicClasses();
            }
        });
    }
    /**
     * Third step. It must run before loadCourseList so the public-class shortcuts read by
     * onItemClick are set by the time the refresh ends.
     */
    private void loadPublicClasses() {
        GetRequest<String> request = OkGo.<String>get(HttpUrl.courseCoverListUrl).tag(requestTag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PublicClassesData publicClassesData = GsonUtil.fromJson(response.body(), PublicClassesData.class);
                courseListAdapter.setPublicClassesData(publicClassesData);
                loadCourseList();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadCourseList();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MobclickAgent.onPageStart(pageName);
    }

}
