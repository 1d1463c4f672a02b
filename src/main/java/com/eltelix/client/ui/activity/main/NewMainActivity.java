/*
 * Hosts the main screen: a ViewPager with three fragments (home, social, me) linked to an
 * AlphaIndicator, plus double-press-to-exit on the back key. Only an initial back key-down is
 * intercepted. The first press shows a toast and opens a two-second window, and a second press
 * inside that window stores isRuning as false in the "data" preferences and exits.
 */
package com.eltelix.client.ui.activity.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.fragment.me.NewMeFragment;
import com.eltelix.client.ui.fragment.social.SocialFragment;
import com.lzy.widget.AlphaIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewMainActivity extends BaseActivity {
    /**
     * Static, so the pending-exit flag outlives any single instance; it is set on the UI thread
     * and cleared from the Timer thread.
     */
    private static Boolean backPressed = false;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;
    private SharedPreferences preferences;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        preferences = getSharedPreferences("data", MODE_PRIVATE);
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        alphaIndicator.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        /**
         * Only the first title is used, and only for the home fragment.
         */
        private String[] titles = {"第一页"};

        public MainAdapter(FragmentManager fm) {
            super(fm);
            // The page order is fixed at index 0 home, 1 social and 2 me, and getCurrentPage
            // reports these indexes.
            fragments.add(NewHomeFragment.newInstance(titles[0]));
            fragments.add(new SocialFragment());
            fragments.add(new NewMeFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void handleBackPress() {//退出app
        if (!backPressed) {
            backPressed = true;
            showToast("再按一次退出程序");
            // Each first press starts a new Timer whose task clears the flag after 2000 ms.
            Timer timer2 = new Timer();
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000L);

        } else {
            // commit writes synchronously, so the flag is stored before exitApp runs.
            preferences.edit().putBoolean("isRuning", false).commit();
            AppContext.getInstance().exitApp();
        }
    }

    //用dispatchKeyEvent方法来判断是否是返回操作。
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeats from a held key and the key release are passed on, so holding back counts as a
        // single press.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            //调用双击退出函数
            handleBackPress();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newmain;
    }
}
