/*
 * Lets Glide fetch any ImageModel by turning it into a URL that the registry's GlideUrl loader
 * then downloads. Factory gives every loader it builds one shared model cache. When that cache has
 * no URL for a model and size, BaseGlideUrlLoader calls getUrl, which chooses the URL from the
 * model's loadType.
 */
package app.image2

import timber.log.Timber

import android.content.Context
import app.platform.UrlParamRewriter
import app.image.ImageSize
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

internal class ImageUrlModelLoader(
    private val context: Context,
    private val urlHelper: UrlParamRewriter,
    modelLoader: ModelLoader<GlideUrl, InputStream>,
    modelCache: ModelCache<ImageModel, GlideUrl>
) : BaseGlideUrlLoader<ImageModel>(modelLoader, modelCache) {

    /**
     * Returns true for every model, so each ImageModel is accepted by this loader.
     */
    override fun handles(pixelPerfectModel: ImageModel) = true

    override fun getUrl(model: ImageModel, width: Int, height: Int, options: Options): String {
        val tree = Timber
        if (tree.treeCount > 0) {
            tree.d("getUrl [model $model] [width $width] [height $height] [options $options]")
        }
        // Default and Placeholder differ only in the forceJpg flag. Height is never used.
        val urlToReturn = when (model.loadType) {
            // Glide's target width is used here. The FixedSizeAsJpg branch uses its own sizeInPx
            // instead and casts explicitly, because Kotlin can't smart-cast an interface property.
            ImageSize.Default -> urlHelper.withImgixImageParams(model.url, width, forceJpg = true)
            ImageSize.Placeholder -> urlHelper.withImgixImageParams(model.url, width, forceJpg = false)
            is ImageSize.FixedSizeAsJpg -> urlHelper.withImgixImageParams(
                model.url,
                (model.loadType as ImageSize.FixedSizeAsJpg).sizeInPx,
                forceJpg = true
            )
            ImageSize.Original -> model.url
        }
        if (tree.treeCount > 0) {
            tree.d("getUrl [urlToReturn $urlToReturn]")
        }
        return urlToReturn
    }

    class Factory(private val context: Context, private val urlHelper: UrlParamRewriter) : ModelLoaderFactory<ImageModel, InputStream> {
        /**
         * Shared by all loaders this factory builds and holds up to 500 entries.
         */
        private val modelCache = ModelCache<ImageModel, GlideUrl>(500)

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, InputStream> {
            // The registered loader that downloads the URLs getUrl returns.
            val modelLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return ImageUrlModelLoader(context, urlHelper, modelLoader, modelCache)
        }

        override fun teardown() {
            //no op
        }
    }
}
