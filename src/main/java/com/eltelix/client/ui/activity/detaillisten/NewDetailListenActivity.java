/*
 * Runs a two-pane listening list screen: a drawer list of categories and genres on the left
 * filters a paged list of items on the right. initView wires the views, adapters and drawer,
 * restores the last genre from the "data" preferences, shows a one-time guide, then loadData
 * fetches both lists with OkGo. Left responses preselect the saved category and rebuild the
 * flattened genreList; right responses replace the list on page 1 and append after it, and
 * pageIndex advances only on non-empty pages. Tab clicks, leaf clicks in the drawer, the category
 * event and pull-to-refresh all reset pageIndex to 1 before requesting again, and onDestroy saves
 * the genre back.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.ptrlib.PtrFrameLayout;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.interfaces.OnRefreshListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.listening.IELTSListData;
import com.eltelix.client.entity.listening.LeftDetailListenData;
import com.eltelix.client.entity.listening.RightDetailListenData;
import com.eltelix.client.eventbus.DefaultEvent;
import com.eltelix.client.eventbus.MessageEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.net.NetCallback;
import com.eltelix.client.ui.activity.clock.ClockHelpActivity;
import com.eltelix.client.ui.activity.detaillisten.adapter.LeftDetailListenAdapter;
import com.eltelix.client.ui.activity.detaillisten.adapter.RightDetailListenAdapter;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.GuideView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新精听页面
 */
