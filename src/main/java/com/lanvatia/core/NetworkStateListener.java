/*
 * Adapter that forwards each network state change from the receiver straight to the service's
 * setNetState.
 */
package com.lanvatia.core;

import com.lanvatia.cube.android.NetworkReceiver;

class NetworkStateListener implements NetworkReceiver.NetStateListener {

    final CoreService service;

    NetworkStateListener(CoreService service) {
        this.service = service;
    }

    @Override
    public void onNetStateChanged(NetworkReceiver.NetState netState) {
        service.setNetState(netState);
    }

}
