/*
 * Binds the dialog_seek_bar layout, a LinearLayout root with one SeekBar and one TextView, to
 * typed fields reached through inflate or bind. bind looks up the seek bar first and the text view
 * second, throwing a NullPointerException that names the first one missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class DialogSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  private DialogSeekBarBinding(@NonNull LinearLayout root, @NonNull SeekBar seekBar,
      @NonNull TextView textView) {
    this.root = root;
    this.seekBar = seekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout parameters made by that parent,
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeekBarBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure message reports the ID that was being searched
    // for.
    int id;
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout, not searched
      // for.
      return new DialogSeekBarBinding((LinearLayout) rootView, seekBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
