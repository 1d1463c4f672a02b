/*
 * Creates and returns app folders under the external storage root, and deletes a directory tree
 * recursively. customLocalStoragePath keeps the last path it built in the static mClassifyPath.
 * deleteDir walks the tree depth-first, removing files before their parent directory.
 */
package com.eltelix.client.utils;

import android.os.Environment;

import java.io.File;

/**
 * 描述：文件
 */

public class FileUtil {
    private static final String mSDPath = Environment.getExternalStorageDirectory().getPath();
    private static String mClassifyPath;

    /**
     * 设置自定义文件存储夹名称
     *
     * @param classifyName 分类文件夹名称
     */
    public static String customLocalStoragePath(String classifyName) {
        File mSDFile = new File(mSDPath);
        // An empty name gives "<root>/ielts/", and "audio" gives "<root>/ielts/audio/". A null
        // name throws NullPointerException.
        if (classifyName.equals("")) {
            mClassifyPath = mSDPath + "/ielts/";
        } else {
            mClassifyPath = mSDPath + "/ielts/" + classifyName + "/";
        }
        File mFileDir = new File(mClassifyPath);
        if (!mFileDir.exists()) {
            // mkdirs also creates the "ielts" parent when it is missing.
            mFileDir.mkdirs();
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }
    /**
     * 删除文件夹
     *
     * @param filePath
     */
    public static void deleteDir(String filePath) {
        File dirFile = new File(filePath);
        deleteDirWithFile(dirFile);
    }

    private static void deleteDirWithFile(File dir) {
        // A missing path or a plain file is ignored without deleting anything.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteDirWithFile(file);
            }
        }
        // A directory can only be deleted once empty, which is why its children are removed first.
        dir.delete();
    }
}
