// Stands in for com.zxy.tiny.core.FileBatchCompressEngine (Tiny): decodes each image with
// BitmapFactory and writes it as a JPEG at the options' quality into a new file in the temp (cache)
// directory, on a background thread; the callback gets the files' paths on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileBatchCompressEngine {
    private static final int MAX_SIDE = 1280;
    private final File[] files;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileBatchCompressEngine(File[] files) {
        this.files = files;
    }

    public FileBatchCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(final FileBatchCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] outfiles = new String[files.length];
                boolean success = true;
                try {
                    for (int i = 0; i < files.length; i++) {
                        outfiles[i] = compress(files[i]).getPath();
                    }
                } catch (IOException e) {
                    success = false;
                    outfiles = null;
                }
                final boolean isSuccess = success;
                final String[] result = outfiles;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(isSuccess, result);
                    }
                });
            }
        }, "tiny-compress").start();
    }

    private File compress(File source) throws IOException {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), decode);
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = 1;
        while (!options.f && Math.max(decode.outWidth, decode.outHeight) / (decode.inSampleSize * 2) >= MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (!options.f && longer > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / longer,
                    bitmap.getHeight() * MAX_SIDE / longer, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File outfile = File.createTempFile("tiny_", ".jpg");
        try (OutputStream out = new FileOutputStream(outfile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.e, out)) {
                throw new IOException("cannot write " + outfile);
            }
        } finally {
            bitmap.recycle();
        }
        return outfile;
    }
}
