/*
 * Binds the user's product review item: a LinearLayout root holding a divider, an edit button, a
 * message bar and a ProductReviewLayout. inflate builds the view from its resource and passes it
 * to bind, which looks up each child by id in a fixed order and builds the binding only when all
 * four are found. If any is missing it throws NullPointerException naming the first absent id, so
 * no field is ever left null.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.MessageBarView;
import com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayout;

public final class ItemUserProductReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final Button editButton;

  @NonNull
  public final MessageBarView messageBarView;

  @NonNull
  public final ProductReviewLayout usersProductReviewView;

  private ItemUserProductReviewBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull Button editButton, @NonNull MessageBarView messageBarView,
      @NonNull ProductReviewLayout usersProductReviewView) {
    this.root = root;
    this.divider = divider;
    this.editButton = editButton;
    this.messageBarView = messageBarView;
    this.usersProductReviewView = usersProductReviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_user_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProductReviewBinding bind(@NonNull View rootView) {
    // The id of the first child view that is missing is reported in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id,
    // skipping construction.
    missingId: {
      id = R.id.divider;
      // Searches the descendants of rootView; null means the layout has no view with this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.messageBarView;
      MessageBarView messageBarView = ViewBindings.findChildViewById(rootView, id);
      if (messageBarView == null) {
        break missingId;
      }

      id = R.id.usersProductReviewView;
      ProductReviewLayout usersProductReviewView = ViewBindings.findChildViewById(rootView, id);
      if (usersProductReviewView == null) {
        break missingId;
      }

      return new ItemUserProductReviewBinding((LinearLayout) rootView, divider, editButton, messageBarView, usersProductReviewView);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing edit
    // button gives the message with the editButton entry name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
