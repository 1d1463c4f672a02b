package com.eltelix.client.ui.base;

import android.view.View;

class BasePracticeFragment$1 implements View.OnClickListener {
    BasePracticeFragment val$fragment;

    @Override
    public void onClick(View v) {
        val$fragment.showPageEditDialog();
    }
}
