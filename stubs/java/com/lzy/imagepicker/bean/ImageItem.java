// Stands in for com.lzy.imagepicker.bean.ImageItem (ImagePicker): an image's file and size.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public int width;
    public int height;
}
