// Stands in for com.lzy.okgo.model.Progress (okgo): how far a download has come.
package com.lzy.okgo.model;

/**
 * Only sizes and fraction; okgo's Progress also holds the url, file name and status.
 */
public class Progress {
    public long totalSize;
    public long currentSize;
    public float fraction;
}
