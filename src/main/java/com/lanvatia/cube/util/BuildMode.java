package com.lanvatia.cube.util;

/**
 * SDK 构建环境
 */
public enum BuildMode {
    /**
     * release is the only build mode defined.
     */
    release
}
