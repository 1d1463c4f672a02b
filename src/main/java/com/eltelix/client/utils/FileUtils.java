package com.eltelix.client.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件、目录与缓存大小
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public static File creatSDDir(String dirName) {
        File dir = new File(dirName);
        // The result of mkdirs is ignored. The File is returned whether or not the directory now
        // exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * 文件或目录（含子目录）的总字节数
     */
    public static long getFileSize(File file) {
        // A null or missing file counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles can return null, for example for an unreadable directory. That directory then
        // adds 0.
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成 B/KB/MB/GB
     */
    public static String FormetFileSize(long fileSize) {
        // The thresholds are 1024, 1024² and 1024³. For example, 512 gives "512B" with no
        // decimals, and 1536 gives "1.50KB".
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1048576) {
            return df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            return df.format((double) fileSize / 1048576) + "MB";
        } else {
            return df.format((double) fileSize / 1073741824) + "GB";
        }
    }

    /**
     * 删除目录下的所有文件，deleteThisPath 为 true 时连同目录本身一起删除
     */
    public static void deleteFile(File file, boolean deleteThisPath) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Every child, including each subdirectory itself, is deleted. deleteThisPath
                    // only decides about the top-level path.
                    deleteFile(child, true);
                }
            }
        }
        // A plain file is always deleted whatever the flag says. A directory is kept, emptied,
        // unless deleteThisPath is true.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * 把图片压缩成 jpg 存到本地，返回文件路径
     */
    public static String compressBmpToFile(Context context, Bitmap bmp) {
        // Saved under the "image" storage path as share_<current millis>.jpg at JPEG quality 80.
        File file = new File(FileUtil.customLocalStoragePath("image"), "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned whether or not the write succeeded. isFileExist can confirm the
        // file is there.
        return file.getAbsolutePath();
    }
}
