/*
 * Shows a paged list of writing experiences loaded from the server, filtered by a category tab and
 * a row of topic chips, and opens a detail screen when an item is tapped. initView sets up the two
 * adapters and starts the first load. Tab clicks, chip clicks, pull-to-refresh and load-more each
 * set or keep the shared cursor lastId and then call loadExperiences, which is the only place a
 * request is sent. A lastId of 0 means fetch the first page and replace the list; any other value
 * means append the page that follows that id. The part number passed to newInstance chooses which
 * query parameter carries the topic filter and which title the detail screen gets.
 */
package com.eltelix.client.ui.activity.written;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.eltelix.client.entity.read.ReadExpDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.written.adapter.WriteContentListAdapter;
import com.eltelix.client.ui.activity.written.adapter.WriteScreenListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener and load-more handler for writeRv, so both gestures end up in
 * loadExperiences.
 */
public class WriteExpFragment extends BaseFragment implements LoadMoreHandler, OnRefreshListener {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound view fields.
     */
    Unbinder unbinder;
    private String logTag = "WriteExpFragment";
    @BindView(R.id.write_season)
    TextView writeSeason;
    @BindView(R.id.write_hit)
    TextView writeHit;
    @BindView(R.id.write_unread)
    TextView writeUnread;
    @BindView(R.id.write_all)
    TextView writeAll;
    @BindView(R.id.write_screen_rv)
    RecyclerView writeScreenRv;
    @BindView(R.id.write_rv)
    OptimumRecyclerView writeRv;
    @BindView(R.id.rl_write)
    LinearLayout rlWrite;

    private LoadingDialog loadingDialog;
    private WriteContentListAdapter contentAdapter;
    private ReadExpDetailData experienceData;
    /**
     * Paging cursor holding the id of the last item received; 0 requests the first page and makes
     * the response replace the adapter contents instead of appending.
     */
    private int lastId = 0;
    private int category = 4;//分为 最新的 热门的 待阅读的 和 全部，对应服务器的 1 最新的 2 热门的 5 待阅读的 4 所有的(默认是4)
    /**
     * The 全部 chip also resets this to the empty string.
     */
    private String gambitFilter = ""; //用来筛选不同的话题，默认是全部
    private WriteScreenListAdapter screenAdapter;
    /**
     * Selection flags parallel to the chip list: "false" marks the selected chip and "true" every
     * other one; filled only on the first successful load that builds chips.
     */
    private List<String> screenStates = new ArrayList<>();
    private int previousScreenPos = -1;
    /**
     * -1 means the chip flags have not been built yet; previousScreenPos is only used to switch
     * the old chip back to "true".
     */
    private int screenPos = -1;
    /**
     * Read from the arguments; 1 sends the filter as topicModel and titles the detail 大作文, and any
     * other value sends it as gambit and uses 小作文.
     */
    private int partType = -1;

