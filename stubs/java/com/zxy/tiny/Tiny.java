// Stands in for com.zxy.tiny.Tiny (Tiny image compression): source(files).a().withOptions(options)
// .compress(callback) re-encodes each image as a JPEG file.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

import java.io.File;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(File[] files) {
        return new CompressEngine(files);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0 to 100. */
        public int e = 76;
        /** Keep the image's pixel size; when false, the longer side is scaled down to 1280. */
        public boolean f;
    }
}
