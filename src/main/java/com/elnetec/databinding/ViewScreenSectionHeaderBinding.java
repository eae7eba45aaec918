/*
 * Turns the section header layout into references to its title TextView and its Button under a
 * RelativeLayout root. inflate builds the tree from R.layout.view_screen_section_header and passes
 * it to bind. bind finds the button first, then the title, and constructs the instance only when
 * both exist. Each field is final, so a binding always reflects the view tree it was built from.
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

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_screen_section_header. bind returns every field non-null or throws.
 */
public final class ViewScreenSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  private ViewScreenSectionHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_screen_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched before the title. If the button is missing, the title is never
      // looked up and the message names the button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root handed to bind is a RelativeLayout.
      return new ViewScreenSectionHeaderBinding((RelativeLayout) rootView, button, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
