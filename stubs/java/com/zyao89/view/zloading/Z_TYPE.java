// Stands in for com.zyao89.view.zloading.Z_TYPE (ZLoadingDialog): the loading animation's kind.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    /**
     * The library's enum has many more kinds than this one.
     */
    DOUBLE_CIRCLE
}
