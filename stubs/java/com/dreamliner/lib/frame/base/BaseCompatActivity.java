// Stands in for com.dreamliner.lib.frame.base.BaseCompatActivity (dreamliner frame): the base activity.
// onCreate reads the intent's extras (readArguments), sets the layout (getLayoutId), then calls
// b(savedInstanceState) and initView(savedInstanceState); handler delivers to handleMessage on the main
// thread; the screen is on EventBus and in AppManager while it lives.
package com.dreamliner.lib.frame.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.lib.customdialog.CustomButtonCallback;
import com.dreamliner.lib.customdialog.CustomDialog;
import com.dreamliner.lib.frame.entity.DefaultEventData;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCompatActivity extends AppCompatActivity {
    public static String TAG = BaseCompatActivity.class.getSimpleName();
    public String requestTag;
    public Handler handler;
    protected CustomDialog customDialog;
    private LoadingDialog loadingDialog;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTag = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
        handler = new UiHandler(this);
        AppManager.a().a(this);
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readArguments(extras);
        }
        setContentView(getLayoutId());
        b(savedInstanceState);
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void readArguments(Bundle extras) {
    }

    protected void b(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(DefaultEventData event) {
    }

    public Context getContext() {
        return this;
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void showToast(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void b(CharSequence message) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog.Builder(this).setMessage(message.toString()).a(true).b(true).create();
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showConfirmDialog(String content, String positiveText, String negativeText, CustomButtonCallback callback) {
        customDialog = new CustomDialog.Builder(this).b(content).d(1)
                .c(positiveText).a(callback).e(negativeText).b(callback).a();
        customDialog.show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityThenFinish(Class<?> cls) {
        openActivityThenFinish(cls, null);
    }

    public void openActivityThenFinish(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        finish();
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public String formatTime(int milliSecond) {
        int second = milliSecond / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", second / 60, second % 60);
    }

    public boolean doNetError(int code, String message) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
        AppManager.a().b(this);
    }

    private static class UiHandler extends Handler {
        private final WeakReference<BaseCompatActivity> activityRef;

        UiHandler(BaseCompatActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseCompatActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
