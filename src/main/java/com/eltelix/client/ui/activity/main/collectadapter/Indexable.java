package com.eltelix.client.ui.activity.main.collectadapter;

/**
 * 索引标记
 */
public interface Indexable {

}
