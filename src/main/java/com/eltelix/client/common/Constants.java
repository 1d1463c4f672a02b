package com.eltelix.client.common;

import com.eltelix.client.utils.FileUtil;

/**
 * 公共常量与目录
 */
public class Constants {

    /**
     * 新版本安装包的下载目录（以 / 结尾，不存在时创建）
     */
    public static String ensureApkDir() {
        // Path handling, including the trailing slash and directory creation, lies in
        // FileUtil.customLocalStoragePath.
        return FileUtil.customLocalStoragePath("apk");
    }
}
