/*
 * Shows a full-screen advertisement popup over the current foreground activity when a broadcast
 * arrives. The intent extras carry the image URL under "imgUrl" and the post id under "postId".
 * Tapping the image closes the popup and opens the experience detail screen for that post. Tapping
 * the back icon only closes it.
 */
package com.eltelix.client.ui.base;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.eltelix.client.R;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.utils.GlideUtil;

public class PostADReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final BaseCompatActivity activity = ActivityController.getCurrentActivity();
        // Nothing is shown if no activity is currently tracked. The popup needs a live activity to
        // attach to.
        if (activity == null) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style04, null);
        ImageView mainImageView = (ImageView) inflate.findViewById(R.id.main_iv);
        String imgUrl = intent.getExtras().getString("imgUrl");
        GlideUtil.loadUrl(imgUrl, mainImageView);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.ad_back);
        popupWindow.setContentView(inflate);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // ARGB colour with alpha 0xcc, so the screen behind the advert is dimmed but still partly
        // visible. Setting a background also lets the outside-touchable setting dismiss the popup
        // on outside taps.
        ColorDrawable dw = new ColorDrawable(0xcc000000);
        popupWindow.setBackgroundDrawable(dw);
        // Captured as final so the click listener below can read "postId" after onReceive has
        // returned.
        final Bundle extras = intent.getExtras();
        popupWindow.showAsDropDown(view);
        mainImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ExperienceDetailActivity.startForActivity(activity, extras.getInt("postId"));
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
