/*
 * Practice fragment base that offers a page-picker dialog and posts the chosen page to the host
 * activity's handler.
 */
package com.eltelix.client.ui.base;

import android.os.Message;

import com.eltelix.client.widgets.dialog.PageEditDialog;

public abstract class BasePracticeFragment extends BaseFragment{

    protected int currentPage = 1;
    protected int pageCount;
    public String tag = "BasePracticeFragment";
    private PageEditDialog pageEditDialog;

    protected void showPageEditDialog() {
        // With no pages nothing is shown. The dialog is built once using the pageCount at that
        // moment, so later pageCount changes don't reach it.
        if (pageCount==0) return;
        if (pageEditDialog == null){
            pageEditDialog = new PageEditDialog(getContext(), pageCount, new PageEditDialog.PageNumCallback() {
                @Override
                public void a(int pageNum) {
                    // Sends what 234, with the chosen page as both arg1 and arg2, to the handler
                    // of activity.
                    Message.obtain(activity.handler,234,pageNum,pageNum).sendToTarget();
                }
            });
        }
        pageEditDialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only pending messages with what 12 from this fragment's handler.
        handler.removeMessages(12);
    }
}
