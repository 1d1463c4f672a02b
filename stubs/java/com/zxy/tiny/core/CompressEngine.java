// Stands in for com.zxy.tiny.core.CompressEngine (Tiny): the images to compress; a() compresses them
// into files.
package com.zxy.tiny.core;

import java.io.File;

public class CompressEngine {
    private final File[] files;

    public CompressEngine(File[] files) {
        this.files = files;
    }

    public FileBatchCompressEngine a() {
        return new FileBatchCompressEngine(files);
    }
}
