package com.eltelix.client.widgets.toprightmenu;

/**
 * 右上角菜单的一项：图标与文字
 */
public class MenuItem {
    /**
     * Drawable resource id shown left of the text. 0 shows no icon.
     */
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
