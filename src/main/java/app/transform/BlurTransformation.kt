/*
 * Blurs a bitmap with a fixed radius and sampling. The digest written by b, equals, hashCode and
 * toString all depend only on these two values.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import ba.d_2
import cf.a_2
import cf.b_2
import java.security.MessageDigest
import y9.e_2

open class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {
    override fun b(messageDigest: MessageDigest) {
        // With radius 25 and sampling 3 the text is BlurTransformation.1253, encoded with e_2.a.
        messageDigest.update(("BlurTransformation.1" + radius + sampling).toByteArray(e_2.a))
    }

    protected override fun transform(context: Context, pool: d_2, sourceBitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Source width and height, radius and sampling are copied into b_2 before a_2.a builds the
        // result.
        val options = b_2()
        options.a = sourceBitmap.getWidth()
        options.b = sourceBitmap.getHeight()
        options.c = radius
        options.d = sampling
        return a_2.a(context, sourceBitmap, options)
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation &&
                other.radius == radius &&
                other.sampling == sampling
    }

    override fun hashCode(): Int {
        // For radius 25 and sampling 3: 589067571 + 25000 + 30 = 589092601.
        return 589067571 + radius * 1000 + sampling * 10
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    companion object
}
