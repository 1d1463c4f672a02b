/*
 * Shows a VIP status screen with a title, a name and an icon taken from static HttpUrl fields,
 * plus one of two visual states chosen by HttpUrl.examDayIndex. ButterKnife binds the annotated
 * view fields in onCreate, and initView then fills them. onViewClicked handles the back arrow and
 * the action button, which opens a popup through ShowPopWinowUtil.
 */
package com.eltelix.client.ui.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;

public class UserVIPActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.uservip_icon)
    ImageView uservipIcon;
    @BindView(R.id.uservip_name)
    TextView uservipName;
    @BindView(R.id.uservip_vip)
    ImageView uservipVip;
    @BindView(R.id.uservip_vip_time)
    TextView uservipVipTime;
    @BindView(R.id.uservip_item1)
    TextView uservipItem1;
    @BindView(R.id.uservip_item2)
    TextView uservipItem2;
    @BindView(R.id.uservip_post)
    TextView uservipPost;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uservip;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they stay null until this call
        // returns, so code that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("黄金VIP特权");
        uservipName.setText(HttpUrl.deviceId);
        GlideUtil.loadUrl(HttpUrl.channelName, uservipIcon);
        // Only the value 1 selects the active-card look with the renew label; any other value,
        // such as 0 or 2, gives the grey icon and the upgrade label.
        if (HttpUrl.examDayIndex == 1) {
            uservipVip.setImageResource(R.drawable.vip_card);
            uservipVipTime.setVisibility(View.VISIBLE);
            uservipItem1.setBackgroundResource(R.drawable.uservip_tv);
            uservipItem2.setBackgroundResource(R.drawable.uservip_tv);
            uservipVipTime.setText(HttpUrl.appVersionName + "到期");
            uservipVipTime.setVisibility(View.GONE);
            uservipPost.setText("续费会员");
        } else {
            uservipVip.setImageResource(R.drawable.vip_icon_grey);
            // INVISIBLE hides the expiry line but keeps its space in the layout, unlike GONE.
            uservipVipTime.setVisibility(View.INVISIBLE);
            uservipItem1.setBackgroundResource(R.drawable.uservip_tv_new);
            uservipItem2.setBackgroundResource(R.drawable.uservip_tv_new);
            uservipPost.setText("升级特权");
        }

    }

    /**
     * One handler serves both views and tells them apart by view ID.
     */
    @OnClick({R.id.iv_left, R.id.uservip_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.uservip_post:
                // HttpUrl.examYearIndex is read at click time, so the popup sees its current value
                // rather than the one present when initView ran.
                ShowPopWinowUtil.showUserVip(this, HttpUrl.examYearIndex);
                break;
        }
    }
}
