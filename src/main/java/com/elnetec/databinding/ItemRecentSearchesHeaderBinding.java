/*
 * Binds item_recent_searches_header, a layout made of a single TextView; that view is both the
 * root and the header field, so writing to header changes the root itself. bind rejects a null
 * view and casts it, and the inflate overloads feed a freshly inflated root to bind.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnetec.R;

public final class ItemRecentSearchesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ItemRecentSearchesHeaderBinding(@NonNull final TextView rootView,
      @NonNull final TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentSearchesHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is made: a root that is not a TextView, such as a wrapping container, fails
    // with ClassCastException.
    TextView header = (TextView) rootView;

    return new ItemRecentSearchesHeaderBinding((TextView) rootView, header);
  }

  @NonNull
  public static ItemRecentSearchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentSearchesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_searches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
