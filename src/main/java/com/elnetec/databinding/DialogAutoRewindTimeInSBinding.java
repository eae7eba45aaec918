package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references; instances are created only through bind, directly or via inflate.
 */
public final class DialogAutoRewindTimeInSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView automaticallyLabel;

  @NonNull
  public final SwitchCompat automaticallySwitch;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarRoot;

  @NonNull
  public final TextView seekBarValueText;

  private DialogAutoRewindTimeInSBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView automaticallyLabel, @NonNull SwitchCompat automaticallySwitch,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekBarRoot,
      @NonNull TextView seekBarValueText) {
    this.rootView = rootView;
    this.automaticallyLabel = automaticallyLabel;
    this.automaticallySwitch = automaticallySwitch;
    this.seekBar = seekBar;
    this.seekBarRoot = seekBarRoot;
    this.seekBarValueText = seekBarValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRewindTimeInSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRewindTimeInSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root itself; a non-null
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.dialog_auto_rewind_time_in_s, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRewindTimeInSBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; if both automaticallySwitch and seekBar are
      // missing, id stops at automaticallySwitch and that is the name reported.
      id = R.id.automaticallyLabel;
      TextView automaticallyLabel = ViewBindings.findChildViewById(rootView, id);
      if (automaticallyLabel == null) {
        break missingId;
      }

      id = R.id.automaticallySwitch;
      SwitchCompat automaticallySwitch = ViewBindings.findChildViewById(rootView, id);
      if (automaticallySwitch == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarRoot;
      LinearLayout seekBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRoot == null) {
        break missingId;
      }

      id = R.id.seekBarValueText;
      TextView seekBarValueText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarValueText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAutoRewindTimeInSBinding((ConstraintLayout) rootView, automaticallyLabel,
          automaticallySwitch, seekBar, seekBarRoot, seekBarValueText);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
