/*
 * Wraps the view_gain_access layout: a LinearLayout root with a ConstraintLayout, an image, an
 * overlay, a title and a subtitle, an icons row, one-off, subscription and discount icons, and a
 * lowest catalog discount price label with its root. bind looks up twelve children in a fixed
 * order and throws a NullPointerException naming the first one not found. container is the root
 * itself, not a lookup, so getRoot and container return the same LinearLayout. The thirteen public
 * fields are set once, by the private constructor.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewGainAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final ImageView discountIcon;

  @NonNull
  public final LinearLayout iconsRow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView oneOffIcon;

  @NonNull
  public final TextView oneOffLowestCatalogDiscountPriceLabel;

  @NonNull
  public final LinearLayout oneOffLowestCatalogDiscountPriceRoot;

  /**
   * Typed as plain View, so whatever view class carries R.id.overlayView is accepted.
   */
  @NonNull
  public final View overlayView;

  /**
   * Same object as the private root; it is filled by a cast in bind, not by an id search.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView subscriptionDiscountIcon;

  @NonNull
  public final ImageView subscriptionIcon;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Fourteen views arrive in the order bind passes them. Several share a type, five ImageView,
   * three TextView and four LinearLayout, so swapping two of one type would still compile and bind
   * the wrong views; keep bind's argument order matched to this list.
   */
  private ViewGainAccessBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constrainLayout, @NonNull ImageView discountIcon,
      @NonNull LinearLayout iconsRow, @NonNull ImageView image, @NonNull ImageView oneOffIcon,
      @NonNull TextView oneOffLowestCatalogDiscountPriceLabel,
      @NonNull LinearLayout oneOffLowestCatalogDiscountPriceRoot, @NonNull View overlayView,
      @NonNull LinearLayout container, @NonNull ImageView subscriptionDiscountIcon,
      @NonNull ImageView subscriptionIcon, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.constrainLayout = constrainLayout;
    this.discountIcon = discountIcon;
    this.iconsRow = iconsRow;
    this.image = image;
    this.oneOffIcon = oneOffIcon;
    this.oneOffLowestCatalogDiscountPriceLabel = oneOffLowestCatalogDiscountPriceLabel;
    this.oneOffLowestCatalogDiscountPriceRoot = oneOffLowestCatalogDiscountPriceRoot;
    this.overlayView = overlayView;
    this.container = container;
    this.subscriptionDiscountIcon = subscriptionDiscountIcon;
    this.subscriptionIcon = subscriptionIcon;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGainAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGainAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gain_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGainAccessBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order. For example, if image is found but oneOffIcon is not, the break
      // leaves id at R.id.oneOffIcon and the seven lookups after it never run.
      id = R.id.constrainLayout;
      ConstraintLayout constrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayout == null) {
        break missingId;
      }

      id = R.id.discountIcon;
      ImageView discountIcon = ViewBindings.findChildViewById(rootView, id);
      if (discountIcon == null) {
        break missingId;
      }

      id = R.id.iconsRow;
      LinearLayout iconsRow = ViewBindings.findChildViewById(rootView, id);
      if (iconsRow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.oneOffIcon;
      ImageView oneOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (oneOffIcon == null) {
        break missingId;
      }

      id = R.id.oneOffLowestCatalogDiscountPriceLabel;
      // Each result is assigned to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than being treated as missing.
      TextView oneOffLowestCatalogDiscountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneOffLowestCatalogDiscountPriceLabel == null) {
        break missingId;
      }

      id = R.id.oneOffLowestCatalogDiscountPriceRoot;
      LinearLayout oneOffLowestCatalogDiscountPriceRoot = ViewBindings.findChildViewById(rootView, id);
      if (oneOffLowestCatalogDiscountPriceRoot == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Taken between lookups by casting the root, so it can never cause the missing-view throw; a
      // root that is not a LinearLayout fails here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subscriptionDiscountIcon;
      ImageView subscriptionDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDiscountIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionIcon;
      ImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root is passed twice, as
      // rootView and as container.
      return new ViewGainAccessBinding((LinearLayout) rootView, constrainLayout, discountIcon,
          iconsRow, image, oneOffIcon, oneOffLowestCatalogDiscountPriceLabel,
          oneOffLowestCatalogDiscountPriceRoot, overlayView, container, subscriptionDiscountIcon,
          subscriptionIcon, subtitleTextView, titleTextView);
    }
    // getResourceName turns the failing int id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
