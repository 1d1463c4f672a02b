/*
 * Shows a paged list of recorded audios for one id and type, fetched over HTTP and drawn by
 * RecordListAdapter in an OptimumRecyclerView. After view binding, initView wires up the list and
 * starts the first-page request. The list's load-more callback then asks for later pages, and page
 * only advances when a full page of 20 comes back. The outcome of the first page, and any request
 * error, is reported to the hosting BaseCompatActivity by posting a message to its handler.
 * Tapping an item either toggles a like through a second request or opens
 * SpeakRecordCommentActivity, and stopping the fragment stops audio playback.
 */
package com.eltelix.client.ui.activity.newspeak;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.speak.RecordLikeData;
import com.eltelix.client.entity.speak.SpeakUserRecordData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.newspeak.adapter.RecordListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own load-more handler and item click listener; initView passes it to the list and
 * to the adapter for both roles.
 */
public class UserRecordListFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener {

    @BindView(R.id.tv_record_num)
    TextView tvRecordNum;
    @BindView(R.id.rv_record)
    OptimumRecyclerView rvRecord;
    @BindView(R.id.rl_record_num)
    LinearLayout rlRecordNum;

    private RecordListAdapter adapter;
    private SpeakUserRecordData recordData;
    /**
     * Sent as the type query parameter; 2 unless the arguments supply another value.
     */
    private int recordType = 2;
    private int userId = 0;
    /**
     * One-based page to request next; it is incremented only after a response holding 20 audios,
     * the perPage size.
     */
    private int page = 1;
    private String TAG = "UserRecordListFragment";
    /**
     * Gathers audios for the first page only; later pages are appended straight to the adapter.
     */
    private List<SpeakUserRecordData.DataBean.ListBean.AudiosBean> audios = new ArrayList<>();
    private int clickedPosition = -1;
    /**
     * Public so other code can reach it. It is set after the first page is laid out, just before
     * the activity is messaged.
     */
    public View firstVisibleView;
    Unbinder unbinder;
    /**
     * Gate on the first-page request; loadData describes how it flips.
     */
    private boolean canLoad = true;
    private BaseCompatActivity activity;
    /**
     * Passes type and id through the arguments bundle so Android keeps them when it re-creates the
     * fragment; initView reads them back.
     */
    public static UserRecordListFragment newInstance(int type, int id) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", id);
        UserRecordListFragment fragment = new UserRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userrecordlist;
    }

    @Override
    protected void initView(View rootView) {

        // The host must be a BaseCompatActivity, because its handler receives every notification
        // posted later.
        activity = (BaseCompatActivity) getActivity();
        // A missing id yields 0 and a missing type yields 2.
        userId = getArguments().getInt("id");
        recordType = getArguments().getInt("type", 2);
        adapter = new RecordListAdapter(this, this);
        rvRecord.setAdapter(adapter);
        rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loading more is not automatic on the container, and this fragment is registered as the
        // handler whose onLoadMore fetches the next page.
        rvRecord.getLoadMoreContainer().setAutoLoadMore(false);
        rvRecord.setNumberBeforeMoreIsCalled(1);
        rvRecord.setLoadMoreHandler(this);
        // Skipped when this instance has already requested the first page, for example when the
        // view is re-created while page is still 1.
        if (canLoad) {
            loadData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the view. The binder is kept so onDestroyView can
        // release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is what the null checks on tvRecordNum
        // and rvRecord in the response callback guard against.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        Log.i(TAG, "onLoadMore: " + page);
        loadData();
    }

    @Override
    public void onItemClick(View view, final int position) {
        this.clickedPosition = position;
        switch (view.getId()) {

            // A tap on the like icon inside a row sends the like request with that item's id and
            // its position.
            case R.id.iv_like:
                likeAudio(this.adapter.getItem(position).getId(), position);
                break;
            default:
                // Other taps open the comment screen only for items marked as commented. The whole
                // item is passed with putSerializable, so its type must implement Serializable.
                if (this.adapter.getItem(position).isIsComment()) {
                    MobclickAgent.onEvent(getContext(), "teacher_xiangqing");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", this.adapter.getItem(position).getId());
                    bundle.putSerializable("data", this.adapter.getItem(position));
                    this.openActivity(SpeakRecordCommentActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Lets the first page be requested only once per instance while any later page always goes
     * out. Trace: the first call, with page 1 and canLoad true, sets canLoad false and sends. A
     * repeat call with page 1 returns at the second check. Once page is 2, the first check sets
     * canLoad true and the request goes out with canLoad left true.
     */
    private void loadData() {
        if (!canLoad && page != 1) {
            canLoad = true;
        }
        if (!canLoad)
            return;

        if (page == 1) {
            canLoad = false;
        } else {
            canLoad = true;
        }
        // Asks for 20 items of the given page and type for userId appended to the URL; the request
        // is tagged with requestTag so OkGo can cancel it with other requests carrying the same
        // tag.
        OkGo.<String>get(HttpUrl.experienceAudiosByTopicIdUrl + userId)
                .tag(this.requestTag)
                .params("perPage", 20)
                .params("page", page)
                .params("type", recordType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(TAG, "onSuccess: " + response.body());
                        recordData = GsonUtil.fromJson(response.body(), SpeakUserRecordData.class);
                        if (page == 1) {
                            if (recordData != null && recordData.getData() != null && recordData.getData().getList() != null) {
                                // The count label keeps its old text when the count is 0.
                                if (tvRecordNum != null && recordData.getData().getCount() != 0) {
                                    tvRecordNum.setText("小鹿录音(" + recordData.getData().getCount() + ")");
                                }

                                // A first-page response carries two lists. The audios of entry 0
                                // and entry 1 are merged into one list, and entry 0 also supplies
                                // the adapter's list bean.
                                audios.addAll(recordData.getData().getList().get(0).getAudios());
                                audios.addAll(recordData.getData().getList().get(1).getAudios());
                                adapter.setListBean(recordData.getData().getList().get(0));
                                if (audios.size() > 0) {
                                    rlRecordNum.setVisibility(View.VISIBLE);
                                    adapter.update(audios);
                                    // Only entry 1 decides whether more pages exist. Exactly 20
                                    // audios there sets page to 2 and tells the list more can
                                    // load; fewer ends loading. For example, 15 plus 20 audios
                                    // shows 35 rows and allows page 2.
                                    if (recordData.getData().getList().get(1).getAudios() != null && recordData.getData().getList().get(1).getAudios().size() == 20) {
                                        page++;
                                        rvRecord.loadMoreFinish(false, true);
                                    } else {
                                        if (rvRecord != null)
                                            rvRecord.loadMoreFinish(false, false);
                                    }
                                    //获得第一个可见view，并通知Activity.
                                    rvRecord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                        @Override
                                        public void onGlobalLayout() {
                                            // Runs after the next layout pass, once rows exist. It
                                            // stores the child at the index
                                            // findFirstVisibleItemPosition returns, then posts the
                                            // same message as the empty and error paths.
                                            LinearLayoutManager layoutManager = (LinearLayoutManager) rvRecord.getLayoutManager();
                                            firstVisibleView = layoutManager.getChildAt(layoutManager.findFirstVisibleItemPosition());
                                            Message.obtain(activity.handler, 281428).sendToTarget();
                                            // Removing the listener inside the callback makes it
                                            // fire once, so later layouts, such as load-more
                                            // appends, do not post again.
                                            rvRecord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        }
                                    });
                                } else {
                                    // An empty first page hides the count row and still notifies
                                    // the activity, so the activity hears back whatever the
                                    // outcome.
                                    if (rvRecord != null)
                                        rvRecord.loadMoreFinish(true, false);
                                    rlRecordNum.setVisibility(View.GONE);
                                    Message.obtain(activity.handler, 281428).sendToTarget();
                                }
                            } else {
                                // A first page with no data or no list is handled like an empty
                                // one.
                                if (rvRecord != null)
                                    rvRecord.loadMoreFinish(true, false);
                                rlRecordNum.setVisibility(View.GONE);
                                Message.obtain(activity.handler, 281428).sendToTarget();
                            }
                        } else {
                            // Later pages read only entry 0 and append its audios to the adapter;
                            // a full 20 again advances page.
                            if (recordData.getData() != null && recordData.getData().getList() != null && recordData.getData().getList().size() > 0) {
                                adapter.addAll(recordData.getData().getList().get(0).getAudios());
                                if (recordData.getData().getList().get(0).getAudios() != null && recordData.getData().getList().get(0).getAudios().size() == 20) {
                                    page++;
                                    rvRecord.loadMoreFinish(false, true);
                                } else {
                                    if (rvRecord != null)
                                        rvRecord.loadMoreFinish(false, false);
                                }
                            } else {

                                // A later page with no list ends loading without changing the
                                // rows.
                                if (rvRecord != null)
                                    rvRecord.loadMoreFinish(false, false);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors on any page also post the message, so the activity is not left
                        // waiting on a failed first load.
                        Message.obtain(activity.handler, 281428).sendToTarget();
                    }
                });
    }


    /**
     * Sends the like request for one audio. The server's reply sets the new state, so one call
     * serves as both like and unlike, and only a like shows a toast. The flag and the like count
     * are written into the item at position, then the whole list is redrawn.
     */
    private void likeAudio(int id, final int position) {
        OkGo.<String>get(HttpUrl.experienceUserAudioLikeUrl + id)
                .tag(this.requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RecordLikeData data = GsonUtil.fromJson(response.body(), RecordLikeData.class);
                        // A reply that cannot be parsed, or that has no data, leaves the item
                        // unchanged.
                        if (data == null || data.getData() == null)
                            return;
                        if (data.getData().isIsLike()) {
                            UserRecordListFragment.this.adapter.getItem(position).setIsLike(true);
                            UserRecordListFragment.this.showToast("点赞成功");
                        } else {
                            UserRecordListFragment.this.adapter.getItem(position).setIsLike(false);
                        }
                        UserRecordListFragment.this.adapter.getItem(position).setLikeNum(data.getData().getLikeNum());
                        UserRecordListFragment.this.adapter.notifyDataSetChanged();
                    }
                });
    }
    /**
     * Asks only the first of the adapter's right-side audio adapters to stop. The null and size
     * checks make this a no-op before any audio adapter or play listener exists.
     */
    public void stopPlayingAudio() {
        if (null != adapter.getRightAudioAdapters() && adapter.getRightAudioAdapters().size() > 0 && null != adapter.getRightAudioAdapters().get(0) && adapter.getRightAudioAdapters().get(0).getPlayAudioListener() != null) {
            adapter.getRightAudioAdapters().get(0).getPlayAudioListener().stopPlay();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stopping here keeps audio from playing on after the fragment leaves the screen.
        stopPlayingAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
