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

/**
 * Binding for view_language_settings_header; container is the root ConstraintLayout under a second
 * name.
 */
public final class ViewLanguageSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button languageSettingsButton;

  @NonNull
  public final ConstraintLayout container;

  private ViewLanguageSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button languageSettingsButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.languageSettingsButton = languageSettingsButton;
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
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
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
      // The id is languageSettingsBtn while the field is languageSettingsButton, so a search for
      // one name will not find the other.
      id = R.id.languageSettingsBtn;
      Button languageSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingsButton == null) {
        break missingId;
      }

      // Cast after the lookup: a missing button is reported first, and a wrong root type then
      // throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewLanguageSettingsHeaderBinding((ConstraintLayout) rootView,
          languageSettingsButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
