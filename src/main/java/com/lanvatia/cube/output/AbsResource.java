package com.lanvatia.cube.output;

/**
 * 资源基类：文件资源 {@link FileResource} 与结果资源 {@link JsonResult}
 */
public abstract class AbsResource {
}