    /**
     * Keeps the part in the arguments bundle so it survives fragment re-creation; initView reads
     * it back with -1 as the default.
     */
    public static WriteExpFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WriteExpFragment fragment = new WriteExpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_writeexp;
    }

    @Override
    protected void initView(View views) {
        // Created before the first loadExperiences call, because every request shows this dialog.
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        partType = getArguments().getInt("type", -1);
        contentAdapter = new WriteContentListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(logTag, "onItemClick: " + position);
                // Snapshots every loaded item's id and exam flag so the detail screen can move
                // between them; the tapped position is sent under "id" as an index into these
                // lists, not as an item id.
                ArrayList<Integer> idList = new ArrayList<>();
                ArrayList<Integer> examList = new ArrayList<>();
                ArrayList<Integer> messageList = new ArrayList<>();
                for (int i = 0; i < contentAdapter.getData().size(); i++) {
                    idList.add(contentAdapter.getItem(i).getId());
                    examList.add(contentAdapter.getItem(i).getIsExamed());
                    // Index 0 gets 0, then even indexes get 1 and odd ones 0; for five items this
                    // gives [0, 0, 1, 0, 1].
                    if (i == 0) {
                        messageList.add(0);
                    } else {
                        if (i % 2 == 0) {
                            messageList.add(1);
                        } else {
                            messageList.add(0);
                        }
                    }
                }
                // Both branches build the same bundle and differ only in the analytics event and
                // the title.
                if (partType == 1) {
                    MobclickAgent.onEvent(getContext(), "Big_composition_item_quantity");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "大作文");
                    bundle.putInt("type", partType);
                    bundle.putInt("id", position);
                    bundle.putIntegerArrayList("idList", idList);
                    bundle.putIntegerArrayList("examList", examList);
                    bundle.putIntegerArrayList("messageList", messageList);
                    openActivity(WriteTaskDetailActivity.class, bundle);
                } else {
                    MobclickAgent.onEvent(getContext(), "Small_composition_items");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "小作文");
                    bundle.putInt("type", partType);
                    bundle.putInt("id", position);
                    bundle.putIntegerArrayList("idList", idList);
                    bundle.putIntegerArrayList("examList", examList);
                    bundle.putIntegerArrayList("messageList", messageList);
                    openActivity(WriteTaskDetailActivity.class, bundle);
                }
            }
        });
        contentAdapter.setType(partType);
        writeRv.setAdapter(contentAdapter);
        writeRv.setLayoutManager(new LinearLayoutManager(context));
        writeRv.setRefreshListener(this);
        // Paging is driven only through the handler below, with no automatic load-more.
        writeRv.getLoadMoreContainer().setAutoLoadMore(false);
        writeRv.setNumberBeforeMoreIsCalled(1); // 1 item left -> load more
        writeRv.setLoadMoreHandler(this);

        writeScreenRv.setLayoutManager(new LinearLayoutManager(getContext()));
        screenAdapter = new WriteScreenListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the chip that is already selected does nothing, so it causes no
                // duplicate reload.
                if (screenPos != position) {
                    gambitFilter = screenAdapter.getData().get(position);
                    // The 全部 chip maps to an empty filter, which asks for every topic.
                    if (gambitFilter.equals("全部")) {
                        gambitFilter = "";
                    }
                    // Cleared at once so rows from the old topic are not shown while the new
                    // request runs.
                    contentAdapter.clear();

                    // With no chip recorded, only the tapped chip is marked; otherwise the
                    // previous chip is turned back on and the new one is marked.
                    if (screenPos == -1) {
                        screenPos = position;
                        screenStates.set(position, "false");
                        screenAdapter.setSelectStates(screenStates);
                    } else {
                        previousScreenPos = screenPos;
                        screenPos = position;
                        screenStates.set(previousScreenPos, "true");
                        screenStates.set(screenPos, "false");
                        screenAdapter.setSelectStates(screenStates);
                    }
                    // Resetting the cursor makes the response replace the list instead of
                    // appending to it.
                    lastId = 0;
                    loadExperiences();
                }
            }
        });
        writeScreenRv.setAdapter(screenAdapter);
        //默认选择的是全部tab
        writeAll.setBackgroundColor(Color.parseColor("#f7faff"));
        writeAll.setTextColor(Color.parseColor("#5076e5"));
        // The first load uses category 4, lastId 0 and an empty filter.
        loadExperiences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated root and keeps the handle for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets writeRv and the other views to null, which is why the request callbacks
        // check writeRv before using it.
        unbinder.unbind();
    }

    /**
     * Each tab removes the highlight from the current tab, clears the list, sets the server
     * category, resets the cursor, highlights itself and reloads.
     */
    @OnClick({R.id.write_season, R.id.write_hit, R.id.write_unread, R.id.write_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_season://最新
                // Must run before category is reassigned, because resetTabStyle picks the tab to
                // restyle from the old category.
                resetTabStyle();
                contentAdapter.clear();
                category = 1;
                lastId = 0;
                writeSeason.setBackgroundColor(Color.parseColor("#f7faff"));
                writeSeason.setTextColor(Color.parseColor("#5076e5"));
                writeSeason.getPaint().setFakeBoldText(true);
                loadExperiences();
                break;
            case R.id.write_hit://最热
                resetTabStyle();
                contentAdapter.clear();
                category = 2;
                lastId = 0;
                writeHit.setBackgroundColor(Color.parseColor("#f7faff"));
                writeHit.setTextColor(Color.parseColor("#5076e5"));
                writeHit.getPaint().setFakeBoldText(true);
                loadExperiences();
                break;
            case R.id.write_unread:
                resetTabStyle();
                contentAdapter.clear();
                category = 5;
                lastId = 0;
                writeUnread.setBackgroundColor(Color.parseColor("#f7faff"));
                writeUnread.setTextColor(Color.parseColor("#5076e5"));
                writeUnread.getPaint().setFakeBoldText(true);
                loadExperiences();
                break;
            case R.id.write_all:
                resetTabStyle();
                contentAdapter.clear();
                category = 4;
                lastId = 0;
                writeAll.setBackgroundColor(Color.parseColor("#f7faff"));
                writeAll.setTextColor(Color.parseColor("#5076e5"));
                writeAll.getPaint().setFakeBoldText(true);
                loadExperiences();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        if (lastId != 0) {//说明请求成功，而且列表不为空，否则就不要加载更多了
            loadExperiences();
        }
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Starts again at the first page, so the response replaces what is shown.
        lastId = 0;
        loadExperiences();
    }

    /**
     * Shows the dialog and requests up to 20 items after lastId for the current part, category and
     * filter. Part 1 sends the filter as topicModel and rebuilds chips when either gambitList or
     * topicModelList (under category 4) is non-empty. Other parts send it as gambit and need a
     * non-empty gambitList under category 4.
     */
    private void loadExperiences() {
        // The dialog is created in initView, so loads that run before that skip showing it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (partType == 1) {
            OkGo.<String>get(HttpUrl.experienceListUrl).tag(this.requestTag)
                    .params("type", 2)
                    .params("part", partType)
                    .params("id", lastId)
                    .params("size", 20)
                    .params("category", category)
                    .params("topicModel", gambitFilter)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null parse result, missing data or an empty experience list all
                            // fall through to the else branch, which leaves lastId unchanged.
                            experienceData = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                            if (experienceData != null && experienceData.getData() != null && experienceData.getData().getExperienceList() != null && experienceData.getData().getExperienceList().size() > 0) {
                                if ((experienceData.getData().getGambitList() != null && experienceData.getData().getGambitList().size() > 0) || (experienceData.getData().getTopicModelList() != null && experienceData.getData().getTopicModelList().size() > 0 && category == 4)) {
                                    List<String> screens = new ArrayList<>();
                                    screens.add("全部");
                                    // Chips are 全部 plus gambitList when it has more than one
                                    // entry, otherwise plus topicModelList when that has more than
                                    // one; a single-entry list yields only 全部.
                                    if (experienceData.getData().getGambitList() != null && experienceData.getData().getGambitList().size() > 1) {
                                        screens.addAll(experienceData.getData().getGambitList());
                                    } else {
                                        if (experienceData.getData().getTopicModelList() != null && experienceData.getData().getTopicModelList().size() > 1) {
                                            screens.addAll(experienceData.getData().getTopicModelList());
                                        }
                                    }

                                    // Flags are built only the first time, selecting chip 0; later
                                    // responses only replace the chip labels.
                                    if (screenPos == -1) {
                                        for (int i = 0; i < screens.size(); i++) {
                                            if (i == 0) {
                                                screenStates.add("false");
                                                screenPos = 0;
                                            } else {
                                                screenStates.add("true");
                                            }
                                        }
                                        screenAdapter.setSelectStates(screenStates);
                                    }
                                    screenAdapter.update(screens);
                                }
                                if (lastId == 0) {//说明是下拉刷新的
                                    contentAdapter.update(experienceData.getData().getExperienceList());
                                } else {
                                    // A follow-up page is appended after the items already shown.
                                    contentAdapter.addAll(experienceData.getData().getExperienceList());
                                }
                                // The cursor becomes the id of this page's last item; a page
                                // ending in id 8731 makes the next load-more request send id=8731.
                                lastId = experienceData.getData().getExperienceList().get(experienceData.getData().getExperienceList().size() - 1).getId();
                                if (writeRv != null) {
                                    // The view may already be unbound when the response arrives,
                                    // hence the null check; the empty branch passes false as the
                                    // second argument here instead of true.
                                    writeRv.loadMoreFinish(false, true);
                                }
                            } else {
                                if (writeRv != null) {
                                    writeRv.loadMoreFinish(false, false);
                                }
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure the list and lastId stay as they were, so the next
                            // load-more retries from the same cursor.
                            super.onError(response);
                            if (writeRv != null) {
                                writeRv.loadMoreFinish(false, true);
                            }
                            loadingDialog.dismiss();
                        }
                    });
        } else {
            // Same request as above, but the topic filter is sent under gambit.
            OkGo.<String>get(HttpUrl.experienceListUrl).tag(this.requestTag)
                    .params("type", 2)
                    .params("part", partType)
                    .params("id", lastId)
                    .params("size", 20)
                    .params("category", category)
                    .params("gambit", gambitFilter)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            experienceData = GsonUtil.fromJson(response.body(), ReadExpDetailData.class);
                            if (experienceData != null && experienceData.getData() != null && experienceData.getData().getExperienceList() != null && experienceData.getData().getExperienceList().size() > 0) {
                                // For these parts, chips are rebuilt only while the all category
                                // (4) is active and gambitList is non-empty.
                                if ((experienceData.getData().getGambitList() != null && experienceData.getData().getGambitList().size() > 0) && category == 4) {
                                    List<String> screens = new ArrayList<>();
                                    screens.add("全部");
                                    if (experienceData.getData().getGambitList() != null && experienceData.getData().getGambitList().size() > 1) {
                                        screens.addAll(experienceData.getData().getGambitList());
                                    } else {
                                        if (experienceData.getData().getTopicModelList() != null && experienceData.getData().getTopicModelList().size() > 1) {
                                            screens.addAll(experienceData.getData().getTopicModelList());
                                        }
                                    }

                                    if (screenPos == -1) {
                                        for (int i = 0; i < screens.size(); i++) {
                                            if (i == 0) {
                                                screenStates.add("false");
                                                screenPos = 0;
                                            } else {
                                                screenStates.add("true");
                                            }
                                        }
                                        screenAdapter.setSelectStates(screenStates);
                                    }
                                    screenAdapter.update(screens);
                                }
                                if (lastId == 0) {//说明是下拉刷新的
                                    contentAdapter.update(experienceData.getData().getExperienceList());
                                } else {
                                    contentAdapter.addAll(experienceData.getData().getExperienceList());
                                }
                                // Moves the cursor to the last item of this page, as in the part 1
                                // branch.
                                lastId = experienceData.getData().getExperienceList().get(experienceData.getData().getExperienceList().size() - 1).getId();
                                if (writeRv != null) {
                                    writeRv.loadMoreFinish(false, true);
                                }
                            } else {
                                if (writeRv != null) {
                                    writeRv.loadMoreFinish(false, false);
                                }
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (writeRv != null) {
                                writeRv.loadMoreFinish(false, true);
                            }
                            loadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Puts the tab for the current category back to the plain style; a category outside 1, 2, 4
     * and 5 changes no tab.
     */
    private void resetTabStyle() {
        switch (category) {
            case 1:
                writeSeason.setBackgroundColor(Color.parseColor("#ffffff"));
                writeSeason.setTextColor(Color.parseColor("#333333"));
                writeSeason.getPaint().setFakeBoldText(false);
                break;
            case 2:
                writeHit.setBackgroundColor(Color.parseColor("#ffffff"));
                writeHit.setTextColor(Color.parseColor("#333333"));
                writeHit.getPaint().setFakeBoldText(false);
                break;
            case 5:
                writeUnread.setBackgroundColor(Color.parseColor("#ffffff"));
                writeUnread.setTextColor(Color.parseColor("#333333"));
                writeUnread.getPaint().setFakeBoldText(false);
                break;
            case 4:
                writeAll.setBackgroundColor(Color.parseColor("#ffffff"));
                writeAll.setTextColor(Color.parseColor("#333333"));
                writeAll.getPaint().setFakeBoldText(false);
                break;
            default:
                break;
        }
    }
}
