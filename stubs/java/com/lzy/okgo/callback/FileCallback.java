// Stands in for com.lzy.okgo.callback.FileCallback (okgo): saves the response body to a file, reporting
// the download progress on the main thread; the body handed to onSuccess is that file (named after the
// url's last segment when no name is given).
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        // The name comes only from the url's last segment. okgo first tries the
        // Content-Disposition header.
        String fileName = destFileName != null ? destFileName : response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        File file = new File(dir, fileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            int lastPercent = -1;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                int percent = progress.totalSize > 0 ? (int) (progress.currentSize * 100 / progress.totalSize) : -1;
                if (percent == lastPercent) {
                    continue;
                }
                lastPercent = percent;
                final Progress snapshot = new Progress();
                snapshot.totalSize = progress.totalSize;
                snapshot.currentSize = progress.currentSize;
                snapshot.fraction = progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(snapshot);
                    }
                });
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            response.close();
        }
        return file;
    }
}
