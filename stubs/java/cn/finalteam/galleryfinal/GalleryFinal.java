// Stands in for cn.finalteam.galleryfinal.GalleryFinal (GalleryFinal): picks photos from the system
// gallery, or takes one with the camera, through PhotoPickActivity, and hands them to the callback
// as files in the app's cache that the code can show and upload.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Picks up to maxSize photos from the gallery. */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        start(requestCode, maxSize, callback);
    }

    /** Takes one photo with the camera. */
    public static void a(int requestCode, OnHanlderResultCallback callback) {
        start(requestCode, 0, callback);
    }

    private static void start(int requestCode, int maxSize, OnHanlderResultCallback resultCallback) {
        callback = resultCallback;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_REQUEST_CODE, requestCode)
                .putExtra(PhotoPickActivity.EXTRA_MAX_SIZE, maxSize)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(int requestCode, List<PhotoInfo> photos, String errorMessage) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) {
            return;
        }
        if (errorMessage == null) {
            resultCallback.onHanlderSuccess(requestCode, photos);
        } else {
            resultCallback.onHanlderFailure(requestCode, errorMessage);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
