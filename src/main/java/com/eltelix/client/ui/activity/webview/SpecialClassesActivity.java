/*
 * Shows one featured video above a paged course list for a content type passed in the launching
 * intent. initView reads the type id and title, builds the adapter and calls initRecyclerView,
 * which sets up the list and starts loadBanner. The banner request then starts loadVideoList. The
 * first page of the list replaces the adapter data and picks its first entry as the current video.
 * onLoadMore appends later pages. The fields page and currentVideo are shared across callbacks:
 * page moves forward only when a full block of results arrives, and a list click changes
 * currentVideo, which the share and play buttons use.
 */
package com.eltelix.client.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.classes.CourseListData;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.fragment.classes.adapter.CourseListAdapter;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SpecialClassesActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener {
    private String logTag = "SpecialClassesActivity";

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
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.rl_video_play)
    RelativeLayout rlVideoPlay;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_teacher)
    TextView tvVideoTeacher;
    @BindView(R.id.rv_video_list)
    OptimumRecyclerView rvVideoList;

    private CourseListAdapter adapter;
    /**
     * The next page to request, starting at 1. Only loadVideoList advances it, and it is never
     * reset here.
     */
    private int page = 1;
    /**
     * Stays null until the first non-empty page arrives. Until then the share and play handlers
     * return early.
     */
    private CourseListData.DataBean.ListBean currentVideo;
    private int typeId;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialclasses;
    }

    @Override
    protected void initView(@Nullable Bundle bundleExtra) {
        ivRight.setImageResource(R.drawable.share_grey20180810);
        ivRight.setVisibility(View.VISIBLE);

        // This read assumes the intent carries extras. A missing "typeId" key gives 0, which is
        // then sent as the contentTypeId parameter.
        typeId = getIntent().getExtras().getInt("typeId");
        title = getIntent().getExtras().getString("title", null);
        if (title != null) {
            tvTitle.setText(title);
        }

        adapter = new CourseListAdapter(this, this);
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.rl_video_play})
    public void onViewClicked(View view) {
        // The back button works at any time. Share and play are ignored while no video is
        // selected, for example before the first page loads or when the list comes back empty.
        if (view.getId() != R.id.iv_left && currentVideo == null) return;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // The debug flag only picks which host the share link points to. The rest of the
                // link and the other share arguments are the same in both branches.
                if (AppContext.isDebug) {
                    ShowPopWinowUtil.showShareLink(this, "http://dev.courses.example/appPageIelts/videoClass/videoClass.html?id=" + currentVideo.getId()
                            , currentVideo.getTitle(), currentVideo.getDesc(), R.mipmap.ic_launcher);
                } else {
                    ShowPopWinowUtil.showShareLink(this, "http://courses.example/appPageIelts/videoClass/videoClass.html?id=" + currentVideo.getId()
                            , currentVideo.getTitle(), currentVideo.getDesc(), R.mipmap.ic_launcher);
                }
                break;
            case R.id.rl_video_play:
                Bundle bundle = new Bundle();
                bundle.putString("url", currentVideo.getVideoUrl());
                // The player screen is opened with an empty title rather than the video's title.
                bundle.putString("title", "");
                openActivity(PlayVideoWebActivity1.class, bundle);
                break;
        }
    }

    private void initRecyclerView() {
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(adapter);
        // The container does not load more on its own, and this activity is registered as the
        // handler that onLoadMore calls.
        rvVideoList.getLoadMoreContainer().setAutoLoadMore(false);
        rvVideoList.setNumberBeforeMoreIsCalled(1);// 当前显示item之后的item的个数图
        rvVideoList.setLoadMoreHandler(this);
        loadBanner();
    }

    private void loadVideoList() {
        // The response is parsed as CourseListData, and the page parameter selects which block is
        // fetched.
        OkGo.<String>get(HttpUrl.onlineCourseGetAllGroupTypeUrl)
                .tag(getContext())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        CourseListData courseListData = GsonUtil.fromJson(response.body(), CourseListData.class);
                        // An unparsable response, a missing list or an empty list all end
                        // load-more with no more data. The current contents and page stay as they
                        // are.
                        if (courseListData != null && courseListData.getData() != null && courseListData.getData().getList() != null && courseListData.getData().getList().size() > 0) {
                            // Page 1 replaces the whole list and selects its first item for the
                            // header. Any other page is appended, and the header is left alone.
                            if (page == 1) {
                                rvVideoList.setAdapter(adapter);
                                adapter.update(courseListData.getData().getList());
                                showVideo(courseListData.getData().getList().get(0));
                                currentVideo = adapter.getData().get(0);
                            } else {
                                adapter.addAll(courseListData.getData().getList());
                            }

                            // More pages are assumed only when the total item count is a multiple
                            // of 20. For example, 20 items after page 1 set page to 2 and keep
                            // load-more open. A total of 35 (35 % 20 = 15) closes it.
                            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0 &&
                                    // 判断能否加入更多数据装置空间
                                    (adapter.getData().size() % 20 == 0)) {
                                page++;
                                if (rvVideoList != null) {
                                    rvVideoList.loadMoreFinish(false, true);
                                }
                            } else {
                                if (rvVideoList != null) {
                                    rvVideoList.loadMoreFinish(false, false);
                                    rvVideoList.refreshComplete();
                                }
                            }
                        } else {
                            if (rvVideoList != null) {
                                rvVideoList.loadMoreFinish(false, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // page is not advanced on failure, and load-more is left open, so the next
                        // onLoadMore asks for the same page again.
                        super.onError(response);
                        if (rvVideoList != null) {
                            rvVideoList.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    // The video list is loaded after the banner request, whether it succeeds or fails
    private void loadBanner() {
        OkGo.<String>get(HttpUrl.courseAppCoverListUrl)
                .tag(getContext())
                .params("contentTypeId", typeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");
                        MidBannerData midBannerData = GsonUtil.fromJson(response.body(), MidBannerData.class);
                        // The parsed banner data is handed to the adapter without a null check,
                        // whatever GsonUtil returns.
                        adapter.setMidBannerData(midBannerData);
                        loadVideoList();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadVideoList();
                    }
                });
    }

    /**
     * Fills the header from one list entry. Concatenating with "" turns the title and author into
     * text, so a null value shows as the word null.
     */
    private void showVideo(CourseListData.DataBean.ListBean data) {
        GlideUtil.loadUrl(data.getCoverUrl(), ivVideoCover, true);
        tvVideoTitle.setText("" + data.getTitle());
        tvVideoTeacher.setText("" + data.getAuthor());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is used directly as an index into the adapter's data, and that
        // entry becomes the target for share and play.
        currentVideo = adapter.getData().get(position);
        showVideo(currentVideo);
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadVideoList();
    }
}
