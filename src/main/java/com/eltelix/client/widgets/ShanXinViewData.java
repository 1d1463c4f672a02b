package com.eltelix.client.widgets;

/**
 * 扇形图的一块：数值、名称与颜色
 */
public class ShanXinViewData {
    public float value;
    public String name;
    public int color;

    /**
     * color is not set here and stays 0, which draws fully transparent.
     */
    public ShanXinViewData(float value, String name) {
        this.value = value;
        this.name = name;
    }
}
