package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnetec.domain.feature.pics.glide.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The class Glide's annotation processor writes for the app's AppGlideModule (this build runs no
 * annotation processor): Glide loads it by this name when it starts and hands its options and
 * components to MyAppGlideModule, which registers the app's image models.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  /**
   * Glide builds its registry on the thread of its first load; the app's module also sets Glide's
   * memory category, which Glide allows on the main thread only, so the module runs there.
   */
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    FutureTask<Void> registration =
        new FutureTask<>(() -> appGlideModule.registerComponents(context, glide, registry), null);
    if (Looper.myLooper() == Looper.getMainLooper()) {
      registration.run();
    } else {
      new Handler(Looper.getMainLooper()).post(registration);
    }
    try {
      registration.get();
    } catch (InterruptedException | ExecutionException e) {
      throw new IllegalStateException("Glide module registration failed", e);
    }
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
