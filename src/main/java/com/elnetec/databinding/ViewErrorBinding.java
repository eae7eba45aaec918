/*
 * Wraps the view_error layout, a RelativeLayout root holding a CompoundIconTextView. inflate
 * builds the view and calls bind, which finds the icon text view under the root or throws a
 * NullPointerException with the id's resource name. rootLayout and getRoot then give back the same
 * root object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompoundIconTextView iconTextView;

  @NonNull
  public final RelativeLayout rootLayout;

  private ViewErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull CompoundIconTextView iconTextView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.iconTextView = iconTextView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block is the only path to the throw below: a failed lookup breaks out of it,
    // while success returns from inside it.
    missingId: {
      id = R.id.iconTextView;
      CompoundIconTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      // rootLayout is the root cast to RelativeLayout, not a lookup, so it cannot be missing and
      // is the object getRoot returns.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ViewErrorBinding((RelativeLayout) rootView, iconTextView, rootLayout);
    }
    // With one lookup in this method, the message can only name iconTextView; getResourceName
    // gives its full resource name instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
