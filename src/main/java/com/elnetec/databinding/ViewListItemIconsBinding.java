/*
 * Inflates or wraps the view_list_item_icons layout and keeps typed references to its
 * DownloadProgressLayout and SquareImageView children. The root LinearLayout is available through
 * both getRoot and rootContainer. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID and throws on the first one it cannot find.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout;
import com.elnetec.presentation.common.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, which hands over every field
 * non-null.
 */
public final class ViewListItemIconsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DownloadProgressLayout downloadProgress;

  @NonNull
  public final SquareImageView packIcon;

  /**
   * This is the same LinearLayout instance that getRoot returns, because bind casts rootView for
   * both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ViewListItemIconsBinding(@NonNull LinearLayout root,
      @NonNull DownloadProgressLayout downloadProgress, @NonNull SquareImageView packIcon,
      @NonNull LinearLayout rootContainer) {
    this.root = root;
    this.downloadProgress = downloadProgress;
    this.packIcon = packIcon;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewListItemIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. Passing parent still lets the inflater build
    // LayoutParams suited to it, and the returned view stays the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_list_item_icons, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemIconsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.downloadProgress;
      // If the view with this ID is not a DownloadProgressLayout, the assignment throws
      // ClassCastException instead of the missing-view message.
      DownloadProgressLayout downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.packIcon;
      SquareImageView packIcon = ViewBindings.findChildViewById(rootView, id);
      if (packIcon == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException late.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ViewListItemIconsBinding((LinearLayout) rootView, downloadProgress, packIcon,
          rootContainer);
    }
    // id still holds the ID whose lookup failed. If downloadProgress exists but packIcon does not,
    // the message ends with the resource name for id/packIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
