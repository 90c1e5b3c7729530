/*
 * Subclasses Glide's RequestOptions so that each fluent setter returns GlideOptions and chained
 * calls keep the subclass type. Each override calls the superclass setter and casts the result.
 * The cast holds because the superclass returns either this instance or a clone of it, and cloning
 * keeps the runtime class. Static with* factories start a chain, and most build a fresh instance
 * per call. The six no-argument transformation and animation factories instead cache one
 * auto-cloning instance in a static field and return it on every later call. Setters applied to
 * such a shared instance act on a copy, so the cached instance never changes.
 */
package com.evledex.util.glide;

public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements java.lang.Cloneable {
  // Shared, auto-cloning instances created on first use
  public static com.evledex.util.glide.GlideOptions fitCenterOptions;
  
  /**
   * Stays null until withCenterInside first runs, then holds the locked instance that method
   * returns.
   */
  public static com.evledex.util.glide.GlideOptions centerInsideOptions;
  
  public static com.evledex.util.glide.GlideOptions centerCropOptions;
  
  public static com.evledex.util.glide.GlideOptions circleCropOptions;
  
  public static com.evledex.util.glide.GlideOptions dontTransformOptions;
  
  public static com.evledex.util.glide.GlideOptions dontAnimateOptions;
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withEncodeQuality(
      @androidx.annotation.IntRange(from = 0, to = 100) int value) {
    // Quality from 0 to 100 applies when Glide compresses a Bitmap into the disk cache using the
    // format set by encodeFormat. For example, 90 keeps more detail than 50, at a larger file
    // size.
    return new com.evledex.util.glide.GlideOptions().encodeQuality(value);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withError(@androidx.annotation.DrawableRes int resourceId) {
    // The resource is drawn in the target when the load fails.
    return new com.evledex.util.glide.GlideOptions().error(resourceId);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withErrorDrawable(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    // A null drawable is accepted, as the annotation allows.
    return new com.evledex.util.glide.GlideOptions().error(drawable);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFitCenter() {
    // The first call builds and caches the instance, and later calls return the same object. Its
    // auto-clone flag makes any setter applied to it return a fresh copy.
    if (fitCenterOptions == null) {
      // autoClone must come last so that fitCenter is recorded before locking. In the reverse
      // order, fitCenter would return an unlocked clone, and the cached instance could then be
      // modified by callers.
      fitCenterOptions = new com.evledex.util.glide.GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFormat(@androidx.annotation.NonNull com.bumptech.glide.load.DecodeFormat format) {
    // Picks the bitmap config to decode into. For example, PREFER_RGB_565 uses 2 bytes per pixel
    // against 4 for ARGB_8888, which halves memory for a 1000 by 1000 image from about 4 MB to 2
    // MB.
    return new com.evledex.util.glide.GlideOptions().format(format);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withFrame(
      @androidx.annotation.IntRange(from = 0) long value) {
    // The value is a video frame time in microseconds, so 2000000 selects the frame at two
    // seconds.
    return new com.evledex.util.glide.GlideOptions().frame(value);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDontAnimate() {
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new com.evledex.util.glide.GlideOptions().dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDontTransform() {
    if (dontTransformOptions == null) {
      dontTransformOptions = new com.evledex.util.glide.GlideOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static <T> com.evledex.util.glide.GlideOptions withOption(
      @androidx.annotation.NonNull com.bumptech.glide.load.Option<T> option, @androidx.annotation.NonNull T value) {
    // Stores value under the option's key, replacing any earlier value set for the same option.
    return new com.evledex.util.glide.GlideOptions().set(option, value);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withOverride(int size) {
    // Uses size for both dimensions, so withOverride(300) loads at 300 by 300 pixels whatever the
    // target's own size is.
    return new com.evledex.util.glide.GlideOptions().override(size);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withOverrideSize(int width, int height) {
    // The width and height are applied separately, so 300 and 200 request a 300 by 200 pixel load.
    return new com.evledex.util.glide.GlideOptions().override(width, height);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withTransform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // The transformation is required, unlike with optionalTransform, so decoded types it cannot
    // handle fail the load.
    return new com.evledex.util.glide.GlideOptions().transform(transformation);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPlaceholder(
      @androidx.annotation.DrawableRes int resId) {
    // The placeholder is shown while the load is in progress.
    return new com.evledex.util.glide.GlideOptions().placeholder(resId);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCenterCrop() {
    // Cached the same way as withFitCenter, so every caller shares this locked instance.
    if (centerCropOptions == null) {
      centerCropOptions = new com.evledex.util.glide.GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPlaceholderDrawable(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return new com.evledex.util.glide.GlideOptions().placeholder(drawable);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCenterInside() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new com.evledex.util.glide.GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withPriority(
      @androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    // Decides which pending requests run first when several are waiting.
    return new com.evledex.util.glide.GlideOptions().priority(priority);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withCircleCrop() {
    if (circleCropOptions == null) {
      circleCropOptions = new com.evledex.util.glide.GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSignature(
      @androidx.annotation.NonNull com.bumptech.glide.load.Key signature) {
    // The signature becomes part of the cache key. Changing it, for example to a new version
    // number, makes Glide miss the older cache entries for the same model.
    return new com.evledex.util.glide.GlideOptions().signature(signature);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDecode(
      @androidx.annotation.NonNull java.lang.Class<?> clazz) {
    // Sets the resource class the load must decode into.
    return new com.evledex.util.glide.GlideOptions().decode(clazz);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSizeMultiplier(
      @androidx.annotation.FloatRange(from = 0, to = 1) float value) {
    // Scales the target's size before loading. For example, 0.5 with a 200 by 100 view loads at
    // 100 by 50.
    return new com.evledex.util.glide.GlideOptions().sizeMultiplier(value);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withSkipMemoryCache(boolean skipMemoryCache) {
    // With true, the memory cache is skipped but the disk cache still applies.
    return new com.evledex.util.glide.GlideOptions().skipMemoryCache(skipMemoryCache);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withTimeout(
      @androidx.annotation.IntRange(from = 0) int value) {
    // The timeout in milliseconds used by Glide's built-in HTTP loading, so 5000 allows five
    // seconds.
    return new com.evledex.util.glide.GlideOptions().timeout(value);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDiskCacheStrategy(
      @androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    // Chooses which of the source data and the transformed resource are written to and read from
    // the disk cache.
    return new com.evledex.util.glide.GlideOptions().diskCacheStrategy(strategy);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withDownsample(
      @androidx.annotation.NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    // Sets how the image is scaled down while decoding toward the requested size.
    return new com.evledex.util.glide.GlideOptions().downsample(strategy);
  }
  
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public static com.evledex.util.glide.GlideOptions withEncodeFormat(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    return new com.evledex.util.glide.GlideOptions().encodeFormat(format);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions error(@androidx.annotation.DrawableRes int resourceId) {
    // Each override from here on follows the same pattern: it calls the superclass setter and
    // narrows the returned type with a cast, so chains keep returning GlideOptions.
    return (GlideOptions) super.error(resourceId);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions error(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fallback(
      @androidx.annotation.DrawableRes int resourceId) {
    // The fallback is shown when the model is null, while error covers a load that failed.
    return (GlideOptions) super.fallback(resourceId);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fallback(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions format(
      @androidx.annotation.NonNull com.bumptech.glide.load.DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions frame(
      @androidx.annotation.IntRange(from = 0) long value) {
    return (GlideOptions) super.frame(value);
  }
  
  @Override
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions lock() {
    // After locking, a setter throws instead of changing the instance, unless auto-clone is also
    // set, in which case the setter returns a modified copy.
    return (GlideOptions) super.lock();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions onlyRetrieveFromCache(boolean onlyFromCache) {
    // With true, a load whose data is in no cache fails instead of fetching from the source.
    return (GlideOptions) super.onlyRetrieveFromCache(onlyFromCache);
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCenterCrop() {
    // The optional forms skip resource types that have no matching transformation instead of
    // failing the load, unlike centerCrop and the other required forms.
    return (GlideOptions) super.optionalCenterCrop();
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions optionalTransform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }
  
  @Override
  @androidx.annotation.NonNull
  @androidx.annotation.CheckResult
  public <Y> com.evledex.util.glide.GlideOptions optionalTransform(
      @androidx.annotation.NonNull java.lang.Class<Y> clazz,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // Registers the transformation only for clazz, and it is not required.
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions apply(
      @androidx.annotation.NonNull com.bumptech.glide.request.BaseRequestOptions<?> other) {
    // Copies the values set on other onto this instance. Where both set the same value, other's
    // value wins.
    return (GlideOptions) super.apply(other);
  }
  
  @Override
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions autoClone() {
    // Also locks the instance, which is why the cached factories call it last.
    return (GlideOptions) super.autoClone();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions placeholder(@androidx.annotation.DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions placeholder(
      @androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
    // A null drawable is accepted, as the annotation allows.
    return (GlideOptions) super.placeholder(drawable);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions priority(
      @androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    return (GlideOptions) super.priority(priority);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public <Y> com.evledex.util.glide.GlideOptions set(
      @androidx.annotation.NonNull com.bumptech.glide.load.Option<Y> option, @androidx.annotation.NonNull Y value) {
    // Generic over the option's value type so the value must match the option it is stored under.
    return (GlideOptions) super.set(option, value);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions signature(
      @androidx.annotation.NonNull com.bumptech.glide.load.Key signature) {
    return (GlideOptions) super.signature(signature);
  }
  
  @Override
  @androidx.annotation.CheckResult
  public com.evledex.util.glide.GlideOptions clone() {
    // Object.clone keeps the runtime class, so the cast succeeds. The copy is unlocked and can be
    // changed even when this instance is locked.
    return (GlideOptions) super.clone();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions decode(
      @androidx.annotation.NonNull java.lang.Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions sizeMultiplier(
      @androidx.annotation.FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions theme(
      @androidx.annotation.Nullable android.content.res.Resources.Theme theme) {
    // This theme is used when Drawables are loaded from resource ids, including the placeholder,
    // error and fallback drawables.
    return (GlideOptions) super.theme(theme);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions disallowHardwareConfig() {
    // Keeps decoded bitmaps out of the HARDWARE config, which is needed when pixels must be read
    // or drawn in software.
    return (GlideOptions) super.disallowHardwareConfig();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions timeout(
      @androidx.annotation.IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions diskCacheStrategy(
      @androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    // Replaces any transformations set earlier rather than adding to them.
    return (GlideOptions) super.transform(transformation);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions dontAnimate() {
    // Turns off the transition when the resource is shown.
    return (GlideOptions) super.dontAnimate();
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public <Y> com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull java.lang.Class<Y> clazz,
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
    // Registers a required transformation for resources of clazz only.
    return (GlideOptions) super.transform(clazz, transformation);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions dontTransform() {
    // Clears the transformations set so far on this instance.
    return (GlideOptions) super.dontTransform();
  }
  
  @Override
  @SafeVarargs
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public final com.evledex.util.glide.GlideOptions transform(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // The transformations are applied in the given order, so passing centerCrop then circleCrop
    // crops the image before rounding it.
    return (GlideOptions) super.transform(transformations);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions downsample(
      @androidx.annotation.NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }
  
  @Override
  @SafeVarargs
  @androidx.annotation.CheckResult
  @Deprecated
  @androidx.annotation.NonNull
  public final com.evledex.util.glide.GlideOptions transforms(
      @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
    // Deprecated alias that forwards to the same superclass handling as transform with several
    // transformations.
    return (GlideOptions) super.transforms(transformations);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions useAnimationPool(boolean toggle) {
    // With true, animated resources draw on Glide's animation executor pool.
    return (GlideOptions) super.useAnimationPool(toggle);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions encodeFormat(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    // Sets the compression format used when a transformed Bitmap is written to the disk cache,
    // paired with encodeQuality.
    return (GlideOptions) super.encodeFormat(format);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions useUnlimitedSourceGeneratorsPool(boolean toggle) {
    // With true, source loads run on a pool without a fixed thread limit.
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(toggle);
  }
  
  @Override
  @androidx.annotation.CheckResult
  @androidx.annotation.NonNull
  public com.evledex.util.glide.GlideOptions encodeQuality(
      @androidx.annotation.IntRange(from = 0, to = 100) int value) {
    // Quality from 0 to 100 for the compression chosen by encodeFormat.
    return (GlideOptions) super.encodeQuality(value);
  }
  
}
