/*
 * Binds item_screen_section_banner_carousel_element: a CardView root containing a bannerImage and
 * a cardRoot ConstraintLayout. bind looks up the two children by id in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns a binding in which
 * rootCard is the root itself. The inflate overloads produce the card and pass it to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemScreenSectionBannerCarouselElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout cardRoot;

  /**
   * Same object as rootView, made public because rootView is private.
   */
  @NonNull
  public final CardView rootCard;

  private ItemScreenSectionBannerCarouselElementBinding(@NonNull final CardView rootView,
      @NonNull final ImageView bannerImage, @NonNull final ConstraintLayout cardRoot,
      @NonNull final CardView rootCard) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.cardRoot = cardRoot;
    this.rootCard = rootCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view; if bannerImage is found but
    // cardRoot is not, id is R.id.cardRoot when the throw runs.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      // rootCard is not searched for; the root is cast, and a root that is not a CardView throws
      // ClassCastException here.
      CardView rootCard = (CardView) rootView;

      return new ItemScreenSectionBannerCarouselElementBinding((CardView) rootView, bannerImage, cardRoot, rootCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSectionBannerCarouselElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_screen_section_banner_carousel_element, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
