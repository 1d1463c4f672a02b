package com.eltelix.client.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把界面画成图片、保存到相册
 */
public class ScreenShotUtils {

    /**
     * 按给定宽高测量、布局（未显示的）view 并画成图片
     */
    public static Bitmap createBitmap3(View view, int width, int height) {
        // EXACTLY forces the given size even though the view is not attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Layout must follow measure. Without it, width and height stay 0 and the bitmap cannot be
        // created.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return getViewBp(view);
    }

    /**
     * 已布局的 view 画成图片
     */
    public static Bitmap getViewBp(View view) {
        // Width and height must be non-zero, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        saveImageToGallerygetPath(context, bitmap);
    }

    /**
     * 保存到相册并通知系统图库，返回图片路径
     */
    public static String saveImageToGallerygetPath(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps names distinct. Two saves in the same millisecond
        // overwrite each other.
        File file = new File(FileUtil.customLocalStoragePath("image"), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 100 is the highest JPEG quality. Any transparency is lost in JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
        // The scan broadcast makes the gallery pick up the file. It is sent, and the path
        // returned, even if writing threw.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
