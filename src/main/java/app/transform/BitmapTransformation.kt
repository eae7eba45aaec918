/*
 * Base for Glide bitmap transformations. It rejects sizes that fail the l_2.t check, turns
 * Int.MIN_VALUE into the source dimensions, and hands the source bitmap and Glide's bitmap pool to
 * the subclass transform. If the result equals the source, the original resource is returned;
 * otherwise the result is wrapped in a new BitmapResource from that pool.
 */
package app.transform

import aa.c_2
import android.content.Context
import android.graphics.Bitmap
import ba.d_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import sa.l_2
import y9.k_2

abstract class BitmapTransformation : k_2<Bitmap> {
    override fun a(context: Context, resource: c_2<Bitmap>, outWidth: Int, outHeight: Int): c_2<Bitmap> {
        // A failing check throws IllegalArgumentException with the message below.
        require(l_2.t(outWidth, outHeight)) {
            "Cannot apply transformation on width: $outWidth or height: $outHeight less than or equal to zero and not Target.SIZE_ORIGINAL"
        }
        val bitmapPool: d_2 = Glide.get(context).bitmapPool
        val toTransform: Bitmap = resource.get()
        // Int.MIN_VALUE keeps the source bitmap's own size
        val targetWidth: Int = if (outWidth == Int.MIN_VALUE) toTransform.getWidth() else outWidth
        // For a 400×300 source with both sizes Int.MIN_VALUE, transform receives 400 and 300.
        val targetHeight: Int = if (outHeight == Int.MIN_VALUE) toTransform.getHeight() else outHeight
        val result: Bitmap = transform(context.applicationContext, bitmapPool, toTransform, targetWidth, targetHeight)
        return if((result == toTransform)) resource else BitmapResource.obtain(result, bitmapPool)!!
    }

    protected abstract fun transform(context: Context, pool: d_2, sourceBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap
}
