/*
 * Runnable that works out which core types still lack resources and has the owner extract them.
 * Offline parameters supply their native resource list, while online ones pass null to
 * findMissingTypes.
 */
package com.lanvatia.core;

import com.lanvatia.cube.param.CoreCreateParam;

import java.util.List;

class ResourceLoadTask implements Runnable {
    final CoreExecutor owner;
    final CoreCreateParam param;

    ResourceLoadTask(CoreExecutor owner, CoreCreateParam param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public void run() {

        List nativeResources = null;
        if (!this.param.isOnline()) {
            nativeResources = this.param.getNativeResources();
        }

        List coreTypes = this.owner.findMissingTypes(nativeResources);
        this.owner.extractResources(coreTypes);
    }
}
