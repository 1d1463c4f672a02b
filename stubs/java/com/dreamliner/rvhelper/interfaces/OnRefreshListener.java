// Stands in for com.dreamliner.rvhelper.interfaces.OnRefreshListener (dreamliner rvhelper): the list was
// pulled down to refresh.
package com.dreamliner.rvhelper.interfaces;

import com.dreamliner.ptrlib.PtrFrameLayout;

public interface OnRefreshListener {
    void onRefresh(PtrFrameLayout frame);
}
