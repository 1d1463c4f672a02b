// Stands in for com.dreamliner.ptrlib.PtrFrameLayout (dreamliner ptrlib): the pull-to-refresh frame,
// handed on to the served ultra-ptr PtrFrameLayout.
package com.dreamliner.ptrlib;

import android.content.Context;
import android.view.View;

public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {

    public PtrFrameLayout(Context context, View header, View content) {
        super(context);
        addView(header);
        addView(content);
        onFinishInflate();
    }
}
