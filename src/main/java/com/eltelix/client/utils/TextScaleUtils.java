/*
 * Changes the app-wide font scale from a fragment: 1.1 when isLarge is set, 1 otherwise.
 */
package com.eltelix.client.utils;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.dreamliner.lib.frame.base.BaseCompatFragment;

public class TextScaleUtils {

    public static void scaleTextSize(BaseCompatFragment baseCompatActivity,boolean isLarge){
        Configuration configuration=baseCompatActivity.getResources().getConfiguration();
        configuration.fontScale=isLarge? (float) 1.1:1;
        DisplayMetrics metrics=new DisplayMetrics();
        baseCompatActivity.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The scaled density must follow the new font scale; for example, density 2.0 with isLarge
        // gives 2.2.
        metrics.scaledDensity=configuration.fontScale*metrics.density;
        // Mutates the shared Configuration in place and applies it to the host activity's base
        // resources.
        baseCompatActivity.getActivity().getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
}
