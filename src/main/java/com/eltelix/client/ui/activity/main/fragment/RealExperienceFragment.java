/*
 * Shows the user's collected items from the server as a list, in one of five modes chosen by the
 * "strategy" argument given to newInstance. initView creates only the adapters that mode needs and
 * sets up either forecastRv (pull-to-refresh plus load-more) or, for strategy 5, contactMember
 * with sticky headers; then it calls loadData. loadData sends a GET with strategy, type, page and
 * a size of 20, and its callback parses the body into the matching collector class, fills the
 * adapter and moves the shared page counter forward. Refresh, load-more and tab changes each reset
 * or reuse that counter before calling loadData again. Item clicks either act on a word row or
 * open a detail screen with ids from the current adapter, and one reused MediaPlayer plays word
 * audio.
 */
package com.eltelix.client.ui.activity.main.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.collector.CollectorDetailListen;
import com.eltelix.client.entity.collector.CollectorHearData;
import com.eltelix.client.entity.collector.CollectorIELTS;
import com.eltelix.client.entity.collector.CollectorReadData;
import com.eltelix.client.entity.collector.CollectorSentData;
import com.eltelix.client.entity.collector.CollectorSpeakData;
import com.eltelix.client.entity.collector.CollectorWordData;
import com.eltelix.client.entity.collector.CollectorWriteData;
import com.eltelix.client.entity.netbody.CollectWordBody;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.detaillisten.DetailListenConetentActivity;
import com.eltelix.client.ui.activity.hearing.ielts.SectionActivity;
import com.eltelix.client.ui.activity.hearing.realexp.HearExpDetailActivity;
import com.eltelix.client.ui.activity.main.collectadapter.CDetailListenAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CHearAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CIELTSAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CReadAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CSentAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CSpeakAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CWordAdapter;
import com.eltelix.client.ui.activity.main.collectadapter.CWriteAdapter;
import com.eltelix.client.ui.activity.speak.SpeakPart1Activity;
import com.eltelix.client.ui.activity.word.WordDetailActivity;
import com.eltelix.client.ui.activity.written.WriteTaskDetailActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.TouchableRecyclerView;
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the load-more, item-click and refresh callbacks itself, so every adapter and
 * forecastRv report back to this one instance and share its page and type state.
 */
public class RealExperienceFragment extends BaseFragment implements LoadMoreHandler, ItemClickListener ,OnRefreshListener{
    /**
     * ButterKnife injects these view fields in onCreateView and clears them in onDestroyView, so
     * they can be used only between those two calls.
     */
    @BindView(R.id.forecast_rv)
    OptimumRecyclerView forecastRv;
    @BindView(R.id.contact_member)
    TouchableRecyclerView contactMember;
    @BindView(R.id.tv_show_tran_all)
    TextView tvShowTranAll;
    /**
     * Holds the binding returned by ButterKnife.bind so that onDestroyView can release the
     * injected views.
     */
    Unbinder unbinder;
    /**
     * The four radio buttons act as tabs only for strategy 1; initView sets their labels, and
     * onTypeChanged moves the bold text to mark the active one.
     */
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

