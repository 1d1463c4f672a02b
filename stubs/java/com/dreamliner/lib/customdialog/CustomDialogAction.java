// Stands in for com.dreamliner.lib.customdialog.CustomDialogAction (dreamliner customdialog): which button
// of a CustomDialog was pressed.
package com.dreamliner.lib.customdialog;

public enum CustomDialogAction {
    POSITIVE,
    NEGATIVE
}
