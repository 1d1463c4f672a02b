// Stands in for com.zxy.tiny.callback.FileBatchCallback (Tiny): the compressed files, on the main thread.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
