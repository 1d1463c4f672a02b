package com.eltelix.client.ui.activity.word;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.netbody.WordDepoIdBody;
import com.eltelix.client.entity.word.WordDepoListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.word.adapter.ChangeDepoAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 更换词库：列出全部词库，选中后以 resultCode 299 和 "data"（WordDepoListData.DataBean）返回
 */
public class ChangeDepoActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_depo)
    RecyclerView rvDepo;

    private ChangeDepoAdapter adapter;
    private int depositoryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changedepo;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("更换词库");
        // "id" is the library currently in use. It only decides which item is marked as selected.
        depositoryId = getIntent().getExtras().getInt("id");
        adapter = new ChangeDepoAdapter(this, this);
        rvDepo.setLayoutManager(new LinearLayoutManager(this));
        rvDepo.setAdapter(adapter);
        loadDepoList();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Also called after a successful reset, so the whole list is refreshed from the server.
     */
    private void loadDepoList() {
        OkGo.<String>get(HttpUrl.lexiconGetLexiconListUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WordDepoListData depoListData = GsonUtil.fromJson(response.body(), WordDepoListData.class);
                        // Only a "success" msg with non-null data replaces the list. Otherwise the
                        // msg is shown as a toast and the old list stays.
                        if ("success".equals(depoListData.getMsg()) && depoListData.getData() != null) {
                            for (WordDepoListData.DataBean depo : depoListData.getData()) {
                                // Only the item whose id equals depositoryId gets isSelect 1. If
                                // no id matches, no item is marked.
                                depo.setIsSelect(depo.getId() == depositoryId ? 1 : 0);
                            }
                            adapter.update(depoListData.getData());
                        } else {
                            showToast(depoListData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    // 重置该词库的学习记录
    private void resetDepo(int libraryId) {
        // Sends the library id as a JSON body built from WordDepoIdBody.
        OkGo.<String>post(HttpUrl.lexiconResetUrl)
                .tag(requestTag)
                .upJson(GsonUtil.toJson(new WordDepoIdBody(libraryId)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseData baseData = GsonUtil.fromJson(response.body(), BaseData.class);
                        if ("success".equals(baseData.getMsg())) {
                            showToast("已重置该词库");
                            loadDepoList();
                        } else {
                            showToast(baseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        WordDepoListData.DataBean depo = (WordDepoListData.DataBean) adapter.getItem(position);
        // Tapping tv_reset inside an item resets that library and keeps this screen open. Any
        // other tap picks the library and closes the screen.
        if (view.getId() == R.id.tv_reset) {
            resetDepo(depo.getId());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", depo);
        // Returns result code 299 with the chosen item under "data". Callers must match this code.
        setResult(299, intent);
        finish();
    }
}
