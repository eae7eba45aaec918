/*
 * Wraps the view_home_section_list layout, a LinearLayout root holding a SectionHeaderView label
 * and a RecyclerView. inflate builds the view and hands it to bind, which looks up label and then
 * recyclerView and throws a NullPointerException naming the first one missing. The root is cast to
 * LinearLayout only when the binding is built.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.screen.main.home.legacy.list.SectionHeaderView;

public final class ViewHomeSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to SectionHeaderView, so a view of another class under
   * R.id.label fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final SectionHeaderView label;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewHomeSectionListBinding(@NonNull LinearLayout rootView,
      @NonNull SectionHeaderView label, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.label = label;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching waits for the check below, and with
    // attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.view_home_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSectionListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // label is searched first, so if both views are absent the message names label.
      id = R.id.label;
      SectionHeaderView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Reached only when label was found; a missing list leaves id at R.id.recyclerView for the
      // message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of the wrong class fails only when
      // both children exist.
      return new ViewHomeSectionListBinding((LinearLayout) rootView, label, recyclerView);
    }
    // getResourceName gives the readable name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
