/*
 * A compound view that inflates its own layout, stays hidden until it gets args, and then shows a
 * terms header rendered from an HTML string resource with args.termsLink filled in and made
 * tappable. The binding to the inflated children is not stored directly; getBinding asks
 * bindingDelegate for it, keyed by the single reflected property built in the static block. In
 * edit mode the delegate holds a binding made up front; otherwise a lazy delegate is used.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import java.util.Arrays;

import unnamed.ConstructorDefaultsMarker;
import unnamed.DimensionUtils;
import unnamed.FixedValueDelegate;
import unnamed.LazyViewBindingDelegate;
import unnamed.ObservationRetryPolicy;
import unnamed.PropertyReferenceImpl;
import unnamed.ReflectedProperty;
import unnamed.ReflectionSupport;
import unnamed.ReviewTermsArgs;
import unnamed.ViewBindingDelegate;
import unnamed.ViewExtensions;
import unnamed.ViewReviewTermsBinding;

public final class ReviewTermsView
extends ConstraintLayout {
    /**
     * One entry, index 0, describing the binding property that getBinding passes to the delegate.
     */
    public static final ReflectedProperty[] bindingProperties;
    public ReviewTermsArgs args;
    public final ViewBindingDelegate bindingDelegate;

    static {
        PropertyReferenceImpl bindingReference = new PropertyReferenceImpl(ReviewTermsView.class, "binding",
                "getBinding()Lcom/elnetec/databinding/ViewReviewTermsBinding;", 0);
        bindingProperties = new ReflectedProperty[]{ReflectionSupport.factory.property(bindingReference)};
    }

    public ReviewTermsView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        // The delegate is chosen before the layout is inflated; getBinding is only called from
        // setArgs, so in practice lookups happen after inflation.
        this.bindingDelegate = this.isInEditMode() ? new FixedValueDelegate(18, ViewReviewTermsBinding.bind(this)) : new LazyViewBindingDelegate(29, new ObservationRetryPolicy(1, 23));
        View.inflate(context, R.layout.view_review_terms, this);
    }

    private final ViewReviewTermsBinding getBinding() {
        ReflectedProperty property = ReviewTermsView.bindingProperties[0];
        return (ViewReviewTermsBinding) this.bindingDelegate.getValue(property, (View) this);
    }

    public final ReviewTermsArgs getArgs() {
        return this.args;
    }

    public final void setArgs(ReviewTermsArgs args) {
        this.args = args;
        // A null args hides the view and leaves the header text as it was.
        ViewExtensions.setVisible((View) this, args != null);
        if (args != null) {
            Object[] objectArray = new Object[]{args.termsLink};
            String string = this.getContext().getString(R.string.reviews_terms_header_placeholder_html);
            // copyOf passes the array as the varargs, so termsLink fills the resource's first
            // format argument.
            string = String.format(string, Arrays.copyOf(objectArray, objectArray.length));
            this.getBinding().termsHeader.setText(DimensionUtils.fromHtml(string));
            // Without a link movement method, the links in the parsed HTML would not respond to
            // taps.
            this.getBinding().termsHeader.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public ReviewTermsView(Context context, AttributeSet set) {
        // Mask 4 resets only defStyleAttr to 0, so the given attribute set is kept.
        this(context, set, 0, 4, null);
    }

    public ReviewTermsView(Context context) {
        // Mask 6 is bits 2 and 4, so this ends as (context, null, 0).
        this(context, null, 0, 6, null);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ReviewTermsView(Context context, AttributeSet set, int defStyleAttr, int defaultsMask, ConstructorDefaultsMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : set, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
