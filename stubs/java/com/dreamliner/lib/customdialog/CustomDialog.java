// Stands in for com.dreamliner.lib.customdialog.CustomDialog (dreamliner customdialog): a plain dialog with
// a title, a message and either a positive and a negative button (style 1) or one single button (style 2).
// Builder: a(String) title, b(String) message, d(int) style, c(String)/a(int)/a(callback) the positive
// button's text, colour and callback, e(String)/c(int)/b(callback) the negative one's, d(String)/b(int) the
// single button's text and colour (it reports POSITIVE to the positive callback), a() builds.
package com.dreamliner.lib.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {

    private CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private int style = 1;
        private String positiveText;
        private int positiveColor;
        private CustomButtonCallback positiveCallback;
        private String negativeText;
        private int negativeColor;
        private CustomButtonCallback negativeCallback;
        private String singleText;
        private int singleColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(String title) {
            this.title = title;
            return this;
        }

        public Builder b(String message) {
            this.message = message;
            return this;
        }

        public Builder d(int style) {
            this.style = style;
            return this;
        }

        public Builder c(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder a(int positiveColorRes) {
            this.positiveColor = positiveColorRes;
            return this;
        }

        public Builder a(CustomButtonCallback positiveCallback) {
            this.positiveCallback = positiveCallback;
            return this;
        }

        public Builder e(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder c(int negativeColorRes) {
            this.negativeColor = negativeColorRes;
            return this;
        }

        public Builder b(CustomButtonCallback negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        public Builder d(String singleText) {
            this.singleText = singleText;
            return this;
        }

        public Builder b(int singleColorRes) {
            this.singleColor = singleColorRes;
            return this;
        }

        public CustomDialog a() {
            final CustomDialog dialog = new CustomDialog(context);
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setGravity(Gravity.CENTER);
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, padding, 0, padding);
                root.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (style == 2) {
                addButton(dialog, buttons, singleText, singleColor, positiveCallback, CustomDialogAction.POSITIVE);
                dialog.setCancelable(false);
            } else {
                addButton(dialog, buttons, negativeText, negativeColor, negativeCallback, CustomDialogAction.NEGATIVE);
                addButton(dialog, buttons, positiveText, positiveColor, positiveCallback, CustomDialogAction.POSITIVE);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout buttons, String text, int colorRes,
                               final CustomButtonCallback callback, final CustomDialogAction action) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            if (colorRes != 0) {
                button.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.a(dialog, action);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
