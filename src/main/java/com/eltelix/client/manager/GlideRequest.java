/*
 * Wraps Glide's RequestBuilder so that each chained call returns a GlideRequest rather than the
 * plain base type. Each named variant (withOptions, loadString, thumbnailRequest and so on) calls
 * the matching superclass method and casts the result back to GlideRequest<TranscodeType>. The
 * overrides at the bottom send the library's own method names into those variants. As a result,
 * code holding a RequestBuilder reference and code holding a GlideRequest take one path. Every
 * cast holds only while the superclass returns an object whose runtime class is GlideRequest.
 */
package com.eltelix.client.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Contains the same {@link com.bumptech.glide.RequestBuilder} methods, returning
 * {@link GlideRequest}, so that calls can be chained more easily.
 */
@SuppressWarnings({
  "unused",
  "JavadocReference",
  "CheckResult",
  "WeakerAccess"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Builds a request that starts from another builder's settings but produces transcodeClass;
  // asDownloadOnlyFile uses it to turn this request into a File request.
  GlideRequest(Class<TranscodeType> transcodeClass,
      RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  // Builds a fresh request bound to a Glide instance, request manager and context;
  // GlideRequests.as calls this for each typed request it creates.
  GlideRequest(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a {@link File} request that carries the download-only options.
   */
  @CheckResult
  @NonNull
  protected GlideRequest<File> asDownloadOnlyFile() {
    // The copy constructor keeps this request's settings. The inherited DOWNLOAD_ONLY_OPTIONS are
    // then applied through withOptions, so the result stays typed as GlideRequest<File>.
    return new GlideRequest<>(File.class, this)
        .withOptions(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * @see RequestBuilder#apply(RequestOptions)
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withOptions(@NonNull RequestOptions other) {
    // Must call super.apply, not apply on this: apply is overridden below to call withOptions, so
    // the call would loop until the stack overflows. The same rule holds for every variant paired
    // with an override.
    return (GlideRequest<TranscodeType>) super.apply(other);
  }

  /**
   * @see RequestBuilder#transition(TransitionOptions)
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withTransition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * @see RequestBuilder#listener(RequestListener)
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> withListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  /**
   * @see RequestBuilder#error(RequestBuilder)
   */
  @NonNull
  public GlideRequest<TranscodeType> errorRequest(
          @Nullable
          RequestBuilder<TranscodeType> builder
  ) {
    // Unlike its neighbours this variant carries no CheckResult, so lint does not flag a call
    // whose result is ignored.
    return (GlideRequest<TranscodeType>) super.error(builder);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder)
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> thumbnailRequest(
          @Nullable
          RequestBuilder<TranscodeType> builder
  ) {
    // The thumbnail builder must produce the same TranscodeType as this request; null is handed to
    // the superclass unchanged.
    return (GlideRequest<TranscodeType>) super.thumbnail(builder);
  }

  /**
   * @see RequestBuilder#thumbnail(RequestBuilder[])
   */
  @CheckResult
  @SafeVarargs
  @SuppressWarnings("varargs")
  @NonNull
  public final
  GlideRequest<TranscodeType> thumbnailRequests(
          @Nullable
          RequestBuilder<TranscodeType>... builders
  ) {
    // SafeVarargs is only allowed on methods that cannot be overridden, which is why this one is
    // final. The generic array is forwarded here without being stored or changed.
    return (GlideRequest<TranscodeType>) super.thumbnail(builders);
  }

  /**
   * @see RequestBuilder#thumbnail(float)
   */
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType>
  thumbnailSizeMultiplier(
          float sizeMultiplier
  ) {
    // The multiplier goes through with no range check here; for example, 0.25f asks for a
    // thumbnail at a quarter of the full size.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   *
   * @see RequestBuilder#load(Bitmap)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadBitmap(
          @Nullable
          Bitmap bitmap
  ) {
    // Each load variant passes its model to the matching super.load overload. Java picks that
    // overload by the static parameter type, not by the model's runtime class.
    return (GlideRequest<TranscodeType>) super.load(
        bitmap);
  }

  /**
   * @see RequestBuilder#load(Drawable)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadDrawable(
          @Nullable
          Drawable drawable
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        drawable);
  }

  /**
   * @see RequestBuilder#load(String)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadString(
          @Nullable
          String s
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        s);
  }

  /**
   * @see RequestBuilder#load(Uri)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadUri(
          @Nullable
          Uri uri
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        uri);
  }

  /**
   * @see RequestBuilder#load(File)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadFile(
          @Nullable
          File file
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        file);
  }

  /**
   * @see RequestBuilder#load(Integer)
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadResourceId(
          @DrawableRes
          @Nullable
          @RawRes
          Integer resourceId
  ) {
    // The boxed Integer selects the load(Integer) overload; the DrawableRes and RawRes annotations
    // let lint check that the value is a drawable or raw resource id.
    return (GlideRequest<TranscodeType>) super.load(
        resourceId);
  }

  /**
   * @see RequestBuilder#load(URL)
   */
  @CheckResult
  @Deprecated
  public GlideRequest<TranscodeType> loadUrl(
          @Nullable
          URL url
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        url);
  }

  /**
   * @see RequestBuilder#load(byte[])
   */
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadBytes(
          @Nullable
          byte[] model
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        model);
  }

  /**
   * @see RequestBuilder#clone()
   */
  @CheckResult
  public GlideRequest<TranscodeType>
  cloneRequest() {
    // clone is overridden below to call this method, so the call must go to super.clone. The cast
    // needs the copy to keep the runtime class GlideRequest.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  // Catch-all for models of any type. Because the parameter is Object, super.load(Object) is
  // chosen even when the runtime value is, say, a String.
  @CheckResult
  
  @NonNull
  public GlideRequest<TranscodeType> loadObject(
          @Nullable
          Object model
  ) {
    return (GlideRequest<TranscodeType>) super.load(
        model);
  }

  // Library entry points routed through the GlideRequest-typed variants above.

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
    return withOptions(options);
  }

  @Override
  @CheckResult
  public RequestBuilder<TranscodeType> clone() {
    return cloneRequest();
  }

  @Override
  @NonNull
  public RequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder) {
    return errorRequest(builder);
  }

  @Override
  @CheckResult
  @NonNull
  protected RequestBuilder<File> getDownloadOnlyRequest() {
    // Protected hook: any superclass path that asks for a download-only request receives the
    // GlideRequest<File> built by asDownloadOnlyFile.
    return asDownloadOnlyFile();
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> listener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return withListener(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    return loadBitmap(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return loadDrawable(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return loadUri(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable File file) {
    return loadFile(file);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(
      @DrawableRes @Nullable @RawRes Integer resourceId) {
    return loadResourceId(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable Object model) {
    // A call through a RequestBuilder reference whose model has static type Object arrives here;
    // one with static type String arrives at load(String) instead.
    return loadObject(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable String s) {
    return loadString(s);
  }

  @Override
  @Deprecated
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable URL url) {
    return loadUrl(url);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    return loadBytes(model);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return thumbnailSizeMultiplier(sizeMultiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> builder) {
    return thumbnailRequest(builder);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... builders) {
    // The varargs array is forwarded as one array, not re-spread, so thumbnailRequests sees the
    // same elements and length, including an empty array when no builders are given.
    return thumbnailRequests(builders);
  }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return withTransition(transitionOptions);
  }
}
