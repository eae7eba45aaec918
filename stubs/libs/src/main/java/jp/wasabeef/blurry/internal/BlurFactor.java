package jp.wasabeef.blurry.internal;

import android.graphics.Color;

/**
 * Stand-in for Blurry's internal BlurFactor (the served Blurry 4 keeps it package-private): the
 * size of the source, the blur radius, the down-sampling factor and an overlay colour.
 */
public class BlurFactor {

  public static final int DEFAULT_RADIUS = 25;
  public static final int DEFAULT_SAMPLING = 1;

  public int width;
  public int height;
  public int radius = DEFAULT_RADIUS;
  public int sampling = DEFAULT_SAMPLING;
  public int color = Color.TRANSPARENT;
}
