/*
 * Configures the app's Glide loader: URL fetches go through the injected OkHttp client, ImageModel
 * objects get their own loader, and memory category and decode format follow the device
 * performance check. Both Glide callbacks first call ensureInjected, so whichever runs first pulls
 * the dependencies from the Hilt application component once.
 */
package com.elnetec.domain.feature.pics.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.transition.NoTransition
import dagger.hilt.android.EntryPointAccessors
import device.PerformanceDetector
import helper.DevHelper
import app.platform.UrlParamRewriter
import app.image2.ImageModel
import app.image2.ImageUrlModelLoader
import java.io.InputStream
import javax.inject.Inject
import okhttp3.OkHttpClient

class MyAppGlideModule : AppGlideModule() {

    /**
     * Entry point looked up from the application component; its inject call fills the three
     * lateinit fields below, which are unset until then.
     */
    interface Injector {
        fun inject(module: MyAppGlideModule)
    }

    @Inject lateinit var urlHelper: UrlParamRewriter

    @Inject lateinit var performanceDetector: PerformanceDetector

    @Inject lateinit var okHttpClient: OkHttpClient

    /**
     * Set only after inject returns, so a throwing inject leaves it false and the lookup is
     * retried next time.
     */
    private var injected = false

    // Dependencies are injected once, on first use.
    private fun ensureInjected(context: Context) {
        if (injected) return
        EntryPointAccessors.fromApplication(context.applicationContext, Injector::class.java).inject(this)
        injected = true
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        ensureInjected(context)

        // replace drops Glide's default GlideUrl-to-stream loaders, so URL fetches use
        // okHttpClient instead of the built-in HTTP stack.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))

        // append adds this loader after any already registered for ImageModel, so ImageModel
        // requests are resolved by ImageUrlModelLoader built from context and urlHelper.
        registry.append(ImageModel::class.java, InputStream::class.java, ImageUrlModelLoader.Factory(context, urlHelper))

        if (performanceDetector.isHighPerformance()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL)
        } else {
            // LOW shrinks Glide's memory cache and bitmap pool below NORMAL's size, saving heap on
            // slower devices.
            glide.setMemoryCategory(MemoryCategory.LOW)
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        ensureInjected(context)

        val transitionOptions = when (DevHelper.GLIDE_DEBUG_TRANSITION) {
            true -> DrawableTransitionOptions.with(NoTransition.getFactory())
            false -> DrawableTransitionOptions.withCrossFade()
        }

        builder.setDefaultTransitionOptions(Drawable::class.java, transitionOptions)
        val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        // ARGB_8888 uses 4 bytes per pixel and RGB_565 uses 2 with no alpha, so a 1080x1920 bitmap
        // takes about 8.3 MB versus 4.1 MB.
        if (performanceDetector.isHighPerformance()) {
            options.format(DecodeFormat.PREFER_ARGB_8888)
        } else {
            options.format(DecodeFormat.PREFER_RGB_565)
        }

        builder.setDefaultRequestOptions(options)
        // 100 MiB disk cache
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, "pics_cache", 104857600L))
    }

    /**
     * False stops Glide from scanning AndroidManifest for older GlideModule declarations.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
