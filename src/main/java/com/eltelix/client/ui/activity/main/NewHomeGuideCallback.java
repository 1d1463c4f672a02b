/*
 * Moves the home screen's guide forward one step for each tap on the overlay. Each tap hides the
 * current overlay, increments the fragment's guideStep and, for steps 1 to 5, points the
 * fragment's guideView at the next section with a new image. Step 6 scrolls to headerView and
 * highlights it when it exists, and step 7 only hides. The counter and the overlay belong to the
 * fragment, so this callback and the read-guide callback share that state.
 */
package com.eltelix.client.ui.activity.main;

import android.view.View;
import android.widget.ImageView;

import com.eltelix.client.R;
import com.eltelix.client.widgets.GuideView;

//回调，每次点击跳转的操作
class NewHomeGuideCallback implements GuideView.OnClickCallback {
    /**
     * One ImageView reused as the explanation image for every step, with its drawable swapped
     * before it is handed to guideView. Both fields must be set before the first tap, since
     * onGuideClicked reads them without null checks.
     */
    ImageView guideImage;
    NewHomeFragment fragment;

    @Override
    public void onGuideClicked() {
        // Hiding first means that any guideStep with no case below, including values past 7,
        // leaves the overlay closed.
        fragment.guideView.hide();
        fragment.guideStep++;
        switch (fragment.guideStep) {
            // Step 1 places the image below the target with a fixed offset of 10, so it needs no
            // measuring, unlike the TOP steps that follow.
            case 1:
                fragment.guideView.setTargetView(fragment.rlMid);
                guideImage.setImageResource(R.drawable.shouye2);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                fragment.guideView.setOffsetY(10);
                fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                fragment.guideView.show();
                break;
            case 2:
                fragment.guideView.setTargetView(fragment.jingting);
                guideImage.setImageResource(R.drawable.yzgd_190802);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setTargetOffsets(5,5,5,5);
                fragment.guideView.setRadius(10);
                // A zero-size UNSPECIFIED spec asks the image for its natural size with the
                // drawable just set, so the measured height matches this step's picture; the
                // offset is that height plus 10. For example, an image measuring 240 px tall gives
                // setOffsetY(250).
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                guideImage.measure(w1, h1);
                int height1 = guideImage.getMeasuredHeight();
                fragment.guideView.setOffsetY(height1+10);
                fragment.guideView.setDirection(GuideView.Direction.TOP);
                fragment.guideView.show();
                break;
            case 3:
                fragment.guideView.setTargetView(fragment.zhandanci);
                guideImage.setImageResource(R.drawable.zdc_190802);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setTargetOffsets(5,5,5,5);
                fragment.guideView.setRadius(10);
                w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                guideImage.measure(w1, h1);
                height1 = guideImage.getMeasuredHeight();
                fragment.guideView.setOffsetY(height1+10);
                fragment.guideView.setDirection(GuideView.Direction.TOP);
                fragment.guideView.show();
                break;
            case 4:
                fragment.guideView.setTargetView(fragment.kouyu);
                guideImage.setImageResource(R.drawable.kykj_190802);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setTargetOffsets(5,5,5,5);
                fragment.guideView.setRadius(10);
                w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                guideImage.measure(w1, h1);
                height1 = guideImage.getMeasuredHeight();
                fragment.guideView.setOffsetY(height1+10);
                fragment.guideView.setDirection(GuideView.Direction.TOP);
                fragment.guideView.show();
                break;
            case 5:
                fragment.guideView.setTargetView(fragment.rlSword);
                guideImage.setImageResource(R.drawable.shouye5);
                fragment.guideView.setTextGuideView(guideImage);
                fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                fragment.guideView.setRadius(10);
                w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                guideImage.measure(w1, h1);
                // Unlike steps 2 to 4, the highlight offsets here are 13, 0, 0, 0; they are set
                // after measuring and do not change the measured height.
                fragment.guideView.setTargetOffsets(13, 0, 0, 0);
                height1 = guideImage.getMeasuredHeight();
                fragment.guideView.setOffsetY(height1+10);
                fragment.guideView.setDirection(GuideView.Direction.TOP);
                fragment.guideView.show();
                break;
            case 6:
                // headerView may be null, in which case this step just leaves the overlay hidden,
                // and the next tap reaches step 7, which hides it again.
                if (fragment.headerView != null) {
                    int[] location = new int[2];
                    // The coordinates are read before scrolling, so both the scroll target and the
                    // offsets use the header's position before the scroll. For example, a header
                    // at window y 1400 scrolls the page to 900 and sets offsets 900, -900, 0, 0.
                    fragment.headerView.getLocationInWindow(location);//获取在窗口内的坐标
                    fragment.nestScroll.smoothScrollTo(0, location[1]-500); //跳转到指定位置
                    fragment.guideView.setTargetView(fragment.headerView);
                    guideImage.setImageResource(R.drawable.shouye6);
                    fragment.guideView.setTextGuideView(guideImage);
                    fragment.guideView.setShape(GuideView.MyShape.RECTANGULAR);
                    fragment.guideView.setTargetOffsets(location[1] - 500, -location[1] + 500, 0, 0);
                    fragment.guideView.setRadius(10);
                    fragment.guideView.setOffsetY(10);
                    fragment.guideView.setDirection(GuideView.Direction.BOTTOM);
                    fragment.guideView.show();
                } else {
                    fragment.guideView.hide();
                }
                break;
            case 7:
                fragment.guideView.hide();
                break;
        }
    }
}
