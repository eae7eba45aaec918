package drawable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The icon of the play/pause button: two pause bars that morph into a play triangle and back. It
 * starts as the pause bars; each toggle animator morphs it to the other shape.
 */
public class PlayPauseDrawable extends Drawable {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path leftPath = new Path();
  private final Path rightPath = new Path();
  /** 0 shows the pause bars, 1 the play triangle. */
  private float progress;
  private boolean showsPlay;

  public PlayPauseDrawable(Context context) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0xFFFFFFFF);
  }

  public void setIconColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  /** Morphs from the shape shown now to the other one. */
  public Animator createToggleAnimator() {
    showsPlay = !showsPlay;
    ValueAnimator animator = ValueAnimator.ofFloat(progress, showsPlay ? 1f : 0f);
    animator.addUpdateListener(
        animation -> {
          progress = (float) animation.getAnimatedValue();
          invalidateSelf();
        });
    return animator;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float size = Math.min(bounds.width(), bounds.height()) / 3f;
    float cx = bounds.exactCenterX();
    float cy = bounds.exactCenterY();
    float left = cx - size / 2f;
    float right = cx + size / 2f;
    float top = cy - size / 2f;
    float bottom = cy + size / 2f;
    float barWidth = size * 0.3f;

    // Left bar -> left half of the triangle.
    quad(leftPath,
        left, top,
        lerp(left + barWidth, cx), lerp(top, cy - size / 4f),
        lerp(left + barWidth, cx), lerp(bottom, cy + size / 4f),
        left, bottom);
    // Right bar -> right half of the triangle (its tip).
    quad(rightPath,
        lerp(right - barWidth, cx), lerp(top, cy - size / 4f),
        right, lerp(top, cy),
        right, lerp(bottom, cy),
        lerp(right - barWidth, cx), lerp(bottom, cy + size / 4f));
    canvas.drawPath(leftPath, paint);
    canvas.drawPath(rightPath, paint);
  }

  private float lerp(float pause, float play) {
    return pause + (play - pause) * progress;
  }

  private static void quad(Path path, float x1, float y1, float x2, float y2, float x3, float y3,
      float x4, float y4) {
    path.rewind();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    path.lineTo(x3, y3);
    path.lineTo(x4, y4);
    path.close();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
