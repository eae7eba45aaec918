/*
 * Turns the preferred-languages header layout into typed view references. inflate builds the view
 * tree from R.layout.view_preferred_langs_header and passes its root to bind. bind finds each
 * child by id, casts the root and hands everything to the private constructor. Callers either
 * inflate fresh views or call bind on a root that was already inflated. In both cases the fields
 * are set once and never reassigned.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.elnetec.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.view_preferred_langs_header. bind returns every field non-null or throws.
 */
public final class ViewPreferredLangsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipsGroup;

  @NonNull
  public final ContentLoadingProgressBar progressWheel;

  @NonNull
  public final Button saveBtn;

  private ViewPreferredLangsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsGroup, @NonNull ContentLoadingProgressBar progressWheel,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.chipsGroup = chipsGroup;
    this.progressWheel = progressWheel;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferredLangsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferredLangsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // parameters. Attaching, when asked, happens through addView below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_preferred_langs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferredLangsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw while id still holds the id
    // that failed. The lookups run in field order: chipsGroup, progressWheel, saveBtn. Only the
    // first missing view is named, and the views after it are never looked up.
    missingId: {
      id = R.id.chipsGroup;
      ChipGroup chipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsGroup == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ContentLoadingProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; passing any other view
      // type throws ClassCastException here.
      return new ViewPreferredLangsHeaderBinding((LinearLayout) rootView, chipsGroup,
          progressWheel, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
