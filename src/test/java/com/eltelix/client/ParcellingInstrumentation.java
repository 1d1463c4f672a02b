package com.eltelix.client;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * As on a device, a started activity gets a copy of the extras made when it is started, not the
 * caller's objects (screens change their data right after starting another). robolectric.properties
 * registers it for the tests and the start command; AppDriver copies the intents it launches itself.
 */
@Implements(Instrumentation.class)
public class ParcellingInstrumentation extends ShadowInstrumentation {
    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                                                               Intent intent, int requestCode, Bundle options) {
        // The started activity gets the parcelled copy, so the caller's later changes to its
        // extras do not reach it.
        return super.execStartActivity(who, contextThread, token, target, copy(intent), requestCode, options);
    }

    /** The intent as the started activity receives it: written to a parcel and read back. */
    static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewound so that reading starts at the first byte written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Recycled only after createFromParcel has read everything.
        parcel.recycle();
        return copy;
    }
}
