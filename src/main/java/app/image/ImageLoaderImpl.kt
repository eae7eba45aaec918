/*
 * Loads images through Glide and, when a first request fails, retries once from a matching URL
 * already held in the OkHttp cache. Each URL method builds a RequestBuilder via loadBitmap,
 * loadDrawable or downloadFile, which wrap the URL and an ImageSize into a SimpleImageModel, apply
 * the ImageType transformation and attach success and failure listeners. The failure listener
 * calls fetchSimilarUrl, which searches the cache and, on a match, starts a second request with
 * the Original size toward the same destination. Nothing loads until submit() or into() is called
 * on the builder.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RemoteViews
import app.ext.subscribeSingleOnAndObserveOn
import app.image.ImageSize.FixedSizeAsJpg
import app.image.ImageSize.Original
import app.image.ImageType.BLURRED_BACKGROUND
import app.image.ImageType.COVER
import app.image.ImageType.IMAGE
import app.image2.SimpleImageModel
import app.image3.DefaultBlurTransformation
import app.image3.SquareBlurTransformation
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.rx.disposables.SubscriptionManager
import disposables.DisposableMap
import com.elnetec.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.target.Target
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import okhttp3.Cache

class ImageLoaderImpl(
    private val context: Context,
    private val rm: RequestManager,
    private val schedulersProvider: SchedulersProvider,
    private val squareOnBlurTransformation: SquareBlurTransformation,
    private val backgroundBlurTransformation: DefaultBlurTransformation,
    private val cache: Cache
) : ImageLoader, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    /**
     * @see ImageLoader.loadCoverToBitmap
     * @see loadBitmap
     * @see fetchSimilarUrl
     */
    override fun loadCoverToBitmap(
        url: String,
        sizeInPx: Int,
        onSuccess: ((Bitmap) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // The first attempt asks for a fixed-size JPEG of sizeInPx, and its failure starts the
        // cache lookup; only the second attempt receives the caller's onError. If no cached URL
        // contains url, neither callback runs. submit() starts each load without a view target, so
        // the Bitmap reaches the caller only through onSuccess.
        loadBitmap(url, FixedSizeAsJpg(sizeInPx), COVER, onSuccess, onError = {
            fetchSimilarUrl(url) { similarCachedUrl ->
                loadBitmap(similarCachedUrl, Original, COVER, onSuccess, onError = onError).submit()
            }
        }).submit()
    }


    /**
     * @see ImageLoader.downloadToFile
     * @see downloadFile
     * @see fetchSimilarUrl
     */
    override fun downloadToFile(url: String, onSuccess: (File) -> Unit) {
        // The first attempt requests the 1024 px JPEG variant. The fallback download passes no
        // onError, so a failure there, or a missing cache match, ends silently.
        downloadFile(url, FixedSizeAsJpg(1024), COVER, onSuccess, onError = {
            fetchSimilarUrl(url) { similarCachedUrl ->
                downloadFile(similarCachedUrl, Original, COVER, onSuccess).submit()
            }
        }).submit()
    }

    /**
     * @see ImageLoader.loadResToImageView
     * @see loadResDrawable
     */
    override fun loadResToImageView(resId: Int, imageView: ImageView, imageType: ImageType) {
        loadResDrawable(resId, imageType).into(imageView)
    }

    /**
     * @see ImageLoader.loadCoverToRemoteViews
     * @see loadBitmap
     * @see fetchSimilarUrl
     */
    override fun loadCoverToRemoteViews(url: String, remoteViews: RemoteViews, viewId: Int, widgetId: Int, sizeInPx: Int) {
        // The target sizes the request to sizeInPx square and pushes the bitmap into viewId of
        // remoteViews for widgetId.
        val target = object : AppWidgetTarget(
            context.applicationContext,
            sizeInPx,
            sizeInPx,
            viewId,
            remoteViews,
            widgetId
        ) { }

        // The fallback reuses the same target, so a cache match updates the same widget view; no
        // callbacks are passed, so results appear only on the widget.
        loadBitmap(url, FixedSizeAsJpg(sizeInPx), COVER, onError = {
            fetchSimilarUrl(url) { similarCachedUrl ->
                loadBitmap(similarCachedUrl, Original, COVER).into(target)
            }
        }).into(target)
    }

    /**
     * @see ImageLoader.loadCoverToImageView
     * @see loadDrawable
     * @see fetchSimilarUrl
     */
    override fun loadCoverToImageView(
        url: String,
        imageView: ImageView,
        imageType: ImageType,
        onSuccess: (Drawable) -> Unit
    ) {
        // Starts with the Placeholder size variant and shows the cover placeholder drawable while
        // loading. On failure the cached match is loaded as Original into the same imageView,
        // where Glide's new request replaces the failed one.
        loadDrawable(url, ImageSize.Placeholder, imageType, onSuccess, onError = {
            fetchSimilarUrl(url) { similarCachedUrl ->
                // fetch similar url, then return that result to the destination imageView with this instance
                loadDrawable(similarCachedUrl, Original, imageType, onSuccess).into(imageView)
            }
        }).placeholder(R.drawable.vic_custom_cover_placeholder).into(imageView)
    }

    /**
     * @see ImageLoader.loadToImageView
     * @see loadDrawable
     * @see fetchSimilarUrl
     */
    override fun loadToImageView(
        url: String,
        imageView: ImageView,
        imageType: ImageType,
        onSuccess: (Drawable) -> Unit
    ) {
        // Same flow as loadCoverToImageView, but with the Default size and no placeholder
        // drawable.
        loadDrawable(url, ImageSize.Default, imageType, onSuccess, onError = {
            fetchSimilarUrl(url) { similarCachedUrl ->
                // fetch similar url, then return that result to the destination imageView with this instance
                loadDrawable(similarCachedUrl, Original, imageType, onSuccess).into(imageView)
            }
        }).into(imageView)
    }

    private fun <T> RequestBuilder<T>.applyImageTransform(
        imageType: ImageType
    ): RequestBuilder<T> = when (imageType) {
        // The when covers every ImageType, so adding a type requires a branch here; IMAGE returns
        // the builder untouched.
        BLURRED_BACKGROUND -> transform(backgroundBlurTransformation)
        COVER -> transform(squareOnBlurTransformation)
        IMAGE -> this
    }

    /**
     * @param url a known image source url
     * @param onSuccess lets you continue the process with the found similar url
     */
    private fun fetchSimilarUrl(url: String, onSuccess: (String) -> Unit) {
        // The cache search runs asynchronously. An empty Optional means no cached URL matched, so
        // onSuccess is skipped and the caller's fallback never starts.
        cache.observeSimilarCachedUrl(url).subscribeSingleOnAndObserveOn(schedulersProvider).subscribeSingle { optionalSimilarUrl ->
            optionalSimilarUrl.getOrNull()?.let(onSuccess)
        }
    }

    private fun <T> RequestBuilder<T>.subscribeWithCallbacks(
        onSuccess: ((T) -> Unit)?,
        onError: (() -> Unit)?
    ): RequestBuilder<T> = listener(object : RequestListener<T> {
        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // onSuccess sees the resource before the target does; returning false lets Glide still
            // deliver it, so into(imageView) still displays it.
            onSuccess?.invoke(resource)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false likewise lets Glide pass the failure on to the target's own error
            // handling.
            onError?.invoke()
            return false
        }
    })

    private fun loadBitmap(
        url: String,
        imageSize: ImageSize,
        imageType: ImageType,
        onSuccess: ((Bitmap) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ): RequestBuilder<Bitmap> = rm
        .asBitmap()
        .loadModel(imageSize, url)
        .applyImageTransform(imageType)
        .subscribeWithCallbacks(onSuccess, onError)

    private fun loadResDrawable(
        resId: Int,
        imageType: ImageType
    ): RequestBuilder<Drawable> = rm
        .asDrawable()
        .load(resId)
        .applyImageTransform(imageType)

    private fun loadDrawable(
        url: String,
        imageSize: ImageSize,
        imageType: ImageType,
        onSuccess: ((Drawable) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ): RequestBuilder<Drawable> = rm
        .asDrawable()
        .loadModel(imageSize, url)
        .applyImageTransform(imageType)
        .subscribeWithCallbacks(onSuccess, onError)


    private fun downloadFile(
        url: String,
        imageSize: ImageSize,
        imageType: ImageType,
        onSuccess: ((File) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ): RequestBuilder<File> = rm
        .downloadOnly()
        .loadModel(imageSize, url)
        .applyImageTransform(imageType)
        .subscribeWithCallbacks(onSuccess, onError)

    /**
     * @return [Optional] of the first cached url that contains [url]
     */
    private fun Cache.observeSimilarCachedUrl(url: String): Single<Optional<String>> = Single
        .fromCallable {
            // Walks the cached URLs lazily and stops at the first one that contains url as a
            // substring. For example, url img/a.jpg matches a cached img/a.jpg?w=512, and the
            // result depends on the cache's iteration order.
            urls()
                .asSequence()
                .firstOrNull { it.contains(url) }
                .toOptional()
        }

    /**
     * @see SimpleImageModel
     */
    private fun <T> RequestBuilder<T>.loadModel(
        imageUrlLoadType: ImageSize,
        url: String
    ): RequestBuilder<T> = load(SimpleImageModel(url, imageUrlLoadType))
}
