// Stands in for com.android.tu.loadingdialog.LoadingDialog (android.tu loadingdialog): a small dialog with a
// spinner and a message. Builder: setMessage(String), a(boolean) whether the message shows, b(boolean)
// whether the dialog can be cancelled, create().
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean showMessage = true;
        private boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder a(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(padding, padding, padding, padding);
            root.addView(new ProgressBar(context));
            if (showMessage && message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setGravity(Gravity.CENTER);
                root.addView(messageView);
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
