/*
 * Routes image-loading setup and request creation to Glide's static API through one final holder
 * that cannot be instantiated, so call sites use this class instead of Glide directly. init,
 * initWithGlide and tearDown configure or release Glide's process-wide singleton and are annotated
 * for the main thread. getGlide returns that singleton. Each with* method delegates to the
 * matching Glide.with overload, and the kind of argument decides which lifecycle the returned
 * request manager follows.
 */
package com.evledex.util.glide;

public final class GlideApp {
  private GlideApp() { }
  
  @android.annotation.SuppressLint("VisibleForTests")
  @androidx.annotation.MainThread
  public static void enableHardwareBitmaps() {
    com.bumptech.glide.Glide.enableHardwareBitmaps();
  }
  
  @androidx.annotation.NonNull
  public static com.bumptech.glide.Glide getGlide(@androidx.annotation.NonNull android.content.Context context) {
    // Glide.get creates the singleton from this context on the first call and returns that same
    // instance on later calls.
    return com.bumptech.glide.Glide.get(context);
  }
  
  @androidx.annotation.Nullable
  public static java.io.File getPhotoCacheDir(@androidx.annotation.NonNull android.content.Context context) {
    // May return null when no cache directory is available, as the annotation states. The named
    // variant below selects the subdirectory by cacheName instead of using the default name.
    return com.bumptech.glide.Glide.getPhotoCacheDir(context);
  }
  
  @androidx.annotation.Nullable
  public static java.io.File getPhotoCacheDirNamed(@androidx.annotation.NonNull android.content.Context context, @androidx.annotation.NonNull java.lang.String cacheName) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
  }
  
  @android.annotation.SuppressLint("VisibleForTests")
  @androidx.annotation.MainThread
  public static void init(@androidx.annotation.NonNull android.content.Context context,
      @androidx.annotation.NonNull com.bumptech.glide.GlideBuilder builder) {
    // Run this before the first getGlide or with* call if the builder's settings are to take
    // effect, because those calls create the singleton with default settings.
    com.bumptech.glide.Glide.init(context, builder);
  }
  
  @Deprecated
  @android.annotation.SuppressLint("VisibleForTests")
  @androidx.annotation.MainThread
  public static void initWithGlide(com.bumptech.glide.Glide glide) {
    com.bumptech.glide.Glide.init(glide);
  }
  
  @android.annotation.SuppressLint("VisibleForTests")
  @androidx.annotation.MainThread
  public static void tearDown() {
    // After this runs, the next Glide access builds a new singleton, so request managers obtained
    // earlier belong to the released instance.
    com.bumptech.glide.Glide.tearDown();
  }
  
  /**
   * No annotation processor runs in this build, so there is no generated GlideRequests: every
   * with* method hands out Glide's own RequestManager.
   */
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withActivity(@androidx.annotation.NonNull android.app.Activity activity) {
    // Requests from this manager follow the activity's lifecycle: they pause when it stops and are
    // cleared when it is destroyed.
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(activity);
  }
  
  @Deprecated
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withFragment(@androidx.annotation.NonNull android.app.Fragment fragment) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(fragment);
  }
  
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withContext(@androidx.annotation.NonNull android.content.Context context) {
    // With an application context, requests follow the application lifecycle and do not pause with
    // any single screen.
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(context);
  }
  
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withView(@androidx.annotation.NonNull android.view.View view) {
    // Glide looks through the view's hierarchy for an enclosing fragment or activity and scopes
    // the requests to it.
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(view);
  }
  
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withSupportFragment(@androidx.annotation.NonNull androidx.fragment.app.Fragment fragment) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(fragment);
  }
  
  @androidx.annotation.NonNull
  public static com.bumptech.glide.RequestManager withFragmentActivity(@androidx.annotation.NonNull androidx.fragment.app.FragmentActivity activity) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(activity);
  }
  
}
