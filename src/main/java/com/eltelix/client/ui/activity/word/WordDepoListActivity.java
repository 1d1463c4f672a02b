/*
 * Shows a paged word list for the lexicon whose id arrives in the launch Intent, fetching 50 words
 * per request through OkGo. initView sets up the list with manual load-more and then loads page 1.
 * Each load-more call advances the shared page counter and fetches again. The success callback
 * replaces the adapter's items on page 1 and appends them on later pages, then tells the list
 * whether more may follow. A failed later page rolls the counter back, so the next attempt asks
 * for the same page again.
 */
package com.eltelix.client.ui.activity.word;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.loadmore.LoadMoreContainer;
import com.dreamliner.loadmore.LoadMoreHandler;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.word.DepoWordListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.adapter.WordDepoListAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WordDepoListActivity extends BaseActivity implements LoadMoreHandler,ItemClickListener {
    /**
     * This is the 1-based page number sent to the server. onLoadMore advances it, and a failed
     * later-page request rolls it back.
     */
    private int page = 1;

    private LoadingDialog loadingDialog;
    private WordDepoListAdapter adapter;
    private String tag = "WordDepoListActivity";
    private int id;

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
    @BindView(R.id.rv_word_list)
    OptimumRecyclerView rvWordList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worddepolist;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("羊驼雅思听力语料库");
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        // A missing "id" key reads as 0.
        id = getIntent().getExtras().getInt("id");
        rvWordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WordDepoListAdapter(this);
        rvWordList.setAdapter(adapter);
        // Auto load-more is off, so onLoadMore runs only when the list's load-more container
        // triggers it.
        rvWordList.getLoadMoreContainer().setAutoLoadMore(false);
        rvWordList.setNumberBeforeMoreIsCalled(1);
        rvWordList.setLoadMoreHandler(this);
        loadData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(LoadMoreContainer container) {
        // The page is advanced before loading so that loadData requests the next page; onError
        // undoes this if that request fails.
        page++;
        loadData();
    }

    public void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // The pageSize of 50 must match the 50 in the full-page check in onSuccess, or the
        // has-more decision goes wrong.
        OkGo.<String>get(HttpUrl.lexiconGetLexiconWordsUrl).tag(requestTag).params("lexiconId",id).params("page",page).params("pageSize",50).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DepoWordListData wordListData = GsonUtil.fromJson(response.body(), DepoWordListData.class);
                if (wordListData.getData()!=null&& wordListData.getData().size()>0) {
                    // Page 1 replaces the whole list, so a reload starts fresh; later pages append
                    // to what is shown.
                    if (page == 1) {
                        adapter.update(wordListData.getData());
                    } else {
                        adapter.addAll(wordListData.getData());
                    }
                    // a full page means more items may follow
                    if (wordListData.getData().size() % 50 == 0) {
                        // For example, 50 items gives 50 % 50 = 0, so the list is told more may
                        // exist; 37 items leaves 37, so loading stops.
                        if (rvWordList != null)
                            rvWordList.loadMoreFinish(false, true);
                    } else {
                        if (rvWordList != null)
                            rvWordList.loadMoreFinish(false, false);
                    }
                }else{
                    // An empty page 1 is the only case that passes true as the first argument,
                    // marking the list as empty. An empty later page keeps the items already
                    // shown.
                    if(page==1){
                        if (rvWordList != null)
                            rvWordList.loadMoreFinish(true, true);
                    }else{
                        if (rvWordList != null)
                            rvWordList.loadMoreFinish(false, true);
                    }
                }
                // The dialog is dismissed after every successful response, including empty pages.
                loadingDialog.dismiss();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only later pages roll back. For example, a failure on page 3 sets page to 2, so
                // the next onLoadMore requests 3 again; a failure on page 1 leaves page at 1.
                if (page > 1) {
                    page--;
                    if (rvWordList != null)
                        rvWordList.loadMoreFinish(false, true);
                }
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
