/*
 * Advances a NewMeFragment's new-user guide one step per click on the guide overlay. Each click
 * hides the current highlight, increments the fragment's guideStep, and points the shared
 * GuideView at the next view with a new image, until step 3 ends the guide.
 */
package com.eltelix.client.ui.fragment.me;

import android.widget.ImageView;

import com.eltelix.client.R;
import com.eltelix.client.widgets.GuideView;

/**
 * 新手指引的回调点击事件
 */
class NewMeGuideCallback implements GuideView.OnClickCallback {

    /**
     * Both fields are set from outside and must be non-null before the first click, or
     * onGuideClicked throws a NullPointerException.
     */
    NewMeFragment fragment;

    ImageView guideImage;

    @Override
    public void onGuideClicked() {
        fragment.guideView.hide();

        // guideStep is incremented before the switch, so starting from 0 the first click shows
        // case 1, and values past 3 fall to default and leave the guide hidden.
        fragment.guideStep++;
        switch (fragment.guideStep) {
            case 1://第1步（我的学习）
                fragment.guideView.setTargetView(fragment.tvMystudyPlan);
                guideImage.setImageResource(R.drawable.wode2);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                fragment.guideView.setOffsetY(10);
                fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                fragment.guideView.show();
                break;
            case 2://第2步（问题指引）
                fragment.guideView.setTargetView(fragment.tvHelp);
                guideImage.setImageResource(R.drawable.xinshou5);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                fragment.guideView.setOffsetY(10);
                fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                fragment.guideView.show();
                break;
            case 3://第3步 步骤全部完成结束
                fragment.guideView.hide();
                break;
            default:
                break;
        }
    }
}
