/*
 * Loads image URLs into ImageViews with Glide and chooses the placeholder and error images for
 * each call. The public loadUrl overloads pick request options and delegate to private
 * loadUrlToReqBuilder variants. The activity and fragment variants also post message 813 to that
 * host's handler whenever an image is ready. The default options show loading_pic while loading
 * and loading_fail on error; the "0" options set only the error image.
 */
package com.eltelix.client.utils;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.R;

public class GlideUtil {


    private static RequestOptions getDefaultOpteion() {
        // A new options object is built on every call.
        return new RequestOptions().placeholder(R.mipmap.loading_pic).error(R.mipmap.loading_fail);
    }

    private static RequestOptions getDefaultOpteion0() {
        // With no placeholder, the view keeps its current content until the image arrives.
        return new RequestOptions().error(R.mipmap.loading_fail);
    }

    private static void loadUrlToReqBuilder(String url, ImageView imageView, RequestOptions options) {
        // The request is bound to the view's context, so Glide ties it to that context's
        // lifecycle.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .into(imageView);

    }

    private static void loadUrlToReqBuilder(String url, ImageView imageView, RequestOptions options, final BaseCompatActivity activity) {
        Glide.with(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error image itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Obtains a pooled Message with what = 813, targets the activity's
                        // handler, and posts it each time a resource becomes ready.
                        Message message = Message.obtain(activity.handler, 813);
                        message.sendToTarget();
                        // Returning false lets Glide put the drawable into the view as usual.
                        return false;
                    }
                })
                .apply(options)
                .into(imageView);

    }

    /**
     * No RequestOptions are applied here, so there is no placeholder and no error image.
     */
    private static void loadUrlToReqBuilder(String url, ImageView imageView, final BaseCompatFragment fragment) {
        Glide.with(imageView.getContext())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Message message = Message.obtain(fragment.handler, 813);
                        message.sendToTarget();
                        return false;
                    }
                })
                .into(imageView);

    }

    /**
     * 加载url
     *
     * @param imageUrl
     * @param imageView
     * @param disableHolderView 是否禁用占位图(true 禁用占位图)
     */
    public static void loadUrl(String imageUrl, ImageView imageView, boolean disableHolderView) {
        // true drops the placeholder but keeps the error image.
        if(disableHolderView) {
            loadUrlToReqBuilder(imageUrl, imageView, getDefaultOpteion0());
        }else {
            loadUrlToReqBuilder(imageUrl, imageView, getDefaultOpteion());
        }
    }

    /**
     * 加载url
     *
     * @param imageUrl
     * @param imageView
     */
    public static void loadUrl(String imageUrl, ImageView imageView) {
        loadUrlToReqBuilder(imageUrl, imageView, getDefaultOpteion());
    }

    public static void loadUrl(String imageUrl, ImageView imageView, BaseCompatActivity activity, int position) {
        // Uses the options without a placeholder, and notifies the activity's handler once the
        // image is ready.
        loadUrlToReqBuilder(imageUrl, imageView, getDefaultOpteion0(), activity);
    }

    public static void loadUrl(String imageUrl, ImageView imageView, BaseCompatFragment fragment) {
        loadUrlToReqBuilder(imageUrl, imageView, fragment);
    }

    /**
     * 加载url
     *
     * @param imageUrl
     * @param imageView
     */
    public static void loadUrl0(String imageUrl, ImageView imageView) {
        loadUrlToReqBuilder(imageUrl, imageView, getDefaultOpteion0());
    }

    /**
     * 加载url(带加载中默认图片)
     *
     * @param imageUrl
     * @param imageView
     * @param errorId   加载中及加载失败默认图片id
     */
    public static void loadUrl(String imageUrl, ImageView imageView, @DrawableRes int errorId) {
        // The same drawable serves as both the loading placeholder and the error image.
        RequestOptions options = new RequestOptions().placeholder(errorId).error(errorId);
        loadUrlToReqBuilder(imageUrl, imageView, options);
    }
}