    /**
     * radioIndex records which tab is bold (0 to 3) so the next tab change can un-bold it. page is
     * the next page to request: it starts at 1, refresh and tab changes reset it to 1, each
     * successful page that allows more raises it by one, and loadData forces it to 0 for strategy
     * 5.
     */
    private int radioIndex = 0,  page = 1;
    /**
     * Used as the log tag when loadData prints strategy 5 response bodies.
     */
    private String TAG = "RealExperienceFragment";
    /**
     * Records whether the whole word list currently shows its translations; only the tvShowTranAll
     * click handler changes it, so per-row toggles in onItemClick leave it unchanged.
     */
    private boolean  showTranAll;
    /**
     * Puts strategy in the arguments bundle instead of a field so it survives re-creation of the
     * fragment; initView reads it back with a default of 1.
     */
    public static RealExperienceFragment newInstance(int strategy){
        Bundle bundle = new Bundle();
        bundle.putInt("strategy", strategy);
        RealExperienceFragment realExperienceFragment = new RealExperienceFragment();
        realExperienceFragment.setArguments(bundle);
        return realExperienceFragment;
    }
    /**
     * Fixes the mode for the fragment's lifetime (1 to 5): it decides which adapters exist, which
     * list view shows, the request parameter and the response class. Any other value creates no
     * adapter, and its response matches no branch.
     */
    private int strategy = 1;
    /**
     * Set to this only when strategy is not 5, and attached to forecastRv by each success branch
     * after the adapter is set; for strategy 5 it stays null.
     */
    private LoadMoreHandler loadMoreHandler;
    /**
     * initView creates only the adapters for the current strategy and leaves the rest null.
     * Strategy 1 creates all four tab adapters (speak, write, hear, read), and each other strategy
     * creates exactly one.
     */
    private CSpeakAdapter speakAdapter;
    private CWriteAdapter writeAdapter;
    private CHearAdapter hearAdapter;
    private CReadAdapter readAdapter;
    private CDetailListenAdapter detailListenAdapter;
    private CIELTSAdapter ieltsAdapter;
    private CSentAdapter sentAdapter;
    private CWordAdapter wordAdapter;
    /**
     * Holds the frame animation last started on a play icon so stopPlayAnim can stop it when the
     * clip ends.
     */
    private AnimationDrawable playingAnimation = null;
    /**
     * Created on the first play, reset and reused for each later clip, stopped in onPause and
     * released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Shown when a first page is requested and dismissed when the success or error callback runs.
     */
    private LoadingDialog loadingDialog;
    /**
     * The active tab for strategy 1 (1 to 4, matching rb1 to rb4). It is sent as the "type"
     * parameter for every strategy, and for strategies other than 1 it stays 1.
     */
    private int type = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speakexp1;
    }

    @Override
    protected void initView(View view) {
        // Created before loadData runs so the first request can show it.
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        // Falls back to 1 when the argument is missing, which selects the four-tab layout.
        strategy = getArguments().getInt("strategy",1);
        // Only strategy 1 shows the tab group and only strategy 5 shows the show-all label;
        // strategies 2 to 4 just create their single adapter.
        switch (strategy){
            case 1:
                speakAdapter = new CSpeakAdapter(this,this);
                writeAdapter = new CWriteAdapter(this,this);
                hearAdapter = new CHearAdapter(this,this);
                readAdapter = new CReadAdapter(this,this);
                radioGp.setVisibility(View.VISIBLE);
                forecastRb1.setText("口语");
                forecastRb2.setText("写作");
                forecastRb3.setText("听力");
                forecastRb4.setText("阅读");
                // rb1 is checked before the listener is registered, so this initial selection does
                // not call onTypeChanged; type 1 and radioIndex 0 already match it.
                forecastRb1.setChecked(true);
                forecastRb1.getPaint().setFakeBoldText(true);
                // Each later tab selection goes through onTypeChanged, which clears the old tab's
                // list and reloads from page 1.
                radioGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        onTypeChanged(checkedId);
                    }
                });
                break;
            case 2:
                detailListenAdapter = new CDetailListenAdapter(this,this);
                break;
            case 3:
                ieltsAdapter = new CIELTSAdapter(this,this);
                break;
            case 4:
                sentAdapter = new CSentAdapter(this,this);
                break;
            case 5:
                wordAdapter = new CWordAdapter(this,this);
                tvShowTranAll.setVisibility(View.VISIBLE);
                // Flips showTranAll, sets every loaded word's showTran to the new value, then
                // redraws all rows with one notifyDataSetChanged. Rows toggled one by one before
                // this click are overwritten, so afterwards all rows match.
                tvShowTranAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label text switches between two fixed strings so it always shows the
                        // action the next click will take.
                        if(showTranAll){
                            showTranAll = false;
                            tvShowTranAll.setText("显示释义");
                            for(int i=0; i<wordAdapter.getData().size(); i++){
                                wordAdapter.getData().get(i).setShowTran(false);
                            }
                            wordAdapter.notifyDataSetChanged();

                        }else{
                            showTranAll = true;
                            tvShowTranAll.setText("隐藏释义");
                            for(int i=0; i<wordAdapter.getData().size(); i++){
                                wordAdapter.getData().get(i).setShowTran(true);
                            }
                            wordAdapter.notifyDataSetChanged();

                        }

                    }
                });
                break;
        }
        // Strategies other than 5 use forecastRv with a linear layout, this fragment as refresh
        // listener and automatic load-more turned off. Strategy 5 hides forecastRv and shows
        // contactMember, which has neither refresh nor load-more, so the word list is fetched only
        // once here.
        if(strategy !=5){
            forecastRv.setLayoutManager(new LinearLayoutManager(context));
            forecastRv.setRefreshListener(this);
            forecastRv.getLoadMoreContainer().setAutoLoadMore(false);
            forecastRv.setNumberBeforeMoreIsCalled(1);
            forecastRv.getRecyclerView().setScrollBarSize(0);
            // Only stored here; the handler is attached to forecastRv in each success branch,
            // after the matching adapter has been set.
            loadMoreHandler = this;
        }else{
            forecastRv.setVisibility(View.GONE);
            contactMember.setVisibility(View.VISIBLE);
            contactMember.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // page is 1 on this first call, so the loading dialog shows even for strategy 5, which
        // loadData then switches to page 0.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the root view from getLayoutId, and ButterKnife must bind after
        // that so the annotated fields find their views.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives the id of the newly checked button. It first un-bolds the tab stored in radioIndex,
     * then, for the new tab, clears the old tab's adapter, switches type, bolds the new button,
     * resets page to 1 and reloads. Other ids change nothing after the un-bold step.
     */
    private void onTypeChanged(int i) {
        switch (radioIndex){
            case 0:
                forecastRb1.getPaint().setFakeBoldText(false);
                break;
            case 1:
                forecastRb2.getPaint().setFakeBoldText(false);
                break;
            case 2:
                forecastRb3.getPaint().setFakeBoldText(false);
                break;
            case 3:
                forecastRb4.getPaint().setFakeBoldText(false);
                break;
        }
        switch (i) {
            case R.id.forecast_rb1:
                // clearAdapter must get the old type, so it runs before type is reassigned. For
                // example, moving from the writing tab (type 2) to the listening tab clears
                // writeAdapter, sets type to 3 and requests type=3, page=1.
                clearAdapter(type);
                this.type = 1;
                forecastRb1.getPaint().setFakeBoldText(true);
                page = 1;
                // loadData reads the new type and page, so both must be set first; radioIndex
                // matters only on the next tab change, so updating it afterwards is enough.
                loadData();
                radioIndex=0;
                break;
            case R.id.forecast_rb2:
                clearAdapter(type);
                this.type = 2;
                forecastRb2.getPaint().setFakeBoldText(true);
                page = 1;
                loadData();
                radioIndex=1;
                break;
            case R.id.forecast_rb3:
                clearAdapter(type);
                this.type = 3;
                forecastRb3.getPaint().setFakeBoldText(true);
                page = 1;
                loadData();
                radioIndex=2;
                break;
            case R.id.forecast_rb4:
                clearAdapter(type);
                this.type = 4;
                forecastRb4.getPaint().setFakeBoldText(true);
                page = 1;
                loadData();
                radioIndex=3;
                break;
        }
    }

    /**
     * Empties one of the four strategy-1 adapters chosen by type; other values do nothing. It is
     * called only from onTypeChanged, which is reachable only in strategy 1, where all four
     * adapters exist.
     */
    private void clearAdapter(int type) {
        switch (type){
            case 1:
                speakAdapter.clear();
                break;
            case 2:
                writeAdapter.clear();
                break;
            case 3:
                hearAdapter.clear();
                break;
            case 4:
                readAdapter.clear();
                break;
        }
    }

    /**
     * Sends one request for the current strategy, type and page, and handles the reply
     * asynchronously. The callback both renders the data and advances page, so load-more, refresh
     * and tab changes all depend on page being left alone until the reply arrives.
     */
    private void loadData() {
        // The dialog shows only for a first page, so load-more requests don't cover a list that is
        // already visible. This check runs before the strategy 5 page reset below.
        if(loadingDialog !=null && page == 1){
            loadingDialog.show();
        }
        // the word list is requested with page 0
        if(strategy == 5){
            page = 0;
        }
        // The request is tagged with requestTag from the base fragment. The page size is fixed at
        // 20, and the success branches compare the loaded total with that same 20 to decide
        // whether another page exists.
        GetRequest<String> request = OkGo.<String>get(HttpUrl.userGetCollectAltUrl).tag(requestTag)
                .params("strategy",strategy)
                .params("type", type)
                .params("page",page)
                .params("size",20);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // For strategy 5 the raw body is written to the log as JSON before it is parsed.
                if(strategy== 5 ){
                    LogUtil.printJson(TAG,response.body(),"");

                }
                // Dispatches first on strategy and, for strategy 1, on type; each branch parses
                // the body into its own collector class and uses its own adapter, in the same
                // pattern.
                switch (strategy){
                    case 1:
                        switch (type){
                            case 1:
                                CollectorSpeakData data = GsonUtil.fromJson(response.body(), CollectorSpeakData.class);
                                // A parsed object with a non-empty list fills the list; a null
                                // result, a null list or an empty list goes to the else branch.
                                if(data !=null && data.getData() !=null && data.getData().size() >0){
                                    // The adapter and load-more handler are set again on every
                                    // non-empty reply, which also swaps forecastRv to this tab's
                                    // adapter after a tab change.
                                    forecastRv.setAdapter(speakAdapter);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                    // Page 1 (first load, refresh or tab change) replaces the
                                    // adapter contents through update, and later pages append
                                    // through addAll.
                                    if(page == 1){
                                        speakAdapter.update(data.getData());
                                    }else{
                                        speakAdapter.addAll(data.getData());
                                    }
                                    // After page 1, page always advances and loadMoreFinish gets
                                    // true as its second argument, whatever the item count. After
                                    // a later page, it advances only if the adapter total is a
                                    // nonzero multiple of 20. For example, 20 items then 20 more
                                    // give a total of 40, so page becomes 3; then 7 more give 47,
                                    // so page stays 3, loadMoreFinish gets false and the refresh
                                    // is completed.
                                    if(page == 1){
                                        page++;
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,true);
                                        }
                                    }else{
                                        // The check uses the accumulated adapter size, not the
                                        // size of this reply, so it works only because every page
                                        // holds at most 20 items.
                                        if(speakAdapter!=null && speakAdapter.getData()!=null && speakAdapter.getData().size()>0 && speakAdapter.getData().size()%20 == 0){
                                            page++;
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,true);
                                            }
                                        }else{
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,false);
                                                forecastRv.refreshComplete();
                                            }
                                        }
                                    }
                                }else{
                                    // Empty on page 1: the adapter is still set and cleared so old
                                    // rows disappear, forecastRv gets the empty-state type value
                                    // that every branch uses, and the handler is attached. Empty
                                    // on a later page: page stays unchanged and loadMoreFinish
                                    // gets false.
                                    if(page == 1){
                                        if(forecastRv!=null){
                                            forecastRv.setAdapter(speakAdapter);
                                            speakAdapter.clear();
                                            forecastRv.setEmptyType(2147483630);
                                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                                        }
                                    }else{
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,false);
                                        }
                                    }
                                }
                                break;
                            case 2:
                                // The writing tab follows the same flow as the speaking branch,
                                // with CollectorWriteData and writeAdapter.
                                CollectorWriteData data2 = GsonUtil.fromJson(response.body(), CollectorWriteData.class);
                                if(data2 !=null && data2.getData() !=null && data2.getData().size() >0){
                                    forecastRv.setAdapter(writeAdapter);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                    if(page == 1){
                                        writeAdapter.update(data2.getData());
                                    }else{
                                        writeAdapter.addAll(data2.getData());
                                    }
                                    if(page == 1){
                                        page++;
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,true);
                                        }
                                    }else{
                                        if(writeAdapter!=null && writeAdapter.getData()!=null && writeAdapter.getData().size()>0 && writeAdapter.getData().size()%20 == 0){
                                            page++;
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,true);
                                            }
                                        }else{
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,false);
                                                forecastRv.refreshComplete();
                                            }
                                        }
                                    }
                                }else{
                                    if(page == 1){
                                        if(forecastRv!=null){
                                            forecastRv.setAdapter(writeAdapter);
                                            writeAdapter.clear();
                                            forecastRv.setEmptyType(2147483630);
                                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                                        }
                                    }else{
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,false);
                                        }
                                    }
                                }
                                break;
                            case 3:
                                // The listening tab follows the same flow, with CollectorHearData
                                // and hearAdapter.
                                CollectorHearData data3 = GsonUtil.fromJson(response.body(), CollectorHearData.class);
                                if(data3 !=null && data3.getData() !=null && data3.getData().size() >0){
                                    forecastRv.setAdapter(hearAdapter);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                    if(page == 1){
                                        hearAdapter.update(data3.getData());
                                    }else{
                                        hearAdapter.addAll(data3.getData());
                                    }
                                    if(page == 1){
                                        page++;
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,true);
                                        }
                                    }else{
                                        if(hearAdapter!=null && hearAdapter.getData()!=null && hearAdapter.getData().size()>0 && hearAdapter.getData().size()%20 == 0){
                                            page++;
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,true);
                                            }
                                        }else{
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,false);
                                                forecastRv.refreshComplete();
                                            }
                                        }
                                    }
                                }else{
                                    if(page == 1){
                                        if(forecastRv!=null){
                                            forecastRv.setAdapter(hearAdapter);
                                            hearAdapter.clear();
                                            forecastRv.setEmptyType(2147483630);
                                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                                        }
                                    }else{
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,false);
                                        }
                                    }
                                }
                                break;
                            case 4:
                                // The reading tab follows the same flow, with CollectorReadData
                                // and readAdapter.
                                CollectorReadData data4 = GsonUtil.fromJson(response.body(), CollectorReadData.class);
                                if(data4 !=null && data4.getData() !=null && data4.getData().size() >0){
                                    forecastRv.setAdapter(readAdapter);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                    if(page == 1){
                                        readAdapter.update(data4.getData());
                                    }else{
                                        readAdapter.addAll(data4.getData());
                                    }
                                    if(page == 1){
                                        page++;
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,true);
                                        }
                                    }else{
                                        if(readAdapter!=null && readAdapter.getData()!=null && readAdapter.getData().size()>0 && readAdapter.getData().size()%20 == 0){
                                            page++;
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,true);
                                            }
                                        }else{
                                            if(forecastRv!=null){
                                                forecastRv.loadMoreFinish(false,false);
                                                forecastRv.refreshComplete();
                                            }
                                        }
                                    }
                                }else{
                                    if(page == 1){
                                        if(forecastRv!=null){
                                            forecastRv.setAdapter(readAdapter);
                                            readAdapter.clear();
                                            forecastRv.setEmptyType(2147483630);
                                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                                        }
                                    }else{
                                        if(forecastRv!=null){
                                            forecastRv.loadMoreFinish(false,false);
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                    case 2:
                        // Strategy 2 has no tabs; it uses the same page and empty handling with
                        // CollectorDetailListen and detailListenAdapter.
                        CollectorDetailListen data5 = GsonUtil.fromJson(response.body(), CollectorDetailListen.class);
                        if(data5 !=null && data5.getData() !=null && data5.getData().size() >0){
                            forecastRv.setAdapter(detailListenAdapter);
                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                            if(page == 1){
                                detailListenAdapter.update(data5.getData());
                            }else{
                                detailListenAdapter.addAll(data5.getData());
                            }
                            if(page == 1){
                                page++;
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,true);
                                }
                            }else{
                                if(detailListenAdapter!=null && detailListenAdapter.getData()!=null && detailListenAdapter.getData().size()>0 && detailListenAdapter.getData().size()%20 == 0){
                                    page++;
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,true);
                                    }
                                }else{
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,false);
                                        forecastRv.refreshComplete();
                                    }
                                }
                            }
                        }else{
                            if(page == 1){
                                if(forecastRv!=null){
                                    forecastRv.setAdapter(detailListenAdapter);
                                    detailListenAdapter.clear();
                                    forecastRv.setEmptyType(2147483630);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                }
                            }else{
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,false);
                                }
                            }
                        }
                        break;
                    case 3:
                        // Strategy 3 follows the same flow, with CollectorIELTS and ieltsAdapter.
                        CollectorIELTS data6 = GsonUtil.fromJson(response.body(), CollectorIELTS.class);
                        if(data6 !=null && data6.getData() !=null && data6.getData().size() >0){
                            forecastRv.setAdapter(ieltsAdapter);
                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                            if(page == 1){
                                ieltsAdapter.update(data6.getData());
                            }else{
                                ieltsAdapter.addAll(data6.getData());
                            }
                            if(page == 1){
                                page++;
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,true);
                                }
                            }else{
                                if(ieltsAdapter!=null && ieltsAdapter.getData()!=null && ieltsAdapter.getData().size()>0 && ieltsAdapter.getData().size()%20 == 0){
                                    page++;
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,true);
                                    }
                                }else{
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,false);
                                        forecastRv.refreshComplete();
                                    }
                                }
                            }
                        }else{
                            if(page == 1){
                                if(forecastRv!=null){
                                    forecastRv.setAdapter(ieltsAdapter);
                                    ieltsAdapter.clear();
                                    forecastRv.setEmptyType(2147483630);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                }
                            }else{
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,false);
                                }
                            }
                        }
                        break;
                    case 4:
                        // Strategy 4 follows the same flow, with CollectorSentData and
                        // sentAdapter.
                        CollectorSentData data7 = GsonUtil.fromJson(response.body(), CollectorSentData.class);
                        if(data7 !=null && data7.getData() !=null && data7.getData().size() >0){
                            forecastRv.setAdapter(sentAdapter);
                            forecastRv.setLoadMoreHandler(loadMoreHandler);
                            if(page == 1){
                                sentAdapter.update(data7.getData());
                            }else{
                                sentAdapter.addAll(data7.getData());
                            }
                            if(page == 1){
                                page++;
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,true);
                                }
                            }else{
                                if(sentAdapter!=null && sentAdapter.getData()!=null && sentAdapter.getData().size()>0 && sentAdapter.getData().size()%20 == 0){
                                    page++;
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,true);
                                    }
                                }else{
                                    if(forecastRv!=null){
                                        forecastRv.loadMoreFinish(false,false);
                                        forecastRv.refreshComplete();
                                    }
                                }
                            }
                        }else{
                            if(page == 1){
                                if(forecastRv!=null){
                                    forecastRv.setAdapter(sentAdapter);
                                    sentAdapter.clear();
                                    forecastRv.setEmptyType(2147483630);
                                    forecastRv.setLoadMoreHandler(loadMoreHandler);
                                }
                            }else{
                                if(forecastRv!=null){
                                    forecastRv.loadMoreFinish(false,false);
                                }
                            }
                        }
                        break;
                    case 5:
                        // Strategy 5 always reaches here with page 0, so update replaces the
                        // contents, and page never advances because this list has no load-more.
                        CollectorWordData data8 = GsonUtil.fromJson(response.body(), CollectorWordData.class);
                        if(data8 !=null && data8.getData() !=null && data8.getData().size() >0){
                            contactMember.setAdapter(wordAdapter);
                            if(page == 0){
                                wordAdapter.update(data8.getData());
                            }else{
                                wordAdapter.addAll(data8.getData());
                            }
                            // Each non-empty reply creates a header decoration for wordAdapter,
                            // adds it to contactMember and registers an observer that keeps that
                            // decoration's headers current.
                            final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(wordAdapter);
                            contactMember.addItemDecoration(decoration);
                            wordAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                                @Override
                                public void onChanged() {
                                    // Rebuilds the cached sticky headers whenever the adapter
                                    // reports a full data change, such as the show-all toggle's
                                    // notifyDataSetChanged. A single-row notifyItemChanged goes to
                                    // onItemRangeChanged instead, which this observer does not
                                    // override.
                                    decoration.invalidateHeaders();
                                }
                            });
                        }else{
                            // An empty word reply clears the adapter without attaching it to
                            // contactMember.
                            wordAdapter.clear();
                        }
                        break;
                }
                // Runs for every strategy once its branch has finished, so the dialog opened for a
                // first page is always closed on success.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                if(forecastRv != null){
                    forecastRv.loadMoreFinish(false,true);
                    forecastRv.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.iv_collect:
                // Sends the un-collect request for this word; the row is removed only after the
                // server answers.
                removeCollect(wordAdapter.getData().get(position),position);
                break;
            case R.id.iv_play_ca:
                // iv_play_ca plays the item's getAudioAm URL and iv_play_en plays its getAudio
                // URL. A null URL does nothing, and the clicked icon itself is passed in to be
                // animated.
                if(wordAdapter.getData().get(position).getAudioAm()!=null){
                    ImageView ivPlayCa = (ImageView) v;
                    playAudio(wordAdapter.getData().get(position).getAudioAm(),ivPlayCa);
                }
                break;
            case R.id.iv_play_en:
                if(wordAdapter.getData().get(position).getAudio()!=null){
                    ImageView ivPlayUk = (ImageView) v;
                    playAudio(wordAdapter.getData().get(position).getAudio(),ivPlayUk);
                }
                break;
            case R.id.tv_show_tran://显示隐藏翻译
                // Flips only this row's translation and redraws only that row; showTranAll keeps
                // its value, so the next show-all click still sets every row.
                wordAdapter.getData().get(position).setShowTran(!wordAdapter.getData().get(position).isShowTran());
                wordAdapter.notifyItemChanged(position);
                break;
            default:
                switch (strategy){
                    case 2:
                        // Strategy 2 opens the content screen with the clicked item's id.
                        bundle.putInt("id",detailListenAdapter.getData().get(position).getId());
                        openActivity(DetailListenConetentActivity.class, bundle);
                        break;
                    case 4:
                        // Strategy 4 opens the same content screen only for items marked valid,
                        // passing fid as "id" and the item's own id as "sentId"; for other items
                        // it shows a toast and opens nothing.
                        if(sentAdapter.getData().get(position).isIsValid()){
                            bundle.putInt("id",sentAdapter.getData().get(position).getFid());
                            bundle.putInt("sentId",sentAdapter.getData().get(position).getId());
                            openActivity(DetailListenConetentActivity.class, bundle);
                        }else{
                            showToast("这篇文章已下架");
                        }
                        break;
                    case 5:
                        // Strategy 5 passes the word text, not an id, to the word detail screen.
                        bundle.putString("word",wordAdapter.getData().get(position).getWord());
                        openActivity(WordDetailActivity.class, bundle);
                        break;
                    case 1:
                        switch (type){
                            case 1:
                                // Speaking passes the ids and exam flags of every loaded item plus
                                // the clicked position, so the detail screen gets the whole loaded
                                // list. The title is the theme, or the plain title when the theme
                                // is null or empty, and "type" carries the item's part string.
                                ArrayList<Integer> idList1 = new ArrayList<>();
                                ArrayList<Integer> examList1 = new ArrayList<>();
                                for(int i=0; i<speakAdapter.getData().size(); i++){
                                    idList1.add(speakAdapter.getData().get(i).getId());
                                    examList1.add(speakAdapter.getItem(i).getIsExamed());
                                }
                                if (!TextUtils.isEmpty(speakAdapter.getItem(position).getTheme())) {
                                    bundle.putString("title", speakAdapter.getItem(position).getTheme());
                                } else {
                                    bundle.putString("title", speakAdapter.getItem(position).getTitle());
                                }
                                bundle.putIntegerArrayList("idList", idList1);
                                bundle.putIntegerArrayList("examList", examList1);
                                bundle.putInt("pos", position);
                                bundle.putString("type", speakAdapter.getData().get(position).getPart());
                                openActivity( SpeakPart1Activity.class, bundle);
                                break;
                            case 2:
                                // Writing also passes the full id and exam lists. messageList gets
                                // 1 at even indices from 2 up and 0 elsewhere; for 5 items it is
                                // [0,0,1,0,1]. Here "id" holds the clicked position, not an item
                                // id.
                                ArrayList<Integer> idList2 = new ArrayList<>();
                                ArrayList<Integer> examList2 = new ArrayList<>();
                                ArrayList<Integer> messageList2 = new ArrayList<>();
                                for(int k=0; k<writeAdapter.getData().size(); k++){
                                    idList2.add(writeAdapter.getItem(k).getId());
                                    examList2.add(writeAdapter.getItem(k).getIsExamed());
                                    if (k != 0 && k % 2 == 0) {
                                        messageList2.add(1);
                                    } else {
                                        messageList2.add(0);
                                    }
                                }
                                bundle.putInt("id", position);
                                bundle.putIntegerArrayList("idList", idList2);
                                bundle.putIntegerArrayList("examList", examList2);
                                bundle.putIntegerArrayList("messageList", messageList2);
                                openActivity(WriteTaskDetailActivity.class, bundle);
                                break;
                            case 3:
                                // A listening item with property 1 opens SectionActivity with
                                // topicType 1; any other property opens HearExpDetailActivity with
                                // the item id.
                                if (hearAdapter.getData().get(position).getProperty() == 1) {
                                    bundle.putInt("topicType",1);
                                    bundle.putInt("id", hearAdapter.getItem(position).getId());
                                    openActivity(SectionActivity.class, bundle);
                                } else {
                                    bundle.putInt("id", hearAdapter.getData().get(position).getId());
                                    openActivity(HearExpDetailActivity.class, bundle);
                                }
                                break;
                            case 4:
                                // Reading always opens SectionActivity with topicType 3 and the
                                // item id.
                                bundle.putInt("topicType",3);
                                bundle.putInt("id", readAdapter.getData().get(position).getId());
                                openActivity(SectionActivity.class, bundle);
                                break;
                        }
                        break;
                    case 3:
                        // Strategy 3 passes each item's own type as topicType, so one screen
                        // handles every section kind in that list.
                        bundle.putInt("topicType",ieltsAdapter.getData().get(position).getType());
                        bundle.putInt("id",ieltsAdapter.getData().get(position).getId());
                        openActivity(SectionActivity.class, bundle);
                        break;
                }
                break;
        }
    }

    /**
     * Plays one clip through the shared player: reset returns it to the idle state so a new data
     * source can be set and any clip already playing stops. prepareAsync returns at once, and
     * playback and the icon animation start in onPrepared. If setDataSource throws IOException,
     * the trace is printed and nothing plays.
     */
    private void playAudio(String audioUrl ,final ImageView view){
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    startPlayAnim(view);
                }
            });
            mediaPlayer.prepareAsync();
            // The completion listener is registered after prepareAsync; it still runs, because
            // completion can only happen after onPrepared has started playback.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayAnim(view);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mediaPlayer != null){
            mediaPlayer.stop();
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        loadData();
    }

    @Override
    public void onRefresh(PtrFrameLayout layout) {
        page = 1;
        loadData();
    }
    /**
     * Posts a CollectWordBody with 0 and a one-word list. When the reply's msg equals "success",
     * it removes the row at the position captured at click time and shows a toast; any other msg
     * is shown as a toast, and an unparsable reply does nothing.
     */
    private void removeCollect(final CollectorWordData.DataBean word, final int position){
        List<String> temp = new ArrayList<>();
        temp.add(word.getWord());
        CollectWordBody collectWordBody = new CollectWordBody(0,temp);
        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpUrl.listenWordsCollectUrl).tag(requestTag)
                .upJson(GsonUtil.toJson(collectWordBody));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                if (baseData != null) {
                    if ("success".equals(baseData.getMsg())) {
                        wordAdapter.remove(position);
                        showToast("已成功取消收藏该单词");
                    }else{
                        showToast(baseData.getMsg());
                    }
                }
            }
        });
    }
    /**
     * Swaps the icon to the animated drawable and casts it to AnimationDrawable, which requires
     * that resource to be an animation list; the animation is stored so stopPlayAnim can stop it.
     */
    private void startPlayAnim(ImageView imageView){
        imageView.setImageResource(R.drawable.anim_word_play);
        playingAnimation = (AnimationDrawable) imageView.getDrawable();
        playingAnimation.start();
    }
    /**
     * Puts back the static icon, then stops the stored animation; a null view is skipped entirely.
     */
    private void stopPlayAnim(ImageView imageView){
        if(imageView != null){
            imageView.setImageResource(R.drawable.voice1);
            if (playingAnimation != null) {
                playingAnimation.stop();
            }

        }
    }
}
