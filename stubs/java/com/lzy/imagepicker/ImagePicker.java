// Stands in for com.lzy.imagepicker.ImagePicker (ImagePicker): the shared picker and its image loader.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();
    /**
     * Always this Glide loader. The library returns the loader given to setImageLoader.
     */
    private final ImageLoader imageLoader = new ImageLoader();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
