package com.eltelix.client.widgets.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角的下拉菜单
 */
public class TopRightMenu {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final LinearLayout menuLayout;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * 0 means unset. The popup then keeps its current animation style.
     */
    private int animationStyle;
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        this.activity = activity;
        menuLayout = new LinearLayout(activity);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundColor(Color.WHITE);
        // Focusable, so the popup takes key events and the back key dismisses it.
        popupWindow = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable gives the popup a background for outside-touch
        // dismissal and leaves the menu's white layout visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Read at dismiss time. Changing dimBackground while the menu is shown can leave
                // the window dimmed.
                if (dimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
    }

    public TopRightMenu showIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    /**
     * Appends, so repeated calls add the items again. The list must not be null.
     */
    public TopRightMenu addMenuList(List<MenuItem> items) {
        menuItems.addAll(items);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    /**
     * Items are rebuilt on every show, so changes to the list take effect on the next show.
     */
    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        buildItems();
        if (needAnimationStyle && animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        if (dimBackground) {
            // Dims the whole activity window to 75% opacity. The dismiss listener restores 1.
            setBackgroundAlpha(0.75f);
        }
        return this;
    }

    private void buildItems() {
        menuLayout.removeAllViews();
        // 12dp in pixels, e.g. 24px at density 2.0. Horizontal padding is twice that, 48px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            TextView itemView = new TextView(activity);
            itemView.setText(item.getText());
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setGravity(Gravity.CENTER_VERTICAL);
            itemView.setPadding(padding * 2, padding, padding * 2, padding);
            if (showIcon) {
                itemView.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                itemView.setCompoundDrawablePadding(padding);
            }
            final int position = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the window alpha is restored before the callback runs.
                    popupWindow.dismiss();
                    if (onMenuItemClickListener != null) {
                        // Position is the item's index in the order the items were added.
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                }
            });
            menuLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the activity window, not of the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
