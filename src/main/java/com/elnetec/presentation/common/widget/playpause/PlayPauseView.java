/*
 * Draws a round button: a circle filled with the current color, with a play/pause drawable on top,
 * measured as a square and clipped to an oval. Callers switch between PlayState values through
 * animateTo or setState. animateTo compares the old and new state and builds one AnimatorSet that
 * can flip the icon and blend the background color together. The background color changes through
 * COLOR_PROPERTY, whose setter calls setColor, and setColor redraws the view.
 */
package com.elnetec.presentation.common.widget.playpause;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.elnetec.AttributeIds;
import com.elnetec.R;

import java.util.ArrayList;

import drawable.PlayPauseDrawable;

public class PlayPauseView extends FrameLayout {

  /**
   * Lets ObjectAnimator read the color through getColor and write it through setColor, so every
   * frame invalidates the view.
   */
  private static final Property<PlayPauseView, Integer> COLOR_PROPERTY =
          new Property<PlayPauseView, Integer>(Integer.class, "color") {
            public void set(PlayPauseView obj, Integer value) {
              obj.setColor(value);
            }

            public Integer get(PlayPauseView obj) {
              return obj.getColor();
            }
          };

  private final Paint paint = new Paint();
  private final PlayPauseDrawable icon;
  private AnimatorSet animatorSet;
  private PlayState state;
  private int width;
  private int height;
  private int color;
  private int iconsColor;

  public PlayPauseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // FrameLayout skips onDraw by default; clearing this flag lets the circle and the icon be
    // drawn.
    setWillNotDraw(false);

    // Index 0 is the fill color, which defaults to 0 (transparent), and index 1 is the icon color,
    // which defaults to white.
    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.PlayPauseView, 0, 0);
    try {
      color = array.getInt(0, 0);
      iconsColor = array.getInt(1, Color.WHITE);
    } finally {
      array.recycle();
    }

    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);

    icon = new PlayPauseDrawable(context);
    icon.setIconColor(iconsColor);
    // Makes the drawable's invalidations redraw this view; verifyDrawable must also accept the
    // drawable for this to work.
    icon.setCallback(this);
    // The view starts in PAUSE, so animateTo(PAUSE, ...) does nothing until another state is set.
    state = PlayState.PAUSE;
  }

  public void animateTo(PlayState state, boolean animate) {
    // Returning early keeps repeated calls with the same state from restarting the transition.
    if (this.state.equals(state)) {
      return;
    }

    // Cancels a transition that is still running, so two sets never drive the same properties at
    // once.
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new DecelerateInterpolator());
    // With animate set to false the duration is 0, so the set jumps straight to its end values.
    animatorSet.setDuration(animate ? 200 : 0);
    ArrayList<Animator> animators = new ArrayList<>();

    // The icon flips only when showPlay changes; for example, PLAY to DISABLED leaves it alone
    // because both states show play.
    if (this.state.isShowPlay() != state.isShowPlay()) {
      animators.add(icon.createToggleAnimator());
    }

    // With a single target value, ObjectAnimator starts from the current getColor result.
    // ArgbEvaluator blends each channel separately instead of the packed int.
    if (this.state.getBgResId() != state.getBgResId()) {
      int targetColor = androidx.core.content.ContextCompat.getColor(getContext(), state.getBgResId());
      ValueAnimator colorAnimator = ObjectAnimator.ofInt(this, COLOR_PROPERTY, targetColor);
      colorAnimator.setEvaluator(new ArgbEvaluator());
      animators.add(colorAnimator);
    }

    animatorSet.playTogether(animators);
    animatorSet.start();
    // The state is stored as soon as the set starts, not when it ends, so a quick second call
    // compares against the new target.
    this.state = state;
  }

  public int getColor() {
    return color;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    paint.setColor(color);
    // The radius is half the shorter side; for example, a 120 by 80 view gives radius 40 centred
    // at (60, 40).
    float max = (float) Math.min(width, height) / 2f;
    float cx = (float) width / 2f;
    float cy = (float) height / 2f;
    canvas.drawCircle(cx, cy, max, paint);
    icon.draw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Squares the view using the smaller measured side; for example, 200 by 150 becomes 150 by
    // 150.
    int restrictionSize = Math.min(getMeasuredWidth(), getMeasuredHeight());

    setMeasuredDimension(restrictionSize, restrictionSize);
  }

  @SuppressLint("NewApi")
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The icon fills the whole view, and the cached width and height are the values onDraw uses.
    icon.setBounds(0, 0, w, h);
    width = w;
    height = h;
    setOutlineProvider(new ViewOutlineProvider() {
      @TargetApi(21)
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
      }
    });
    setClipToOutline(true);
  }

  public void setColor(int c) {
    color = c;
    invalidate();
  }

  /**
   * The drawable keeps the color it paints with; this field only mirrors it.
   */
  public void setIconsColor(int iconsColor) {
    this.iconsColor = iconsColor;
    icon.setIconColor(iconsColor);
  }

  public void setState(PlayState state) {
    animateTo(state, true);
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return who == icon || super.verifyDrawable(who);
  }

  public enum PlayState {
    PLAY(true, R.color.transparent),
    PAUSE(false, R.color.transparent),
    DISABLED(true, R.color.transparent);

    private final boolean showPlay;
    private final int bgResId;

    PlayState(boolean showPlay, int bgResId) {
      this.showPlay = showPlay;
      this.bgResId = bgResId;
    }

    public int getBgResId() {
      return bgResId;
    }

    public boolean isShowPlay() {
      return showPlay;
    }
  }
}
