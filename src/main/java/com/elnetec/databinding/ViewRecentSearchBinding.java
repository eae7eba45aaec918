/*
 * Turns the recent-search row layout into references to its clear ImageView, its query TextView
 * and its root. inflate creates the tree from R.layout.view_recent_search and passes it to bind.
 * bind searches for two children by id and takes the third reference, viewRoot, straight from the
 * root it was given. The result exposes the root both through getRoot and through the public
 * viewRoot field.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_recent_search. bind returns every field non-null or throws.
 */
public final class ViewRecentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ViewRecentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearButton, @NonNull TextView queryText,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.queryText = queryText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView only when requested needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.view_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Only clearButton and queryText are looked up, in that order. A missing one is the one
    // reported.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.queryText;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      // viewRoot is not looked up; it is rootView itself, the same object getRoot returns, so it
      // can never be missing and adds no check. findChildViewById skips the view it is given, so
      // searching for the root would not find it.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ViewRecentSearchBinding((ConstraintLayout) rootView, clearButton, queryText,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
