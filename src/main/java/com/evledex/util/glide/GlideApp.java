package com.evledex.util.glide;

/**
 * Static entry point that forwards every call to Glide and keeps no state of its own.
 */
public final class GlideApp {
  /**
   * Private, so the class is never instantiated.
   */
  private GlideApp() { }
  
  /**
   * Main thread only, as annotated. It takes effect through Glide's own singleton.
   */
  @android.annotation.SuppressLint("VisibleForTests")
  @app.marker.MainThread
  public static void enableHardwareBitmaps() {
    com.bumptech.glide.Glide.enableHardwareBitmaps();
  }
  
  @app.marker.NonNull
  public static com.bumptech.glide.Glide getGlide(@app.marker.NonNull android.content.Context context) {
    return com.bumptech.glide.Glide.get(context);
  }
  
  /**
   * May return null, as the marker says. Callers must check before using the file.
   */
  @app.marker.Nullable2
  public static java.io.File getPhotoCacheDir(@app.marker.NonNull android.content.Context context) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context);
  }
  
  @app.marker.Nullable2
  public static java.io.File getPhotoCacheDirNamed(@app.marker.NonNull android.content.Context context, @app.marker.NonNull java.lang.String cacheName) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
  }
  
  /**
   * Builds Glide from the given builder. Main thread only, as annotated.
   */
  @android.annotation.SuppressLint("VisibleForTests")
  @app.marker.MainThread
  public static void init(@app.marker.NonNull android.content.Context context,
      @app.marker.NonNull com.bumptech.glide.GlideBuilder builder) {
    com.bumptech.glide.Glide.init(context, builder);
  }
  
  @Deprecated
  @android.annotation.SuppressLint("VisibleForTests")
  @app.marker.MainThread
  public static void initWithGlide(com.bumptech.glide.Glide glide) {
    com.bumptech.glide.Glide.init(glide);
  }
  
  @android.annotation.SuppressLint("VisibleForTests")
  @app.marker.MainThread
  public static void tearDown() {
    com.bumptech.glide.Glide.tearDown();
  }
  
  /**
   * No annotation processor runs in this build, so there is no generated GlideRequests: every
   * with* method hands out Glide's own RequestManager.
   */
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withActivity(@app.marker.NonNull android.app.Activity activity) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(activity);
  }
  
  /**
   * Deprecated platform Fragment. Prefer withSupportFragment for androidx fragments.
   */
  @Deprecated
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withFragment(@app.marker.NonNull android.app.Fragment fragment) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(fragment);
  }
  
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withContext(@app.marker.NonNull android.content.Context context) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(context);
  }
  
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withView(@app.marker.NonNull android.view.View view) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(view);
  }
  
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withSupportFragment(@app.marker.NonNull androidx.fragment.app.Fragment fragment) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(fragment);
  }
  
  @app.marker.NonNull
  public static com.bumptech.glide.RequestManager withFragmentActivity(@app.marker.NonNull androidx.fragment.app.FragmentActivity activity) {
    return (com.bumptech.glide.RequestManager) com.bumptech.glide.Glide.with(activity);
  }
  
}
