/*
 * Shows an average rating together with a line about how many ratings it is based on, both taken
 * from the d70 set through setArgs. The layout is inflated once in the constructor. Child views
 * are reached through a binding delegate, which in edit mode wraps a binding built directly from
 * the view. The count text picks a singular or plural string resource and hides the line when
 * there is no count or it is zero.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import java.util.Arrays;

import unnamed.d70;
import unnamed.d97;
import unnamed.g3b;
import unnamed.ieb;
import unnamed.m4b;
import unnamed.meb;
import unnamed.q98;
import unnamed.tr4;
import unnamed.uxb;
import unnamed.xp5;

public final class AverageRatingView extends ConstraintLayout {

    public static final xp5[] delegatedProperties;
    public final meb bindingDelegate;
    public d70 args;

    static {
        final xp5[] properties = {new q98(AverageRatingView.class, "binding",
                "getBinding()Lcom/elnetec/databinding/ViewAverageRatingBinding;", 0)};
        delegatedProperties = properties;
    }

    public AverageRatingView(final Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the set is dropped; mask 4 from the two-argument
        // constructor gives 4 & 2 = 0 and keeps it.
        this(context, null, 6);
    }

    public AverageRatingView(final Context context, final AttributeSet set) {
        this(context, set, 4);
    }

    // Bit 2 of defaultsMask means no attribute set was given
    public AverageRatingView(final Context context, final AttributeSet set, final int defaultsMask) {
        super(context, ((defaultsMask & 2) != 0) ? null : set, 0);
        Object delegate;
        // In edit mode the binding is built immediately with ieb.a and wrapped in d97; otherwise
        // tr4 supplies it on demand.
        if (this.isInEditMode()) {
            final ieb binding = ieb.a(this);
            delegate = new d97(17, binding);
        }
        else {
            delegate = new tr4(3, new m4b(1, 9));
        }
        this.bindingDelegate = (meb) delegate;
        // Inflation follows the delegate choice, and getBinding is only called later from setArgs.
        ConstraintLayout.inflate(context, R.layout.view_average_rating, this);
    }

    private final ieb getBinding() {
        final xp5 property = AverageRatingView.delegatedProperties[0];
        // The single delegated property at index 0 is the key handed to the delegate's v to fetch
        // the binding.
        return (ieb) this.bindingDelegate.v(property, this);
    }

    public final d70 getArgs() {
        return this.args;
    }

    public final void setArgs(final d70 args) {
        this.args = args;
        // uxb.L is passed whether args is non-null. With null args nothing else runs, so the
        // previous texts are left in place.
        uxb.L((View) this, args != null);
        if (args != null) {
            final String rating = g3b.s(args.a);
            final String string = this.getContext().getString(R.string.accessibility_average_rating_out_of_5);
            final Object[] array = new Object[1];
            array[0] = rating;
            // The rating string fills the format string to give the accessibility description for
            // the rating view b.
            final String ratingDescription = String.format(string, Arrays.copyOf(array, 1));
            uxb.M(this.getBinding().b, rating);
            this.getBinding().b.setContentDescription((CharSequence) ratingDescription);
            final Integer ratingsCount = args.b;
            String reviewsText;
            if (ratingsCount != null) {
                final Integer count = ratingsCount;
                final int intValue = count;
                hideReviews: {
                    // A count of 0 skips the switch and reaches the hiding code below, the same as
                    // a null count.
                    if (intValue != 0) {
                        resolveText: {
                            // For example, 1 uses the single-rating string, while 7 formats the
                            // many-ratings string with "7".
                            switch (count) {
                                default: {
                                    final String string2 = this.getBinding().d.getContext()
                                            .getString(R.string.reviews_based_on_many_ratings);
                                    reviewsText = String.format(string2, Arrays.copyOf(new Object[] {
                                            String.valueOf(count)
                                    }, 1));
                                    break resolveText;
                                }
                                case 1: {
                                    reviewsText = this.getBinding().d.getContext()
                                            .getString(R.string.reviews_based_on_one_rating);
                                    break resolveText;
                                }
                                case 0: {
                                    break hideReviews;
                                }
                            }
                        }
                        uxb.M(this.getBinding().c, reviewsText);
                        this.getBinding().c.setContentDescription((CharSequence) reviewsText);
                        // Returning here skips the hiding step, so view c keeps whatever
                        // visibility it already had.
                        return;
                    }
                }
            }
            // 8 is View.GONE. The description is cleared as well, so the hidden line has no
            // accessibility text.
            this.getBinding().c.setVisibility(8);
            this.getBinding().c.setContentDescription((CharSequence) null);
        }
    }
}
