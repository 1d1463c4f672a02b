/*
 * Practice activity base that starts the push agent when the parent class's b runs, and formats
 * millisecond durations as minutes and seconds.
 */
package com.eltelix.client.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.umeng.message.PushAgent;

/**
 * 练习类base
 */
public abstract class BasePracticeActivity extends BaseActivity{

    protected int currentPage = 1;


    @Override
    protected void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * Hours are computed but dropped. Example: 3,725,000 ms gives 3725 s, minute 62, second 5,
     * then minute 62 % 60 = 2, so the result is "02:05".
     */
    public String formatDuration(int msTime) {
        int time = msTime / 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute = minute % 60;
        return String.format("%02d:%02d", minute, second);
    }
}
