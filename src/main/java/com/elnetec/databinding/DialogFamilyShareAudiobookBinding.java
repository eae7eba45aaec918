package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * An instance can only be built by bind, through the private constructor, so all of its non-null
 * fields have been checked.
 */
public final class DialogFamilyShareAudiobookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView familyAccountsLabel;

  @NonNull
  public final LinearLayout familyAccountsRoot;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView kidsAccountsLabel;

  @NonNull
  public final LinearLayout kidsAccountsRoot;

  private DialogFamilyShareAudiobookBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextView familyAccountsLabel,
      @NonNull LinearLayout familyAccountsRoot, @NonNull TextView headerLabel,
      @NonNull TextView kidsAccountsLabel, @NonNull LinearLayout kidsAccountsRoot) {
    this.rootView = rootView;
    this.divider = divider;
    this.familyAccountsLabel = familyAccountsLabel;
    this.familyAccountsRoot = familyAccountsRoot;
    this.headerLabel = headerLabel;
    this.kidsAccountsLabel = kidsAccountsLabel;
    this.kidsAccountsRoot = kidsAccountsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyShareAudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyShareAudiobookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root rather than parent, which bind
    // needs; parent only lends layout params.
    View root = inflater.inflate(R.layout.dialog_family_share_audiobook, parent, false);
    // A null parent with attachToParent true fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyShareAudiobookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // divider is bound as a plain View; the lookups run in field order, so with headerLabel and
      // kidsAccountsRoot both absent, headerLabel is the one reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.familyAccountsLabel;
      TextView familyAccountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyAccountsLabel == null) {
        break missingId;
      }

      id = R.id.familyAccountsRoot;
      LinearLayout familyAccountsRoot = ViewBindings.findChildViewById(rootView, id);
      if (familyAccountsRoot == null) {
        break missingId;
      }

      id = R.id.headerLabel;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.kidsAccountsLabel;
      TextView kidsAccountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (kidsAccountsLabel == null) {
        break missingId;
      }

      id = R.id.kidsAccountsRoot;
      LinearLayout kidsAccountsRoot = ViewBindings.findChildViewById(rootView, id);
      if (kidsAccountsRoot == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new DialogFamilyShareAudiobookBinding((LinearLayout) rootView, divider,
          familyAccountsLabel, familyAccountsRoot, headerLabel, kidsAccountsLabel,
          kidsAccountsRoot);
    }
    // Only reached by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
