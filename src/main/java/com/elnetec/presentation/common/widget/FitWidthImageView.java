/*
 * Shows an image at the full measured width, with a height scaled to keep the drawable's aspect
 * ratio.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class FitWidthImageView extends AppCompatImageView {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            // With no drawable or a non-positive intrinsic width the height collapses to 0.
            height = 0;
        } else {
            // Integer math truncates, so width 300 with a 200 by 100 drawable gives height 150.
            height = (getMeasuredWidth() * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
        }
        setMeasuredDimension(measuredWidth, height);
    }

    public FitWidthImageView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public FitWidthImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public FitWidthImageView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the int drops the attribute set, so 6 discards it and 4 keeps it.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
