/*
 * Advances a step-by-step guide overlay on each tap. It hides the fragment's guideView, increments
 * the fragment's guideStep counter, and then points the overlay at the next target view, using the
 * shared guideImage as its caption. The guide ends after the third tap.
 */
package com.eltelix.client.ui.fragment.social;

import android.widget.ImageView;

import com.eltelix.client.R;
import com.eltelix.client.widgets.GuideView;

class SocialGuideCallback implements GuideView.OnClickCallback {

    SocialFragment fragment;
    ImageView guideImage;

    @Override
    public void onGuideClicked() {
        fragment.guideView.hide();
        // The step is incremented before the switch, so a counter at 0 shows step 1. Both fields
        // must be set before any tap, because each is dereferenced here.
        fragment.guideStep++;
        switch (fragment.guideStep) {
            case 1:
                fragment.guideView.setTargetView(fragment.ivZiliao);
                guideImage.setImageResource(R.drawable.zlq_190802);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                fragment.guideView.setOffsetY(10);
                fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                fragment.guideView.show();
                break;

            case 2:
                fragment.guideView.setTargetView(fragment.rlGambitTypeAll);
                guideImage.setImageResource(R.drawable.rmht_190802);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                fragment.guideView.setOffsetY(10);
                fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                fragment.guideView.show();
                break;
            // Step 3 leaves the overlay hidden. Later steps match no case, so only the hide at the
            // top runs.
            case 3:
                fragment.guideView.hide();
                break;
        }
    }
}
