package com.lanvatia.cube.util;

import android.content.Context;

import com.lanvatia.AIConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具
 */
public class FileHelper {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 日志目录：配置的日志路径，默认为 files/log
     */
    public static File getLogFileDir(Context context) {
        String logPath = AIConfig.getInstance().getLogPath();
        // A configured log path is used as given. Without one, logs go to files/log in app
        // storage.
        return logPath != null ? new File(logPath) : new File(getFilesDir(context), "log");
    }

    /**
     * 当天的日志文件：日志目录/yyyyMMdd/yyyyMMdd.log
     */
    public static File getLogFile(Context context) {
        // The day uses the default time zone, so a new file starts at local midnight. The fixed
        // locale keeps the digits of the name stable.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE).format(new Date());
        // Only builds the path. Neither the day directory nor the file is created here.
        return new File(new File(getLogFileDir(context), day), day + ".log");
    }

    public static File getConfigFile(Context context, String appKey) {
        // One config file per app key, in the app's files directory.
        return new File(getFilesDir(context), appKey + ".config.xml");
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8.
     */
    public static String readFileAsString(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Encodes as UTF-8 and replaces any existing content.
     */
    public static void writeFileAsString(File file, String text) throws IOException {
        writeFileAsBytes(file, text.getBytes("UTF-8"));
    }

    public static void writeFileAsBytes(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    /**
     * Closes both streams, including the caller's input stream, even when the copy fails.
     */
    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            copy(in, out);
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * 解压到目录 dir
     */
    public static void unzip(InputStream in, File dir) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        try {
            // The trailing separator makes the prefix check reject a sibling whose name merely
            // starts with the target name.
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                // Canonical paths resolve ".." and links. An entry landing outside dir aborts the
                // unzip, and files already written stay.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside target dir: " + entry.getName());
                }
                // A directory entry only creates directories.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created because an archive may list a file without its directory
                // entries.
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                try {
                    // copy reads up to the end of the current entry only. getNextEntry then moves
                    // on within the same open stream.
                    copy(zip, out);
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * 删除文件或整个目录
     */
    public static void deldir(File file) {
        // listFiles gives null for a plain file or an unreadable directory, and then only the
        // delete is tried.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deldir(child);
            }
        }
        // A failed delete is ignored. A directory whose children could not be removed stays.
        file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        // read returns -1 at the end. A short read writes only len bytes.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
