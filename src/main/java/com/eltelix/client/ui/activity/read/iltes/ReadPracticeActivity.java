/*
 * Shows reading sections as swipeable tabs, one per domain in the response from
 * listenSectionListUrl with topicType 3. initView restores the last selected tab index from the
 * "data" preferences and starts loadSections. A successful response is kept in sectionData and
 * passed to initPagerView, which builds one TabFragment per domain, links the pager to the tab
 * strip and selects the saved tab. The page change listener reads sectionData to refresh the
 * header counts and writes the selected index back to preferences.
 */
package com.eltelix.client.ui.activity.read.iltes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.hearing.ielts.PracticeListActivity;
import com.eltelix.client.ui.activity.hearing.ielts.TabFragment;
import com.eltelix.client.ui.activity.hearing.ielts.TabFragmentAdapter;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReadPracticeActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.hear_head_tab)
    SlidingTabLayout hearHeadTab;
    @BindView(R.id.hear_list_vp)
    CustomViewPager hearListVp;
    @BindView(R.id.hear_head_intr)
    TextView hearHeadIntr;
    @BindView(R.id.hear_head_num)
    TextView hearHeadNum;

    private TabFragmentAdapter pagerAdapter;

    private LoadingDialog loadingDialog;
    /**
     * tabTitles and tabFragments are parallel lists: index i in both comes from domain i of the
     * response.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Last parsed response, read by both initPagerView and the page change listener.
     */
    private SectionListData sectionData;
    private int savedIndex = 0;
    private SharedPreferences prefs;
    private String TAG = "ReadPracticeActivity";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("剑桥雅思阅读精练(A)");
        // The key user_jyr_index holds the last selected tab position and defaults to 0.
        prefs = getSharedPreferences("data",
                Context.MODE_MULTI_PROCESS);
        savedIndex = prefs.getInt("user_jyr_index", 0);
        ivRight1.setVisibility(View.VISIBLE);

        ivRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ReadPracticeActivity.this, "Data_circle_Jianya_reading_entrance");
                openActivity(KnowledgeCircleActivity.class);
            }
        });
        // The response arrives asynchronously, so the listener below is already registered when
        // initPagerView sets the adapter and current item.
        loadSections();



        hearListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The test count is the domain's category list size, and the practice count is the
                // sum of each test's section list size. For example, tests with 4, 4 and 3
                // sections show "3 套测试，11 篇练习".
                int currPracticeNums=0;
                for (int i=0;i<sectionData.getData().getDomainList().get(position).getCategoryTestDomains().size();i++){
                    currPracticeNums+=sectionData.getData().getDomainList().get(position).getCategoryTestDomains().get(i).getSectionNumDomainList().size();
                }
                hearHeadIntr.setText(sectionData.getData().getDomainList().get(position).getCategoryTestDomains().size()+" 套测试，"+currPracticeNums+" 篇练习");
                savedIndex=position;
                // commit writes synchronously, so the index is stored before this returns.
                prefs.edit().putInt("user_jyr_index", savedIndex).commit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practicelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:

                finish();
                break;
            case R.id.iv_right:// 列表
                openActivity(PracticeListActivity.class);
                break;
        }
    }

    /**
     * 练习列表数据
     */
    private void loadSections() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Tagged with requestTag; topicType 3 selects the sections requested here.
        OkGo.<String>get(HttpUrl.listenSectionListUrl)//
                .tag(requestTag)//
                .params("topicType", 3)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(TAG, "onSuccess: "+response.body());
                        sectionData = GsonUtil.fromJson(response.body(), SectionListData.class);
                        // The pager is built only on success. Otherwise the dialog is closed and
                        // the server's message is appended to the toast.
                        if (sectionData.getMsg().equals("success")) {
                            initPagerView();
                        }else {
                            loadingDialog.dismiss();
                            showToast("网络异常"+sectionData.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }


                });

    }

    /**
     * 初始化界面
     */
    private void initPagerView() {
        // Nothing is built when the domain list is missing or empty.
        if (sectionData != null && sectionData.getData().getDomainList() != null && sectionData.getData().getDomainList().size() > 0) {
            for (int i = 0; i < sectionData.getData().getDomainList().size(); i++) {
                Log.i(TAG, "initPagerView: "+sectionData.getData().getDomainList().get(i).getCamNum());
                // Each tab title is "剑" followed by the domain's camNum. Its fragment gets topic
                // type 3, the camNum and the whole domain serialized to JSON.
                tabTitles.add("剑" + sectionData.getData().getDomainList().get(i).getCamNum());
                tabFragments.add(TabFragment.newInstance(3, sectionData.getData().getDomainList().get(i).getCamNum(), GsonUtil.toJson(sectionData.getData().getDomainList().get(i))));
            }
            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
            hearListVp.setAdapter(pagerAdapter);
            hearListVp.setPagingEnabled(true); // true 表示可以滑动，false 表示不可以滑动。
            hearHeadTab.setViewPager(hearListVp);
            // The header first shows the counts for domain 0, matching the pager's initial page.
            int currPracticeNums=0;
            for (int i=0;i<sectionData.getData().getDomainList().get(0).getCategoryTestDomains().size();i++){
                currPracticeNums+=sectionData.getData().getDomainList().get(0).getCategoryTestDomains().get(i).getSectionNumDomainList().size();
            }
            hearHeadIntr.setText(sectionData.getData().getDomainList().get(0).getCategoryTestDomains().size()+" 套测试，"+currPracticeNums+" 篇练习");
            // The read count is hidden on this screen, unlike in the list activity.
            hearHeadNum.setVisibility(View.GONE);
            hearHeadNum.setText("0");
            // If savedIndex differs from 0, this fires onPageSelected, which replaces the header
            // with that domain's counts and stores the index again. ViewPager clamps an index past
            // the last tab to the last tab.
            hearListVp.setCurrentItem(savedIndex);
            loadingDialog.dismiss();
        }
    }
}
