package com.eltelix.client.ui.activity.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.eltelix.client.R;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.base.PostAlarmReceiver;
import com.eltelix.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 学习提醒：开关、时、分、重复方式存于 prefs "data"，按所选的日子用 AlarmManager 每周定时发给 PostAlarmReceiver
 */
public class StudyRemindActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.switch_remind)
    Switch switchRemind;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.minute)
    WheelView minute;
    @BindView(R.id.rl_repeat)
    LinearLayout rlRepeat;
    @BindView(R.id.tv_repeat_time)
    TextView tvRepeatTime;

    // 重复：0 每天，1 工作日，2 周末（showLearnRemind 的三项）
    private static final String[] REPEAT_NAMES = {"每天", "工作日", "周末"};
    /**
     * repeatIndex indexes REPEAT_NAMES, so it must stay in 0..2. A stored or posted value outside
     * that throws when shown.
     */
    private SharedPreferences prefs;
    private int repeatIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studyremind;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 131055: 重复方式已选定
        if (msg.what == 131055) {
            // msg.obj must be a boxed Integer. The chosen option is saved at once, which also
            // reschedules the alarms.
            repeatIndex = (int) msg.obj;
            tvRepeatTime.setText(REPEAT_NAMES[repeatIndex]);
            saveRemind();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("学习提醒");
        prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        // The items run "00".."23" and "00".."59", so an item's index equals its hour or minute.
        // The defaults are 20:00, every day, switch off.
        hour.setItems(numberItems(24));
        minute.setItems(numberItems(60));
        hour.setCurrentItem(prefs.getInt("remindHour", 20));
        minute.setCurrentItem(prefs.getInt("remindMinute", 0));
        repeatIndex = prefs.getInt("remindRepeat", 0);
        tvRepeatTime.setText(REPEAT_NAMES[repeatIndex]);
        // The saved state is loaded before any listener is attached, so loading it does not call
        // saveRemind.
        switchRemind.setChecked(prefs.getBoolean("remindOpen", false));

        NumberPicker.OnValueChangeListener timeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                saveRemind();
            }
        };
        hour.setOnValueChangedListener(timeListener);
        minute.setOnValueChangedListener(timeListener);
        switchRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveRemind();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.rl_repeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_repeat:
                ShowPopWinowUtil.showLearnRemind(this, repeatIndex);
                break;
        }
    }

    private List<String> numberItems(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format("%02d", i));
        }
        return items;
    }

    // 保存设置，并按所选的日子重新安排每周的提醒
    private void saveRemind() {
        // commit writes before returning. The schedule below reads the widgets, not the prefs.
        prefs.edit().putBoolean("remindOpen", switchRemind.isChecked())
                .putInt("remindHour", hour.getValue())
                .putInt("remindMinute", minute.getValue())
                .putInt("remindRepeat", repeatIndex).commit();

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Each weekday gets its own alarm, and the Calendar day constant is the request code. That
        // keeps the seven PendingIntents distinct, so each can be cancelled alone.
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, day, new Intent(this, PostAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // All seven alarms are cancelled first, so switching off or changing the days leaves
            // no stale alarm.
            alarmManager.cancel(pendingIntent);
            boolean weekend = day == Calendar.SATURDAY || day == Calendar.SUNDAY;
            // Option 0 takes every day. (repeatIndex == 1) != weekend then keeps non-weekend days
            // for option 1 and Saturday and Sunday for option 2.
            if (switchRemind.isChecked() && (repeatIndex == 0 || (repeatIndex == 1) != weekend)) {
                Calendar calendar = Calendar.getInstance();
                // Setting DAY_OF_WEEK stays within the current week, so a moment already past
                // moves a week ahead. For example, on Wednesday 21:00 a Monday 20:00 alarm first
                // fires next Monday.
                calendar.set(Calendar.DAY_OF_WEEK, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour.getValue());
                calendar.set(Calendar.MINUTE, minute.getValue());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                }
                // The alarm repeats every 7 days and wakes the device. On newer Android versions
                // repeating alarms may be batched, so delivery is not exact.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
            }
        }
    }
}
