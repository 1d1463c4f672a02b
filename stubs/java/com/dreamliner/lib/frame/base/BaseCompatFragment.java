// Stands in for com.dreamliner.lib.frame.base.BaseCompatFragment (dreamliner frame): the base fragment.
// onCreateView inflates getLayoutId(), then calls initArguments(rootView) and initView(rootView); handler
// delivers to handleMessage on the main thread; the fragment is on EventBus while it lives.
package com.dreamliner.lib.frame.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dreamliner.lib.frame.entity.DefaultEventData;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCompatFragment extends Fragment {
    public String requestTag;
    protected Context context;
    protected BaseCompatActivity activity;
    public Handler handler;
    private Toast toast;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseCompatActivity) {
            activity = (BaseCompatActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTag = getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
        handler = new UiHandler(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initArguments(rootView);
        initView(rootView);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initArguments(View rootView) {
    }

    protected void initView(View rootView) {
    }

    protected void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(DefaultEventData event) {
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public void showToast(CharSequence text) {
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) { // the speech engine answers on its own thread
            new Handler(Looper.getMainLooper()).post(() -> showToast(text));
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean doNetError(int code, String message) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private static class UiHandler extends Handler {
        private final WeakReference<BaseCompatFragment> fragmentRef;

        UiHandler(BaseCompatFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseCompatFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleMessage(msg);
            }
        }
    }
}
