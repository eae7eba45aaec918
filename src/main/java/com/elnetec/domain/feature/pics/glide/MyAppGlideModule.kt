package com.elnetec.domain.feature.pics.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.request.RequestOptions
import device.PerformanceDetector
import ea.g_2
import helper.DevHelper
import app.platform.UrlParamRewriter
import ia.i_2
import app.image2.ImageModel
import app.image2.ImageUrlModelLoader
import java.io.InputStream
import javax.inject.Inject
import ld.b_2
import vi.z_2

class MyAppGlideModule : na.a_2() {

    interface Injector {
        fun inject(module: MyAppGlideModule)
    }

    @Inject lateinit var urlHelper: UrlParamRewriter

    @Inject lateinit var performanceDetector: PerformanceDetector

    @Inject lateinit var okHttpClient: z_2

    /**
     * Both Glide callbacks below call ensureInjected, and this flag makes only the first of them
     * inject.
     */
    private var injected = false

    // Dependencies are injected once, on first use.
    private fun ensureInjected(context: Context) {
        if (injected) return
        // The application context is passed so that injection does not depend on the lifetime of
        // the given context.
        b_2.a(context.applicationContext, Injector::class.java).inject(this)
        injected = true
    }

    override fun a(context: Context, glide: Glide, registry: Registry) {
        ensureInjected(context)

        registry.s(g_2::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))

        registry.o(ImageModel::class.java, InputStream::class.java, ImageUrlModelLoader.Factory(context, urlHelper))

        // High-performance devices keep the NORMAL memory category. Other devices use LOW to cut
        // Glide's memory use.
        if (performanceDetector.isHighPerformance()) {
            glide.setMemoryCategory(MemoryCategory.NORMAL)
        } else {
            glide.setMemoryCategory(MemoryCategory.LOW)
        }
    }

    override fun b(context: Context, builder: GlideBuilder) {
        ensureInjected(context)

        val transitionOptions = when (DevHelper.GLIDE_DEBUG_TRANSITION) {
            true -> i_2.i(nb.c_2.b)
            false -> i_2.j()
        }

        builder.setDefaultTransitionOptions(Drawable::class.java, transitionOptions)
        val options = RequestOptions()
                .f(aa.a_2.b)

        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888. It halves bitmap memory on
        // slower devices but drops alpha.
        if (performanceDetector.isHighPerformance()) {
            options.i(y9.b_2.PREFER_ARGB_8888)
        } else {
            options.i(y9.b_2.PREFER_RGB_565)
        }

        builder.setDefaultRequestOptions(options)
        // 100 MiB disk cache
        builder.e(ca.f_2(context, "pics_cache", 104857600L))
    }

    override fun c(): Boolean {
        return false
    }
}
