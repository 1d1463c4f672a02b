/*
 * Shows one reading-experience article: the id comes from the launching intent, initView fetches
 * the detail over HTTP with OkGo, and the success callback parses it with Gson into detail,
 * appends a ReadExpDetailFragment to fragments, sets the collect icon and only then builds the
 * ViewPager. The collect button sends a second request and, if the reply mentions success, flips
 * the local isCollection flag and posts message 1005 so handleMessage redraws the icon. Page
 * statistics start in onCreate and end in onDestroy under the same tag.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelix.client.R;
import com.eltelix.client.entity.written.WriteDetailData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.read.adapter.CustomFragmentPagerAdapter1;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 阅读经验详情
 */
public class ReadExpDetailActivity extends BaseActivity {
    /**
     * The views below are injected by ReadExpDetailActivity_ViewBinding once ButterKnife.bind runs
     * in onCreate, and the five clickable ones get their click listeners there too.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.jijing_vp)
    CustomViewPager jijingVp;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.go_prac)
    ImageView goPrac;
    @BindView(R.id.go_prac_l)
    LinearLayout goPracL;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    /**
     * Sent as the eid parameter in both the detail request and the collect request, and stays 0
     * when the intent carries no id extra.
     */
    private int articleId = 0;
    /**
     * Serves as the log tag and as the analytics page name, so the page start and page end calls
     * must use the same value.
     */
    private String tag = "ReadExpDetailActivity";
    /**
     * Null until loadDetail succeeds; message 1005 and toggleCollect both read it, and
     * toggleCollect returns early while it is null.
     */
    private WriteDetailData detail;
    /**
     * Holds the ViewPager pages; the list itself goes to the adapter, and index 0 is cast to
     * ReadExpDetailFragment wherever it is read.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_detail_new;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Message 1005 is posted by toggleCollect after a successful toggle, and by then detail
        // has been set.
        switch (msg.what){
            case 1005:{
                // A value of 1 means collected and shows the filled icon; any other value, such as
                // 0, shows the outline icon.
                if (detail.getData().getIsCollection() == 1){
                    ivCollect.setImageResource(R.drawable.collect_clolor);
                }else {
                    ivCollect.setImageResource(R.drawable.collect_line);
                }
            } break;

            case 1417:{
                // Assumes loadDetail has already added the first page; with an empty list, get(0)
                // throws.
                ReadExpDetailFragment fl = (ReadExpDetailFragment) fragments.get(0);
                // The first page is loaded only when hasWebView reports true.
                if (fl.hasWebView()){
                    fl.setupAndLoad();
                }
            } break;
        }

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("阅读回忆");

        // getInt returns 0 when the extras have no id entry.
        articleId = getIntent().getExtras().getInt("id",0);

        ivRight.setImageResource(R.drawable.ziliaoquan_190701);
        ivRight.setVisibility(View.VISIBLE);

        loadDetail(); //获取详情
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(ReadExpDetailActivity.this);

        MobclickAgent.onPageStart(tag);//页面统计开始
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MobclickAgent.onPageEnd(tag);//页面统计结束
    }

    /**
     * Fetches the detail for articleId. Everything that needs the parsed data, including the
     * ViewPager setup, runs inside onSuccess, so no page is shown until the reply arrives.
     */
    private void loadDetail() {
        OkGo.<String>get(HttpUrl.experienceGetExperienceUrl)
                .tag(requestTag)
                .params("eid",articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(tag, "onSuccess: "+response.body());

                        // Once detail is set here, toggleCollect is allowed to send its request.
                        detail = GsonUtil.fromJson(response.body(), WriteDetailData.class);

                        // 文章页面
                        fragments.add(ReadExpDetailFragment.newInstance(ReadExpDetailActivity.this,articleId));

                        // Sets the starting collect icon with the same rule as message 1005: 1
                        // gives the filled icon, anything else gives the outline.
                        if (detail.getData().getIsCollection() ==1){
                            ivCollect.setImageResource(R.drawable.collect_clolor);
                        }else {
                            ivCollect.setImageResource(R.drawable.collect_line);
                        }

                        // Must run after the fragment is added, because the adapter and the
                        // first-page load both read fragments.
                        setupViewPager();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only an analytics event is logged; detail stays null and no
                        // page is added.
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }

    /**
     * 设置页面
     */
    private void setupViewPager() {
        // The adapter receives the same fragments list, so it shows the single page that
        // loadDetail added.
        jijingVp.setAdapter(new CustomFragmentPagerAdapter1(getSupportFragmentManager(),fragments));

        jijingVp.setPagingEnabled(true);
        // Keeps one page on each side of the current page alive.
        jijingVp.setOffscreenPageLimit(1);
        jijingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Posts an empty message to the shared handler on every page change.
                handler.sendEmptyMessage(187231648);

                // Resets both arrow buttons to their outline drawables whenever a page is
                // selected.
                ivLast.setImageResource(R.drawable.last_line);
                ivNext.setImageResource(R.drawable.next_line);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loads the first page right after the adapter is set. It is guarded against an empty list
        // and uses the same hasWebView check as message 1417.
        if (fragments!=null&&fragments.size()>0){
            ReadExpDetailFragment fl = (ReadExpDetailFragment) fragments.get(0);
            if (fl.hasWebView())
                fl.setupAndLoad();
        }
    }



    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_last, R.id.iv_collect, R.id.iv_next})
    public void onViewClicked(View view) {
        // Any clicked id without a case here falls through with no action.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Logs the entry event before opening the knowledge circle screen.
                MobclickAgent.onEvent(this,"Data_circle_reading_entrance");
                openActivity(KnowledgeCircleActivity.class);
                break;
            case R.id.iv_last:
                break;
            case R.id.iv_collect:
                toggleCollect();
                break;

        }
    }

    /**
     * 收藏
     */
    private void toggleCollect() {
        // Does nothing until loadDetail has filled detail, because the success handler changes the
        // flag inside detail.
        if (detail == null) {
            return;
        }
        OkGo.<String>get(HttpUrl.experienceCollectionUrl)
                .tag(requestTag)
                .params("eid",articleId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(tag, "onSuccess: "+response.body());

                        // Any reply that contains the text success counts as a confirmed toggle;
                        // otherwise the flag and the icon stay as they were.
                        if (response.body().indexOf("success")!=-1){
                            // Flips the local flag instead of reading it from the server: 1
                            // becomes 0 and shows the cancel toast, while 0 or any other value
                            // becomes 1 and shows the success toast.
                            if (detail.getData().getIsCollection()==1){
                                detail.getData().setIsCollection(0);
                                showToast("已为你取消收藏");
                            }else {
                                detail.getData().setIsCollection(1);
                                showToast("收藏成功");
                            }
                            // Posts 1005 so handleMessage redraws the collect icon from the new
                            // flag.
                            handler.sendEmptyMessage(1005);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(), "net_error");
                    }
                });
    }
}
