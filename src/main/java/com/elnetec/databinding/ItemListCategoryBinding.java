/*
 * Holds the views of item_list_category: a RelativeLayout root holding an icon and a title.
 * inflate creates the tree and passes it to bind. bind finds icon and then title by id, exposes
 * the root a second time as categoryRoot, and throws naming the first of the two that is missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ItemListCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout categoryRoot;

  @NonNull
  public final TextView title;

  private ItemListCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout categoryRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.categoryRoot = categoryRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root the parent's LayoutParams; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // If icon is absent the break fires before title is looked up, so the message names icon
      // even when both are missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root serves as categoryRoot; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout categoryRoot = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemListCategoryBinding((RelativeLayout) rootView, icon, categoryRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
