/*
 * Wraps the view_home_section_header layout for a home section. inflate creates the view and
 * passes it to bind, which looks up the more button and then the title, and throws a
 * NullPointerException naming the first of the two that is absent. The root is cast to
 * RelativeLayout only after both lookups succeed.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

/**
 * Binding for view_home_section_header; the root RelativeLayout holds more and
 * titleTextView.
 */
public final class ViewHomeSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button more;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only path to a binding, and it calls this only with both children
   * found.
   */
  private ViewHomeSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button more, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.more = more;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the check below adds the root to parent only when attachToParent
    // is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // R.id.title becomes titleTextView.
      id = R.id.more;
      // more is checked first, so if both views are absent the message names more, not title.
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      // If more is found but title is not, the break leaves id at R.id.title and the message names
      // title.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout shows up as ClassCastException here, and only once
      // both children exist.
      return new ViewHomeSectionHeaderBinding((RelativeLayout) rootView, more,
          titleTextView);
    }
    // The full resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
