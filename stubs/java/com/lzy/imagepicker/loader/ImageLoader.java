// Stands in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker): shows an image file in an
// ImageView, here through Glide.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * A class here. In the library, ImageLoader is an interface that each app implements.
 */
public class ImageLoader {

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = width > 0 && height > 0 ? new RequestOptions().override(width, height) : new RequestOptions();
        Glide.with(activity).load(new File(path)).apply(options).into(imageView);
    }
}
