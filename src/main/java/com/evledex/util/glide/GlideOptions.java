package com.evledex.util.glide;

/**
 * RequestOptions subtype in which every setter returns GlideOptions, so a chain of calls keeps
 * this type.
 */
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements java.lang.Cloneable {
  // Shared, auto-cloning instances created on first use
  public static com.evledex.util.glide.GlideOptions fitCenterOptions;
  
  /**
   * These are public and reassignable. Each one is set once by its matching with* method and then
   * returned on every later call.
   */
  public static com.evledex.util.glide.GlideOptions centerInsideOptions;
  
  public static com.evledex.util.glide.GlideOptions centerCropOptions;
  
  public static com.evledex.util.glide.GlideOptions circleCropOptions;
  
  public static com.evledex.util.glide.GlideOptions dontTransformOptions;
  
  public static com.evledex.util.glide.GlideOptions dontAnimateOptions;
  
  /**
   * Quality runs from 0 to 100. Each call builds a fresh instance.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withEncodeQuality(
      @app.marker.IntRange(from = 0, to = 100) int value) {
    return new com.evledex.util.glide.GlideOptions().encodeQuality(value);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withError(@app.marker.DrawableRes int resourceId) {
    return new com.evledex.util.glide.GlideOptions().error(resourceId);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withErrorDrawable(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return new com.evledex.util.glide.GlideOptions().error(drawable);
  }
  
  /**
   * Built on the first call and reused after that. autoClone makes any setter called on it yield a
   * copy, so the shared instance keeps its fit-center setting.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFitCenter() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new com.evledex.util.glide.GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFormat(@androidx.annotation.NonNull com.bumptech.glide.load.DecodeFormat format) {
    return new com.evledex.util.glide.GlideOptions().format(format);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFrame(
      @app.marker.IntRange(from = 0) long value) {
    return new com.evledex.util.glide.GlideOptions().frame(value);
  }
  
  /**
   * Shared in the same way as withFitCenter. It takes no parameter, so one instance serves every
   * call.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDontAnimate() {
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new com.evledex.util.glide.GlideOptions().dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }
  
  /**
   * Shared in the same way as withFitCenter, with the same copy-on-change rule.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDontTransform() {
    if (dontTransformOptions == null) {
      dontTransformOptions = new com.evledex.util.glide.GlideOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }
  
  /**
   * The value's type must match the option's type parameter T.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static <T> com.evledex.util.glide.GlideOptions withOption(
      @androidx.annotation.NonNull com.bumptech.glide.load.Option<T> option, @androidx.annotation.NonNull T value) {
    return new com.evledex.util.glide.GlideOptions().set(option, value);
  }
  
  /**
   * One number is used for both width and height. For example, 200 requests a 200 by 200 size.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withOverride(int size) {
    return new com.evledex.util.glide.GlideOptions().override(size);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withOverrideSize(int width, int height) {
    return new com.evledex.util.glide.GlideOptions().override(width, height);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withTransform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return new com.evledex.util.glide.GlideOptions().transform(transformation);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPlaceholder(
      @app.marker.DrawableRes int resId) {
    return new com.evledex.util.glide.GlideOptions().placeholder(resId);
  }
  
  /**
   * Shared in the same way as withFitCenter. A setter on it returns a modified copy.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCenterCrop() {
    if (centerCropOptions == null) {
      centerCropOptions = new com.evledex.util.glide.GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPlaceholderDrawable(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return new com.evledex.util.glide.GlideOptions().placeholder(drawable);
  }
  
  /**
   * Shared in the same way as withFitCenter. A setter on it returns a modified copy.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCenterInside() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new com.evledex.util.glide.GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPriority(
      @androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    return new com.evledex.util.glide.GlideOptions().priority(priority);
  }
  
  /**
   * Shared in the same way as withFitCenter. A setter on it returns a modified copy.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCircleCrop() {
    if (circleCropOptions == null) {
      circleCropOptions = new com.evledex.util.glide.GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSignature(
      @androidx.annotation.NonNull com.bumptech.glide.load.Key signature) {
    return new com.evledex.util.glide.GlideOptions().signature(signature);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDecode(
      @androidx.annotation.NonNull java.lang.Class<?> clazz) {
    return new com.evledex.util.glide.GlideOptions().decode(clazz);
  }
  
  /**
   * Factor from 0 to 1 applied to the target size. For example, 0.5 on a 400 by 300 target asks
   * for 200 by 150.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSizeMultiplier(
      @app.marker.FloatRange(from = 0, to = 1) float value) {
    return new com.evledex.util.glide.GlideOptions().sizeMultiplier(value);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
    return new com.evledex.util.glide.GlideOptions().skipMemoryCache(skipMemoryCache);
  }
  
  /**
   * Must not be negative, as the range marker says.
   */
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withTimeout(
      @app.marker.IntRange(from = 0) int value) {
    return new com.evledex.util.glide.GlideOptions().timeout(value);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDiskCacheStrategy(
      @androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return new com.evledex.util.glide.GlideOptions().diskCacheStrategy(strategy);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDownsample(
      @androidx.annotation.NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return new com.evledex.util.glide.GlideOptions().downsample(strategy);
  }
  
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withEncodeFormat(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    return new com.evledex.util.glide.GlideOptions().encodeFormat(format);
  }
  
  /**
   * Each override below only narrows the return type. The cast holds because the base call returns
   * this object or a clone of it, and a clone keeps the runtime class GlideOptions.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions error(@app.marker.DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions error(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fallback(
      @app.marker.DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fallback(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions format(
      @androidx.annotation.NonNull com.bumptech.glide.load.DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions frame(
      @app.marker.IntRange(from = 0) long value) {
    return (GlideOptions) super.frame(value);
  }
  
  /**
   * Returns this same object, which is why the result need not be used. Once locked, setters are
   * refused unless auto-clone is enabled.
   */
  @Override
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions lock() {
    return (GlideOptions) super.lock();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions onlyRetrieveFromCache(boolean onlyFromCache) {
    return (GlideOptions) super.onlyRetrieveFromCache(onlyFromCache);
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions optionalTransform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }
  
  @Override
  @androidx.annotation.NonNull
  @app.marker.CheckResult
  public <Y> com.evledex.util.glide.GlideOptions optionalTransform(
      @androidx.annotation.NonNull java.lang.Class<Y> clazz,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }
  
  /**
   * Single-size form, applied to both width and height.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }
  
  /**
   * Merges the other options' settings into this one, or into a copy when auto-clone is on.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions apply(
      @androidx.annotation.NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }
  
  /**
   * Locks these options and makes later setters work on a copy. The shared static instances above
   * rely on this.
   */
  @Override
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions placeholder(@app.marker.DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions placeholder(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions priority(
      @androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    return (GlideOptions) super.priority(priority);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public <Y> com.evledex.util.glide.GlideOptions set(
      @androidx.annotation.NonNull com.bumptech.glide.load.Option<Y> option, @androidx.annotation.NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions signature(
      @androidx.annotation.NonNull com.bumptech.glide.load.Key signature) {
    return (GlideOptions) super.signature(signature);
  }
  
  /**
   * Copy with the same settings. Changing the copy leaves this one untouched.
   */
  @Override
  @app.marker.CheckResult
  public com.evledex.util.glide.GlideOptions clone() {
    return (GlideOptions) super.clone();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions decode(
      @androidx.annotation.NonNull java.lang.Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }
  
  /**
   * Factor from 0 to 1, as the range marker says.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions sizeMultiplier(
      @app.marker.FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }
  
  /**
   * The theme may be null.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions theme(
      @androidx.annotation.Nullable android.content.res.Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions timeout(
      @app.marker.IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions diskCacheStrategy(
      @androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public <Y> com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull java.lang.Class<Y> clazz,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    return (GlideOptions) super.transform(clazz, transformation);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }
  
  /**
   * final is required here, because Java permits SafeVarargs only on methods that cannot be
   * overridden: static, final or private.
   */
  @Override
  @SafeVarargs
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public final com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions downsample(
      @androidx.annotation.NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }
  
  /**
   * final is needed for SafeVarargs, as on transform above. Kept only as a deprecated override.
   */
  @Override
  @SafeVarargs
  @app.marker.CheckResult
  @Deprecated
  @androidx.annotation.NonNull
  public final com.evledex.util.glide.GlideOptions transforms(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions useAnimationPool(boolean toggle) {
    return (GlideOptions) super.useAnimationPool(toggle);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions encodeFormat(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }
  
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions useUnlimitedSourceGeneratorsPool(boolean toggle) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(toggle);
  }
  
  /**
   * Quality from 0 to 100, as in withEncodeQuality.
   */
  @Override
  @app.marker.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions encodeQuality(
      @app.marker.IntRange(from = 0, to = 100) int value) {
    return (GlideOptions) super.encodeQuality(value);
  }
  
}
