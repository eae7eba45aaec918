/*
 * Binds the dialog_snooze_menu layout to typed fields: a LinearLayout root with two LinearLayout
 * containers and one ActionView. Both inflate overloads call bind, which resolves the three
 * children by ID and then wraps the root. The public rootView field is the root itself, so it and
 * getRoot return the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;

public final class DialogSnoozeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout chapterOptionsRoot;

  @NonNull
  public final LinearLayout countdownOptionsRoot;

  @NonNull
  public final ActionView resetActionView;

  /**
   * Filled from the cast root, not from an ID lookup, so it cannot be missing once bind returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private DialogSnoozeMenuBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout chapterOptionsRoot, @NonNull LinearLayout countdownOptionsRoot,
      @NonNull ActionView resetActionView, @NonNull LinearLayout rootView) {
    this.root = root;
    this.chapterOptionsRoot = chapterOptionsRoot;
    this.countdownOptionsRoot = countdownOptionsRoot;
    this.resetActionView = resetActionView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSnoozeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnoozeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so the inflater returns this root. addView below attaches it
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_snooze_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnoozeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chapterOptionsRoot;
      LinearLayout chapterOptionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (chapterOptionsRoot == null) {
        break missingId;
      }

      id = R.id.countdownOptionsRoot;
      LinearLayout countdownOptionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (countdownOptionsRoot == null) {
        break missingId;
      }

      id = R.id.resetActionView;
      ActionView resetActionView = ViewBindings.findChildViewById(rootView, id);
      if (resetActionView == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException only once the children are known to exist.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new DialogSnoozeMenuBinding((LinearLayout) rootView, chapterOptionsRoot,
          countdownOptionsRoot, resetActionView, rootView0);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
