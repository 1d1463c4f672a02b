/*
 * Runnable that, when run, asks the given CoreService for the device id using that service's
 * application field.
 */
package com.lanvatia.core;

class DeviceIdTask implements Runnable {
    final CoreService service;
    final boolean debugEnable;

    DeviceIdTask(CoreService service, boolean enable) {
        this.service = service;
        this.debugEnable = enable;
    }

    @Override
    public void run() {
        this.service.getDeviceId(this.service.application);
    }
}
