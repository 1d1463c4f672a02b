/*
 * Fragment base that inflates its root view once from getLayoutId and reuses it each time the
 * fragment's view is created, running initViews and then initData on it in onActivityCreated.
 * setUserVisibleHint splits visibility changes into a one-time lazy load, later onVisible calls, a
 * first hidden hook and later onHiddenAgain calls. EventBus registration is opt-in through
 * useEventBus, in onCreate and onDestroy. A main-looper handler forwards messages to
 * handleMessage.
 */
package com.eltelix.client.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dreamliner.lib.frame.entity.DefaultEventData;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLibFragment extends Fragment {

    public UUID instanceId = UUID.randomUUID();

    protected View rootView;
    /**
     * Cast from getActivity in onCreateView, so the host must be a BaseLibActivity or the cast
     * throws ClassCastException. It is null before the first onCreateView.
     */
    protected BaseLibActivity activity;

    private boolean firstVisible = true;

    private boolean firstUserVisible = true;
    private boolean lazyInitDone;

    private boolean firstHidden = true;

    protected boolean prepared = false;

    public MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        handler = new MyHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseLibActivity) getActivity();
        // A View can have only one parent, so a cached root still attached to its old container is
        // detached before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs each time the view is created, including when the cached root is reused, so
        // initViews and initData can run more than once on the same views.
        initViews(rootView);
        initData(rootView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: hints true, false, true, false call lazyLoad, onFirstHidden, onVisible and
        // onHiddenAgain in turn. A false hint that comes before any true still goes to
        // onFirstHidden.
        if (isVisibleToUser) { // 可见
            if (firstUserVisible) {  //第一次可见
                firstUserVisible = false;
                lazyLoad();
            } else {
                onVisible();  //第N次可见
            }
        } else {  // 不可见
            if (firstHidden) {   // 第一次不可见
                firstHidden = false;
                onFirstHidden();
            } else {  // 第N次不可见
                onHiddenAgain();
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData(View rootView);

    protected void initViews(View rootView) {

    }

    /**
     * The lazyInitDone check and set are made atomic by synchronized, so onLazyLoad runs at most
     * once per fragment object.
     */
    private synchronized void lazyLoad() {
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {
    }

    protected void handleMessage(Message msg) {
    }

    protected void onVisible() {

    }

    private void onFirstHidden() {
    }

    protected void onHiddenAgain() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void defaultEvent(DefaultEventData event) {
    }

    /**
     * 是否使用eventBus
     *
     * @return true使用，默认false
     */
    protected boolean useEventBus() {
        // Unlike BaseLibActivity, the default is off. Both onCreate and onDestroy read it, so an
        // override should return a constant.
        return false;
    }

    /**
     * Weak reference on the main looper: messages are dropped once the fragment is collected.
     */
    public static class MyHandler extends Handler {
        private WeakReference<BaseLibFragment> fragmentRef;

        public MyHandler(BaseLibFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseLibFragment baseFragment = fragmentRef.get();
            if (baseFragment != null) {
                baseFragment.handleMessage(msg);
            }
        }
    }
}
