/*
 * Declares the image-loading operations callers use: covers into bitmaps, widget views and image
 * views, resources into image views, and downloads to files. Results arrive through optional
 * callbacks or directly in the given view.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RemoteViews
import java.io.File

interface ImageLoader {

    fun loadCoverToBitmap(
        url: String,
        sizeInPx: Int,
        onSuccess: ((Bitmap) -> Unit)? = null,
        onError: (() -> Unit)? = null
    )

    /**
     * onSuccess receives the downloaded file; there is no failure callback, so a failed download
     * never reports back.
     */
    fun downloadToFile(url: String, onSuccess: (File) -> Unit)

    fun loadResToImageView(resId: Int, imageView: ImageView, imageType: ImageType)

    fun loadCoverToRemoteViews(url: String, remoteViews: RemoteViews, viewId: Int, widgetId: Int, sizeInPx: Int)

    /**
     * onSuccess defaults to doing nothing, as on loadToImageView.
     */
    fun loadCoverToImageView(coverUrl: String, imageView: ImageView, imageType: ImageType, onSuccess: (Drawable) -> Unit = {})

    /**
     * Load transformed [Drawable] into [ImageView]
     */
    fun loadToImageView(url: String, imageView: ImageView, imageType: ImageType, onSuccess: (Drawable) -> Unit = {})
}
