/*
 * Shows a tabbed pager with one page per domain from the listening section list. initView sets the
 * title, creates the loading dialog, adds a page listener and starts loadSections. That method
 * sends a GET with topicType 1, parses the body into sectionListData, and hands off to
 * onSectionsLoaded. onSectionsLoaded fills titles and fragments in the same order and attaches
 * both to the ViewPager and the tab strip. The lists are shared by index with MyPagerAdapter and
 * the tab layout, so titles.get(i), fragments.get(i) and domain i must stay aligned. handleMessage
 * with code 1733 removes entries whose camNum is 13 and rebuilds the pager.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListDataNew;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class DetailListenActivity extends BaseActivity {

  @BindView(R.id.hear_list_vp)
  CustomViewPager hearListVp;
  @BindView(R.id.tl_10)
  SlidingTabLayout hearHeadTab;
  @BindView(R.id.tv_headback)
  TextView tvHeadback;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_left)
  ImageView ivLeft;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  private String tag = "DetailListenActivity";
  /**
   * Tab labels, one per domain, in the same order as fragments.
   */
  private List<String> titles = new ArrayList<>();
  private SectionListDataNew sectionListData;
  /**
   * Pages of the pager. MyPagerAdapter holds this very list, so removals made here change what the
   * adapter shows.
   */
  private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
  /**
   * Null until a successful load has run onSectionsLoaded.
   */
  private MyPagerAdapter pagerAdapter;
  private LoadingDialog loadingDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_detaillisten;
  }

  @Override
  protected void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 1733) {
      hearListVp.removeAllViewsInLayout();
      // Walks the domains by index and drops the tab title and page at the same index wherever
      // camNum is 13.
      for (int i = 0; i < sectionListData.getData().getDomainList().size(); i++) {
        if (sectionListData.getData().getDomainList().get(i).getCamNum() == 13) {
          titles.remove(i);
          fragments.remove(i);
        }
      }
      // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild every page
      // from the shortened list.
      pagerAdapter.notifyDataSetChanged();

      // The tab strip takes a fixed array of titles, so it must be re-linked after the list
      // changes.
      String[] t = new String[titles.size()];
      titles.toArray(t);
      hearHeadTab.setViewPager(hearListVp, t);
    }
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    tvTitle.setText("剑雅精听");
    // Created before loadSections runs, so the request can show the dialog.
    loadingDialog= ShowPopWinowUtil.initDialog(this);
    hearListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        for (int j = 0; j < sectionListData.getData().getDomainList().get(i).getCategoryTestDomains().size(); j++) {
          List<SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean> sss = sectionListData.getData().getDomainList().get(i).getCategoryTestDomains().get(j).getSectionNumDomainList();
          sss.size();
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    loadSections();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and attaches the @OnClick handler for this activity's layout.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.iv_left)
  public void onViewClicked() {
    finish();
  }


  /**
   * 加载剑雅精听列表
   */
  private void loadSections() {
    if (loadingDialog != null)
      loadingDialog.show();
    // The request carries requestTag, through which OkGo groups requests sharing a tag, e.g. for
    // cancelling them together.
    GetRequest<String> request = OkGo.<String>get(HttpUrl.listenSectionListUrl).tag(requestTag)
            .params("topicType", 1);

    request.execute(new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // Stores the parsed list in the field that onSectionsLoaded and handleMessage both read.
        sectionListData = GsonUtil.fromJson(response.body(), SectionListDataNew.class);
        onSectionsLoaded();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        if (loadingDialog != null)
          loadingDialog.dismiss();
        MobclickAgent.onEvent(getContext(), "net_error");
      }
    });
  }


  private void onSectionsLoaded() {
    if (sectionListData != null && sectionListData.getData().getDomainList() != null && sectionListData.getData().getDomainList().size() > 0) {
      for (int i = 0; i < sectionListData.getData().getDomainList().size(); i++) {
        // The label is the fixed prefix followed by camNum, e.g. camNum 13 gives "剑13".
        titles.add("剑" + sectionListData.getData().getDomainList().get(i).getCamNum());
        // Each page gets the value 1, the domain's camNum, and the whole domain serialized back to
        // JSON as its arguments.
        fragments.add(DetailListenFragment.newInstance(1, sectionListData.getData().getDomainList().get(i).getCamNum(), GsonUtil.toJson(sectionListData.getData().getDomainList().get(i))));
      }

      // Built only after both lists are complete, so the adapter's first count already covers
      // every domain.
      pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
      hearListVp.setAdapter(pagerAdapter);
      hearListVp.setPagingEnabled(true);

      for (int j = 0; j < sectionListData.getData().getDomainList().get(0).getCategoryTestDomains().size(); j++) {
        List<SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean.SectionNumDomainListBean> sss = sectionListData.getData().getDomainList().get(0).getCategoryTestDomains().get(j).getSectionNumDomainList();
        sss.size();
      }

      // Titles are copied into an array in list order, so tab i is labelled titles.get(i) and sits
      // over page i.
      String[] t = new String[titles.size()];
      titles.toArray(t);
      hearHeadTab.setViewPager(hearListVp, t);
    }

    // The dialog is dismissed whether or not there was data to show.
    loadingDialog.dismiss();
  }

  /**
   * Serves pages and titles straight from the shared lists, so the tabs follow any change to them
   * after notifyDataSetChanged.
   */
  public class MyPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments = null;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Reads the outer activity's titles list, which relies on it matching fragments index for
      // index.
      return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // Reports every page as gone, so notifyDataSetChanged recreates all of them rather than
      // keeping stale pages at shifted positions.
      return POSITION_NONE;
    }
  }


}
