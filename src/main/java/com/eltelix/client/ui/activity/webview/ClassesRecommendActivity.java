package com.eltelix.client.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.eltelix.client.R;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 课程推荐（课程页“更多”）：全部推荐课程，点击打开课程页
 */
public class ClassesRecommendActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private RecommendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classes_recommend;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("课程推荐");
        adapter = new RecommendAdapter(this);
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setAdapter(adapter);
        // Loads the cover list with type 3. Tagging it with requestTag groups it with this
        // screen's other requests.
        OkGo.<String>get(HttpUrl.courseAppCoverListUrl)
                .tag(requestTag)
                .params("type", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MidBannerData bannerData = GsonUtil.fromJson(response.body(), MidBannerData.class);
                        // Item clicks later read from this same list by position, so the list
                        // shown is the list that gets opened.
                        adapter.update(bannerData.getData());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast(response.message());
                    }
                });
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The item's url and name become the "url" and "title" extras that PlayVideoWebActivity
        // reads. An empty name makes that screen show the page's own title.
        bundle.putString("url", adapter.getItem(position).getJumpUrl());
        bundle.putString("title", adapter.getItem(position).getName());
        openActivity(PlayVideoWebActivity.class, bundle);
    }

    /**
     * Each ViewHolder gets the activity as its listener, so a tap on any row reaches onItemClick
     * with that row's position.
     */
    static class RecommendAdapter extends BaseAdapter<MidBannerData.DataBean, ViewHolder> {

        RecommendAdapter(ItemClickListener itemClickListener) {
            super(itemClickListener);
        }

        @Override
        public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(getView(R.layout.fragment_midbanner, parent), getItemClickListener());
        }

        @Override
        protected void bindView(ViewHolder holder, int position) {
            MidBannerData.DataBean bean = getItem(position);
            // Every recycled row is rebound here, so the image, count and badge visibility are set
            // for each item.
            GlideUtil.loadUrl(bean.getImgUrl(), holder.ivTopbanner);
            holder.tvPeopleCount.setText(bean.getParticipation() + "人已学");
            // The count text is always set, but its row shows only when participation is non-zero.
            // For example, 0 hides it and 12 shows "12人已学".
            holder.rlPeopleCount.setVisibility(bean.getParticipation() != 0 ? View.VISIBLE : View.GONE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView ivTopbanner;
        TextView tvPeopleCount;
        View rlPeopleCount;

        ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ivTopbanner = (ImageView) itemView.findViewById(R.id.iv_topbanner);
            tvPeopleCount = (TextView) itemView.findViewById(R.id.tv_people_count);
            rlPeopleCount = itemView.findViewById(R.id.rl_people_count);
        }
    }
}
