package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Stand-in for Blurry's internal Blur (the served Blurry 4 keeps it package-private): scales the
 * source down by the sampling factor, tints it with the factor's colour and box-blurs it with the
 * factor's radius.
 */
public final class Blur {

  private Blur() {}

  public static Bitmap of(Context context, Bitmap source, BlurFactor factor) {
    // A width or height that divides to zero becomes 1 here; Blurry's Blur.of returns null in that
    // case.
    int width = Math.max(1, factor.width / factor.sampling);
    int height = Math.max(1, factor.height / factor.sampling);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.scale(1f / factor.sampling, 1f / factor.sampling);
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    paint.setColorFilter(new PorterDuffColorFilter(factor.color, PorterDuff.Mode.SRC_ATOP));
    canvas.drawBitmap(source, 0, 0, paint);
    // The result stays at the sampled size; Blurry scales it back up to factor.width by
    // factor.height when sampling is above 1.
    return boxBlur(bitmap, factor.radius);
  }

  private static Bitmap boxBlur(Bitmap bitmap, int radius) {
    if (radius < 1) {
      return bitmap;
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
    int[] pass = new int[w * h];
    blurLine(pixels, pass, w, h, radius, true);
    blurLine(pass, pixels, w, h, radius, false);
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    return bitmap;
  }

  /** One box-blur pass, along rows when horizontal, else along columns. */
  private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
    int lines = horizontal ? h : w;
    int length = horizontal ? w : h;
    for (int line = 0; line < lines; line++) {
      for (int i = 0; i < length; i++) {
        int a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
          int p = horizontal ? in[line * w + k] : in[k * w + line];
          a += p >>> 24;
          r += (p >> 16) & 0xff;
          g += (p >> 8) & 0xff;
          b += p & 0xff;
          n++;
        }
        int index = horizontal ? line * w + i : i * w + line;
        out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
      }
    }
  }
}
