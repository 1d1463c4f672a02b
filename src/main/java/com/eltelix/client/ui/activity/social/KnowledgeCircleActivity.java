/*
 * Fetches the data groups once when the view is set up and shows them in a three-column grid; the
 * usage count and the description go into the header area. The parsed response is kept in
 * circleData because item clicks read from it. A click opens KnowledgeDetailActivity with the
 * group at that position and the shared WeChat id. The left header icon closes the screen, and a
 * network failure only records an analytics event.
 */
package com.eltelix.client.ui.activity.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.eltelix.client.R;
import com.eltelix.client.entity.social.KnowledgeCircleData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.adapter.KnowCircleAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

public class KnowledgeCircleActivity extends BaseActivity implements ItemClickListener {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.tv_know_intr)
    TextView tvKnowIntr;
    @BindView(R.id.rv_know_detail)
    RecyclerView rvKnowDetail;

    /**
     * Receives the group list on success and calls back onItemClick with positions into that same
     * list.
     */
    private KnowCircleAdapter adapter;

    /**
     * Overwritten by every parsed response, whatever its message. onItemClick indexes its group
     * list, so a click assumes a load has already filled it.
     */
    private KnowledgeCircleData circleData;

    private String logTag = "KnowledgeCircleActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledgecircle;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("资料圈");

        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvKnowDetail.setLayoutManager(manager);
        adapter = new KnowCircleAdapter(this);
        rvKnowDetail.setAdapter(adapter);
        loadCircleData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void loadCircleData() {

        OkGo.<String>get(HttpUrl.dataGroupDataGroupsUrl)
                .tag(requestTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.printJson(logTag, response.body(), "");

                        circleData = GsonUtil.fromJson(response.body(),
                                KnowledgeCircleData.class);
                        // A reply counts only when it parses, carries data and has a msg equal to
                        // "success". Any other reply is ignored here, with no message to the user.
                        if (circleData != null && circleData.getData() != null && "success".equals(circleData.getMsg())) {
                            // A missing or empty group list leaves the grid as it is and shows the
                            // server's message as a toast instead.
                            if (circleData.getData().getDataGroups() != null && circleData.getData().getDataGroups().size() > 0) {
                                adapter.update(circleData.getData().getDataGroups());
                                // The count is shown followed by a fixed suffix in the header's
                                // right-hand text.
                                tvRight.setText(circleData.getData().getUseCount() + "人用过");
                                tvKnowIntr.setText(circleData.getData().getDescribe());
                            } else {
                                showToast(circleData.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(KnowledgeCircleActivity.this, "net_error");
                    }
                });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is recorded as the event's value; for example, position 2 is sent
        // as "2".
        MobclickAgent.onEvent(this, "Data_circle_entry_click", position + "");
        Bundle bundle = new Bundle();
        // The keys "weChatId" and "data" are the ones KnowledgeDetailActivity.initView reads. The
        // group object travels as a Serializable extra, taken from the same list the adapter was
        // given.
        bundle.putString("weChatId", circleData.getData().getWx());
        bundle.putSerializable("data", circleData.getData().getDataGroups().get(position));
        openActivity(KnowledgeDetailActivity.class, bundle);

    }
}
