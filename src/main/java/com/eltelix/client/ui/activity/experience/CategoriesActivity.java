/*
 * Shows the list of categories for a slug passed in the launch bundle and keeps each row's read
 * count in step with event-bus messages. readArguments stores the slug, and initView then uses it
 * for the title and for one HTTP request whose JSON body is parsed into CategoriesData and handed
 * to the adapter. Item clicks only record the tapped position. The two event handlers later use
 * that position to pick which row's count to change and redraw.
 */
package com.eltelix.client.ui.activity.experience;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dreamliner.lib.frame.util.ValidateUtil;
import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.experience.CategoriesData;
import com.eltelix.client.eventbus.ClearReadAllEvent;
import com.eltelix.client.eventbus.ReadCountChangeEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.experience.adapter.CategoryAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoriesActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_headback)
    TextView tvBack;
    @BindView(R.id.optimum_rv)
    OptimumRecyclerView mOptimumRecyclerView;
    /**
     * Comes from the "slug" bundle key and becomes the empty string when that key is absent. It is
     * used both for the title and as the request's "slug" parameter.
     */
    private String slug;
    private CategoriesData categories;
    private List<CategoriesData.CategoryBean> categoryList;
    private CategoryAdapter adapter;
    /**
     * Index of the last clicked row, read by both event handlers. It stays 0 until the first click
     * arrives.
     */
    private int position;

    @Override
    protected void readArguments(Bundle argument) {
        super.readArguments(argument);
        // initView reads this value for the title and the request, so it has to be set here first.
        slug = argument.getString("slug", "");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Unknown slugs match none of the switch cases below, so the title stays blank.
        tvTitle.setText(titleForSlug(slug));
        // Starts empty and is only appended to. It is safe as a full list only because
        // loadCategories runs once, from initView.
        categoryList = new ArrayList<>();
        adapter = new CategoryAdapter(this);
        mOptimumRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOptimumRecyclerView.setAdapter(adapter);
        loadCategories();
    }

    /**
     * Maps each of the four known slugs to a fixed title string. Switching on a String throws on
     * null; the getString default above keeps slug non-null.
     */
    private String titleForSlug(String slug) {
        String title = "";
        switch (slug) {
            case "expspeaking":
                title = "机经-口语";
                break;
            case "expwriting":
                title = "机经-写作";
                break;
            case "expreading":
                title = "机经-阅读";
                break;
            case "explistening":
                title = "机经-听力";
                break;
        }
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expericence_categories;
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // Only the left icon has a case. A click on iv_right reaches this method but does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void loadCategories() {
        b((CharSequence) "加载中");
        // The request is tagged with requestTag and carries the slug as a query parameter. OkGo
        // calls onFinish after either onSuccess or onError, so the dialog is dismissed and the
        // refresh ends on both paths.
        OkGo.<String>get(HttpUrl.categoriesGetUrl).tag(requestTag)
                .params("slug", slug)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        categories = GsonUtil.fromJson(response.body(), CategoriesData.class);
                        // The outer check covers a parse that yields no object, and the inner one
                        // covers a missing or empty data list. In either case the adapter is left
                        // unchanged.
                        if (ValidateUtil.isNotEmpty(categories)) {
                            if (ValidateUtil.isNotEmpty(categories.getData())) {
                                categoryList.addAll(categories.getData());
                                adapter.update(categoryList);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                        mOptimumRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only remembers the row so the read-count events below know which item to change.
        this.position = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountChangeEvent event) {
        // The count is adjusted locally from the event's flag. For example, a count of 3 becomes 4
        // when getChanged() is true and 2 when it is false; nothing stops it going below zero.
        int readCount = ((CategoriesData.CategoryBean) adapter.getItem(position)).getMyCount();
        if (event.getChanged()) {
            readCount += 1;
        } else {
            readCount -= 1;
        }
        ((CategoriesData.CategoryBean) adapter.getItem(position)).setMyCount(readCount);
        adapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearAllRead(ClearReadAllEvent event) {
        ((CategoriesData.CategoryBean) adapter.getItem(position)).setMyCount(0);
        adapter.notifyItemChanged(position);
    }

}
