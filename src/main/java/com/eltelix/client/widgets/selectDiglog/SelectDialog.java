/*
 * Shows a list of strings as a full-width dialog whose vertical offset is set to the display
 * height, with an optional title and a cancel button. onCreate inflates the layout, sizes and
 * animates the window, and then calls setupViews, which attaches the inner adapter and the click
 * handlers. Choosing a row forwards the click to the caller's listener and then dismisses the
 * dialog. Row text colors come from the outer fields, which getView fills with a resource default
 * unless setItemColors has run.
 */
package com.eltelix.client.widgets.selectDiglog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelix.client.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener,AdapterView.OnItemClickListener {

    /**
     * Becomes true only in setItemColors; while false, getView overwrites both color fields with
     * the resource default on every row it draws.
     */
    private boolean customColorsSet = false;
    private List<String> items;
    private Activity activity;
    private Button cancelButton;
    private int topTextColor;
    private int otherTextColor;
    private TextView titleView;
    private String title;
    private SelectDialogListener itemClickListener;
    private SelectDialogCancelListener cancelListener;
    public interface SelectDialogCancelListener {
        public void onCancel(View v);
    }


    /**
     * Leaves the title null, so setupViews hides the title view, and leaves the colors to the
     * default unless setItemColors is called before the rows are drawn.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                        List<String> items) {
        super(activity, theme);
        this.activity = activity;
        itemClickListener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    /**
     * The single color is used for the first row and for the others alike, and it also marks the
     * colors as custom.
     */
    public SelectDialog(Activity activity, int theme, SelectDialogListener listener,
                        List<String> items, String title, int textColor) {
        super(activity, theme);
        this.activity = activity;
        itemClickListener = listener;
        this.items = items;
        this.title = title;
        setItemColors(textColor, textColor);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.view_dialog_select,
                null);

        setContentView(convertView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //设置窗口的参数为match_parent
        Window win = getWindow();
        // The window attribute object is edited in place, and onWindowAttributesChanged then
        // passes the edited values on to the window.
        win.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams p = win.getAttributes();
        p.x = 0;
        // The vertical offset is the full display height, and the width spans the screen while the
        // height wraps the list content.
        p.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(p);
        // Runs after setContentView, because the findViewById calls inside setupViews need the
        // inflated layout.
        setupViews();
    }

    private void setupViews() {
        DialogAdapter adapter = new DialogAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The optional cancel callback runs before the dismiss, so it sees the dialog
                // while it is still showing.
                if (cancelListener != null)
                    cancelListener.onCancel(v);
                dismiss();
            }
        });

        // An empty or null title hides the title view, so it takes up no space.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    //屏蔽按钮监听器
    public void onClick(View v) {
        dismiss();
    }

    /**
     * The caller's listener runs before the dismiss and receives the position within the items
     * list.
     */
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long rowid) {
        itemClickListener.onItemClick(arg0, arg1, position, rowid);
        dismiss();
    }


    /**
     * Caches a row's label so that a recycled row view can reach it through its tag without
     * calling findViewById again.
     */
    public static class Viewholder {
        public TextView label;
    }

    /**
     * Reads the outer activity for its inflater and resources, and writes the outer color fields
     * as it draws.
     */
    class DialogAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        private Viewholder holder;

        public DialogAdapter(List<String> items) {
            this.items = items;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Example with three items: position 0 gets the top background and the top color, 1 gets
         * the center background and the other color, and 2 gets the bottom background and the
         * other color. With one item, that row gets the "only" background and the top color.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new Viewholder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.label = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (Viewholder) convertView.getTag();
            }
            holder.label.setText(items.get(position));

            if (!customColorsSet) {
                topTextColor = activity.getResources().getColor(R.color.text_record_blue);
                otherTextColor = activity.getResources().getColor(R.color.text_record_blue);
            }

            if (1 == items.size()) {
                holder.label.setTextColor(topTextColor);
                holder.label.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.label.setTextColor(topTextColor);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.label.setTextColor(otherTextColor);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.label.setTextColor(otherTextColor);
                holder.label.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }
            return convertView;
        }
    }

    /**
     * Colors set after rows are drawn take effect only for rows that getView draws later.
     */
    public void setItemColors(int topTextColor, int otherTextColor) {
        this.topTextColor = topTextColor;
        this.otherTextColor = otherTextColor;
        customColorsSet = true;
    }

    public interface SelectDialogListener {
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long rowid);
    }


}
