/*
 * Page of the mid banner pager, built from one banner entry passed in its arguments. It loads the
 * banner image and shows the participation count when that count is non-zero. A tap on the banner
 * records an analytics event and opens the entry's jump URL in a web view activity. Data must be
 * supplied through newInstance, because initView reads it back from the arguments.
 */
package com.eltelix.client.ui.fragment.classes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltelix.client.R;
import com.eltelix.client.entity.classes.MidBannerData;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GlideUtil;
import com.umeng.analytics.MobclickAgent;

public class MidBannerFragment extends BaseFragment {

    @BindView(R.id.iv_topbanner)
    ImageView ivTopbanner;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.rl_people_count)
    LinearLayout rlPeopleCount;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    Unbinder unbinder;
    private MidBannerData.DataBean bean;

    /**
     * The entry is stored as Serializable under "midData" so it is kept with the fragment's
     * arguments when the fragment is recreated.
     */
    public static MidBannerFragment newInstance(MidBannerData.DataBean dataBean) {

        Bundle args = new Bundle();
        args.putSerializable("midData", dataBean);
        MidBannerFragment fragment = new MidBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        bean = (MidBannerData.DataBean) getArguments().getSerializable("midData");
        GlideUtil.loadUrl(bean.getImgUrl(), ivTopbanner);
        // A count of zero hides the whole count row instead of showing "0人已学". Any other value,
        // for example 120, shows "120人已学" and tints the people icon white.
        if (bean.getParticipation() != 0) {
            tvPeopleCount.setText(bean.getParticipation() + "人已学");
            ivPeople.setColorFilter(Color.parseColor("#ffffff"));
        } else {
            rlPeopleCount.setVisibility(View.GONE);
        }
        ivTopbanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is tagged with the entry's name, so each banner can be told
                // apart in the statistics.
                MobclickAgent.onEvent(getContext(), "Famous_teacher_1v1",MidBannerFragment.this.bean.getName());
                Bundle bundle = new Bundle();
                bundle.putString("url", MidBannerFragment.this.bean.getJumpUrl());
                openActivity(PlayVideoWebActivity.class, bundle);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_midbanner;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
         unbinder = ButterKnife.bind(this,v);
         return v;
    }

    /**
     * Unbinding clears the view fields after the view is destroyed, so the fragment holds no stale
     * views while it sits in the pager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
