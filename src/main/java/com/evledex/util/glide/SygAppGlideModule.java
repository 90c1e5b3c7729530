/*
 * Registers the app's generated Glide configuration module through the GlideModule annotation.
 */
package com.evledex.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class SygAppGlideModule extends AppGlideModule {
}
