/*
 * Supplies Glide's RequestManager with builders of type GlideRequest and stores default options as
 * GlideOptions. as() is the one place that creates a GlideRequest. The asX, loadX and download
 * variants call the superclass and cast its result, relying on the superclass to build through
 * as(). The overrides at the end send the library's own method names into those variants, so a
 * call on a RequestManager reference and one on a GlideRequests reference take one path.
 * setRequestOptions wraps any plain RequestOptions before handing it to the superclass.
 */
package com.eltelix.client.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Contains all the same options that {@link com.bumptech.glide.RequestManager} contains to allow
 * chaining {@link com.bumptech.glide.annotation.GlideOption GlideOption} methods and
 * {@link com.bumptech.glide.RequestManager RequestManager}
 * options together more easily.
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class GlideRequests extends RequestManager {
  /**
   * Takes the same four parts as RequestManager and adds no state of its own. glide and context
   * stay in the superclass, where as() reads them.
   */
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every typed builder this manager hands out starts here, with this manager passed as the
    // request manager. The casts in the variants below hold only because this returns a
    // GlideRequest.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    // The cast relies on the superclass returning this manager, so further calls can be chained on
    // GlideRequests.
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @Override
  public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    // An options object that is already a GlideOptions is stored as it is. Any other
    // RequestOptions, for example a plain RequestOptions, is first applied onto a new GlideOptions
    // and the result of that is stored.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  /**
   * @see RequestManager#asBitmap()
   */
  @NonNull
  @CheckResult
  public GlideRequest<Bitmap> asBitmapRequest() {
    // super.asBitmap is used because asBitmap is overridden below to call this method; calling it
    // on this would recurse until the stack overflows. The same holds for every variant paired
    // with an override.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  /**
   * @see RequestManager#asGif()
   */
  @NonNull
  @CheckResult
  public GlideRequest<GifDrawable> asGifRequest() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  /**
   * @see RequestManager#asDrawable()
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> asDrawableRequest() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * @see RequestManager#load(Bitmap)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
    // super.load returns a RequestBuilder<Drawable>, as the override signatures below show, so
    // each load variant narrows it to GlideRequest<Drawable> by cast.
    return (GlideRequest<Drawable>) super.load(bitmap);
  }

  /**
   * @see RequestManager#load(Drawable)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load(drawable);
  }

  /**
   * @see RequestManager#load(String)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadString(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * @see RequestManager#load(Uri)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  /**
   * @see RequestManager#load(File)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadFile(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load(file);
  }

  /**
   * @see RequestManager#load(Integer)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadResourceId(@Nullable Integer resourceId) {
    // A null Integer is passed on as it is; unlike GlideRequest.loadResourceId, this parameter has
    // no resource-id annotations for lint to check.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * @see RequestManager#load(byte[])
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * @see RequestManager#load(URL)
   */
  @Deprecated
  @CheckResult
  public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load(url);
  }

  /**
   *
   * @see RequestManager#load(Object)
   */
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> loadObject(@Nullable Object model) {
    // Chosen whenever the model's static type is Object, even if its runtime value is a String or
    // Uri.
    return (GlideRequest<Drawable>) super.load(model);
  }

  /**
   * @see RequestManager#downloadOnly()
   */
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadOnlyRequest() {
    // Returns a File builder with no model yet; downloadRequest instead takes the model in the
    // same call.
    return (GlideRequest<File>) super.downloadOnly();
  }

  /**
   * @see RequestManager#download(Object)
   */
  @NonNull
  @CheckResult
  public GlideRequest<File> downloadRequest(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  /**
   * @see RequestManager#asFile()
   */
  @NonNull
  @CheckResult
  public GlideRequest<File> asFileRequest() {
    return (GlideRequest<File>) super.asFile();
  }

  // Library entry points routed through the GlideRequest-typed variants above.

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Bitmap> asBitmap() {
    return asBitmapRequest();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> asDrawable() {
    return asDrawableRequest();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> asFile() {
    return asFileRequest();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<GifDrawable> asGif() {
    return asGifRequest();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> download(@Nullable Object model) {
    return downloadRequest(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<File> downloadOnly() {
    return downloadOnlyRequest();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    // Calls made on a RequestManager reference land in these overrides and come back as the same
    // GlideRequest objects the named variants produce.
    return loadBitmap(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Uri uri) {
    return loadUri(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable File file) {
    return loadFile(file);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable Object model) {
    return loadObject(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable String string) {
    return loadString(string);
  }

  @Override
  @Deprecated
  @CheckResult
  public RequestBuilder<Drawable> load(@Nullable URL url) {
    return loadUrl(url);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<Drawable> load(@Nullable byte[] model) {
    return loadBytes(model);
  }
}
