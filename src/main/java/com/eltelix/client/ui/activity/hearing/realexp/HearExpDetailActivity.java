/*
 * Shows one hearing recall entry at a time, lets the user step to the previous or next entry in an
 * id list passed in by the caller, and toggles whether the entry is collected. initView takes the
 * starting index and the id list from the intent extras, then loadDetail fetches
 * idList[currentIndex]. Its success callback builds a single detail fragment, sets the collect
 * icon and installs the pager. Prev/next change currentIndex, empty the pager and call loadDetail
 * again, so the pager holds at most one page. Collect toggles go to the server and redraw the icon
 * through handler message 1005.
 */
package com.eltelix.client.ui.activity.hearing.realexp;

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
import com.eltelix.client.ui.activity.main.adapter.HomePageAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 听力回忆详情页
 */
public class HearExpDetailActivity extends BaseActivity {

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

    private int reserved = 0;
    /**
     * Index into idList of the entry on screen. It stays between 0 and idList.size()-1 because the
     * prev and next buttons refuse to move past either end.
     */
    private int currentIndex=0;

    /**
     * Used both as the analytics page name and as the log tag.
     */
    private String pageName = "ReadExpDetailActivity";// 统计页面
    private HomePageAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<Integer> idList=new ArrayList<>();
    /**
     * Latest detail response; null until the first load succeeds, and toggleCollect does nothing
     * while it is null.
     */
    private WriteDetailData detailData;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("听力回忆");
        // When a list is supplied, the "id" extra is a position in idList; without a list it is
        // taken as the entry id itself.
        currentIndex = getIntent().getExtras().getInt("id",0);
        if (getIntent().getExtras().getIntegerArrayList("idList") != null && getIntent().getExtras().getIntegerArrayList("idList").size() > 0) {
            idList = getIntent().getExtras().getIntegerArrayList("idList");
        } else {
            // With no list, the lone id becomes a one-item list at index 0 (id 42 gives idList
            // [42]). Prev and next are hidden because there is nowhere to step.
            idList.add(currentIndex);
            currentIndex = 0;
            ivLast.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }
        loadDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with onPageEnd in onDestroy, so the page is tracked over the activity's whole
        // life.
        MobclickAgent.onPageStart(pageName);     //统计页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_detail_new;
    }

    private void loadDetail() {
        // Fetches whatever entry currentIndex points to, so callers change currentIndex first and
        // then call this.
        OkGo.<String>get(HttpUrl.experienceGetExperienceUrl)
                .tag(requestTag)
                .params("eid",idList.get(currentIndex))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(pageName, "onSuccess: " + response.body());
                        detailData= GsonUtil.fromJson(response.body(),WriteDetailData.class);
                        // The fragment is added only after the response arrives; on error no page
                        // is added and the pager stays empty.
                        fragments.add(HearExpDetailFragment.newInstance(HearExpDetailActivity.this,idList.get(currentIndex)));
                        // An isCollection of 1 means collected and shows the filled icon; any
                        // other value shows the outline.
                        if (detailData.getData().getIsCollection() == 1) {
                            ivCollect.setImageResource(R.drawable.collect_clolor);
                        } else {
                            ivCollect.setImageResource(R.drawable.collect_line);
                        }
                        setupViewPager();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MobclickAgent.onEvent(getContext(),"net_error");
                    }
                });
    }

    private void setupViewPager() {

        // A new adapter is built over the fragments list on each load, because navigation cleared
        // the previous page.
        pagerAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments);
        jijingVp.setAdapter(pagerAdapter);
        jijingVp.setPagingEnabled(true);
        jijingVp.setOffscreenPageLimit(1);
        jijingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                handler.sendEmptyMessage(187231648);
                // Resets both arrow icons to their outline drawables whenever a page is selected.
                ivLast.setImageResource(R.drawable.last_line);
                ivNext.setImageResource(R.drawable.next_line);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Loading starts here only if the fragment's WebView is already ready. Otherwise nothing
        // starts, and the 1417 case in handleMessage makes the same check later.
        if (fragments != null && fragments.size() > 0) {
            HearExpDetailFragment fragment = (HearExpDetailFragment) fragments.get(0);
            if (fragment.isWebViewReady()) {
                fragment.startLoading();
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1417:
                // Works on the first fragment in the list, which is the page for currentIndex.
                HearExpDetailFragment fragment0 = (HearExpDetailFragment) fragments.get(0);

                if (fragment0.isWebViewReady()) {
                    fragment0.startLoading();
                }
                break;
            case 1005:
                // Redraws the collect icon from detailData after toggleCollect has flipped its
                // flag.
                if(detailData.getData().getIsCollection()==1){
                    ivCollect.setImageResource(R.drawable.collect_clolor);
                }else{
                    ivCollect.setImageResource(R.drawable.collect_line);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_last, R.id.iv_collect, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_last:
                // At index 0 there is no previous entry, so only a toast is shown.
                if (currentIndex == 0) {
                    showToast("已经是第一题了");
                } else {
                    currentIndex--;
                    // Removes the old page from the pager and the list and notifies the adapter
                    // before loadDetail adds the page for the new index.
                    jijingVp.removeAllViewsInLayout();
                    fragments.clear();
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    loadDetail();
                }
                break;
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.iv_next:
                // The last valid index is idList.size()-1, so moving forward from there only shows
                // a toast.
                if (currentIndex == idList.size()-1) {
                    showToast("已经是最后一题了");
                } else {
                    currentIndex++;
                    jijingVp.removeAllViewsInLayout();
                    fragments.clear();
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                    }
                    loadDetail();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to toggle collection for the current entry. The request carries only the
     * eid, so the local flag is flipped on success to match.
     */
    private void toggleCollect() {
        if (detailData == null) {
            return;
        }
        OkGo.<String>get(HttpUrl.experienceCollectionUrl)
                .tag(requestTag)
                .params("eid", idList.get(currentIndex))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i(pageName, "onSuccess: " + response.body());
                        // Success is detected by the word appearing anywhere in the body rather
                        // than by parsing it. On any other body nothing changes and no message is
                        // shown.
                        if (response.body().indexOf("success") != -1) {
                            if (detailData.getData().getIsCollection() == 1) {
                                //已经收藏了 要从收藏中取出去
                                detailData.getData().setIsCollection(0);
                                showToast("已为你取消收藏");
                            } else {
                                //没收藏 要添加到收藏中
                                detailData.getData().setIsCollection(1);
                                showToast("收藏成功");
                            }
                            // The icon is updated through case 1005 in handleMessage rather than
                            // set here.
                            handler.sendEmptyMessage(1005);
                        }

                    }
                });
    }
}
