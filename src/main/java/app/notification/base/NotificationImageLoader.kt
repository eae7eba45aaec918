/*
 * Loads one large-icon bitmap per instance for notification builders and, once it arrives, can
 * repost the notification with the icon attached. Subclasses call loadImageAndUpdate while
 * building. The volatile imageState remembers the last requested URL and whether its bitmap is
 * loading or loaded, so repeated builds for the same URL reuse the bitmap or skip a second
 * request. A finished load re-notifies through NotificationManagerWrapper only if the caller's
 * isUpdateAllowed returns true.
 */
package app.notification.base

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.image.ImageLoader
import app.notification2.NotificationManagerWrapper
import display.DisplayMetrics2
import timber.log.Timber

abstract class NotificationImageLoader(
  context: Context,
  private val notificationManagerWrapper: NotificationManagerWrapper,
  private val picsLoader: ImageLoader
) {

  /**
   * Requested bitmap size: 200 dp converted to pixels for this device's display.
   */
  private val imageSize = DisplayMetrics2.dpToPx(context, 200)

  @Volatile
  private var imageState: ImageState? = null

  protected fun loadImageAndUpdate(
    builder: NotificationCompat.Builder,
    imageUrl: String,
    notificationId: Int,
    isUpdateAllowed: (() -> Boolean)?
  ) {
    // Read the volatile field once so both checks below see the same state even if a load callback
    // replaces it meanwhile.
    val imageStateCopy = imageState
    when {
      imageStateCopy is ImageState.LoadedState && imageStateCopy.url == imageUrl -> {
        if (Timber.treeCount > 0) {
          Timber.d("asyncLoadBitmapAndUpdateIfAllowed already done (matching url)")
        }

        builder.setLargeIcon(imageStateCopy.bitmap)
      }

      imageStateCopy is ImageState.LoadingState && imageStateCopy.url == imageUrl -> {
        if (Timber.treeCount > 0) {
          Timber.d("asyncLoadBitmapAndUpdateIfAllowed already loading (matching url)")
        }
      }

      else -> {
        if (Timber.treeCount > 0) {
          Timber.d("asyncLoadBitmapAndUpdateIfAllowed load started")
        }

        // Marked as loading before the request, so a rebuild for the same URL in the meantime does
        // not start a second load.
        imageState = ImageState.LoadingState(imageUrl)

        picsLoader.loadCoverToBitmap(imageUrl, imageSize, { bitmap ->
          imageState = ImageState.LoadedState(imageUrl, bitmap)

          // A null callback counts as not allowed, so the bitmap is only kept for the next build
          // with this URL.
          val isUpdateAllowed = isUpdateAllowed?.invoke() ?: false

          when {
            isUpdateAllowed -> {
              if (Timber.treeCount > 0) {
                Timber.d("asyncLoadBitmapAndUpdateIfAllowed load finished, update allowed")
              }

              builder.setLargeIcon(bitmap)
              notificationManagerWrapper.notify(notificationId, builder.build())
            }
            else -> {
              if (Timber.treeCount > 0) {
                Timber.d("asyncLoadBitmapAndUpdateIfAllowed load finished, update disallowed")
              }
            }
          }
        })
      }
    }
  }

  sealed class ImageState {
    class LoadingState(val url: String) : ImageState()
    class LoadedState(val url: String, val bitmap: Bitmap) : ImageState()
  }
}
