/*
 * Runs a one-step reading guide on the home fragment: the first tap scrolls the page to 300 and
 * highlights ivReadGuide with its image on the TOP side, and the second tap closes the overlay. It
 * advances the same guideStep counter that the main guide uses.
 */
package com.eltelix.client.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.eltelix.client.R;
import com.eltelix.client.widgets.GuideView;

//回调，每次点击跳转的操作
class NewHomeReadGuideCallback implements GuideView.OnClickCallback {
    ImageView guideImage;
    NewHomeFragment fragment;

    @Override
    public void onGuideClicked() {
        fragment.guideView.hide();
        fragment.guideStep++;
        switch (fragment.guideStep) {
            case 1:
                fragment.nestScroll.smoothScrollTo(0, 300); //跳转到指定位置
                fragment.guideView.setTargetView(fragment.ivReadGuide);
                guideImage.setImageResource(R.drawable.beikaozhinan);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(1);
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measured after the drawable is set, so setOffsetY uses this image's own height
                // plus 10.
                guideImage.measure(w1, h1);
                int height1 = guideImage.getMeasuredHeight();
                fragment.guideView.setOffsetY(height1+10);
                fragment.guideView.setTargetOffsets(380, -280, 0, 0);
                fragment.guideView.setDirection(GuideView.Direction.TOP);
                fragment.guideView.show();
                break;
            case 2:
                fragment.guideView.hide();
                break;
        }
    }
}
