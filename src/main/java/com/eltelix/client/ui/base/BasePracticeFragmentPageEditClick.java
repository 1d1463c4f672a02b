package com.eltelix.client.ui.base;

import android.view.View;

/**
 * Any click on the attached view opens the fragment's page edit dialog.
 */
class BasePracticeFragmentPageEditClick implements View.OnClickListener {
    BasePracticeFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.showPageEditDialog();
    }
}
