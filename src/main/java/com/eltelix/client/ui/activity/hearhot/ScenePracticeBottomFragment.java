/*
 * Shows one scene's list of user recordings, paged from the server, and deletes a recording when
 * its row is tapped. initView reads the scene id and first-load flag from the arguments, sets up
 * the adapter with manual load-more, then calls loadData. loadData uses lastItemId as a cursor:
 * zero replaces the list, any other value appends, and the last returned item's id becomes the
 * next cursor. When the first-load flag is set, a handler message then downloads each fetched
 * item's audio and reads its length to fill the row. The fields userAudioData and lastItemId are
 * shared by the network callbacks, the handler and load-more.
 */
package com.eltelix.client.ui.activity.hearhot;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.frequency.FrequencyUserAudioData;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearhot.adapter.SceneVpListAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.FileUtil;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScenePracticeBottomFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener {

    @BindView(R.id.scene_vp_rv)
    OptimumRecyclerView sceneVpRv;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.scene_bottom_tv)
    TextView sceneBottomTv;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    Unbinder unbinder;
    private SceneVpListAdapter adapter;
    /**
     * Holds only the last page parsed by loadData, not the whole list; handleMessage uses its size
     * to find which adapter rows came from that page.
     */
    private FrequencyUserAudioData userAudioData;
    private static String logTag = "ScenePracticeBottomFragment";
    private List<String> audioUrls = new ArrayList<>();
    /**
     * Paging cursor sent as "id": zero asks for the first page, otherwise it is the id of the last
     * item already received.
     */
    private int lastItemId = 0;
    private int sceneId = 0;
    /**
     * Read from the "isFrist" argument; only when true does a loaded page trigger the audio
     * downloads.
     */
    private boolean firstLoad = false;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // download the audio of every loaded item that has none yet
            case 1637:
                // Runs only if the last page has items and its first item has no audio yet, so
                // item 0 stands for the whole page.
                if (userAudioData != null && userAudioData.getData() != null && userAudioData.getData().size() > 0 && null == userAudioData.getData().get(0).getAudioData()) {
                    // The last page's rows sit at the end of the adapter, so offset maps a page
                    // index to an adapter position: with 40 rows shown and a 20-item page, page
                    // item 3 is adapter row 23.
                    int offset = adapter.getData().size() - userAudioData.getData().size();
                    for (int i = 0; i < userAudioData.getData().size(); i++) {
                        // The file name is the URL text after the last slash, e.g. ".../rec/a.mp3"
                        // gives "a.mp3"; with no slash, lastIndexOf returns -1 and the whole URL
                        // is used.
                        String audioName = userAudioData.getData().get(i).getAudioUrl().substring(
                                userAudioData.getData().get(i).getAudioUrl().lastIndexOf("/") + 1,
                                userAudioData.getData().get(i).getAudioUrl().length());
                        downloadAudio(userAudioData.getData().get(i).getAudioUrl(), offset + i, audioName);
                    }
                }
                break;
            // insert a newly added item at the top
            case 1638:
                if (userAudioData != null && userAudioData.getData() != null) {
                    // msg.obj must be a DataBean; it goes to position 0, and the list is made
                    // visible because it may have been empty before this insert.
                    FrequencyUserAudioData.DataBean dataBean = (FrequencyUserAudioData.DataBean) msg.obj;
                    if (null != sceneVpRv) {
                        sceneVpRv.setVisibility(View.VISIBLE);
                    }
                    adapter.insert(dataBean, 0);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scene_vp_item;
    }

    @Override
    protected void initView(View savedInstanceState) {
        // The "id" argument must be a numeric string, or parseInt throws and the fragment fails to
        // set up.
        sceneId = Integer.parseInt(getArguments().getString("id"));
        firstLoad = getArguments().getBoolean("isFrist");
        adapter = new SceneVpListAdapter(this, this);
        sceneVpRv.setAdapter(adapter);
        sceneVpRv.setLayoutManager(new LinearLayoutManager(activity));
        // Load-more requests are handed to onLoadMore with automatic loading turned off.
        sceneVpRv.getLoadMoreContainer().setAutoLoadMore(false);
        sceneVpRv.setNumberBeforeMoreIsCalled(1);
        sceneVpRv.setLoadMoreHandler(this);
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views on the inflated layout; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData() {
        // Asks for up to 20 items of sceneId after the lastItemId cursor, tagged with requestTag.
        OkGo.<String>get(HttpUrl.frequencyWordsUserAudioUrl)
                .tag(requestTag)
                .params("qid", sceneId)
                .params("id", lastItemId)
                .params("size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // userAudioData is replaced even when parsing yields null or no items, so
                        // later handler messages then find no data and do nothing.
                        userAudioData = GsonUtil.fromJson(response.body(), FrequencyUserAudioData.class);
                        if (null != userAudioData && null != userAudioData.getData() && userAudioData.getData().size() > 0) {
                            // A zero cursor means a fresh first page, so update replaces the rows;
                            // otherwise addAll appends the next page.
                            if (0 != lastItemId) {
                                adapter.addAll(userAudioData.getData());
                            } else {
                                adapter.update(userAudioData.getData());
                            }
                            // The next cursor is the last item's id; if that id is zero, load-more
                            // is finished with no more data, since a zero cursor would fetch the
                            // first page again.
                            lastItemId = userAudioData.getData().get(userAudioData.getData().size() - 1).getId();
                            if (0 != lastItemId) {
                                if (null != sceneVpRv) {
                                    sceneVpRv.loadMoreFinish(false, true);
                                }
                            } else {
                                if (null != sceneVpRv) {
                                    sceneVpRv.loadMoreFinish(false, false);
                                }
                            }
                            // Downloads go through the handler after the rows are in the adapter,
                            // which the offset in handleMessage depends on.
                            if (firstLoad) {
                                handler.sendEmptyMessage(1637);
                            }
                        } else {
                            if (null != sceneVpRv) {
                                // Empty or unparsable reply: the list shows its empty state, and
                                // if paging was under way, load-more is finished with no more
                                // data.
                                sceneVpRv.setEmptyType(2147483632);
                                if (0 != lastItemId) {
                                    sceneVpRv.loadMoreFinish(false, false);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Fetches another page only when the row count is a positive multiple of 10, e.g. 20 or 40
        // rows but not 27; otherwise load-more ends with no more data.
        if (adapter.getData().size() > 0 && adapter.getData().size() % 10 == 0) {
            loadData();
        } else {
            if (null != sceneVpRv) {
                sceneVpRv.loadMoreFinish(false, false);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is captured now and used when the server replies, so the row removed is the
        // one at that index then.
        deleteAudio(adapter.getData().get(position).getId(), position);
    }

    /**
     * 下载音频
     */
    private void downloadAudio(String url, int position, String fileName) {
        // Empty URLs are skipped; otherwise the file is saved under the "frequency" local storage
        // folder with the given name.
        if (!TextUtils.isEmpty(url)) {
            OkGo.<File>get(url)
                    .execute(new FileCallback(FileUtil.customLocalStoragePath("frequency"), fileName) {
                        @Override
                        public void onSuccess(Response<File> response) {
                            // The MediaPlayer is prepared only to read the duration, which is in
                            // milliseconds and is cut to whole seconds, e.g. 65400 gives 65.
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(response.body().getPath());
                                mediaPlayer.prepare();
                                AudioData audioData = new AudioData(response.body().getPath(), mediaPlayer.getDuration() / 1000);
                                // Stores the path and length on the row at position and redraws
                                // just that row.
                                adapter.getData().get(position).setAudioData(audioData);
                                adapter.notifyItemChanged(position);
                                mediaPlayer.release();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // A failed download is only logged; the row keeps no audio.
                            Log.i(logTag, "onError: " + response.body());
                        }
                    });
        }
    }

    private void deleteAudio(int id, int position) {
        OkGo.<String>get(HttpUrl.frequencyWordsDelUserAudioUrl)
                .tag(requestTag)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData delData = GsonUtil.fromJson(response.body(), BaseData.class);
                        // The row is removed only when the reply's msg is exactly "success"; an
                        // unparsable reply leaves delData null here.
                        if (delData.getMsg().equals("success")) {
                            adapter.remove(position);
                            // Once the last row is gone, load-more is closed off.
                            if (adapter.getData().size() == 0 && null != sceneVpRv) {
                                sceneVpRv.loadMoreFinish(true, false);
                            }
                        }
                    }
                });
    }
}
