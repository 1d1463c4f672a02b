/*
 * Hides the guide overlay of the fragment held in the field when the guide is clicked.
 */
package com.eltelix.client.ui.fragment.classes;

import com.eltelix.client.widgets.GuideView;

class ClassesNewFragmentGuideCallback implements GuideView.OnClickCallback {

    ClassesNewFragment fragment;

    @Override
    public void onGuideClicked() {
        fragment.guideView.hide();
    }
}
