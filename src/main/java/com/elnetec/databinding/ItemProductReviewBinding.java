/*
 * Wraps item_product_review, a layout whose root is a ProductReviewLayout; bind turns an inflated
 * root into a binding whose layout field and getRoot both return that same view, and the inflate
 * overloads produce the root first. No child ids are resolved, so bind fails only on a null root
 * or a root of another class.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;
import com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayout;

public final class ItemProductReviewBinding implements ViewBinding {
  @NonNull
  private final ProductReviewLayout rootView;

  @NonNull
  public final ProductReviewLayout layout;

  private ItemProductReviewBinding(@NonNull final ProductReviewLayout rootView,
      @NonNull final ProductReviewLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ProductReviewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root out of the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProductReviewLayout layout = (ProductReviewLayout) rootView;

    return new ItemProductReviewBinding((ProductReviewLayout) rootView, layout);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
