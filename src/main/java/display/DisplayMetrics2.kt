/*
 * Stateless helpers that read the given context's resources and configuration. isVertical and
 * dpToColumnCount just delegate to isPortraitMode and calculateColumnCount.
 */
package display

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import kotlin.math.roundToInt

/** Screen measures: dp to pixels, orientation, grid columns, and resource Uris. */
object DisplayMetrics2 {

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 2.625 is 7.875, which gives 8 px.
     */
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()

    fun isPortraitMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Landscape, square and undefined orientations all count as not vertical.
     */
    fun isVertical(context: Context): Boolean = isPortraitMode(context)

    /** How many columns of the desired width fit the screen width; at least one. */
    fun calculateColumnCount(context: Context, @DimenRes desiredWidthRes: Int): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val desiredWidth = context.resources.getDimensionPixelSize(desiredWidthRes)
        // Integer division rounds down. A 1080 px screen with 160 px columns fits 6 (from 6.75),
        // and a column wider than the screen still gives 1.
        return (screenWidth / desiredWidth).coerceAtLeast(1)
    }

    fun dpToColumnCount(context: Context, @DimenRes desiredWidthRes: Int): Int =
        calculateColumnCount(context, desiredWidthRes)

    /** android.resource://package/type/name of a bundled drawable. */
    fun resourceUri(context: Context, @DrawableRes resId: Int): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }
}
