// Stands in for com.dreamliner.lib.customdialog.CustomButtonCallback (dreamliner customdialog): a button of
// a CustomDialog was pressed.
package com.dreamliner.lib.customdialog;

public interface CustomButtonCallback {
    void a(CustomDialog dialog, CustomDialogAction action);
}
