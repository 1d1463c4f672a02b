/*
 * Lists listening practice sets fetched from the server, one tab per domain titled by its camNum,
 * and remembers the last viewed tab across launches. initView prepares the loading dialog,
 * restores the saved index and calls loadSections. The reply is stored in sectionData, and
 * populateTabs then builds a TabFragment per domain and jumps to the saved tab. The page-change
 * listener and populateTabs compute the same header text from sectionData, so the listener relies
 * on the reply having arrived.
 */
package com.eltelix.client.ui.activity.hearing.ielts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.eltelix.client.ui.activity.read.iltes.ReadPracticeActivity;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.LogUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PracticeListActivity extends BaseActivity {
  @BindView(R.id.tv_title) TextView tvTitle;

  @BindView(R.id.hear_head_num) TextView hearHeadNum;
  @BindView(R.id.hear_head_intr) TextView hearHeadIntr;
  @BindView(R.id.hear_list_vp) CustomViewPager hearListVp;
  @BindView(R.id.hear_head_tab) SlidingTabLayout hearHeadTab;
  @BindView(R.id.iv_right) ImageView ivRight;
  @BindView(R.id.iv_right1) ImageView ivRight1;
  @BindView(R.id.iv_left) ImageView ivLeft;

  private TabFragmentAdapter tabAdapter;
  private List<String> tabTitles = new ArrayList<>();
  private List<Fragment> tabFragments = new ArrayList<>();

  private String tag = "PracticeListActivity";
  private SectionListData sectionData;

  private SharedPreferences prefs;
  private LoadingDialog loadingDialog;

  private int currentIndex = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_practicelist;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    loadingDialog = ShowPopWinowUtil.initDialog(this);
    tvTitle.setText("剑桥雅思听力精练(A)");

    // The saved tab index lives under "user_jyh_index" in the "data" preferences and defaults to
    // the first tab.
    prefs = getSharedPreferences("data", 4);
    currentIndex = prefs.getInt("user_jyh_index", 0);

    ivRight1.setVisibility(View.VISIBLE);
    ivRight1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Logs an analytics event, then opens the knowledge circle screen.
        MobclickAgent.onEvent(PracticeListActivity.this, "The_data_circle_is_entered_into_the_hearing_mouth");
        openActivity(KnowledgeCircleActivity.class);
      }
    });
    hearListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Counts the selected domain's practices by adding up the section list sizes of its tests.
      // For example, tests with 4, 4 and 3 sections give "3 套测试，11 篇练习". The read count comes from
      // the whole reply, not from the selected tab.
      @Override public void onPageSelected(int position) {
        int ss = 0;
        for (int i = 0; i < sectionData.getData().getDomainList().get(position).getCategoryTestDomains().size(); i++) {
          ss += sectionData.getData().getDomainList().get(position).getCategoryTestDomains().get(i).getSectionNumDomainList().size();
        }
        hearHeadIntr.setText(sectionData.getData().getDomainList().get(position).getCategoryTestDomains().size() + " 套测试，" + ss + " 篇练习");
        hearHeadNum.setText(sectionData.getData().getHaveReadNum() + "");

        currentIndex = position;
        // commit writes synchronously, so the index is stored even if the screen closes right
        // after.
        prefs.edit().putInt("user_jyh_index", currentIndex).commit();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    loadSections();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's views.
    ButterKnife.bind(this);
  }

  /**
   * The left icon closes the screen. The right icon opens the reading practice screen and finishes
   * this one.
   */
  @OnClick({ R.id.iv_left, R.id.iv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.iv_right:
        openActivityThenFinish(ReadPracticeActivity.class);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Shows the loading dialog and requests the section list with topicType 1, tagged with
   * requestTag. On "success", populateTabs builds the tabs and dismisses the dialog. Any other msg
   * dismisses it and shows the message after a fixed prefix, and a network error just dismisses
   * it.
   */
  private void loadSections() {
    if (loadingDialog != null)
      loadingDialog.show();

    GetRequest<String> request = OkGo.<String>get(HttpUrl.listenSectionListUrl).tag(requestTag).params("topicType", 1);
    request.execute(new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        LogUtil.printJson(tag, response.body(), "");
        sectionData = GsonUtil.fromJson(response.body(), SectionListData.class);
        if (sectionData.getMsg().equals("success")) {
          populateTabs();
        } else {
          loadingDialog.dismiss();
          showToast("网络异常" + sectionData.getMsg());
        }
      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
        if (loadingDialog != null)
          loadingDialog.dismiss();
      }
    });
  }

  /**
   * 填充剑桥雅思
   */
  private void populateTabs() {
    // Does nothing when there is no data or the domain list is null or empty.
    if (sectionData == null || sectionData.getData().getDomainList() == null || sectionData.getData().getDomainList().size() <= 0)
      return;

    // Each domain adds a title "剑" plus its camNum, and a TabFragment built from type 1, the
    // camNum and the domain turned back into JSON, at the same index in both lists.
    for (int i = 0; i < sectionData.getData().getDomainList().size(); i++) {
      tabTitles.add("剑" + sectionData.getData().getDomainList().get(i).getCamNum());
      tabFragments.add(TabFragment.newInstance(1, sectionData.getData().getDomainList().get(i).getCamNum(), GsonUtil.toJson(sectionData.getData().getDomainList().get(i))));
    }

    tabAdapter = new TabFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
    hearListVp.setAdapter(tabAdapter);
    hearListVp.setPagingEnabled(true);
    hearHeadTab.setViewPager(hearListVp);

    // The header is filled for domain 0 here because setting an adapter does not fire
    // onPageSelected for the first page. setCurrentItem then restores the saved tab and, when that
    // tab is not 0, fires the listener, which rewrites the header.
    int aa = 0;
    for (int i = 0; i < sectionData.getData().getDomainList().get(0).getCategoryTestDomains().size(); i++) {
      aa += sectionData.getData().getDomainList().get(0).getCategoryTestDomains().get(i).getSectionNumDomainList().size();
    }
    hearHeadIntr.setText(sectionData.getData().getDomainList().get(0).getCategoryTestDomains().size() + " 套测试，" + aa + " 篇练习");
    hearHeadNum.setText(sectionData.getData().getHaveReadNum() + "");
    hearListVp.setCurrentItem(currentIndex);
    loadingDialog.dismiss();
  }
}
