/*
 * Dismisses the fragment's guide overlay on tap without changing the guide step.
 */
package com.eltelix.client.ui.fragment.social;

import com.eltelix.client.widgets.GuideView;

class SocialGuideCloseCallback implements GuideView.OnClickCallback {

    SocialFragment fragment;

    @Override
    public void onGuideClicked() {
        fragment.guideView.hide();
    }
}
