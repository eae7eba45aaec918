/*
 * Turns a non-square bitmap into a square one whose side is the larger source dimension. The
 * source is blurred, stretched over the whole square and darkened, and then the unscaled original
 * is drawn centered on top of it. Square input passes through untouched. Glide treats every
 * instance as the same transformation: equality, the hash and the disk cache key are all constant,
 * and the key comes from ID.
 */
package app.image3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.RectF
import jp.wasabeef.glide.transformations.BitmapTransformation
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.blurry.internal.Blur
import jp.wasabeef.blurry.internal.BlurFactor

/**
 * Resizes non-square image to square where final original image is placed on top of blurred bitmap scaled to fill whole square.
 * Final bitmap has greater dimension of original bitmap.
 */
class SquareBlurTransformation : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key depends only on ID, so changing ID makes results already in the disk cache
        // unreachable.
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun transform(
            context: Context,
            pool: BitmapPool,
            sourceBitmap: Bitmap,
            outWidth: Int,
            outHeight: Int): Bitmap {

        val sourceWidth = sourceBitmap.width
        val sourceHeight = sourceBitmap.height

        // Square sources skip the blur and the pool allocation and are returned as they are.
        if (sourceWidth != sourceHeight) {
            // For a 400x300 source this is 400, so the output is 400x400.
            val outSquareSize = Math.max(sourceWidth, sourceHeight)
            val outputBitmap = pool.get(outSquareSize, outSquareSize, Bitmap.Config.ARGB_8888)

            val blurOptions = BlurFactor().apply {
                width = sourceWidth
                height = sourceHeight
                radius = 8
                sampling = 2
            }

            // The blur is computed at source size and is stretched to the square when it is drawn
            // below.
            val blurred = Blur.of(context, sourceBitmap, blurOptions)
            val canvas = Canvas(outputBitmap)
            val paint = Paint().apply { flags = Paint.FILTER_BITMAP_FLAG }
            val blurPaint = Paint(0xff000000.toInt()).apply {
                // Darkens the blurred background
                colorFilter = LightingColorFilter(0x585858, 0)
            }
            // The null source rect stretches the whole blurred image to the square, so it fills
            // the square even though its aspect ratio differs.
            canvas.drawBitmap(blurred, null, RectF(0f, 0f, outSquareSize.toFloat(), outSquareSize.toFloat()), blurPaint)
            // Centers the original: for 400x300 in 400x400 the offsets are 0 and 50, leaving 50 px
            // bands of blurred background above and below.
            canvas.drawBitmap(sourceBitmap, (canvas.width - sourceWidth) / 2f, (canvas.height - sourceHeight) / 2f, paint)
            return outputBitmap
        }
        return sourceBitmap
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal, which matches the constant hashCode and the ID-based disk
        // key.
        return other is SquareBlurTransformation
    }

    override fun hashCode(): Int {
        return -578055377
    }

    override fun toString(): String {
        return "SquareBlurTransformation"
    }

    companion object {
        const val ID = "SquareOnBlurTransformation.1"
    }
}
