/*
 * Configures Glide when it starts: decoded images prefer the 32-bit ARGB_8888 format, and the disk
 * cache is kept in the app's internal cache directory with a 250 MiB cap.
 */
package com.rentelio.pocketflip.presentation.imagery;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

@SuppressWarnings("unused")
public class PocketFlipGlideModule implements GlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // 250MB image disk cache. 4 bytes/pixel.
    int maxSizeMb = 250;
    // 1024 * 1024 * 250 = 262,144,000 bytes, which fits in an int.
    int maxSizeBytes = 1024 * 1024 * maxSizeMb;

    builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    builder.setDiskCache(new InternalCacheDiskCacheFactory(context, maxSizeBytes));
  }

  @Override
  public void registerComponents(Context context, Glide registry) {
    // Do nothing
  }
}
