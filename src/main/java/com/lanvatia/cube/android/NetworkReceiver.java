package com.lanvatia.cube.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态广播接收
 */
public class NetworkReceiver extends BroadcastReceiver {

    public enum NetState {
        MOBILE, WIFI, UNKNOWN
    }

    public interface NetStateListener {
        void onNetStateChanged(NetState netState);
    }

    private NetStateListener netStateListener;

    public void setNetworkStateListener(NetStateListener listener) {
        this.netStateListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener, the connectivity state is not queried.
        if (netStateListener == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active. That case, and any unconnected network, report UNKNOWN.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        NetState netState = NetState.UNKNOWN;
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netState = NetState.WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netState = NetState.MOBILE;
            }
        }
        // Sent on every broadcast, even when the state did not change.
        netStateListener.onNetStateChanged(netState);
    }
}
