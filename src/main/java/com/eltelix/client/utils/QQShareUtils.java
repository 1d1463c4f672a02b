package com.eltelix.client.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;

import java.io.File;

/**
 * 分享到QQ：把分享参数（链接：title/summary/targetUrl；图片：imageLocalUrl）交给已安装的QQ客户端
 */
public class QQShareUtils {

    public void ShareToQQ(BaseCompatActivity activity, Bundle params) {
        share(activity, params);
    }

    public void ShareToQQ(BaseCompatFragment fragment, Bundle params) {
        share(fragment.getContext(), params);
    }

    private void share(Context context, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String imagePath = params.getString("imageLocalUrl");
        // Given an image path, the image is shared. Otherwise title, summary and targetUrl are
        // sent joined into one text.
        if (imagePath != null) {
            intent.setType("image/*");
            // The authority must match a FileProvider declared as <package>.fileprovider. The read
            // grant lets QQ open the file.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(imagePath)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
            intent.putExtra(Intent.EXTRA_TEXT, params.getString("title") + "\n" + params.getString("summary") + "\n" + params.getString("targetUrl"));
        }
        // Full QQ is preferred, falling back to the lite package. With neither installed, no
        // activity matches the intent.
        intent.setPackage(SystemHelper.appIsExist(context, "com.tencent.mobileqq") ? "com.tencent.mobileqq" : "com.tencent.qqlite");
        // NEW_TASK lets a context that is not an activity start the QQ screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
