/*
 * Fragment base that binds ButterKnife views to the given view after the parent class has handled
 * its arguments, and releases that binding when the view is destroyed.
 */
package com.eltelix.client.ui.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dreamliner.lib.frame.base.BaseCompatFragment;

public abstract class BaseFragment extends BaseCompatFragment {
    private Unbinder unbinder;

    @Override
    protected void initArguments(View view) {
        super.initArguments(view);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is only created in initArguments, so a view destroyed before that call has
        // nothing to unbind.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void dismissLoading() {
        activity.dismissLoadingDialog();
    }

    public Context getAppContext(){
        return getContext();
    }
}
