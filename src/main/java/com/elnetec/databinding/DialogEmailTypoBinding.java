/*
 * Binds the dialog_email_typo layout, a LinearLayout with one text view and two buttons, to typed
 * public fields. inflate always hands its result to bind, which finds the three children by id and
 * throws if any is absent, so a built binding has no null fields.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class DialogEmailTypoBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout, the layout's root type.
   */
  private final LinearLayout rootView;

  public final Button possiblyCorrectEmailButton;

  public final TextView textView;

  public final Button userInputEmailButton;

  private DialogEmailTypoBinding(LinearLayout rootView, Button possiblyCorrectEmailButton,
      TextView textView, Button userInputEmailButton) {
    this.rootView = rootView;
    this.possiblyCorrectEmailButton = possiblyCorrectEmailButton;
    this.textView = textView;
    this.userInputEmailButton = userInputEmailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailTypoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailTypoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root itself; attaching, if asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.dialog_email_typo, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailTypoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing view, and id then holds that view's id for the message.
    missingId: {
      id = R.id.possiblyCorrectEmailButton;
      Button possiblyCorrectEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (possiblyCorrectEmailButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout id here is userInputEmail, while the field is userInputEmailButton; renaming
      // either side must keep this lookup matched to the layout.
      id = R.id.userInputEmail;
      Button userInputEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (userInputEmailButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEmailTypoBinding((LinearLayout) rootView, possiblyCorrectEmailButton,
          textView, userInputEmailButton);
    }
    // Converts the missing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
