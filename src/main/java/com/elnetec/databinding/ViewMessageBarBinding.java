/*
 * Inflates or wraps the view_message_bar layout and holds typed references to its Barrier, close
 * ImageButton, ImageView and message TextView. The ConstraintLayout root is exposed through
 * getRoot and rootContainer. The inflate overloads feed bind, which resolves the four children in
 * a fixed order. bind stops at the first missing child and reports its ID.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMessageBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageLabel;

  /**
   * This is the same ConstraintLayout instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private ViewMessageBarBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageButton closeButton, @NonNull ImageView image, @NonNull TextView messageLabel,
      @NonNull ConstraintLayout rootContainer) {
    this.root = root;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.image = image;
    this.messageLabel = messageLabel;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only guides LayoutParams, so the returned view is the bar's
    // own root.
    View root = inflater.inflate(R.layout.view_message_bar, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order barrier, closeButton, image, messageLabel. The first null breaks
    // out of the block, so later IDs are never checked.
    missingId: {
      id = R.id.barrier;
      // A view with this ID that is not a Barrier makes this assignment throw ClassCastException
      // rather than the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up
      // last.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new ViewMessageBarBinding((ConstraintLayout) rootView, barrier, closeButton, image,
          messageLabel, rootContainer);
    }
    // id names the first child that failed. If barrier and closeButton exist but image does not,
    // the message carries the resource name for id/image, and messageLabel is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
