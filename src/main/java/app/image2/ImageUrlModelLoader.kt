package app.image2

import timber.log.Timber

import android.content.Context
import app.platform.UrlParamRewriter
import com.elnetec.domain.feature.pics.ImageUrlLoadType
import ea.m_2
import ea.n_2
import ea.o_2
import ea.r_2
import java.io.InputStream

internal class ImageUrlModelLoader(
    private val context: Context,
    private val urlHelper: UrlParamRewriter,
    modelLoader: n_2<ea.g_2, InputStream>,
    modelCache: m_2<ImageModel, ea.g_2>
) : fa.a_2<ImageModel>(modelLoader, modelCache) {

    override fun a(pixelPerfectModel: ImageModel) = true

    override fun f(model: ImageModel, width: Int, height: Int, options: y9.g_2): String {
        val tree = Timber
        if (tree.r() > 0) {
            tree.n("getUrl [model $model] [width $width] [height $height] [options $options]")
        }
        // Default and Placeholder differ only in the isCacheable flag. Height is never used.
        val urlToReturn = when (model.loadType) {
            ImageUrlLoadType.Default -> urlHelper.withImgixImageParams(model.url, width, isCacheable = true)
            ImageUrlLoadType.Placeholder -> urlHelper.withImgixImageParams(model.url, width, isCacheable = false)
            is ImageUrlLoadType.FixedSizeAsJpg -> urlHelper.withImgixImageParams(
                model.url,
                (model.loadType as ImageUrlLoadType.FixedSizeAsJpg).sizeInPx,
                isCacheable = true
            )
            // The URL is returned unchanged, with no size or caching params.
            ImageUrlLoadType.Original -> model.url
        }
        if (tree.r() > 0) {
            tree.n("getUrl [urlToReturn $urlToReturn]")
        }
        return urlToReturn
    }

    class Factory(private val context: Context, private val urlHelper: UrlParamRewriter) : o_2<ImageModel, InputStream> {
        /**
         * One instance is shared by every loader this factory creates, with a capacity argument of
         * 500.
         */
        private val modelCache = m_2<ImageModel, ea.g_2>(500)

        override fun c(multiFactory: r_2): n_2<ImageModel, InputStream> {
            val modelLoader = multiFactory.d(ea.g_2::class.java, InputStream::class.java)
            return ImageUrlModelLoader(context, urlHelper, modelLoader, modelCache)
        }

        override fun a() {
            //no op
        }
    }
}
