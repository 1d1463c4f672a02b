/*
 * Shows a clock-in result as a one-page pager of ClockFinishFragment cards chosen by radio-button
 * tabs, plus a copy button that puts a share or download link on the clipboard. The id, clockType
 * and type intent extras choose the first card: id 0 disables the content tab and shows the invite
 * card (kind 3), any other id shows the content card (kind 5 when type is 5, otherwise 1). Each
 * tab click empties the shared fragment list, adds one new ClockFinishFragment and sets the
 * adapter again, so the pager holds a single page each time.
 */
package com.eltelix.client.ui.activity.clock;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.widgets.CustomViewPager;

import java.util.ArrayList;

public class ClockFinishActivity extends BaseActivity {
    private String TAG = "ClockFinishActivity";
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_card_invite)
    RadioButton btnCardInvite;
    @BindView(R.id.btn_card_day)
    RadioButton btnCardDay;
    @BindView(R.id.btn_card_content)
    RadioButton btnCardContent;
    @BindView(R.id.btn_card_achivement)
    RadioButton btnCardAchivement;
    @BindView(R.id.cardContent)
    CustomViewPager cardContent;
    /**
     * The same list object the adapter reads; tab clicks change it in place instead of building a
     * new adapter.
     */
    private ArrayList<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;

    /**
     * Passes messages to BaseActivity; no message code has a case here.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

        }
    }

    /**
     * Serves pages straight from the list it was given, so changes to that list appear once the
     * pager is notified or the adapter is set again.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = null;

        public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentArrayList) {
            super(fragmentManager);
            fragments = fragmentArrayList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // Forces the pager to rebuild its pages on every notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_bottom_hint)
    TextView tvBottomHint;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    private String content;
    private LoadingDialog loadingDialog;
    @BindView(R.id.clock_finish_bottom)
    RelativeLayout clockFinishBottom;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        loadingDialog = ShowPopWinowUtil.initDialog(this);
        tvTitle.setText("打卡");
        // getExtras is read without a null check; missing keys default to 0, which leads to the
        // invite card.
        id = getIntent().getExtras().getInt("id", 0);
        clockType = getIntent().getExtras().getInt("clockType", 0);
        type = getIntent().getExtras().getInt("type", 0);
        fragments = new ArrayList<Fragment>();
        // setChecked does not fire click listeners, so the first page is added separately below
        // rather than through onViewClicked.
        if (id == 0) {
            btnCardContent.setEnabled(false);
            btnCardDay.setEnabled(true);
            btnCardInvite.setChecked(true);
        } else {
            btnCardContent.setChecked(true);
        }
        content = getIntent().getStringExtra("content");
        if (id == 0) {
            ClockFinishFragment fragment = ClockFinishFragment.newInstance(3, id, clockType);
            fragments.add(fragment);
        } else {
            // Same rule as the content tab: type 5 gives card kind 5 and every other type gives
            // kind 1.
            if (type == 5) {
                ClockFinishFragment fragment = ClockFinishFragment.newInstance(5, id, clockType);
                fragments.add(fragment);
            } else {
                ClockFinishFragment fragment = ClockFinishFragment.newInstance(1, id, clockType);
                fragments.add(fragment);
            }
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        cardContent.setAdapter(pagerAdapter);
        // Swiping is off, so the card changes only through the tab buttons.
        cardContent.setOffscreenPageLimit(1);
        cardContent.setPagingEnabled(false);
    }

    /**
     * Binds the annotated views and the click method after BaseActivity's onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockfinish;
    }

    private boolean isShareReady = false;
    /**
     * Read from the intent in initView and reused by every tab click to build the next card.
     */
    private int id = 0;
    private int type = 0;
    private int clockType = 0;

    @OnClick({R.id.iv_left, R.id.iv_copy, R.id.btn_card_invite, R.id.btn_card_day, R.id.btn_card_content, R.id.btn_card_achivement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_copy:
                // With id 0 the copy button gives the app download link. Otherwise the content tab
                // copies a share-page link ending in the id, for example id 42 gives "?id=42", on
                // a debug or release host chosen by AppContext.isDebug; any other tab copies a
                // download-page link.
                if (id == 0) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText("https://a.app.qq.com/o/simple.jsp?pkgname=com.eltelix.client");
                    showToast("已复制APP下载链接");
                } else {

                    if (btnCardContent.isChecked()) {
                        if (AppContext.isDebug) {
                            String url = "http://dev.sharehost.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id;
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(url);
                        } else {
                            String url = "http://sharehost.example/appPageIelts/clockSharePage/clockSharePage.html?id=" + id;
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(url);
                        }
                        showToast("已复制你的打卡内容链接");
                    } else {
                        String url = "https://sharehost.example/appPageIelts/appDownload/appDownload.html";
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        showToast("已复制APP下载链接");
                    }

                }
                break;
            // Each tab repeats the same steps: remove the pager's child views, empty the list and
            // notify so the adapter reports zero pages, add one new fragment, then set the adapter
            // again so the pager rebuilds from position 0 with the new card. POSITION_NONE in the
            // adapter makes the old page count as removed.
            case R.id.btn_card_invite:
                cardContent.removeAllViewsInLayout();
                fragments.clear();
                pagerAdapter.notifyDataSetChanged();
                ClockFinishFragment fragment1 = ClockFinishFragment.newInstance(3, id, clockType);
                fragments.add(fragment1);
                cardContent.setAdapter(pagerAdapter);
                break;
            // The day tab uses card kind 2.
            case R.id.btn_card_day:
                cardContent.removeAllViewsInLayout();
                fragments.clear();
                pagerAdapter.notifyDataSetChanged();
                ClockFinishFragment fragment2 = ClockFinishFragment.newInstance(2, id, clockType);
                fragments.add(fragment2);
                cardContent.setAdapter(pagerAdapter);
                break;
            // Uses the same type-5 rule as initView to choose between card kinds 5 and 1.
            case R.id.btn_card_content:
                cardContent.removeAllViewsInLayout();
                fragments.clear();
                pagerAdapter.notifyDataSetChanged();
                if (type == 5) {
                    ClockFinishFragment fragment3 = ClockFinishFragment.newInstance(5, id, clockType);
                    fragments.add(fragment3);
                } else {
                    ClockFinishFragment fragment3 = ClockFinishFragment.newInstance(1, id, clockType);
                    fragments.add(fragment3);
                }
                cardContent.setAdapter(pagerAdapter);
                break;
            // The achievement tab uses card kind 4.
            case R.id.btn_card_achivement:
                cardContent.removeAllViewsInLayout();
                fragments.clear();
                pagerAdapter.notifyDataSetChanged();
                ClockFinishFragment fragment4 = ClockFinishFragment.newInstance(4, id, clockType);
                fragments.add(fragment4);
                cardContent.setAdapter(pagerAdapter);
                break;
        }
    }

}
