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

/**
 * Holds the views of view_sort. Only sortLabel is a looked-up child, and sortRoot is the root
 * itself.
 */
public final class ViewSortBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView sortLabel;

  public final LinearLayout sortRoot;

  private ViewSortBinding(LinearLayout rootView, TextView sortLabel, LinearLayout sortRoot) {
    this.rootView = rootView;
    this.sortLabel = sortLabel;
    this.sortRoot = sortRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the LinearLayout root because attach is false. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ViewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only sortLabel can be reported missing. A root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public static ViewSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      // sortRoot is rootView under another name, so it is never null and equals getRoot().
      LinearLayout sortRoot = (LinearLayout) rootView;

      return new ViewSortBinding((LinearLayout) rootView, sortLabel, sortRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
