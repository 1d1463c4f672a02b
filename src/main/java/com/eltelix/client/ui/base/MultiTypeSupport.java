package com.eltelix.client.ui.base;

/**
 * 多条目的ViewType绑定接口
 *
 */

public interface MultiTypeSupport<T> {
}
