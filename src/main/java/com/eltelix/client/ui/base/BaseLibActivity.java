/*
 * Activity base whose onCreate sets up a title-less window, inflates getLayoutId, reads intent
 * extras, records screen metrics, registers with AppManager and EventBus, creates a main-looper
 * handler, and only then calls initData and initViews. onDestroy undoes the EventBus registration,
 * clears pending handler work and hides the keyboard. finish hands the activity back to AppManager
 * as well. Subclasses receive handler messages through onHandleMessage.
 */
package com.eltelix.client.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dreamliner.lib.frame.base.AppManager;
import com.dreamliner.lib.frame.entity.DefaultEventData;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLibActivity extends AppCompatActivity {

    /**
     * A new random value for every activity object, so a recreated activity gets a different one.
     */
    public UUID instanceId = UUID.randomUUID();

    /**
     * screenWidth, screenHeight and density stay 0 until onCreate reads the default display
     * metrics.
     */
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float density = 0;

    /**
     * false when the intent has no extras or no isCanBack key, because getBoolean defaults to
     * false.
     */
    protected boolean canBack = false;

    private boolean pendingInit = true;
    private boolean registered = false;

    public MyHandler handler;
    protected Toast toast;

    /**
     * Precondition: extras is non-null, since onCreate only calls this when the intent carries
     * extras. An override should call super to keep canBack set.
     */
    protected void initFromExtras(Bundle extras) {
        canBack = extras.getBoolean("isCanBack");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        Bundle extras = getIntent().getExtras();
        if (extras != null)
            initFromExtras(extras);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        AppManager.a().a(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Created before initData and initViews, so subclasses can already post to it there.
        handler = new MyHandler(this);

        initData();
        initViews();
    }

    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    abstract protected void initViews();

    abstract protected int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // A null token matches every message and callback, so nothing delayed reaches
        // onHandleMessage after destruction.
        handler.removeCallbacksAndMessages(null);//Activity销毁时，取消所有Handler信息
        hideKeyboard();
    }

    @Override
    public void finish() {
        super.finish();
        AppManager.a().b(this);
    }

    public void hideKeyboard() {
        InputMethodManager localInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is skipped when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN, and also
        // when no view has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                localInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * onCreate and onDestroy both read this, so an override must return the same value each time,
     * or register and unregister fall out of step.
     */
    protected boolean useEventBus() {
        return true;
    }

    protected void onHandleMessage(Message message) {

    }

    /**
     * Holds the activity only weakly, so queued messages don't keep it alive. A message that
     * arrives after the activity is collected is dropped.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<BaseLibActivity> activityRef;

        public MyHandler(BaseLibActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            BaseLibActivity activity = activityRef.get();
            if (null != activity) {
                activity.onHandleMessage(msg);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(DefaultEventData event) {
    }
}
