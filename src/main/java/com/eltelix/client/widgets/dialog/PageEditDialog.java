package com.eltelix.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 输入页码跳转的对话框，页码在 1 到总页数之间时回调
 */
public class PageEditDialog extends Dialog {
    private final int pageCount;
    private final PageNumCallback callback;

    public interface PageNumCallback {
        /**
         * Called only with a page number already checked to be from 1 to pageCount.
         */
        void a(int pageNum);
    }

    public PageEditDialog(Context context, int pageCount, PageNumCallback callback) {
        super(context);
        this.pageCount = pageCount;
        this.callback = callback;
        // 16 dp converted to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("跳转到第几页（共" + pageCount + "页）");
        layout.addView(title);
        final EditText pageEdit = new EditText(context);
        pageEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageEdit.setGravity(Gravity.CENTER);
        layout.addView(pageEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(pageEdit.getText().toString().trim());
            }
        });
        layout.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    private void onConfirm(String input) {
        // isDigitsOnly is true for an empty string, hence the extra check. Fewer than 10 digits
        // means at most 999999999, which fits in an int. Anything else becomes 0 and is rejected
        // below.
        int pageNum = TextUtils.isDigitsOnly(input) && !TextUtils.isEmpty(input) && input.length() < 10 ? Integer.parseInt(input) : 0;
        if (pageNum < 1 || pageNum > pageCount) {
            Toast.makeText(getContext(), "请输入1-" + pageCount + "之间的页码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before the callback runs.
        dismiss();
        callback.a(pageNum);
    }
}
