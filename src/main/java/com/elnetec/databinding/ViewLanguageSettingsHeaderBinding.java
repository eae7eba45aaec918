/*
 * Wraps the view_language_settings_header layout, a ConstraintLayout root with one Button. inflate
 * builds the view and calls bind, which makes a single lookup and throws a NullPointerException
 * naming languageSettingsBtn when it is absent. container is the root itself, so container and
 * getRoot return the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class ViewLanguageSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button languageSettingsBtn;

  /**
   * Same object as the private root; bind fills it by casting the root, not by an id search.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so bind is the only caller, and only with the button found.
   */
  private ViewLanguageSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button languageSettingsBtn, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.languageSettingsBtn = languageSettingsBtn;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is added below, and only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_language_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageSettingsHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This is the only lookup, so when the button is missing the message names
      // languageSettingsBtn.
      id = R.id.languageSettingsBtn;
      Button languageSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsBtn == null) {
        break missingId;
      }

      // A cast rather than a search, so it never triggers the missing-view throw; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewLanguageSettingsHeaderBinding((ConstraintLayout) rootView,
          languageSettingsBtn, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
