/*
 * A FrameLayout whose second child, the surface, can be dragged sideways by a drag helper that
 * receives all of this layout's touch events. Each settle frame runs through computeScroll; once
 * settling stops while dismissPending is true, the flag is cleared and onSwipedAway runs. The
 * layout itself only clears dismissPending. Whenever the layout stops being visible, any drag or
 * settle is stopped and the surface is moved back to left 0.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import unnamed.ConstructorDefaultsMarker;
import unnamed.SwipeDragHelper;
import unnamed.VoidCallback;
import unnamed.SwipeDismissCallback;

public final class SwipeDismissLayout
extends FrameLayout {
    /**
     * When true, onSwipedAway fires after the current settle ends.
     */
    public boolean dismissPending;
    public final SwipeDragHelper dragHelper;
    public VoidCallback onSwipedAway;

    public SwipeDismissLayout(Context context, AttributeSet set) {
        super(context, set);
        // The callback holds this layout, so drag results can reach its fields.
        SwipeDismissCallback swipeDismissCallback = new SwipeDismissCallback(2, this);
        SwipeDragHelper swipeDragHelper = new SwipeDragHelper(this.getContext(), this, swipeDismissCallback);
        swipeDragHelper.touchSlop = (int)(1.0f * (float)swipeDragHelper.touchSlop);
        this.dragHelper = swipeDragHelper;
    }

    /**
     * Exposes the private surface lookup to code outside the class.
     */
    public static final View surfaceViewOf(SwipeDismissLayout swipeDismissLayout) {
        return swipeDismissLayout.getSurfaceView();
    }

    private final View getSurfaceView() {
        // The surface is child index 1; with fewer than two children this is null and the
        // visibility reset does nothing.
        return this.getChildCount() >= 2 ? this.getChildAt(1) : null;
    }

    @Override
    public void computeScroll() {
        if (this.dragHelper.continueSettling()) {
            // Invalidating schedules another computeScroll, which drives the settle one frame at a
            // time.
            this.invalidate();
        } else if (this.dismissPending) {
            // The flag is cleared before the callback runs, so one pending dismissal is reported
            // at most once.
            this.dismissPending = false;
            VoidCallback callback = this.onSwipedAway;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public final VoidCallback getOnSwipedAway() {
        return this.onSwipedAway;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true takes the gesture away from the children so the helper can drag.
        return this.dragHelper.shouldInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.dragHelper.processTouchEvent(motionEvent);
        // Always true, so the layout keeps getting the rest of a gesture even when no child
        // handled its start.
        return true;
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // 0 is View.VISIBLE, so any change to invisible or gone resets the surface; the view
        // parameter is then reused for it.
        if (visibility != 0) {
            view = this.getSurfaceView();
            if (view != null) {
                SwipeDragHelper swipeDragHelper = this.dragHelper;
                OverScroller overScroller = swipeDragHelper.scroller;
                swipeDragHelper.cancel();
                // Abort an ongoing settle and report the final scroller position.
                if (swipeDragHelper.state == 2) {
                    overScroller.getCurrX();
                    overScroller.getCurrY();
                    overScroller.abortAnimation();
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    swipeDragHelper.positionCallback.onPositionChanged(swipeDragHelper.capturedView, currX, currY);
                }
                // The drag state goes back to 0 and the pending flag is cleared, so no stale
                // dismissal is reported later.
                swipeDragHelper.setDragState(0);
                this.dismissPending = false;
                if (view.getLeft() != 0) {
                    // For example, a surface left at 120 is shifted by -120 back to 0.
                    view.offsetLeftAndRight(-view.getLeft());
                }
            }
        }
    }

    public final void setOnSwipedAway(VoidCallback voidCallback) {
        this.onSwipedAway = voidCallback;
    }

    public SwipeDismissLayout(Context context) {
        // Mask 2 turns the attribute set into null.
        this(context, null, 2, null);
    }

    // Bit 2 of defaultsMask makes the attribute set fall back to null.
    public SwipeDismissLayout(Context context, AttributeSet set, int defaultsMask, ConstructorDefaultsMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : set);
    }
}
