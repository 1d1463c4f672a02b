/*
 * Shows one category's test items in a vertical list. newInstance packs two ints and a JSON string
 * into the arguments. initView parses the JSON and feeds its test list to a
 * DetailListenItemAdapter. handleMessage relays message 1729 to the hosting DetailListenActivity
 * as 1733.
 */
package com.eltelix.client.ui.activity.detaillisten;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.eltelix.client.R;
import com.eltelix.client.entity.section.SectionListDataNew;
import com.eltelix.client.ui.activity.detaillisten.adapter.DetailListenItemAdapter;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailListenFragment extends BaseFragment {
  @BindView(R.id.hear_list_rv)
  OptimumRecyclerView hearListRv;
  Unbinder unbinder;

  private int topicType;
  private int canNum;

  /**
   * Use this factory instead of the constructor, because initView reads all three keys from the
   * arguments.
   */
  public static DetailListenFragment newInstance(int topicType, int canNum, String jsonString) {
    Bundle args = new Bundle();
    args.putInt("canNum", canNum);
    args.putInt("topicType", topicType);
    args.putString("jsonString", jsonString);
    DetailListenFragment fragment = new DetailListenFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private List<SectionListDataNew.DataBean.DomainListBean.CategoryTestDomainsBean> categoryTests = new ArrayList<>();

  @Override
  protected void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      // forward the event to the hosting activity's handler
      case 1729:
        // The cast assumes a DetailListenActivity hosts this fragment. getActivity() is null once
        // the fragment is detached, and in that case, as with a null handler, the message is
        // dropped.
        DetailListenActivity detailListenActivity = (DetailListenActivity) getActivity();
        if (detailListenActivity != null && detailListenActivity.handler != null) {
          Message answerMessage = Message.obtain(detailListenActivity.handler, 1733);
          answerMessage.sendToTarget();
        }
        break;
    }
  }

  private String tag = "TabFragment";

  @Override
  protected void initView(View view) {
    topicType = getArguments().getInt("topicType");
    canNum = getArguments().getInt("canNum");
    hearListRv.setLayoutManager(new LinearLayoutManager(getContext()));
    //获取数据
    SectionListDataNew.DataBean.DomainListBean domainListBean = GsonUtil.fromJson(getArguments().getString("jsonString"), SectionListDataNew.DataBean.DomainListBean.class);
    categoryTests = domainListBean.getCategoryTestDomains();
    // The adapter receives this fragment and both int arguments, so they must be read before this
    // line.
    adapter = new DetailListenItemAdapter(this, topicType, canNum);
    hearListRv.setAdapter(adapter);
    adapter.update(categoryTests);
  }

  private DetailListenItemAdapter adapter;

  @Override
  protected int getLayoutId() {
    return R.layout.tab_fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = super.onCreateView(inflater, container, savedInstanceState);
    // Binding after super.onCreateView returns makes hearListRv point into the inflated view; the
    // Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, contentView);
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls hearListRv once the view is gone; this unbinder must be called only once per bind.
    unbinder.unbind();
  }
}
