/*
 * Holds the reviewTermsLabel TextView of item_review_terms_header alongside its LinearLayout root.
 * bind looks the label up by id under the root and either builds the binding or throws a
 * NullPointerException naming the absent id; the inflate overloads create the layout and pass its
 * root to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemReviewTermsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewTermsLabel;

  private ItemReviewTermsHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView reviewTermsLabel) {
    this.rootView = rootView;
    this.reviewTermsLabel = reviewTermsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewTermsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break leaves id set to R.id.reviewTermsLabel, the only id this block can report.
    missingId: {
      id = R.id.reviewTermsLabel;
      TextView reviewTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewTermsLabel == null) {
        break missingId;
      }

      // Reached only with a found label; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemReviewTermsHeaderBinding((LinearLayout) rootView, reviewTermsLabel);
    }
    // getResourceName gives the full package:type/entry form, so the message identifies the id by
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReviewTermsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTermsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_terms_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
