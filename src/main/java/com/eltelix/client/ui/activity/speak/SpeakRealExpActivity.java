/*
 * Shows a screen of spoken-exam material: a two-page pager of SpeakExpFragment instances for Part1
 * and Part2&3, plus a drawer list of topic types for the page currently shown. Selecting a page
 * sets currentPart and fetches that part's type list again. The response is parsed, prefixed with
 * an all entry of id 0, and shown with the remembered selection. Tapping a type highlights it,
 * remembers its index for that part, and posts the type's id and name to the matching fragment's
 * handler before closing the drawer.
 */
package com.eltelix.client.ui.activity.speak;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.eltelix.client.R;
import com.eltelix.client.entity.speak.SpeakTypeListData;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.social.KnowledgeCircleActivity;
import com.eltelix.client.ui.activity.speak.adapter.SpeakTypeListAdapter;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.GsonUtil;
import com.eltelix.client.widgets.CustomViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SpeakRealExpActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.detailListenLeftList)
    OptimumRecyclerView detailListenLeftList;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MyPagerAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists: index 0 is Part1 and index 1 is Part2&3, and the
     * pager adapter reads both by the same position.
     */
    private ArrayList<SpeakExpFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * typeItems holds whichever part's list was loaded last; it is replaced on every load rather
     * than kept per part.
     */
    private List<SpeakTypeListData.DataBean> typeItems = new ArrayList<>();
    private SpeakTypeListAdapter typeAdapter;
    /**
     * currentPart is 1 for pager page 0 and 2 for any other page. It chooses the request
     * parameter, which selection index is used and which fragment receives a chosen type.
     */
    private int currentPart = 1;

    /**
     * Selected row for each part, -1 until the first list for that part has been shown. It is kept
     * across page switches, so a reload restores the highlight.
     */
    private int partOneSelected = -1, partTwoSelected = -1;
    /**
     * Last parsed response for each part; onItemClick reads the chosen type's id and name from
     * here at the same position as the tapped row.
     */
    private SpeakTypeListData partOneData, partTwoData;

    /**
     * Serves pages straight from the fragments and titles lists, so both must be filled before
     * this adapter is set on the pager.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_speakrealexp;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A message with this code toggles the drawer: it opens the drawer when closed and closes
        // every drawer when open.
        switch (msg.what) {
            case 231011://左侧列表选项
                if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    drawerLayout.closeDrawers();
                }
                break;
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("口语真经");
        // The arguments "1" and "2&3" line up with the tab titles added below in the same order.
        fragments.add(SpeakExpFragment.newInstance("1"));
        fragments.add(SpeakExpFragment.newInstance("2&3"));
        titles.add("Part1");
        titles.add("Part2&3");
        ivRight.setVisibility(View.VISIBLE);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(true);
        //TabLayout绑定CustomViewPager
        tablayout.setViewPager(viewPager);
        detailListenLeftList.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new SpeakTypeListAdapter(this);
        detailListenLeftList.setAdapter(typeAdapter);
        // This first load fetches part 1, because currentPart starts at 1.
        loadTypeList();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page switch issues a fresh request instead of reusing partOneData or
                // partTwoData.
                if (position == 0) {
                    currentPart = 1;
                    loadTypeList();
                } else {
                    currentPart = 2;
                    loadTypeList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Records an analytics event through MobclickAgent before opening the circle
                // screen.
                MobclickAgent.onEvent(this, "Data_circle_oral_entrance");
                openActivity(KnowledgeCircleActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both branches do the same work on their own selection index, parsed data and fragment
        // slot.
        if (currentPart == 1) {
            if (partOneSelected != -1) {
                // The old highlight is cleared first, so only one row per part shows as selected.
                typeItems.get(partOneSelected).setIsSelection(0);
                typeAdapter.notifyItemChanged(partOneSelected);
            }
            typeItems.get(position).setIsSelection(1);
            typeAdapter.notifyItemChanged(position);
            partOneSelected = position;
            SpeakExpFragment item = fragments.get(0);
            if (item != null && item.handler != null) {
                // arg1 carries the type id, obj carries its name and arg2 is unused. The lookup
                // into partOneData.getData() uses the same position as the row, so it relies on
                // that list holding the same entries as typeItems, including the all entry at
                // index 0. Example: tapping row 0 sends id 0 with the all entry's name.
                Message.obtain(item.handler, 240958, partOneData.getData().get(position).getId(), 0, partOneData.getData().get(position).getName()).sendToTarget();
            }
        } else {
            if (partTwoSelected != -1) {
                typeItems.get(partTwoSelected).setIsSelection(0);
                typeAdapter.notifyItemChanged(partTwoSelected);
            }
            typeItems.get(position).setIsSelection(1);
            typeAdapter.notifyItemChanged(position);
            partTwoSelected = position;
            SpeakExpFragment item = fragments.get(1);
            if (item != null && item.handler != null) {
                Message.obtain(item.handler, 240958, partTwoData.getData().get(position).getId(), 0, partTwoData.getData().get(position).getName()).sendToTarget();
            }
        }
        // The drawer closes after every tap, even when the fragment had no handler to receive the
        // message.
        drawerLayout.closeDrawers();
    }

    //加载左侧题型列表
    private void loadTypeList() {
        // part fixes which part this request is for, so the reply can be compared with the page
        // shown when it arrives.
        final int part = currentPart;
        OkGo.<String>get(HttpUrl.gambitTypeTopListByTypeUrl).tag(requestTag).params("type", currentPart).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: a load starts for part 1, the user swipes to page 1, currentPart
                // becomes 2 and a second request starts. When the first reply arrives, part is 1
                // and currentPart is 2, so that reply is ignored.
                if (part != currentPart) {
                    return;
                }
                if (part == 1) {
                    partOneData = GsonUtil.fromJson(response.body(), SpeakTypeListData.class);
                    setTypeList(partOneData);
                } else {
                    partTwoData = GsonUtil.fromJson(response.body(), SpeakTypeListData.class);
                    setTypeList(partTwoData);
                }
            }
        });
    }

    //填充题型列表
    private void setTypeList(SpeakTypeListData data) {
        // A null response or a null data list puts an empty list in the adapter and changes no
        // selection index.
        typeItems = data != null ? data.getData() : null;
        if (typeItems == null) {
            typeItems = new ArrayList<>();
            typeAdapter.update(typeItems);
            return;
        }
        // The all entry with id 0 goes in at index 0 and shifts every server entry down by one, so
        // the stored selection indexes count it.
        SpeakTypeListData.DataBean all = new SpeakTypeListData.DataBean();
        all.setName("全部");
        all.setId(0);
        typeItems.add(0, all);
        if (typeItems != null && typeItems.size() > 0) {
            // Restore this part's stored selection, or on the first load select the all entry and
            // record index 0. Example: after picking row 3 in Part1, switching to Part2&3 and back
            // reloads Part1 and marks row 3 again.
            if (currentPart == 1) {
                if (partOneSelected == -1) {
                    typeItems.get(0).setIsSelection(1);
                    partOneSelected = 0;
                } else {
                    typeItems.get(partOneSelected).setIsSelection(1);
                }
            } else {
                if (partTwoSelected == -1) {
                    typeItems.get(0).setIsSelection(1);
                    partTwoSelected = 0;
                } else {
                    typeItems.get(partTwoSelected).setIsSelection(1);
                }
            }
        }
        // The adapter receives the same list that onItemClick later indexes, so row positions and
        // list positions match.
        typeAdapter.update(typeItems);
    }
}