public class NewDetailListenActivity extends BaseActivity implements LoadMoreHandler, ItemClickListener, OnRefreshListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ChoiceType)
    LinearLayout ChoiceType;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.detail_listen_left_list)
    OptimumRecyclerView detailListenLeftList;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.detail_listen_right_list)
    OptimumRecyclerView detailListenRightList;
    @BindView(R.id.right_content)
    LinearLayout rightContent;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_topicTypes)
    TextView tvTopicTypes;
    @BindView(R.id.tv_newAdd)
    TextView tvNewAdd;
    @BindView(R.id.tv_orderBy)
    TextView tvOrderBy;
    @BindView(R.id.tv_noPractice)
    TextView tvNoPractice;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    /**
     * Positions in the left list of the previously and currently checked category; the left click
     * handler moves the checked flag from one to the other.
     */
    private int previousIndex = 0;
    private int selectedIndex = 0;
    private boolean drawerSliding = false;
    private LeftDetailListenAdapter leftAdapter;
    private RightDetailListenAdapter rightAdapter;
    /**
     * Kept in step with listType by onViewClicked; only updateTabColors reads it, to pick the
     * highlighted tab.
     */
    private String sortType = "newAdd";
    private List<LeftDetailListenData.DataBean> leftData = new ArrayList<>();
    private List<RightDetailListenData.DataBean.ThemeListBean> rightData = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private String tag = "NewDetailListenActivity";
    private int listType = 1; // 1:最新上传,2:听力顺序,3:未练习,4:已收藏
    /**
     * Next page to request; reset to 1 on every new filter and advanced by handleRightData after
     * each non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Genre filter sent with the list request; a left click on "全类型" sends an empty string, and
     * onDestroy saves the value under user_gendu_genra.
     */
    private String genre = "";
    private GuideView guideView;
    private int guideStep;
    /**
     * Whether the left adapter shows the genre sub-list; toggled by clicking a category that has
     * genres, and reset to false by a leaf click.
     */
    private boolean genreExpanded = false;
    /**
     * Index of the selected genre within the genre list, or -1 when none; handleLeftResult seeds
     * it from the saved genre's number and buildGenreList replaces it with the matching position.
     */
    private int selectedGenreIndex = -1;
    /**
     * Genres of all categories flattened into one list, rebuilt by buildGenreList after each
     * non-empty left response.
     */
    private List<IELTSListData> genreList;
    private SharedPreferences preferences;
    /**
     * Empty until showGuide first runs, after which "1" is stored so the guide is skipped on later
     * starts.
     */
    private String guideVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_detail_listen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ivRight.setImageResource(R.drawable.q_a190416);
        ivRight.setVisibility(View.VISIBLE);
        ivRight1.setVisibility(View.VISIBLE);
        tvTitle.setText("精听/跟读");

        // The drawer is locked closed here, so it opens only through the ChoiceType click, never
        // by swiping.
        setupDrawer();

        preferences = NewDetailListenActivity.this.
                getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        // Restores the genre saved by onDestroy; an empty or "全类型" value shows "全类型" in the
        // header, but genre itself keeps the stored value.
        genre = preferences.getString("user_gendu_genra", "");
        if (!"".equals(genre) && !"全类型".equals(genre)) {
            tvTopicTypes.setText(genre);
        } else {
            tvTopicTypes.setText("全类型");
        }

        guideVersion = preferences.getString("detail_guide_version", "");

        loadingDialog = ShowPopWinowUtil.initDialog(this);

        detailListenLeftList.setLayoutManager(new LinearLayoutManager(this));
        // Left click: moves the checked mark, shows the clicked name and sets genre, then either
        // toggles the genre sub-list for a category with genres or closes the drawer and reloads
        // the right list from page 1.
        leftAdapter = new LeftDetailListenAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LeftDetailListenData.DataBean dataBean = leftData.get(position);

                if (selectedIndex != position) {
                    previousIndex = selectedIndex;
                    selectedIndex = position;

                    // The old row is unchecked before the new one is checked and both rows are
                    // redrawn; clicking the already checked row skips this block.
                    leftData.get(previousIndex).setChecked(false);
                    leftData.get(selectedIndex).setChecked(true);
                    leftAdapter.notifyItemChanged(selectedIndex);
                    leftAdapter.notifyItemChanged(previousIndex);
                }

                tvTopicTypes.setText(dataBean.getName());
                genre = dataBean.getName();

                // "全类型" is sent as an empty genre parameter rather than as its name.
                if ("全类型".equals(genre)) {
                    genre = "";
                }

                // A category with genres only expands or collapses its sub-list; no request is
                // made and the drawer stays open.
                if (dataBean.getGenres() != null) {
                    if (!genreExpanded) {
                        genreExpanded = true;
                        leftAdapter.setData(NewDetailListenActivity.this, genreList, genreExpanded);
                        leftAdapter.notifyDataSetChanged();
                    } else {
                        genreExpanded = false;
                        leftAdapter.setData(NewDetailListenActivity.this, genreList, genreExpanded);
                        leftAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A leaf item starts a new query, so paging restarts at 1 before the request.
                    pageIndex = 1;
                    genreExpanded = false;
                    drawerLayout.closeDrawer(GravityCompat.START);
                    leftAdapter.setData(NewDetailListenActivity.this, genreList, genreExpanded);
                    requestRightList();
                }
            }
        });
        detailListenLeftList.setAdapter(leftAdapter);
        detailListenLeftList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#f2f2f2")).build());


        // The id, collect flag and genre are read from the adapter, which holds every loaded page,
        // while rightData holds only the last response.
        rightAdapter = new RightDetailListenAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MobclickAgent.onEvent(NewDetailListenActivity.this, "Shadow_following_the_number_of_items_read");
                Bundle data = new Bundle();
                data.putInt("id", rightAdapter.getData().get(position).getId());
                data.putInt("collect", rightAdapter.getData().get(position).getIsCollect());
                data.putString("genre", rightAdapter.getData().get(position).getGenre());
                openActivity(DetailListenConetentActivity.class, data);
            }
        });

        detailListenRightList.getRecyclerView().setVerticalScrollBarEnabled(false);
        detailListenRightList.setLayoutManager(new LinearLayoutManager(this));
        detailListenRightList.setAdapter(rightAdapter);
        // Automatic loading is off, so further pages come through onLoadMore and pull-to-refresh
        // through onRefresh, both implemented below.
        detailListenRightList.getLoadMoreContainer().setAutoLoadMore(false);
        detailListenRightList.setNumberBeforeMoreIsCalled(1);
        detailListenRightList.setLoadMoreHandler(this);
        detailListenRightList.setRefreshListener(this);

        // showGuide reads guideVersion, so it has to run after the preference read above.
        showGuide();

        loadData();
    }

    /**
     * Both requests start together and their responses arrive independently, each showing the same
     * loading dialog.
     */
    private void loadData() {
        requestLeftList();
        requestRightList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Before saving, "剑雅" is replaced by "剑13", so a later start restores "剑13"; any other
        // value, including an empty one, is stored as is. commit writes synchronously.
        if ("剑雅".equals(genre)) {
            genre = "剑13";
        }
        preferences.edit().putString("user_gendu_genra", genre).commit();
    }

    /**
     * Flattens the genres of every category into genreList, in category order, and hands it to the
     * adapter collapsed.
     */
    private void buildGenreList() {
        genreList = new ArrayList<>();
        for (int i = 0; i < leftData.size(); i++) {
            LeftDetailListenData.DataBean dataBean = leftData.get(i);
            if (dataBean.getGenres() != null) {
                for (int j = 0; j < dataBean.getGenres().size(); j++) {
                    IELTSListData dataBean1 = new IELTSListData();
                    // A genre is checked only when selectedGenreIndex was already set by
                    // handleLeftResult; e.g. saved "剑13" gives 13 there, and if "剑13" sits at
                    // position 2 of its category's genres the index becomes 2 and the adapter's
                    // selected and last selected indices follow.
                    if (selectedGenreIndex != -1 && genre.equals(dataBean.getGenres().get(j))) {
                        dataBean1.setChecked(true);
                        selectedGenreIndex = j;
                        leftAdapter.setSelectedIndex(selectedGenreIndex);
                        leftAdapter.setLastSelectedIndex(selectedGenreIndex);
                    }
                    dataBean1.setName(dataBean.getGenres().get(j));
                    genreList.add(dataBean1);
                }
            }
        }
        leftAdapter.setData(this, genreList, false);
        leftAdapter.notifyDataSetChanged();
    }

    /**
     * 主题分类请求
     */
    private void requestLeftList() {
        loadingDialog.show();
        OkGo.<LeftDetailListenData>get(HttpUrl.listenClassifyUrl)
                .tag(requestTag)
                .execute(new NetCallback<LeftDetailListenData>(this) {
                    @Override
                    protected void onCallResponse(LeftDetailListenData data) {
                        handleLeftResult(data);
                    }

                    // Preselects the category matching the saved genre before the data reaches the
                    // adapter, so the checked row shows on first display.
                    protected void handleLeftResult(LeftDetailListenData data) {
                        // 默认选中与当前分类选择同类的项
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            // A genre containing "剑" other than "剑雅" is treated as a volume under
                            // "剑雅": the text after its first character becomes selectedGenreIndex
                            // (for "剑13", substring(1) is "13", giving 13) and the "剑雅" category
                            // is checked.
                            int index = genre.indexOf("剑");
                            if (index != -1 && !"剑雅".equals(genre)) {// 选中的是剑雅下的某一册
                                selectedGenreIndex = Integer.parseInt(genre.substring(1, genre.length()));
                                for (int j = 0; j < data.getData().size(); j++) {
                                    LeftDetailListenData.DataBean dataBean = data.getData().get(j);
                                    if ("剑雅".equals(dataBean.getName())) {
                                        data.getData().get(j).setChecked(true);
                                        previousIndex = j;
                                        selectedIndex = j;
                                        break;
                                    }
                                }
                            } else {// 其他情况
                                // Otherwise the category whose name equals genre is checked; if
                                // none matches, nothing is checked and both indices keep their old
                                // values.
                                for (int j = 0; j < data.getData().size(); j++) {
                                    LeftDetailListenData.DataBean dataBean = data.getData().get(j);
                                    if (genre.equals(dataBean.getName())) {
                                        data.getData().get(j).setChecked(true);
                                        previousIndex = j;
                                        selectedIndex = j;
                                        break;
                                    }
                                }
                            }
                        }
                        // Runs for every response; handleLeftData acts only on a non-empty list.
                        handleLeftData(data);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        loadingDialog.dismiss();
                        NewDetailListenActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {
                    }
                });
    }

    private void handleLeftData(LeftDetailListenData result) {
        // leftData is replaced by the response list, which the left click handler then indexes by
        // position; buildGenreList reads it, so it must be set first.
        leftData = result.getData();
        if (leftData != null && leftData.size() > 0) {
            leftAdapter.update(leftData);
            buildGenreList();
        }
    }

    /**
     * 题目
     */
    private void requestRightList() {
        loadingDialog.show();
        // Requests page pageIndex of 20 items filtered by genre and listType; the 20 must match
        // the page-size check in onLoadMore.
        OkGo.<RightDetailListenData>get(HttpUrl.listenGetListUrl)
                .tag(requestTag)
                .params("genre", genre)
                .params("type", listType)
                .params("page", pageIndex)
                .params("pageSize", 20)
                .execute(new NetCallback<RightDetailListenData>(this) {
                    @Override
                    protected void onCallResponse(RightDetailListenData data) {
                        handleRightResult(data);
                    }

                    protected void handleRightResult(RightDetailListenData data) {
                        handleRightData(data);
                    }

                    @Override
                    protected void onCallError(int code, String errorMsg, Call call, Exception e) {
                        loadingDialog.dismiss();
                        NewDetailListenActivity.this.showToast(errorMsg);
                    }

                    @Override
                    protected void onAfter() {
                    }
                });
    }

    private void handleRightData(RightDetailListenData result) {
        // A missing or empty theme list clears rightData, which leads to the empty branch on page
        // 1 and to ending paging below.
        if (result.getData() != null && result.getData().getThemeList() != null && result.getData().getThemeList().size() > 0) {
            rightData = result.getData().getThemeList();
        } else {
            rightData.clear();
        }

        // Page 1 replaces the adapter contents while later pages append; e.g. two full pages give
        // 40 rows and leave pageIndex at 3.
        if (pageIndex == 1) {
            if (ValidateUtil.isNotEmpty(rightData)) {
                rightAdapter.update(rightData);
            } else {
                rightAdapter.clear();
                // An empty first page clears the adapter and sets an empty type on the list.
                detailListenRightList.setEmptyType(2147483630);
            }
        } else {
            if (ValidateUtil.isNotEmpty(rightData)) {
                rightAdapter.addAll(rightData);
            }
        }

        // A non-empty page advances pageIndex and finishes loading with true; an empty page
        // finishes with false and leaves pageIndex, so the same page would be asked for again.
        if (ValidateUtil.isNotEmpty(rightData)) {
            pageIndex++;
            if (detailListenRightList != null) {
                detailListenRightList.loadMoreFinish(false, true);
            }
        } else {
            if (detailListenRightList != null) {
                detailListenRightList.loadMoreFinish(false, false);
            }
        }
        loadingDialog.dismiss();
    }

    /**
     * 收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerCollect(MessageEvent event) {
        // Finds the first loaded item with the event's id and copies its collect flag, then
        // redraws the whole list; items not loaded are untouched.
        for (int i = 0; i < rightAdapter.getData().size(); i++) {
            RightDetailListenData.DataBean.ThemeListBean dataBean = rightAdapter.getData().get(i);
            if (dataBean.getId() == event.getId()) {
                dataBean.setIsCollect(event.getIsCollect());
                rightAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 切换分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handlerIELTS(DefaultEvent event) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Switching category keeps listType and restarts at page 1; unlike the left click, "全类型"
        // is not turned into an empty genre here.
        genre = event.getMessage();
        pageIndex = 1;
        tvTopicTypes.setText(genre);
        requestRightList();
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.ChoiceType, R.id.iv_right1, R.id.tv_newAdd, R.id.tv_orderBy, R.id.tv_noPractice, R.id.tv_collection})
    public void onViewClicked(View view) {
        Bundle data = null;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                data = new Bundle();
                data.putString("type", "detailListen");
                openActivity(ClockHelpActivity.class, data);
                break;
            case R.id.iv_right1:
                MobclickAgent.onEvent(this, "Data_circle_listening_entrance");
                openActivity(KnowledgeCircleActivity.class);
                break;
            // The drawer is locked closed, so this toggle is the way to open and close it.
            case R.id.ChoiceType:
                MobclickAgent.onEvent(this, "Shadow_and_reading_type_screening");
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            // Each tab sets listType 1–4 together with its sortType, restarts at page 1, reloads
            // and recolours the tabs.
            case R.id.tv_newAdd:
                sortType = "newAdd";
                listType = 1;
                pageIndex = 1;
                requestRightList();
                updateTabColors();
                break;
            case R.id.tv_orderBy:
                sortType = "orderBy";
                listType = 2;
                pageIndex = 1;
                requestRightList();
                updateTabColors();
                break;
            case R.id.tv_noPractice:
                sortType = "noPractice";
                listType = 3;
                pageIndex = 1;
                requestRightList();
                updateTabColors();
                break;
            case R.id.tv_collection:
                sortType = "collection";
                listType = 4;
                pageIndex = 1;
                requestRightList();
                updateTabColors();
                break;
        }
    }

    /**
     * The selected tab gets #3071f2 and the other three #333333; an unknown sortType leaves the
     * colours unchanged.
     */
    private void updateTabColors() {
        if ("newAdd".equals(sortType)) {
            tvNewAdd.setTextColor(Color.parseColor("#3071f2"));
            tvOrderBy.setTextColor(Color.parseColor("#333333"));
            tvNoPractice.setTextColor(Color.parseColor("#333333"));
            tvCollection.setTextColor(Color.parseColor("#333333"));
        } else if ("orderBy".equals(sortType)) {
            tvNewAdd.setTextColor(Color.parseColor("#333333"));
            tvOrderBy.setTextColor(Color.parseColor("#3071f2"));
            tvNoPractice.setTextColor(Color.parseColor("#333333"));
            tvCollection.setTextColor(Color.parseColor("#333333"));
        } else if ("noPractice".equals(sortType)) {
            tvNewAdd.setTextColor(Color.parseColor("#333333"));
            tvOrderBy.setTextColor(Color.parseColor("#333333"));
            tvNoPractice.setTextColor(Color.parseColor("#3071f2"));
            tvCollection.setTextColor(Color.parseColor("#333333"));
        } else if ("collection".equals(sortType)) {
            tvNewAdd.setTextColor(Color.parseColor("#333333"));
            tvOrderBy.setTextColor(Color.parseColor("#333333"));
            tvNoPractice.setTextColor(Color.parseColor("#333333"));
            tvCollection.setTextColor(Color.parseColor("#3071f2"));
        }
    }

    private void setupDrawer() {
        // The toggle is registered and synced, but the lock set next still keeps swiping from
        // opening the drawer.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(NewDetailListenActivity.this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                drawerSliding = true;
                WindowManager wm = (WindowManager) NewDetailListenActivity.this.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // While sliding, rightContent is laid out from the drawer panel's right edge to
                // one screen width beyond it, and from the status bar height to the screen height,
                // so the content moves beside the drawer.
                rightContent.layout(leftLayout.getRight(), getStatusBarHeight(NewDetailListenActivity.this), leftLayout.getRight() + size.x, size.y);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerSliding = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Looks up the platform dimen status_bar_height by name and returns its size in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Another page is requested only when the loaded count is a non-zero multiple of the page
        // size 20, meaning the last page was full; e.g. 40 rows request page 3, while 35 rows end
        // paging.
        if (rightAdapter.getData().size() > 0 && rightAdapter.getData().size() % 20 == 0) {
            requestRightList();
        } else {
            detailListenRightList.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // The adapter is cleared before requesting so page 1 starts from an empty list.
        pageIndex = 1;
        rightAdapter.clear();
        requestRightList();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void showGuide() {
        // Runs only while detail_guide_version is empty; the flag is written right after the first
        // show, so later starts skip the guide.
        if ("".equals(guideVersion)) {
            guideStep = 0;
            final ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.jtgd);

            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lparams);


            ImageView arrowImageView = new ImageView(this);


            guideView = GuideView.Builder.newInstance(this).setTargetView(ChoiceType).setTextGuideView(imageView)
                    .setCustomGuideView(arrowImageView).setOffset(0, 10).setGuideMargin(0, 10, 0, 0).setDirection(GuideView.Direction.BOTTOM).setShape(GuideView.MyShape.RECTANGULAR).setRadius(10).setOutsideTouchable(false).setBgColor(Color.parseColor("#cc000000"))
                    .setOnClickCallback(new GuideView.OnClickCallback() {
                        @Override
                        public void onGuideClicked() {
                            // Each tap hides the overlay and advances guideStep: step 1 retargets
                            // ivRight with the second image and shows it again, step 2 only hides,
                            // ending the guide.
                            guideView.hide();
                            guideStep++;
                            switch (guideStep) {
                                case 1:
                                    guideView.setTargetView(ivRight);
                                    imageView.setImageResource(R.drawable.jtgd2);
                                    guideView.setTextGuideView(imageView);
                                    guideView.setShape(GuideView.MyShape.RECTANGULAR);
                                    guideView.setRadius(10);
                                    guideView.setOffsetY(10);
                                    guideView.setDirection(GuideView.Direction.BOTTOM);
                                    guideView.show();
                                    break;
                                case 2:
                                    guideView.hide();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
            guideView.show();
            preferences.edit().putString("detail_guide_version", "1").commit();
        }
    }
}
