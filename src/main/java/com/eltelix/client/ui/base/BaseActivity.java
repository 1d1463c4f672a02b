/*
 * Common base for the app's activities. In the hook b it tints the status bar, binds ButterKnife
 * views and registers the activity with ActivityController; onDestroy undoes the registration. It
 * reports resume, pause and stop to the Umeng analytics agent, resets the audio mode once the app
 * leaves the foreground, and may show the good-comment popup on resume.
 */
package com.eltelix.client.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.githang.statusbar.StatusBarCompat;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.utils.ShowPopWinowUtil;
import com.eltelix.client.utils.SystemHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends BaseCompatActivity {
    public static String TAG2 = BaseActivity.class.getSimpleName();
    public int pageIndex = 0;

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

    @Override
    protected void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        StatusBarCompat.a(this, Color.parseColor("#feffffff"));
        ButterKnife.bind(this);
        // Becomes the current activity and joins the list that finishAll walks.
        ActivityController.setCurrentActivity(this);
        ActivityController.addActivity(this);

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 满足条件时弹出好评提示
        if (AppContext.launchCount >= 3 && ActivityController.activityCount == 22) {
            // Because activityCount only grows, this holds only while exactly 22 registrations
            // have happened. For example, with launchCount 3 the popup shows after the 22nd
            // activity is added, on each resume until another activity is added.
            ShowPopWinowUtil.showGoodComment(this);
        }

        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    public String getTitleText() {
        // Falls back to the class simple name when there is no tv_title view or its text is empty.
        // The result labels the stop event sent in onStop.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null && !TextUtils.isEmpty(tvTitle.getText().toString())) {
            return tvTitle.getText().toString();
        } else {
            return this.getClass().getSimpleName();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG2, "onStop: " + SystemHelper.isRunningForeground(this));
        // When the app is no longer in the foreground, the audio mode is set back to MODE_NORMAL.
        if (!SystemHelper.isRunningForeground(this)) {
            //App不在前台时恢复普通音频模式
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
        // This event is sent on every stop, whether or not the app is still in the foreground.
        MobclickAgent.onEvent(this, "viewDidAppear", getTitleText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only removes the activity from the list; activityCount keeps its value.
        ActivityController.removeActivity(this);
    }

    public BaseActivity getSelf2() {
        return this;
    }

}
