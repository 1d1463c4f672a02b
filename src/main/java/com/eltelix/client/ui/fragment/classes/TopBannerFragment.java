/*
 * Shows one live-class banner: the cover image, the formatted start time, a countdown label and a
 * sign-up icon. The data object travels through the fragment arguments set in newInstance and is
 * read back in initView. The click handler, the message handler and the apply request all share
 * that object. Tapping the cover opens the course page unless the countdown label shows the ended
 * text, and the other two icons open a popup and a share dialog. When message 251730 arrives and
 * the course is not yet applied, a GET request is sent, and on success the flag is set and the
 * sign-up icon is swapped. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.eltelix.client.ui.fragment.classes;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.BaseData;
import com.eltelix.client.entity.classes.LiveVideoData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.CountDownTimerUtils;
import com.eltelix.client.utils.GlideUtil;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TopBannerFragment extends BaseFragment {
    @BindView(R.id.iv_topbanner)
    ImageView ivTopbanner;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields again.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_stop_sign_cl)
    TextView tvStopSignCl;
    @BindView(R.id.iv_sign_more)
    ImageView ivSignMore;
    @BindView(R.id.iv_post_sign)
    ImageView ivPostSign;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    /**
     * Read from the arguments in initView. A successful apply sets its apply flag, which later
     * stops handleMessage from sending the request again.
     */
    private LiveVideoData.DataBean bannerData;

    /**
     * 有dialog时处理
     *
     * @param msg
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only this message code is acted on; other codes get just the base class handling.
            // Once bannerData is marked as applied, a repeat of this message sends nothing.
            case 251730:
                //友盟统计 - 点击微信按钮
                MobclickAgent.onEvent(getActivity(), "wechatPopwindowClick");
                if (!bannerData.isIsApply())
                    requestApply();
                break;
        }
    }

    /**
     * Stores the banner data in the arguments under the same key that initView reads, so the
     * framework keeps it when it recreates the fragment.
     */
    public static TopBannerFragment newInstance(LiveVideoData.DataBean bannerData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("topBannerData", bannerData);
        TopBannerFragment fragment = new TopBannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        bannerData = (LiveVideoData.DataBean) getArguments().getSerializable("topBannerData");

        GlideUtil.loadUrl(bannerData.getCoverUrl(), ivTopbanner, true);
        // The pattern gives month and day with Chinese unit characters, then 24-hour time in the
        // default time zone; a start at 19:30 on 5 March shows as 03月05日 19:30.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日 HH:mm");
        String startTime = sdf1.format(new Date(bannerData.getStartTime()));
        tvLiveTime.setText("直播时间：" + startTime);
        // The countdown writes into tvStopTime and shows 已结束 when it finishes. The cover click
        // compares against that exact text, so the two strings must stay identical.
        CountDownTimerUtils.getTimer(CountDownTimerUtils.setYoursData(bannerData.getStartTime()), tvStopTime, "已结束", true);
        if (bannerData.isIsApply())
            ivPostSign.setImageResource(R.drawable.sign_success);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topbanner;
    }

    @OnClick({R.id.iv_topbanner, R.id.iv_post_sign, R.id.iv_sign_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topbanner:
                // Whether the course has ended is decided from the label text, not from the start
                // time.
                if (!"已结束".equals(tvStopTime.getText().toString())) {
                    Bundle bundle = new Bundle();
                    // Debug builds open the course detail page on the dev host and release builds
                    // on the production host, with the course id appended as the id query
                    // parameter.
                    if (AppContext.isDebug)
                        bundle.putString("url", "http://dev.courseportal.example/appPageIelts/detailsLiveClass/detailsLiveClass.html?id=" + bannerData.getId());
                    else
                        bundle.putString("url", "http://courseportal.example/appPageIelts/detailsLiveClass/detailsLiveClass.html?id=" + bannerData.getId());

                    //友盟统计 - 点击广告位
                    MobclickAgent.onEvent(getActivity(), "classesBannerClick", bannerData.getId() + "");
                    openActivity(PlayVideoWebActivity.class, bundle);
                } else
                    showToast("该课程预约已结束");
                break;
            case R.id.iv_post_sign:
                //友盟统计 - 点击报名
                MobclickAgent.onEvent(getActivity(), "postClassesClick", bannerData.getId() + "");
                ShowPopWinowUtil.showWechatAdd(this, 3, HttpUrl.provinceName);
                break;
            case R.id.iv_sign_more:
                // Shares the same detail page as the cover click, using fixed title and
                // description text and the share icon.
                if (AppContext.isDebug)
                    ShowPopWinowUtil.showShareLink(this, "http://dev.courseportal.example/appPageIelts/detailsLiveClass/detailsLiveClass.html?id="+bannerData.getId(),
                            "我正在观看星途课堂老师的免费直播课，你肯定需要>>", "超实用短期提分技巧精讲，雅思考试备考趋势分析", R.drawable.wechat_share);
                else
                    ShowPopWinowUtil.showShareLink(this, "http://courseportal.example/appPageIelts/detailsLiveClass/detailsLiveClass.html?id="+bannerData.getId(),
                            "我正在观看星途课堂老师的免费直播课，你肯定需要>>", "超实用短期提分技巧精讲，雅思考试备考趋势分析", R.drawable.wechat_share);
                //友盟统计 - 点击resource课详情页分享功能
                MobclickAgent.onEvent(getActivity(), "classesShareClick", bannerData.getId() + "");
                break;
        }
    }

    /**
     * 请求预约课
     */
    private void requestApply() {
        // Sends the course id as the courseId parameter of a GET request.
        GetRequest<String> request = OkGo.<String>get(HttpUrl.courseApplyUrl)
                .tag(requestTag)                            // 请求的 tag, 主要用于取消对应的请求
                .params("courseId", bannerData.getId());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData courseApplyData = GsonUtil.fromJson(response.body(), BaseData.class);
                // Only a reply message of exactly success counts. Any other reply leaves the flag
                // and the icon unchanged and shows the user nothing.
                if ("success".equals(courseApplyData.getMsg())) {
                    bannerData.setIsApply(true);
                    ivPostSign.setImageResource(R.drawable.sign_success);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure is only recorded as an analytics event. The flag stays false, so a
                // later message can try again.
                MobclickAgent.onEvent(getAppContext(), "net_error");
            }
        });
    }

}
