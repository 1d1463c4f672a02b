package com.lanvatia.cube.param;

/**
 * 启动参数异步生成回调
 */
public interface LaunchParamCallback {

    /**
     * Receives the launch parameters once they are built.
     */
    void callback(CoreLaunchParam param);
}
